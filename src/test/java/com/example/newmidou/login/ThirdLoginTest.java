/*
 * Covers WeChat login for an identity the server does not know, then for the same identity once it
 * is bound. The identity JShare returns comes from jshare.* system properties, cleared after the
 * test. The first sign-in leads to VerifyPhoneActivity with the bind-phone request type, where a
 * phone, SMS code and password create the user. The second attempt, from a new login screen, goes
 * straight to MainActivity.
 */
package com.example.newmidou.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.Login.activity.VerifyPhoneActivity;
import com.example.newmidou.ui.MainActivity;

import org.junit.After;
import org.junit.Test;

import backend.Store;

/** WeChat login through JShare: an unknown identity binds a phone (VerifyPhoneActivity type 19), then signs in. */
public class ThirdLoginTest extends AppTest {

    @After
    public void clearIdentity() {
        System.clearProperty("jshare.openid");
        System.clearProperty("jshare.unionid");
        System.clearProperty("jshare.name");
    }

    @Test
    public void wechatLoginBindsPhoneThenSignsIn() {
        System.setProperty("jshare.openid", "wx-openid-1");
        System.setProperty("jshare.unionid", "wx-union-1");
        System.setProperty("jshare.name", "微信用户");
        String phone = "13800000004";
        Activity login = start(LoginActivity.class, new Intent());
        tap(login, R.id.iv_bind_wechat);
        // Login is refused until the agreement box is ticked.
        assertEquals("请同意协议后再进行登录", toast());
        tap(login, R.id.radio_iv);
        tap(login, R.id.iv_bind_wechat);
        until(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity verify = next(login);
        assertTrue(verify instanceof VerifyPhoneActivity);
        assertEquals(VerifyPhoneActivity.REQUEST_CODE_BIND_PHONE, verify.getIntent().getExtras().getInt("requestType"));
        type(verify, R.id.et_phone, phone);
        tap(verify, R.id.tv_sms);
        // The bind flow reads its code from the store under the "register" purpose.
        type(verify, R.id.et_sms, server.store.lastCode(phone, "register"));
        type(verify, R.id.et_passowrd, "secret1");
        tap(verify, R.id.btn_register);
        assertTrue(next(verify) instanceof MainActivity);
        Store.User u = server.store.userByPhone(phone);
        // The stored identity is built from the union id with a "1:" prefix, not from the open id,
        // and the nickname comes from the WeChat name.
        assertEquals("1:wx-union-1", u.third);
        assertEquals("微信用户", u.nickname);

        Activity again = start(LoginActivity.class, new Intent());
        // The agreement box is ticked again on the new login screen before the WeChat tap.
        tap(again, R.id.radio_iv);
        tap(again, R.id.iv_bind_wechat);
        assertTrue(next(again) instanceof MainActivity);
    }

}
