/*
 * Retrieves the leave applications for a session and school with a GET request, and returns each
 * element of the response's "leave" array as a map of strings. Unlike its sibling classes, it
 * reads the rows from "leave" rather than "data". The method encodes both arguments into the URL,
 * fetches the body with ApiReader, and branches on "api_status". "OK", in any case, fills the
 * list. Other statuses toast "api_remark". A null body toasts the connection-error string. The
 * failure paths return an empty list. The public KEY_ constants cover leave fields and staff
 * fields.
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

public class ApiGetStaffLeave {
    Activity mActivity;
    String API_STATUS="OK";

    public  ApiGetStaffLeave(Activity activity){
        mActivity = activity;
    }


    public ArrayList<HashMap<String, String>> getStaffLeave(String strSessionID, String strSchoolCode) throws JSONException {

        ArrayList<HashMap<String, String>> mArrList = new ArrayList<>();

        String link;

        // session_id comes first, then school_code. Both are escaped with Uri.encode so special
        // characters stay inside their parameter.
        link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffLeave.php?&session_id=" + Uri.encode(strSessionID)
                + "&school_code="+Uri.encode(strSchoolCode);

        Log.d("URL>>>>>>>", link);
        String stringResponse = new ApiReader().getjsonFromUrl(link);

        if (stringResponse!= null) {
            JSONObject mainJsonObj = new JSONObject(stringResponse);
            String status = mainJsonObj.getString("api_status");
            // The raw status is logged so that an empty result can be traced to the server's
            // answer.
            Log.d("status",status);
            if (status.equalsIgnoreCase(API_STATUS)) {

                // getJSONArray throws JSONException if the "leave" key is missing or is not an
                // array, so a response carrying only "data" fails here.
                JSONArray arrLeave = mainJsonObj.getJSONArray("leave");

                for (int index = 0; index < arrLeave.length(); index++) {
                    JSONObject childJSONObject = arrLeave.getJSONObject(index);
                    HashMap<String, String> map = new HashMap<>();
                    Iterator iter = childJSONObject.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        Object obj;
                        try {
                            obj = childJSONObject.get(key);
                        } catch (JSONException e) {
                            obj = null;
                        }
                        // Each value is kept as its toString text. For example, a status of 1
                        // becomes "1" in the map.
                        map.put(key, obj.toString());
                    }
                    mArrList.add(map);
                }
            }else {
                // A missing "api_remark" raises JSONException to the caller instead of showing a
                // toast.
                final String api_remark= mainJsonObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            // A null body has no JSON to read a remark from, so the generic connection-error
            // resource is shown.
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
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }

    /**
     * These values match keys in each leave object, so map.get(KEY_leave_start_date) returns that
     * field's text.
     */
    public static String KEY_application_id="application_id";
    public static String KEY_authority="authority";
    public static String KEY_application_content="application_content";
    public static String KEY_applicant_id="applicant_id";
    public static String KEY_session_id="session_id";
    public static String KEY_applicant_type="applicant_type";
    public static String KEY_applicant="applicant";
    public static String KEY_leave_start_date="leave_start_date";
    public static String KEY_leave_end_date="leave_end_date";
    public static String KEY_date_added="date_added";
    public static String KEY_status="status";
    public static String KEY_status_name="status_name";
    public static String KEY_subject="subject";

    /**
     * Staff field names are kept in the same class. A leave row exposes them only if the server
     * puts them on that row.
     */
    public static String KEY_staff_id="staff_id";
    public static String KEY_staff_image_path="staff_image_path";
    public static String KEY_staff_name="staff_name";
    public static String KEY_staff_gender="staff_gender";
    public static String KEY_staff_email="staff_email";
    public static String KEY_staff_address="staff_address";
    public static String KEY_staff_phone="staff_phone";
    public static String KEY_staff_dob="staff_dob";
    public static String KEY_nationality="nationality";
    public static String KEY_staff_religion="staff_religion";
    public static String KEY_aadhar_no="aadhar_no";
    public static String KEY_staff_role="staff_role";
    public static String KEY_department_id="department_id";
    public static String KEY_department_name="department_name";
    public static String KEY_joining_date="joining_date";
    public static String KEY_password="password";
    public static String KEY_login_type="login_type";



}
