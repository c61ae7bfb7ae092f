/*
 * Returns a new JsonConverter on every call, each with its own Gson.
 */
package sdkjson;

import serializer.JsonConverter;

public final class JsonFactory {
    public static JsonConverter create() {
        return new JsonConverter();
    }
}
