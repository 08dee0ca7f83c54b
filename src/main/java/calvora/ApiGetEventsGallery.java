/*
 * Fetches the image gallery with no parameters and returns one map of string fields per image, in
 * reply order. A non-OK status toasts the server's remark and a null reply toasts the
 * connection-error resource; both cases return an empty list. JSON errors propagate to the caller.
 */
package calvora;

import android.app.Activity;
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

public class ApiGetEventsGallery {
    String API_STATUS = "OK";

    Activity mActivity;
    /**
     * Each constant equals its name after KEY_, e.g. KEY_img_path is "img_path".
     */
    public static  String KEY_sender_id="sender_id";
    public static  String KEY_caption="caption";
    public static  String KEY_date_added="date_added";
    public static  String KEY_description="description";
    public static  String KEY_img_path="img_path";
    public static  String KEY_image_id="image_id";

    public static   String KEY_session_id="session_id";
    public static  String KEY_event_image="event_image";

    public ApiGetEventsGallery(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The method takes no arguments, so every call requests the same gallery whatever the school
     * or session.
     */
    public  ArrayList<HashMap<String, String>> getGallery() throws JSONException {

        ArrayList<HashMap<String, String>> mplist = new ArrayList<HashMap<String, String>>();


        // The URL ends with "?" and carries no query values.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                +"getImageGallery.php?" ;
        Log.d("URL>>>>>>>", url);
        ApiReader jsonParser = new ApiReader();
        String json = jsonParser.getjsonFromUrl(url);
        if (json != null) {
            JSONObject jParentObject = new JSONObject(json);
            String status = jParentObject.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS)) {

                // Images are read from the top-level gallery array; a missing key throws
                // JSONException.
                JSONArray jMainArray1 = jParentObject.getJSONArray("gallery");
                for (int i = 0; i < jMainArray1.length(); i++) {
                    JSONObject jSubObject = jMainArray1.getJSONObject(i);
                    // Fields become strings, so an image_id of 15 is stored as "15" and a null
                    // caption as "null".
                    HashMap hashMap = new HashMap();
                    Iterator<String> keys1 = jSubObject.keys();
                    while (keys1.hasNext()) {
                        String keyValue = keys1.next();
                        Object value = null;
                        try {
                            value = jSubObject.get(keyValue);
                        } catch (JSONException e) {
                        }
                        hashMap.put(keyValue, value.toString());
                    }

                    mplist.add(hashMap);
                }


            } else {
                // api_remark must be present when the status is not OK, or the method throws
                // instead of toasting.
                final String api_remark = jParentObject.getString("api_remark");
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
                    // The message text comes from the activity's server_conn_error string
                    // resource.
                    String server_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return mplist ;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        // For key "caption" this logs public static String KEY_caption="caption";
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }
}
