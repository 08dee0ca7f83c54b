/*
 * Fetches the academic syllabus attachments for one class section in a session from
 * getClassAcademicSyllabus.php and returns each element of the reply's "data" array as a string
 * map. getClassAcademicSyllabus encodes the session, class, section and school identifiers, reads
 * the body through ApiReader, and copies every field of each row; the KEY_ constants name those
 * fields, such as file_url and document_name. A non-OK status is reported by toasting the server's
 * api_remark text, and a null body by toasting the server_conn_error string, both on the held
 * Activity.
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

public class ApiGetClassAcademicSyllabus {

    Activity mActivity;
    /**
     * The success marker for api_status, compared without regard to case.
     */
    String API_STATUS_OK = "OK";

    public ApiGetClassAcademicSyllabus(Activity activity) {
        this.mActivity = activity;
    }

    public static String KEY_attachment_id ="attachment_id";
    public static String KEY_document_name ="document_name";
    public static String KEY_topic ="topic";
    public static String KEY_description ="description";
    public static String KEY_subject_id ="subject_id";
    public static String KEY_subject_name ="subject_name";
    public static String KEY_document_type_id ="document_type_id";
    public static String KEY_document_type_name ="document_type_name";
    public static String KEY_recipient_id ="recipient_id";
    public static String KEY_attachment_date ="attachment_date";
    public static String KEY_session_id ="session_id";
    public static String KEY_document_dir ="document_dir";
    public static String KEY_server_ip ="server_ip";
    public static String KEY_file_url ="file_url";


    /**
     * The argument order is session, class, section, school, and the query keeps that order; a
     * missing "data" array on an OK reply throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getClassAcademicSyllabus(String sessionId, String classId,String sectionId, String schoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getClassAcademicSyllabus.php?&session_id="+ Uri.encode(sessionId) +"&class_id="+Uri.encode(classId)+ "&section_id="+Uri.encode(sectionId)+ "&school_code="+Uri.encode(schoolCode);
        Log.d("URL>>>>>",URL);
        String jsonString = new ApiReader().getjsonFromUrl(URL);
        if (jsonString!=null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.getString("api_status").equalsIgnoreCase(API_STATUS_OK)) {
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
                        // Values keep their JSON text form, so an id sent as the number 12 is
                        // stored as "12" and a JSON null as "null".
                        hashMap.put(s, object.toString());
                    }
                    data.add(hashMap);
                }
            } else {
                // Declared final so the Runnable can capture it. getString throws JSONException
                // when the reply has no api_remark, and in that case no toast is shown.
                final String api_remark = jsonObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
                    }
                });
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

        // The list is empty after either toast, so a caller can show an empty state without
        // checking which failure occurred.
        return data;
    }




    /**
     * Logs a Java-style constant declaration under the tag ">>>>>Key"; for example, "topic" gives
     * public static String KEY_topic="topic";
     */
    private void genetrateKeys(String key){

        Log.i(">>>>>Key","public static String KEY_"+key+"="+"\""+key+"\";");
    }

}
