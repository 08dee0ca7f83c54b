/*
 * Runs a keyword search against the server's student-list endpoint and returns each match as a
 * flat string map. searchStudent sends the keyword, an option value and the school code as an
 * encoded GET query through ApiReader. On an api_status of OK, each element of the response's
 * "data" array is copied key by key into a HashMap. On other statuses it toasts the server's
 * api_remark, and on no response it toasts a fixed connection error; both toasts are posted to the
 * Activity's UI thread.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiSearchStudentList {
    Activity mActivity;
    /**
     * Compared case-insensitively with the response's api_status, so any casing of "OK" selects
     * the success branch.
     */
    String API_STATUS_OK = "OK";

    /**
     * JSON field names whose values equal the text after KEY_, e.g. KEY_school_code holds
     * "school_code". They are public, static and not final.
     */
    public static String KEY_school_name = "school_name";
    public static String KEY_school_logo_path = "school_logo_path";
    public static String KEY_school_code = "school_code";
    public static String KEY_school_id = "school_id";
    public static String KEY_school_tag_line = "school_tag_line";
    public static String KEY_school_address = "school_address";
    public static String KEY_admin_name = "admin_name";
    public static String KEY_admin_phone = "admin_phone";
    public static  String KEY_isLoggedIn = "isLoggedIn";
    public static  String KEY_login_type = "login_type";

    public static  String KEY_last_login = "last_login";
    public static  String KEY_state = "state";
    public static  String KEY_duration = "duration";
    public static  String KEY_date_added = "date_added";
    public static  String KEY_last_login_date = "last_login_date";
    public static  String KEY_school_estb_year = "school_estb_year";
    public static  String KEY_country = "country";
    public static  String KEY_school_reg_no = "school_reg_no";
    public static  String KEY_status = "status";



    public ApiSearchStudentList(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Results come from the "data" array, not "student" as in the details call. It throws
     * JSONException if the body is not a JSON object or lacks api_status, "data" or api_remark as
     * the branch needs.
     */
    public ArrayList<HashMap<String, String>> searchStudent(String keyword, String option, String school_code) throws JSONException {
       ArrayList<HashMap<String, String>> student_details = new ArrayList<HashMap<String, String>>();

        // All three arguments are percent-encoded with Uri.encode. Unlike the details call, the
        // full URL, including the keyword, is logged below.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "searchStudentList.php?&keyword=" + Uri.encode(keyword)+ "&option=" + Uri.encode(option)+ "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>", url);
        final ApiReader apiReader = new ApiReader();

        String json = apiReader.getjsonFromUrl(url);
        // A null body means ApiReader returned nothing usable. That goes to the connection-error
        // toast and an empty list.
        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);
            String status = jsonObj.getString("api_status");
            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                JSONArray jsonArray=jsonObj.getJSONArray("data");

                for (int i=0;i<jsonArray.length(); i++) {
                    JSONObject jresult=jsonArray.getJSONObject(i);
                    HashMap<String, String> pair0 = new HashMap<String, String>();
                    Iterator iter=jresult.keys();
                    while (iter.hasNext()){
                        String key=(String)iter.next();
                        Object o=null;
                        try {
                            o=jresult.get(key);
                        } catch (JSONException e) {
                        }

                        // Each value is stored as toString text, so a number 12 becomes "12", a
                        // nested object or array becomes its JSON text, and a JSON null becomes
                        // "null".
                        pair0.put(key, o.toString());
                    }

                    student_details.add(pair0);
                }

            } else {
                final String api_remark = jsonObj.getString("api_remark");
                // runOnUiThread lets searchStudent run on a worker thread while the toast is still
                // created on the UI thread.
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
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // An empty list can mean no matches, a refused search, or no response. Only the toast
        // shown in the last two cases distinguishes them.
        return student_details;
    }

    private void genetrateKeys(String s) {
       Log.i(">>>>>Key","public static String KEY_"+s+"=\""+s+"\";");
    }


}
