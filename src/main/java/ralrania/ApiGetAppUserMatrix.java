/*
 * Loads the board, medium and class choices for a school and session from getAppUserMatrix.
 * getAppUserMatrix clears the shared lists MyApplication.mBoard and mMedium, requests the data,
 * and fills those two lists with one string map per board and per medium. It returns the classes
 * as its own list. Callers read boards and mediums from MyApplication after the call returns, and
 * those lists stay empty when the request fails or the status is not OK. A null response shows a
 * connection-error toast; a non-OK status returns silently.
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

public class ApiGetAppUserMatrix {

    /**
     * The only key constant declared here; it names the FirebaseId field.
     */
    public static String KEY_FirebaseId = "FirebaseId";

    String API_STATUS = "OK";
    Activity mActivity;
    public ApiGetAppUserMatrix(Activity mActivity) {

        this.mActivity = mActivity;
    }

    /**
     * Returns the class maps from data.class, or an empty list if that key is missing or JSON
     * null. board and medium are required: getJSONArray throws JSONException if either is absent.
     * Because boards are added first, a missing medium leaves mBoard filled while the exception
     * propagates.
     */
    public ArrayList<HashMap<String, String>> getAppUserMatrix(String session_id,String school_code) throws JSONException{

        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();
        // Clearing before the request keeps results of an earlier call from mixing with these,
        // even when this call fails.
        MyApplication.mBoard.clear();
        MyApplication.mMedium.clear();
        // Uri.encode percent-escapes each value, so a school code "AB 12" is sent as "AB%2012".
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAppUserMatrix.php?"+"&session_id="
                +Uri.encode(session_id)+"&school_code="+Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);

        ApiReader apiReader = new ApiReader();
        String response = apiReader.getjsonFromUrl(URL);
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);
            // Any status other than OK, compared ignoring case, skips parsing and returns the
            // empty list without a toast.
            if (api_status.equalsIgnoreCase(API_STATUS)) {

               JSONObject dataObject = jsonObject.getJSONObject("data");

               JSONArray boardData = dataObject.getJSONArray("board");

                for (int i = 0; i < boardData.length(); i++) {
                    JSONObject dataArray = boardData.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = dataArray.keys(); iterator.hasNext();) {
                        // Values are flattened with toString: 3 becomes "3", and JSON null becomes
                        // "null".
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = dataArray.get(key);
                        } catch (JSONException e) {
                        }

                        myMap.put(key, value.toString());
                    }
                    MyApplication.mBoard.add(myMap);
                }


                JSONArray mediumData = dataObject.getJSONArray("medium");

                for (int i = 0; i < mediumData.length(); i++) {
                    JSONObject mediumArray = mediumData.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = mediumArray.keys(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = mediumArray.get(key);
                        } catch (JSONException e) {
                        }

                        myMap.put(key, value.toString());
                    }
                    MyApplication.mMedium.add(myMap);
                }

                // Checking has and isNull treats both a missing class key and "class": null as no
                // classes, instead of throwing.
                if(dataObject.has("class")&&!dataObject.isNull("class")) {
                    JSONArray classData = dataObject.getJSONArray("class");

                    for (int i = 0; i < classData.length(); i++) {
                        JSONObject classArray = classData.getJSONObject(i);

                        HashMap<String, String> myMap = new HashMap<String, String>();

                        //to traverse the JSON data
                        for (Iterator iterator = classArray.keys(); iterator.hasNext(); ) {
                            String key = (String) iterator.next();
                            Object value = null;
                            try {
                                value = classArray.get(key);
                            } catch (JSONException e) {
                            }

                            myMap.put(key, value.toString());
                        }
                        resultList.add(myMap);
                    }
                }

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
     * Logs a generated KEY_ field declaration for the key; it returns nothing and changes no
     * state.
     */
    private void genetrateKeys(String key){
        String newKey = "public static String KEY_"+key+"="+"\""+key+"\";";

        Log.i(">>>>>",newKey);
    }
}
