/*
 * Task.continueWith turns anything onContinue throws into the next task's error, so both branches
 * signal failure by throwing. The constructors fix kind and arg; onContinue casts arg back to a
 * Task for kind 0 and to a SessionConfig for kind 1.
 */
package core;

import com.anchorfree.sdk.SessionConfig;

import auth.Credentials;
import callback.CompletionCallback;
import session.SessionInfo;
import tasks.Continuation;
import tasks.Task;
import util.Preconditions;

/**
 * Runs one of two session steps, chosen by the constructor through kind. Kind 0 hands on the
 * captured task's outcome once the transport's task has finished; kind 1 starts the session on the
 * SDK once the credentials are loaded.
 */
public final class SessionContinuation implements Continuation {
    public final int kind;
    public final Object sdk;
    public final Object arg;

    @Override
    public final Object onContinue(Task task) throws Exception {
        switch (kind) {
            case 0:
                Task captured = (Task) arg;
                // The transport task's error wins: if both tasks failed, only its error is passed
                // on.
                if (task.isFaulted()) {
                    throw task.getError();
                }
                if (captured.isFaulted()) {
                    throw captured.getError();
                }
                // A cancelled captured task gives null here rather than an error, because
                // cancellation sets no error.
                return captured.getResult();
            default:
                Credentials credentials = (Credentials) task.getResult();
                // Null credentials throw NullPointerException before the SDK call, so the session
                // is never started without them.
                Preconditions.checkNotNull(credentials);
                ((com.anchorfree.sdk.f_2) sdk).a((SessionConfig) arg, CompletionCallback.NONE);
                // Returns an already completed task, so continueWithTask can settle its next task
                // right away.
                return Task.forResult(new SessionInfo((SessionConfig) arg, credentials));
        }
    }

    public SessionContinuation(com.anchorfree.sdk.h_2 sdk, Task task) {
        this.kind = 0;
        this.sdk = sdk;
        this.arg = task;
    }

    public SessionContinuation(com.anchorfree.sdk.f_2 sdk, SessionConfig config) {
        this.kind = 1;
        this.sdk = sdk;
        this.arg = config;
    }
}
