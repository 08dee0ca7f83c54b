/*
 * Requests the solution rows stored for one student, attachment and exercise from
 * getAttachmentSolution.php and returns them as a list of string maps, one per element of the
 * reply's "data" array. The single public method encodes all four identifiers into the query,
 * reads the body through ApiReader, and copies each element's fields unchanged into a HashMap,
 * calling genetrateKeys to log a constant declaration for every field. The KEY_ fields name those
 * fields for lookups in the maps. The user is told something only when no body comes back, through
 * a toast on the held Activity.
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

public class ApiGetAttachmentSolution {

    Activity mActivity;
    /**
     * The api_status value that counts as success; it is matched without regard to case, so a
     * reply of "Ok" succeeds.
     */
    String API_STATUS_OK = "OK";

    public ApiGetAttachmentSolution(Activity activity) {
        this.mActivity = activity;
    }


    public static String KEY_document_name ="document_name";
    public static String KEY_exercise_id ="exercise_id";
    public static String KEY_remark ="remark";
    public static String KEY_session_id ="session_id";
    public static String KEY_solution ="solution";
    public static String KEY_solution_id ="solution_id";
    public static String KEY_solution_img ="solution_img";
    public static String KEY_attachment_id ="attachment_id";

    /**
     * The parameter order is student, attachment, exercise, school, and the URL keeps that same
     * order. Because all four are Strings, swapping two arguments still compiles and queries a
     * different record.
     */
    public ArrayList<HashMap<String, String>> getAttachmentSolution(String studentId, String attachmentId,String execercideId, String schoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAttachmentSolution.php?&student_id="+ Uri.encode(studentId)+ "&attachment_id="+Uri.encode(attachmentId)+ "&exercise_id="+Uri.encode(execercideId)+ "&school_code="+Uri.encode(schoolCode);
        Log.d("URL>>>>>",URL);
        String jsonString = new ApiReader().getjsonFromUrl(URL);
        if (jsonString!=null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A non-OK status returns an empty list without any toast; a missing api_status or
            // "data" key throws JSONException to the caller.
            if (jsonObject.getString("api_status").equalsIgnoreCase(API_STATUS_OK)) {
                JSONArray mData = jsonObject.getJSONArray("data");
                for (int i = 0; i < mData.length(); i++) {
                    JSONObject oj = mData.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    for (Iterator iterator = oj.keys(); iterator.hasNext(); ) {
                        String s = (String) iterator.next();
                        Object object = null;
                        try {
                            // Map iteration order follows HashMap rather than the JSON key order,
                            // so values are read by key, not by position.
                            object = oj.get(s);
                        } catch (JSONException e) {
                        }
                        hashMap.put(s, object.toString());
                        genetrateKeys(s);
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

        return data;
    }




    /**
     * For key "remark" this logs public static String KEY_remark="remark"; under the tag
     * ">>>>>Key".
     */
    private void genetrateKeys(String key){

        Log.i(">>>>>Key","public static String KEY_"+key+"="+"\""+key+"\";");
    }

}
