// Stand-in for the ad service's logger.
package c0;

import android.util.Log;

public class g_2
{
	public static void g(String s, Throwable t)
	{
		Log.w("Ads", s, t);
	}

	public static void k(String s)
	{
		Log.w("Ads", s);
	}
}
