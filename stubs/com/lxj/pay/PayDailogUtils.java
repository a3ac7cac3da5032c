// Stand-in for the pay library (com.lxj.pay): the pay starter used from a dialog; pays as PayUtils does.
package com.lxj.pay;

import android.app.Activity;

/**
 * Same results as PayUtils: fails unless a test set the next payment to succeed.
 */
public class PayDailogUtils extends PayUtils {

    public PayDailogUtils(Activity activity, PayCallBack callBack) {
        super(activity, callBack);
    }
}
