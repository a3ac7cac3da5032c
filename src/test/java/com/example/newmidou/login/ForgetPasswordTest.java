/*
 * Resets a forgotten password by SMS code and then logs in with it. The user is added straight to
 * the store, and the code is read back from the store with lastCode under the "forget" purpose.
 * The final login must lead to MainActivity.
 */
package com.example.newmidou.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.ForgetPasswordActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;

import org.junit.Test;

import backend.Store;

/** ForgetPasswordActivity: a new password by SMS code, which then logs in. */
public class ForgetPasswordTest extends AppTest {

    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws InterruptedException {
        Store.User u;
        synchronized (server.store) {
            u = server.store.addUser("13800000005", "oldpass1", "小李");
        }
        Activity login = start(LoginActivity.class, new Intent());
        tap(login, R.id.btn_forget);
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.et_phone, u.phone);
        tap(forget, R.id.tv_sms);
        // The SMS request ends in a toast, and the test waits for it before going on.
        until(() -> "验证码已发送，请注意查收".equals(toast()));
        type(forget, R.id.et_passowrd, "newpass1");
        tap(forget, R.id.btn_confirm);
        // Confirming without a code is rejected, even with a new password already typed.
        assertEquals("请输入手机验证码", toast());

        type(forget, R.id.et_sms, server.store.lastCode(u.phone, "forget"));
        tap(forget, R.id.btn_confirm);
        assertEquals("密码修改成功，请重新登录", toast());
        // The User object held by the store now carries the new password.
        assertEquals("newpass1", u.password);
        assertTrue(forget.isFinishing());

        // The reset screen has finished, and the earlier login screen is reused for the sign-in.
        type(login, R.id.et_phone, u.phone);
        type(login, R.id.et_passowrd, "newpass1");
        // radio_iv is the agreement box, which the WeChat test shows must be ticked before logging
        // in.
        tap(login, R.id.radio_iv);
        Thread.sleep(1000); // the login button drops taps within 1 s of the last one
        tap(login, R.id.btn_login);
        assertTrue(next(login) instanceof MainActivity);
    }

}
