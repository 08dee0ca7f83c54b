/*
 * Fetches the student records for one class, section, session and school, returning each as a map
 * from field name to string. getAppUserStudent encodes the four identifiers into the URL, reads
 * the reply through ApiReader and parses it with org.json. On an OK status, every field of every
 * "data" element is copied as text. A non-OK status toasts the server's api_remark, a null reply
 * toasts the server_conn_error string, and both leave the list empty. This method copies keys
 * without logging them.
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

public class ApiGetAppUserStudent {

    Activity mActivity;

    public ApiGetAppUserStudent(Activity mainActivity) {
        this.mActivity = mainActivity;
    }


    /**
     * Field names a student map may contain. HashMap keys are case-sensitive, so "firebase_id" and
     * "FirebaseId" would be two separate entries if the server sent both.
     */
    public static String KEY_id = "id";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_board_id = "board_id";
    public static String KEY_board_name = "board_name";
    public static String KEY_father_name = "father_name";
    public static String KEY_gender = "gender";
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_class = "class";
    public static String KEY_firebase_id = "firebase_id";
    public static String KEY_FirebaseId = "FirebaseId";
    public static String KEY_password = "password";
    public static String KEY_email_id = "email_id";
    public static String KEY_next_student = "next_student";
    public static String KEY_prev_student = "prev_student";







    String API_STATUS = "OK";



    public ArrayList<HashMap<String, String>> getAppUserStudent(String classID, String sectionID, String sessionId, String schoolCode) throws JSONException{

        ArrayList<HashMap<String, String>> getAppUserStudentHashMap = new ArrayList<>();
        // Parameters are appended in the order class, section, session, school, each
        // percent-encoded so a value with "&" or "=" stays one parameter.
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAppUserStudent.php?&class_id="+ Uri.encode(classID)+"&section_id="+ Uri.encode(sectionID)+"&session_id="+ Uri.encode(sessionId)+"&school_code=" + Uri.encode(schoolCode);

        Log.d("URL>>>>>>>",URL);

        ApiReader sr = new ApiReader();
        String json = sr.getjsonFromUrl(URL);
        if(json != null){

            JSONObject jsonObject = new JSONObject(json);
            // response from api
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);

            // The comparison ignores case, so "ok" is also accepted.
            if(api_status.equalsIgnoreCase(API_STATUS)){

                JSONArray data = jsonObject.getJSONArray("data");


                for(int i = 0; i<data.length();i++){

                    JSONObject obj = data.getJSONObject(i);
                    HashMap<String, String> map = new HashMap();

                    Iterator<String>itr = obj.keys();

                    while(itr.hasNext()){
                        String key = itr.next();

                        Object valueob = null;
                        try {
                            valueob = obj.get(key);
                        }catch (JSONException e){

                        }
                        // Nested values such as a next or previous student object, if present,
                        // become their JSON text. JSON null becomes "null".
                        String value = valueob.toString();


                        map.put(key,value);
                    }
                    getAppUserStudentHashMap.add(map);
                }


            }else{

                // Declared final for capture by the Runnable. A reply without api_remark throws
                // JSONException and shows no toast.
                final String api_remark = jsonObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
                    }
                });

            }

        }else {
            // The message is fetched from the string resource and shown on the UI thread, so the
            // method can run in the background.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });


        }
        return getAppUserStudentHashMap;
    }

    /**
     * Builds a declaration from a key, e.g. "email_id" gives public static String
     * KEY_email_id="email_id";
     */
    private void genetrateKeys(String key){

        String keyPut = "\"" + key + "\";";
        String completeLine = "public static String KEY_" + key + "=" + keyPut;
        Log.i(">>>>>",completeLine);

    }
}
