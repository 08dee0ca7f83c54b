/*
 * Sends a new accessories product, with its stock quantity and prices, to the server as a POST and
 * turns the server's api_status into a boolean. The Activity passed to the constructor is kept
 * only for the connection-failure toast, which is posted with runOnUiThread.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddAccessoriesProduct {
  Activity mActivity;
  String API_STATUS_OK = "OK";
  public ApiAddAccessoriesProduct(Activity pActivity){
    this.mActivity = pActivity;
    }

    /**
     * All values travel as strings, so the caller formats quantity and the mrp, cp and sp prices
     * itself; true means api_status matched OK ignoring case, so "ok" also counts.
     */
    public boolean addAccessoriesProduct(String pSession_id, String pCategory_id, String pProduct_name, String pClass_for, String pVendor_id, String pQuantity, String pMrp, String pCp, String pSp, String pRemark, String pSchool_code) throws JSONException {

        String url = MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"ApiAddAccessoriesProduct.php";

        HashMap<String, String> param = new HashMap<String, String>();

        param.put("session_id",pSession_id);
        param.put("category_id",pCategory_id);
        param.put("product_name",pProduct_name);
        param.put("class_for",pClass_for);
        param.put("vendor_id",pVendor_id);
        param.put("quantity",pQuantity);
        param.put("mrp",pMrp);
        param.put("cp",pCp);
        param.put("sp",pSp);
        param.put("remark",pRemark);
        param.put( "school_code", pSchool_code);

        String jsonResult = new ApiReaderWithPost().hitWebservice(url, param);

        // A null result from hitWebservice is treated as a connection failure: a toast is shown
        // and false is returned instead of throwing.
        if (jsonResult != null) {
            JSONObject jobject = new JSONObject(jsonResult);

            String status = jobject.getString("api_status");
            Log.d("status", status);


            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;


            } else {
                return false;
            }


        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }

            });

            return false;
        }
    }
}
