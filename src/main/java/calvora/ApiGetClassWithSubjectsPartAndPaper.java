/*
 * Fetches board, medium and class lists for a session, exam and school code, turning each JSON
 * object into a map of string values. getClassSubjectPaper encodes the query, reads the body
 * through ApiReader and, on an OK status, appends every board and medium entry to the shared lists
 * MyApplication.mBoard and MyApplication.mMedium. Only the class entries are returned to the
 * caller. A null body shows a connection-error toast on the UI thread, and the result is an empty
 * list.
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

//getClassWithSubjectsPartAndPaper
public class ApiGetClassWithSubjectsPartAndPaper {

    /**
     * Field names for reading the maps. Each map holds exactly the keys the server sent, so a
     * constant finds a value only when that field was present.
     */
    public static String KEY_board_id="board_id";
    public static String KEY_medium_id="medium_id";
    public static String KEY_class_id="class_id";
    public static String KEY_section_id="section_id";
    public static String KEY_student="student";


    public static String KEY_medium_name="medium_name";
    public static String KEY_board_name="board_name";
    public static String KEY_class_name="class_name";
    public static String KEY_section_name="section_name";
    public static String KEY_section="section";
    public static String KEY_book_name="book_name";
    public static String KEY_subject="subject";
    public static String KEY_subject_id="subject_id";
    public static String KEY_subject_name="subject_name";
    public static String KEY_subjects="subjects";


    public static String KEY_subject_code="subject_code";
    public static String KEY_subject_paper="subject_paper";

    /**
     * Compared with equalsIgnoreCase, so "ok" or "Ok" from the server also counts as success.
     */
    String API_STATUS_OK = "OK";

    Activity mActivity;

    public ApiGetClassWithSubjectsPartAndPaper(Activity activity){
        this.mActivity = activity;
    }


    /**
     * Runs the HTTP read and the parse on the calling thread. If "api_status", "response", "board"
     * or "medium" is missing, the org.json getters throw JSONException to the caller. A non-OK
     * status returns the empty list with no message.
     */
    public ArrayList<HashMap<String, String>> getClassSubjectPaper(String session_id,String exam_id, String school_code)throws JSONException {

        ArrayList<HashMap<String, String>> itemList;
        itemList = new ArrayList<HashMap<String, String>>();

        // Each value goes through Uri.encode, so a school code "A B" is sent as "A%20B" instead of
        // breaking the query.
        String requestURL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getClassWithSubjectsPartAndPaper.php?&session_id=" + Uri.encode(session_id)+ "&exam_id=" + Uri.encode(exam_id)+ "&school_code=" + Uri.encode(school_code);

        android.util.Log.d("URL>>>>>>>", requestURL);

        ApiReader sh = new ApiReader();

        // Making a request to url and getting response
        String jsonStr = sh.getjsonFromUrl(requestURL);

        if (jsonStr != null) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String status = jsonObject.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS_OK)) {

                JSONObject response = jsonObject.getJSONObject("response");

                // Board and medium entries go to static lists, not to the returned list. This
                // method appends and never clears them, so two calls list every board twice.
                JSONArray board_array = response.getJSONArray("board");
                for (int i = 0; i < board_array.length(); i++) {
                    JSONObject c = board_array.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();

                    Iterator<?> keys = c.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        // Values are stored via toString: a number 5 becomes "5", a nested array
                        // becomes its JSON text, and a JSON null becomes "null".
                        Object obj = null;
                        try {
                            obj = c.get(key);
                        } catch (JSONException exception) {

                        }

                        map.put(key, obj.toString());

                    }

                    MyApplication.mBoard.add(map);
                }


                JSONArray mArray = response.getJSONArray("medium");
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject c = mArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();

                    Iterator<?> keys = c.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object obj = null;
                        try {
                            obj = c.get(key);
                        } catch (JSONException exception) {

                        }

                        map.put(key, obj.toString());

                    }

                    MyApplication.mMedium.add(map);
                }


                // Unlike board and medium, "class" is optional here. If it is absent or null, the
                // returned list stays empty and nothing is thrown.
                if (response.has("class") && !response.isNull("class")) {
                    JSONArray data = response.getJSONArray("class");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject c = data.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<String, String>();

                        Iterator<?> keys = c.keys();

                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            Object obj = null;
                            try {
                                obj = c.get(key);
                            } catch (JSONException exception) {

                            }

                            map.put(key, obj.toString());

                        }

                        itemList.add(map);
                    }

                }


            }


        } else {


            // Toast must be shown on the UI thread, so it is posted through runOnUiThread and this
            // method returns without waiting.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String server_conn_error_text = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error_text, Toast.LENGTH_SHORT).show();

                }
            });

        }
        return itemList;
    }


    /**
     * Builds a constant declaration from a JSON key and logs it. For "subject_code" it logs public
     * static String KEY_subject_code="subject_code";.
     */
    private void genetrateKeys(String key) {
        String buffer = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i(">>>>>", buffer);
    }
}
