/*
 * Fetches the attachment-permission rows for one school from the server's
 * getAttachmentPermission.php endpoint and returns them as a list of string maps, one map per
 * element of the reply's "data" array. getAttachmentPermission builds the URL, reads the body
 * through ApiReader, and copies every field of each element into that element's map, calling
 * genetrateKeys to log a constant declaration for each field name. The KEY_ constants spell those
 * field names for reading the maps. A null body is reported as a connection-error toast on the
 * held Activity, and a status other than OK yields an empty list.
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

public class ApiGetAttachmentPermission {

    Activity mActivity;
    String API_STATUS = "OK";
    /**
     * Each KEY_ value equals a JSON field name copied unchanged into the row maps, so
     * map.get(KEY_server_ip) reads the "server_ip" field.
     */
    public static String KEY_document_dir ="document_dir";
    public static String KEY_document_type_id ="document_type_id";
    public static String KEY_document_type_name ="document_type_name";
    public static String KEY_isPermissionGranted ="isPermissionGranted";
    public static String KEY_school_code ="school_code";
    public static String KEY_server_domain ="server_domain";
    public static String KEY_server_id ="server_id";
    public static String KEY_server_ip ="server_ip";
    public static String KEY_server_name ="server_name";


    public ApiGetAttachmentPermission(Activity activity) {
        this.mActivity = activity;
    }


    public ArrayList<HashMap<String, String>> getAttachmentPermission(String schoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        // Uri.encode percent-escapes the school code so a space or ampersand cannot break the
        // query; for example "AB 12" is sent as "AB%2012".
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAttachmentPermission.php?&school_code="+ Uri.encode(schoolCode);
        Log.d("URL>>>>>>>",URL);
        String jsonString = new ApiReader().getjsonFromUrl(URL);
        if (jsonString!=null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            // The match ignores case, so "ok" also passes; any other status falls through and the
            // empty list is returned with no message. getString throws JSONException when
            // api_status is absent, and that exception propagates to the caller.
            if (jsonObject.getString("api_status").equalsIgnoreCase(API_STATUS)) {
                JSONArray mData = jsonObject.getJSONArray("data");
                for (int i = 0; i < mData.length(); i++) {
                    JSONObject oj = mData.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    for (Iterator iterator = oj.keys(); iterator.hasNext(); ) {
                        String s = (String) iterator.next();
                        Object object = null;
                        try {
                            object = oj.get(s);
                        } catch (JSONException e) {
                        }
                        // Every value is stored as its string form: the number 7 becomes "7", JSON
                        // null becomes "null", and a nested object or array becomes its JSON text.
                        hashMap.put(s, object.toString());
                        genetrateKeys(s);
                    }
                    data.add(hashMap);
                }
            }
        }else {
            // runOnUiThread posts the toast to the UI thread, whichever thread called this method.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String scnConErr = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,scnConErr,Toast.LENGTH_SHORT).show();
                }
            });
        }

        return data;
    }




    /**
     * Logs a line shaped like a Java field declaration; for key "server_ip" it logs public static
     * String KEY_server_ip="server_ip";
     */
    private void genetrateKeys(String key){

        Log.i(">>>>>","public static String KEY_"+key+"="+"\""+key+"\";");
    }

}
