/*
 * Holds the state of one SDK start: the first StartResult, the pending timeout future, a
 * cancellation source and the callback that hears about failures. InitRetryTask shares that state
 * through the lock. When it runs uncancelled, it clears both fields and posts a timeout error to
 * the handler. Cancelling tokenSource before it runs stops it from touching anything.
 */
package core;

import android.os.Handler;

import callback.CompletionCallback;
import connection.StartResult;
import errors.VpnException;
import tasks.CancellationToken;
import tasks.CancellationTokenSource;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/** Records the first start result and times the retry that follows it. */
public class SdkInitializer {
    /**
     * Guards startResult and timeoutFuture; code that reads or writes either field should hold it,
     * as InitRetryTask does.
     */
    public final Object lock = new Object();
    public final ScheduledExecutorService executor;
    public final Handler handler;
    /**
     * InitRetryTask receives a token, and cancelling a source only affects the tokens that source
     * handed out.
     */
    public final CancellationTokenSource tokenSource = new CancellationTokenSource();
    public final CompletionCallback callback;
    public StartResult startResult;
    public ScheduledFuture<?> timeoutFuture;

    public SdkInitializer(ScheduledExecutorService executor, Handler handler, CompletionCallback callback) {
        this.executor = executor;
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * Unless cancelled, drops the recorded start result so that the next start is recorded again,
     * and tells the callback on the handler that this attempt timed out.
     */
    public static class InitRetryTask implements Runnable {
        private final Handler handler;
        private final SdkInitializer init;
        private final CancellationToken token;
        private final CompletionCallback callback;
        private final int attempt;

        public InitRetryTask(Handler handler, SdkInitializer init, CancellationToken token, CompletionCallback callback, int attempt) {
            this.handler = handler;
            this.init = init;
            this.token = token;
            this.callback = callback;
            this.attempt = attempt;
        }

        @Override
        public void run() {
            // Checked once, before taking the lock. A cancel that arrives after this point stops
            // neither the reset nor the error.
            if (token.isCancellationRequested()) {
                return;
            }
            synchronized (init.lock) {
                // Both fields are cleared together, so later code sees neither a stale result nor
                // a future for a timeout that has already fired.
                init.startResult = null;
                init.timeoutFuture = null;
            }
            // Posting moves the callback onto the handler's thread rather than the executor's. The
            // message carries the attempt number, for example "Start timed out, attempt 2", and
            // has no cause.
            handler.post(() -> callback.error(new VpnException("Start timed out, attempt " + attempt, null)));
        }
    }
}
