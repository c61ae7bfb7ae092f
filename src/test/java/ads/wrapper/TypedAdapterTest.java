/*
 * Robolectric tests of TypedAdapter, which wraps the object passed to its constructor. Each test
 * builds a host of a given type, calls an adapter method, and checks the host's fields, the shared
 * got list or the Android log. JUnit makes a new instance for each test method, so got starts
 * empty every time.
 */
package ads.wrapper;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import app.lifecycle.*;
import com.google.android.gms.internal.ads.*;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TypedAdapterTest
{
	List<Object> got = new ArrayList<>();

	@Test
	public void overlayHoldsView()
	{
		FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
		View view = new View(group.getContext());
		TypedAdapter ta = new TypedAdapter(group);
		// n is expected to attach the view to the FrameLayout passed in, and B to detach it again.
		ta.n(view);
		assertNotNull(view.getParent());
		ta.B(view);
		assertNull(view.getParent());
	}

	@Test
	public void timerPausesOnceAndResumesRemainder()
	{
		long[] now = {0};
		t1_2 s = new t1_2();
		s.e = Executors.newSingleThreadScheduledExecutor();
		s.m = () -> {};
		// s.h reads now[0], so the test sets the time by hand.
		s.h = () -> now[0];
		vx host = new vx();
		host.g = s;
		TypedAdapter ta = new TypedAdapter(host);
		s.L0(5000);
		ScheduledFuture<?> first = s.l;
		now[0] = 3200;
		ta.o();
		now[0] = 4000;
		ta.o();
		assertTrue(first.isCancelled());
		// The expected 1800 is 5000 minus 3200. The first o, at time 3200, sets it; the second, at
		// 4000, is expected to leave it unchanged.
		assertEquals(1800, s.j);
		ta.M();
		// 4000 plus 1800 gives the expected 5800 after M.
		assertEquals(5800, s.i);
		s.l = null;
		ta.o();
		// With s.l cleared, o is expected to store -1, and M is expected to schedule nothing and
		// leave s.k false.
		assertEquals(-1, s.j);
		ta.M();
		assertNull(s.l);
		assertFalse(s.k);
		s.e.shutdownNow();
	}

	@Test
	public void listenersStartStopAndClear()
	{
		yn one = listener(1), two = listener(2);
		k4_2 owner = new k4_2();
		TypedAdapter ta = new TypedAdapter(owner);
		ta.g(one);
		ta.g(two);
		// After two g calls only the second listener is expected in owner.l, and w is expected to
		// clear it.
		assertSame(two, owner.l);
		ta.w();
		assertNull(owner.l);
		n4_2 other = new n4_2();
		ta = new TypedAdapter(other);
		f2_2 three = () -> got.add("b3");
		ta.g(three);
		assertSame(three, other.l);
		ta.w();
		assertNull(other.l);
		new TypedAdapter(new q20()).g(one);
		// Expected order: registering one calls its b, then registering two calls a on one before
		// b on two. After that come b3 from the n4_2 host and b1 from the q20 host.
		assertEquals(List.of("b1", "a1", "b2", "b3", "b1"), got);
	}

	yn listener(int id)
	{
		return new yn()
		{
			public void a()
			{
				got.add("a" + id);
			}

			public void b()
			{
				got.add("b" + id);
			}
		};
	}

	@Test
	public void loadGateAndServiceLoader()
	{
		zz loader = new zz();
		loader.f = () -> got.add("a");
		TypedAdapter ta = new TypedAdapter(loader);
		af0 failed = ta.x(new d0_2());
		// With loader.h at 0, the request is expected to fail with INVALID_REQUEST, read from the
		// returned future's e field.
		assertEquals(t5_2.INVALID_REQUEST, ((d00) ((f8.a_2<?>) failed).e).a);
		loader.h = 1;
		d0_2 first = new d0_2();
		assertSame(loader.a, ta.x(first));
		assertSame(loader.a, ta.x(new d0_2()));
		// With h set to 1, both calls are expected to return the same loader.a, keep the first
		// request in loader.e, move h to 2 and run f only once.
		assertSame(first, loader.e);
		assertEquals(2, loader.h);
		assertEquals(1, got.size());
		assertSame(loader, ((c4.f_2) loader.a.f.r).a);
		assertSame(gg.f, loader.a.f.x);

		d0_2 request = new d0_2();
		request.o = "unit";
		af0 answer = new o0_2();
		sl provider = new sl();
		// The lambda answers only for the exact string instance "unit", compared with ==. Literals
		// are interned, so request.o matches.
		provider.i = (vm0) () -> (h00) o -> o == "unit" ? answer : null;
		assertSame(answer, new TypedAdapter(provider).x(request));
	}

	@Test
	public void statsFollowFlag()
	{
		sz host = new sz();
		TypedAdapter ta = new TypedAdapter(host);
		l90 body = new l90();
		body.e = 3;
		body.f = 44;
		q90 response = new q90();
		response.b.h = body;
		u4.x_2.y3.v = false;
		ta.g(response);
		ta.t(new Exception("error 8"));
		// With the flag false, neither g nor t is expected to change host.e.a.
		assertEquals(0, host.e.a);
		u4.x_2.y3.v = true;
		ta.g(response);
		assertEquals(3, host.e.a);
		assertEquals(44, host.e.b);
		ta.t(new Exception("error 7"));
		// With the flag true, the expected 7 matches the number in the message "error 7".
		assertEquals(7, host.e.a);
	}

	@Test
	public void clickPingsBuiltUrls()
	{
		i1_2 h = new i1_2();
		h.l = new y90();
		h.k = new hc0();
		h.j = new k90();
		h.j.c = List.of("u?e={e}");
		h.f = true;
		TypedAdapter ta = new TypedAdapter(h);
		ta.g("42");
		// The {e} placeholder is expected to be replaced by the value passed to g, here 42.
		assertEquals(List.of("u?e=42"), h.l.u);
		assertEquals(2, h.l.f);
		h.f = false;
		ta.t(new Exception());
		assertEquals(List.of("u?e=failure_click_attok"), h.l.u);
		// h.l.f is expected to be 2 after g with h.f true, and 1 after t with h.f false.
		assertEquals(1, h.l.f);
	}

	@Test
	public void descriptorLogsRemoteException() throws Exception
	{
		TypedAdapter ta = new TypedAdapter(new mc()
		{
			public void S0(ParcelFileDescriptor p) throws RemoteException
			{
				got.add(p);
				throw new RemoteException("gone");
			}

			public void a3(c4.n_2 e)
			{
				got.add(e.a);
			}
		});
		// Opening /dev/null gives a real descriptor to pass to g.
		ParcelFileDescriptor p = ParcelFileDescriptor.open(new File("/dev/null"), ParcelFileDescriptor.MODE_READ_ONLY);
		ta.g(p);
		ta.t(new IllegalStateException());
		ta.t(new IllegalStateException("boom"));
		// t with no message is expected to fall back to the exception's class name. The
		// RemoteException thrown by S0 is expected to be logged under tag Ads rather than
		// rethrown.
		assertEquals(List.of(p, "java.lang.IllegalStateException", "boom"), got);
		assertTrue(ShadowLog.getLogsForTag("Ads").get(0).throwable instanceof RemoteException);
	}

	@Test
	public void bannerFailureReachesListener()
	{
		q20 ad = new q20();
		ad.a = () -> new d0_2();
		ad.d = got::add;
		RuntimeException boom = new RuntimeException("no fill");
		new TypedAdapter(ad).t(boom);
		// The expected text is the exception's toString: the class name followed by the message.
		assertEquals("java.lang.RuntimeException: no fill", ((hq) got.get(0)).a.g);
		assertSame(boom, ShadowLog.getLogsForTag("DelayedBannerAd.onFailure").get(0).throwable);
	}

	@Test
	public void resultsReachTracker()
	{
		q_2 tracker = new q_2();
		TypedAdapter ta = new TypedAdapter(tracker);
		ta.k((a7_2) () -> false);
		assertEquals(0, tracker.h);
		ta.k((a7_2) () -> true);
		// A lambda returning false is expected to leave tracker.h at 0, and one returning true to
		// raise it to 1.
		assertEquals(1, tracker.h);
		o0_2 future = new o0_2();
		q7_2 result = new q7_2();
		new TypedAdapter(future).k(result);
		assertSame(result, future.v);
	}

	@Test
	public void dispatchAndBundle()
	{
		var info = new com.google.android.gms.ads.internal.overlay.a_2();
		new TypedAdapter(info).J((b4.o_2) got::add);
		q90 response = new q90();
		new TypedAdapter(response).J((zr) got::add);
		bv0 value = new bv0();
		new TypedAdapter(value).J((av0) got::add);
		Bundle bundle = new Bundle();
		new TypedAdapter(bundle).E(got::add);
		// Each J or E call is expected to hand the adapter's own wrapped object to the given
		// consumer, in call order.
		assertEquals(List.of(info, response, value, bundle), got);
	}

	@Test
	public void mediaTypeFromJson() throws Exception
	{
		TypedAdapter display = new TypedAdapter(new JSONObject("{media_type:0}"));
		TypedAdapter none = new TypedAdapter(new JSONObject());
		// media_type 0 is expected to give DISPLAY and 1 to give VIDEO. A missing key gives
		// UNKNOWN and the script language javascript, while the display adapter gives null.
		assertEquals(g4.a_2.DISPLAY, display.getMediaType());
		assertEquals(g4.a_2.VIDEO, new TypedAdapter(new JSONObject("{media_type:1}")).getMediaType());
		assertEquals(g4.a_2.UNKNOWN, none.getMediaType());
		assertNull(display.getScriptLanguage());
		assertEquals("javascript", none.getScriptLanguage());
	}

	@Test
	public void databaseEntryIsWritten()
	{
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE bg(a TEXT, b INTEGER)");
		u4.bg entry = new u4.bg();
		entry.a = "it's";
		entry.b = 9;
		// A value holding an apostrophe is expected to be stored intact, and apply is expected to
		// return null.
		assertNull(new TypedAdapter(entry).apply(db));
		assertEquals("it's 9", DatabaseUtils.stringForQuery(db, "SELECT a || ' ' || b FROM bg", null));
	}

	@Test
	public void smallCallbacks()
	{
		kg adapter = new kg()
		{
			public void a(Object g)
			{
				got.add(g);
			}
		};
		adapter.g = "config";
		new TypedAdapter(adapter).u();
		b4.f_2 overlay = new b4.f_2();
		TypedAdapter v = new TypedAdapter(overlay);
		v.v(true);
		overlay.i = () -> got.add("c0");
		// Only the v(false) call, made after overlay.i is set, is expected to add c0.
		v.v(false);
		gx host = new gx();
		TypedAdapter j = new TypedAdapter(host);
		j.j0();
		host.i = new gv();
		host.i.j = got::add;
		// j0 with host.i null is expected to add nothing; once host.i is set, it adds
		// "_videoMediaView".
		j.j0();
		assertEquals(List.of("config", "c0", "_videoMediaView"), got);
		v1_2 builder = new v1_2();
		TypedAdapter u = new TypedAdapter(builder, new m.d_2());
		l40 listener = new l40();
		// U is expected to return the adapter itself, so calls can chain, and to store the
		// listener in builder.g.
		assertSame(u, u.U(listener));
		assertSame(listener, builder.g);
		TypedAdapter k = new TypedAdapter(2);
		k.target = new xg();
		rg.a_2 message = new rg.a_2();
		rg old = message.g;
		message.h = true;
		// K is expected to clear message.h and replace message.g with a new object whose c is the
		// adapter's target.
		k.K(message);
		assertFalse(message.h);
		assertNotSame(old, message.g);
		assertSame(k.target, message.g.c);
		TypedAdapter t = new TypedAdapter(new x3.m_2());
		t.T(new v3.l_2());
		// T on an x3.m_2 host with a v3.l_2 argument is expected to log a message starting "Use
		// MediaContent" under tag Ads; with a j01 argument it is expected to throw
		// NullPointerException.
		assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("Use MediaContent"));
		assertThrows(NullPointerException.class, () -> t.T(new j01()));
	}
}
