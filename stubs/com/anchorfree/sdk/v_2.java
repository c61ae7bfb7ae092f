// Stand-in for the VPN SDK's carrier-scoped keys over its storage.
package com.anchorfree.sdk;

public class v_2 {
    public final r_2 a;

    public v_2(r_2 a) {
        this.a = a;
    }

    public String a(String carrier, String key) {
        return carrier + ":" + key;
    }
}
