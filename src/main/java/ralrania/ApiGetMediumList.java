/*
 * Fetches the list of teaching mediums for one school and returns each record as a string map.
 * getMediumList appends the encoded school code to the URL, reads the reply through ApiReader and,
 * when api_status is OK, copies every field of each object in the data array into its own HashMap,
 * logging a declaration line for each key. A non-OK status shows the server's api_remark as a
 * toast, and a null reply shows a connection error toast, both on the given Activity's UI thread,
 * and both return an empty list.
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

public class ApiGetMediumList {
    String API_STATUS="OK";
    Activity mActivity;

    public ApiGetMediumList(Activity mActivity){
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getMediumList(String mSchoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> mHashMap = new ArrayList<>();
        // For school code "AB 1" the URL ends in "getMediumList.php?&school_code=AB%201", since
        // Uri.encode percent-encodes the space.
        String urlString =MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"getMediumList.php?"
                +"&school_code="+ Uri.encode(mSchoolCode);
        Log.d("URL>>>>>>>",urlString);

        ApiReader api = new ApiReader();
        String apidata = api.getjsonFromUrl(urlString);
        if (apidata!=null) {

            JSONObject jobj = new JSONObject(apidata);
            String api_status = jobj.getString("api_status");


            // Matched case-insensitively; unlike the other fetchers, the status is not logged
            // here.
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                JSONArray userdetails = jobj.getJSONArray("data");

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
                        // Values are kept as text via toString, so a numeric medium_id 3 becomes
                        // "3".
                        mHashMapObject.put(key, value.toString());
                        // Runs once per field per record, so 4 mediums with 2 fields each log 8
                        // lines.
                        genetrateKeys(key);
                    }

                    mHashMap.add(mHashMapObject);
                }


            }
            else{
                // The reply must carry api_remark on a non-OK status, or getString throws; it is
                // final so the anonymous Runnable can capture it.
                final String api_remark = jobj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else{

            // Shown on the UI thread whatever thread calls this method, after which the empty list
            // is returned.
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
