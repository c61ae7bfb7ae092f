/*
 * Receives either a typed result or a VpnException when an operation ends.
 */
package callback;

import errors.VpnException;

public interface Callback<T> {
    void success(T result);

    void failure(VpnException error);
}
