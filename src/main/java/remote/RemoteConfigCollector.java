/*
 * Pairs an r_2 storage with a JsonConverter; both are fixed at construction and exposed as fields.
 */
package remote;

import com.anchorfree.sdk.r_2;

import serializer.JsonConverter;

public class RemoteConfigCollector {
    public final r_2 storage;
    public final JsonConverter converter;

    public RemoteConfigCollector(r_2 storage, JsonConverter converter) {
        this.storage = storage;
        this.converter = converter;
    }
}
