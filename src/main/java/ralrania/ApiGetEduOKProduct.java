/*
 * Fetches the product list from getEduOkProduct.php and returns each product as a map of string
 * values. getEduOkProduct builds the parameterless URL, reads the reply through ApiReader, and
 * flattens each object of the "data" array into a HashMap. A non-OK status toasts the server's
 * api_remark and a null reply toasts a localized connection error, and both cases return an empty
 * list. The static KEY_ strings each hold their own name, for reading the product maps by key.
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

public class ApiGetEduOKProduct {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetEduOKProduct(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getEduOkProduct() throws JSONException {
        // Create an array
        final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        // No query parameters are sent, so every call asks for the same full product list.
        String mUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getEduOkProduct.php?";
        Log.d("URL>>>>>>>",mUrl);
        ApiReader reader = new ApiReader();
        String jsonStr = reader.getjsonFromUrl(mUrl);
        if (jsonStr != null) {
            JSONObject jsonObj = new JSONObject(jsonStr);
            final String status = jsonObj.getString("api_status");
            Log.d("status",status );
            // The status match ignores case, so "ok" also counts as success.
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

                        // A nested value such as an array is kept as its JSON text, for example
                        // [1,2] becomes "[1,2]", and must be parsed again to be used as structured
                        // data.
                        data.put(key, value.toString());
                    }
                    dataList.add(data);
                }

            } else {
                // getString throws JSONException when api_remark is absent, and that exception
                // reaches the caller instead of a Toast.
                final String api_remark = jsonObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // The connection-error text comes from the string resource server_conn_error, so it
            // follows the device locale.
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
     * Key names of a product row; each constant holds its own name.
     */
    public static String KEY_product_id="product_id";
    public static String KEY_product_name="product_name";
    public static String KEY_product_rate="product_rate";
    public static String KEY_currency="currency";
    public static String KEY_rate_type="rate_type";
    public static String KEY_renewal_rate="renewal_rate";
    public static String KEY_product_code="product_code";
    public static String KEY_product_description="product_description";
    public static String KEY_icon_dir="icon_dir";
    public static String KEY_validity="validity";
    public static String KEY_rate_chart="rate_chart";
}
