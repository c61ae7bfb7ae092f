// Stand-in for the VPN SDK's key-value storage: an editor and a read.
package com.anchorfree.sdk;

public interface r_2 {
    a_2 c();

    String b(String key);

    interface a_2 {
    }
}
