/*
 * Requests the details of one transport route and returns them as a list of string maps, one per
 * element of the reply's data array. Unlike the GET lookups, getRouteDetails sends route_id in a
 * parameter map to ApiReaderWithPost.hitWebservice, then checks api_status and copies every field
 * of each row into a map. A non-OK reply shows api_remark in a toast, no reply shows a fixed retry
 * message, and both toasts are posted to the UI thread through the stored Activity. The KEY_
 * constants name fields that callers read out of those maps.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReaderWithPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetRouteDetails {

    /**
     * Each constant's value is the raw JSON field name used as the map key, so
     * row.get(KEY_route_name) reads the route's name.
     */
    public static String KEY_pickup_time       = "pickup_time";
    public static String KEY_geolocation       = "geolocation";
    public static String KEY_start_from        = "start_from";
    public static String KEY_end_to            = "end_to";
    public static String KEY_distance_from_school            = "distance_from_school";
    public static String KEY_route_distance    = "route_distance";
    public static String KEY_route_name        = "route_name";
    public static String KEY_route_id          = "route_id";

    public static String KEY_vehicle_id        = "vehicle_id";
    public static String KEY_vehicle_name      = "vehicle_name";
    public static String KEY_vehicle_number    = "vehicle_number";
    public static String KEY_vehicle_type      = "vehicle_type";
    public static String KEY_vehicle_image_url = "vehicle_image_url";

    public static String KEY_pickup_point_id   = "pickup_point_id";
    public static String KEY_pickup_pont_name  = "pickup_pont_name";

    public static String KEY_student_img_path  = "student_img_path";
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_stu_name          = "stu_name";
    public static String KEY_student_roll_no   = "student_roll_no";
    public static String KEY_class_name        = "class_name";
    public static String KEY_section_name 	   = "section_name";

    /**
     * These name collections inside a row; because every value passes through toString, a nested
     * array or object sent under such a key arrives in the map as JSON text and must be parsed
     * again to walk its entries.
     */
    public static String KEY_pickup_points        = "pickup_points";
    /**
     * The value is "vehicle_on_pickup_point", not the constant's own name, so the map key differs
     * from what the identifier suggests.
     */
    public static String KEY_vehicles_on_pickup   = "vehicle_on_pickup_point";
    public static String KEY_pickup_round_id      = "pickup_round_id";

    public static String KEY_vehicles_on_route    = "vehicles_on_route";
    public static String KEY_transport_info       = "transport_info";
    public static String KEY_students             = "students";

    Activity mActivity;

    /**
     * Compared with equalsIgnoreCase against api_status, so case does not matter.
     */
    String API_STATUS_OK = "OK";

    public static String KEY_section_id = "section_id";
    public static String KEY_board_id = "board_id";
    public static String KEY_board_name = "board_name";
    public static String KEY_class = "class";
    public static String KEY_class_id = "class_id";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_session_id = "session_id";
    public static String KEY_father_name = "father_name";
    public static String KEY_gender = "gender";



    public ApiGetRouteDetails(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ArrayList<HashMap<String, String>> getRouteDetails(String route_id) throws JSONException {
        /************************************************************ HIT WEBSERVICE *************************************************************/
        ArrayList<HashMap<String, String>> listDetails = new ArrayList<HashMap<String, String>>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR +"getRouteDetails.php?";



        // route_id goes into this map instead of the URL, and the URL is passed unchanged with its
        // trailing "?" and no query.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("route_id", route_id);

        ApiReaderWithPost apiReaderWithPost = new ApiReaderWithPost();
        // A null reply marks no server response; any other string is parsed as JSON, and a
        // malformed body throws JSONException to the caller.
        String reply = apiReaderWithPost.hitWebservice(url, hashMap);

        if(reply != null) { // if server responds
            JSONObject jsonMainObj = new JSONObject(reply);
            String api_status = jsonMainObj.getString("api_status");
            // Only an OK status reads the data array; a missing data field throws JSONException.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) { // if response says OK
                JSONArray jsonDataArray = jsonMainObj.getJSONArray("data");

                for(int i = 0; i < jsonDataArray.length(); i++) {
                    JSONObject obj = jsonDataArray.getJSONObject(i);
                    HashMap<String, String> mDetails = new HashMap<String, String>();
                    Iterator<String> iter = obj.keys();
                    while (iter.hasNext()) {

                        String key = iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                        // Numbers become their decimal text, JSON null becomes "null", nested
                        // values become JSON text.
                        mDetails.put(key, value.toString());
                        // Logs a KEY_ declaration for every field of every row, so names repeat
                        // once per row.
                        genetrateKeys(key);
                    }
                    listDetails.add(mDetails);
                }
            } else { // if response doesnt say OK
                // getString throws JSONException when api_remark is missing, so the remark toast
                // needs that field present.
                final String api_remark = jsonMainObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else { // if server dont responds
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fixed text used when hitWebservice returns null.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Empty on no reply or a non-OK status, indistinguishable from a route with no data except
        // through the toast.
        return listDetails;
    }

    /**************************************************** GENERATE KEYS ****************************************************/
    private void genetrateKeys(String key) {
        String strMsg = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i("lll>", strMsg);
    }
}
