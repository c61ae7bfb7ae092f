/*
 * Checked SDK error. cast returns a VpnException unchanged and wraps anything else, keeping that
 * error's message and using it as the cause.
 */
package errors;

public class VpnException extends Exception {
    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }

    public static VpnException cast(Throwable error) {
        return error instanceof VpnException ? (VpnException) error : new VpnException(error.getMessage(), error);
    }
}
