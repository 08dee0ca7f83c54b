package webservice;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared part of the update calls of this package: reads the URL and reports whether the
 * server answered with api_status OK; with no answer it shows the connection error.
 */
abstract class ApiStatusUpdate {
    String API_STATUS = "OK";
    Activity mActivity;

    ApiStatusUpdate(Activity activity) {
        mActivity = activity;
    }

    boolean isStatusOk(String URL) throws JSONException {
        Log.d("URL>>>>>>>", URL);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(URL);

        if (responce != null) {
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            return api_status.equalsIgnoreCase(API_STATUS);
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String serverConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, serverConnError, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }
}
