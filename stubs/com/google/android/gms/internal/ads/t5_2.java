// Stand-in for the ad service's error reason.
package com.google.android.gms.internal.ads;

public enum t5_2
{
	INVALID_REQUEST
}
