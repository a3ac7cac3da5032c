/*
 * Checks buying a master's paid course against the test server, starting from the home tab's
 * master list. Each test first calls teacher() to seed one teacher with one course priced 30. It
 * then signs a buyer in, or leaves nobody signed in, and walks to the buy screen through buy().
 * The checks cover the screens that open, the dialogs and toasts shown, and the store's balances,
 * earnings and order status. Because buy() taps the first master row and order() matches on the
 * seeded skill, teacher() must run before either of them.
 */
package com.example.newmidou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.BuyNowActivity;
import com.example.newmidou.ui.main.activity.PaySuccessActivity;
import com.example.newmidou.ui.setting.activity.VerifyPayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Master;
import backend.Order;
import backend.Store;

/** Buying a master's course from its page: login gate, pay password, wallet, WeChat and Alipay. */
@Config(qualifiers = "w360dp-h4000dp")
public class BuyCourseTest extends HomeTest {

    /**
     * Both fields are filled by teacher(), and order() reads the skill's id, so teacher() has to
     * run before order().
     */
    private Store.User teacher;
    private Master skill;

    /** The home tab, the master's course page from it, and the buy button tapped there. */
    private Activity buy(MainActivity main) {
        // Row 0 is the seeded course, because each test seeds only one master.
        tap(((RecyclerView) main.findViewById(R.id.rv_master)).getChildAt(0));
        Activity page = next(main);
        tap(page, R.id.btn_buy);
        // Returns whatever screen the buy button started: the login screen when nobody is signed
        // in, and the buy screen otherwise.
        return next(page);
    }

    private void teacher() {
        teacher = user("13800000002", "老师");
        skill = master(teacher, "打野教学", "30");
    }

    private void payWith(String password) {
        // The latest dialog is the pay-password dialog that the commit tap just before opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mPswEditText)).setText(password);
        tap(dialog.findViewById(R.id.commit));
    }

    private Order order(Store.User buyer) {
        // Returns the first order this buyer placed for the seeded skill, or null when there is
        // none.
        for (Order o : server.store.orders) {
            if (o.userId == buyer.id && o.targetId == skill.id) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void buyingNeedsLoginAndPayPassword() {
        teacher();
        MainActivity main = start(MainActivity.class, new Intent());
        // With nobody signed in, the buy button leads to the login screen instead of the buy
        // screen.
        assertTrue(buy(main) instanceof LoginActivity);

        signIn("13800000001", "pw123456", "学生");
        // A fresh main screen is started after signing in, and the walk to the buy screen is
        // repeated from it.
        main = start(MainActivity.class, new Intent());
        Activity buy = buy(main);
        // The buyer has no pay password yet, so committing shows a hint dialog instead of the pay
        // dialog, and the hint's right button opens the pay-password setup screen.
        tap(buy, R.id.btn_commit);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("请先设置支付密码", ((TextView) hint.findViewById(R.id.lib_hint_message)).getText().toString());
        tap(hint.findViewById(R.id.lib_hint_right));
        assertTrue(next(buy) instanceof VerifyPayActivity);
    }

    @Test
    public void walletPayDebitsAndReturnsHome() {
        teacher();
        Store.User me = signIn("13800000001", "pw123456", "学生");
        // A balance of 100 against the price of 30 should leave 70 after a successful wallet
        // payment.
        me.balance = new BigDecimal("100");
        me.payPassword = "123456";
        MainActivity main = start(MainActivity.class, new Intent());
        // The test moves off the home tab first, so the final check that the home tab is selected
        // proves the home button switched back to it.
        tap(main, R.id.tv_tab_dynamic);
        Activity buy = buy(main);
        assertTrue(buy instanceof BuyNowActivity);
        assertEquals("余额（可用余额100元）", ((TextView) buy.findViewById(R.id.tv_recharge)).getText().toString());

        tap(buy, R.id.btn_commit);
        // A five-digit password gets the toast asking for a correct pay password, a wrong
        // six-digit one gets the wrong-password toast, and neither changes the balance of 100.
        payWith("12345");
        assertEquals("请输入正确的支付密码", toast());
        payWith("654321");
        assertEquals("支付密码错误", toast());
        assertEquals(new BigDecimal("100"), me.balance);

        tap(buy, R.id.btn_commit);
        payWith("123456");
        // 100 - 30 = 70 stays with the buyer, 30 goes to the teacher's earnings, and the order
        // reaches status 2, the paid state.
        assertEquals(new BigDecimal("70"), me.balance);
        assertEquals(new BigDecimal("30"), teacher.earnings);
        assertEquals(2, order(me).status);
        Activity done = next(buy);
        assertTrue(done instanceof PaySuccessActivity);
        tap(done, R.id.btn_home);
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        // The home button finishes both the buy screen and the success screen, leaving the main
        // screen on its home tab.
        assertTrue(buy.isFinishing() && done.isFinishing());
    }

    @Test
    public void weChatAndAlipayAnswerUnpaid() {
        teacher();
        Store.User me = signIn("13800000001", "pw123456", "学生");
        // No pay password or balance is set here, and WeChat and Alipay are picked by tapping
        // their icons.
        Activity buy = buy(start(MainActivity.class, new Intent()));
        tap(buy, R.id.img_weixin);
        tap(buy, R.id.btn_commit);
        // Each channel ends in the pay-failed toast and leaves its order at status 1.
        assertEquals("支付失败", toast());
        assertEquals(1, order(me).status);
        // The WeChat order is cleared so that order(me), which returns the first match, finds the
        // Alipay order next.
        server.store.orders.clear();
        tap(buy, R.id.img_zhifu);
        tap(buy, R.id.btn_commit);
        assertEquals("支付失败", toast());
        assertEquals(1, order(me).status);
    }
}
