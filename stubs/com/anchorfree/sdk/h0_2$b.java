// Stand-in for the VPN SDK's session start callback of h0_2.
package com.anchorfree.sdk;

public class h0_2$b {
}
