/*
 * Walks an unpaid order from the buyer's list through chat, three payment methods and
 * cancellation. unpaid() adds a skill and a new order under the store lock, leaving the status
 * that newOrder gives, which the checks show to be 1. Wallet payment needs a pay password: with
 * none set the screen leads to VerifyPayActivity, a wrong one is refused, and the right one pays
 * 20 from a balance of 50. A second order is then opened by id and cancelled.
 */
package com.example.newmidou.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.order.activity.OrderSkillActivity;
import com.example.newmidou.ui.order.activity.PayOrderActivity;
import com.example.newmidou.ui.setting.activity.VerifyPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Master;
import backend.Order;
import backend.Store;

/** An unpaid order (OrderDetailNotPayActivity from the order list): chat, pay from the wallet or outside it, cancel. */
public class UnpaidOrderTest extends AppTest {

    /**
     * A new skill per call, owned by the seller, so each order has its own.
     */
    private Order unpaid(Store.User buyer, Store.User seller) {
        synchronized (server.store) {
            Master skill = new Master();
            skill.id = server.store.nextId();
            skill.userId = seller.id;
            skill.title = "上分陪练";
            server.store.masters.add(skill);
            return server.store.newOrder(buyer, Order.SERVICE, skill.id, seller.id, new BigDecimal("20"));
        }
    }

    /**
     * Fills the password field of the latest dialog and commits it; it must follow the tap that
     * opens that dialog.
     */
    private void payword(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.mPswEditText)).setText(digits);
        tap(dialog.findViewById(R.id.commit));
    }

    @Test
    public void chatPayAndCancel() {
        Store.User seller;
        synchronized (server.store) {
            seller = server.store.addUser("13900000009", "pw123456", "导师");
        }
        Store.User buyer = signIn("13800000001", "pw123456", "买家");
        // A balance of 50 covers the 20 price and appears in the wallet label.
        buyer.balance = new BigDecimal("50");
        Order order = unpaid(buyer, seller);
        Activity list = start(OrderSkillActivity.class, new Intent());
        tap(ServiceOrdersTest.row(list, 0));
        Activity detail = next(list);
        assertTrue(texts(detail).contains("上分陪练"));

        tap(detail, R.id.call_shop);
        // The chat screen is started from the application, carrying the seller's id as a string
        // extra.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("" + seller.id, chat.getStringExtra("chatId"));

        tap(detail, R.id.tv_gopay);
        Activity pay = next(detail);
        assertTrue(pay instanceof PayOrderActivity);
        assertTrue(texts(pay).contains("余额（可用余额50元）"));
        // Neither of the first two methods completes here; each ends with only a toast, and the
        // order is still at status 1 later on.
        tap(pay, R.id.img_zhifu);
        tap(pay, R.id.sure);
        assertEquals("支付失败", toast());
        tap(pay, R.id.img_weixin);
        tap(pay, R.id.sure);
        assertEquals("您未安装微信或版本过低", toast());

        // No pay password yet: the screen offers to set one.
        tap(pay, R.id.img_wall);
        // With no pay password, confirming the prompt opens VerifyPayActivity.
        tap(pay, R.id.sure);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        assertEquals(VerifyPayActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Setting it on the stored user makes the next tap show the password dialog.
        buyer.payPassword = "123456";
        tap(pay, R.id.sure);
        payword("111111");
        assertEquals("支付密码错误", toast());
        assertEquals(1, order.status);
        tap(pay, R.id.sure);
        // The right password finishes the screen, sets status 2 and moves 20: the balance goes
        // from 50 to 30 and the seller's earnings to 20.
        payword("123456");
        assertEquals("支付成功,请耐心等待审核", toast());
        assertTrue(pay.isFinishing());
        assertEquals(2, order.status);
        assertEquals(0, new BigDecimal("30").compareTo(buyer.balance));
        assertEquals(0, new BigDecimal("20").compareTo(seller.earnings));

        Order other = unpaid(buyer, seller);
        // The detail screen is opened directly with the order id as a long extra; cancelling after
        // confirmation marks it deleted.
        Intent open = new Intent().putExtra("id", (long) other.id);
        detail = start(com.example.newmidou.ui.order.activity.OrderDetailNotPayActivity.class, open);
        tap(detail, R.id.tv_cancle);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        assertEquals("操作成功", toast());
        assertTrue(other.deleted);
    }
}
