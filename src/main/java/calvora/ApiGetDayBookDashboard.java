/*
 * Fetches the day-book cash totals for one session and school and writes them as strings into two
 * static fields of DayBookActivity; nothing is returned. A non-OK reply toasts the server's
 * remark, and a null reply toasts the connection-error resource.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.DayBookActivity;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetDayBookDashboard
{
    String API_STATUS = "OK";
    Activity mActivity;


    public ApiGetDayBookDashboard(Activity activity)
    {
        this.mActivity = activity;
    }

    /**
     * session_id and school_code are each passed through Uri.encode before being joined into the
     * query.
     */
    public void getGetDayBookDashboard(String session_id,String school_code) throws JSONException
    {

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR 
                + "getDayBookDashboard.php?" + "&session_id=" + Uri.encode(session_id)+ "&school_code=" + Uri.encode(school_code);
        Log.d("URL>>>>>>>", url);

        ApiReader jsonParser = new ApiReader();
        String json = jsonParser.getjsonFromUrl(url);

        if (json != null)
        {
            JSONObject jParentObject = new JSONObject(json);
            String status = jParentObject.getString("api_status");
            Log.d("status", status);


            // The status match ignores case.
            if (status.equalsIgnoreCase(API_STATUS))
            {
                // Only an OK reply carries the dashboard object.
                JSONObject jChildObject = jParentObject.getJSONObject("dashboard");

                // Both totals are taken as text, so a numeric 1500 would be stored as "1500". They
                // are written only on an OK reply; on failure DayBookActivity keeps the values
                // from an earlier call.
                DayBookActivity.str_total_expense_cash_out = jChildObject.getString("total_expense_cash_out");
                DayBookActivity.str_total_expense_cash_in = jChildObject.getString("total_expense_cash_in");

            } else
            {
                // api_remark must be present on a non-OK reply, or the method throws JSONException
                // instead of toasting.
                final String api_remark = jParentObject.getString("api_remark");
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
                    // The error text is read from the activity's resources inside the Runnable, on
                    // the UI thread.
                    String server_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key)
    {
        // For key "amount" this logs public static String KEY_amount="amount";
        Log.i(">>>>>", "public static String KEY_"+key+"=\""+key+"\";");
    }
}
