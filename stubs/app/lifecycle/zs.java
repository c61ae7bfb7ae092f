// Stand-in for the ad service's pause callback.
package app.lifecycle;

public interface zs
{
	void o();
	void M();
}
