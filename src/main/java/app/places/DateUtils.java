/*
 * Date helpers built on SimpleDateFormat with Locale.ENGLISH, so month names and AM/PM markers are
 * English whatever the device locale. Parse failures are logged, not thrown: parseDate returns
 * null and reformatDate returns an empty string. The three display helpers pass that empty string
 * on through reformatDate.
 */
package app.places;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final Date parseDate(String strDate, String strFromFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFromFormat, Locale.ENGLISH);
        try {
            return simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            Log.v("DateParse", "" + e);
            return null;
        }
    }

    public static final String reformatDate(String date, String fromFormat, String toFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
        try {
            Date parse = simpleDateFormat.parse(date);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(toFormat, Locale.ENGLISH);
            String format = simpleDateFormat2.format(parse);
            return format;
        } catch (ParseException e) {
            Log.v("DateParse", "" + e);
            return "";
        }
    }

    public static final String toTimeText(String date) {
        // E.g. an input whose time part is T14:05:00 becomes 02:05 PM.
        return reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a");
    }

    public static final String toDisplayDate(String date) {
        // MMMM writes the full month name, so the result reads as day, dash, month name, dash,
        // year.
        return reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMMM-yyyy");
    }

    public static final String toSlashDate(String date) {
        return reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy");
    }

    public static final boolean isIssueAfterExpiry(String issueDate, String expiryDate) {
        // An empty or unparsable date gives false, and a null argument throws on length(). The
        // result is true only when the issue date is strictly after the expiry date, so equal
        // dates give false.
        if (issueDate.length() <= 0 || expiryDate.length() <= 0) {
            return false;
        } else {
            Date parseDate = parseDate(issueDate, "yyyy-MM-dd");
            Date parseDate2 = parseDate(expiryDate, "yyyy-MM-dd");
            if (parseDate2 == null || parseDate == null) {
                return false;
            }
            return parseDate.after(parseDate2);
        }
    }
}
