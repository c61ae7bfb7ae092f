// Stand-in for the ad service's delayed task scheduler.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class t1_2
{
	public ScheduledExecutorService e;
	public Runnable m;
	public c h = SystemClock::elapsedRealtime;
	public ScheduledFuture<?> l;
	public long i, j;
	public boolean k;

	public synchronized void L0(long delay)
	{
		i = h.b() + delay;
		l = e.schedule(m, delay, TimeUnit.MILLISECONDS);
	}

	public interface c
	{
		long b();
	}
}
