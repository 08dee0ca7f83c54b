/*
 * Fetches the live-class platform entries for one school from getLiveClassPlateform.php.
 * getLiveClassPlateform sends the encoded school code as a GET query through ApiReader. It turns
 * each object of the reply's data array into a map of string values. The Activity from the
 * constructor is used only to post toasts on the UI thread.
 */
package garsanex;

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

public class ApiGetLiveClassPlateform {

    String API_STATUS = "OK";
    Activity mActivity;

    //Keys
    public static String KEY_user_id = "user_id";

    public ApiGetLiveClassPlateform(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * Returns an empty list when no reply arrives or api_status is not OK; a reply missing
     * api_status, data or, on failure, api_remark throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getLiveClassPlateform(String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> mList = new ArrayList<>();
        // The school code is the only parameter and is passed through Uri.encode before being
        // appended.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "getLiveClassPlateform.php?" + "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String responce = apiReader.getjsonFromUrl(URL);

        String Api_remark;
        HashMap<String, String> map;
        if (responce != null) {
            JSONObject json_obj = new JSONObject(responce);

            String api_status = json_obj.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // Each element of data must itself be a JSON object, since getJSONObject throws
                // JSONException for any other type.
                JSONArray jsonarray = json_obj.getJSONArray("data");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    map = new HashMap<>();
                    Iterator<String> iter = jsonobject.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object value = null;
                        try {
                            value = jsonobject.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }

                        // Values are stored as text: true becomes "true", 3 becomes "3", and a
                        // nested array becomes its JSON text.
                        map.put(key, value.toString());
                    }
                    mList.add(map);
                }
            } else {
                // api_remark is read on failure but nothing is shown to the user in that case.
                Api_remark = json_obj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
        } else {
            //no responce
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Queued on the UI thread; the method returns the empty list without waiting
                    // for the toast.
                    Toast.makeText(mActivity,
                            "Problem in Connecting  server. Please Retry",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The list holds one map per data element, in the server's order.
        return mList;
    }

    /*
    to genarate Static Keys
     */
    private void genetrateKeys(String key) {
        // For "user_id" this logs public static String KEY_user_id="user_id";.
        String statement = "public static String KEY_" + key + "=" + "\"" + key + "\";";
        Log.i(">>>>>", statement);
    }
}
