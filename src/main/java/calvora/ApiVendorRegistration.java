/*
 * Registers a vendor for a school by sending name, business name, address, phone, email and
 * description to the server, and reports whether the reply's api_status is OK. vendorRegistration
 * encodes each value, builds one query URL, fetches it through ApiReader and reads a single JSON
 * field. With no reply it posts a fixed-text toast to the UI thread and returns false.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiVendorRegistration {

    String staff_id;
    Activity mActivity;
    /**
     * Success status; the check below ignores case.
     */
    String API_STATUS = "OK";

    public ApiVendorRegistration(Activity activity) {

        mActivity = activity;
    }


    /**
     * Returns true for api_status "OK" in any case and false for any other status or no reply. A
     * reply that is not JSON or lacks api_status raises JSONException.
     */
    public boolean vendorRegistration(String vendor_name,String business_name,
                          String address, String phone,String email,
                          String description, String school_code)
            throws JSONException {
        String encoded_vendor_name = Uri.encode(vendor_name);
        String encoded_business_name = Uri.encode(business_name);
        String encoded_address = Uri.encode(address);
        String encoded_phone = Uri.encode(phone);
        // Encoding matters for the email: a + becomes %2B, so it is not read as a space.
        String encoded_email = Uri.encode(email);
        String encoded_description = Uri.encode(description);
        String encoded_school_code = Uri.encode(school_code);

        //vendorRegistration
        String urlString = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR +
                "vendorRegistration.php?&vendor_name=" + encoded_vendor_name +
                "&business_name=" + encoded_business_name +
                "&address=" + encoded_address +
                "&email=" + encoded_email +
                "&phone=" + encoded_phone +
                "&description=" + encoded_description +
                "&school_code=" + encoded_school_code;

        Log.d("URL>>>>>>>", urlString);

        ApiReader jsonParser = new ApiReader();

        // null means no reply; parsing runs only on non-null text.
        String jsonresponse = jsonParser.getjsonFromUrl(urlString);
        if (jsonresponse != null) {
            JSONObject json = new JSONObject(jsonresponse);

            String status = json.getString("api_status");
            Log.d("status", status);

            if (status.equalsIgnoreCase(API_STATUS)) {
                return true;
            } else {
                return false;
            }

        } else {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }

        return false;
    }

    /**
     * For name "phone" logs public static String KEY_phone="phone";.
     */
    private void genetrateKeys(String name) {
        String msg = "public static String KEY_" + name + "=\"" + name + "\";";
        Log.i(">>>>>", msg);
    }
}
