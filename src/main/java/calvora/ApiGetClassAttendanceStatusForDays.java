/*
 * Requests attendance status for one class section over a given number of days from
 * getClassAttendanceStatusForDays.php. Each object in the reply's response array becomes a map of
 * strings. The Activity from the constructor is used only to show a Toast on the main thread when
 * no body comes back. A non-OK status returns an empty list without any message.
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

public class ApiGetClassAttendanceStatusForDays
{


    Activity mActivity;
    /**
     * Compared ignoring case against api_status.
     */
    String API_STATUS = "OK";

    public ApiGetClassAttendanceStatusForDays(Activity c)
    {
        mActivity = c;
    }


    /**
     * None of these constants is read while parsing, because each map holds exactly the keys of
     * its server row. They exist for callers that look values up.
     */
    public static String KEY_class_name = "class_name";

    public static String KEY_section = "section";

    public static String KEY_attendence_date = "attendence_date";

    public static String KEY_student = "student";

    public static String KEY_P = "P";

    public static String KEY_A = "A";

    public static String KEY_L = "L";

    public static String KEY_status = "status";

    public static String KEY_attendence = "attendence";

    public static String KEY_section_id = "section_id";

    public static String KEY_class_id = "class_id";

    public static String KEY_section_name = "section_name";





    /**
     * days is passed through as text without any range check, so the server decides what it
     * accepts. The result is empty on a null body or a non-OK status, and JSON errors are thrown
     * to the caller.
     */
    public ArrayList<HashMap<String, String>> getClassAttendenceStatusForDays(String class_id,String section_id,String session_id,String days, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();


        // Uri.encode escapes each of the five values, so a days value of "7" goes out unchanged
        // while "7 8" becomes "7%208".
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getClassAttendanceStatusForDays.php?&class_id=" + Uri.encode(class_id) +"&section_id="+Uri.encode(section_id)+"&session_id="+Uri.encode(session_id) +"&days="+Uri.encode(days)+"&school_code="+Uri.encode(school_code) ;
        Log.d("URL>>>>>>>", url);
        String jsonString = new ApiReader().getjsonFromUrl(url);

        if(jsonString != null)
        {
            JSONObject jsonObj = new JSONObject(jsonString);
            String status = jsonObj.getString("api_status");

            if (status.equalsIgnoreCase(API_STATUS))
            {
                // Rows sit under response here, not data. A missing or non-array response throws
                // JSONException to the caller.
                JSONArray array = jsonObj.getJSONArray("response");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    HashMap<String, String> record = new HashMap<String, String>();
                    Iterator<?> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                        }
                        // A JSON null field is stored as the text "null", and nested structures
                        // are stored as their JSON string.
                        record.put(key, value.toString());
                    }
                    dataList.add(record);
                }
            }
        }
        else
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The message is a literal here rather than a string resource, so it does not
                    // follow the app's localized resources.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return dataList;
    }

    /**
     * Logs a declaration line for a key, such as public static String KEY_status="status"; for
     * "status".
     */
    private void genetrateKeys(String keyName) {
        Log.i(">>>>>", "public static String KEY_" + keyName + "=" + "\"" + keyName + "\";");
    }

}
