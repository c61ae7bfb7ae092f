// Stand-in for the ad service's message with its builder.
package com.google.android.gms.internal.ads;

public class rg
{
	public xg c;

	public static void C(rg g, xg c)
	{
		g.c = c;
	}

	public static class a_2
	{
		public rg g = new rg();
		public boolean h;

		// Copies g before it is written.
		public void m()
		{
			rg n = new rg();
			n.c = g.c;
			g = n;
		}
	}
}
