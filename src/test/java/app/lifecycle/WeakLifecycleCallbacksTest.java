/*
 * Checks that WeakLifecycleCallbacks forwards activity lifecycle events to callbacks it holds only
 * weakly. It must remove itself from the Application once that reference is cleared and forward
 * nothing afterwards. A failure inside the wrapped callbacks must be logged under
 * WeakLifecycleCallbacks, and activity creation must carry on.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WeakLifecycleCallbacksTest {
  @Test
  public void forwardsEventsThenUnregistersOnceCollected() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    List<String> events = new ArrayList<>();
    Application.ActivityLifecycleCallbacks recorder = new Application.ActivityLifecycleCallbacks() {
      public void onActivityCreated(Activity a, Bundle b) { events.add("created"); }
      public void onActivityStarted(Activity a) { events.add("started"); }
      public void onActivityResumed(Activity a) { events.add("resumed"); }
      public void onActivityPaused(Activity a) { events.add("paused"); }
      public void onActivityStopped(Activity a) { events.add("stopped"); }
      public void onActivitySaveInstanceState(Activity a, Bundle b) { events.add("saved"); }
      public void onActivityDestroyed(Activity a) { events.add("destroyed"); }
    };
    // Only the wrapper is registered, so the local variable recorder is the recorder's sole strong
    // holder.
    WeakLifecycleCallbacks weak = new WeakLifecycleCallbacks(app, recorder);
    app.registerActivityLifecycleCallbacks(weak);

    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start().resume();
    assertEquals(List.of("created", "started", "resumed"), events);
    // Keeps recorder reachable up to this point, so a collection cannot clear the weak reference
    // while the first three events are being delivered and checked.
    Reference.reachabilityFence(recorder);

    // Clears the reference by hand as if the recorder had been collected; the next event, pause,
    // finds it empty and unregisters the wrapper.
    weak.callbacksRef.clear();
    controller.pause();
    assertTrue(weak.unregistered);
    // Reads the Application's private callback list by reflection to confirm the wrapper was
    // really removed, not only flagged.
    Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
    field.setAccessible(true);
    assertFalse(((List<?>) field.get(app)).contains(weak));

    // Neither a direct call on the wrapper nor stopping and destroying the activity adds events,
    // so the count stays at three.
    weak.onActivityStopped(controller.get());
    controller.stop().destroy();
    assertEquals(3, events.size());
  }

  @Test
  public void logsAFailureOfTheWrappedCallbacks() {
    Application app = RuntimeEnvironment.getApplication();
    RuntimeException failure = new RuntimeException("callback failed");
    Application.ActivityLifecycleCallbacks failing = new Application.ActivityLifecycleCallbacks() {
      public void onActivityCreated(Activity a, Bundle b) { throw failure; }
      public void onActivityStarted(Activity a) {}
      public void onActivityResumed(Activity a) {}
      public void onActivityPaused(Activity a) {}
      public void onActivityStopped(Activity a) {}
      public void onActivitySaveInstanceState(Activity a, Bundle b) {}
      public void onActivityDestroyed(Activity a) {}
    };
    app.registerActivityLifecycleCallbacks(new WeakLifecycleCallbacks(app, failing));

    // The created event throws inside the wrapped callbacks; the test expects exactly one log
    // entry carrying that same exception.
    Robolectric.buildActivity(Activity.class).create();
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WeakLifecycleCallbacks");
    assertEquals(1, logs.size());
    assertSame(failure, logs.get(0).throwable);
    // Keeps failing reachable until after the check, so the wrapper still holds it when creation
    // runs.
    Reference.reachabilityFence(failing);
  }
}
