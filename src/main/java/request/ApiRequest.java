/*
 * Result pairs one ApiRequest with the decoded response body, so a listener gets the HTTP code and
 * the text together.
 */
package request;

/** One answered call: its HTTP code. */
public class ApiRequest {
    public final int code;

    public ApiRequest(int code) {
        this.code = code;
    }

    public static class Result {
        public final ApiRequest call;
        public final String body;

        public Result(ApiRequest call, String body) {
            this.call = call;
            this.body = body;
        }
    }
}
