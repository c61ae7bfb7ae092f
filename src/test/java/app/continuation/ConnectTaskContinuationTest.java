/*
 * Checks what ConnectTaskContinuation does with each kind of object it is built around. Each case
 * chains the continuation onto an already finished task through the static run helpers, then reads
 * back the continuation's result or error. Every assertion reads the outcome as soon as run
 * returns, which assumes Task.EXECUTOR has run the continuation before returning. Cases that get a
 * nested Task back complete its source by hand afterwards and then watch it settle. The bundle and
 * loader helpers build shared fixtures that ResultTaskContinuationTest imports as well.
 */
package app.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.anchorfree.sdk.*;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import auth.AuthToken;
import auth.Credentials;
import callback.Callback;
import callback.CompletionCallback;
import config.RemoteConfig;
import connection.StartResult;
import core.PingTracker;
import core.SdkInitializer;
import errors.ServiceBindException;
import errors.VpnException;
import sdkjson.JsonFactory;
import serializer.JsonConverter;
import service.ServiceHolder;
import session.SessionBundle;
import session.SessionInfo;
import tasks.Continuation;
import tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConnectTaskContinuationTest {
    /**
     * Session-bundle extra whose transport, country, probe_user extra and clientInfo carrier id
     * the request and probe tests expect to read back; the probe test finds u1 under the key user,
     * so the probe_ prefix is dropped on the way.
     */
    static final String FACTORIES = "{\"sessionConfig\":{\"transport\":\"hydra\",\"country\":\"US\",\"extras\":{\"probe_user\":\"u1\"}},\"clientInfo\":{\"carrierId\":\"c1\"}}";
    /**
     * Three items with an empty one in the middle; the request test reads index 2 and gets p2, so
     * the empty entry keeps its place, and the probe test expects p2, the last item's value,
     * rather than p1.
     */
    static final String CREDENTIALS = "{\"items\":[{\"probeCredentials\":\"p1\"},{},{\"probeCredentials\":\"p2\"}]}";
    /**
     * Robolectric gives each test a fresh application, so preference values written in one test do
     * not carry over into the next.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("test", 0);

    /**
     * Chains with no cancellation token, so the continuation sees the input task exactly as given,
     * whether completed, faulted or cancelled.
     */
    static Task run(Continuation continuation, Task task) {
        return task.continueWith(continuation, Task.EXECUTOR, null);
    }

    /**
     * Wraps a plain value in a completed task; call sites cast null to Object to pick this
     * overload rather than the Task one.
     */
    static Task run(Continuation continuation, Object result) {
        return run(continuation, Task.forResult(result));
    }

    /**
     * Session id s1 plus the three extras the request and probe code read; carrier c1 appears both
     * inside FACTORIES and under extra:client:info.
     */
    static SessionBundle bundle() {
        Bundle extras = new Bundle();
        extras.putString("key:transport:factories", FACTORIES);
        extras.putString("params:credentials", CREDENTIALS);
        extras.putString("extra:client:info", "{\"carrierId\":\"c1\"}");
        return new SessionBundle("s1", extras);
    }

    /**
     * The repository keeps configs in prefs under carrier-specific keys, and every event the
     * loader emits is appended to events so tests can count emissions; link may be null where no
     * test path reaches it.
     */
    static RemoteConfigLoader loader(SharedPreferences prefs, String carrier, List<Object> events, b_2 link) {
        RemoteConfigRepository repository = new RemoteConfigRepository(new s_2(prefs), JsonFactory.create(), carrier);
        return new RemoteConfigLoader(link, carrier, repository, events::add, Task.EXECUTOR);
    }

    @Test
    public void tokenIsStoredUnderSuffixedKeyAndObserved() {
        // Array so the lambda can change the count.
        int[] observed = {0};
        com.anchorfree.sdk.j_2 observer = () -> observed[0]++;
        RemoteConfigApi api = new RemoteConfigApi(new a_2(new s_2(prefs), "abc"), observer, null, null, null);
        // The token comes back as the result, and its value is written under the access-token key
        // ending in .abc, the string handed in alongside the preferences.
        assertEquals("t1", ((AuthToken) run(new ConnectTaskContinuation(api), new AuthToken("t1")).getResult()).getValue());
        assertEquals("t1", prefs.getString("com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN.abc", null));
        assertEquals(1, observed[0]);

        // With an empty string there, the key carries no suffix at all, not even a trailing dot.
        api = new RemoteConfigApi(new a_2(new s_2(prefs), ""), observer, null, null, null);
        run(new ConnectTaskContinuation(api), new AuthToken("t2"));
        assertEquals("t2", prefs.getString("com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", null));
        // A null token faults with NullPointerException without notifying the observer, so after
        // two stores and this failure the count is still 2.
        assertTrue(run(new ConnectTaskContinuation(api), (Object) null).getError() instanceof NullPointerException);
        assertEquals(2, observed[0]);
    }

    @Test
    public void credentialsPassOnOrTaskErrorIsRethrown() {
        Credentials credentials = new Credentials();
        // The incoming result is ignored and the credentials object is returned by identity.
        assertSame(credentials, run(new ConnectTaskContinuation(credentials), "ignored").getResult());
        Exception error = new IllegalStateException();
        // A faulted input is not swallowed: the same exception instance comes out as the
        // continuation's error.
        assertSame(error, run(new ConnectTaskContinuation(credentials), Task.forError(error)).getError());
    }

    @Test
    public void sdkStateMustBeIdleOrError() {
        c_2.a_2<j_2> state = new c_2.a_2<>();
        f_2 sdk = new f_2(state, null, Task.EXECUTOR);
        // The result is itself a Task; publishing ERROR afterwards completes it with that state.
        Task checked = (Task) run(new ConnectTaskContinuation(sdk), (Object) null).getResult();
        state.a(j_2.ERROR);
        assertEquals(j_2.ERROR, checked.getResult());

        c_2.a_2<j_2> connected = new c_2.a_2<>();
        connected.a(j_2.CONNECTED);
        // With CONNECTED already published, the nested task faults with IllegalStateException
        // instead.
        checked = (Task) run(new ConnectTaskContinuation(new f_2(connected, null, Task.EXECUTOR)), (Object) null).getResult();
        assertTrue(checked.getError() instanceof IllegalStateException);
    }

    @Test
    public void transportTaskThenSessionStep() {
        c_2.a_2<Object> ready = new c_2.a_2<>();
        h_2 transport = new h_2(ready, Task.EXECUTOR);
        // The nested task only completes after the readiness value is published: before
        // ready.a(true) its result is null, afterwards it is the incoming value session.
        Task session = (Task) run(new ConnectTaskContinuation(transport), "session").getResult();
        assertNull(session.getResult());
        ready.a(true);
        assertEquals("session", session.getResult());
    }

    @Test
    public void pingResultKeptWhenNotNull() {
        PingTracker tracker = new PingTracker();
        PingTracker.PingResult result = new PingTracker.PingResult();
        // A non-null result is returned and kept in tracker.result, while null is returned as null
        // without overwriting it, as the final assertSame shows.
        assertSame(result, run(new ConnectTaskContinuation(tracker), result).getResult());
        assertNull(run(new ConnectTaskContinuation(tracker), (Object) null).getResult());
        assertSame(result, tracker.result);
    }

    @Test
    public void configStoredOrFallenBack() {
        List<Object> events = new ArrayList<>();
        RemoteConfigLoader loader = loader(prefs, "c1", events, null);
        // A 200 config becomes the repository's current body, a store time is written under a key
        // derived from carrier c1, and one event is emitted.
        run(new ConnectTaskContinuation(loader), new RemoteConfig("{\"a\":1}", 200));
        assertEquals("{\"a\":1}", loader.d.b().body);
        // Any positive value passes, since the exact store time is not known to the test.
        assertTrue(prefs.getLong(loader.d.c.a("c1", "pref:config:remote:time:"), 0) > 0);
        assertEquals(1, events.size());

        // A 500 response is not returned; the body stored in the previous step comes back in its
        // place.
        RemoteConfig fallback = (RemoteConfig) run(new ConnectTaskContinuation(loader), new RemoteConfig("down", 500)).getResult();
        assertEquals("{\"a\":1}", fallback.body);
        // Carrier c2 has nothing stored, so a null input yields an empty body with code 200;
        // neither fallback emits an event, leaving the count at 1.
        RemoteConfig empty = (RemoteConfig) run(new ConnectTaskContinuation(loader(prefs, "c2", events, null)), (Object) null).getResult();
        assertEquals("", empty.body);
        assertEquals(200, empty.code);
        assertEquals(1, events.size());
    }

    @Test
    public void firstStartResultRecordedAndRetryScheduledOnce() {
        // Real single-thread scheduler, shut down at the end so its thread does not outlive the
        // test.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        SdkInitializer init = new SdkInitializer(executor, null, CompletionCallback.NONE);
        StartResult first = new StartResult();
        // The first StartResult is recorded and a timeout future is scheduled; the second run must
        // change neither, so both stay the same instances.
        run(new ConnectTaskContinuation(init), first);
        Object future = init.timeoutFuture;
        run(new ConnectTaskContinuation(init), new StartResult());
        assertSame(first, init.startResult);
        assertSame(future, init.timeoutFuture);
        // More than 25 seconds remain right after scheduling, so the scheduled delay is at least
        // that long.
        assertTrue(init.timeoutFuture.getDelay(TimeUnit.SECONDS) > 25);
        executor.shutdownNow();
    }

    @Test
    public void networkConfigGetsReasonAndIsHandedOn() {
        // A null input must leave sdk.config unset, while a real config is handed on by identity
        // with its reason set to a_network.
        f_2 sdk = new f_2(null, null, Task.EXECUTOR);
        h0_2$a callback = new h0_2$a(new h0_2(sdk));
        run(new ConnectTaskContinuation(callback), (Object) null);
        assertNull(sdk.config);
        SessionConfig config = SessionConfig.empty();
        run(new ConnectTaskContinuation(callback), config);
        assertSame(config, sdk.config);
        assertEquals("a_network", config.reason);
    }

    @Test
    public void managerStateTaskFillsRequest() {
        // Only c() returns a task here; the request must come back filled with the state that task
        // carries.
        l0_2 manager = new l0_2(new c0_2() {
            public Task<SessionBundle> b() { return null; }
            public Task<j_2> c() { return Task.forResult(j_2.CONNECTED); }
        });
        c0_2.a_2 request = new c0_2.a_2();
        Task filled = (Task) run(new ConnectTaskContinuation(manager), request).getResult();
        assertSame(request, filled.getResult());
        assertEquals(j_2.CONNECTED, request.d);
    }

    @Test
    public void requestFilledFromBundleOrReset() {
        c0_2.a_2 request = new c0_2.a_2();
        // The bundle fills session id, carrier, transport, country and credentials on the request.
        run(new ConnectTaskContinuation(request), bundle());
        assertEquals("s1", request.a);
        assertEquals("c1", request.b);
        assertEquals("hydra", request.g);
        assertEquals("US", request.e.getCountry());
        assertEquals("p2", request.f.getItems().get(2).getProbeCredentials());

        // A null input resets session id and transport to empty strings and credentials to null,
        // but leaves carrier c1 from the earlier bundle in place.
        run(new ConnectTaskContinuation(request), (Object) null);
        assertEquals("", request.a);
        assertEquals("", request.g);
        assertNull(request.f);
        assertEquals("c1", request.b);
    }

    @Test
    public void notificationServiceBoundOnceThenEventApplied() {
        int[] binds = {0};
        // Context whose bindService always refuses and counts how often it is asked.
        Context unbindable = new ContextWrapper(app) {
            @Override
            public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
                binds[0]++;
                return false;
            }
        };
        m0_2 failing = new m0_2(unbindable);
        // Two events give two bind attempts, so a refused bind is tried again on the next event
        // rather than remembered; each failure is logged under NotificationController with a
        // ServiceBindException.
        run(new ConnectTaskContinuation(failing), new m0_2.a_2());
        run(new ConnectTaskContinuation(failing), new m0_2.a_2());
        assertEquals(2, binds[0]);
        assertTrue(ShadowLog.getLogsForTag("NotificationController").stream().anyMatch(log -> log.throwable instanceof ServiceBindException));

        SdkNotificationService service = new SdkNotificationService();
        // Robolectric hands this binder to any bind for SdkNotificationService, so this bind
        // succeeds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SdkNotificationService.class), service.onBind(null));
        m0_2 controller = new m0_2(app);
        m0_2.a_2 event = new m0_2.a_2();
        run(new ConnectTaskContinuation(controller), event);
        Object source = controller.e.serviceSource;
        // The service connection is delivered through the main looper, so the test idles it before
        // checking that the first event arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(event, service.ui);
        m0_2.a_2 next = new m0_2.a_2();
        // A second event reuses the same service source without a new bind and reaches the service
        // with no further idling.
        run(new ConnectTaskContinuation(controller), next);
        assertSame(source, controller.e.serviceSource);
        assertSame(next, service.ui);
    }

    @Test
    public void sessionInfoOrVpnExceptionToCallback() {
        List<Object> seen = new ArrayList<>();
        Callback<SessionInfo> callback = new Callback<SessionInfo>() {
            public void success(SessionInfo result) { seen.add(result); }
            public void failure(VpnException error) { seen.add(error); }
        };
        SessionInfo info = new SessionInfo(null, null);
        // A result reaches success; an error reaches failure as a VpnException whose cause is the
        // original exception.
        run(new ConnectTaskContinuation(callback), info);
        Exception error = new IllegalStateException("down");
        run(new ConnectTaskContinuation(callback), Task.forError(error));
        assertSame(info, seen.get(0));
        assertSame(error, ((VpnException) seen.get(1)).getCause());
    }

    @Test
    public void boundVpnServiceAnswers() {
        ServiceHolder holder = new ServiceHolder();
        AFVpnService service = new AFVpnService();
        // The state is set directly on the bound service, and the continuation answers with it
        // regardless of its input.
        service.state = j_2.CONNECTED;
        holder.service = service;
        assertEquals(j_2.CONNECTED, run(new ConnectTaskContinuation(holder), (Object) null).getResult());
    }

    @Test
    public void completionCallbackCompletesOrErrsAndRethrows() {
        List<Object> seen = new ArrayList<>();
        CompletionCallback callback = new CompletionCallback() {
            public void complete() { seen.add("complete"); }
            public void error(VpnException error) { seen.add(error); }
        };
        // Success calls complete; a VpnException goes to error unwrapped and is also returned as
        // the continuation's error, so later steps still see the failure.
        run(new ConnectTaskContinuation(callback), (Object) null);
        VpnException error = new VpnException("down", null);
        assertSame(error, run(new ConnectTaskContinuation(callback), Task.forError(error)).getError());
        assertEquals(List.of("complete", error), seen);
    }
}
