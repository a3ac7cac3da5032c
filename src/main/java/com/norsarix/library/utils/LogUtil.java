/*
 * Passes an error message and its tag straight to Android's Log.e.
 */
package com.norsarix.library.utils;

import android.util.Log;

/**
 * Logging.
 */
public class LogUtil {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
