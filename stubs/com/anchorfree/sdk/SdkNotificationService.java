// Stand-in for the VPN SDK's notification service: it keeps the last UI event it was given.
package com.anchorfree.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class SdkNotificationService extends Service {
    public m0_2.a_2 ui;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public SdkNotificationService service() {
            return SdkNotificationService.this;
        }
    }
}
