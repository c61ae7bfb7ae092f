/*
 * Wraps a continuation that returns a Task, so it fits continueWithTask.
 */
package tasks;

/** Runs its continuation only on success; a faulted or cancelled task is handed on as it is. */
public class OnSuccessContinuation<T, R> implements Continuation<T, Task<R>> {
    private final Continuation<T, Task<R>> continuation;

    public OnSuccessContinuation(Task<T> task, CancellationToken token, Continuation<T, Task<R>> continuation) {
        this.continuation = continuation;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<R> onContinue(Task<T> task) throws Exception {
        if (task.isFaulted() || task.isCancelled()) {
            // The same task object is returned, so the outer chain sees its error or cancellation
            // unchanged. The cast holds because generics are erased and such a task has no result.
            return (Task<R>) task;
        }
        return continuation.onContinue(task);
    }
}
