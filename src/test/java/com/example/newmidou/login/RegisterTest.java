/*
 * Registers a new user through VerifyPhoneActivity with an SMS code, an inviter's code and a faked
 * location. The location comes from amap.* system properties that are set before the screens start
 * and cleared after each test. The new user's city must equal the city supplied there. A wrong
 * code is tried first, then the real one read back from the store with lastCode under the
 * "register" purpose.
 */
package com.example.newmidou.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.Login.activity.VerifyPhoneActivity;
import com.example.newmidou.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** VerifyPhoneActivity type 17: registering with an SMS code, the city from the location. */
public class RegisterTest extends AppTest {

    @After
    public void clearLocation() {
        // System properties last for the whole JVM, so leaving them set would carry this location
        // into later tests.
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.city");
    }

    @Test
    public void registerWithSmsCode() {
        System.setProperty("amap.latitude", "30.27");
        System.setProperty("amap.longitude", "120.15");
        System.setProperty("amap.city", "杭州市");
        // The phone state and location permissions are granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String phone = "13800000003";
        Store.User inviter;
        synchronized (server.store) {
            inviter = server.store.addUser("13800000013", "secret1", "邀请人");
        }
        Activity login = start(LoginActivity.class, new Intent());
        tap(login, R.id.btn_register);
        Activity verify = next(login);
        assertTrue(verify instanceof VerifyPhoneActivity);
        type(verify, R.id.et_phone, phone);
        tap(verify, R.id.tv_sms);
        until(() -> "验证码已发送，请注意查收".equals(toast()));
        assertEquals("验证码已发送，请注意查收", toast());
        String code = server.store.lastCode(phone, "register");

        // The wrong code is chosen to differ from the real one: if the real code is 000000 the
        // test types 111111, and otherwise it types 000000.
        type(verify, R.id.et_sms, code.equals("000000") ? "111111" : "000000");
        type(verify, R.id.et_passowrd, "secret1");
        // The inviter's userNo is used as the invite code, so the new user's invitedBy must then
        // be the inviter's id.
        type(verify, R.id.et_invitecode, inviter.userNo);
        tap(verify, R.id.radio_iv);
        tap(verify, R.id.btn_register);
        assertEquals("验证码错误", toast());

        // Only the code field changes here; the password, invite code and ticked box stay as they
        // are on the screen.
        type(verify, R.id.et_sms, code);
        tap(verify, R.id.btn_register);
        assertTrue(next(verify) instanceof MainActivity);
        Store.User u = server.store.userByPhone(phone);
        assertEquals("secret1", u.password);
        assertEquals("杭州市", u.city);
        assertEquals(inviter.id, u.invitedBy);
        assertEquals(true, Hawk.get("is_login"));
    }

}
