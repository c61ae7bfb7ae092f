// Stand-in for the ad service's executors.
package app.lifecycle;

public class gg
{
	public static ze0 f = Runnable::run;
}
