// Stand-in for the ad service's error converter.
package app.lifecycle;

public class rg0
{
	public static tw0 o(Throwable t)
	{
		return new tw0(0, t.toString());
	}

	public static tw0 h(Throwable t, Object request)
	{
		return o(t);
	}
}
