/*
 * Launches SplashActivity and follows the screens it reaches. Two tests cover first launch: the
 * guide, then the home screen with the update dialog, and skipping straight to home. The other two
 * cover a stored login, where IM login either restores the session with an unread badge or falls
 * back to the login screen. Each reached screen is printed with its texts through show().
 */
package com.example.newmidou.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.GuideActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.Login.activity.SplashActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.widget.VersionDialog;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Message;
import backend.Store;

/**
 * The start: SplashActivity as the host launches it, against the backend stand-in. Prints each screen
 * it reaches (activity and visible texts); README: mvn -B test -Dtest=StartTest.
 */
public class StartTest extends AppTest {

    /**
     * Prints the screen and returns it, so it can wrap start() and next() calls inline.
     */
    private Activity show(Activity a) {
        System.out.println("[screen] " + a.getClass().getSimpleName() + " " + texts(a));
        return a;
    }

    @Test
    public void firstLaunchShowsGuideThenMainWithHomeData() {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version", 2);
        version.put("content", "新版本已发布");
        version.put("downloadUrl", "https://example.com/app.apk");
        version.put("force", 0);
        // The seeded version entry makes the update dialog appear once the home screen loads.
        server.store.seed.data.put("version", version);

        Activity splash = show(start(SplashActivity.class, new Intent()));
        // Three seconds let the splash's timer run out so it opens the guide.
        wait(Duration.ofSeconds(3));
        Activity guide = show(next(splash));
        assertTrue(guide instanceof GuideActivity);
        // The guide first shows a dialog whose agree button must be pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Jumps to the guide's last page, where the confirm button is used.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        tap(guide, R.id.btn_confirm);
        // Finishing the guide stores first_in as false, so later launches skip it.
        assertEquals(false, Hawk.get("first_in"));
        Activity main = next(guide);
        assertTrue(main instanceof MainActivity);
        // Waits until both the update dialog and the home data ("上分陪练") are present, since the two
        // arrive separately.
        until(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog && texts(main).contains("上分陪练"));
        show(main);
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "资讯", "动态", "消息", "我的", "上分陪练")));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("新版本已发布", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void firstLaunchSkipOpensMainOnlyOnce() {
        // First launch: the user taps skip before the guide is due and lands on the home screen.
        Activity splash = show(start(SplashActivity.class, new Intent()));
        wait(Duration.ofSeconds(1));
        // Skip is tapped at 1 s, before the 3 s timer fires.
        tap(splash, R.id.btn_jump);
        Activity main = next(splash);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Once the splash's 3 s have passed, no further screen (the guide) opens on top.
        wait(Duration.ofSeconds(3));
        Activity later = next(splash);
        // A null next activity means the timer opened no guide after the skip.
        assertNull("opened after skip: " + later, later);
    }

    @Test
    public void storedLoginRestoresThroughImLoginWithUnreadBadge() {
        Store.User u = signIn("13800000001", "secret1", "小明");
        // first_in false skips the guide, and the IM logout makes the splash log in to IM again
        // from the stored login.
        Hawk.put("first_in", false);
        V2TIMManager.getInstance().logout(NO_CALLBACK);
        // Two unread messages (types 1 and 5) and one read message give the badge "2".
        message(u, 1, false);
        message(u, 5, false);
        message(u, 3, true);

        Activity splash = show(start(SplashActivity.class, new Intent()));
        // Only 100 ms pass, so the stored-login path does not wait for the 3 s splash timer.
        wait(Duration.ofMillis(100));
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        TextView badge = main.findViewById(R.id.tv_message_count);
        until(() -> badge.getVisibility() == View.VISIBLE);
        show(main);
        // The IM user id is the user's numeric id as a string.
        assertEquals("" + u.id, TUILogin.getUserId());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void storedLoginWhoseImLoginFailsOpensLogin() {
        signIn("13800000001", "secret1", "小明");
        Hawk.put("first_in", false);
        // With userSig deleted, the IM login fails, so the splash opens login and finishes itself.
        Hawk.delete("userSig");
        V2TIMManager.getInstance().logout(NO_CALLBACK);

        Activity splash = show(start(SplashActivity.class, new Intent()));
        wait(Duration.ofMillis(100));
        Activity login = next(splash);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }

    /**
     * Adds a message with only the user, type and read flag set, enough for the unread count.
     */
    private void message(Store.User to, int type, boolean read) {
        Message m = new Message();
        m.userId = to.id;
        m.type = type;
        m.read = read;
        server.store.messages.add(m);
    }
}
