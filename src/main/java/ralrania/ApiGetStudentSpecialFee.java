/*
 * Fetches the fee entries for one student from the getStudentSpecialFee endpoint and turns them
 * into a list of string maps. getStudentSpecialFee encodes four values into the query URL and
 * reads the body through ApiReader. When api_status equals OK in any letter case, it copies every
 * key of each object in the data array into its own HashMap. A non-OK status or a null body yields
 * an empty list plus a Toast posted on the UI thread of the Activity given to the constructor, so
 * the method can run off that thread.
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

public class ApiGetStudentSpecialFee {

        /**
         * Used only to post Toasts on its UI thread and to read the connection-error string
         * resource.
         */
        Activity mActivity;

        public ApiGetStudentSpecialFee(Activity mActivity) {
                this.mActivity = mActivity;
        }

        //2 Json data tages
        public static String KEY_fee_id = "fee_id";
        /**
         * Lookup names for fields in each returned map; the parser keeps whatever keys the server
         * sends, so these constants do not filter anything.
         */
        public static String KEY_class_id = "class_id";
        public static String KEY_fee_value = "fee_value";
        public static String KEY_special_case = "special_case";
        public static String KEY_fee_name = "fee_name";
        public static String KEY_special_value = "special_value";

        //3 JSON response API status flags
        String API_STATUS = "OK";

        /**
         * Returns one map per element of the data array, in array order; for example, a data array
         * of two fee objects gives a list of size two. A body that is not JSON, or one missing
         * api_status, data or api_remark where each is read, throws JSONException to the caller
         * instead of returning a list.
         */
        public ArrayList<HashMap<String, String>> getStudentSpecialFee(
                String enrollment_no,
                String session_id,
                String class_id,
                String school_code) throws JSONException {

                ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();


                //5 Make and Print URL stateting API
                final String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentSpecialFee.php?"
                        + "&enrollment_no=" + Uri.encode(enrollment_no)
                        + "&session_id=" + Uri.encode(session_id)
                        + "&class_id=" + Uri.encode(class_id)
                        + "&school_code=" + Uri.encode(school_code);
                Log.d("URL>>>>>>>", url);

                //6 Call Api
                ApiReader mReader = new ApiReader();
                // The reply comes back as a String; null is handled below as a connection failure
                // rather than parsed.
                String apiResponse = mReader.getjsonFromUrl(url);

                //7 Parsing Json Responce
                if (apiResponse != null) {
                        JSONObject jsonResponse = new JSONObject(apiResponse);
                        // The compare ignores case, so "ok" or "Ok" also counts as success.
                        if (jsonResponse.getString("api_status").equalsIgnoreCase(API_STATUS)) {
                                JSONArray responceData = jsonResponse.getJSONArray("data");
                                for (int i = 0; i < responceData.length(); i++) {
                                        JSONObject cursor = responceData.getJSONObject(i);
                                        HashMap<String, String> map = new HashMap<>();
                                        // Every key is copied with its value turned into text by
                                        // toString, so numbers become decimal strings and nested
                                        // objects or arrays become their JSON text.
                                        Iterator iter = cursor.keys();
                                        while (iter.hasNext()) {
                                                String key = (String) iter.next();
                                                Object value = null;
                                                try {
                                                        value = cursor.get(key);
                                                } catch (JSONException e) {
                                                }
                                                map.put(key, value.toString());
                                        }
                                        data.add(map);
                                }
                        } else {
                                // On a non-OK status the server's api_remark text is shown as is;
                                // it is held in a final local so the Runnable can read it.
                                final String api_remark = jsonResponse.getString("api_remark");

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
                                        // The message is the server_conn_error string resource,
                                        // looked up inside the UI-thread Runnable.
                                        String api_remark = mActivity.getResources().getString(R.string.server_conn_error);
                                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                                }
                        });
                }

                // The list is empty both after a failure and after an OK reply with no entries, so
                // its size alone does not tell callers which case happened.
                return data;
        }

        /**
         * Logs a KEY_ field declaration for the given key, written in the same form as the
         * constants above.
         */
        private void genetrateKeys(String key) {
                Log.i(">>>>>key", "public static String KEY_" + key + "=\"" + key + "\";");
        }
}
