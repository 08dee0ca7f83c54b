/*
 * Loads the students of one class and section for a given date and school from
 * getStudentByDate.php. Each object in the reply's data array is returned as a map of string
 * values. The method builds an encoded URL, fetches the JSON with ApiReader, checks api_status
 * case-insensitively, then flattens each entry. On a non-OK status or a null reply it shows a
 * toast through the Activity passed to the constructor and returns an empty list.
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

public class ApiGetStudentByDate {

   String API_STATUS = "OK";


    public ArrayList<HashMap<String, String>> getStudent(String class_id, String section_id, String date,String school_code) throws JSONException {

        ArrayList<HashMap<String, String>> student_list = new ArrayList<HashMap<String, String>>();

        // The date is sent exactly as the caller formats it, only percent-encoded; nothing here
        // converts or checks its format.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentByDate.php?&class_id=" + Uri.encode(class_id) +"&section_id="+Uri.encode(section_id) +"&date="+Uri.encode(date)+"&school_code="+Uri.encode(school_code);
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
                // Only the data array is read, and other top-level fields of an OK reply are
                // ignored. An empty array yields an empty list, and a missing one makes
                // getJSONArray throw JSONException.
                JSONArray students = jObj.getJSONArray("data");

                for (int i = 0; i < students.length(); i++) {
                    JSONObject student = students.getJSONObject(i);
                    HashMap<String, String> arg1 = new HashMap<String, String>();

                    // Keys come in whatever order JSONObject.keys() yields. HashMap keeps no order
                    // either, so values have to be looked up by key.
                    Iterator<?> iterator1 = student.keys();

                    while (iterator1.hasNext()) {
                        String key = (String) iterator1.next();  //in single opr 1 key is fetched from obj
                        Object content = null;
                        try {
                            content = student.get(key);          // in signle oper 1 obj is fetched from obj
                        } catch (JSONException e) {

                        }

                        // Values are converted with toString(), so a numeric id 12 is stored as
                        // "12" and a JSON null as "null".
                        arg1.put(key, content.toString());
                    }
                    student_list.add(arg1);
                }
            }
            else
            {
                // In the non-OK branch api_remark must be present, or getString throws
                // JSONException before any toast is shown.
                final String api_remark=jObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mActivity,api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
        else
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message text comes from the string resource server_conn_error and is
                    // resolved inside run() on the UI thread.
                    String error_msg= mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,error_msg,Toast.LENGTH_SHORT).show();
                }
            });
        }

        return student_list;
    }


    /////////////////////////////////////////////// X_NOTES /////////////////////////////////////////////////////////////////////////

    Activity mActivity;

    /**
     * Map keys for the rows returned by getStudent. Each value equals its JSON field name, since
     * the parsing loop copies keys verbatim.
     */
    public static String       KEY_id = "id";
    public static String       KEY_board_id = "board_id";
    public static String       KEY_class_id = "class_id";
    public static String       KEY_stu_name = "stu_name";
    public static String       KEY_section_id = "section_id";
    public static String       KEY_gender = "gender";
    public static String       KEY_class = "class";
    public static String       KEY_class_name = "class_name";
    public static String       KEY_medium_name = "medium_name";
    public static String       KEY_password = "password";
    public static String       KEY_email_id = "email_id";
    public static String       KEY_board_name = "board_name";
    public static String       KEY_section_name = "section_name";
    public static String       KEY_father_name = "father_name";
    public static String       KEY_medium_id = "medium_id";
    public static String       KEY_student_img_path = "student_img_path";
    public static String       KEY_student_roll_no = "student_roll_no";
    public static String       KEY_student_enrollment_no = "student_enrollment_no";
    public static String       KEY_prev_student = "prev_student";
    public static String       KEY_next_student = "next_student";

    /**
     * The Activity is kept for toasts and for the resource lookup in getStudent. It must be set
     * before any failure branch runs.
     */
    public ApiGetStudentByDate(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /////////////////////////////////////////////// X_DEBUG /////////////////////////////////////////////////////////////////////////////
    private void genetrateKeys(String fieldName)
    {
        // Prints a declaration such as public static String KEY_gender="gender"; matching the
        // constant style above.
        Log.i(">>>>>","public static String KEY_" + fieldName + "=\"" + fieldName + "\";");
    }

}
