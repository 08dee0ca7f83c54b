/*
 * Fetches notice-board entries for a school, session, staff identifier and login type, and returns
 * each element of the response's "NoticeBoard" array as a map of string values.
 * getStudentNoticeBorad encodes the four parameters into the URL and reads the reply synchronously
 * through ApiReader. It copies every field of each row into a HashMap keyed by the JSON names that
 * the KEY_ constants list. Only a null reply produces a toast; a non-OK status silently yields an
 * empty list.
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

public class ApiGetStudentNoticeBoard {

    Activity  mActivity;
    /**
     * Success is detected by a case-insensitive match against this value.
     */
    String API_STATUS ="OK";


    /**
     * Field names present in "NoticeBoard" rows. A map lacks any field the server did not send.
     */
    public static String KEY_notice_date2 ="notice_date2";
    public static String KEY_staff_id ="staff_id";
    public static String KEY_notice_id ="notice_id";
    public static String KEY_sender_staff ="sender_staff";
    public static String KEY_recipient_id ="recipient_id";
    public static String KEY_notice ="notice";
    public static String KEY_ordered_by ="ordered_by";


    public ApiGetStudentNoticeBoard(  Activity activity ) {

        mActivity = activity;

    }

    /**
     * The network read blocks the caller. JSONException from parsing escapes to the caller.
     */
    public ArrayList<HashMap<String,String>> getStudentNoticeBorad(String school_code,String session_id,String staff_id,String login_type)throws JSONException {
        ArrayList<HashMap<String, String>> list= new ArrayList<>();



        // Values are percent-encoded, so a login type containing spaces or ampersands stays a
        // single parameter.
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getStudentNoticeBoard.php?&school_code="+ Uri.encode(school_code)+"&session_id="
                +Uri.encode(session_id)+"&staff_id="+Uri.encode(staff_id)+"&login_type="+Uri.encode(login_type);


        Log.d("URL>>>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String resultJson = apiReader.getjsonFromUrl(URL);
        if (resultJson != null) {

            JSONObject mainJSONObject = new JSONObject(resultJson);
            String api_status = mainJSONObject.getString("api_status");
            Log.d("status", api_status);
            // There is no else branch for this status, so a non-OK reply shows no message and
            // api_remark is never read.
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // The array key is case-sensitive: "NoticeBoard" must match exactly, or
                // getJSONArray throws.
                JSONArray jsonArray = mainJSONObject.getJSONArray("NoticeBoard");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();

                    Iterator<String> keys = jsonObject.keys();

                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object object = null;
                        try {
                            object = jsonObject.get(next);
                        } catch (JSONException e) {
                        }

                        // toString stores numbers as digits and nested JSON as its text form.
                        hashMap.put(next, object.toString());


                    }



                    list.add(hashMap);
                }
            }
        } else {
            // Posted to the UI thread because Toast must be shown there.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Empty after a non-OK status, a null reply or an empty array.
        return list;
    }


    /**
     * The split literal joins into the same output as the sibling classes, for example
     * KEY_notice="notice";.
     */
    private void genetrateKeys(String key){
        Log.i(">>>>>","public static String KEY_"+key+"=\"" +
                ""+key+"\";");
    }
}
