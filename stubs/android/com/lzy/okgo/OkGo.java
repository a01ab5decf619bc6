// Stand-in for OkGo (com.lzy.okgo): requests on OkHttp, callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;
import com.lzy.okgo.request.Request;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient client;

    public static OkGo getInstance() { return INSTANCE; }

    /**
     * The Application is ignored here, whereas OkGo's init keeps it for later use.
     */
    public OkGo init(Application app) { return this; }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) { client = okHttpClient; return this; }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static <T> Request<T> get(String url) { return new Request<>("GET", url); }

    public static <T> Request<T> post(String url) { return new Request<>("POST", url); }

    public static <T> Request<T> put(String url) { return new Request<>("PUT", url); }

    public static <T> Request<T> delete(String url) { return new Request<>("DELETE", url); }
}
