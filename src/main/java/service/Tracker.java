/*
 * Declares an empty nested Delegate interface and no methods of its own.
 */
package service;

public interface Tracker {
    interface Delegate {
    }
}
