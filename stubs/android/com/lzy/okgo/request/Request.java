// Stand-in for OkGo's request builders (com.lzy.okgo.request): builds and enqueues an OkHttp call.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Request<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String method;
    private final String url;
    private Object tag;
    private final List<String[]> headers = new ArrayList<>();
    private final List<String[]> params = new ArrayList<>();
    private RequestBody body;

    public Request(String method, String url) { this.method = method; this.url = url; }

    public Request<T> tag(Object tag) { this.tag = tag; return this; }

    public Request<T> headers(String key, String value) { headers.add(new String[]{key, value}); return this; }

    public Request<T> params(String key, String value) { if (value != null) params.add(new String[]{key, value}); return this; }

    public Request<T> params(String key, int value) { return params(key, String.valueOf(value)); }

    public Request<T> upJson(String json) {
        body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return this;
    }

    public Request<T> upRequestBody(RequestBody requestBody) { body = requestBody; return this; }

    public void execute(StringCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) { deliver(callback, false, "Invalid URL: " + url); return; }
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().tag(tag);
        if ("GET".equals(method)) {
            HttpUrl.Builder ub = parsed.newBuilder();
            for (String[] p : params) ub.addQueryParameter(p[0], p[1]);
            b.url(ub.build()).get();
        } else {
            RequestBody rb = body;
            if (rb == null) {
                FormBody.Builder fb = new FormBody.Builder();
                for (String[] p : params) fb.add(p[0], p[1]);
                rb = fb.build();
            }
            b.url(parsed).method(method, rb);
        }
        for (String[] h : headers) b.addHeader(h[0], h[1]);
        OkGo.getInstance().getOkHttpClient().newCall(b.build()).enqueue(new okhttp3.Callback() {
            @Override public void onFailure(Call call, IOException e) { deliver(callback, false, e.getMessage()); }

            @Override public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    String s = r.body() != null ? r.body().string() : "";
                    deliver(callback, r.isSuccessful(), s);
                } catch (IOException e) {
                    deliver(callback, false, e.getMessage());
                }
            }
        });
    }

    /**
     * Only onSuccess or onError is called here, whereas OkGo's callbacks also receive onStart and
     * onFinish around them.
     */
    private static void deliver(StringCallback callback, boolean ok, String text) {
        MAIN.post(() -> {
            if (ok) callback.onSuccess(new Response<>(text)); else callback.onError(new Response<>(text));
        });
    }
}
