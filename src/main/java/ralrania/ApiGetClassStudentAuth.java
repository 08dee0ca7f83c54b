/*
 * Fetches student login credentials for one class section of a school and returns each student as
 * a map of string values. getStudentCredentials puts the four identifiers, URI-encoded, into the
 * query of getStudentAuthCredentials.php. It reads the reply through ApiReader and flattens each
 * object of the "data" array into a HashMap. A non-OK status toasts the server's api_remark and a
 * null reply toasts a localized connection error, and both cases return an empty list. The static
 * KEY_ strings each hold their own name, for reading the row maps by key.
 */
package ralrania;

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

public class ApiGetClassStudentAuth {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetClassStudentAuth(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getStudentCredentials(String class_id, String section_id, String session_id, String school_id) throws JSONException {
        // Create an array
        final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        // Uri.encode escapes reserved characters, so a value such as "A&B" is sent as "A%26B" and
        // cannot split off a new parameter. school_id goes out under the name school_code.
        String mUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getStudentAuthCredentials.php?"+
                "&class_id="+Uri.encode(class_id)+
                "&section_id="+Uri.encode(section_id)+
                "&session_id="+Uri.encode(session_id)+
                "&school_code="+Uri.encode(school_id);
        Log.d("URL>>>>>>>",mUrl);
        ApiReader reader = new ApiReader();
        String jsonStr = reader.getjsonFromUrl(mUrl);
        if (jsonStr != null) {
            JSONObject jsonObj = new JSONObject(jsonStr);
            final String status = jsonObj.getString("api_status");
            Log.d("status",status );
            // Only the status decides success; an OK reply whose "data" field is missing or is not
            // an array throws JSONException from getJSONArray.
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONArray dataArray = jsonObj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject c = dataArray.getJSONObject(i);


                    HashMap<String, String> data = new HashMap<String, String>();

                    // Each key of the row is copied once, and the key order of the reply is not
                    // kept, because HashMap is unordered.
                    for (Iterator<String> iter = c.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value = null;
                        try {
                            value = c.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }

                        // Values become strings, so numbers arrive as text: a roll number 12 is
                        // stored as "12" and must be parsed back before any arithmetic.
                        data.put(key, value.toString());
                    }
                    dataList.add(data);
                }

            } else {
                // getString throws JSONException when api_remark is absent, so a non-OK reply must
                // carry it.
                final String api_remark = jsonObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();
                }
            });
        }


        return dataList;
    }


    // Logs a ready-made KEY_ field declaration for a response key
    private void genetrateKeys(String s) {
        Log.i(">>>>>", "public static String KEY_" + s + "=" + "\"" + s + "\";");
    }


    /**
     * Key constants whose value equals their own name, in the same form that genetrateKeys logs;
     * they name the fields of a credential row map.
     */
    public static String KEY_id = "id";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_gender = "gender";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_prev_student = "prev_student";
    public static String KEY_next_student = "next_student";
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_father_name = "father_name";
    public static String KEY_class = "class";
    public static String KEY_board_id="board_id";
    public static String KEY_board_name="board_name";
    public static String KEY_medium_id="medium_id";
    public static String KEY_medium_name="medium_name";
    public static String KEY_password="password";
    public static String KEY_email_id="email_id";

}
