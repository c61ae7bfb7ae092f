// Stand-in for the VPN SDK's session manager: its session source and executor.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import tasks.Task;

public class l0_2 {
    public static final Executor j = Task.EXECUTOR;
    public final c0_2 f;

    public l0_2(c0_2 f) {
        this.f = f;
    }
}
