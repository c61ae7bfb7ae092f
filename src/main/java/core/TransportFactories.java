/*
 * Exposes a SessionConfig and a ClientInfo through getters; the class never assigns either field.
 */
package core;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

public class TransportFactories {
    private SessionConfig sessionConfig;
    private ClientInfo clientInfo;

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }
}
