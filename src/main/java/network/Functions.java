package network;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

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
}
