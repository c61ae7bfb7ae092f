// Stand-in for the VPN SDK's remote config store of one carrier.
package com.anchorfree.sdk;

import config.RemoteConfig;
import logging.Logger;
import serializer.JsonConverter;

public class RemoteConfigRepository {
    public static final Logger e = new Logger("RemoteConfigRepository");
    public final JsonConverter a;
    public final String b;
    public final v_2 c;

    public RemoteConfigRepository(r_2 storage, JsonConverter a, String b) {
        this.a = a;
        this.b = b;
        this.c = new v_2(storage);
    }

    public RemoteConfig b() {
        String json = c.a.b(c.a(b, "pref:config:remote"));
        return json == null ? null : a.fromJson(json, RemoteConfig.class);
    }
}
