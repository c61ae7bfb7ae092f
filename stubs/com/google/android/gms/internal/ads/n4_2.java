// Stand-in for the ad service's listener owner.
package com.google.android.gms.internal.ads;

public class n4_2
{
	public f2_2 l;
}
