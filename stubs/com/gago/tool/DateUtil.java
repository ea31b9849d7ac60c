// Stand-in for the maker's com.gago common library (not served by any registry): date comparisons.
package com.gago.tool;

import java.util.Calendar;

/**
 * Date helpers on epoch milliseconds in the device's time zone.
 */
public class DateUtil {

    private DateUtil() {
    }

    /** Whether two instants (epoch milliseconds) fall on the same calendar day. */
    public static boolean isSameDay(long millis1, long millis2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millis1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millis2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
