/*
 * Maps carrier ids to entry collections; a lookup never returns null for an absent carrier.
 */
package core;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Entries registered per carrier; an unknown carrier has none. */
public class CarrierRegistry {
    public final Map<String, Collection<Object>> store = new HashMap<String, Collection<Object>>() {
        @Override
        public Collection<Object> get(Object carrierId) {
            // Absent ids get the shared immutable empty list, so adding to it throws; put a new
            // collection first. Only get is overridden, so containsKey still reports false for
            // them.
            return getOrDefault(carrierId, Collections.emptyList());
        }
    };
}
