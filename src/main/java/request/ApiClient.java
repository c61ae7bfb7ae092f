/*
 * request returns at once. The executor does the blocking GET and settles a private
 * TaskCompletionSource, and a ResultTaskContinuation chained on that task passes the outcome to
 * the listener.
 */
package request;

import android.net.Uri;

import app.continuation.ResultTaskContinuation;
import listener.ResponseListener;
import tasks.Task;
import tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;

/** Makes HTTP GET calls on its executor and hands each answer or error to the listener. */
public class ApiClient {
    private final Executor executor;

    public ApiClient(Executor executor) {
        this.executor = executor;
    }

    public void request(String baseUrl, String path, Map<String, String> params, ResponseListener listener) {
        TaskCompletionSource<ApiRequest.Result> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                // baseUrl and path are joined with no separator added, so "api/v1" plus "/config"
                // gives "api/v1/config".
                source.setResult(get(baseUrl + path, params));
            } catch (Exception e) {
                // Any failure, such as a malformed URL or an I/O error, becomes the task's error
                // instead of escaping the executor thread.
                source.setError(e);
            }
        });
        // Task.EXECUTOR runs inline, so the listener is called on the executor thread that settled
        // the task, or on this thread if the task had already settled.
        source.task.continueWith(new ResultTaskContinuation(listener), Task.EXECUTOR, null);
    }

    private static ApiRequest.Result get(String url, Map<String, String> params) throws Exception {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Each entry is encoded and appended as a query parameter. A null params map throws inside
        // the executor and so surfaces as an error.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        String fullUrl = builder.build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
        try {
            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, so a 404 still yields a Result
            // carrying its body; only failures to connect or read become errors.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getErrorStream can return null when there is no body, which leaves the body empty.
            if (in != null) {
                in.transferTo(body);
                in.close();
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return new ApiRequest.Result(new ApiRequest(code), body.toString("UTF-8"));
        } finally {
            // disconnect runs even when reading throws, so the connection is released before the
            // exception reaches the catch in request.
            connection.disconnect();
        }
    }
}
