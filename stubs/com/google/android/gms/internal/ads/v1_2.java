// Stand-in for the ad service's ad builder.
package com.google.android.gms.internal.ads;

public class v1_2
{
	public app.lifecycle.l40 g;
}
