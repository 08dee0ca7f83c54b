package network;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import cyrinia.ApiGetStudentAllAcademicSession;

/**
 * Turns the JSON text that the server nests inside a field into rows of strings.
 */
public class Functions {

    Context mContext;

    public Functions(Context context) {
        this.mContext = context;
    }

    /**
     * Each object of the JSON array becomes one map; nested arrays and objects are kept as their
     * JSON text. Text that is not a JSON array (null included) throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getArrayFromString(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("No JSON text");
        }
        JSONArray array = new JSONArray(json);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key).toString());
            }
            list.add(map);
        }
        return list;
    }

    /**
     * The row of MyApplication.mStudentAcademicSession (the dashboard's academic sessions) whose
     * session_id is MyApplication.STUDENT_SELECTED_SESSION_ID; an empty map when none is.
     */
    public static HashMap<String, String> getStudentSelectedSessionData() {
        for (HashMap<String, String> session : MyApplication.mStudentAcademicSession) {
            if (MyApplication.STUDENT_SELECTED_SESSION_ID.equals(session.get(ApiGetStudentAllAcademicSession.KEY_session_id))) {
                return session;
            }
        }
        return new HashMap<>();
    }

    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/|live/))([\\w-]{11})");

    /** The 11-character video id of a YouTube link, or "" when the text is no such link. */
    public static String getYouTubeId(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url == null ? "" : url);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** The URL of the default thumbnail image of a YouTube video. */
    public static String getYoutubeVideoThumbnail(String videoId) {
        return "https://img.youtube.com/vi/" + videoId + "/0.jpg";
    }
}
