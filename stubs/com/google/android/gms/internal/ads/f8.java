// Stand-in for the ad service's futures helper.
package com.google.android.gms.internal.ads;

import app.lifecycle.af0;

public class f8
{
	// A future that has already failed with e.
	public static class a_2<T> implements af0
	{
		public Throwable e;

		public a_2(Throwable e)
		{
			this.e = e;
		}
	}
}
