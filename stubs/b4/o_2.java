// Stand-in for the ad service's overlay opener.
package b4;

import com.google.android.gms.ads.internal.overlay.a_2;

public interface o_2
{
	void X3(a_2 info);
}
