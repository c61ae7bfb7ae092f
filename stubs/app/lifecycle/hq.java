// Stand-in for the ad service's failure event.
package app.lifecycle;

public class hq
{
	public tw0 a;
	public int b;

	public hq(tw0 a, int b)
	{
		this.a = a;
		this.b = b;
	}
}
