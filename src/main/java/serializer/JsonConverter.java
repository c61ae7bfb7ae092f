/*
 * Each instance owns one Gson with default settings; i writes a value as JSON and fromJson reads
 * it back into the given type.
 */
package serializer;

import com.google.gson.Gson;

/** Reads and writes JSON through Gson. */
public class JsonConverter {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String i(Object value) {
        return gson.toJson(value);
    }
}
