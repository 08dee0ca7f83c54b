/*
 * Fetches the notices for a given session, school, staff id and login type from
 * getStudentAllNotice.php and turns the JSON reply into a list of string maps, one per object in
 * the reply's data array. The constructor stores the Activity used for toasts. getStudentAllNotice
 * builds the query URL, reads the reply through ApiReader and checks api_status. On success it
 * copies each entry key by key. On a non-OK status or a null reply it shows a toast and returns
 * the list empty, so callers see no rows in both cases.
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

public class ApiGetStudentAllNotices {

   /**
    * Compared with api_status ignoring case, so "ok" and "OK" both count as success.
    */
   String API_STATUS_OK = "OK";


    public ArrayList<HashMap<String, String>> getStudentAllNotice(String api_session_id,String curr_school_code, String staff_id, String login_type) throws JSONException {

        ArrayList<HashMap<String, String>> entry_list = new ArrayList<HashMap<String, String>>();

        // Each parameter is percent-encoded with Uri.encode, so a value such as "A B" is sent as
        // "A%20B".
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentAllNotice.php?&session_id=" + Uri.encode(api_session_id) +"&school_code="+Uri.encode(curr_school_code)+"&staff_id="+Uri.encode(staff_id)+"&login_type="+Uri.encode(login_type);
        Log.d("URL>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);

        //PARSE RESPONSE
        if (json != null) {
            final JSONObject jObj = new JSONObject(json);
            // getString throws JSONException if api_status is absent, and that exception reaches
            // the caller instead of a toast.
            String status = jObj.getString("api_status");


            if(status.equalsIgnoreCase(API_STATUS_OK))
            {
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

                        // Every value is stored as text: a JSON number 5 becomes "5", true becomes
                        // "true", and a JSON null becomes "null".
                        arg1.put(key, content.toString());
                    }
                    entry_list.add(arg1);
                }
            }
            else
            {
                final String api_remark=jObj.getString("api_remark");
                // The toast is posted through runOnUiThread, so this method can be called from a
                // background thread while the toast still shows on the UI thread. mActivity must
                // be set for this to work.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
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
     * Lookup keys for the maps returned by getStudentAllNotice. They are spelled like the JSON
     * fields because keys are copied unchanged.
     */
    public static String       KEY_date_added = "date_added";
    public static String       KEY_notice = "notice";
    public static String       KEY_notice_id = "notice_id";
    public static String       KEY_ordered_by = "ordered_by";
    public static String       KEY_recipient_count = "recipient_count";
    public static String       KEY_recipient_id = "recipient_id";
    public static String       KEY_staff_id = "staff_id";
    public static String       KEY_status = "status";


    public ApiGetStudentAllNotices(Activity mActivity) {
        this.mActivity = mActivity;
    }




    /////////////////////////////////////////////// X_DEBUG /////////////////////////////////////////////////////////////////////////////


    private void genetrateKeys(String fieldName)
    {
        // Logs a constant declaration for a field name. For "notice" it prints public static
        // String KEY_notice="notice"; in the same form as the constants above.
        Log.i(">>>>>Key","public static String KEY_" + fieldName + "=\"" + fieldName + "\";");
    }




}
