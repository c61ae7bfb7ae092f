// Stand-in for the ad service's bundle callback.
package app.lifecycle;

public interface bk
{
	void E(hk h);
}
