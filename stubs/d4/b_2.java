// Stand-in for the ad service's value callback.
package d4;

public interface b_2
{
	void J(Object o);
}
