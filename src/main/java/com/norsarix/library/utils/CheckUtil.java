package com.norsarix.library.utils;

import java.util.regex.Pattern;

/**
 * Checks on text the user typed or the server sent.
 */
public class CheckUtil {

    private static final Pattern URL = Pattern.compile(
            "^(https?|ftp)://[\\w\\-]+(\\.[\\w\\-]+)*(:\\d+)?(/[^\\s]*)?$", Pattern.CASE_INSENSITIVE);

    private static final Pattern NUMERIC = Pattern.compile("^[0-9]*\\.?[0-9]+$");

    /**
     * True for null and "" (callers trim first where spaces should count as empty).
     */
    public static boolean isNull(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null-safe equality of two texts (two nulls are equal).
     */
    public static boolean checkEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True when text is a single web address (http, https or ftp), as opposed to HTML or plain
     * text.
     */
    public static boolean checkURL(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }

    /**
     * True for an unsigned decimal number such as 12, 12.5 or .5.
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }
}
