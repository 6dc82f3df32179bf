/*
 * Static helpers for text checks, server date-time and "lat,lng" parsing, toasts, debug logs and a
 * non-cancelable progress dialog. isValidString is the shared gate: isValidOrDefinedString,
 * isValidOrNAString, getFirstLetterWithCaps, parseIntoDate, getDateTimeLinesMillis and
 * getLatLngFromString each call it first, so null, blank or "null" text takes their fallback
 * ("NA", a default, "", 0 or null). A dialog from getProgressDialog is already showing and is
 * closed by passing it to progressDialogHide.
 */
package rallalor.com.vts.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import rallalor.com.vts.R;

/**
 * Small static helpers shared by the screens. Server date-times are "yyyy-MM-dd HH:mm:ss".
 */
public class CommonUtils {

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * True for a non-null text that is not blank and not the word "null".
     */
    public static boolean isValidString(String text) {
        // The text is trimmed before both checks, so " NULL " and "   " are both invalid.
        return text != null && !text.trim().isEmpty() && !text.trim().equalsIgnoreCase("null");
    }

    public static boolean isValidObject(Object object) {
        return object != null;
    }

    public static String isValidOrNAString(String text) {
        // Any text that fails isValidString becomes "NA".
        return isValidOrDefinedString(text, "NA");
    }

    public static String isValidOrDefinedString(String text, String defaultText) {
        return isValidString(text) ? text : defaultText;
    }

    public static String getFirstLetterWithCaps(String text) {
        if (!isValidString(text)) {
            return "";
        }
        // The text is not trimmed, so " ab" passes the check and comes back unchanged because its
        // first character is a space; toUpperCase uses the device locale, so results can differ by
        // language.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLog(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * The date part ("yyyy-MM-dd") of a server date-time.
     */
    public static String parseIntoDate(String dateTime) {
        if (!isValidString(dateTime)) {
            return "";
        }
        // Splits on a space or a "T", so both separators yield the date; text with neither comes
        // back whole, trimmed.
        return dateTime.trim().split("[ T]")[0];
    }

    /**
     * Epoch milliseconds of a server date-time, or 0 when it cannot be read.
     */
    public static long getDateTimeLinesMillis(String dateTime) {
        if (!isValidString(dateTime)) {
            return 0;
        }
        try {
            // SimpleDateFormat is lenient by default and parse ignores trailing text after the
            // pattern, but text missing the time part throws and gives 0; 0 is also the epoch
            // itself, so callers cannot tell the two apart.
            return new SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).parse(dateTime.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Reads "lat,lng"; null when the text is not two numbers.
     */
    public static LatLng getLatLngFromString(String latLng) {
        if (!isValidString(latLng)) {
            return null;
        }
        // "12.5, 77.1" splits into two parts that are trimmed and parsed; "1,2,3" or "12.5" have
        // the wrong part count and return null.
        String[] parts = latLng.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so
            // out-of-range numbers are not rejected.
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static ProgressDialog getProgressDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.TransparentProgressDialog);
        // Not cancelable, so the back key and outside taps cannot close it; only
        // progressDialogHide or dismiss can.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public static void progressDialogHide(ProgressDialog progressDialog, Activity activity) {
        // Dismissing a dialog whose activity is destroyed throws, so that case is skipped; a null
        // activity skips only that check.
        if (progressDialog != null && progressDialog.isShowing() && (activity == null || !activity.isDestroyed())) {
            progressDialog.dismiss();
        }
    }
}
