/*
 * Wraps an activity lifecycle listener so that the application holds it only weakly. Each of the
 * seven lifecycle handlers reads the referent and, if it is still alive, forwards the event with
 * its arguments unchanged. Once the referent has been collected, the handler unregisters this
 * wrapper from the stored application instead. Constructing a wrapper does not register it; the
 * caller must pass it to the application's register method.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Forwards activity lifecycle events to a weakly held callback and unregisters
 * itself from the application once that callback has been collected.
 */
public final class WeakLifecycleCallbacks
  implements Application.ActivityLifecycleCallbacks
{
  private static final String TAG = "WeakLifecycleCallbacks";
  public final Application application;
  /**
   * The reference is weak, so this wrapper alone does not keep the listener reachable; after
   * collection, get returns null and the handlers switch to unregistering.
   */
  public final WeakReference<Application.ActivityLifecycleCallbacks> callbacksRef;
  /**
   * Set only after the unregister call returns normally; if that call throws, the flag stays false
   * and the next event tries again.
   */
  public boolean unregistered = false;
  
  public WeakLifecycleCallbacks(Application application, Application.ActivityLifecycleCallbacks callbacks)
  {
    callbacksRef = new WeakReference<>(callbacks);
    this.application = application;
  }
  
  /**
   * A live listener is forwarded to and the handler returns at once, so the unregister branch runs
   * only after the referent is gone.
   */
  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle)
  {
    try
    {
      Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
      if (callbacks != null)
      {
        callbacks.onActivityCreated(activity, bundle);
        return;
      }
      // Events that still reach this wrapper after it has unregistered skip the call because of
      // this flag.
      if (!unregistered)
      {
        application.unregisterActivityLifecycleCallbacks(this);
        unregistered = true;
      }
    }
    catch (Exception e) { Log.e(TAG, "onActivityCreated failed", e); }
  }
  
  @Override
  public final void onActivityDestroyed(Activity activity)
  {
    try
    {
      Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
      if (callbacks != null)
      {
        callbacks.onActivityDestroyed(activity);
        return;
      }
      if (!unregistered)
      {
        application.unregisterActivityLifecycleCallbacks(this);
        unregistered = true;
      }
    }
    catch (Exception e) { Log.e(TAG, "onActivityDestroyed failed", e); }
  }
  
  @Override
  public final void onActivityPaused(Activity activity)
  {
    try
    {
      Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
      if (callbacks != null)
      {
        callbacks.onActivityPaused(activity);
        return;
      }
      if (!unregistered)
      {
        application.unregisterActivityLifecycleCallbacks(this);
        unregistered = true;
      }
    }
    catch (Exception e) { Log.e(TAG, "onActivityPaused failed", e); }
  }
  
  @Override
  public final void onActivityResumed(Activity activity)
  {
    try
    {
      Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
      if (callbacks != null)
      {
        callbacks.onActivityResumed(activity);
        return;
      }
      if (!unregistered)
      {
        application.unregisterActivityLifecycleCallbacks(this);
        unregistered = true;
      }
    }
    catch (Exception e) { Log.e(TAG, "onActivityResumed failed", e); }
  }
  
  /**
   * Uses the same forward-or-unregister steps as the other handlers; the bundle is passed through
   * untouched so the listener can write its state into it.
   */
  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
  {
    try
    {
      Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
      if (callbacks != null)
      {
        callbacks.onActivitySaveInstanceState(activity, bundle);
        return;
      }
      if (!unregistered)
      {
        application.unregisterActivityLifecycleCallbacks(this);
        unregistered = true;
      }
    }
    catch (Exception e) { Log.e(TAG, "onActivitySaveInstanceState failed", e); }
  }
  
  @Override
  public final void onActivityStarted(Activity activity)
  {
    try
    {
      Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
      if (callbacks != null)
      {
        callbacks.onActivityStarted(activity);
        return;
      }
      if (!unregistered)
      {
        application.unregisterActivityLifecycleCallbacks(this);
        unregistered = true;
      }
    }
    catch (Exception e) { Log.e(TAG, "onActivityStarted failed", e); }
  }
  
  /**
   * An exception from the listener or from unregistering is logged under TAG and swallowed here,
   * so it never propagates back into the framework's dispatch.
   */
  @Override
  public final void onActivityStopped(Activity activity)
  {
    try
    {
      Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
      if (callbacks != null)
      {
        callbacks.onActivityStopped(activity);
        return;
      }
      if (!unregistered)
      {
        application.unregisterActivityLifecycleCallbacks(this);
        unregistered = true;
      }
    }
    catch (Exception e) { Log.e(TAG, "onActivityStopped failed", e); }
  }
}
