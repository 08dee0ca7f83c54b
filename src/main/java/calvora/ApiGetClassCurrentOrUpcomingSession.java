/*
 * Reads the classes of a school for a session from getClass.php, together with board and medium
 * lists. Board and medium rows are appended to the static BatchShiftingActivity.mBoardUpcoming and
 * mMediumUpcoming, while class rows are returned. The constructor's Activity is used only to show
 * a connection-error Toast on the main thread when no body arrives. A non-OK status leaves both
 * static lists untouched and returns an empty list.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.cms.BatchShiftingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetClassCurrentOrUpcomingSession
{


    Activity mActivity;
    /**
     * Compared ignoring case with the reply's api_status.
     */
    String API_STATUS = "OK";

    public ApiGetClassCurrentOrUpcomingSession(Activity c)
    {
        mActivity = c;
    }


    /**
     * Parsing never reads these constants, because each map keeps exactly the keys of its server
     * row. They give callers names for fields such as class_teacher_name.
     */
    public static String KEY_class = "class";

    public static String KEY_board_name = "board_name";

    public static String KEY_board_id = "board_id";

    public static String KEY_class_id = "class_id";

    public static String KEY_class_teacher_id = "class_teacher_id";

    public static String KEY_medium_id = "medium_id";

    public static String KEY_section = "section";

    public static String KEY_medium_name = "medium_name";

    public static String KEY_class_teacher_name = "class_teacher_name";

    public static String KEY_section_id = "section_id";

    public static String KEY_student = "student";

    public static String KEY_session_id = "session_id";

    public static String KEY_section_name = "section_name";

    public static String KEY_class_name = "class_name";


    /**
     * The argument order is school_code then session_id, which is the reverse of the URL's
     * parameter order. JSON errors are thrown to the caller.
     */
    public ArrayList<HashMap<String, String>> getClassWithBorad(String school_code,String session_id) throws JSONException
    {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();


        // Both values are escaped with Uri.encode, so a session id containing "/" is sent as
        // "%2F".
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getClass.php?&school_code=" + Uri.encode(school_code) +"&session_id=" +Uri.encode(session_id);
        Log.d("URL>>>>>>>", url);
        String jsonString = new ApiReader().getjsonFromUrl(url);

        if(jsonString != null)
        {
            JSONObject jsonObj = new JSONObject(jsonString);
            String status = jsonObj.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS))
            {
                // response must be an object containing board and medium arrays. If either is
                // missing, JSONException is thrown, but rows already appended stay in the static
                // lists.
                JSONObject object = jsonObj.getJSONObject("response");

                JSONArray array1 = object.getJSONArray("board");
                // Nothing here clears mBoardUpcoming, so each call adds to whatever it already
                // holds. Two calls with 3 boards each leave 6 entries.
                for (int i = 0; i < array1.length(); i++) {
                    JSONObject obj = array1.getJSONObject(i);
                    HashMap<String, String> record = new HashMap<String, String>();
                    Iterator<?> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                        }
                        record.put(key, value.toString());
                    }
                    // The target is a static list on BatchShiftingActivity, so it is shared by
                    // every instance and survives between calls.
                    BatchShiftingActivity.mBoardUpcoming.add(record);
                }

                JSONArray array2 = object.getJSONArray("medium");
                for (int i = 0; i < array2.length(); i++) {
                    JSONObject obj = array2.getJSONObject(i);
                    HashMap<String, String> record = new HashMap<String, String>();
                    Iterator<?> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                        }
                        record.put(key, value.toString());
                    }
                    // mMediumUpcoming is appended the same way without being cleared first.
                    BatchShiftingActivity.mMediumUpcoming.add(record);
                }


                // class is optional. If it is absent or JSON null, the returned list is empty
                // while the board and medium rows are still appended.
                if (object.has("class") && !object.isNull("class"))
                {
                    JSONArray array = object.getJSONArray("class");
                    for (int i = 0; i < array.length(); i++)
                    {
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
                            // Values become text, so a numeric class_id of 4 is stored as "4" and
                            // a JSON null is stored as "null".
                            record.put(key, value.toString());
                        }
                        dataList.add(record);
                    }
                }

            }
        }
        else
        {
            // A null body adds nothing to the static lists, and the Toast is posted to the main
            // thread through runOnUiThread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return dataList;
    }

    /**
     * Logs a constant declaration, such as public static String KEY_class="class"; for "class".
     */
    private void genetrateKeys(String keyName) {
        Log.i(">>>>>", "public static String KEY_" + keyName + "=" + "\"" + keyName + "\";");
    }

}
