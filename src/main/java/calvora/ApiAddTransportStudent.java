/*
 * Enrols a student in school transport by posting sixteen form fields to addTransportStudent.php
 * through ApiReaderWithPost. The fields are staff id, student id, session, class, section,
 * vehicle, pickup round, route, pickup point id and name, pickup time, fee, concession, applicable
 * month, service id and school code. The api_status of the JSON reply decides the boolean result.
 * A null reply triggers a connection toast on the held Activity's UI thread.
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

public class ApiAddTransportStudent {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiAddTransportStudent(Activity activity) {
        mActivity = activity;
    }

    public boolean addTransportStudent(String staff_id, String student_id, String session_id,
                                       String class_id, String section_id, String vehicle_id, String pickup_round_id,
                                       String route_id, String pickup_point_id,String
                                              pickup_point_name, String pickup_time,
                                       String transport_fee,
                                       String conc_granted,
                                       String applicable_month,
                                       String service_id,String school_code) throws JSONException {


        // Unlike the query-string calls, this URL has no trailing '?', since every value travels
        // in the POST body.
        String URL =  MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "addTransportStudent.php";

        ApiReaderWithPost rdWithPost = new ApiReaderWithPost();
        HashMap<String, String> postDataParams = new HashMap<String, String>();

        postDataParams.put("staff_id",staff_id);
        postDataParams.put("student_id",student_id);
        postDataParams.put("session_id",session_id);
        postDataParams.put("class_id",class_id);
        postDataParams.put("section_id",section_id);
        postDataParams.put("vehicle_id",vehicle_id);
        postDataParams.put("pickup_round_id",pickup_round_id);
        postDataParams.put("route_id",route_id);
        postDataParams.put("pickup_point_id",pickup_point_id);
        postDataParams.put("pickup_point_name",pickup_point_name);
        postDataParams.put("pickup_time",pickup_time);
        postDataParams.put("transport_fee",transport_fee);
        // The server receives the key concession_granted, not the Java parameter name
        // conc_granted. Keep the key string unchanged when renaming the parameter.
        postDataParams.put("concession_granted",conc_granted);
        postDataParams.put("applicable_month",applicable_month);
        postDataParams.put("service_id",service_id);
        postDataParams.put("school_code",school_code);


        String responce =rdWithPost.hitWebservice(URL,postDataParams);

         // String.valueOf makes a null response log as "null" instead of passing null to Log.d.
         Log.d("responce>>>>>",String.valueOf(responce));
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
             Log.d("status", api_status);
            // This is a case-insensitive comparison with OK. Any other status returns false with
            // no toast.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }
        } else {
            // The toast is posted to the UI thread through the Activity, and false is returned
            // right away without waiting for it.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
}
