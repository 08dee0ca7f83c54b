/*
 * Fetches the fee names for one school and returns them as a list of string maps, one per object
 * in the reply's data array. getFeeNameList appends the encoded school code to the URL, reads the
 * reply through ApiReader and copies every field of each record into a HashMap under its JSON
 * name. A null reply shows a connection error toast on the UI thread of the given Activity; a
 * non-OK status returns an empty list with no message.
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

public class ApiGetFeeNameList {

    /**
     * Field names of the server's JSON records, usable as keys into the returned maps;
     * KEY_fee_mode holds "mode".
     */
    public static String KEY_mode_id="mode_id";
    public static String KEY_remark="remark";
    public static String KEY_fee_mode = "mode";
    public static String KEY_fee_name="fee_name";
    public static String KEY_fee_id="fee_id";
    public static String KEY_fee_type="fee_type";
    public static String KEY_is_special_fee="is_special_fee";
    public static String KEY_service_name="service_name";


    String API_STATUS="OK";
    Activity mActivity;

    public ApiGetFeeNameList(Activity mActivity){
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getFeeNameList(String mSchoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> mHashMap = new ArrayList<>();
        // Uri.encode percent-encodes the code so spaces or an ampersand cannot split the query;
        // for code "AB 1" the URL ends in "getFeeNameList.php?&school_code=AB%201".
        String urlString = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getFeeNameList.php?"
                +"&school_code="+ Uri.encode(mSchoolCode);
        Log.d("URL>>>>>>>",urlString);

        ApiReader api = new ApiReader();
        String apidata = api.getjsonFromUrl(urlString);
        if (apidata!=null) {

            JSONObject jobj = new JSONObject(apidata);
            String api_status = jobj.getString("api_status");
            Log.d("status",api_status);
            // Compared case-insensitively; on any other status the method falls through and
            // returns the empty list without telling the user.
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                JSONArray userdetails = jobj.getJSONArray("data");

                // An empty data array yields an empty list; every element must be a JSON object,
                // or getJSONObject throws a JSONException.
                for (int i = 0; i < userdetails.length(); i++) {
                    JSONObject mJsonObject = userdetails.getJSONObject(i);
                    HashMap<String, String> mHashMapObject = new HashMap<>();
                    for (Iterator<String> iter = mJsonObject.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value=null;
                        try {
                            value = mJsonObject.get(key);
                        } catch (JSONException e) {
                            //Something went wrong!
                        }
                        // Values are stored as text via toString, so a number 7 becomes "7";
                        // HashMap does not keep the server's field order.
                        mHashMapObject.put(key, value.toString());
                    }
                    mHashMap.add(mHashMapObject);
                }


            }
        } else{

            // runOnUiThread lets the toast be shown on the UI thread whatever thread calls this
            // method; the method itself returns the empty list without waiting for it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    String message = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return mHashMap;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String str) {
        Log.i(">>>>>","public static String KEY_"+str+"=\""+str+"\";");
    }
}
