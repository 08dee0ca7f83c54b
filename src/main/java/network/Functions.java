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

    static final String PREF_BAG = "accessories_bag";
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

    /** True when the accessories bag (MyApplication.myBag) holds the product. */
    public boolean findProductInBag(String productId) {
        return getProductFromBag(productId) != null;
    }

    /** The bag entry (product id and quantity) of the product, or null. */
    public HashMap<String, String> getProductFromBag(String productId) {
        for (HashMap<String, String> product : MyApplication.myBag) {
            if (productId.equals(product.get(SessionManager.KEY_PRODUCT_ID))) {
                return product;
            }
        }
        return null;
    }

    /** Sets the product's quantity in the bag and saves the bag. */
    public void updateBag(String productId, String quantity) {
        HashMap<String, String> product = getProductFromBag(productId);
        if (product != null) {
            product.put(SessionManager.KEY_QUANTITY, quantity);
        }
        saveBag();
    }

    /** Takes the product out of the bag and saves the bag. */
    public void removeProductFromCart(String productId) {
        MyApplication.myBag.remove(getProductFromBag(productId));
        saveBag();
    }

    /** Keeps the bag, as JSON, in the app's preferences. */
    public void saveBag() {
        mContext.getSharedPreferences(PREF_BAG, Context.MODE_PRIVATE).edit()
                .putString(PREF_BAG, new JSONArray(MyApplication.myBag).toString()).apply();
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
