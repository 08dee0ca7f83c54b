/*
 * Fetches sibling records for a school and returns them as a list of string maps, one map per
 * element of the reply's "data" array. getAllSiblings builds the request URL, gets the reply text
 * from ApiReader.getjsonFromUrl and parses it with org.json. A null reply shows a connection-error
 * toast. A parsed status other than OK returns an empty list. Malformed JSON or a missing field
 * reaches the caller as JSONException.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAllSiblings {

    Activity mActivity;
    /**
     * Field names the maps may hold. Each map copies whatever keys the server sends, so a constant
     * matches only when the server uses exactly that name.
     */
    public static String KEY_siblings_details = "siblings_details";

    public static String KEY_id = "id";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_roll = "student_roll_no";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_board_id = "board_id";
    public static String KEY_board_name = "board_name";
    public static String KEY_father_name = "father_name";
    public static String KEY_class = "class";
    public static String KEY_gender = "gender";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_sib_enrollment_no = "student_enrollment_no";








    String API_STATUS_OK = "OK";

    public ApiGetAllSiblings(Activity mainActivity){
        this.mActivity = mainActivity;
    }

    public ArrayList<HashMap<String, String>> getAllSiblings(String schoolCode, String limit, String offset) throws JSONException{

        ArrayList<HashMap<String, String>> allTeacherDataHashMap = new ArrayList<>();
        // Each argument is percent-encoded, so a school code "A&B" is sent as "A%26B" and cannot
        // start a new parameter. Limit and offset are sent as the given strings and are never
        // parsed as numbers.
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllSiblings.php?&school_code=" + Uri.encode(schoolCode) +
                "&limit=" + Uri.encode(limit) + "&offset=" + Uri.encode(offset);


        Log.d("URL>>>>>>>",URL);

        ApiReader sr = new ApiReader();
        String json = sr.getjsonFromUrl(URL);
        if(json != null){

            JSONObject jsonObject = new JSONObject(json);
            // response from api
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);

            // The comparison ignores case, so "ok" or "Ok" also counts as success. Any other
            // status gives an empty list with no message.
            if(api_status.equalsIgnoreCase(API_STATUS_OK)){

                JSONArray data = jsonObject.getJSONArray("data");


                for(int i = 0; i<data.length();i++){

                    JSONObject obj = data.getJSONObject(i);
                    HashMap<String, String> map = new HashMap();

                    Iterator<String>itr = obj.keys();

                    while(itr.hasNext()){
                        String key = itr.next();

                        Object valueob = null;
                        try {
                            valueob = obj.get(key);
                        }catch (JSONException e){

                        }
                        // Every value becomes text: numbers as digits, nested objects or arrays as
                        // their JSON text, and JSON null as "null".
                        String value = valueob.toString();


                        map.put(key,value);
                    }
                    allTeacherDataHashMap.add(map);
                }


            }

        }else {
            // Posted through runOnUiThread so the toast still shows when this method runs on a
            // background thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });


        }
        return allTeacherDataHashMap;
    }

    /**
     * Builds and logs a constant declaration for a key. For "gender" it logs public static String
     * KEY_gender="gender";
     */
    private void genetrateKeys(String key){

        String keyPut = "\"" + key + "\";";
        String completeLine = "public static String KEY_" + key + "=" + keyPut;
        Log.i("Key>>>>>",completeLine);

    }
}
