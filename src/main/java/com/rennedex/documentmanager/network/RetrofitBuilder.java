package com.rennedex.documentmanager.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
    Construit le service Retrofit de l'API (Gson) qui envoie le jeton du login
 */

public class RetrofitBuilder {

    /** The API address: the setting api.url (a Java system property) when set, else AppURL.baseUrlApi. */
    static HttpUrl baseUrl() {
        return HttpUrl.get(System.getProperty("api.url", AppURL.baseUrlApi) + "/");
    }

    public static <T> T createServiceWithAuth(Class<T> service, final TokenManager tokenManager) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The address is read on each call, so a changed api.url is followed by the service
                // that QueryData builds once.
                HttpUrl base = baseUrl();
                Request.Builder builder = chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build());
                String token = tokenManager.getAccessToken();
                if (token != null) {
                    builder.header("Authorization", "Bearer " + token);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                // Callbacks run on the main thread, as the screens that enqueue the calls expect.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
