/*
 * Fetches the fine structure for a class in a given session and school from getClassFineStructure
 * and returns it as string maps, one per data object. getClassFineStructure encodes all three
 * values into a GET query and reads it through ApiReader. On an OK status it copies every field,
 * logging a generated KEY_ declaration per field through genetrateKeys. A null response shows a
 * fixed English retry message; a non-OK status returns an empty list without a toast.
 */
package ralrania;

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

public class ApiGetClassFineStructure {


    String API_STATUS_OK = "OK";
    Activity mActivity;
    public ApiGetClassFineStructure(Activity mActivity) {

        this.mActivity = mActivity;
    }
    /**
     * Returns an empty list for a null response, a non-OK status or empty data. JSONException for
     * malformed JSON or a missing api_status or data propagates to the caller.
     */
    public ArrayList<HashMap<String, String>> getClassFineStructure(String session_id,String class_id,String school_code) throws JSONException{

        //declaring the array

        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();

        // Each value passes through Uri.encode, so a class id "7 A" is sent as "7%20A".
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassFineStructure.php?"+"&school_code="+Uri.encode(school_code)
                +"&session_id="+Uri.encode(session_id)+"&class_id="+Uri.encode(class_id);

        Log.d("URL>>>>>>>", URL);

       ApiReader apiReader = new ApiReader();
        String response = apiReader.getjsonFromUrl(URL);
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {

                JSONArray data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    JSONObject dataArray = data.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = dataArray.keys(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = dataArray.get(key);
                        } catch (JSONException e) {
                        }

                        // Stored as toString text, so numbers become their digits and JSON null
                        // becomes "null".
                        myMap.put(key, value.toString());
                        // Runs once per field of every entry, so each field name is logged again
                        // for every fine row returned.
                        genetrateKeys(key);
                    }
                    resultList.add(myMap);
                }


            }

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });

        }

        return resultList;
    }

    /**
     * Builds public static String KEY_x="x"; from the key and logs it at info level.
     */
    private void genetrateKeys(String key){
        String newKey = "public static String KEY_"+key+"="+"\""+key+"\";";

        Log.i(">>>>>",newKey);
    }
}
