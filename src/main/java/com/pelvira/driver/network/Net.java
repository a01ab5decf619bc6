package com.pelvira.driver.network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared OkHttp client (used by Retrofit and OkGo) and the Retrofit service. When the system
 * property driver.server is set, every request goes to that address, keeping its path and query.
 */
public class Net {
    public static final String BASE_URL = "https://api.driver.example/jeecg-boot/";
    private static OkHttpClient client;
    private static Api service;

    /**
     * Synchronized so concurrent first calls build only one client, which Retrofit and OkGo then
     * share.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // Read on every request, so setting or clearing the property takes effect without
                // rebuilding the client.
                String server = System.getProperty("driver.server");
                if (server != null) {
                    // HttpUrl.get throws IllegalArgumentException when the property is not a valid
                    // http or https URL.
                    HttpUrl to = HttpUrl.get(server);
                    // Only scheme, host and port change. A path in the property is ignored, so
                    // /jeecg-boot/ and the query stay as built.
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return client;
    }

    public static synchronized Api getService() {
        if (service == null) {
            // Built once on the shared client, so service calls pass the redirect interceptor too.
            service = new Retrofit.Builder().baseUrl(BASE_URL).client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(Api.class);
        }
        return service;
    }
}
