/*
 * Fetches the notice-board entries for a staff member in a school session and returns them as a
 * list of string maps. getStaffNoticeBorad sends school_code, session_id, staff_id and login_type
 * as encoded query values through ApiReader. When api_status is OK it flattens each element of
 * "data" into a HashMap. A missing reply shows a Toast through the owning Activity; every other
 * outcome that is not OK returns an empty list without any message. The KEY_ strings name notice
 * fields for reading the maps.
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

public class ApiGetStaffNoticeBoard {
    Activity mActivity;
    String API_STATUS = "OK";
    public static String KEY_notice_id = "notice_id";
    public static String KEY_notice = "notice";
    public static String KEY_ordered_by = "ordered_by";
    public static String KEY_staff_id="staff_id";
    public static String KEY_recipient_id="recipient_id";
    public ApiGetStaffNoticeBoard(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public ArrayList<HashMap<String, String>> getStaffNoticeBorad( String school_code , String session_id,String staff_id,String login_type) throws JSONException {
        ArrayList<HashMap<String, String>> mStaffNoticeBoardList = new ArrayList<>();

        String target_url = "";
        // Uri.encode keeps each value within its parameter; a login_type containing "&" is sent as
        // "%26".
        target_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffNoticeBoard.php?&school_code="
                +  Uri.encode(school_code)
                + "&session_id=" +Uri.encode(session_id)
                + "&staff_id=" + Uri.encode(staff_id)
                + "&login_type=" +Uri.encode(login_type);

        Log.d("URL>>>>>>>", target_url);


        ApiReader mApiReader = new ApiReader();

        // Null here means no reply was read and leads to the connection-error Toast.
        String json = mApiReader.getjsonFromUrl(target_url);


        if (json != null) {
            JSONObject jsnObj = new JSONObject(json);

            // A missing api_status throws JSONException to the caller.
            String status = jsnObj.getString("api_status");
            Log.d("status",status);

            // A status other than OK falls through with no Toast and no api_remark read, so the
            // caller simply receives an empty list.
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONArray jsonArray = jsnObj.getJSONArray("data");
                // Each element of data yields one map; an empty array gives an empty list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    HashMap<String, String> mMap = new HashMap<>();
                    Iterator iter = obj.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                        }
                        // Nested values are kept as their JSON text and numbers as digits, so
                        // every map value is a String.
                        mMap.put(key, value.toString());
                    }
                    mStaffNoticeBoardList.add(mMap);
                }
            }

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);

                    // Text comes from R.string.server_conn_error, read on the UI thread inside
                    // run.
                    Toast.makeText(mActivity, server_conn_error , Toast.LENGTH_SHORT).show();                }
            });
        }

        // Empty after a failed request, a non-OK status or an empty data array.
        return mStaffNoticeBoardList;
    }
    /**
     * Logs a line such as public static String KEY_notice="notice"; for the given key.
     */
    private void genetrateKeys(String key_st) {
        Log.i(">>>>>","public static String KEY_"+key_st+"=\""+key_st+"\";");
    }

}
