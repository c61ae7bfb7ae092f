// Stand-in for the ad service's utilities.
package com.google.android.gms.ads.internal.util;

public class h_2
{
	public static boolean t(boolean f)
	{
		return f;
	}
}
