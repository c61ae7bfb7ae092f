// Stand-in for the ad service's loader.
package app.lifecycle;

import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.o0_2;

public class zz
{
	public final Object b = new Object();
	public o0_2 a = new o0_2();
	public d0_2 e;
	public r f;
	public int h;
	public boolean c;

	public interface r
	{
		void a();
	}
}
