/*
 * Saves a school's billing address through the AddSchoolBillingAddress endpoint and returns the
 * server's copy of the stored record. addNewAddress builds a GET query from twelve encoded fields,
 * parses the reply and flattens the first object of its data array into a string map. On an error
 * status it shows the server's api_remark, and on no reply a connection message from resources.
 * Both messages appear as Toasts posted to the Activity's UI thread, and in both cases the map
 * comes back empty.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNewAddress {
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiAddNewAddress(Activity activity) {
        mActivity=activity;
    }

    public HashMap<String, String> addNewAddress(String school_code,String school, String firstname, String lastname,String phone,
                                    String address1,String address2,String landmark,
                                    String state_id,String cityName,String pincode, String version)
            throws JSONException {

        // Created up front so every path that returns gives a non-null map; it is filled only on
        // an OK status.
        HashMap<String, String> out=new HashMap<String, String>();

        // Uri.encode escapes each value; school_name and city_name are the query keys used for the
        // school and cityName arguments.
        String URL =MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddSchoolBillingAddress.php?&school_code="+ Uri.encode(school_code)+ "&school_name="+ Uri.encode(school)+ "&firstname="+ Uri.encode(firstname)+ "&lastname="+ Uri.encode(lastname)+ "&phone="+ Uri.encode(phone)+ "&address1="+ Uri.encode(address1)+ "&address2="+ Uri.encode(address2)+ "&landmark="+ Uri.encode(landmark)+ "&state_id="+ Uri.encode(state_id)+ "&city_name="+ Uri.encode(cityName)+ "&pincode="+ Uri.encode(pincode)+ "&version="+ Uri.encode(version);

        Log.d("URL>>>>>>>", URL);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(URL);

        if (responce!=null){

            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)){

                // Only the first element is read; getJSONArray throws JSONException if data is
                // absent, and getJSONObject(0) throws if the array is empty.
                JSONArray dataArray = mainObject.getJSONArray("data");
                JSONObject dataObject = dataArray.getJSONObject(0);

                // Every key of that object is copied, so the map's keys are whatever the server
                // returns rather than a fixed set.
                Iterator<String> iter=dataObject.keys();
                //putting all str keys and vlues in hashmap
                while (iter.hasNext()) {
                    String key = iter.next();
                    Object value = null;
                    try {
                        value = dataObject.get(key);
                    } catch (JSONException e) {
                        // Something went wrong!
                    }
                    // Values are stored as their toString text, so a JSON number 42 becomes "42"
                    // and a nested object becomes its JSON text.
                    out.put(key, value.toString());
                }

            }else{

                // Read before the Runnable is posted and declared final so the anonymous class can
                // capture it; a missing api_remark throws JSONException.
                final String api_remark=mainObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mActivity, api_remark , Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String serverConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, serverConnError, Toast.LENGTH_SHORT).show();
                }
            });

        }


        return out;
    }

    private void genetrateKeys(String keyName){
        String data = "public static String KEY_"+keyName+"="+"\""+keyName+"\"" +";";
        Log.i(">>>>>", data);
    }
}
