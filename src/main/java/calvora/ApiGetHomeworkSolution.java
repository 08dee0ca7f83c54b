/*
 * Fetches solution records for one homework of one student and returns a list of string maps, one
 * per entry of the response's data array. A null response posts a toast whose text comes from the
 * app's server_conn_error string resource. A non-OK status returns the empty list with no message.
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

public class ApiGetHomeworkSolution {

    Activity mActivity;

    // Keys //

    public static String KEY_remark="remark";
    public static String KEY_document_name="document_name";
    public static String KEY_homework_solution="homework_solution";
    public static String KEY_solution_id="solution_id";
    public static String KEY_homework_solution_img="homework_solution_img";
    public static String KEY_homework_id="homework_id";

    /**
     * This is matched against api_status while ignoring case.
     */
    String API_STATUS_OK="OK";

    public ApiGetHomeworkSolution(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getHomeworkSolution(String student_id, String homework_id, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> myList = new ArrayList<HashMap<String,String>>();

        // All three identifiers are URI-encoded, so an id containing & or = stays a single
        // parameter value.
        String URL= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getHomeworkSolution.php?" +
                "&student_id="+Uri.encode(student_id)+"&homework_id="+Uri.encode(homework_id)+"&school_code="+Uri.encode(school_code);

        Log.d("URL>>>>>",URL);

        ApiReader mApiReader=new ApiReader();
        String response= mApiReader.getjsonFromUrl(URL);
        if(response!=null) {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException if api_status is missing, and the method passes that
            // to its caller instead of returning a list.
            String status = jsonObject.getString("api_status");

            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject sub_jsonObj = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    Iterator<?> keys = sub_jsonObj.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object key_value = null;
                        try {
                            key_value = sub_jsonObj.get(key);
                        } catch (JSONException e) {
                        }
                        // Values are flattened with toString, so a numeric solution_id of 7 is
                        // stored as "7", and a nested object keeps its JSON text.
                        map.put(key, key_value.toString());
                    }
                    myList.add(map);
                }
            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // The resource lookup happens inside run, on the UI thread, with the Activity
                    // serving as the Context.
                    String toast_msg=mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,toast_msg, Toast.LENGTH_SHORT).show();
                }
            });

        }

        return myList;
    }

    private void genetrateKeys(String ss) {

        Log.i(">>>>>Key","public static String KEY_"+ss+"=\""+ss+"\";");

    }

}
