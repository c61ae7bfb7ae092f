// Stand-in for the ad service's error parcel.
package c4;

public class n_2
{
	public String a;
	public int b;

	public n_2(String a, int b)
	{
		this.a = a;
		this.b = b;
	}
}
