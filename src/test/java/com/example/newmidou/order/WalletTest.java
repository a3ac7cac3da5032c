/*
 * Tests the wallet screens: the shown totals, a top-up order, a withdrawal that needs real-name
 * auth and enough earnings, and the monthly fund log with its own totals and month picker. text()
 * reads one TextView. views() collects every view of a type in a tree, so the picker's wheels and
 * its confirm label can be found without ids. Changes made directly on the stored user show up
 * once a screen is opened again.
 */
package com.example.newmidou.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.order.activity.DetailsTableActivity;
import com.example.newmidou.ui.order.activity.MyWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Order;
import backend.Store;

/** The wallet (MyWalletActivity from the Mine tab): top up, withdraw to Alipay, the month's fund log. */
public class WalletTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth first, root included, in tree order, so the first NumberPicker found is at index 0.
     */
    private static void views(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void topUpAndWithdraw() {
        Store.User me = signIn("13800000001", "pw123456", "我");
        me.balance = new BigDecimal("30");
        me.earnings = new BigDecimal("100");
        Activity wallet = start(MyWalletActivity.class, new Intent());
        // The total 130 is balance 30 plus earnings 100; the other two figures show each part.
        assertEquals("130", text(wallet, R.id.tv_amount));
        assertEquals("30", text(wallet, R.id.tv_chongzhi));
        assertEquals("100", text(wallet, R.id.tv_tixian));

        // Top up through Alipay: the order waits for a payment the pay service does not make.
        tap(wallet, R.id.btn_chongzhi);
        Activity recharge = next(wallet);
        tap(recharge, R.id.btn_tixian);
        assertEquals("请选择充值的金额", toast());
        GridView prices = recharge.findViewById(R.id.nv_price);
        // Clicking grid position 1 picks the price that the check below shows to be 30.
        prices.performItemClick(prices.getChildAt(1), 1, 1);
        tap(recharge, R.id.btn_tixian);
        assertEquals("充值失败", toast());
        // The newest stored order is the top-up: kind RECHARGE, price 30, status 1, and the
        // balance stays 30 since nothing is paid.
        Order topUp = server.store.orders.get(server.store.orders.size() - 1);
        assertEquals(Order.RECHARGE, topUp.kind);
        assertEquals(0, new BigDecimal("30").compareTo(topUp.price));
        assertEquals(1, topUp.status);
        assertEquals(0, new BigDecimal("30").compareTo(me.balance));

        // A custom amount that is not a number: a hint, no order.
        int orders = server.store.orders.size();
        type(recharge, R.id.et_price, ".");
        tap(recharge, R.id.btn_tixian);
        assertEquals("请输入正确的金额", toast());
        assertEquals(orders, server.store.orders.size());

        tap(wallet, R.id.btn_tixian);
        Activity withdraw = next(wallet);
        tap(withdraw, R.id.btn_tixian);
        assertEquals("请先实名认证", toast());
        // Auth status 2 and an Alipay account are set on the stored user, and the screen is opened
        // again to read them.
        me.authStatus = 2;
        me.alipayAccount = "me@example.com";
        tap(wallet, R.id.btn_tixian);
        withdraw = next(wallet);
        assertTrue(texts(withdraw).contains("支付宝（me@example.com）"));
        // 200 is more than the 100 of earnings, so after confirming only the shortage toast
        // appears.
        type(withdraw, R.id.et_price, "200");
        tap(withdraw, R.id.btn_tixian);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        assertEquals("可提现余额不足", toast());
        // 40 leaves 60 of earnings; the screens now show "60.0" and a total of 30 + 60 = "90.0" in
        // that format, unlike the "130" first shown.
        type(withdraw, R.id.et_price, "40");
        tap(withdraw, R.id.btn_tixian);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        assertEquals("提现申请成功，请等待人工打款", toast());
        assertEquals(0, new BigDecimal("60").compareTo(me.earnings));
        assertEquals("60.0", text(withdraw, R.id.tv_tixian));
        assertEquals("90.0", text(wallet, R.id.tv_amount));

        // A withdrawal amount that is not a number: a hint (confirmed if asked), nothing withdrawn.
        int logs = server.store.walletLogs.size();
        type(withdraw, R.id.et_price, ".");
        tap(withdraw, R.id.btn_tixian);
        // A confirmation may or may not appear for "."; it is answered only if shown, so the toast
        // can be read.
        if (ShadowDialog.getLatestDialog().isShowing()) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        }
        assertEquals("请输入金额", toast());
        assertEquals(0, new BigDecimal("60").compareTo(me.earnings));
        assertEquals(logs, server.store.walletLogs.size());
    }

    @Test
    public void monthLogWithTotals() {
        Store.User me = signIn("13800000001", "pw123456", "我");
        Calendar january = Calendar.getInstance();
        // The 15th of January last year.
        january.set(january.get(Calendar.YEAR) - 1, Calendar.JANUARY, 15);
        synchronized (server.store) {
            server.store.book(me, new BigDecimal("50"), "订单收入SN1", false);
            // The first entry is re-dated into that January, so the current month keeps only the
            // other two.
            server.store.walletLogs.get(server.store.walletLogs.size() - 1).createTime = january.getTimeInMillis();
            server.store.book(me, new BigDecimal("100"), "订单收入SN2", false);
            server.store.book(me, new BigDecimal("-20"), "支付订单SN3", false);
        }
        Activity wallet = start(MyWalletActivity.class, new Intent());
        tap(wallet, R.id.re_detail);
        Activity log = next(wallet);
        assertTrue(log instanceof DetailsTableActivity);
        // This month shows income 100 and out 20; the balance text 130 equals 50 + 100 - 20.
        assertEquals("收入 ￥100     转出 ￥20", text(log, R.id.tv_filter));
        assertTrue(texts(log).containsAll(java.util.Arrays.asList("支付订单SN3", "-20", "余额  130", "订单收入SN2", "+100")));

        // January of last year: its own rows and totals.
        tap(log, R.id.ll_base_list);
        List<View> wheels = new ArrayList<>();
        views(log.getWindow().getDecorView(), NumberPicker.class, wheels);
        NumberPicker years = (NumberPicker) wheels.get(0);
        years.setValue(years.getMaxValue() - 1);
        List<View> labels = new ArrayList<>();
        views(log.getWindow().getDecorView(), TextView.class, labels);
        // The confirm label is found by its text, since it has no id here.
        for (View label : labels) {
            if ("确定".contentEquals(((TextView) label).getText())) {
                tap(label);
                break;
            }
        }
        assertEquals((january.get(Calendar.YEAR)) + "年1月", text(log, R.id.tv_time));
        // Only the re-dated entry counts: 50 in, nothing out.
        assertEquals("收入 ￥50     转出 ￥0", text(log, R.id.tv_filter));
        assertTrue(texts(log).contains("订单收入SN1"));
        assertTrue(!texts(log).contains("订单收入SN2"));
    }
}
