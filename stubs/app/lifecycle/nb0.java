// Stand-in for the ad service's mediation callback.
package app.lifecycle;

public interface nb0
{
	void u();
}
