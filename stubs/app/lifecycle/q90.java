// Stand-in for the ad service's ad response.
package app.lifecycle;

public class q90
{
	public b b = new b();

	public static class b
	{
		public Object h;
	}
}
