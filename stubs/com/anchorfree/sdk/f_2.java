// Stand-in for the VPN SDK: its state task, remote link and executor; a() keeps the config.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.concurrent.Executor;

import callback.CompletionCallback;

public class f_2 {
    public final c_2.a_2<j_2> b;
    public final b_2 c;
    public final Executor e;
    public SessionConfig config;

    public f_2(c_2.a_2<j_2> b, b_2 c, Executor e) {
        this.b = b;
        this.c = c;
        this.e = e;
    }

    public void a(SessionConfig config, CompletionCallback callback) {
        this.config = config;
        callback.complete();
    }
}
