/*
 * Loads the class setup for a school and session from getClass.php, whose reply carries a
 * "response" object holding "board", "medium" and an optional "class" array. getClassWithBorad
 * converts every element of each array into a string map in the same way: board rows are appended
 * to the shared MyApplication.mBoard list, medium rows go to MyApplication.mMedium, and class rows
 * form the returned list. The shared lists therefore grow as a side effect of each successful
 * call. The KEY_ constants name the fields found across all three kinds of row, and a null body
 * shows a connection-error toast instead.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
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

public class ApiGetClass {

    Activity mActivity;
    String API_STATUS = "OK";

    public ApiGetClass(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * These constants cover fields of class, board and medium rows alike; each value equals the
     * JSON field name it reads.
     */
    public static String KEY_class ="class";
    public static String KEY_class_id ="class_id";
    public static String KEY_class_name ="class_name";
    public static String KEY_board_id ="board_id";
    public static String KEY_board_name ="board_name";
    public static String KEY_session_id ="session_id";
    public static String KEY_class_teacher_id ="class_teacher_id";
    public static String KEY_class_teacher_name ="class_teacher_name";
    public static String KEY_section_name ="section_name";
    public static String KEY_section ="section";
    public static String KEY_section_id ="section_id";
    public static String KEY_student ="student";
    public static String KEY_app_user ="app_user";
    public static String KEY_medium_id ="medium_id";
    public static String KEY_medium_name ="medium_name";


    /**
     * The query sends the school code first and the session id second, matching the parameter
     * order.
     */
    public ArrayList<HashMap<String, String>> getClassWithBorad(String schoolCode, String sessionId) throws JSONException {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getClass.php?&school_code="+ Uri.encode(schoolCode)+"&session_id="+Uri.encode(sessionId);
        Log.d("URL>>>>>>>",URL);
        String jsonString = new ApiReader().getjsonFromUrl(URL);
        if (jsonString!=null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            String APIStatus = jsonObject.getString("api_status");
            Log.d("status",APIStatus);
            if (APIStatus.equalsIgnoreCase(API_STATUS)) {
                // The arrays are read from the nested "response" object, not from the top level; a
                // missing "response", "board" or "medium" key throws JSONException.
                JSONObject response = jsonObject.getJSONObject("response");
                JSONArray board = response.getJSONArray("board");

                for (int i = 0; i < board.length(); i++) {
                    JSONObject oj = board.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    for (Iterator iterator = oj.keys(); iterator.hasNext(); ) {
                        String s = (String) iterator.next();
                        Object object = null;
                        try {
                            object = oj.get(s);
                        } catch (JSONException e) {
                        }
                        hashMap.put(s, object.toString());
                    }
                    // Rows are appended to a static list that this method does not clear, so two
                    // calls leave two copies of each board row in MyApplication.mBoard unless it
                    // is cleared between them.
                    MyApplication.mBoard.add(hashMap);

                }
                // Mediums are parsed after the boards, so if "medium" is missing the JSONException
                // surfaces after mBoard has already been extended.
                JSONArray mMedium = response.getJSONArray("medium");
                for (int i = 0; i < mMedium.length(); i++) {
                    JSONObject oj = mMedium.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    for (Iterator iterator = oj.keys(); iterator.hasNext(); ) {
                        String s = (String) iterator.next();
                        Object object = null;
                        try {
                            object = oj.get(s);
                        } catch (JSONException e) {
                        }
                        hashMap.put(s, object.toString());
                    }
                    MyApplication.mMedium.add(hashMap);

                }

                // "class" is optional: has() covers an absent key and isNull() covers an explicit
                // JSON null. In either case the method returns an empty list while boards and
                // mediums are still stored.
                if(response.has("class")){
                    if (!response.isNull("class")) {
                        JSONArray mData = response.getJSONArray("class");
                        for (int i = 0; i < mData.length(); i++) {
                            JSONObject oj = mData.getJSONObject(i);
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            for (Iterator iterator = oj.keys(); iterator.hasNext(); ) {
                                String s = (String) iterator.next();
                                Object object = null;
                                try {
                                    object = oj.get(s);
                                } catch (JSONException e) {
                                }
                                hashMap.put(s, object.toString());
                            }


                            // Only class rows reach the returned list; each is an independent map
                            // built from one array element.
                            data.add(hashMap);
                        }
                    }
                }

            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String scnConErr = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,scnConErr,Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Callers get boards and mediums only through the MyApplication lists, never through this
        // return value.
        return data;
    }




    /**
     * For key "board_id" this logs public static String KEY_board_id="board_id"; under the tag
     * ">>>>>".
     */
    private void genetrateKeys(String key){

        Log.i(">>>>>","public static String KEY_"+key+"="+"\""+key+"\";");
    }

}
