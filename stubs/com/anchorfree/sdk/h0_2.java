// Stand-in for the VPN SDK's network watcher, which hands configs on to the SDK.
package com.anchorfree.sdk;

public class h0_2 {
    public final f_2 b;

    public h0_2(f_2 b) {
        this.b = b;
    }
}
