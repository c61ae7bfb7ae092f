// Stand-in for the ad service's stored entry.
package u4;

public class bg
{
	public String a;
	public long b;
}
