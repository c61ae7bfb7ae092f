/*
 * Reports completion, or a VpnException, with no result. NONE ignores both, for callers that do
 * not need the outcome.
 */
package callback;

import errors.VpnException;

public interface CompletionCallback {
    CompletionCallback NONE = new CompletionCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException error) {
        }
    };

    void complete();

    void error(VpnException error);
}
