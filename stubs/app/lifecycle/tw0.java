// Stand-in for the ad service's ad error.
package app.lifecycle;

public class tw0
{
	public int f;
	public String g;

	public tw0(int f, String g)
	{
		this.f = f;
		this.g = g;
	}
}
