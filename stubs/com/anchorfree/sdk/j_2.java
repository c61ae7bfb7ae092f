// Stand-in for the VPN SDK's access token observer.
package com.anchorfree.sdk;

public interface j_2 {
    void d();
}
