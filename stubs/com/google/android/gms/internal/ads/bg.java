// Stand-in for the ad service's builder consumer.
package com.google.android.gms.internal.ads;

public interface bg
{
	void K(rg.a_2 builder);
}
