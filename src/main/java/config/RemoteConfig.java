/*
 * Carries a response body together with its HTTP status code, both fixed at construction.
 */
package config;

public class RemoteConfig {
    public final String body;
    public final int code;

    public RemoteConfig(String body, int code) {
        this.body = body;
        this.code = code;
    }
}
