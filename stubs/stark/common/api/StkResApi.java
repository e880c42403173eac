// Stand-in for the maker's stark framework (not served): the resource API client.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.bean.StkResBean;

/**
 * Loads tag resource lists page by page over HTTP. Hosts ending in ".example" are sent to the
 * base URL in the system property {@code stk.res.server} (the local resource server).
 */
public class StkResApi {
    public static final String SERVER_PROPERTY = "stk.res.server";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The JSON answer of the resource API. */
    private static class Answer {
        int code;
        String message;
        List<StkResBean> data;
    }

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * GETs url with params as query; the result (a List of StkResBean) reaches cb on the main
     * thread. The owner is not used.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          ResultCallback cb) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            post(cb, false, "Bad url: " + url, null);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        if (base != null && httpUrl.host().endsWith(".example")) {
            builder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(builder.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(cb, false, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        post(cb, false, "HTTP " + r.code(), null);
                        return;
                    }
                    Answer answer = new Gson().fromJson(r.body().string(), Answer.class);
                    if (answer == null || answer.code != 0) {
                        post(cb, false, answer == null ? "Empty answer" : answer.message, null);
                    } else {
                        post(cb, true, answer.message, answer.data);
                    }
                } catch (Exception e) {
                    post(cb, false, e.getMessage(), null);
                }
            }
        });
    }

    private static void post(ResultCallback cb, boolean success, String msg, Object data) {
        MAIN.post(() -> cb.onResult(success, msg, data));
    }
}
