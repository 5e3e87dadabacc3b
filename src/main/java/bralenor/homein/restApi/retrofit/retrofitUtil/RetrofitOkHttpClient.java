/*
 * Builds one OkHttpClient on first request and returns that same instance on every later call.
 */
package bralenor.homein.restApi.retrofit.retrofitUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Retrofit 인터페이스들이 공통으로 사용하는 OkHttpClient
 * 
 */
public class RetrofitOkHttpClient {
    /**
     * Static and null until the first getOkHttpClient call. After that it is never reassigned.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Every Retrofit built in RetrofitInterface takes this client, so they all share one connection
     * pool and dispatcher. Authorization is passed per call with @Header, so no interceptor adds it.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        // Because the method is synchronized, two threads racing on first use cannot each build a
        // client. Connects give up after 10 seconds, and reads and writes after 30.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
