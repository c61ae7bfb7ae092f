// Stand-in for the ad service's visibility callback.
package a4;

public interface h_2
{
	void v(boolean z);
}
