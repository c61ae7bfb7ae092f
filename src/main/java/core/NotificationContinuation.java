/*
 * Continuation for a task whose result is the bound SdkNotificationService. On success it stores
 * the captured event in the service's ui field; on failure it passes the task's error with a fixed
 * message to controller.a.error.
 */
package core;

import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.m0_2;

import tasks.Continuation;
import tasks.Task;

/** Applies a notification UI event to the bound service once the service task finishes. */
public final class NotificationContinuation implements Continuation {
    public final m0_2 controller;
    public final m0_2.a_2 event;

    public NotificationContinuation(m0_2 controller, m0_2.a_2 event) {
        this.controller = controller;
        this.event = event;
    }

    @Override
    public final Object onContinue(Task task) {
        if (task.isFaulted()) {
            controller.a.error(task.getError(), "Notification service is not bound");
        } else {
            ((SdkNotificationService) task.getResult()).ui = event;
        }
        // Returns null in both branches, so a task chained with continueWith completes
        // successfully with null even when binding failed.
        return null;
    }
}
