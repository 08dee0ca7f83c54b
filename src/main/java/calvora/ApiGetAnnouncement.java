/*
 * Fetches a school's announcements and returns each as a map of field name to string.
 * getAnnouncement encodes the school code into the URL, reads the reply through ApiReader, and on
 * an OK status copies every field of each "data" element while logging a constant declaration for
 * each key. No toast is shown in any case, so a null reply, a non-OK status and an empty "data"
 * array all give the caller the same empty list.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAnnouncement {

    Activity mActivity;

    public ApiGetAnnouncement(Activity mainActivity){
        this.mActivity = mainActivity;
    }

    String API_STATUS = "OK";

    /**
     * Field names an announcement map may contain, matching keys only when the server uses these
     * exact names.
     */
    public static String KEY_img_path = "img_path";
    public static String KEY_announcement = "announcement";
    public static String KEY_announcement_title = "announcement_title";




    public ArrayList<HashMap<String, String>> getAnnouncement(String schoolCode) throws JSONException{

        ArrayList<HashMap<String, String>> getAnnouncementHashMap = new ArrayList<>();
        // The school code is percent-encoded, so "A B" is sent as "A%20B".
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAnnouncement.php?&school_code=" + Uri.encode(schoolCode);


                Log.d("URL>>>>>>>",URL);

        ApiReader sr = new ApiReader();
        String json = sr.getjsonFromUrl(URL);
        if(json != null){

            JSONObject jsonObject = new JSONObject(json);
            // response from api
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);

            // The comparison ignores case. Any other status falls through and returns the empty
            // list.
            if(api_status.equalsIgnoreCase(API_STATUS)){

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
                    String value = valueob.toString();


                    // Logs the key before it is stored. The stored value is the text form of the
                    // JSON value, with JSON null as "null".
                    genetrateKeys(key);

                    map.put(key,value);
                }
                getAnnouncementHashMap.add(map);
            }


            }


        }
        return getAnnouncementHashMap;
    }

    /**
     * For "announcement_title" it logs public static String
     * KEY_announcement_title="announcement_title";
     */
    private void genetrateKeys(String key){

        String keyPut = "\"" + key + "\";";
        String completeLine = "public static String KEY_" + key + "=" + keyPut;
        Log.i(">>>>>",completeLine);

    }
}
