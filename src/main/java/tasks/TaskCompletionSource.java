/*
 * Each setter fixes which of result, error or cancelled holds, and the other two stay null or
 * false.
 */
package tasks;

/** Settles its task once; later calls leave the first outcome in place. */
public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        task.complete(result, null, false);
    }

    public void setError(Exception error) {
        task.complete(null, error, false);
    }

    public void setCancelled() {
        task.complete(null, null, true);
    }
}
