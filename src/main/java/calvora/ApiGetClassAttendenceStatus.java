/*
 * Fetches attendance status for all classes over a number of days from
 * getClassAttendenceStatus.php and, in the same reply, board and medium lists. Those two lists go
 * into the static MyApplication.mBoard and mMedium, which any screen reading them sees. The
 * attendance rows are returned to the caller. The Activity from the constructor is used only for a
 * connection-error Toast on the main thread.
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

public class ApiGetClassAttendenceStatus
{


    Activity mActivity;
    /**
     * Compared ignoring case with api_status. On any other value, mBoard and mMedium are left as
     * they were and an empty list is returned.
     */
    String API_STATUS = "OK";

    public ApiGetClassAttendenceStatus(Activity c)
    {
        mActivity = c;
    }


    /**
     * The returned maps carry the server's own keys, and these constants are not used here. They
     * name fields for callers, and that includes the three single-letter ones.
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
     * Returns only the "ClassAttendenceStatus" rows. Board and medium rows are appended to
     * MyApplication.mBoard and mMedium. Each call clears a list before refilling it, so rows are
     * not repeated across calls.
     */
    public ArrayList<HashMap<String, String>> getClassAttendenceStatus(String session_id,String days, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();


        // Only session_id, days and school_code are sent, each escaped by Uri.encode, so the reply
        // covers every class rather than one section.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getClassAttendenceStatus.php?&session_id=" + Uri.encode(session_id) +"&days="+Uri.encode(days)+"&school_code="+Uri.encode(school_code) ;
        Log.d("URL>>>>>>>", url);
        String jsonString = new ApiReader().getjsonFromUrl(url);

        if(jsonString != null)
        {
            JSONObject jsonObj = new JSONObject(jsonString);
            String status = jsonObj.getString("api_status");

            if (status.equalsIgnoreCase(API_STATUS))
            {
                // Here response is an object holding board, medium and ClassAttendenceStatus,
                // unlike the plain array returned by the per-day endpoint.
                JSONObject object = jsonObj.getJSONObject("response");

                // board must be present as an array or getJSONArray throws before anything is
                // changed.
                JSONArray array1 = object.getJSONArray("board");
                MyApplication.mBoard.clear();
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
                    MyApplication.mBoard.add(record);
                }

                // medium is required too. Because board was already cleared and refilled, a reply
                // missing medium leaves mBoard updated, mMedium unchanged and throws JSONException
                // to the caller.
                JSONArray array2 = object.getJSONArray("medium");
                MyApplication.mMedium.clear();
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
                    MyApplication.mMedium.add(record);
                }


                // The attendance rows are optional. An absent key or a JSON null gives an empty
                // return list while board and medium are still filled.
                if (object.has("ClassAttendenceStatus") && !object.isNull("ClassAttendenceStatus"))
                {
                    JSONArray array = object.getJSONArray("ClassAttendenceStatus");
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
                            // Each value is stored as text, with a JSON null becoming "null" and
                            // nested objects becoming their JSON string.
                            record.put(key, value.toString());
                        }
                        dataList.add(record);
                    }
                }
            }
        }
        else
        {
            // A null body changes neither static list. The Toast is posted to the main thread so
            // the call itself can run on a worker thread.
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
     * Logs a constant declaration for a key, for example public static String KEY_A="A"; for "A".
     */
    private void genetrateKeys(String keyName) {
        Log.i(">>>>>", "public static String KEY_" + keyName + "=" + "\"" + keyName + "\";");
    }

}
