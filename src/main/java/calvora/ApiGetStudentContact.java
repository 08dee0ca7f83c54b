/*
 * Requests contact details for one student from getStudentContactDetails.php and returns each
 * object in the reply's data array as a map of string values. The Activity given to the
 * constructor is used only for toasts. It shows the server's api_remark when api_status is not OK,
 * and a fixed retry message when ApiReader returns null. In both of those cases the list comes
 * back empty.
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

public class ApiGetStudentContact {

   String API_STATUS = "OK";


    public ArrayList<HashMap<String, String>> getStudentContact(String student_id) throws JSONException {

        ArrayList<HashMap<String, String>> entry_list = new ArrayList<HashMap<String, String>>();

        // Only student_id is sent, percent-encoded; no school code is part of this request.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentContactDetails.php?&student_id=" + Uri.encode(student_id);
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
                JSONArray entries = jObj.getJSONArray("data");

                // Each entry in data becomes one map; for example, two contact objects give a list
                // of size two, each map holding keys such as contact_number.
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

                        // Values are stored via toString(), so a number like 98 is kept as "98"
                        // and a JSON null as "null".
                        arg1.put(key, content.toString());
                    }
                    entry_list.add(arg1);
                }
            }
            else
            {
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
            // A null reply from ApiReader is treated as a failure to reach the server, and the
            // fixed message is shown.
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
     * Keys for reading the returned maps. They match the JSON field names because the loop copies
     * keys unchanged.
     */
    public static String KEY_contact_number  =   "contact_number";
    public static String KEY_contact_person_name  =   "contact_person_name";
    public static String KEY_contact_person_relation  =   "contact_person_relation";



    public ApiGetStudentContact(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /////////////////////////////////////////////// X_DEBUG /////////////////////////////////////////////////////////////////////////////


    private void genetrateKeys(String fieldName)
    {
        // Logs a declaration line, for example public static String
        // KEY_contact_number="contact_number";.
        Log.i(">>>>>","public static String KEY_" + fieldName + "=\"" + fieldName + "\";");
    }




}
