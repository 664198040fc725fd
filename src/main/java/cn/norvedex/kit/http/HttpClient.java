/*
 * Builds one shared Retrofit with 15-second connect and read timeouts, Gson parsing and RxJava
 * call adaptation, and creates API services from it.
 */
package cn.norvedex.kit.http;

import java.util.concurrent.TimeUnit;

import cn.norvedex.kit.network.ServerAddress;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit（OkHttp + Gson + RxJava）客户端，接口地址与 NetRequest 相同
 */
public class HttpClient {

    private static final String BASE_URL = "http://server.example/AppServer/interface/";

    private static Retrofit retrofit;
    private static String retrofitUrl;

    /**
     * synchronized keeps two threads from building and storing the client at the same time.
     */
    private static synchronized Retrofit getRetrofit() {
        // The base URL is resolved on every call, so a changed airport.server property leads to a
        // rebuilt Retrofit on the next create. Services made earlier keep the old Retrofit.
        String url = ServerAddress.of(BASE_URL);
        if (retrofit == null || !url.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }

    public static <S> S create(Class<S> service) {
        return getRetrofit().create(service);
    }

    public static IAirportRetrofit getGankRetrofitInstance() {
        return create(IAirportRetrofit.class);
    }
}
