// Stand-in for the ad service's load tracker.
package com.google.android.gms.internal.ads;

public class q_2
{
	public int h;
}
