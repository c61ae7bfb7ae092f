// Stand-in for the ad service's flag.
package u4;

public class p_2<T>
{
	public T v;

	public p_2(T v)
	{
		this.v = v;
	}
}
