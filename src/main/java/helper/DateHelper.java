package helper;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a picked calendar date the way the server and the detail screens read dates.
 */
public class DateHelper {

    Context mContext;

    public DateHelper(Context context) {
        this.mContext = context;
    }

    public String getDateInString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }
}
