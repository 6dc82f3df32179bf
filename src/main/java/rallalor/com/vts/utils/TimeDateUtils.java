package rallalor.com.vts.utils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Date buttons show "d-M-yyyy", requests carry "yyyy-MM-dd", and server
 * date-times read "yyyy-MM-dd HH:mm:ss".
 */
public class TimeDateUtils {

    private static final String BUTTON_DATE = "d-M-yyyy";
    private static TimeDateUtils instance;

    public static synchronized TimeDateUtils getInstance() {
        if (instance == null) {
            instance = new TimeDateUtils();
        }
        return instance;
    }

    /**
     * Button text "d-M-yyyy" as "yyyy-MM-dd"; text that is not such a date is returned as it is.
     */
    public String getDateInYYYYMMDD(String buttonDate) {
        Date date = parseButtonDate(buttonDate);
        return date == null ? buttonDate : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    /**
     * True when both button dates can be read and the start is not after the end.
     */
    public boolean compareDates(String startDate, String endDate) {
        Date start = parseButtonDate(startDate);
        Date end = parseButtonDate(endDate);
        return start != null && end != null && !start.after(end);
    }

    /**
     * The date as button text, "d-M-yyyy".
     */
    public String getDate(Date date) {
        return new SimpleDateFormat(BUTTON_DATE, Locale.ENGLISH).format(date);
    }

    /**
     * The date part of a server date-time.
     */
    public String getDate(String dateTime) {
        return splitDateTime(dateTime)[0];
    }

    /**
     * The time part of a server date-time, "" when it has none.
     */
    public String getTime(String dateTime) {
        String[] parts = splitDateTime(dateTime);
        return parts.length > 1 ? parts[1] : "";
    }

    /**
     * A month index 0-11 as its English name.
     */
    public String getMonthForInt(int month) {
        String[] months = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        return month >= 0 && month < 12 ? months[month] : "";
    }

    /**
     * Seconds as hours and minutes, e.g. "2 h 05 min".
     */
    public String durationString(long seconds) {
        long minutes = seconds / 60;
        return String.format(Locale.ENGLISH, "%d h %02d min", minutes / 60, minutes % 60);
    }

    private String[] splitDateTime(String dateTime) {
        return dateTime == null ? new String[]{""} : dateTime.trim().split("[ T]");
    }

    private Date parseButtonDate(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(BUTTON_DATE, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
