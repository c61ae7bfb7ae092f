// Stand-in for the ad service's message value.
package com.google.android.gms.internal.ads;

public class xg
{
}
