package network;

import android.os.Handler;
import android.os.Looper;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the endpoints of MyInterface, based at SERVER_NAME + TARGET_DIR, with Gson
 * models. Callbacks run on the main thread, as the screens update their views in them.
 */
public class RetrofitApiClient {

    public static Retrofit getClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(MyApplication.SERVER_NAME + MyApplication.TARGET_DIR)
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
