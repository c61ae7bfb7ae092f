// Stand-in for the ad service's load stats.
package app.lifecycle;

public class g10
{
	public final Object e = new Object(), f = new Object();
	public int a;
	public long b;
}
