/*
 * Checks a login password change made from settings: a confirmation that does not match is refused
 * and leaves the stored password as it was, a matching one succeeds and closes the screen, and
 * LoginActivity then rejects the old password and accepts the new one. A login is counted as
 * successful when the stored "authentication" value differs from the one the first sign-in saved.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.setting.activity.CheckOldPwdActivity;
import com.example.newmidou.ui.setting.activity.SettingActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.time.Duration;

import backend.Store;

/** Job 2: the login password changes; the new one logs in, the old one no longer does. */
public class ChangePasswordTest extends AppTest {

    /**
     * Fills phone and password and taps login; radio_iv is tapped once before the first use.
     */
    private void login(Activity login, String password) {
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_passowrd, password);
        tap(login, R.id.btn_login);
    }

    @Test
    public void changesPassword() throws InterruptedException {
        Store.User u = signIn("13800000001", "old123456", "我");
        Activity settings = start(SettingActivity.class, new Intent());
        tap(settings, R.id.fl_resetPwd);
        Activity change = next(settings);
        assertTrue(change instanceof CheckOldPwdActivity);

        type(change, R.id.et_passowrd_old, "old123456");
        type(change, R.id.et_passowrd, "new123456");
        type(change, R.id.et_passowrd_again, "new654321");
        tap(change, R.id.btn_commpy);
        assertEquals("两次密码输入不一致", toast());
        // The refusal must not change the stored password.
        assertEquals("old123456", u.password);
        type(change, R.id.et_passowrd_again, "new123456");
        tap(change, R.id.btn_commpy);
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());

        // Taken before logging in so the new login is seen to replace it.
        String session = Hawk.get("authentication");
        Activity login = start(LoginActivity.class, new Intent());
        tap(login, R.id.radio_iv);
        login(login, "old123456");
        assertEquals("手机号或密码错误", toast());
        // The login button takes one tap a second.
        Thread.sleep(1000);
        login(login, "new123456");
        assertNotEquals(session, Hawk.get("authentication"));
    }
}
