// Stand-in for the ad service's video player.
package app.lifecycle;

public class gv
{
	public c j;

	public interface c
	{
		void t(String event);
	}
}
