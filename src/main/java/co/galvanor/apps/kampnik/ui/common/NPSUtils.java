/*
 * String helpers for National Park Service content: building a full site URL from a path fragment,
 * and spacing out paragraphs.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.text.TextUtils;

import java.util.Locale;

public class NPSUtils {

    private static final String NATIONAL_PARK_URL = "https://www.nps.gov";

    public static String buildParkUrl(String urlFragment) {
        if (TextUtils.isEmpty(urlFragment))
            return null;

        return String.format(Locale.US, "%s/%s", NATIONAL_PARK_URL, urlFragment);
    }

    public static String formatTextString(String text) {
        if (TextUtils.isEmpty(text)) return null;

        // A newline after a period, with or without a space before the newline, becomes a blank
        // line, so line breaks that end a sentence turn into paragraph breaks; null or empty input
        // returns null.
        return text.replace(".\n", ".\n\n").replace(". \n", ".\n\n");
    }
}
