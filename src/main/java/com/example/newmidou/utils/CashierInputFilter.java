package com.example.newmidou.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for money amounts: digits with at most one decimal point and two decimals, no
 * leading zeros, and no value above MAX_VALUE. An edit that would break a rule is dropped.
 */
public class CashierInputFilter implements InputFilter {

    /**
     * The largest amount that may be typed.
     */
    public static final double MAX_VALUE = 99999.99;

    /**
     * "0" or a number without leading zeros, then optionally a point and up to two decimals.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!MONEY.matcher(result).matches() || Double.parseDouble(result) > MAX_VALUE) {
            // Keeps the replaced text, so the field stays as it was.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
