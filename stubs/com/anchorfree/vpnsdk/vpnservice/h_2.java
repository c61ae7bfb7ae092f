// Stand-in for the VPN SDK's VPN runner: its transport subscription and state listener.
package com.anchorfree.vpnsdk.vpnservice;

import connection.VpnConnectionHandler;
import logging.Logger;
import state.StateListener;
import state.StateRegistry;

public class h_2 {
    public final Logger f = new Logger("VpnRunner");
    public final VpnConnectionHandler v;
    public final Object p;
    public final StateRegistry D;
    public final StateListener q;

    public h_2(VpnConnectionHandler v, Object p, StateRegistry D, StateListener q) {
        this.v = v;
        this.p = p;
        this.D = D;
        this.q = q;
    }
}
