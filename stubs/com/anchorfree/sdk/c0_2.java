// Stand-in for the VPN SDK's remote session source and its start request.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import auth.Credentials;
import session.SessionBundle;
import tasks.Task;

public interface c0_2 {
    Task<SessionBundle> b();

    Task<j_2> c();

    final class a_2 {
        public String a;
        public String b;
        public j_2 d;
        public SessionConfig e;
        public Credentials f;
        public String g;
        public ClientInfo h;
    }
}
