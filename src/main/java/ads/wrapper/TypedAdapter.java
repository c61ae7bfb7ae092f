/*
 * Adapts one wrapped object to many callback interfaces: each constructor stores its argument in
 * the shared target field and records a matching kind number. Callbacks that several kinds share
 * (k, w, J, g, t, x) switch on kind, and the others cast target to one fixed type without
 * checking. Calling a callback on an adapter built for another kind therefore throws
 * ClassCastException. Pause and resume (o then M) share saved state on the timer host's scheduler.
 * U is meant for the builder-wrapping kind and returns the adapter for chaining.
 */
package ads.wrapper;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.rg;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.t5_2;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.xg;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Matcher;

import org.json.JSONObject;

import app.lifecycle.a7_2;
import app.lifecycle.af0;
import app.lifecycle.av0;
import app.lifecycle.bk;
import app.lifecycle.bv0;
import app.lifecycle.d00;
import app.lifecycle.dk;
import app.lifecycle.ef;
import app.lifecycle.g10;
import app.lifecycle.gg;
import app.lifecycle.gv;
import app.lifecycle.gx;
import app.lifecycle.h00;
import app.lifecycle.hc0;
import app.lifecycle.hk;
import app.lifecycle.hq;
import app.lifecycle.i00;
import app.lifecycle.i6_2;
import app.lifecycle.j01;
import app.lifecycle.jv;
import app.lifecycle.k90;
import app.lifecycle.kg;
import app.lifecycle.l10;
import app.lifecycle.l40;
import app.lifecycle.l90;
import app.lifecycle.mc;
import app.lifecycle.mg;
import app.lifecycle.nb0;
import app.lifecycle.q20;
import app.lifecycle.q7_2;
import app.lifecycle.q90;
import app.lifecycle.rg0;
import app.lifecycle.sl;
import app.lifecycle.sz;
import app.lifecycle.t40;
import app.lifecycle.tw0;
import app.lifecycle.tx0;
import app.lifecycle.vm0;
import app.lifecycle.vx;
import app.lifecycle.x1_2;
import app.lifecycle.xx;
import app.lifecycle.y90;
import app.lifecycle.yn;
import app.lifecycle.ze0;
import app.lifecycle.zr;
import app.lifecycle.zs;
import app.lifecycle.zz;

public class TypedAdapter implements f1.t_2,
                                        bk,
                                        z3.b_2,
                                        mg,
                                        d4.b_2,
                                        ef,
                                        e8,
                                        zs,
                                        dk,
                                        x1_2,
                                        a4.h_2,
                                        i00,
                                        bg,
                                        nb0,
                                        t40
{

	/**
	 * Holds the wrapped object; its runtime type must match kind, because every callback casts it
	 * directly.
	 */
	public Object target;
	// Selects which wrapped object and behaviour the callbacks use.
	public int kind;

	/**
	 * For kind 2 target stays null; any other kind gets a new empty ArrayDeque.
	 */
	public TypedAdapter(int kind)
	{
		this.kind = kind;
		if (kind != 2)
		{
			target = new ArrayDeque<>();
		}
	}

	@Override
	public void k(Object result)
	{
		// Kind 7 acts only when status.e() is true. Kind 8 and every unlisted kind fall to the
		// default, which casts target to o0_2 and forwards the result.
		switch (kind)
		{
			case 7:
			{
				com.google.android.gms.internal.ads.q_2 tracker = ((com.google.android.gms.internal.ads.q_2) target);
				a7_2 status = (a7_2) result;
				// When e() is false the tracker's h is left as it was, so this path never resets
				// it.
				if (status.e())
				{
					tracker.h = 1;
				}
				break;
			}
			case 8:
			default:
				((o0_2) target).a((q7_2) result);
		}
	}

	@Override
	public void w()
	{
		// Clears owner.l under the owner's lock, the same lock g holds while it swaps listeners,
		// so a clear cannot interleave with a swap.
		switch (kind)
		{
			case 28:
			{
				k4_2 owner = (k4_2) target;
				synchronized (owner)
				{
					owner.l = null;
				}
				break;
			}
			case 29:
			default:
			{
				n4_2 owner = (n4_2) target;
				synchronized (owner)
				{
					owner.l = null;
				}
			}
		}

	}

	public TypedAdapter(Bundle bundle)
	{
		kind = 10;
		target = bundle;
	}

	@Override
	public void E(hk hk1)
	{
		hk1.w5((Bundle) this.target);
	}

	public TypedAdapter(com.google.android.gms.ads.internal.overlay.a_2 overlayInfo)
	{
		kind = 12;
		target = overlayInfo;
	}

	public TypedAdapter(com.google.android.gms.internal.ads.q_2 tracker)
	{
		kind = 7;
		target = tracker;
	}

	public TypedAdapter(o0_2 future)
	{
		kind = 8;
		target = future;
	}

	public TypedAdapter(i6_2 value)
	{
		kind = 9;
		target = value;
	}

	public TypedAdapter(q90 holder)
	{
		kind = 13;
		target = holder;
	}

	public TypedAdapter(x3.m_2 builder)
	{
		kind = 3;
		target = builder;
	}

	public TypedAdapter(Map map)
	{
		kind = 6;
		target = map;
	}

	public TypedAdapter(JSONObject json)
	{
		kind = 5;
		target = json;
	}

	public TypedAdapter(b4.f_2 overlay)
	{
		kind = 4;
		target = overlay;
	}

	public TypedAdapter(ViewGroup viewGroup)
	{
		kind = 1;
		// Keeps the group's overlay rather than the group itself, so B and n add and remove views
		// on that overlay.
		target = viewGroup.getOverlay();
	}

	@Override
	public void B(View view)
	{
		((ViewGroupOverlay) target).remove(view);
	}

	@Override
	public void n(View view)
	{
		((ViewGroupOverlay) target).add(view);
	}

	@Override
	public void J(Object obj)
	{
		// The default branch serves kind 15 and any kind not listed, casting target to bv0.
		switch (kind)
		{
			default:
			{
				bv0 value = (bv0) target;
				((av0) obj).h0(value);
				break;
			}
			case 12:
			{
				com.google.android.gms.ads.internal.overlay.a_2 overlayInfo = (com.google.android.gms.ads.internal.overlay.a_2) target;
				((b4.o_2) obj).X3(overlayInfo);
				break;
			}
			case 13:
			{
				q90 response = (q90) target;
				((zr) obj).v(response);
				break;
			}
		}

	}

	public TypedAdapter(bv0 value)
	{
		kind = 15;
		target = value;
	}

	public TypedAdapter(jv source)
	{
		kind = 16;
		target = source;
	}

	public TypedAdapter(kg adapter)
	{
		kind = 17;
		target = adapter;
	}

	public TypedAdapter(gx videoHost)
	{
		kind = 18;
		target = videoHost;
	}

	public TypedAdapter(vx timerHost)
	{
		kind = 19;
		target = timerHost;
	}

	public TypedAdapter(xx source)
	{
		kind = 20;
		target = source;
	}

	public TypedAdapter(sz statsHost)
	{
		kind = 21;
		target = statsHost;
	}

	public TypedAdapter(zz loader)
	{
		kind = 22;
		target = loader;
	}

	public TypedAdapter(sl provider)
	{
		kind = 23;
		target = provider;
	}

	public TypedAdapter(mc service)
	{
		kind = 24;
		target = service;
	}

	public TypedAdapter(u4.bg entry)
	{
		this.kind = 26;
		this.target = entry;
	}

	public TypedAdapter(v1_2 builder, m.d_2 unused) {
		kind = 14;
		target = builder;
	}

	public TypedAdapter(q20 bannerAd)
	{
		kind = 27;
		target = bannerAd;
	}

	public TypedAdapter(k4_2 owner) {
		kind = 28;
		target = owner;
	}

	public TypedAdapter(n4_2 owner) {
		kind = 29;
		target = owner;
	}

	@Override
	public void g(Object obj)
	{
		switch (kind)
		{
			// The incoming string fills the fifth argument of the URL builder; t passes a fixed
			// "failure_click_attok" in that slot, so success and failure pings differ only there.
			// The ping mode is 2 when h_2.t(handler.f) is true, otherwise 1.
			case 11:
			{
				String value = (String) obj;
				i1_2 handler = (i1_2) target;
				y90 pinger = handler.l;
				hc0 urlBuilder = handler.k;
				q90 response = handler.i;
				k90 config = handler.j;
				List<String> urls = urlBuilder.b(response, config, false, "", value, config.c);
				pinger.a(urls, com.google.android.gms.ads.internal.util.h_2.t(handler.f) ? 2 : 1);
				break;
			}
			case 21:
			{
				q90 response = (q90) obj;
				u4.p_2<Boolean> flag = u4.x_2.y3;
				// Only with flag y3 on, copies the response's count and time into the stats. Each
				// write holds its own lock (stats.e for a, stats.f for b), so a reader can see a
				// new count with an old time.
				if (tx0.j.f.a(flag).booleanValue())
				{
					g10 stats = ((sz) target).e;
					int count = ((l90) response.b.h).e;
					synchronized (stats.e)
					{
						stats.a = count;
					}
					long time = ((l90) response.b.h).f;
					synchronized (stats.f)
					{
						stats.b = time;
					}
				}
				break;
			}
			case 24:
			{
				ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
				// A RemoteException is logged and not rethrown, so the caller's chain carries on.
				try
				{
					((mc) target).S0(parcelFileDescriptor);
				}
				catch (RemoteException e)
				{
					c0.g_2.g("Service can't call client", e);
				}
				break;
			}
			case 27:
			{
				yn listener = (yn) obj;
				listener.b();
				break;
			}
			case 28:
			{
				yn listener = (yn) obj;
				k4_2 owner = (k4_2) target;
				synchronized (owner)
				{
					// Calls a() on any previous listener before replacing it, then calls b() on
					// the new one. Kind 29 below skips the a() call on the old listener.
					if (owner.l != null)
					{
						owner.l.a();
					}
					owner.l = listener;
					owner.l.b();
				}
				break;
			}
			case 29:
			default:
			{
				f2_2 listener = (f2_2) obj;
				n4_2 owner = (n4_2) target;
				synchronized (owner)
				{
					owner.l = listener;
					owner.l.b();
				}
				break;
			}
		}

	}

	@Override
	public void t(Throwable th)
	{
		switch (kind)
		{
			case 11:
			{
				i1_2 handler = (i1_2) target;
				y90 pinger = handler.l;
				hc0 urlBuilder = handler.k;
				q90 response = handler.i;
				k90 config = handler.j;
				List<String> urls = urlBuilder.b(response, config, false, "", "failure_click_attok", config.c);
				pinger.a(urls, com.google.android.gms.ads.internal.util.h_2.t(handler.f) ? 2 : 1);
				break;
			}
			case 21:
			{
				u4.p_2<Boolean> flag = u4.x_2.y3;
				String errorMessage = th.getMessage();
				// A null message skips the update. On a match only the count is written; the
				// stored time is left unchanged.
				if (tx0.j.f.a(flag).booleanValue() && errorMessage != null)
				{
					Matcher matcher = sz.f.matcher(errorMessage);
					if (matcher.matches())
					{
						String group = matcher.group(1);
						g10 stats = ((sz) target).e;
						int count = Integer.parseInt(group);
						synchronized (stats.e)
						{
							stats.a = count;
						}
					}
				}
				break;
			}
			case 24:
			{
				try
				{
					tw0 failure = rg0.o(th);
					mc service = (mc) target;
					String message = th.getMessage();
					// A null or empty message is replaced by the failure's own text g, and the
					// code f is passed along with it.
					message = (message == null || message.isEmpty()) ? failure.g : message;
					service.a3(new c4.n_2(message, failure.f));
				}
				catch (RemoteException e)
				{
					c0.g_2.g("Service can't call client", e);
				}
				break;
			}
			default:
			{
				// Serves kind 27 and any kind not listed. It reports the failure to d and logs it
				// with the failure's code.
				tw0 failure = rg0.h(th, ((q20) target).a.c().l);
				((q20) target).d.J0(new hq(failure, 0));
				d.j_2.m(failure.f, th, "DelayedBannerAd.onFailure");
				break;
			}
		}

	}

	public TypedAdapter(i1_2 handler)
	{
		kind = 11;
		target = handler;
	}

	@Override
	public void h0(MotionEvent motionEvent)
	{
	}

	@Override
	public af0 x(d0_2 request)
	{
		switch (kind)
		{
			case 22:
			{
				zz loader = (zz) target;
				synchronized (loader.b)
				{
					af0 future;
					int state = loader.h;
					// Only loader states 1 and 2 accept a request; others get an already-failed
					// INVALID_REQUEST future. Example: state 1, c false sets state 2, stores the
					// request, registers the callback and returns loader.a. A second call returns
					// the same loader.a and does not store its request.
					if (state != 1 && state != 2)
					{
						d00 error = new d00(t5_2.INVALID_REQUEST);
						future = new f8.a_2<>(error);
					} else
					{
						if (!loader.c)
						{
							loader.h = 2;
							loader.c = true;
							loader.e = request;
							loader.f.a();
							o0_2 pending = loader.a;
							c4.f_2 callback = new c4.f_2(loader);
							ze0 executor = gg.f;
							pending.f.j(callback, executor);
						}
						future = loader.a;
					}
					return future;
				}
			}
			case 15:
			default:
			{
				return ((h00) ((vm0) ((sl) target).i).get()).K6(request.o);
			}
		}

	}

	@Override
	public Object apply(Object obj)
	{
		// Always returns null; the work is done by l10.t on the given database.
		u4.bg entry = (u4.bg) target;
		l10.t((SQLiteDatabase) obj, entry);
		return null;
	}

	@Override
	public void o()
	{
		t1_2 scheduler = ((vx) target).g;
		synchronized (scheduler)
		{
			// Pausing an already-paused scheduler does nothing, so a second call cannot overwrite
			// the saved remaining time. Example: i=5000 and h.b()=3000 save j=2000. With no live
			// future, j becomes -1.
			if (!scheduler.k)
			{
				ScheduledFuture scheduledFuture = scheduler.l;
				if (scheduledFuture != null && !scheduledFuture.isCancelled())
				{
					scheduledFuture.cancel(true);
					scheduler.j = scheduler.i - scheduler.h.b();
				} else
				{
					scheduler.j = -1L;
				}
				scheduler.k = true;
			}
		}
	}

	@Override
	public void M()
	{
		t1_2 scheduler = ((vx) target).g;
		synchronized (scheduler)
		{
			if (scheduler.k)
			{
				// Reschedules with the saved delay only if it is positive and the future was
				// cancelled; with j of -1, 0 or a deadline already passed, resume just clears the
				// paused flag.
				if (scheduler.j > 0L && scheduler.l.isCancelled())
				{
					scheduler.L0(scheduler.j);
				}
				scheduler.k = false;
			}
		}
	}

	/**
	 * Stores the listener on the wrapped v1_2 builder and returns this so calls can be chained.
	 */
	public TypedAdapter U(l40 listener)
	{
		((v1_2) target).g = listener;
		return this;
	}

	public String getScriptLanguage()
	{
		// Returns null only for DISPLAY; VIDEO and UNKNOWN, including a missing media_type, give
		// "javascript".
		if (getMediaType() == g4.a_2.DISPLAY)
			return null;
		else
			return "javascript";
	}

	public g4.a_2 getMediaType()
	{
		// optInt yields -1 when the key is absent or cannot be read as a number, which maps to
		// UNKNOWN.
		int mediaType = ((JSONObject) target).optInt("media_type", -1);
		if (mediaType == 0)
			return g4.a_2.DISPLAY;
		if (mediaType == 1)
			return g4.a_2.VIDEO;
		return g4.a_2.UNKNOWN;
	}

	@Override
	public JSONObject g0()
	{
		return null;
	}

	@Override
	public void u()
	{
		kg mediationAdapter = (kg) target;
		// Passes the adapter's own field g back into its a method.
		mediationAdapter.a(mediationAdapter.g);
	}

	@Override
	public void v(boolean z)
	{
		// Ignores z; with no listener set nothing happens.
		v0_2 listener = ((b4.f_2) target).i;
		if (listener != null)
		{
			listener.c0();
		}
	}

	public void T(v3.l_2 content)
	{
		((x3.m_2) target).getClass();
		if (content instanceof j01)
		{
			((j01) content).getClass();
			// Always fails with a NullPointerException.
			throw null;
		}
		content.getClass();
		c0.g_2.k("Use MediaContent provided by UnifiedNativeAd.getMediaContent");
	}

	@Override
	public void K(rg.a_2 builder)
	{
		xg value = (xg) target;
		// When builder.h is true, runs m() and clears h before C writes the value into builder.g.
		// A false h goes straight to the write.
		if (builder.h)
		{
			builder.m();
			builder.h = false;
		}
		rg.C(builder.g, value);
	}

	@Override
	public void j0()
	{
		// A null player makes this a no-op; otherwise the call on player.j runs under the player's
		// lock.
		gv player = ((gx) target).i;
		if (player != null)
		{
			synchronized (player)
			{
				player.j.t("_videoMediaView");
			}
		}
	}
}
