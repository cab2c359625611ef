package ir.gardavex.favorite.Retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance from which every ApiService is created. The server address is read
 * from the system property BASE_URL_PROPERTY on every call, so a changed setting takes effect on the
 * next call.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "favorite.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public static Retrofit getClient() {
        // Callbacks are posted to the main looper, because MainActivity changes views inside them.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
