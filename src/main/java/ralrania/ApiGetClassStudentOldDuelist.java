/*
 * Fetches the old dues carried by students of one class section and returns each due as a map of
 * string values. getClassStudentOldDueList sends the URI-encoded class, section, session and
 * school identifiers as query parameters, reads the reply through ApiReader, and flattens each
 * object of the "data" array into a HashMap. A non-OK status shows no message and returns an empty
 * list. Only a null reply toasts a connection error.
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

public class ApiGetClassStudentOldDuelist {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetClassStudentOldDuelist(Activity mActivity) {
        this.mActivity=mActivity;
    }

    /**
     * Returns a new list on each call; it is empty when the reply is null, when the status is not
     * OK, or when the data array has no entries.
     */
    public ArrayList<HashMap<String, String>> getClassStudentOldDueList(String class_id, String section_id, String session_id, String school_id) throws JSONException {
        // Create an array
        final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        String mUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassStudentOldDueList.php?"+
                "&class_id="+Uri.encode(class_id)+
                "&section_id="+Uri.encode(section_id)+
                "&session_id="+Uri.encode(session_id)+
                "&school_code="+Uri.encode(school_id);
        Log.d("URL>>>>>>>",mUrl);
        ApiReader reader = new ApiReader();
        String jsonStr = reader.getjsonFromUrl(mUrl);
        if (jsonStr != null) {
            JSONObject jsonObj = new JSONObject(jsonStr);
            final String status = jsonObj.getString("api_status");
            Log.d("status",status );
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONArray dataArray = jsonObj.getJSONArray("data");

                // An empty data array gives an empty list with no message, the same result the
                // caller sees for a non-OK status.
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

                        data.put(key, value.toString());
                    }
                    dataList.add(data);
                }

            } else {
                // Nothing has been added to the list at this point, so clearing leaves it empty,
                // and a non-OK status reads to the caller as having no old dues.
                dataList.clear();
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();
                }
            });
        }


        return dataList;
    }


    // Logs a ready-made KEY_ field declaration for a response key
    private void genetrateKeys(String s) {
        Log.i(">>>>>", "public static String KEY_" + s + "=" + "\"" + s + "\";");
    }


    /**
     * Key names of an old-due row; each constant holds its own name.
     */
    public static String KEY_due_id="due_id";
    public static String KEY_session_name="session_name";
    public static String KEY_amount="amount";
    public static String KEY_amount_paid="amount_paid";
    public static String KEY_old_due="old_due";
    public static String KEY_remark="remark";

}
