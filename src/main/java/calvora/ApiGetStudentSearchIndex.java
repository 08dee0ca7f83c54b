/*
 * Fetches the search index for one school and returns each element of the response's "data" array
 * as a map of string values. getSearchIndex encodes the school code into the URL, reads the reply
 * synchronously through ApiReader, and copies every field of each row into a HashMap.
 * KEY_search_keyword names the field callers read from those maps. Non-OK statuses toast the
 * server's api_remark and null replies toast a fixed message, and both return an empty list.
 */
package calvora;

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

public class ApiGetStudentSearchIndex {
    Activity  mActivity;
    /**
     * A row map contains this key only if the server sent it, so get can return null.
     */
    public static String KEY_search_keyword ="search_keyword";

    /**
     * Plays the same role as API_STATUS in the sibling classes and is compared without regard to
     * case.
     */
    String API_STATUS_OK ="OK";


    public ApiGetStudentSearchIndex(Activity activity ) {

        mActivity = activity;

    }

    /**
     * Blocks the caller during the fetch. Parsing failures escape as JSONException.
     */
    public ArrayList<HashMap<String,String>> getSearchIndex(String school_code)throws JSONException {
        ArrayList<HashMap<String, String>> list= new ArrayList<>();


        // The school code is the only filter sent with the request.
        String URL =MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getStudentSearchIndex.php?&school_code="+ Uri.encode(school_code);

        Log.d("URL>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String resultJson = apiReader.getjsonFromUrl(URL);
        if (resultJson != null) {

            JSONObject mainJSONObject = new JSONObject(resultJson);
            String api_status = mainJSONObject.getString("api_status");

            // "ok" and "OK" both select the success branch.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                JSONArray jsonArray = mainJSONObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object object = null;
                        try {
                            object = jsonObject.get(next);
                        } catch (JSONException e) {
                        }

                        // Each value is stored as its toString text, with nested JSON kept as JSON
                        // text.
                        hashMap.put(next, object.toString());


                    }

                    list.add(hashMap);
                }

            }else{

                // Made final so that the Runnable can capture it. A missing api_remark throws
                // before any toast is shown.
                final String api_remark=mainJSONObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A literal message rather than a string resource.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The list is empty after a non-OK status, a null reply or an empty "data" array.
        return list;
    }

    /**
     * Logs under the tag ">>>>>Key" text such as public static String
     * KEY_search_keyword="search_keyword";.
     */
    private void genetrateKeys(String key) {
        Log.i(">>>>>Key","public static String KEY_"+key+"=\"" +
                ""+key+"\";");
    }

}
