/*
 * Asks the AddNewUpcomingSession endpoint to create a session from a name, start date, end date
 * and school code. It returns whether api_status came back OK, compared without regard to case.
 * Unlike its neighbours it shows no Toast, so a null reply just returns false.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNewUpcomingSession {
    String API_STATUS_OK = "OK" ;
    Activity mActivity;
    String staff_id;

    public ApiAddNewUpcomingSession(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public boolean addNewSession(String session_name,    String start_date,    String end_date, String school_code)
            throws JSONException {

        new ArrayList<>();

        // All four values are percent-encoded, so a session_name like "Term 1" is sent as
        // "Term%201".
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddNewUpcomingSession.php?&session_name="+ Uri.encode(session_name)+ "&start_date="+ Uri.encode(start_date)+ "&end_date="+ Uri.encode(end_date)+ "&school_code="+Uri.encode(school_code);

        Log.d("URL>>>>>>>", url);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(url);

        // String.valueOf turns a null reply into the text "null", so the log call always gets a
        // non-null message.
        Log.d("responce>>>>>", String.valueOf(responce));

        if (responce!=null){
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS_OK)){
                return true;
            } else{
                return false;
            }
        }


        // Reached only when the reply is null, which gives the same false as a rejected request.
        return false;
    }

}
