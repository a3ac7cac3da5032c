package com.example.newmidou.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.example.newmidou.utils.QiniuUtils;
import com.norsarix.library.http.HttpHelper;
import com.orhanobut.hawk.Hawk;

/**
 * The application object; keeps itself in a static field so code without a Context can reach it.
 * On start it sets up Hawk storage, the Kalle client (with the library's JSON converter and
 * logger), the Qiniu upload manager and the message notification channel.
 */
public class appApplication extends Application {
    private static appApplication instance;

    /**
     * Message channels are named by this prefix and the sound and vibrate flags ("message_11").
     */
    private static final String CHANNEL_PREFIX = "message_";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        // Kalle's global config: JsonConverter and LoggerInterceptor of the library.
        HttpHelper.initHttp(this);
        QiniuUtils.init();
        setSoundAndVibrate(Hawk.get("is_open_sound", true), Hawk.get("is_open_vibrate", true));
    }

    /** The running application, set in onCreate. */
    public static appApplication getApplication() {
        return instance;
    }

    /**
     * Sets whether message notifications sound and vibrate. A channel's sound and vibration are
     * fixed once made, so each combination has a channel of its own and the others are removed.
     * Before Android 8 there are no channels to set.
     */
    public static void setSoundAndVibrate(boolean sound, boolean vibrate) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = instance.getSystemService(NotificationManager.class);
        String id = channelId(sound, vibrate);
        for (String other : new String[]{channelId(true, true), channelId(true, false),
                channelId(false, true), channelId(false, false)}) {
            if (!other.equals(id)) {
                manager.deleteNotificationChannel(other);
            }
        }
        NotificationChannel channel = new NotificationChannel(id, "消息通知", NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(vibrate);
        if (!sound) {
            channel.setSound(null, null);
        }
        manager.createNotificationChannel(channel);
    }

    private static String channelId(boolean sound, boolean vibrate) {
        return CHANNEL_PREFIX + (sound ? 1 : 0) + (vibrate ? 1 : 0);
    }
}
