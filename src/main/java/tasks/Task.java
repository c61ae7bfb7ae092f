/*
 * TaskCompletionSource settles a Task through the package-private complete. continueWith and
 * continueWithTask each create a new source whose task is settled from this one, which is how
 * chains are formed.
 */
package tasks;

import app.continuation.ResultTaskContinuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result, an error or a cancellation that arrives once; continuations run on their executor
 * when it does, or at once when it already has.
 */
public class Task<T> {
    /**
     * Runs each job on the calling thread. Continuations chained with it therefore run on
     * whichever thread settles the task, or at once on the registering thread if the task has
     * already settled.
     */
    public static final Executor EXECUTOR = Runnable::run;

    /**
     * Holds continuations registered before completion; complete empties it when it runs them, and
     * nothing is added afterward.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private boolean completed;
    private boolean cancelled;
    private T result;
    private Exception error;

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.task;
    }

    public static <T> Task<T> forError(Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setError(error);
        return source.task;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    /**
     * Faulted means a non-null error, so setError(null) leaves a task that reads as a success with
     * a null result.
     */
    public synchronized boolean isFaulted() {
        return error != null;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation, Executor executor, CancellationToken token) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(() -> executor.execute(() -> {
            // The token is checked when the job runs, not when continueWith is called. A cancel
            // made any time before then cancels next instead of running the continuation.
            if (token != null && token.isCancellationRequested()) {
                next.setCancelled();
                return;
            }
            try {
                // Whatever the continuation returns, even another Task, becomes next's result, and
                // a throw becomes next's error.
                next.setResult(continuation.onContinue(this));
            } catch (Exception e) {
                next.setError(e);
            }
        }));
        return next.task;
    }

    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation, Executor executor, CancellationToken token) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        // Runs in two stages: first the continuation's own task, whose result is itself a Task,
        // and then that inner task, which settles next when it finishes.
        continueWith(continuation, executor, token).continueWith(task -> {
            // A failed or cancelled first stage, or a continuation that returned null, is handed
            // to ResultTaskContinuation over next at once instead of waiting on an inner task.
            if (task.isFaulted() || task.isCancelled() || task.getResult() == null) {
                return new ResultTaskContinuation(next).onContinue(task);
            }
            return task.getResult().continueWith(new ResultTaskContinuation(next), EXECUTOR, null);
        }, EXECUTOR, null);
        return next.task;
    }

    boolean complete(T result, Exception error, boolean cancelled) {
        List<Runnable> continuations;
        // Settling the task and taking the pending list happen under one lock. A whenDone racing
        // with this call therefore either lands in the list or sees completed and runs its job
        // itself, never both and never neither.
        synchronized (this) {
            if (completed) {
                // Only the first settle counts; later ones return false and change nothing.
                return false;
            }
            completed = true;
            this.result = result;
            this.error = error;
            this.cancelled = cancelled;
            continuations = new ArrayList<>(pending);
            pending.clear();
        }
        // Continuations run after the lock is released, so a slow one does not block other threads
        // calling getResult or continueWith on this task.
        for (Runnable continuation : continuations) {
            continuation.run();
        }
        return true;
    }

    private void whenDone(Runnable runnable) {
        synchronized (this) {
            if (!completed) {
                pending.add(runnable);
                return;
            }
        }
        // The task has already settled, so the job runs now on the caller's thread, outside the
        // lock.
        runnable.run();
    }
}
