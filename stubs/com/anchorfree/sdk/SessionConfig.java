// Stand-in for the VPN SDK's session config: the fields the continuations read.
package com.anchorfree.sdk;

import java.util.HashMap;
import java.util.Map;

public class SessionConfig {
    public String reason = "";
    private String transport = "";
    private String country = "";
    private Map<String, String> extras = new HashMap<>();

    public static SessionConfig empty() {
        return new SessionConfig();
    }

    public void updateReason(String reason) {
        this.reason = reason;
    }

    public String getTransport() {
        return transport;
    }

    public String getCountry() {
        return country;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
