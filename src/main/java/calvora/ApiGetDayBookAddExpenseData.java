/*
 * Fetches the day-book category, party and remark data for one school and stores the three strings
 * in static fields of one of two activities, chosen by type; nothing is returned. A non-OK status
 * or a null reply shows a toast instead, and JSON errors propagate to the caller.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.DayBookAddExpenseActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.DayBookEntryDetailsActivity;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetDayBookAddExpenseData
{
    /**
     * Compared ignoring case with the reply's api_status.
     */
    String API_STATUS = "OK";
    Activity mActivity;

    /**
     * Each constant equals its name after KEY_, e.g. KEY_party_name is "party_name".
     */
    public static String KEY_category_id = "category_id";
    public static String KEY_category_name = "category_name";
    public static String KEY_party_id = "party_id";
    public static String KEY_party_name= "party_name";
    public static String KEY_remark = "remark";
    public static String KEY_school_code = "school_code";


    public ApiGetDayBookAddExpenseData(Activity activity)
    {
        this.mActivity = activity;
    }

    /**
     * type is not sent to the server; it only picks which activity's static fields receive the
     * result. Only school_code goes into the URL, encoded with Uri.encode.
     */
    public void getDayBookAddExpenseData(final String type,String school_code) throws JSONException
    {
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR 
                + "getDaybookAddExpenseData.php?" + "&school_code=" + Uri.encode(school_code) ;
        Log.d("URL>>>>>>>", url);

        ApiReader jsonParser = new ApiReader();
        String json = jsonParser.getjsonFromUrl(url);

        // A null reply leads straight to the connection-error toast.
        if (json != null)
        {
            JSONObject jChildObject = new JSONObject(json);
            String status = jChildObject.getString("api_status");
            Log.d("status", status);




            JSONObject jSubObject = jChildObject.getJSONObject("data");
            if (status.equalsIgnoreCase(API_STATUS))
            {

                // Only the exact, case-sensitive text ENTRY_DETAILS selects
                // DayBookEntryDetailsActivity; "entry_details" or a null type both fall to the
                // else branch. Because the constant is on the left, a null type does not throw.
                if ("ENTRY_DETAILS".equals(type))
                {
                    DayBookEntryDetailsActivity.strCategory =  jSubObject.getString("DaybookCategory");
                    DayBookEntryDetailsActivity.strParty =  jSubObject.getString("DaybookParty");
                    DayBookEntryDetailsActivity.strRemark =  jSubObject.getString("DaybookRemark");
                }
                else
                {
                    // Each of DaybookCategory, DaybookParty and DaybookRemark is read with
                    // getString, so a missing one throws after the earlier fields are already
                    // overwritten. For example, if DaybookRemark is missing, strCategory and
                    // strParty already hold the new values.
                    DayBookAddExpenseActivity.strCategory =  jSubObject.getString("DaybookCategory");
                    DayBookAddExpenseActivity.strParty =  jSubObject.getString("DaybookParty");
                    DayBookAddExpenseActivity.strRemark =  jSubObject.getString("DaybookRemark");
                }





            } else
            {
                // The server's remark is copied to a final local so the Runnable can show it on
                // the UI thread.
                final String api_remark = jChildObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The message comes from the server_conn_error string resource, looked up
                    // inside the Runnable on the UI thread.
                    String server_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key)
    {
        Log.i(">>>>>", "public static String KEY_"+key+"=\""+key+"\";");
    }
}
