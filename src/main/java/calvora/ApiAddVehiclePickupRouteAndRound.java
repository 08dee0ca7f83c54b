/*
 * Saves a vehicle's pickup route and round data by posting the vehicle id and a route string to
 * addVehiclePickupRouteAndRound.php through ApiReaderWithPost. Only these two fields are sent,
 * with no school code. It returns true when the JSON reply's api_status is OK in any case and
 * false for any other status. When the reader returns null it shows a connection toast and returns
 * false.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddVehiclePickupRouteAndRound {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiAddVehiclePickupRouteAndRound(Activity activity) {
        mActivity = activity;
    }

    public boolean addVehiclePickupRouteAndRound(String vehicle_id, String vehicle_route) throws
            JSONException {
        String URL =  MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "addVehiclePickupRouteAndRound.php";

        ApiReaderWithPost rdWithPost = new ApiReaderWithPost();
        HashMap<String, String> postDataParams = new HashMap<String, String>();

        postDataParams.put("vehicle_id", vehicle_id);
        // vehicle_route holds the whole route description as one caller-built string and is sent
        // unchanged.
        postDataParams.put("vehicle_route", vehicle_route);


        String responce = rdWithPost.hitWebservice(URL, postDataParams);

        // A null reply means the connection failed. A body that is not a JSON object, or that
        // lacks api_status, throws JSONException to the caller.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
             Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
}
