package com.norsarix.library.utils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Text helpers.
 */
public class StringUtil {

    /** Mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * The text of an HTML fragment: scripts and styles are dropped, every other tag is replaced by
     * tagReplacement, and the common entities are decoded.
     */
    public static String html2Text(String html, String tagReplacement) {
        if (html == null) {
            return "";
        }
        String text = SCRIPT.matcher(html).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll(tagReplacement == null ? "" : tagReplacement);
        text = text.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        return text.trim();
    }

    /**
     * The value with exactly two decimals, e.g. 1.5 gives "1.50".
     */
    public static String to2Double(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
