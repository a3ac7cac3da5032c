/*
 * Tests the notification settings and the video autoplay choice. For notifications, sound and
 * vibration decide which single message channel exists, the service switch is kept in Hawk, and
 * the pushed-order switch is saved on the server. For video, the choice is stored in Hawk and
 * survives opening the news tab.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.setting.activity.NotifiSettActivity;
import com.example.newmidou.ui.setting.activity.SettingActivity;
import com.example.newmidou.ui.setting.activity.VideoSettActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** Job 4: the notification switches (sound and vibration set the message channel, pushed orders on the server) and video autoplay. */
public class NotificationSettingsTest extends AppTest {

    /** The message channels that exist, e.g. "message_10" for sound on and vibration off. */
    private static List<String> channels(Activity a) {
        // Lists the id of every notification channel the NotificationManager holds.
        List<String> ids = new ArrayList<>();
        for (NotificationChannel c : a.getSystemService(NotificationManager.class).getNotificationChannels()) {
            ids.add(c.getId());
        }
        return ids;
    }

    /**
     * Builds "[id]" the way List.toString does, so comparing it with channels(...).toString() also
     * checks that exactly one channel exists.
     */
    private static String single(String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        return ids.toString();
    }

    @Test
    public void switchesNotificationsAndPushedOrders() {
        Store.User u = signIn("13800000001", "pw123456", "我");
        Activity settings = start(SettingActivity.class, new Intent());
        tap(settings, R.id.fl_notice);
        Activity notify = next(settings);
        assertTrue(notify instanceof NotifiSettActivity);
        assertTrue(((CheckBox) notify.findViewById(R.id.cb_receive_push_order)).isChecked());

        // The channel id is "message_" plus a sound digit and a vibration digit. Turning vibration
        // off from the default gives "message_10". Each change leaves only the new channel.
        tap(notify, R.id.cb_vibration);
        assertEquals(single("message_10"), channels(notify).toString());
        tap(notify, R.id.cb_voice);
        assertEquals(single("message_00"), channels(notify).toString());
        tap(notify, R.id.cb_voice);
        // Turning sound back on and switching the service option off leaves "message_10".
        tap(notify, R.id.cb_isService);
        assertEquals(single("message_10"), channels(notify).toString());
        tap(notify, R.id.cb_vibration);
        assertEquals(single("message_11"), channels(notify).toString());
        // The service switch is stored as "is_show_details1", now false.
        assertFalse(Hawk.get("is_show_details1", true));

        tap(notify, R.id.cb_receive_push_order);
        // Unchecking pushed orders sets the user's acceptDispatch to 2 on the server.
        assertEquals(2, u.acceptDispatch);
        // A new screen reads the state back, and both unchecked switches stay off.
        Activity again = start(NotifiSettActivity.class, new Intent());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_receive_push_order)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_isService)).isChecked());
    }

    @Test
    public void choosesVideoAutoplay() {
        signIn("13800000001", "pw123456", "我");
        Activity settings = start(SettingActivity.class, new Intent());
        tap(settings, R.id.fl_videoSett);
        Activity video = next(settings);
        assertTrue(video instanceof VideoSettActivity);
        // Wi-Fi is the preselected option.
        assertEquals(R.id.rb_wifi, ((RadioGroup) video.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        tap(video, R.id.rb_close);
        // Choosing close stores 1 under "video_setting"; the 3 is only the default if the key were
        // absent.
        assertEquals(1, (int) Hawk.get("video_setting", 3));
        // Opening the news tab leaves the choice as it is.
        tap(start(MainActivity.class, new Intent()), R.id.tv_tab_news);
        // A fresh screen still shows close after the news tab was opened.
        Activity again = start(VideoSettActivity.class, new Intent());
        assertEquals(R.id.rb_close, ((RadioGroup) again.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }
}
