// Stand-in for the ad service's flag list.
package u4;

public class x_2
{
	public static p_2<Boolean> y3 = new p_2<>(true);
}
