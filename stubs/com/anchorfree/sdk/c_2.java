// Stand-in for the VPN SDK's callback; a_2 settles the task that c() gives.
package com.anchorfree.sdk;

import tasks.Task;
import tasks.TaskCompletionSource;

public interface c_2<T> {
    void a(T value);

    final class a_2<T> implements c_2<T> {
        private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

        @Override
        public void a(T value) {
            source.setResult(value);
        }

        public void b(Exception error) {
            source.setError(error);
        }

        public Task<T> c() {
            return source.task;
        }
    }
}
