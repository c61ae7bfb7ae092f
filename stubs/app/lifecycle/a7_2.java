// Stand-in for the ad service's load status.
package app.lifecycle;

public interface a7_2
{
	boolean e();
}
