// Stand-in for TUICore (com.tencent.qcloud.tuicore): opens screens by name; the chat screen is a plain stand-in.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

/**
 * Only "TUIC2CChatActivity" is known: it opens StandInChatActivity with the bundle (chatType,
 * chatId, chatName, isTopChat). Other names open nothing and are logged.
 */
public final class TUICore {

    private TUICore() {
    }

    public static void startActivity(String activityName, Bundle param) {
        if (!"TUIC2CChatActivity".equals(activityName)) {
            Log.w("TUICore", "No screen is registered as " + activityName);
            return;
        }
        Context context = Utils.getApp();
        Intent intent = new Intent(context, StandInChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
    }
}
