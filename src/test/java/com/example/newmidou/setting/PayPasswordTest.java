/*
 * Sets a pay password by SMS code, then pays an order from the wallet. A wrong code is refused
 * first and leaves the password unset. The correct code stores it on the user. The pay screen's
 * password dialog then pays a 20 order, so the status becomes 2 and the balance drops from 50 to
 * 30.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.order.activity.PayOrderActivity;
import com.example.newmidou.ui.setting.activity.SettingActivity;
import com.example.newmidou.ui.setting.activity.VerifyPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Order;
import backend.Store;

/** Job 3: the pay password is set by SMS code and then pays from the wallet. */
public class PayPasswordTest extends AppTest {

    @Test
    public void setsPayPasswordThenPaysWithIt() {
        Store.User seller;
        synchronized (server.store) {
            seller = server.store.addUser("13900000009", "pw123456", "导师");
        }
        Store.User u = signIn("13800000001", "pw123456", "我");
        // The balance is set directly on the user object so the wallet can cover the 20 order.
        u.balance = new BigDecimal("50");
        Activity settings = start(SettingActivity.class, new Intent());
        tap(settings, R.id.fl_resetPayPwd);
        Activity verify = next(settings);
        assertTrue(verify instanceof VerifyPayActivity);

        type(verify, R.id.et_phone, u.phone);
        tap(verify, R.id.tv_smscode);
        assertEquals("验证码已发送，请注意查收", toast());
        // Reads the latest code the store recorded for this phone with the "pay" purpose.
        String code = server.store.lastCode(u.phone, "pay");
        // Picks any six digits other than the real code: 111111 if the code is 000000, otherwise
        // 000000.
        type(verify, R.id.et_smscode, code.equals("000000") ? "111111" : "000000");
        type(verify, R.id.et_passowrd, "123456");
        type(verify, R.id.et_passowrd_again, "123456");
        tap(verify, R.id.btn_commpy);
        assertEquals("验证码错误", toast());
        assertNull(u.payPassword);
        type(verify, R.id.et_smscode, code);
        tap(verify, R.id.btn_commpy);
        assertEquals("设置成功", toast());
        assertEquals("123456", u.payPassword);

        Order order;
        synchronized (server.store) {
            order = server.store.newOrder(u, Order.SERVICE, 0, seller.id, new BigDecimal("20"));
        }
        // The pay screen reads the order as a long "id", the price as a double and type 0.
        Intent open = new Intent().putExtra("id", (long) order.id).putExtra("price", 20.0).putExtra("type", 0);
        Activity pay = start(PayOrderActivity.class, open);
        // Selects the wallet as the payment method before confirming.
        tap(pay, R.id.img_wall);
        tap(pay, R.id.sure);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mPswEditText)).setText("123456");
        tap(dialog.findViewById(R.id.commit));
        assertEquals(2, order.status);
        // 50 - 20 = 30; compareTo ignores scale.
        assertEquals(0, new BigDecimal("30").compareTo(u.balance));
    }
}
