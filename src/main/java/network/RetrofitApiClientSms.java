package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the SMS gateway, based at the URL the caller gives, with Gson models and
 * callbacks on the main thread. SMS_GATEWAY_URL is the setting that names the gateway the SMS
 * screens use.
 */
public class RetrofitApiClientSms {

    public static String SMS_GATEWAY_URL = "http://log.aryansms.in/";

    public static Retrofit getClient(String baseUrl) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
