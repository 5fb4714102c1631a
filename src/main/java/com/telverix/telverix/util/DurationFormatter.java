/*
 * Turns a count of seconds into a colon-separated clock string and leaves out the days and hours
 * fields when they are zero.
 */
package com.telverix.telverix.util;

import java.util.Locale;

public class DurationFormatter {

    private DurationFormatter() {
    }

    /**
     * Negative input is clamped to zero. For example, 90061 s splits into 1 day, 1 hour, 1 minute
     * and 1 second and prints "1:01:01:01", while 75 s prints "01:15". Locale.US keeps the digits
     * ASCII on every device.
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        
        long days = seconds / (60 * 60 * 24);
        long hours = (seconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (seconds % (60 * 60)) / 60;
        long secs = seconds % 60;
        
        if (days > 0) {
            return StringFormatter.formatWithLocale(Locale.US, "%d:%02d:%02d:%02d", days, hours, minutes, secs);
        } else if (hours > 0) {
            return StringFormatter.formatWithLocale(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        } else {
            return StringFormatter.formatWithLocale(Locale.US, "%02d:%02d", minutes, secs);
        }
    }
}
