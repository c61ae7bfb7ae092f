/*
 * Receives either a response body together with its request, or an ApiException.
 */
package listener;

import failure.ApiException;
import request.ApiRequest;

public interface ResponseListener {
    void onSuccess(ApiRequest call, String body);

    void onFailure(ApiException error);
}
