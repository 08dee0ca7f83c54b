/*
 * Retrieves a student's contact history for a school from getStudentContactHistory.php. Each
 * object in the reply's data array is flattened into a map of string values and added to the
 * returned list. If api_status is not OK, it toasts the server's api_remark. If no reply arrives,
 * it toasts a retry message. Both toasts go through the Activity stored by the constructor, and
 * the list is returned empty in those cases.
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

public class ApiGetStudentContactHistory {

   String API_STATUS = "OK";


    public ArrayList<HashMap<String, String>> getStudentContactHistory(String student_id,String school_code) throws JSONException {

        ArrayList<HashMap<String, String>> entry_list = new ArrayList<HashMap<String, String>>();

        // Both parameters are percent-encoded, so spaces or ampersands in them cannot break the
        // query string.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentContactHistory.php?&student_id=" + Uri.encode(student_id) +"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);

       //PARSE RESPONSE
        if (json != null) {
            final JSONObject jObj = new JSONObject(json);
            String status = jObj.getString("api_status");

            Log.d("status",status);
            if(status.equalsIgnoreCase(API_STATUS))
            {
                // A missing data array makes getJSONArray throw JSONException, which reaches the
                // caller with nothing returned.
                JSONArray entries = jObj.getJSONArray("data");

                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    HashMap<String, String> arg1 = new HashMap<String, String>();

                    Iterator<?> iterator1 = entry.keys();

                    while (iterator1.hasNext()) {
                        String key = (String) iterator1.next();  //in single opr 1 key is fetched from obj
                        Object content = null;
                        try {
                            content = entry.get(key);          // in signle oper 1 obj is fetched from obj
                        } catch (JSONException e) {

                        }

                        // Every value is turned into text; for example, a numeric count 3 becomes
                        // "3" and a JSON null becomes "null".
                        arg1.put(key, content.toString());
                    }
                    entry_list.add(arg1);
                }
            }
            else
            {
                // api_remark must exist in a non-OK reply, or getString throws before the toast is
                // queued.
                final String api_remark=jObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mActivity,api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
        else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();

                }
            });
        }

        return entry_list;
    }


    /////////////////////////////////////////////// X_NOTES /////////////////////////////////////////////////////////////////////////

    Activity mActivity;







    /**
     * No KEY constants are declared in this class, so the maps hold whatever field names the
     * server sends.
     */
    public ApiGetStudentContactHistory(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /////////////////////////////////////////////// X_DEBUG /////////////////////////////////////////////////////////////////////////////


    private void genetrateKeys(String fieldName)
    {
        // Logs a declaration in the form public static String KEY_name="name"; for the given field
        // name.
        Log.i(">>>>>","public static String KEY_" + fieldName + "=\"" + fieldName + "\";");
    }




}
