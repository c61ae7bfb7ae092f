// Stand-in for the ad service's delayed banner ad.
package app.lifecycle;

import com.google.android.gms.internal.ads.d0_2;

public class q20
{
	public a a;
	public d d;

	public interface a
	{
		d0_2 c();
	}

	public interface d
	{
		void J0(hq e);
	}
}
