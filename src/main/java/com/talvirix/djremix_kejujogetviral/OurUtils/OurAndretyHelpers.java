/*
 * A stateless helper that turns a millisecond count into minute:second text.
 */
package com.talvirix.djremix_kejujogetviral.OurUtils;

import java.util.Locale;

public class OurAndretyHelpers {

    /**
     * Formats a duration in milliseconds as mm:ss, so 215000 gives "03:35".
     */
    public static String parseDuration(Long ms) {
        // Integer division drops leftover milliseconds, so 215999 also gives 03:35. Minutes are
        // not wrapped into hours: 3600000 gives "60:00". A null ms throws NullPointerException on
        // unboxing.
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
