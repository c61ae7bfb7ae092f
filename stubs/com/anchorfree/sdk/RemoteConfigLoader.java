// Stand-in for the VPN SDK's remote config loader: its link, carrier, store, event target, executor.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import logging.Logger;

public class RemoteConfigLoader {
    public static final Logger g = new Logger("RemoteConfigLoader");
    public final b_2 b;
    public final String c;
    public final RemoteConfigRepository d;
    public final c_2<Object> e;
    public final Executor f;

    public RemoteConfigLoader(b_2 b, String c, RemoteConfigRepository d, c_2<Object> e, Executor f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
