/*
 * Immutable record of one probe's country, transport, credentials, carrier id and extra key-value
 * data. The extra map is stored as passed, so later changes by the caller show through.
 */
package core;

import java.util.Map;

public class ProbeResult {
    public final String country;
    public final String transport;
    public final String credentials;
    public final String carrierId;
    public final Map<String, String> extra;

    public ProbeResult(String country, String transport, String credentials, String carrierId, Map<String, String> extra) {
        this.country = country;
        this.transport = transport;
        this.credentials = credentials;
        this.carrierId = carrierId;
        this.extra = extra;
    }
}
