/*
 * Fetches the download-report rows for one attachment within a session and school, returning each
 * row as a map from field name to string. The URL carries all three encoded identifiers, ApiReader
 * supplies the reply text and org.json parses it. No KEY_ constants are defined, so callers read
 * the maps by the server's own field names, which are logged as constant declarations while
 * copying. A null reply toasts the server_conn_error string. A non-OK status returns an empty list
 * with no message.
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

public class ApiGetAttachmentDownloadReport {

    Activity mActivity;

    public ApiGetAttachmentDownloadReport(Activity mainActivity) {
        this.mActivity = mainActivity;
    }


    String API_STATUS = "OK";




    public ArrayList<HashMap<String, String>> getAttachmentDownloadReport(String attachmentID, String sessionId, String schoolCode ) throws JSONException{

        ArrayList<HashMap<String, String>> getAttachmentDownloadReportHashMap = new ArrayList<>();
        // Each identifier is percent-encoded, so "&" in a value is sent as %26 and cannot start a
        // new parameter.
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAttachmentDownloadReport.php?&attachment_id="+ Uri.encode(attachmentID)+"&session_id="+ Uri.encode(sessionId)+
                "&school_code=" + Uri.encode(schoolCode);

        Log.d("URL>>>>>>>",URL);

        ApiReader sr = new ApiReader();
        String json = sr.getjsonFromUrl(URL);
        if(json != null){

            JSONObject jsonObject = new JSONObject(json);
            // response from api
            String api_status = jsonObject.getString("api_status");

            // Only a case-insensitive "OK" reads the data. Any other status skips to the return
            // with an empty list.
            if(api_status.equalsIgnoreCase(API_STATUS)){

                JSONArray data = jsonObject.getJSONArray("data");


                for(int i = 0; i<data.length();i++){

                    JSONObject obj = data.getJSONObject(i);
                    HashMap<String, String> map = new HashMap();

                    Iterator<String>itr = obj.keys();

                    while(itr.hasNext()){
                        String key = itr.next();

                        Object valueob = null;
                        try {
                            valueob = obj.get(key);
                        }catch (JSONException e){

                        }
                        // Numbers, nested JSON and JSON null ("null") are all stored as strings.
                        String value = valueob.toString();


                        map.put(key,value);

                        // Logged after the value is stored, once per key of every row.
                        genetrateKeys(key);
                    }
                    getAttachmentDownloadReportHashMap.add(map);
                }


            }

        }else {
            // The error text is resolved from resources when the Runnable runs on the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });


        }
        return getAttachmentDownloadReportHashMap;
    }

    /**
     * For "attachment_id" it logs public static String KEY_attachment_id="attachment_id";
     */
    private void genetrateKeys(String key){

        String keyPut = "\"" + key + "\";";
        String completeLine = "public static String KEY_" + key + "=" + keyPut;
        Log.i(">>>>>",completeLine);

    }
}
