/*
 * Fetches a report of homework solution submissions for one class, section and subject on a given
 * date within a session and school. It returns one string map per entry of the response's data
 * array. Only a null response produces feedback, a toast built from the server_conn_error
 * resource. A non-OK status yields an empty list silently. No KEY_ constants are declared here, so
 * callers read fields by their raw names.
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

public class ApiGetHomeworkSolutionSubmitReport {

    Activity mActivity;

    String API_STATUS="OK";
    public ApiGetHomeworkSolutionSubmitReport(Activity mActivity) {
        this.mActivity=mActivity;
    }

    /**
     * from_date is sent under the query name homework_date. No end date is passed.
     */
    public ArrayList<HashMap<String, String>> getAttachmentDownloadReport(String class_id, String section_id, String subject_id, String from_date, String session_id, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> myList = new ArrayList<HashMap<String,String>>();

        // Each of the six values is URI-encoded before joining, which keeps reserved characters
        // inside their own parameter.
        String URL= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getHomeworkSolutionSubmitReport.php?" +
                "&class_id="+Uri.encode(class_id) + "&section_id="+Uri.encode(section_id) + "&subject_id="+Uri.encode(subject_id) + "&homework_date="+Uri.encode(from_date) + "&session_id="+Uri.encode(session_id) + "&school_code="+Uri.encode(school_code);

        Log.d("URL>>>>>>>",URL);
        ApiReader mApiReader=new ApiReader();
        String response= mApiReader.getjsonFromUrl(URL);
        if(response!=null) {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("api_status");
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject sub_jsonObj = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    Iterator<?> keys = sub_jsonObj.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object key_value = null;
                        try {
                            key_value = sub_jsonObj.get(key);
                        } catch (JSONException e) {
                        }
                        // toString keeps a nested object or array as JSON text that the caller can
                        // parse again.
                        map.put(key, key_value.toString());
                    }
                    myList.add(map);
                }
            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    String toast_msg=mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,toast_msg, Toast.LENGTH_SHORT).show();
                }
            });

        }

        // A new list is built on each call. It is empty unless the status was OK and data held
        // entries.
        return myList;
    }

    private void genetrateKeys(String ss) {

        Log.i(">>>>>","public static String KEY_"+ss+"=\""+ss+"\";");

    }

}
