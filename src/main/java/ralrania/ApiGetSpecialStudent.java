/*
 * Requests the special-case students for one session, class, section and school with a GET
 * request, and returns each entry of the response's "data" array as a flat map of strings. All
 * four arguments are URL-encoded into the query string before ApiReader fetches the body. The
 * "api_status" field decides the branch. "OK", in any case, fills the list. Any other status
 * toasts the server's "api_remark". A null body toasts the connection-error string. The failure
 * paths return an empty list. The public KEY_ constants list the field names a caller reads from
 * each row.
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

public class ApiGetSpecialStudent {
    Activity mActivity;
    /**
     * Matched case-insensitively, so "ok" is also treated as success.
     */
    String API_STATUS_OK="OK";

    public  ApiGetSpecialStudent(Activity activity){
        mActivity = activity;
    }


    public ArrayList<HashMap<String, String>> getSpecialCaseStudent(String strSessionID,String strClassID
                  ,String strSectionID,String strSchoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> mArrList = new ArrayList<>();
        String link;
            // The parameters are appended in the order session, class, section, school. Each is
            // escaped separately, so a value with "&" or a space cannot break the query.
            link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getSpecialCaseStudents.php?&session_id="
                    + Uri.encode(strSessionID) + "&class_id=" + Uri.encode(strClassID)
                    + "&section_id=" + Uri.encode(strSectionID) + "&school_code="
                    + Uri.encode(strSchoolCode);

            Log.d("URL>>>>>", link);
            String stringResponse = new ApiReader().getjsonFromUrl(link);
            if (stringResponse!= null) {
                JSONObject mainJsonObj = new JSONObject(stringResponse);

                String status = mainJsonObj.getString("api_status");
                // The raw status is logged before branching, which shows what the server sent when
                // the list comes back empty.
                Log.d("status",status);
                if (status.equalsIgnoreCase(API_STATUS_OK)) {
                    JSONArray productDetailsArr = mainJsonObj.getJSONArray("data");
                    // One map per array element, in order. An empty "data" array gives an empty
                    // list with no toast.
                    for (int i = 0; i < productDetailsArr.length(); i++) {
                        JSONObject child = productDetailsArr.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator iter = child.keys();
                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            Object obj;
                            try {
                                obj = child.get(key);
                            } catch (JSONException e) {
                                obj = null;
                            }
                            // Every value is stored as its toString text. A nested object or array
                            // therefore becomes a JSON string rather than a structure.
                            map.put(key, obj.toString());
                        }
                        mArrList.add(map);
                    }
                }else {
                    // If "api_remark" is missing, JSONException is thrown here and no toast is
                    // shown.
                    final String api_remark= mainJsonObj.getString("api_remark");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else {
                // Only a null body reaches this branch. An empty but non-null body fails earlier,
                // in the JSONObject constructor.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg= mActivity.getResources().getString(R.string.server_conn_error);
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        return mArrList;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        // The output is a ready-to-paste field declaration. For key "gender" it logs: public
        // static String KEY_gender="gender";
        Log.i("key>>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }

    /**
     * Each constant's value is exactly its JSON key, for use with map.get on a returned row.
     */
    public static String KEY_session_id="session_id";
    public static String KEY_board_id="board_id";
    public static String KEY_board_name="board_name";
    public static String KEY_medium_id="medium_id";
    public static String KEY_medium_name="medium_name";
    public static String KEY_class_id="class_id";
    public static String KEY_class_name="class_name";
    public static String KEY_section_id="section_id";
    public static String KEY_section_name="section_name";
    public static String KEY_student_id="student_id";
    public static String KEY_student_roll_no="student_roll_no";
    public static String KEY_student_enrollment_no="student_enrollment_no";
    public static String KEY_stu_name="stu_name";
    public static String KEY_father_name="father_name";
    public static String KEY_gender="gender";
    public static String KEY_class="class";
    public static String KEY_student_img_path="student_img_path";
    /**
     * If the server sends these two fields as nested JSON, the row map holds them as JSON text,
     * and callers must parse that text again.
     */
    public static String KEY_student_details="student_details";
    public static String KEY_fee_details="fee_details";
    public static String KEY_fee_id="fee_id";
    public static String KEY_fee_name="fee_name";
    public static String KEY_fee_value="fee_value";
    public static String KEY_special_value="special_value";
}
