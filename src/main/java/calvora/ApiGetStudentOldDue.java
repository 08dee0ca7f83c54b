/*
 * Fetches earlier outstanding dues for a student by enrollment number and school, and returns each
 * element of the response's "data" array as a map of string values. getStudentOldDue encodes the
 * two parameters, reads the reply synchronously through ApiReader, and copies every field of each
 * row into a HashMap. No KEY_ constants are declared, so callers must use the raw JSON field
 * names. Failures appear as toasts on the Activity's UI thread, and an empty list is returned.
 */
package calvora;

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

public class ApiGetStudentOldDue {
    Activity mActivity;
    /**
     * Matched against api_status with equalsIgnoreCase.
     */
    String API_STATUS ="OK";



    public ApiGetStudentOldDue(Activity activity ) {

        mActivity = activity;

    }

    /**
     * Blocks until the reply arrives. JSONException from parsing propagates instead of returning
     * partial rows.
     */
    public ArrayList<HashMap<String,String>> getStudentOldDue(String enrollment_no,String school_code)throws JSONException {
        ArrayList<HashMap<String, String>> list= new ArrayList<>();


        // Uri.encode keeps characters such as '/' or spaces in the enrollment number from breaking
        // the query.
        String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getStudentOldDue.php?&enrollment_no="+  Uri.encode(enrollment_no)
               +"&school_code="+Uri.encode(school_code) ;
        Log.d("URL>>>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String resultJson = apiReader.getjsonFromUrl(URL);
        // A null reply is treated as a connection failure.
        if (resultJson != null) {

            JSONObject mainJSONObject = new JSONObject(resultJson);
            String api_status = mainJSONObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // Rows come from "data"; a reply without that array throws JSONException.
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

                        // Amounts arrive as text, for example 2500.5 becomes "2500.5".
                        hashMap.put(next, object.toString());


                    }



                    list.add(hashMap);
                }
            }else{
                // If api_remark is missing, a JSONException is thrown before the toast is queued.
                final String api_remark=mainJSONObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The connection message comes from the server_conn_error string resource, so
                    // it can be localised.
                    String con_err_msg = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, con_err_msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Empty after a non-OK status or a null reply.
        return list;
    }
    /**
     * Logs a field declaration in the form public static String KEY_x="x"; for the given key.
     */
    private void genetrateKeys(String key){
        Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");
    }
}
