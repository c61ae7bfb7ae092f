// Stand-in for the ad service's stats host.
package app.lifecycle;

import java.util.regex.Pattern;

public class sz
{
	public static Pattern f = Pattern.compile("error (\\d+)");
	public g10 e = new g10();
}
