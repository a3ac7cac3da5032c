package com.norsarix.library.http;

import android.util.Log;

import java.util.Locale;

/**
 * Static log wrapper. All output goes under one tag and is off until setEnable(true).
 */
public class Logger {

    /**
     * Used as the message text when only an exception is logged.
     */
    private static final String ERROR_MESSAGE = "An exception occurs.";

    /**
     * tag.
     */
    private static String sTag = "KalleSample";
    /**
     * If TRUE print log.
     */
    private static boolean sEnable;

    /**
     * Set the flag bit and decide whether to print the log.
     */
    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    /**
     * [V]ERBOSE print the log for debugging.
     */
    public static void v(Object object) {
        // String.valueOf lets a null object be logged as the text null.
        if (sEnable) Log.v(sTag, String.valueOf(object));
    }

    /**
     * [V]ERBOSE print the exception log for debugging.
     */
    public static void v(Throwable e) {
        // Exception variants prefix the message with the thread id and calling method, via
        // buildMessage.
        if (sEnable) Log.v(sTag, buildMessage(ERROR_MESSAGE), e);
    }

    /**
     * [V]ERBOSE print the exception log for debugging.
     */
    public static void v(Object object, Throwable e) {
        if (sEnable) Log.v(sTag, buildMessage(object), e);
    }

    /**
     * [I]NFO print the log for debugging.
     */
    public static void i(Object object) {
        if (sEnable) Log.i(sTag, String.valueOf(object));
    }

    /**
     * [I]NFO print the exception log for debugging.
     */
    public static void i(Throwable e) {
        if (sEnable) Log.i(sTag, buildMessage(ERROR_MESSAGE), e);
    }

    /**
     * [I]NFO print the exception log for debugging.
     */
    public static void i(Object object, Throwable e) {
        if (sEnable) Log.i(sTag, buildMessage(object), e);
    }

    /**
     * [D]EBUG print the log for debugging.
     */
    public static void d(Object object) {
        if (sEnable) Log.d(sTag, String.valueOf(object));
    }

    /**
     * [D]EBUG print the exception log for debugging.
     */
    public static void d(Throwable e) {
        if (sEnable) Log.d(sTag, buildMessage(ERROR_MESSAGE), e);
    }

    /**
     * [D]EBUG print the exception log for debugging.
     */
    public static void d(Object object, Throwable e) {
        if (sEnable) Log.d(sTag, buildMessage(object), e);
    }

    /**
     * [W]ARN print the log for debugging.
     */
    public static void w(Object object) {
        if (sEnable) Log.w(sTag, String.valueOf(object));
    }

    /**
     * [W]ARN print the exception log for debugging.
     */
    public static void w(Throwable e) {
        if (sEnable) Log.w(sTag, buildMessage(ERROR_MESSAGE), e);
    }

    /**
     * [W]ARN print the exception log for debugging.
     */
    public static void w(Object object, Throwable e) {
        if (sEnable) Log.w(sTag, buildMessage(object), e);
    }

    /**
     * [E]RROR print the log for debugging.
     */
    public static void e(Object object) {
        if (sEnable) Log.e(sTag, String.valueOf(object));
    }

    /**
     * [E]RROR print the exception log for debugging.
     */
    public static void e(Throwable e) {
        if (sEnable) Log.e(sTag, buildMessage(ERROR_MESSAGE), e);
    }

    /**
     * [E]RROR print the exception log for debugging.
     */
    public static void e(Object object, Throwable e) {
        if (sEnable) Log.e(sTag, buildMessage(object), e);
    }

    /**
     * Print logs with the method called.
     */
    private static String buildMessage(Object object) {
        // Get the extra Throwable subclass add this method to print the
        // in the log of the corresponding method name
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();

        // Kept when no frame qualifies, e.g. a very short stack.
        String caller = "<unknown>";
        // Walk the stack to find the first frame outside Logger
        for (int i = 2, length = trace.length; i < length; i++) {

            // The walk starts at index 2, past buildMessage and the Logger method that called it.
            Class<?> clazz = trace[i].getClass();
            if (clazz.equals(Logger.class)) {
                continue;
            }

            // Found the method
            String callingClass = trace[i].getClassName();
            // Keeps the simple name and then only the innermost class, e.g. com.a.Main$Inner
            // becomes Inner.
            callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
            callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);

            caller = callingClass + "." + trace[i].getMethodName();
            break;
        }
        // Locale.US keeps the digits ASCII; a result reads like "[12] Inner.onClick: text".
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, String.valueOf(object));
    }
}
