// Stand-in for the VPN SDK's tracker delegate holder.
package com.anchorfree.sdk;

import android.content.Context;

import logging.Logger;
import service.Tracker;

public class e0_2 {
    public static final Logger h = new Logger("TrackerDelegate");
    public final Context b;
    public Tracker.Delegate g;

    public e0_2(Context b) {
        this.b = b;
    }
}
