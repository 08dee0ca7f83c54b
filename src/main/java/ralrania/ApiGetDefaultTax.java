/*
 * Fetches the tax that applies by default and returns each tax entry as a map of string values.
 * getDefaultTax requests getDefaultApplicableTax.php with no parameters, reads the reply through
 * ApiReader, and flattens each object of the "data" array into a HashMap. A non-OK status toasts
 * the server's api_remark and a null reply toasts a localized connection error. Either way the
 * caller gets an empty list.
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

public class ApiGetDefaultTax {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetDefaultTax(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getDefaultTax() throws JSONException {
        // Create an array
        final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        // The URL ends in "?" with nothing after it, so the request carries no parameters.
        String mUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getDefaultApplicableTax.php?";
        Log.d("URL>>>>>>>",mUrl);
        ApiReader reader = new ApiReader();
        String jsonStr = reader.getjsonFromUrl(mUrl);
        if (jsonStr != null) {
            JSONObject jsonObj = new JSONObject(jsonStr);
            final String status = jsonObj.getString("api_status");
            Log.d("status",status );
            // Success is decided only by api_status; the entries themselves are not checked for
            // any particular key.
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONArray dataArray = jsonObj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject c = dataArray.getJSONObject(i);


                    HashMap<String, String> data = new HashMap<String, String>();

                    for (Iterator<String> iter = c.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value = null;
                        try {
                            value = c.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }

                        // A percentage such as 18 or 5.5 is stored as "18" or "5.5", so it must be
                        // parsed back to a number before tax can be computed with it.
                        data.put(key, value.toString());
                    }
                    dataList.add(data);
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
        Log.i(">>>>>", "public static String KEY_" + s + "=" + "\"" + s + "\";");
    }


    /**
     * Key names of a tax row; each constant holds its own name.
     */
    public static String KEY_tax_id="tax_id";
    public static String KEY_tax_name="tax_name";
    public static String KEY_tax_value_percentage="tax_value_percentage";

}
