// Stand-in for the ad service's video host.
package app.lifecycle;

public class gx
{
	public gv i;
}
