/*
 * Holds small static helpers: a time-based click gate that shares the static lastClickTime across
 * all callers, and a position-to-name formatter.
 */
package com.example.newmidou.utils;

public class Utils {
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true when at least 1000 ms have passed since the previous call, and records every
     * call either way. The first call returns true. Calls at 500 ms and 1600 ms after that return
     * false and then true, because each call moves lastClickTime.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


    /**
     * Returns position + "_" + position for 0 through 8 and position + "_0" for any other value.
     * For example 3 gives "3_3" and 12 gives "12_0".
     */
    public static String getNameByPosition(int position) {
        String name = position+"_0";
        switch (position) {
            case 0:
                name = position+"_0";
                break;
            case 1:
                name = position+"_1";
                break;
            case 2:
                name = position+"_2";
                break;
            case 3:
                name = position+"_3";
                break;
            case 4:
                name = position+"_4";
                break;
            case 5:
                name = position+"_5";
                break;
            case 6:
                name = position+"_6";
                break;
            case 7:
                name = position+"_7";
                break;
            case 8:
                name = position+"_8";
                break;
        }

        return name;
    }


}
