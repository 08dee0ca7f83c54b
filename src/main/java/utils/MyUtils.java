package utils;

import android.content.Context;

/**
 * Small text helpers.
 */
public class MyUtils {

    Context mContext;

    public MyUtils(Context context) {
        this.mContext = context;
    }

    /**
     * The text between the end of the start marker and the next end marker, e.g. the village in
     * "Village : Rampur Post : ...". Empty when a marker is missing.
     */
    public String getBetweenStrings(String text, String start, String end) {
        if (text == null) {
            return "";
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }
}
