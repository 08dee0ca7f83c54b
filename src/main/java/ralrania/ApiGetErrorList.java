/*
 * Fetches the error entries for an app package from getErrorList.php and returns each entry as a
 * map of string values. getErrorList passes package_name in the request map given to
 * ApiReaderWithPost.hitWebservice, under MyApplication.TARGET_DIR_CRM rather than TARGET_DIR. It
 * then flattens each object of the "data" array into a HashMap. While copying, it logs a KEY_
 * declaration for every key it meets. Failures toast api_remark or a localized connection error
 * and return an empty list.
 */
package ralrania;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReaderWithPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetErrorList {


    String API_STATUS_OK="OK";
    Activity mActivity;

    public ApiGetErrorList(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getErrorList(String package_name) throws JSONException {
        // Create an array;
        ApiReaderWithPost reader;
        final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

        String mUrl= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR_CRM +"getErrorList.php";


        // This map holds the request parameters; rows read from the reply go into data_final, a
        // separate map for each row.
        HashMap<String, String> data = new HashMap<>();
        data.put("package_name",package_name);
        reader = new ApiReaderWithPost();
        // A null reply is treated as a connection failure, as in the GET-based readers.
        String jsonstr = reader.hitWebservice(mUrl,data);
        if (jsonstr != null) {
            JSONObject jsonObj = new JSONObject(jsonstr);
            final String status = jsonObj.getString("api_status");
            // The status is compared without regard to case against API_STATUS_OK.
            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                JSONArray dataArray = jsonObj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject c = dataArray.getJSONObject(i);


                    HashMap<String, String> data_final = new HashMap<String, String>();

                    for (final Iterator<String> iter = c.keys(); iter.hasNext(); ) {
                        final String key = iter.next();
                        Object value = null;
                        try {
                            value = c.get(key);
                        } catch (final JSONException e) {
                            // Something went wrong!
                        }
                        data_final.put(key, value.toString());
                        // Logs one line per key per row: three rows of six keys give eighteen
                        // lines, all under the tag ">>>>>Key".
                        genetrateKeys(key);
                    }

                    dataList.add(data_final);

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

        Log.i(">>>>>Key", "public static String KEY_" + s + "=" + "\"" + s + "\";");

    }

    /**
     * Key names of an error row, in the form genetrateKeys logs; each constant holds its own name.
     */
    public static String KEY_error_id="error_id";
    public static String KEY_error_title="error_title";
    public static String KEY_error_description="error_description";
    public static String KEY_error_img_dir="error_img_dir";
    public static String KEY_status="status";
    public static String KEY_date_added="date_added";

}
