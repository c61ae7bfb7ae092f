// Stand-in for the VPN SDK's token storage: its key-value storage and key suffix.
package com.anchorfree.sdk;

import app.continuation.TokenStorage;

public class a_2 implements TokenStorage {
    public final r_2 a;
    public final String b;

    public a_2(r_2 a, String b) {
        this.a = a;
        this.b = b;
    }
}
