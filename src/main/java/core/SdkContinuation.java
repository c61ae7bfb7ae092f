/*
 * Packs three continuations into one class. Each constructor fixes kind and stores the one
 * argument its step needs, and onContinue casts arg back to the type that constructor took, so
 * kind and arg must always come from the same constructor.
 */
package core;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import app.continuation.ConnectTaskContinuation;
import callback.CompletionCallback;
import tasks.Continuation;
import tasks.Task;

/**
 * Runs one of three SDK steps, chosen by the constructor through kind: a state check, the
 * completion callback, or the config reload.
 */
public final class SdkContinuation implements Continuation {
    public final int kind;
    public final Object arg;

    @Override
    public final Object onContinue(Task task) {
        switch (kind) {
            case 0:
                // The state task passes only when its state is one of the allowed ones.
                Object state = task.getResult();
                for (j_2 allowed : (j_2[]) arg) {
                    // Compared by identity, so only the very instances in the array pass; an empty
                    // array rejects every state.
                    if (allowed == state) {
                        return Task.forResult(state);
                    }
                }
                // The message ends with the state's string form, or with null when the task
                // produced no result.
                return Task.forError(new IllegalStateException("Wrong state " + state));
            case 1:
                // Builds a fresh ConnectTaskContinuation from the stored callback on each call and
                // hands it the same task.
                return new ConnectTaskContinuation((CompletionCallback) arg).onContinue(task);
            // Any kind besides 0 and 1 lands here; only the loader constructor sets kind 2.
            default:
                // Once the SDK is ready the stored config is read again.
                return Task.forResult(((RemoteConfigLoader) arg).d.b());
        }
    }

    public SdkContinuation(j_2[] states) {
        this.kind = 0;
        this.arg = states;
    }

    public SdkContinuation(CompletionCallback callback) {
        this.kind = 1;
        this.arg = callback;
    }

    public SdkContinuation(RemoteConfigLoader loader) {
        this.kind = 2;
        this.arg = loader;
    }
}
