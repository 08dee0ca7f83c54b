/*
 * Fetches hostel and service fee rows for one student, class, session, service and school, and
 * returns each element of the response's "data" array as a map of string values.
 * getStudentHostelDetails encodes the five parameters into the URL and reads the reply through
 * ApiReader. It copies every field of each row into a HashMap and also passes each key to
 * genetrateKeys, which logs a matching constant declaration. A null reply shows a fixed English
 * toast, and a non-OK status returns an empty list.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetStudentHostelDetails {

    Activity mActivity;
    /**
     * Matched case-insensitively against api_status.
     */
    String API_STATUS ="OK";

    /**
     * These mirror field names in the "data" rows. Maps contain only keys present in the reply, so
     * a lookup can yield null.
     */
    public static String KEY_applicable_month ="applicable_month";
    public static String KEY_service_id ="service_id";
    public static String KEY_student_id ="student_id";
    public static String KEY_hostel_fee ="hostel_fee";
    public static String KEY_amount_paid ="amount_paid";
    public static String KEY_amount_settled ="amount_settled";
    public static String KEY_outstanding ="outstanding";
    public static String KEY_service_fee ="service_fee";
    public static String KEY_payment_status ="payment_status";
    public static String KEY_net_service_fee ="net_service_fee";


    public ApiGetStudentHostelDetails(Activity activity ) {
        mActivity = activity;

    }


    /**
     * Runs the network read synchronously on the caller's thread. Parsing errors surface as
     * JSONException instead of a partial list.
     */
    public ArrayList<HashMap<String,String>> getStudentHostelDetails(String student_id,String class_id,String session_id,String service_id,String school_code)throws JSONException {
        ArrayList<HashMap<String, String>> list= new ArrayList<>();



        String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getStudentHostelDetails.php?&student_id="+ Uri.encode(student_id)+"&class_id="
                +Uri.encode(class_id)+"&session_id="+Uri.encode(session_id)+"&service_id="+Uri.encode(service_id)
                +"&school_code="+Uri.encode(school_code);


        // The full URL is logged, including the encoded query values.
        Log.d("URL>>>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String resultJson = apiReader.getjsonFromUrl(URL);
        if (resultJson != null) {

            JSONObject mainJSONObject = new JSONObject(resultJson);
            String api_status = mainJSONObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // getJSONArray throws if "data" is absent or is not an array.
                JSONArray jsonArray = mainJSONObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();

                    Iterator<String> keys = jsonObject.keys();

                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object object = null;
                        try {
                            object = jsonObject.get(next);
                        } catch (JSONException e) {
                        }

                        // Values are stored through toString, so numbers become their digits and
                        // nested JSON stays as JSON text.
                        hashMap.put(next, object.toString());
                        // This runs once per key per row, so 12 rows of 10 fields produce 120 log
                        // lines.
                        genetrateKeys(next);


                    }



                    list.add(hashMap);
                }
            }else{
                // getString throws JSONException when api_remark is missing, so that reply
                // propagates an exception instead of returning the empty list.
                final String api_remark=mainJSONObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // The message is a literal rather than a string resource, so it is not
                  // localised.
                  String  con_err_msg = "Problem in Connecting  server. Please Retry";
                    Toast.makeText(mActivity, con_err_msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The list is empty for a non-OK status, a null reply or an empty array.
        return list;
    }



    /**
     * Builds log text such as public static String KEY_hostel_fee="hostel_fee"; for a key
     * "hostel_fee".
     */
    private void genetrateKeys(String key){
        Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");
    }
}
