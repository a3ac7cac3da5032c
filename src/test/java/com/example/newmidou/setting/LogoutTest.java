/*
 * Walks from the main screen's mine tab to settings and tests the two actions that ask for
 * confirmation there. Closing the account starts a chat screen with a fixed chat id. Logging out
 * ends the IM login, clears the stored login keys, finishes settings and opens login over the main
 * screen.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.setting.activity.SettingActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.StandInChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: logging out from the settings, and closing the account through the support chat. */
public class LogoutTest extends AppTest {

    /**
     * Presses the right button of the most recent hint dialog. Both settings actions show such a
     * dialog, so each of their taps must be followed by this call.
     */
    private void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
    }

    @Test
    public void closeAccountOpensSupportChatAndLogoutAsksForLogin() {
        signIn("13800000001", "pw123456", "我");
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_tab_mine);
        tap(main, R.id.cl_setting);
        Activity settings = next(main);
        assertTrue(settings instanceof SettingActivity);
        // The phone appears masked: the first three and last four digits with four stars between.
        assertTrue(texts(settings).contains("138****0001"));

        tap(settings, R.id.fl_zhuxiao);
        confirm();
        // The application's queue of started intents is read right after the confirm, so the chat
        // intent is taken before anything else starts.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StandInChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1544", chat.getStringExtra("chatId"));

        tap(settings, R.id.btn_loginOut);
        confirm();
        // After logout there is no IM user, the is_login flag is false and the authentication
        // entry is gone.
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertFalse(Hawk.get("is_login", false));
        assertNull(Hawk.get("authentication"));
        assertEquals("退出登录", toast());
        assertTrue(settings.isFinishing());
        assertFalse(main.isFinishing());
        // The main screen stays alive and is the one that starts LoginActivity.
        assertTrue(next(main) instanceof LoginActivity);
    }
}
