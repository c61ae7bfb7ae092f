// Stand-in for the VPN SDK's session config callback of h0_2.
package com.anchorfree.sdk;

public class h0_2$a {
    public final h0_2 this$0;

    public h0_2$a(h0_2 this$0) {
        this.this$0 = this$0;
    }
}
