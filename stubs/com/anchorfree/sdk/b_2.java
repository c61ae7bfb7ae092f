// Stand-in for the VPN SDK's remote service link; the device side is the caller's.
package com.anchorfree.sdk;

import auth.Credentials;

public class b_2 {
    public final Remote a;

    public b_2(Remote a) {
        this.a = a;
    }

    public interface Remote {
        void c(c_2.a_2<Boolean> ready);

        void d(c_2.a_2<Credentials> credentials);
    }
}
