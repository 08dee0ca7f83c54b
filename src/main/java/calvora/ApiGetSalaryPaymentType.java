/*
 * Fetches a school's salary payment types and returns them as string maps, one per element of the
 * reply's data array. getSalaryPaymentType calls the getPayRollSalaryPaymentType endpoint through
 * ApiReader with the school code, checks api_status and copies every field of each row into a map.
 * Only a missing reply shows a toast, posted to the UI thread through the stored Activity; in
 * every failure case the list comes back empty.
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

public class ApiGetSalaryPaymentType {

    Activity mActivity;

    /**
     * Compared against api_status with equalsIgnoreCase.
     */
    String API_STATUS = "OK";

    public ApiGetSalaryPaymentType(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ArrayList<HashMap<String, String>> getSalaryPaymentType(String school_code) throws JSONException {

        /************************************************************ HIT WEBSERVICE *************************************************************/
        ArrayList<HashMap<String, String>> listPayType = new ArrayList<HashMap<String, String>>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR +"getPayRollSalaryPaymentType.php?";
        // The escaped code makes the query read ?&school_code=ABC for code ABC.
        url = url+"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>>>",url);
        ApiReader apiReader = new ApiReader();

        String json = apiReader.getjsonFromUrl(url);

        // A null reply counts as no server response; a reply that is not valid JSON throws
        // JSONException out of this method.
        if(json != null) { // if server responds
            JSONObject jsonMainObj = new JSONObject(json);
            String api_status = jsonMainObj.getString("api_status");
            // A missing api_status or data field throws JSONException before any row is read.
            if (api_status.equalsIgnoreCase(API_STATUS)) { // if response says OK

                JSONArray jsonDataArray = jsonMainObj.getJSONArray("data");

                for(int i = 0; i < jsonDataArray.length(); i++) {
                    JSONObject obj = jsonDataArray.getJSONObject(i);
                    HashMap<String, String> mPayType = new HashMap<String, String>();
                    Iterator<String> iter = obj.keys();
                    while (iter.hasNext()) {

                        String key = iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                        // Values are stored as text: numbers as decimal strings, JSON null as
                        // "null", nested values as JSON text.
                        mPayType.put(key, value.toString());
                        // Logs a KEY_ declaration for each field name of each row.
                        genetrateKeys(key);
                    }
                    listPayType.add(mPayType);
                }
            } else { // if response doesnt say OK
                jsonMainObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        } else { // if server dont responds
            // Fixed retry text shown on the UI thread when getjsonFromUrl returns null.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Empty after a failure, so callers cannot tell it from a school with no payment types.
        return listPayType;
    }

    /**************************************************** GENERATE KEYS ****************************************************/
    private void genetrateKeys(String key) {
        String strMsg = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i(">>>>>", strMsg);
    }
}
