// Stand-in for the ad service's timer host.
package app.lifecycle;

public class vx
{
	public com.google.android.gms.internal.ads.t1_2 g;
}
