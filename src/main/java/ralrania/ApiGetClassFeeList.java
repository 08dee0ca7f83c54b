/*
 * Fetches the fees configured for one class in one session by POSTing session_id, class_id and
 * school_code to getClassApplicableFee through ApiReaderWithPost, instead of using a GET query.
 * getClassFeeList returns one string map per object of data, with fields named by the KEY_
 * constants such as fee_value and fee_value_for_existing_student. A null response shows a fixed
 * English connection message rather than a string resource. A non-OK status returns an empty list
 * without a toast.
 */
package ralrania;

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

public class ApiGetClassFeeList {

    public static String KEY_fee_id = "fee_id";
    public static String KEY_fee_name = "fee_name";
    public static String KEY_applicable_month = "applicable_month";
    public static String KEY_fee_value = "fee_value";
    public static String KEY_mode = "mode";
    public static String KEY_mode_id = "mode_id";
    public static String KEY_fee_value_for_existing_student = "fee_value_for_existing_student";
    public static String KEY_is_special_fee = "is_special_fee";
    public static String KEY_session_id = "session_id";
    public static String KEY_class_id = "class_id";


    String API_STATUS_OK = "OK";
    Activity mActivity;
    public ApiGetClassFeeList(Activity mActivity) {

        this.mActivity = mActivity;
    }

    /**
     * The parameters go into a map and this method does not URL-encode them itself. Returns an
     * empty list for a null response, a non-OK status or empty data; JSONException for malformed
     * JSON or a missing api_status or data propagates.
     */
    public ArrayList<HashMap<String, String>> getClassFeeList(String session_id, String class_id,String school_code) throws JSONException{

        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();

         // The URL ends in a bare "?" and carries no parameters itself; they travel in the POST
         // body.
         String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassApplicableFee.php?";

        Log.d("URL>>>>>>>", URL);
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("session_id", session_id);
        parameters.put("class_id", class_id);
        parameters.put("school_code", school_code);

        String response = new ApiReaderWithPost().hitWebservice(URL, parameters);

        // String.valueOf makes this log the text "null" when nothing came back.
        Log.d("responce>>>>>", String.valueOf(response));
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String api_status = jsonObject.getString("api_status");
              Log.d("status",api_status);
            // Compared with API_STATUS_OK ignoring case, so "ok" also passes.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {

                JSONArray dataArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject customerData = dataArray.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = customerData.keys(); iterator.hasNext();) {
                        // Values are flattened with toString, so a fee_value of 1200 becomes
                        // "1200" and JSON null becomes "null".
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = customerData.get(key);
                        } catch (JSONException e) {
                        }

                        myMap.put(key, value.toString());
                    }
                    resultList.add(myMap);
                }


            }

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });

        }

        return resultList;
    }



    /**
     * Logs a generated KEY_ declaration for the key; it returns nothing.
     */
    private void genetrateKeys(String key){
        String newKey = "public static String KEY_"+key+"="+"\""+key+"\";";

        Log.i(">>>>>",newKey);
    }
}
