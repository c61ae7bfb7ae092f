// Stand-in for the VPN SDK's VPN service; the VPN device itself is not rebuilt.
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AFVpnService extends Service {
    public j_2 state = j_2.IDLE;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public j_2 r() {
        return state;
    }
}
