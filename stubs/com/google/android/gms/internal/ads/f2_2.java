// Stand-in for the ad service's started listener.
package com.google.android.gms.internal.ads;

public interface f2_2
{
	void b();
}
