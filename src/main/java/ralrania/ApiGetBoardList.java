/*
 * Fetches the boards offered by one school from getBoardList and returns them as a list of string
 * maps in server order. getBoardList sends the encoded school code by GET through ApiReader and
 * checks api_status ignoring case. It then copies every key of each data object into a map,
 * logging a generated KEY_ declaration per key through genetrateKeys. A non-OK status shows the
 * server's api_remark as a toast and a null response shows the connection-error string; both
 * return an empty list.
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

public class ApiGetBoardList {

    String API_STATUS = "OK";
    Activity mActivity;
    public ApiGetBoardList(Activity mActivity) {

        this.mActivity = mActivity;
    }
    /**
     * Unlike most readers here, this one does not log api_status. JSONException from bad JSON or a
     * missing api_status, data or api_remark propagates to the caller.
     */
    public ArrayList<HashMap<String, String>> getBoardList(String school_code) throws JSONException{

        //declaring the array

        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getBoardList.php?"+
                "&school_code="+Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);

       ApiReader apiReader = new ApiReader();
        String response = apiReader.getjsonFromUrl(URL);
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String api_status = jsonObject.getString("api_status");
            if (api_status.equalsIgnoreCase(API_STATUS)) {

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

                        myMap.put(key, value.toString());
                         // Logs one declaration per key of every object, so 3 boards with 2 fields
                         // each give 6 log lines.
                         genetrateKeys(key);
                    }
                    resultList.add(myMap);
                }


            }else{
                // api_remark is read only on the failure path and captured as final for the
                // Runnable.
                final String api_remark = jsonObject.getString("api_remark");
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
                    String server_con_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_con_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return resultList;
    }



    /**
     * Builds a line of the form public static String KEY_x="x"; from the key and logs it at info
     * level.
     */
    private void genetrateKeys(String key){
        String newKey = "public static String KEY_"+key+"="+"\""+key+"\";";

        Log.i(">>>>>",newKey);
    }
}
