/*
 * Loads the current session of a school into the app-wide list
 * MyApplication.mDashBoardCurrentSession instead of returning it. getCurrentSession requests
 * getCurrentSessionDetails.php with the URI-encoded school code and adds one string map for each
 * object of the "current_session" array. It also copies each row's total_student value into
 * MyApplication.mTotalStudent. Failures toast either the server's api_remark or a localized
 * connection error.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetCurrentSessionDetails {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetCurrentSessionDetails(Activity mActivity) {
        this.mActivity=mActivity;
    }

    /**
     * mDashBoardCurrentSession is cleared and then refilled here. Each call replaces the rows
     * from any earlier call.
     */
    public void getCurrentSession(String school_code) throws JSONException {
        // This list is cleared before the request and refilled below. It stays
        // empty when the request fails.
        MyApplication.mDashBoardCurrentSession.clear();
        // The school code is URI-encoded, so characters such as & or spaces cannot break the
        // query.
        String mUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getCurrentSessionDetails.php?"
                +"&school_code="+ Uri.encode(school_code);
        Log.d("URL>>>>>>>",mUrl);
        ApiReader reader = new ApiReader();
        String jsonStr = reader.getjsonFromUrl(mUrl);
        if (jsonStr != null) {
            JSONObject jsonObj = new JSONObject(jsonStr);
            final String status = jsonObj.getString("api_status");
            Log.d("status",status );
            if (status.equalsIgnoreCase(API_STATUS)) {
                // Rows are read from "current_session", not from "data" as in the other readers;
                // if that field is missing, getJSONArray throws JSONException.
                JSONArray dataArray = jsonObj.getJSONArray("current_session");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject c = dataArray.getJSONObject(i);


                    HashMap<String, String> data = new HashMap<String, String>();

                    for (Iterator<String> iter = c.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value = null;
                        try {
                            value = c.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }

                        // Each value is kept as its toString form, so a numeric total such as 40
                        // is stored as "40".
                        data.put(key, value.toString());
                    }
                    // Overwritten on every row, so the last row wins: with two rows whose
                    // total_student are "40" and "55", mTotalStudent ends as "55". A row without
                    // that key sets it to null, and with zero rows it keeps whatever value it had
                    // before.
                    MyApplication.mTotalStudent=(data.get("total_student"));
                    MyApplication.mDashBoardCurrentSession.add(data);
                }

            } else {
                final String api_remark = jsonObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // The shared list was already cleared above, so dashboard code reading it after a
            // connection failure finds no session rather than an old one.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    // Logs a ready-made KEY_ field declaration for a response key
    private void genetrateKeys(String s) {
        Log.i(">>>>>", "public static String KEY_" + s + "=" + "\"" + s + "\";");
    }


    /**
     * Key names of a session row; each constant holds its own name.
     */
    public static String KEY_session_id="session_id";
    public static String KEY_session_name="session_name";
    public static String KEY_start_date="start_date";
    public static String KEY_end_date="end_date";
    public static String KEY_status="status";
}
