// Stand-in for the ad service's clearable.
package app.lifecycle;

public interface dk
{
	void w();
}
