/*
 * Changes the bound phone in two steps, each checked with a code, starting from the Mine tab's
 * settings, and then logs in with the new phone. code() reads under the store lock the last code
 * issued for a phone and purpose, so the test types what the server sent. After binding, the login
 * flag is cleared and the bind screen finishes, and the next screen from the main activity is the
 * login screen.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.setting.activity.BindNewPhoneActivity;
import com.example.newmidou.ui.setting.activity.CheckOldPhoneActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import backend.Store;

/** Job 1: the bound phone changes in two steps; then the app asks to log in again, with the new phone. */
public class ChangePhoneTest extends AppTest {

    private String code(String phone, String purpose) {
        synchronized (server.store) {
            return server.store.lastCode(phone, purpose);
        }
    }

    @Test
    public void changesPhoneThenLogsInWithTheNewOne() {
        Store.User u = signIn("13800000001", "pw123456", "老号");
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_tab_mine);
        tap(main, R.id.cl_setting);
        Activity settings = next(main);
        tap(settings, R.id.fl_resetPhone);
        Activity check = next(settings);
        assertTrue(check instanceof CheckOldPhoneActivity);

        type(check, R.id.et_phone, "13800000001");
        tap(check, R.id.btn_getcode);
        assertEquals("验证码已发送，请注意查收", toast());
        // A code that is wrong whatever was issued: "111111" if the real one is "000000",
        // otherwise "000000".
        type(check, R.id.et_code, "000000".equals(code(u.phone, "changePhone")) ? "111111" : "000000");
        tap(check, R.id.lib_title_right_text);
        assertEquals("验证码错误", toast());
        type(check, R.id.et_code, code(u.phone, "changePhone"));
        tap(check, R.id.lib_title_right_text);
        Activity bind = next(check);
        assertTrue(bind instanceof BindNewPhoneActivity);

        type(bind, R.id.et_phone, "13900000002");
        tap(bind, R.id.btn_getcode);
        assertEquals("验证码已发送，请注意查收", toast());
        // The new phone's code is issued under a purpose that carries the user's id.
        type(bind, R.id.et_code, code("13900000002", "changeNewPhone:" + u.id));
        tap(bind, R.id.lib_title_right_text);
        assertEquals("13900000002", u.phone);
        // Binding clears the login flag and closes the screen.
        assertFalse(Hawk.get("is_login", false));
        assertTrue(bind.isFinishing());

        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_phone, "13900000002");
        type(login, R.id.et_passowrd, "pw123456");
        tap(login, R.id.radio_iv);
        tap(login, R.id.btn_login);
        // Logging in with the new phone and the old password sets the flag and stores that phone.
        assertTrue(Hawk.get("is_login", false));
        assertEquals("13900000002", Hawk.get("phone"));
    }
}
