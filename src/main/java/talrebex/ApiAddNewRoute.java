/*
 * Sends a new route's fields as POST parameters to addNewRoute.php on the server set in
 * MyApplication, and blocks until hitWebservice returns. The method returns true only when the
 * JSON reply's api_status equals "OK", ignoring case. A null reply is treated as a connection
 * failure and reported with a Toast posted through runOnUiThread, so the method can be called from
 * a background thread.
 */
package talrebex;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNewRoute {
    /**
     * Matched case-insensitively, so "ok" also counts as success.
     */
    String API_STATUS_OK = "OK";
    Activity mActivity;

    public ApiAddNewRoute(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public boolean addNewRoute(String route_name, String start_from, String end_to, String route_distance, String pickup_points, String school_code) throws JSONException {
        // A new reader is created on each call, and no state is kept between calls.
        ApiReaderWithPost apiReader = new ApiReaderWithPost();
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "addNewRoute.php";
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("route_name", route_name);
        params.put("start_from", start_from);
        params.put("end_to",end_to);
        params.put("route_distance",route_distance);
        params.put("pickup_points", pickup_points);
        params.put("school_code", school_code);


        // A null response is taken to mean the server could not be reached.
        String response = apiReader.hitWebservice(URL, params);

        if (response != null) {

            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when api_status is missing, and that exception passes
            // to the caller just like unparseable reply text.
            String status = jsonObject.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            }
        }
        else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Reached both for a non-OK status and for a null response, and only the null case shows a
        // Toast.
        return false;
    }
}
