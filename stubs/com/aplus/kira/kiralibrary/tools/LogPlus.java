// Stand-in for kiralibrary's LogPlus (com.aplus.kira.kiralibrary.tools): error logging through android.util.Log.
package com.aplus.kira.kiralibrary.tools;

import android.util.Log;

public final class LogPlus {

    private LogPlus() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
