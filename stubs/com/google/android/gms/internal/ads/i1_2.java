// Stand-in for the ad service's click handler.
package com.google.android.gms.internal.ads;

import app.lifecycle.hc0;
import app.lifecycle.k90;
import app.lifecycle.q90;
import app.lifecycle.y90;

public class i1_2
{
	public y90 l;
	public hc0 k;
	public q90 i;
	public k90 j;
	public boolean f;
}
