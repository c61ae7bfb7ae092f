/*
 * Keeps StateListener instances in a copy-on-write list that can be iterated while other threads
 * change it.
 */
package state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StateRegistry {
    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();
}
