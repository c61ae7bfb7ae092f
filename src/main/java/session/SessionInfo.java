/*
 * Pairs the SessionConfig a session started with and the Credentials loaded for it;
 * SessionContinuation builds one after starting the session.
 */
package session;

import com.anchorfree.sdk.SessionConfig;

import auth.Credentials;

public class SessionInfo {
    public final SessionConfig config;
    public final Credentials credentials;

    public SessionInfo(SessionConfig config, Credentials credentials) {
        this.config = config;
        this.credentials = credentials;
    }
}
