// Stand-in for the ad service's pinger.
package app.lifecycle;

import java.util.List;

public class y90
{
	public List<String> u;
	public int f;

	public void a(List<String> u, int f)
	{
		this.u = u;
		this.f = f;
	}
}
