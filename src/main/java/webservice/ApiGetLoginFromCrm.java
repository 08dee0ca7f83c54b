package webservice;

import android.app.Activity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetLogin;

/**
 * Single sign-on from the CRM app: the user id and password it hands over log in through the
 * same staff login call as the login screen.
 */
public class ApiGetLoginFromCrm extends ApiGetLogin {

    public ApiGetLoginFromCrm(Activity activity) {
        super(activity);
    }

    public ArrayList<HashMap<String, String>> getLoginFromCrm(String user_id, String password, String system_code) throws JSONException {
        return getLogin(user_id, password, system_code);
    }
}
