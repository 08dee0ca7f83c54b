/*
 * Requests the admission queries for one school and session and returns each record as a map from
 * JSON field name to string value. getAdmissionQuery encodes both parameters into the URL and
 * hands the URL to ApiReader. When api_status matches API_STATUS, it flattens every field of each
 * element of the data array into a HashMap, logging each key through genetrateKeys. A null reply
 * posts a connection-error toast and leaves the list empty, and callers read fields with the KEY_
 * constants.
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

public class ApiGetAllAdmissionQuery {

    /**
     * Compared with equalsIgnoreCase, so the letter case of the server's status does not matter.
     */
    String API_STATUS ="OK";

    Activity mActivity;

    public ApiGetAllAdmissionQuery(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Lookups use the string value, not the constant's name: KEY_previous_school_name reads the
     * field "previous_school".
     */
    public static String KEY_father_name ="father_name",
            KEY_query_class_id ="query_class_id",
            KEY_previous_class ="previous_class",
            KEY_date_added ="date_added",
            KEY_previous_school_name ="previous_school",
            KEY_contact_number ="contact_number",
            KEY_session_id ="session_id",
            KEY_medium_id ="medium_id",
            KEY_nationality ="nationality",
            KEY_community ="community",
            KEY_school_code ="school_code",
            KEY_address ="address",
            KEY_gender ="gender",
            KEY_query_class ="query_class",
            KEY_remark ="remark",
            KEY_religion ="religion",
            KEY_board_id ="board_id",
            KEY_status ="status",
            KEY_student_name ="student_name",
            KEY_previous_class_id ="previous_class_id",
            KEY_request_id ="request_id";

    /**
     * The parameter order is school_code first, then session_id, and the URL is built in that same
     * order. The result is empty on a null reply or a non-OK status, and malformed JSON or a
     * missing api_status or data throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getAdmissionQuery(String school_code,String session_id) throws JSONException {
        final ArrayList<HashMap<String, String>> students_list = new ArrayList<HashMap<String, String>>();


        // Each value passes through Uri.encode, so a space in a code is sent as %20 and cannot
        // break the query.
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllAdmissionQuery.php?" +
                "&school_code="+ Uri.encode(school_code)+
                "&session_id=" + Uri.encode(session_id);

        Log.d("URL>>>>>>>", url);

        String result = new ApiReader().getjsonFromUrl(url);

        if (result != null) {
            JSONObject reply_obj = new JSONObject(result);
            String stud_api_status = reply_obj.getString("api_status");
            if (stud_api_status.equalsIgnoreCase(API_STATUS)) {

                // The records are read from the "data" array; a reply with status OK but no such
                // array throws here.
                JSONArray data_array = reply_obj.getJSONArray("data");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject cc = data_array.getJSONObject(i);

                    HashMap<String, String> map = new HashMap<String, String>();

                    // The key comes from keys(), so the lookup finds a value. A JSON number such
                    // as 5 is stored as "5", and a JSON null as "null".
                    Iterator<String> iterator = cc.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        Object val = null;

                        try {
                            val = cc.get(key);
                        } catch (JSONException e) {
                        }
                        map.put(key, val.toString());
                        genetrateKeys(key);
                    }
                    students_list.add(map);

                }
            } else {
                // getString throws JSONException if api_remark is missing, so a non-OK reply must
                // carry it.
                String msg =reply_obj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        } else {
            // The message is a literal here, not a string resource, so it is not translated with
            // the app's resources.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",
                            Toast.LENGTH_SHORT).show();
                }
            });

        }


        // Returns the rows in the same order as the server's data array.
        return students_list;


    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        // For the key "gender" this logs public static String KEY_gender="gender"; as one line.
        Log.i(">>>>>", "public static String KEY_" + key + "=" + "\"" + key + "\";");
    }
}
