// Stand-in for the VPN SDK's connection states.
package com.anchorfree.vpnsdk.vpnservice;

public enum j_2 {
    IDLE, CONNECTED, ERROR
}
