// Stand-in for the ad service's video listener.
package com.google.android.gms.internal.ads;

public interface v0_2
{
	void c0();
}
