/*
 * Loads the rows returned by getAllStaffTeachingClassAndSubject.php and returns each as a map of
 * field name to string value. The one public method sends a request without parameters through
 * ApiReader and parses the JSON reply. It copies every field of each "data" element into its own
 * map and logs a constant declaration for every key it meets. A null reply or a non-OK status
 * shows a toast through the stored activity and returns an empty list.
 */
package calvora;

import android.app.Activity;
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

public class ApiGetAllStaffTeachingClassAndSubject {

    Activity mActivity;

    public ApiGetAllStaffTeachingClassAndSubject(Activity mainActivity){
        this.mActivity=mainActivity;
    }

    /**
     * Names of fields the server may send. The maps are filled from the reply's own keys, not from
     * these constants, so a renamed server field simply won't match its constant.
     */
    public static String KEY_teaching_class = "teaching_class";
    public static String KEY_staff_id = "staff_id";
    public static String KEY_staff_name = "staff_name";
    public static String KEY_aadhar_no = "aadhar_no";
    public static String KEY_staff_role = "staff_role";
    public static String KEY_department_name = "department_name";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_board_id = "board_id";
    public static String KEY_staff_image_path = "staff_image_path";
    public static String KEY_teaching_subject = "teaching_subject";
    public static String KEY_period_id = "period_id";
    public static String KEY_subject_id = "subject_id";
    public static String KEY_subject_part_id = "subject_part_id";
    public static String KEY_subject_name = "subject_name";
    public static String KEY_teaching_days = "teaching_days";
    public static String KEY_department_id = "department_id";



    String API_STATUS_OK = "OK";



    public ArrayList<HashMap<String, String>> getAllStaffTeachingClassAndSubject() throws JSONException{

        ArrayList<HashMap<String, String>> getAllStaffTeachingClassAndSubjectHashMap = new ArrayList<>();
        // No query parameters are added, so the URL ends at the bare "?".
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllStaffTeachingClassAndSubject.php?";

        ApiReader sr = new ApiReader();
        String result = sr.getjsonFromUrl(URL);



        if(result != null){
            JSONObject jsonObject = new JSONObject(result);
            // response from api
            String api_status = jsonObject.getString("api_status");
            // The comparison ignores case, so "ok" also counts as success.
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
                        // Nested objects or arrays become their JSON text here, and JSON null
                        // becomes the string "null".
                        String value = valueob.toString();


                        map.put(key,value);
                        // Runs once per key of every row, so a reply of 20 rows with 19 fields
                        // writes 380 log lines.
                        genetrateKeys(key);
                    }

                    getAllStaffTeachingClassAndSubjectHashMap.add(map);

                }


            }else{

                // Read before the toast is posted, and final so the anonymous Runnable can capture
                // it. A reply without api_remark throws JSONException here and shows no toast.
                final String api_remark = jsonObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();

                    }
                });
            }

        }else {
            // runOnUiThread lets the toast show even when the request runs off the main thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });


        }
        return getAllStaffTeachingClassAndSubjectHashMap;
    }

    /**
     * Builds one declaration line per key. For "staff_id" it logs public static String
     * KEY_staff_id="staff_id";
     */
    private void genetrateKeys(String key){

        String keyPut = "\"" + key + "\";";
        String completeLine = "public static String KEY_" + key + "=" + keyPut;
        Log.i(">>>>>Key",completeLine);

    }


}
