// Stand-in for the ad service's request error.
package app.lifecycle;

import com.google.android.gms.internal.ads.t5_2;

public class d00 extends Exception
{
	public t5_2 a;

	public d00(t5_2 a)
	{
		this.a = a;
	}
}
