/*
 * Fetches every route together with its vehicle data and returns each route record as a map of
 * JSON field name to string. getAllRouteVehicle requests a fixed URL with no parameters, logs the
 * reply, and on an OK status copies every field of each element of the data array into a HashMap,
 * logging each key. A non-OK status toasts the server's api_remark, and a null reply toasts the
 * connection-error resource; both return an empty list. The KEY_ constants name the fields for
 * callers.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAllRouteVehicle {

    /**
     * Success marker for api_status, matched ignoring case.
     */
    String API_STATUS_OK = "OK";

    Activity mActivity;

    public ApiGetAllRouteVehicle(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Lookups use the string values: KEY_active_pickup_point_id reads "pickup_point_id", and
     * KEY_pickup_pont_name reads "pickup_pont_name" as spelled. Keys such as students, vehicles
     * and active_pickups, if they hold arrays, come back as JSON text to be parsed again.
     */
    public static String KEY_class="class",
            KEY_vehicle_type="vehicle_type",
            KEY_pickup_index="pickup_index",
            KEY_route_name="route_name",
            KEY_father_name="father_name",
            KEY_student_img_path="student_img_path",
            KEY_students="students",
            KEY_start_from="start_from",
            KEY_vehicle_number="vehicle_number",
            KEY_distance_from_school="distance_from_school",
            KEY_end_to="end_to",
            KEY_pickup_round_id="pickup_round_id",
            KEY_student_enrollment_no="student_enrollment_no",
            KEY_gender="gender",
            KEY_pickup_time="pickup_time",
            KEY_geolocation="geolocation",
            KEY_route_distance="route_distance",
            KEY_active_pickup_point_id="pickup_point_id",
            KEY_vehicles="vehicles",
            KEY_pickup_pont_name="pickup_pont_name",
            KEY_start_pickup="start_pickup",
            KEY_active_pickups="active_pickups",
            KEY_vehicle_id="vehicle_id",
            KEY_vehicle_name="vehicle_name",
            KEY_stu_name="stu_name",
            KEY_route_id="route_id";

    /**
     * Takes no school or session, so every call sends the same request. JSONException propagates
     * on malformed JSON or on a missing api_status, or a missing data array on success.
     */
    public ArrayList<HashMap<String, String>> getAllRouteVehicle() throws JSONException {

        // The URL ends at "?", with no query values, so nothing needs Uri.encode here.
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllRouteVehicle.php?";

        String result = new ApiReader().getjsonFromUrl(url);
        // A null reply is logged as "null" through String.valueOf.
        Log.d("responce>>>>>", String.valueOf(result));
        final ArrayList<HashMap<String, String>> holder = new ArrayList<HashMap<String, String>>();

        if (result != null) {
            JSONObject reply_object = new JSONObject(result);
            String api_status = reply_object.getString("api_status");
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                // Routes are read from "data" in server order; an OK reply without it throws.
                JSONArray data_array = reply_object.getJSONArray("data");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject cc = data_array.getJSONObject(i);

                    HashMap<String, String> map = new HashMap<String, String>();

                    // Flat fields such as route_distance 12.5 are stored as "12.5"; nested values
                    // keep their JSON text.
                    Iterator<String> iterator = cc.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        Object val = null;

                        try {
                            val = cc.get(key);
                        } catch (JSONException e) {
                        }
                        map.put(key, val.toString());
                        genetrateKeys(key);
                    }
                    holder.add(map);

                }
            } else {
                // Marked final for capture by the Runnable; getString throws if api_remark is
                // missing.
                final String api_remark = reply_object.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark,
                                Toast.LENGTH_SHORT).show();
                    }
                });


            }

        }else{
            // The R.string.server_conn_error lookup runs inside the Runnable, on the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg = mActivity.getResources()
                            .getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, msg,
                            Toast.LENGTH_SHORT).show();
                }
            });

        }


        return holder;

    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {

        // For the key "route_id" this logs public static String KEY_route_id="route_id"; as one
        // line.
        Log.i(">>>>>Key", "public static String KEY_" + key + "=" + "\"" + key + "\";");
    }

}
