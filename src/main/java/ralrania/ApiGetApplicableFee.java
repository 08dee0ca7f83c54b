/*
 * Downloads the fees and payment modes a school can apply and places them in AddClassFeeActivity's
 * static lists mApplicableFee and mMode instead of returning them. getApplicableFeeAndMode builds
 * a GET URL with the encoded school code and reads it through ApiReader. On an OK status it walks
 * response.applicable_fee and response.mode, turning each object into a string map. Code that
 * reads those lists sees the new entries only after this call finishes. A null response produces a
 * connection-error toast; a non-OK status does nothing.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AddClassFeeActivity;

import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetApplicableFee {

    /**
     * Keys for the stored maps; KEY_fee_mode reads the JSON field "mode", not "fee_mode".
     */
    public static String KEY_fee_id = "fee_id";
    public static String KEY_fee_name = "fee_name";
    public static String KEY_fee_mode = "mode";
    public static String KEY_fee_type = "fee_type";
    public static String KEY_is_special_fee = "is_special_fee";
    public static String KEY_remark = "remark";
    public static String KEY_mode_id = "mode_id";
    public static String KEY_service_name = "service_name";

    String API_STATUS = "OK";
    Activity mActivity;
    public ApiGetApplicableFee(Activity mActivity) {

        this.mActivity = mActivity;
    }
    /**
     * Results are appended to whatever mApplicableFee and mMode already hold. This method clears
     * neither list, so two calls with the same data leave each entry twice unless the caller
     * empties the lists first. Throws JSONException if the body is not JSON or lacks api_status,
     * response, applicable_fee or mode; fees added before the failure stay in the list.
     */
    public void getApplicableFeeAndMode(String school_code) throws JSONException{

        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getApplicableFeeAndMode.php?"+
                "&school_code="+Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);

       ApiReader apiReader = new ApiReader();
        String response = apiReader.getjsonFromUrl(URL);
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // Here the payload sits under response, not under data as in most readers in this
                // package.
                JSONObject response1	= jsonObject.getJSONObject("response");


                JSONArray dataArray_applicableFee = response1.getJSONArray("applicable_fee");

                for (int i = 0; i < dataArray_applicableFee.length(); i++) {
                    JSONObject dataArray = dataArray_applicableFee.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = dataArray.keys(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = dataArray.get(key);
                        } catch (JSONException e) {
                        }

                        // Each value is kept as its toString text, so 250 becomes "250" and JSON
                        // null becomes "null".
                        myMap.put(key, value.toString());
                    }
                    AddClassFeeActivity.mApplicableFee.add(myMap);
                }


                // Modes are parsed only after every fee has been added.
                JSONArray mode = response1.getJSONArray("mode");

                for (int i = 0; i < mode.length(); i++) {
                    JSONObject dataArray = mode.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = dataArray.keys(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = dataArray.get(key);
                        } catch (JSONException e) {
                        }

                        myMap.put(key, value.toString());
                    }
                    AddClassFeeActivity.mMode.add(myMap);
                }

            }

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String server_con_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_con_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }



    /**
     * Logs a generated KEY_ declaration for the given key; it has no other effect.
     */
    private void genetrateKeys(String key){
        String newKey = "public static String KEY_"+key+"="+"\""+key+"\";";

        Log.i(">>>>>",newKey);
    }
}
