/*
 * Walks through the library as a caller would and prints what it sees. A session bundle fills a
 * start request through both continuation classes, and a failed task is handed to a completion
 * callback. An ad timer is paused and resumed, and lifecycle callbacks are wrapped weakly. Each
 * part stands alone and shares no state with the others.
 */
package example;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.anchorfree.sdk.c0_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import com.google.android.gms.internal.ads.t1_2;

import ads.wrapper.TypedAdapter;
import app.continuation.ConnectTaskContinuation;
import app.continuation.ResultTaskContinuation;
import app.lifecycle.WeakLifecycleCallbacks;
import app.lifecycle.vx;
import callback.CompletionCallback;
import errors.VpnException;
import session.SessionBundle;
import tasks.Task;

import java.lang.ref.Reference;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's calls as a user makes them, in Robolectric; run it with the README's command. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // A session bundle fills a start request, then the state is set on it.
        Bundle extras = new Bundle();
        // Minimal extras: only a transport in the session config and an empty credentials list.
        extras.putString("key:transport:factories", "{\"sessionConfig\":{\"transport\":\"hydra\"}}");
        extras.putString("params:credentials", "{\"items\":[]}");
        extras.putString("extra:client:info", "{\"carrierId\":\"carrier-1\"}");
        c0_2.a_2 request = new c0_2.a_2();
        // The bundle fills the request, the middle step drops it and yields IDLE, and the last
        // step sets that state on the request; all three run on Task.EXECUTOR, so the fields are
        // set by the time of the print.
        Task.forResult(new SessionBundle("session-1", extras))
                .continueWith(new ConnectTaskContinuation(request), Task.EXECUTOR, null)
                .continueWith(task -> j_2.IDLE, Task.EXECUTOR, null)
                .continueWith(new ResultTaskContinuation(request), Task.EXECUTOR, null);
        System.out.println("request: session " + request.a + ", carrier " + request.b + ", transport " + request.g + ", state " + request.d);

        // A failed task reaches the completion callback as a VpnException.
        Task<Object> failed = Task.forError(new IllegalStateException("no network"));
        // The failure reaches the callback's error method, and the print below shows whether the
        // continuation also passed it on to done.
        Task<Object> done = failed.continueWith(new ConnectTaskContinuation(new CompletionCallback() {
            public void complete() {
                System.out.println("completed");
            }

            public void error(VpnException error) {
                System.out.println("callback error: " + error.getMessage());
            }
        }), Task.EXECUTOR, null);
        System.out.println("task faulted: " + done.isFaulted());

        // The ad timer pauses with its remaining time and resumes it.
        vx host = new vx();
        host.g = new t1_2();
        // The scheduler is created here and shut down at the end, so its thread does not keep the
        // run alive.
        host.g.e = Executors.newSingleThreadScheduledExecutor();
        host.g.m = () -> System.out.println("timer fired");
        TypedAdapter timer = new TypedAdapter(host);
        host.g.L0(5000);
        timer.o();
        System.out.println("paused with " + host.g.j + " ms left");
        timer.M();
        System.out.println("resumed: " + !host.g.l.isCancelled());
        host.g.e.shutdownNow();

        // Lifecycle events reach callbacks held weakly.
        Application app = RuntimeEnvironment.getApplication();
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { System.out.println("activity created"); }
            public void onActivityStarted(Activity a) { System.out.println("activity started"); }
            public void onActivityResumed(Activity a) { System.out.println("activity resumed"); }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        };
        // Only the wrapper is registered; reachabilityFence below keeps callbacks strongly held
        // until setup has delivered created, started and resumed.
        app.registerActivityLifecycleCallbacks(new WeakLifecycleCallbacks(app, callbacks));
        Robolectric.buildActivity(Activity.class).setup();
        Reference.reachabilityFence(callbacks);
    }
}
