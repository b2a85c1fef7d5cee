/*
 * Static helpers that convert between Date and Calendar and count whole days between two dates.
 */
package aaron.android.footprinting.library;

import java.util.Calendar;
import java.util.Date;

public class CalendarMethods {

    public static long getDaysBetween(Date startDate, Date endDate) {
        long daysBetweenDates = 0;

        try{
            long difference = endDate.getTime() - startDate.getTime();
            // Counts whole 24-hour spans, truncated toward zero: 36 hours gives 1, minus 36 hours
            // gives -1; a null date throws at the line above, is caught, and 0 is returned.
            long days = difference / (24 * 60 * 60 * 1000);
            daysBetweenDates = days;
        }catch (Exception e){
            e.printStackTrace();
        }
        return daysBetweenDates;
    }

    public static Calendar dateToCalendar(Date date){
        // Uses the default time zone and locale.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static Date calendarToDate(Calendar calendar){
        return calendar.getTime();
    }
}
