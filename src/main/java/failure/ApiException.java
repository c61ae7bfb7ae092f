/*
 * Checked wrapper whose message is the wrapped cause's string form.
 */
package failure;

public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause);
    }
}
