// Stand-in for the ad service's response callback.
package app.lifecycle;

public interface zr
{
	void v(q90 r);
}
