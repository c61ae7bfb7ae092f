// Stand-in for the ad service's listener owner.
package com.google.android.gms.internal.ads;

public class k4_2
{
	public app.lifecycle.yn l;
}
