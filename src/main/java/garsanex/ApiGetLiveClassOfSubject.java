/*
 * Fetches the live classes for one class, section, session and subject from
 * getLiveClassOfSubject.php. getLiveClass builds an encoded GET query and reads the reply through
 * ApiReader. Each object in the reply's data array becomes one map from field name to string
 * value. The KEY_ constants name the fields callers read from those maps. The Activity from the
 * constructor is used to post a toast on the UI thread when no reply arrives.
 */
package garsanex;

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

public class ApiGetLiveClassOfSubject {

    String API_STATUS = "OK";
    Activity mActivity;

    //Keys
    public static String KEY_live_class_id = "live_class_id";
    /**
     * Field names a caller can look up in each returned row map; the values match the server's
     * JSON keys exactly.
     */
    public static String KEY_description = "description";
    public static String KEY_subject_id = "subject_id";
    public static String KEY_topic = "topic";
    public static String KEY_user_id = "user_id";
    public static String KEY_staff_id = "staff_id";
    public static String KEY_session_id = "session_id";
    public static String KEY_start_url = "start_url";
    public static String KEY_join_url = "join_url";
    public static String KEY_password = "password";
    public static String KEY_meeting_number = "meeting_number";
    public static String KEY_start_date = "start_date";
    public static String KEY_class_duration = "class_duration";
    public static String KEY_class_id = "class_id";
    public static String KEY_section_id = "section_id";

    public ApiGetLiveClassOfSubject(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * Returns an empty list both when no reply arrives and when api_status is not OK, so an empty
     * result alone does not tell failure from "no classes"; a missing api_status or data field
     * throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getLiveClass(String class_id, String section_id, String session_id, String subject_id, String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> mList = new ArrayList<>();
        // Every argument passes through Uri.encode before it is appended, so a value such as "A&B"
        // arrives as A%26B.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "getLiveClassOfSubject.php?" +
                "&class_id=" + Uri.encode(class_id) +
                "&section_id=" + Uri.encode(section_id) +
                "&session_id=" + Uri.encode(session_id) +
                "&subject_id=" + Uri.encode(subject_id) +
                "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String responce = apiReader.getjsonFromUrl(URL);

        String Api_remark;
        HashMap<String, String> map;
        if (responce != null) {
            JSONObject json_obj = new JSONObject(responce);

            String api_status = json_obj.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // The data array is read only after an OK status; its order is kept in the
                // returned list.
                JSONArray jsonarray = json_obj.getJSONArray("data");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    map = new HashMap<>();
                    // Every key of the element is copied, not just the KEY_ fields, so extra
                    // server fields also appear in the map.
                    Iterator<String> iter = jsonobject.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object value = null;
                        try {
                            value = jsonobject.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }

                        // toString turns every value into text: a number 45 becomes "45", JSON
                        // null becomes "null" and a nested object or array becomes its JSON text.
                        map.put(key, value.toString());
                    }
                    mList.add(map);
                }
            } else {
                // On a non-OK status the api_remark field is still read, so a reply without it
                // throws JSONException here.
                Api_remark = json_obj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
        } else {
            //no responce
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted to the UI thread because a Toast cannot be shown from a worker
                    // thread.
                    Toast.makeText(mActivity,
                            "Problem in Connecting  server. Please Retry",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Rows are returned in the same order as the data array.
        return mList;
    }

    /*
    to genarate Static Keys
     */
    private void genetrateKeys(String key) {
        // For "join_url" this logs public static String KEY_join_url="join_url";.
        String statement = "public static String KEY_" + key + "=" + "\"" + key + "\";";
        Log.i(">>>>>", statement);
    }
}
