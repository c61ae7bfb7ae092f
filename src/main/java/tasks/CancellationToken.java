/*
 * Volatile flag set by CancellationTokenSource and read through isCancellationRequested.
 */
package tasks;

public class CancellationToken {
    volatile boolean cancelled;

    public boolean isCancellationRequested() {
        return cancelled;
    }
}
