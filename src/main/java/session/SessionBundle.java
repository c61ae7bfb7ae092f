/*
 * Pairs a session id with an Android Bundle of extras, both fixed at construction.
 */
package session;

import android.os.Bundle;

public class SessionBundle {
    public final String sessionId;
    public final Bundle extras;

    public SessionBundle(String sessionId, Bundle extras) {
        this.sessionId = sessionId;
        this.extras = extras;
    }
}
