/*
 * Keeps subscribers in a copy-on-write list, so removing one while another thread iterates never
 * throws ConcurrentModificationException.
 */
package connection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnConnectionHandler {
    public final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public void unsubscribe(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
