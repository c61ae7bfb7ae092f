package request;

/** One answered call: its URL and HTTP code. */
public class ApiRequest {
    public final String url;
    public final int code;

    public ApiRequest(String url, int code) {
        this.url = url;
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
