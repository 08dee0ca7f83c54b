/*
 * Registers a new school by sending its name, address, country, state, admin name and admin phone
 * as encoded query parameters of a GET to registerNewSchoolPremium.php through ApiReader. On an OK
 * status each object of the reply's data array becomes a string map, whose school fields the two
 * KEY constants name. Any other status toasts the server's api_remark, and a null reply toasts a
 * fixed connection message. The Activity is used only to post those toasts on its UI thread.
 */
package elsanor;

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

public class ApiSchoolRegistrationPremium {


    /**
     * API_STATUS_OK is the success value for api_status, matched ignoring case.
     */
    String staff_id, API_STATUS_OK = "OK";


    Activity mActivity;


    public ApiSchoolRegistrationPremium(Activity mActivity) {

        this.mActivity = mActivity;


    }


    /**
     * Keys callers read from each returned map after a successful registration.
     */
    public static String KEY_school_code = "school_code";
    public static String KEY_school_name = "school_name";


    /**
     * Returns the data objects as maps on success and an empty list otherwise. A malformed reply
     * or a missing api_status, data or api_remark field raises JSONException to the caller.
     */
    public ArrayList<HashMap<String, String>> registerSchool(String school_name, String school_address, String country, String state, String admin_name, String admin_phone) throws JSONException {


        ArrayList<HashMap<String, String>> arrData = new ArrayList<HashMap<String, String>>();

        // All six values travel in the query string, each through Uri.encode, so an address like
        // "12 Main St, Block B" is sent as "12%20Main%20St%2C%20Block%20B".
        String server_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "registerNewSchoolPremium.php?&school_name=" + Uri.encode(school_name) + "&school_address=" + Uri.encode(school_address) + "&country=" + Uri.encode(country) + "&state=" + Uri.encode(state) + "&admin_name=" + Uri.encode(admin_name) + "&admin_phone=" + Uri.encode(admin_phone);

        Log.d("URL>>>>>>>", server_url);

        ApiReader apiReader = new ApiReader();
        // A null reply is handled as a connection failure in the else branch below.
        String strJsonArray = apiReader.getjsonFromUrl(server_url);
        if (strJsonArray != null) {
            JSONObject response_json_object = new JSONObject(strJsonArray);
            String strAPIStatusText = response_json_object.getString("api_status");


            // Only a status matching "OK" in any case reads the data array; other statuses show
            // api_remark.
            if (strAPIStatusText.equalsIgnoreCase(API_STATUS_OK)) {


                JSONArray Data_jsonarray = response_json_object.getJSONArray("data");

                for (int i = 0; i < Data_jsonarray.length(); i++) {
                    JSONObject JObject = Data_jsonarray.getJSONObject(i);
                    HashMap<String, String> hmKeyValue = new HashMap<String, String>();

                    Iterator<String> iterator = JObject.keys();
                    while (iterator.hasNext()) {
                        String strKey = iterator.next();
                        Object objIntData = null;
                        try {
                            objIntData = JObject.get(strKey);
                        } catch (JSONException ex) {

                        }

                        // Values are stored as text; a numeric school_code of 1001 becomes "1001".
                        hmKeyValue.put(strKey, objIntData.toString());

                    }
                    arrData.add(hmKeyValue);
                }  //end  of for loop
            }//end  of if STATUS success

            else {
                // Final so the anonymous Runnable can capture it; the toast is posted to the UI
                // thread because Toast must be shown from there.
                final String api_remark = response_json_object.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                );

            }

        }
        else {
            mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                                        }
                                    }
            );

        }
        return arrData;
    }


    /**
     * Logs a constant declaration line for a key, for example public static String
     * KEY_school_code="school_code";.
     */
    private void genetrateKeys(String strKey) {

        Log.i(">>>>>", "public static String KEY_" + strKey + "=\"" + strKey + "\";");
    }

}
