// Stand-in for the ad service's value consumer.
package app.lifecycle;

public interface av0
{
	void h0(bv0 v);
}
