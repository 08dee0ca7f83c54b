/*
 * Loads the master list of boards, with no school filter, from getBoardMaster and returns it as
 * one string map per board. getBoardMaster issues a parameterless GET through ApiReader, checks
 * api_status ignoring case and converts each data object. The only declared key, KEY_board_name,
 * names the field screens read. Failures show as toasts on the stored activity: the server's
 * api_remark for a non-OK status, or the server_conn_error resource for a null response. An empty
 * list is returned in both cases.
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

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetBoardMaster {


    public static String KEY_board_name = "board_name";



    String API_STATUS = "OK";
    Activity mActivity;
    public ApiGetBoardMaster(Activity mActivity) {

        this.mActivity = mActivity;
    }
    /**
     * Also returns an empty list when data is empty. JSONException for malformed JSON or a missing
     * api_status, data or api_remark reaches the caller.
     */
    public ArrayList<HashMap<String, String>> getBoardMaster() throws JSONException{

        //declaring the array

        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getBoardMaster.php";

        Log.d("URL>>>>>>>", URL);

       ApiReader apiReader = new ApiReader();
        String response = apiReader.getjsonFromUrl(URL);
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                JSONArray data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    JSONObject dataArray = data.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = dataArray.keys(); iterator.hasNext();) {
                        // Each value is stored as its toString text, so JSON null becomes "null"
                        // and a nested array its JSON text.
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = dataArray.get(key);
                        } catch (JSONException e) {
                        }

                        myMap.put(key, value.toString());
                    }
                    resultList.add(myMap);
                }


            }else{
                final String api_remark = jsonObject.getString("api_remark");
                // runOnUiThread lets the remark toast show on the UI thread even when this method
                // runs on another thread.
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
     * Logs a generated KEY_ declaration for the given key; no other effect.
     */
    private void genetrateKeys(String key){
        String newKey = "public static String KEY_"+key+"="+"\""+key+"\";";

        Log.i(">>>>>",newKey);
    }
}
