// Stand-in for the ad service's future callback.
package z3;

public interface b_2
{
	void g(Object o);
	void t(Throwable t);
}
