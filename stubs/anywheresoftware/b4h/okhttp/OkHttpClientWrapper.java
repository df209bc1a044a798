// Stand-in for B4A's OkHttp wrapper, handing on to OkHttp. Each request's address is resolved as a
// relative reference against the base address in the system property "http.base"; with no base
// the request fails as a lost connection does. Events come back on the main thread:
// "<event>_ResponseSuccess" (response, task id), "<event>_ResponseError" (response or null, reason,
// status code, task id) and, from GetAsynchronously, "<event>_StreamFinish" (success, task id).
package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientWrapper {
    private static final OkHttpClient client = new OkHttpClient();
    private String event;

    public static class OkHttpRequest {
        private String url;

        public void InitializeGet(String url) {
            this.url = url;
        }
    }

    public static class OkHttpResponse {
        private final Response response;

        OkHttpResponse(Response response) {
            this.response = response;
        }

        public void GetAsynchronously(BA ba, String eventName, OutputStream output, boolean closeOutput, int taskId) {
            new Thread(() -> {
                boolean success = true;
                try {
                    response.body().byteStream().transferTo(output);
                    if (closeOutput)
                        output.close();
                } catch (IOException e) {
                    success = false;
                } finally {
                    response.close();
                }
                ba.raiseEventFromDifferentThread(this, null, 0, eventName.toLowerCase(BA.cul) + "_streamfinish", false, new Object[] {success, taskId});
            }).start();
        }
    }

    public void Initialize(String eventName) {
        event = eventName.toLowerCase(BA.cul);
    }

    public void Execute(BA ba, OkHttpRequest request, int taskId) {
        String base = System.getProperty("http.base");
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        // B4A's wrapper requests the address as given; this stub resolves it against "http.base"
        // instead.
        HttpUrl url = baseUrl == null ? null : baseUrl.resolve(request.url);
        if (url == null) {
            error(ba, null, "No connection: no base address for " + request.url, -1, taskId);
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                error(ba, null, e.toString(), -1, taskId);
            }

            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    ba.raiseEventFromDifferentThread(null, null, 0, event + "_responsesuccess", false, new Object[] {new OkHttpResponse(response), taskId});
                } else {
                    String reason = response.body().string();
                    error(ba, new OkHttpResponse(response), reason, response.code(), taskId);
                }
            }
        });
    }

    private void error(BA ba, OkHttpResponse response, String reason, int statusCode, int taskId) {
        ba.raiseEventFromDifferentThread(null, null, 0, event + "_responseerror", false, new Object[] {response, reason, statusCode, taskId});
    }
}
