/*
 * Fetches a school's billing addresses from getSchoolBillingAddress and returns each one as a map
 * of string fields. The maps are keyed by the JSON names in the KEY_ constants, such as
 * address_id, state_name and city_name. getBillingAddress encodes the school code into a GET
 * query, reads it through ApiReader, and on an OK status converts every object of data. A null
 * response shows the server_conn_error toast, while a non-OK status returns an empty list
 * silently.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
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

public class ApiGetBillingAddress {


    /**
     * Constants name the JSON fields. A map holds only the keys the server actually sent, so
     * looking one of these up can return null.
     */
    public static String KEY_user_id = "user_id";
    public static String KEY_school_code = "school_code";
    public static String KEY_school_name = "school_name";
    public static String KEY_contact_name = "contact_name";
    public static String KEY_contact_mobile = "contact_mobile";
    public static String KEY_address_one = "address_one";
    public static String KEY_address_two = "address_two";
    public static String KEY_landmark = "landmark";
    public static String KEY_state_id = "state_id";
    public static String KEY_city_id = "city_id";
    public static String KEY_pincode = "pincode";
    public static String KEY_address_id = "address_id";
    public static String KEY_state_name = "state_name";
    public static String KEY_city_name = "city_name";




    String API_STATUS = "OK";
    Activity mActivity;
    public ApiGetBillingAddress(Activity mActivity) {

        this.mActivity = mActivity;
    }
    /**
     * Returns an empty list for a null response, a non-OK status or an empty data array, so the
     * return value alone does not tell these cases apart. JSONException from malformed JSON or a
     * missing api_status or data reaches the caller.
     */
    public ArrayList<HashMap<String, String>> getBillingAddress(String school_code) throws JSONException{

        //declaring the array

        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();
        // Uri.encode escapes reserved characters, e.g. "S&1" becomes "S%261", so the value cannot
        // split into another parameter.
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getSchoolBillingAddress.php?"+
                "&school_code="+Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);

       ApiReader apiReader = new ApiReader();
        String response = apiReader.getjsonFromUrl(URL);
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                JSONArray data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    JSONObject dataArray = data.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = dataArray.keys(); iterator.hasNext();) {
                        // Every field is copied as its toString text; a numeric pincode 560001
                        // becomes "560001".
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = dataArray.get(key);
                        } catch (JSONException e) {
                        }

                        myMap.put(key, value.toString());
                    }
                    resultList.add(myMap);
                }


            }

        } else {
            // Posted with runOnUiThread so the toast shows on the UI thread whichever thread runs
            // this method.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String server_con_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_con_error, Toast.LENGTH_SHORT).show();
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
