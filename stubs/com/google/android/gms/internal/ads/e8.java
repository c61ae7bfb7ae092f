// Stand-in for the ad service's function.
package com.google.android.gms.internal.ads;

public interface e8
{
	Object apply(Object o);
}
