// Stand-in for the ad service's ad configuration.
package app.lifecycle;

import java.util.List;

public class k90
{
	public List<String> c;
}
