/*
 * Bundles the storage, observer, client info, URL provider and HTTP client that the token and
 * remote config steps use. It also adapts an HTTP answer to a task. TaskCallback is a
 * ResponseListener, so ApiClient.request can drive it, and it settles its TaskCompletionSource
 * either with a RemoteConfig built from the body and HTTP code or with the ApiException.
 */
package app.continuation;

import com.anchorfree.partner.api.ClientInfo;

import config.RemoteConfig;
import failure.ApiException;
import listener.ResponseListener;
import request.ApiClient;
import request.ApiRequest;
import tasks.TaskCompletionSource;

/** What the token and remote config steps need: storage, observer, client info and HTTP client. */
public class RemoteConfigApi {
    public final TokenStorage tokenStorage;
    public final Object tokenObserver;
    public final ClientInfo clientInfo;
    public final Object urlProvider;
    public final ApiClient client;

    public RemoteConfigApi(TokenStorage tokenStorage, Object tokenObserver, ClientInfo clientInfo, Object urlProvider, ApiClient client) {
        this.tokenStorage = tokenStorage;
        this.tokenObserver = tokenObserver;
        this.clientInfo = clientInfo;
        this.urlProvider = urlProvider;
        this.client = client;
    }

    /** Settles its source with the answer as a RemoteConfig, or with the error. */
    public static class TaskCallback<T> implements ResponseListener {
        private final TaskCompletionSource<T> source;

        public TaskCallback(Object urlProvider, String url, TaskCompletionSource<T> source, Object unused) {
            this.source = source;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(ApiRequest call, String body) {
            // The HTTP code is kept, not checked, so an error status such as 500 still arrives as
            // a result carrying code 500. The unchecked cast means T must be RemoteConfig or a
            // supertype, or the caller's read fails with ClassCastException.
            source.setResult((T) new RemoteConfig(body, call.code));
        }

        @Override
        public void onFailure(ApiException error) {
            // Only the first settle sticks, because TaskCompletionSource ignores later outcomes.
            source.setError(error);
        }
    }
}
