/*
 * Reads the totals of schools, students and teachers from getEduOkProfile.php and stores them in
 * static fields of EduokProfileActivity. getEduOkProduct fetches the reply through ApiReader,
 * takes the "data" object, and on an OK status casts its school_list, student and teacher values
 * to Integer. Nothing is added to the returned list, so results are seen only through those static
 * fields. Failures toast either api_remark or a localized connection error.
 */
package ralrania;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.EduokProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetEduOKProfile {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetEduOKProfile(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getEduOkProduct() throws JSONException {
        // Create an array
        final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        String mUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getEduOkProfile.php?";
        Log.d("URL>>>>>>>",mUrl);
        ApiReader reader = new ApiReader();
        String jsonStr = reader.getjsonFromUrl(mUrl);
        if (jsonStr != null) {
            JSONObject jsonObj = new JSONObject(jsonStr);
            final String status = jsonObj.getString("api_status");
            Log.d("status",status );
            // The data object is read before the status test, so any reply, even a non-OK one,
            // must carry a "data" object, or JSONException is thrown.
            JSONObject jsonObject=jsonObj.getJSONObject("data");
            if (status.equalsIgnoreCase(API_STATUS)) {
                // The casts need JSON numbers: a value 120 passes, while a quoted "120" is a
                // String and the cast throws ClassCastException.
                EduokProfileActivity.total_school= (Integer) jsonObject.get("school_list");
                EduokProfileActivity.total_student= (Integer) jsonObject.get("student");
                EduokProfileActivity.total_teacher= (Integer) jsonObject.get("teacher");

            } else {
                // On this path the three static totals keep whatever values they had before.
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
        // Nothing is added to this list, so the caller gets an empty list on every path.
        return dataList;
    }


    // Logs a ready-made KEY_ field declaration for a response key
    private void genetrateKeys(String s) {
        Log.i(">>>>>", "public static String KEY_" + s + "=" + "\"" + s + "\";");
    }

    /**
     * Product key names, the same set as in ApiGetEduOKProduct; each constant holds its own name.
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
