/*
 * Retrieves the transaction rows for one session and school and returns each row as a map from
 * field name to string value. getAllTransaction encodes both identifiers into the request URL,
 * hands it to ApiReader and parses the reply with org.json. On an OK status, every field of every
 * "data" element is copied as text and each key is logged as a constant declaration. A non-OK
 * status toasts the server's api_remark, a null reply toasts the server_conn_error string, and
 * both cases return an empty list. JSON parse failures propagate as JSONException.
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

public class ApiGetAllTransaction {

    Activity mActivity;

    public ApiGetAllTransaction(Activity mainActivity) {
        this.mActivity = mainActivity;
    }

    /**
     * Field names rows may contain. If a field holds a nested object or array, such as one named
     * by KEY_payment_history, its map value is that JSON as text and has to be parsed again.
     */
    public static String KEY_stu_name = "stu_name";
    public static String KEY_remark = "remark";
    public static String KEY_student_id = "student_id";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_board_id = "board_id";
    public static String KEY_board_name = "board_name";
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_gender = "gender";
    public static String KEY_father_name = "father_name";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_transaction_id = "transaction_id";
    public static String KEY_transaction_for = "transaction_for";
    public static String KEY_transaction_date = "transaction_date";
    public static String KEY_date_added = "date_added";
    public static String KEY_session_id = "session_id";
    public static String KEY_reciept_no = "reciept_no";
    public static String KEY_payment_mode = "payment_mode";
    public static String KEY_paid_amount = "paid_amount";
    public static String KEY_class = "class";
    public static String KEY_student_details = "student_details";
    public static String KEY_payment_history = "payment_history";








    String API_STATUS_OK = "OK";



    public ArrayList<HashMap<String, String>> getAllTransaction(String sessionId, String schoolCode ) throws JSONException{

        ArrayList<HashMap<String, String>> getAllTransactionHashMap = new ArrayList<>();
        // Uri.encode percent-encodes both values, so a space becomes %20 and "&" becomes %26.
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllTransaction.php?&session_id=" + Uri.encode(sessionId) +
                "&school_code=" + Uri.encode(schoolCode);

        Log.d("URL>>>>>",URL);

        ApiReader sr = new ApiReader();
        String result = sr.getjsonFromUrl(URL);


        if(result != null){
            JSONObject jsonObject = new JSONObject(result);
            // response from api
            String api_status = jsonObject.getString("api_status");
            // Only a case-insensitive match of "OK" reads the "data" array. A missing "data" array
            // throws JSONException.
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
                        // Numbers, booleans, nested JSON and JSON null ("null") all end up as
                        // strings.
                        String value = valueob.toString();



                        map.put(key,value);
                        // Logs one line per key of every row, so the log grows with the row count
                        // times the field count.
                        genetrateKeys(key);
                    }

                    getAllTransactionHashMap.add(map);

                }


            }else{

                // final lets the anonymous Runnable read it. If api_remark is absent, getString
                // throws before any toast is shown.
                final String api_remark = jsonObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();

                    }
                });

            }

        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message is looked up from the string resource when the Runnable runs on
                    // the UI thread.
                    String error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });


        }
        return getAllTransactionHashMap;
    }

    /**
     * For "reciept_no" it logs public static String KEY_reciept_no="reciept_no";
     */
    private void genetrateKeys(String key){

        String keyPut = "\"" + key + "\";";
        String completeLine = "public static String KEY_" + key + "=" + keyPut;
        Log.i("lll>",completeLine);

    }

}
