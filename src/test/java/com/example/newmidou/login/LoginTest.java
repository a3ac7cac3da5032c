/*
 * Walks LoginActivity through its phone checks and a wrong then a right password, then checks what
 * a successful login saves. Each attempt goes through submit(), which returns the latest toast.
 * After success the test expects MainActivity, the Hawk keys for login state, session, id, user
 * signature, nickname and phone, and the IM login under the user's id as text.
 */
package com.example.newmidou.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;

import backend.Store;

/** LoginActivity: phone and password. */
public class LoginTest extends AppTest {

    @Test
    public void phoneAndPasswordLogIn() throws InterruptedException {
        Store.User u;
        synchronized (server.store) {
            u = server.store.addUser("13800000002", "secret1", "小红");
        }
        Activity login = start(LoginActivity.class, new Intent());
        tap(login, R.id.radio_iv);
        // An empty phone and a seven-digit phone are each rejected on the screen with their own
        // toast.
        assertEquals("请输入手机号码", submit(login, "", "secret1"));
        assertEquals("请输入正确的手机号码", submit(login, "1380000", "secret1"));
        submit(login, u.phone, "wrong1");
        // The wrong-password toast appears only later, so the test waits for that text before
        // asserting it.
        until(() -> "手机号或密码错误".equals(toast()));
        assertEquals("手机号或密码错误", toast());
        submit(login, u.phone, "secret1");

        assertTrue(next(login) instanceof MainActivity);
        assertEquals(true, Hawk.get("is_login"));
        assertNotNull(Hawk.get("authentication"));
        // Hawk returns an Object, and casting it to Integer and then int makes both sides compare
        // as numbers.
        assertEquals(u.id, (int) (Integer) Hawk.get("userId"));
        assertEquals(u.userSig, Hawk.get("userSig"));
        assertEquals("小红", Hawk.get("nick_name"));
        assertEquals(u.phone, Hawk.get("phone"));
        assertEquals("" + u.id, TUILogin.getUserId());
    }

    /** Types phone and password and taps login a second after the last tap (quicker taps are dropped). */
    private String submit(Activity login, String phone, String password) throws InterruptedException {
        Thread.sleep(1000);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_passowrd, password);
        tap(login, R.id.btn_login);
        return toast();
    }

}
