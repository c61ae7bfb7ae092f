/*
 * Owns one token for its whole life; cancel sets that token's flag, and nothing clears it.
 */
package tasks;

public class CancellationTokenSource {
    private final CancellationToken token = new CancellationToken();

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        token.cancelled = true;
    }
}
