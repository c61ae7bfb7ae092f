// Stand-in for the ad service's result callback.
package app.lifecycle;

public interface mg
{
	void k(Object o);
}
