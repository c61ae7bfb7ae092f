// Stand-in for the ad service's response body.
package app.lifecycle;

public class l90
{
	public int e;
	public long f;
}
