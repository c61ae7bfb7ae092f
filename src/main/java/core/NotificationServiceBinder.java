/*
 * Keeps the context used for binding, plus the completion source and ServiceConnection for
 * SdkNotificationService. When Android reports the connection, Connection unwraps the LocalBinder
 * and settles serviceSource, so anything chained on serviceSource.task then runs with the service
 * in hand.
 */
package core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.anchorfree.sdk.SdkNotificationService;

import logging.Logger;
import tasks.TaskCompletionSource;

/** Holds the binding to SdkNotificationService; its task settles with the bound service. */
public class NotificationServiceBinder {
    public static final Logger LOGGER = new Logger("NotificationServiceBinder");

    public final Context context;
    /**
     * Must be assigned before the service connects, since onServiceConnected dereferences it
     * without a check.
     */
    public TaskCompletionSource<SdkNotificationService> serviceSource;
    public Connection connection;

    public NotificationServiceBinder(Context context) {
        this.context = context;
    }

    public class Connection implements ServiceConnection {
        public Connection(Object unused) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A later reconnect leaves the task holding the first service, because a source
            // settles only once. The cast expects the binder handed back by the service running in
            // this process.
            serviceSource.setResult(((SdkNotificationService.LocalBinder) binder).service());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
