// Stand-in for the ad service's video callback.
package app.lifecycle;

public interface t40
{
	void j0();
}
