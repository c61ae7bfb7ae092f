// Stand-in for the ad service's error reporter.
package d;

import android.util.Log;

public class j_2
{
	public static void m(int code, Throwable t, String where)
	{
		Log.e(where, "code " + code, t);
	}
}
