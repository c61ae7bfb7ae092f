/*
 * Checks what ResultTaskContinuation does with each kind of object it is built around. It reuses
 * the run, bundle and loader helpers from ConnectTaskContinuationTest, so both continuation
 * classes are driven the same way and their results compare directly. Some cases start a loopback
 * HTTP server, and others capture objects passed to a stub so the test can complete them later and
 * watch a nested task settle. The two Delegate classes give the tracker-delegate case something to
 * create by class name.
 */
package app.continuation;

import static app.continuation.ConnectTaskContinuationTest.bundle;
import static app.continuation.ConnectTaskContinuationTest.loader;
import static app.continuation.ConnectTaskContinuationTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.*;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import com.sun.net.httpserver.HttpServer;

import auth.Credentials;
import config.RemoteConfig;
import connection.VpnConnectionHandler;
import core.PingTracker;
import core.ProbeResult;
import core.ProbeTask;
import core.ProbeTaskResult;
import failure.ApiException;
import listener.ResponseListener;
import probe.PingCommand;
import probe.ProbeOutput;
import reflect.ClassSpec;
import remote.RemoteConfigCollector;
import request.ApiClient;
import request.ApiRequest;
import sdkjson.JsonFactory;
import service.ServiceHolder;
import service.Tracker;
import session.SessionBundle;
import state.StateListener;
import state.StateRegistry;
import tasks.Task;
import tasks.TaskCompletionSource;
import url.BaseUrlProvider;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultTaskContinuationTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("test", 0);

    /**
     * Has only the implicit no-argument constructor.
     */
    public static class PlainDelegate implements Tracker.Delegate {
    }

    /**
     * Its only constructor takes a Context; the test checks that it receives the application.
     */
    public static class ContextDelegate implements Tracker.Delegate {
        final Context context;

        public ContextDelegate(Context context) {
            this.context = context;
        }
    }

    @Test
    public void remoteConfigFetchedOverHttp() throws Exception {
        // Port 0 lets the system pick a free loopback port, which the URL provider reads back once
        // the server has started.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        List<String> queries = new ArrayList<>();
        // Records each query string and always answers 200 with the same small JSON body.
        server.createContext("/user/remoteConfig", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = "{\"a\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            BaseUrlProvider url = () -> "http://127.0.0.1:" + server.getAddress().getPort();
            // Only client info, base URL and the API client are given; the other arguments stay
            // null because fetching does not reach them here.
            RemoteConfigApi api = new RemoteConfigApi(null, null, new ClientInfo("c1"), url, new ApiClient(Task.EXECUTOR));
            // The continuation returns a nested Task for the request, and that task's result
            // carries the server's body and status code.
            RemoteConfig config = (RemoteConfig) ((Task) run(new ResultTaskContinuation(api), "t1").getResult()).getResult();
            assertEquals("{\"a\":1}", config.body);
            assertEquals(200, config.code);
            // The input token, the carrier id from ClientInfo and the device type all travel as
            // query parameters.
            assertTrue(queries.get(0).contains("access_token=t1"));
            assertTrue(queries.get(0).contains("carrier_id=c1"));
            assertTrue(queries.get(0).contains("device_type=android"));
            // A null token faults the continuation itself with NullPointerException.
            assertTrue(run(new ResultTaskContinuation(api), (Object) null).getError() instanceof NullPointerException);
        } finally {
            // stop(0) closes the server at once, and the finally block makes it run even when an
            // assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void responseOrErrorReachesListener() {
        List<Object> seen = new ArrayList<>();
        ResponseListener listener = new ResponseListener() {
            public void onSuccess(ApiRequest call, String body) { seen.add(body); }
            public void onFailure(ApiException error) { seen.add(error); }
        };
        // Four inputs give four listener calls in order: a body goes to onSuccess, and
        // cancellation, an ApiException and any other exception all go to onFailure.
        run(new ResultTaskContinuation(listener), new ApiRequest.Result(new ApiRequest(200), "body"));
        TaskCompletionSource<Object> cancelled = new TaskCompletionSource<>();
        cancelled.setCancelled();
        run(new ResultTaskContinuation(listener), cancelled.task);
        ApiException apiError = new ApiException(null);
        run(new ResultTaskContinuation(listener), Task.forError(apiError));
        Exception other = new IllegalStateException();
        run(new ResultTaskContinuation(listener), Task.forError(other));
        assertEquals("body", seen.get(0));
        // Cancellation arrives as an ApiException caused by CancellationException, an ApiException
        // is passed as is, and any other exception is wrapped with itself as the cause.
        assertTrue(((ApiException) seen.get(1)).getCause() instanceof CancellationException);
        assertSame(apiError, seen.get(2));
        assertSame(other, ((ApiException) seen.get(3)).getCause());
    }

    @Test
    public void sessionConfigLoadsCredentials() {
        List<c_2.a_2<Credentials>> requests = new ArrayList<>();
        // Captures each credentials request so the test can fail or fulfil it later; readiness
        // requests are ignored.
        b_2 link = new b_2(new b_2.Remote() {
            public void c(c_2.a_2<Boolean> ready) { }
            public void d(c_2.a_2<Credentials> credentials) { requests.add(credentials); }
        });
        f_2 sdk = new f_2(null, link, Task.EXECUTOR);
        // A null config starts no credentials request.
        run(new ResultTaskContinuation(sdk), (Object) null);
        assertTrue(requests.isEmpty());
        SessionConfig config = SessionConfig.empty();
        run(new ResultTaskContinuation(sdk), config);
        // Failing the first request leaves sdk.config unset; a second run starts a new request,
        // and fulfilling that one stores the config.
        requests.get(0).b(new IllegalStateException());
        assertNull(sdk.config);
        run(new ResultTaskContinuation(sdk), config);
        requests.get(1).a(new Credentials());
        assertSame(config, sdk.config);
    }

    @Test
    public void anyCarrierWithEntries() {
        h_2 transport = new h_2(null, Task.EXECUTOR);
        // Only c2 has stored entries, so the answer is true when c2 is in the list and false for
        // c1 alone.
        transport.h.store.put("c2", List.of("entry"));
        assertEquals(true, run(new ResultTaskContinuation(transport), List.of(new ClientInfo("c1"), new ClientInfo("c2"))).getResult());
        assertEquals(false, run(new ResultTaskContinuation(transport), List.of(new ClientInfo("c1"))).getResult());
    }

    @Test
    public void lastPingResultReturned() {
        PingTracker tracker = new PingTracker();
        tracker.result = new PingTracker.PingResult();
        // The input is ignored and the last stored ping result is returned.
        assertSame(tracker.result, run(new ResultTaskContinuation(tracker), "ignored").getResult());
    }

    @Test
    public void configAtOnceOrReloadedWhenReady() {
        List<c_2.a_2<Boolean>> waiting = new ArrayList<>();
        b_2 link = new b_2(new b_2.Remote() {
            public void c(c_2.a_2<Boolean> ready) { waiting.add(ready); }
            public void d(c_2.a_2<Credentials> credentials) { }
        });
        RemoteConfigLoader loader = loader(prefs, "c1", new ArrayList<>(), link);
        RemoteConfig config = new RemoteConfig("now", 200);
        // A non-null config comes back at once as the result of a nested task.
        assertSame(config, ((Task) run(new ResultTaskContinuation(loader), config).getResult()).getResult());

        // With null, the nested task waits for the readiness value the loader handed to the stub;
        // once that is completed it carries whatever config was stored in between, so the order of
        // the next two lines matters.
        Task reload = (Task) run(new ResultTaskContinuation(loader), (Object) null).getResult();
        assertNull(reload.getResult());
        run(new ConnectTaskContinuation(loader), new RemoteConfig("stored", 200));
        waiting.get(0).a(true);
        assertEquals("stored", ((RemoteConfig) reload.getResult()).body);
    }

    @Test
    public void outcomeCopiedIntoSource() {
        // Result, error and cancellation of the input are each copied onto the given completion
        // source.
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        run(new ResultTaskContinuation(result), "r");
        assertEquals("r", result.task.getResult());
        TaskCompletionSource<Object> error = new TaskCompletionSource<>();
        Exception failure = new IllegalStateException();
        run(new ResultTaskContinuation(error), Task.forError(failure));
        assertSame(failure, error.task.getError());
        TaskCompletionSource<Object> cancelled = new TaskCompletionSource<>();
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setCancelled();
        run(new ResultTaskContinuation(cancelled), source.task);
        assertTrue(cancelled.task.isCancelled());
    }

    @Test
    public void probeTaskResultBuilt() {
        ProbeOutput output = new ProbeOutput();
        // The probe task's context and params are combined with the incoming output into one
        // result.
        ProbeTaskResult result = (ProbeTaskResult) run(new ResultTaskContinuation(new ProbeTask(app, "params")), output).getResult();
        assertSame(app, result.context);
        assertSame(output, result.output);
        assertEquals("params", result.params);
    }

    @Test
    public void trackerDelegateCreatedOrCleared() {
        e0_2 holder = new e0_2(app);
        // The class named in ClassSpec is created by reflection: PlainDelegate with no arguments,
        // ContextDelegate with the application.
        run(new ResultTaskContinuation(holder), new ClassSpec(PlainDelegate.class.getName()));
        assertTrue(holder.g instanceof PlainDelegate);
        run(new ResultTaskContinuation(holder), new ClassSpec(ContextDelegate.class.getName()));
        assertSame(app, ((ContextDelegate) holder.g).context);
        Tracker.Delegate kept = holder.g;
        // An unknown class name leaves the current delegate in place and logs a message starting
        // with Failed under TrackerDelegate.
        run(new ResultTaskContinuation(holder), new ClassSpec("no.such.Delegate"));
        assertSame(kept, holder.g);
        assertTrue(ShadowLog.getLogsForTag("TrackerDelegate").stream().anyMatch(log -> log.msg.startsWith("Failed")));
        // A null spec clears the delegate.
        run(new ResultTaskContinuation(holder), (Object) null);
        assertNull(holder.g);
    }

    @Test
    public void probeResultFromBundle() {
        // Country, transport and carrier come from the shared bundle, credentials are p2 from the
        // last item, and probe_user lands under user.
        ProbeResult result = (ProbeResult) run(new ResultTaskContinuation(new h0_2$b()), bundle()).getResult();
        assertEquals("US", result.country);
        assertEquals("hydra", result.transport);
        assertEquals("p2", result.credentials);
        assertEquals("c1", result.carrierId);
        assertEquals("u1", result.extra.get("user"));
        // A null bundle gives a null probe result rather than an error.
        assertNull(run(new ResultTaskContinuation(new h0_2$b()), (Object) null).getResult());
    }

    @Test
    public void managerBundleTaskFillsRequest() {
        l0_2 manager = new l0_2(new c0_2() {
            // Only b() supplies a task here, the reverse of the manager case in
            // ConnectTaskContinuationTest.
            public Task<SessionBundle> b() { return Task.forResult(bundle()); }
            public Task<j_2> c() { return null; }
        });
        c0_2.a_2 request = new c0_2.a_2();
        // The request is filled from the bundle's session id and returned as the result of a
        // nested task.
        assertSame(request, ((Task) run(new ResultTaskContinuation(manager), request).getResult()).getResult());
        assertEquals("s1", request.a);
    }

    @Test
    public void requestStateSetWhenNotNull() {
        c0_2.a_2 request = new c0_2.a_2();
        // IDLE is set on the request, a later null leaves it unchanged, and the request itself is
        // the result each time.
        run(new ResultTaskContinuation(request), j_2.IDLE);
        assertSame(request, run(new ResultTaskContinuation(request), (Object) null).getResult());
        assertEquals(j_2.IDLE, request.d);
    }

    @Test
    public void storedConfigsCollectedPerCarrier() {
        // Stores a config for c1 through the loader first; the collector then returns one config
        // for c1 and leaves c2 out rather than returning a null for it.
        run(new ConnectTaskContinuation(loader(prefs, "c1", new ArrayList<>(), null)), new RemoteConfig("c1 config", 200));
        RemoteConfigCollector collector = new RemoteConfigCollector(new s_2(prefs), JsonFactory.create());
        List<?> configs = (List<?>) run(new ResultTaskContinuation(collector), List.of(new ClientInfo("c1"), new ClientInfo("c2"))).getResult();
        assertEquals(1, configs.size());
        assertEquals("c1 config", ((RemoteConfig) configs.get(0)).body);
    }

    @Test
    public void faultedPingLoggedAndSucceeds() {
        // A faulted input is logged once under PingCommand, and the continuation still completes
        // without an error.
        Task task = run(new ResultTaskContinuation(new PingCommand()), Task.forError(new IllegalStateException()));
        assertNull(task.getError());
        assertEquals(1, ShadowLog.getLogsForTag("PingCommand").size());
    }

    @Test
    public void boundVpnServiceAnswers() {
        ServiceHolder holder = new ServiceHolder();
        holder.service = new AFVpnService();
        // A freshly made service answers IDLE.
        assertEquals(j_2.IDLE, run(new ResultTaskContinuation(holder), (Object) null).getResult());
    }

    @Test
    public void runnerUnsubscribesFromTransport() {
        VpnConnectionHandler handler = new VpnConnectionHandler();
        StateRegistry registry = new StateRegistry();
        Object subscriber = new Object();
        StateListener listener = new StateListener() { };
        // Both registrations are added by hand so the test can see them removed; the input task
        // itself is passed through as the result.
        handler.subscribers.add(subscriber);
        registry.listeners.add(listener);
        Task task = Task.forResult("done");
        assertSame(task, run(new ResultTaskContinuation(new com.anchorfree.vpnsdk.vpnservice.h_2(handler, subscriber, registry, listener)), task).getResult());
        assertTrue(handler.subscribers.isEmpty());
        assertTrue(registry.listeners.isEmpty());
    }

    @Test
    public void alwaysAnErrorTaskOwnErrorFirst() {
        Exception captured = new IllegalStateException("captured");
        Exception own = new IllegalStateException("own");
        // Built around an already failed task, the result is always a faulted task: it carries the
        // input's own error when there is one, and the captured error even when the input
        // succeeded.
        ResultTaskContinuation continuation = new ResultTaskContinuation(Task.forError(captured));
        assertSame(own, ((Task) run(continuation, Task.forError(own)).getResult()).getError());
        assertSame(captured, ((Task) run(continuation, "ok").getResult()).getError());
    }
}
