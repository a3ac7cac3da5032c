/*
 * Buys a paid tutorial from its detail screen. The fee block shows, the buy button opens
 * PayTutorialSkipActivity, and the WeChat and Alipay attempts end in toasts that leave one
 * status-1 tutorial order. The wallet then needs a pay password, first set and then entered
 * correctly. orders(status) counts tutorial orders in the store, and the final checks follow the
 * money and the detail screen after it resumes.
 */
package com.example.newmidou.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.News.activity.PayTutorialSkipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Article;
import backend.Order;
import backend.Store;

/** Buying a paid tutorial (PayTutorialSkipActivity): the wallet with the pay password; WeChat and Alipay stay unpaid. */
public class PayTutorialTest extends NewsTest {

    /**
     * Counts only orders of kind TUTORIAL with the given status; other order kinds are ignored.
     */
    private int orders(int status) {
        int n = 0;
        for (Order o : server.store.orders) {
            if (o.kind == Order.TUTORIAL && o.status == status) {
                n++;
            }
        }
        return n;
    }

    /**
     * Takes the newest dialog as the password prompt, so it must run right after the pay tap opens
     * it.
     */
    private void payWith(Activity pay, String password) {
        tap(pay, R.id.tv_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mPswEditText)).setText(password);
        tap(dialog.findViewById(R.id.commit));
    }

    @Test
    public void buyFromWalletThenTutorialReadsAsBought() {
        Store.User author = user("13800000002", "作者");
        Article a = article(author, "付费攻略", "9.90");
        Store.User me = signIn("13800000001", "pw123456", "读者");
        me.balance = new BigDecimal("20");
        // The detail screen reads the article through the "newsId" extra.
        Intent intent = new Intent().putExtra("newsId", a.id).putExtra("position", 0).putExtra("type", 2);
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        settle();
        NewsDetailActivity detail = controller.get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_fee).getVisibility());
        tap(detail, R.id.btn_buy_tutorial);
        Activity pay = next(detail);
        assertTrue(pay instanceof PayTutorialSkipActivity);
        assertTrue(texts(pay).toString(), texts(pay).contains("￥9.90"));
        assertTrue(texts(pay).toString(), texts(pay).contains("余额(可用余额20元)"));

        tap(pay, R.id.rb_pay_wechat);
        tap(pay, R.id.tv_pay);
        assertEquals("您未安装微信或版本过低", toast());
        tap(pay, R.id.rb_pay_alipay);
        tap(pay, R.id.tv_pay);
        assertEquals("支付失败", toast());
        // The two failed attempts leave a single order with status 1.
        assertEquals(1, orders(1));

        tap(pay, R.id.rb_pay_wallet);
        tap(pay, R.id.tv_pay);
        // With no pay password set, the wallet path shows a hint dialog instead of the password
        // prompt.
        assertEquals("请先设置支付密码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_message)).getText().toString());
        me.payPassword = "123456";
        payWith(pay, "111111");
        assertEquals("支付密码错误", toast());
        // A wrong password creates no status-2 order.
        assertEquals(0, orders(2));
        payWith(pay, "123456");
        assertEquals(1, orders(2));
        // 20 − 9.90 = 10.10; BigDecimal.equals also compares scale, so the expected value is
        // written with two decimals.
        assertEquals(new BigDecimal("10.10"), me.balance);
        assertEquals(new BigDecimal("9.90"), author.earnings);
        assertTrue(pay.isFinishing());

        // Pausing and resuming makes the detail screen load the article again, now bought, so the
        // fee block is hidden.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, detail.findViewById(R.id.ll_fee).getVisibility());
    }
}
