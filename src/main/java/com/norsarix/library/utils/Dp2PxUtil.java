package com.norsarix.library.utils;

import android.content.Context;

/**
 * Converts dp to pixels for the device's screen density.
 */
public class Dp2PxUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
