/*
 * Holds one mutable PingResult reference, which is null until assigned.
 */
package core;

public class PingTracker {
    public PingResult result;

    public static class PingResult {
    }
}
