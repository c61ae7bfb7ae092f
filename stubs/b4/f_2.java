// Stand-in for the ad service's ad overlay.
package b4;

public class f_2
{
	public com.google.android.gms.internal.ads.v0_2 i;
}
