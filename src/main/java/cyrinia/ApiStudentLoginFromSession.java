/*
 * Sends the same student login request as ApiStudentLogin, with the encoded user id in the query
 * string and the password in the POST body, and flattens each object of the reply's student array
 * into a string map. Unlike that class it shows nothing when api_status is not OK, and the list
 * simply comes back empty. Only a null reply produces a toast, posted to the UI thread of the
 * Activity passed to the constructor.
 */
package cyrinia;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReaderWithPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiStudentLoginFromSession {


    /**
     * Success value for api_status, matched ignoring case.
     */
    String API_STATUS = "OK";
    Activity mActivity;


    public ApiStudentLoginFromSession(Activity mActivity) {

        this.mActivity = mActivity;

    }


    /**
     * JSON keys of a student object, used to read the returned maps; unlike ApiStudentLogin there
     * is no session_id constant here.
     */
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_adharcard_no = "adharcard_no";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_father_name = "father_name";
    public static String KEY_class = "class";
    public static String KEY_gender = "gender";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_password = "password";
    public static String KEY_board_id = "board_id";
    public static String KEY_board_name = "board_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";


    /**
     * Returns an empty list for a null reply, a non-OK status or an empty student array. A
     * malformed reply or a missing api_status or student field raises JSONException to the caller.
     */
    public ArrayList<HashMap<String, String>> getLogin(String user_id, String password) throws JSONException {


        ArrayList<HashMap<String, String>> arrData = new ArrayList<HashMap<String, String>>();

        // Uri.encode keeps characters such as & or spaces in the user id from breaking the query
        // string.
        String server_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "studentLogin.php?&user_id=" + Uri.encode(user_id);

        // the password goes in the POST body, never in the URL that servers and proxies log
        Log.d("URL>>>>>>>", server_url);
        HashMap<String, String> mData = new HashMap<>();
        mData.put("password", password);

        ApiReaderWithPost apiReader = new ApiReaderWithPost();
        String strJsonArray = apiReader.hitWebservice(server_url, mData);
        if (strJsonArray != null) {
            JSONObject response_json_object = new JSONObject(strJsonArray);
            String strAPIStatusText = response_json_object.getString("api_status");
            Log.d("status", strAPIStatusText);
            // There is no else branch, so a status such as "FAILED" returns the empty list without
            // reading api_remark or showing any message.
            if (strAPIStatusText.equalsIgnoreCase(API_STATUS)) {


                JSONArray student_jsonarray = response_json_object.getJSONArray("student");

                for (int i = 0; i < student_jsonarray.length(); i++) {
                    JSONObject JObject = student_jsonarray.getJSONObject(i);
                    HashMap<String, String> hmKeyValue = new HashMap<String, String>();

                    // Each key becomes a map entry whose value is the JSON value's text form, for
                    // example the number 7 becomes "7".
                    Iterator<String> iterator = JObject.keys();
                    while (iterator.hasNext()) {
                        String strKey = iterator.next();
                        Object objIntData = null;
                        try {
                            objIntData = JObject.get(strKey);
                        } catch (JSONException ex) {

                        }

                        hmKeyValue.put(strKey, objIntData.toString());

                    }
                    arrData.add(hmKeyValue);
                }  //end  of for loop
            }//end  of if STATUS success


        }
        else {
            // Runs the toast on the UI thread because Toast must be shown from there, whatever
            // thread called getLogin.
            mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                                        }
                                    }
            );

        }
        return arrData;
    }


    /**
     * Writes a declaration line such as public static String KEY_class_id="class_id"; to the info
     * log for the given key.
     */
    private void genetrateKeys(String strKey) {

        Log.i(">>>>>", "public static String KEY_" + strKey + "=\"" + strKey + "\";");
    }

}
