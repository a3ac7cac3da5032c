// Stand-in for TUICore (com.tencent.qcloud.tuicore.util): shows a short toast.
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Toasts with the application context, on the main thread.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void toastShortMessage(String message) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show());
    }
}
