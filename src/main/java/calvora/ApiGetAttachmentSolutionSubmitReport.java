/*
 * Downloads the attachment solution-submission report for one class section, attachment and
 * session from getAttachmentSolutionSubmitReport.php and returns the rows of the reply's "data"
 * array as string maps. getAttachmentDownloadReport builds the query, fetches it with ApiReader,
 * and converts each row field by field into a HashMap. A null reply raises a connection-error
 * toast on the held Activity, while a non-OK status quietly yields an empty list.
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

public class ApiGetAttachmentSolutionSubmitReport {

    Activity mActivity;
    String API_STATUS = "OK";

    public ApiGetAttachmentSolutionSubmitReport(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Five identifiers go into the query in the order class, section, attachment, session, school,
     * each through Uri.encode. A malformed body or a missing "data" array throws JSONException,
     * which propagates to the caller.
     */
    public ArrayList<HashMap<String, String>> getAttachmentDownloadReport(String classId, String sectionId,String attachmentId, String sessionId, String schoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAttachmentSolutionSubmitReport.php?&class_id="+ Uri.encode(classId)+ "&section_id="+Uri.encode(sectionId)+ "&attachment_id="+Uri.encode(attachmentId)+ "&session_id="+Uri.encode(sessionId)+ "&school_code="+Uri.encode(schoolCode);
        Log.d("URL>>>>>>>",URL);
        String jsonString = new ApiReader().getjsonFromUrl(URL);
        if (jsonString!=null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.getString("api_status").equalsIgnoreCase(API_STATUS)) {
                JSONArray mData = jsonObject.getJSONArray("data");
                for (int i = 0; i < mData.length(); i++) {
                    JSONObject oj = mData.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    for (Iterator iterator = oj.keys(); iterator.hasNext(); ) {
                        String s = (String) iterator.next();
                        Object object = null;
                        try {
                            object = oj.get(s);
                        } catch (JSONException e) {
                        }
                        // Keys are unique within one JSON object, so each field lands in the map
                        // once; a JSON null is stored as the text "null".
                        hashMap.put(s, object.toString());
                    }
                    data.add(hashMap);
                }
            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String scnConErr = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,scnConErr,Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The list itself is never null: it is empty after a failed fetch, a non-OK status or an
        // empty "data" array.
        return data;
    }




    /**
     * Logs the declaration text public static String KEY_<key>="<key>"; for the given field name.
     */
    private void genetrateKeys(String key){

        Log.i(">>>>>","public static String KEY_"+key+"="+"\""+key+"\";");
    }

}
