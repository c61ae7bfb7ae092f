// Stand-in for the ad service's overlay info.
package com.google.android.gms.ads.internal.overlay;

public class a_2
{
}
