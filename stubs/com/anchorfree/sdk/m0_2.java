// Stand-in for the VPN SDK's notification controller: its logger and service binder.
package com.anchorfree.sdk;

import android.content.Context;

import core.NotificationServiceBinder;
import logging.Logger;

public class m0_2 {
    public final Logger a = new Logger("NotificationController");
    public final NotificationServiceBinder e;

    public m0_2(Context context) {
        e = new NotificationServiceBinder(context);
    }

    public static class a_2 {
    }
}
