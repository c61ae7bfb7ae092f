// Stand-in for the ad service's settable future.
package com.google.android.gms.internal.ads;

import app.lifecycle.af0;
import java.util.concurrent.Executor;

public class o0_2 implements af0
{
	public Object v;
	public l f = new l();

	public void a(Object v)
	{
		this.v = v;
	}

	// The future's listener registry.
	public static class l
	{
		public Object r;
		public Executor x;

		public void j(Object r, Executor x)
		{
			this.r = r;
			this.x = x;
		}
	}
}
