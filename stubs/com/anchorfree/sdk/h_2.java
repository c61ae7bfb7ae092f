// Stand-in for the VPN SDK's transport side: its task, carrier registry and executor.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import core.CarrierRegistry;

public class h_2 {
    public final c_2.a_2<?> g;
    public final CarrierRegistry h = new CarrierRegistry();
    public final Executor i;

    public h_2(c_2.a_2<?> g, Executor i) {
        this.g = g;
        this.i = i;
    }
}
