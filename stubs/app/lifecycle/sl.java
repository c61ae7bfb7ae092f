// Stand-in for the ad service's service provider.
package app.lifecycle;

public class sl
{
	public Object i;
}
