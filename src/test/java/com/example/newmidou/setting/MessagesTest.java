/*
 * Tests the message tab's lists: system notices, dynamic and tutorial notices, and order notices
 * with a second tab. The helpers split the flow. notice() inserts a message row straight into the
 * store and list() opens one list from the message tab. row() gets a laid-out row, and open() taps
 * it and returns the intent it started. The tests check newest-first order, read marking,
 * deletion, routing by message type and target, and paging.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.business.activity.BusinessRefundDetailActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.message.activity.NotificationListActivity;
import com.example.newmidou.ui.order.activity.OrderDetailNotPayActivity;
import com.example.newmidou.ui.order.activity.OrderDetailPayActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;

import java.math.BigDecimal;

import backend.Message;
import backend.Order;
import backend.Store;

/** Job 9: the message page's lists: system notices (open, delete), dynamic and tutorial notices, order notices. */
public class MessagesTest extends AppTest {

    /**
     * Adds a message for u under the store lock, with an id from the store counter. The content is
     * the title plus "的内容", so tests can predict the text the app passes on. In these tests type 1
     * is system, 2 order, 3 dynamic, 4 tutorial and 5 tutorial purchase.
     */
    private Message notice(Store.User u, int type, int targetId, String title) {
        synchronized (server.store) {
            Message m = new Message();
            m.id = server.store.nextId();
            m.userId = u.id;
            m.type = type;
            m.targetId = targetId;
            m.title = title;
            m.content = title + "的内容";
            server.store.messages.add(m);
            return m;
        }
    }

    /** Opens a list from the main screen's message page. */
    private Activity list(int row) {
        // Each call starts a fresh MainActivity, so the lists can be opened one after another in a
        // single test.
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_tab_message);
        tap(main, row);
        return next(main);
    }

    /**
     * RecyclerView only has holders for rows it has laid out, so it scrolls to the position and
     * settles first. findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    private View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.list);
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row and returns the screen it opened. */
    private Intent open(Activity a, int position) {
        tap(row(a, position));
        // Reads the intent started from a by the tap; each call consumes it.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void systemNoticesOpenAndDelete() {
        Store.User me = signIn("13800000001", "pw123456", "我");
        Message first = notice(me, 1, 0, "维护通知");
        Message second = notice(me, 1, 0, "活动通知");
        Activity system = list(R.id.rl_system);
        assertTrue(system instanceof NotificationListActivity);
        assertTrue(texts(system).contains("维护通知"));

        // Position 0 holds "活动通知", the later notice, so the list is newest first. Only that notice
        // is marked read.
        Intent page = open(system, 0);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动通知", page.getStringExtra("title"));
        // The notice content is passed under the "url" extra.
        assertEquals("活动通知的内容", page.getStringExtra("url"));
        assertTrue(second.read);
        assertFalse(first.read);

        // The row's delete button removes the message from the store and from the adapter, leaving
        // one row.
        tap(row(system, 0).findViewById(R.id.tv_delete));
        assertFalse(server.store.messages.contains(second));
        assertTrue(server.store.messages.contains(first));
        assertEquals(1, ((RecyclerView) system.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void dynamicAndTutorialNoticesOpenTheirTarget() {
        Store.User me = signIn("13800000001", "pw123456", "我");
        Message liked = notice(me, 3, 77, "有人赞了你的动态");
        notice(me, 4, 55, "你关注的大师发布了教程");
        Activity dynamics = list(R.id.rl_dynamic);
        // Just opening the dynamic list marks its notice read, before any row is tapped.
        assertTrue(liked.read);
        Intent dynamic = open(dynamics, 0);
        assertEquals(DymincDetailActivity.class.getName(), dynamic.getComponent().getClassName());
        // The notice's targetId becomes the "dymincId" extra.
        assertEquals(77, dynamic.getIntExtra("dymincId", 0));

        Activity tutorials = list(R.id.rl_news);
        Intent tutorial = open(tutorials, 0);
        assertEquals(NewsDetailActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(55, tutorial.getIntExtra("newsId", 0));
    }

    @Test
    public void orderNoticesOpenTheScreenForTheOrderAfterPaging() {
        Store.User other;
        synchronized (server.store) {
            other = server.store.addUser("13900000002", "pw123456", "别人");
        }
        Store.User me = signIn("13800000001", "pw123456", "我");
        Order unpaid;
        Order refund;
        synchronized (server.store) {
            unpaid = server.store.newOrder(me, Order.SERVICE, 0, other.id, new BigDecimal("20"));
        }
        notice(me, 2, unpaid.id, "订单待支付");
        for (int i = 0; i < 10; i++) {
            Order paid;
            synchronized (server.store) {
                paid = server.store.newOrder(me, Order.SERVICE, 0, other.id, new BigDecimal("20"));
                // Status 2 marks each of these ten orders as paid.
                paid.status = 2;
            }
            notice(me, 2, paid.id, "订单已支付" + i);
        }
        synchronized (server.store) {
            refund = server.store.newOrder(other, Order.SERVICE, 0, me.id, new BigDecimal("20"));
            refund.status = 4;
        }
        notice(me, 2, refund.id, "买家申请退款");
        // The type 5 notice is not in the order list; it shows under the second tab opened below.
        notice(me, 5, 55, "你的教程被购买");

        Activity orders = list(R.id.rl_order);
        // Row 0 is the newest order notice, the refund, which opens the seller's refund screen
        // with an "orderId" extra.
        Intent seller = open(orders, 0);
        assertEquals(BusinessRefundDetailActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(refund.id, seller.getLongExtra("orderId", 0));
        // Row 1 is the last paid order, which opens the paid-order detail.
        Intent paid = open(orders, 1);
        assertEquals(OrderDetailPayActivity.class.getName(), paid.getComponent().getClassName());

        ((TwinklingRefreshLayout) orders.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        Intent buyer = open(orders, 11);
        assertEquals(OrderDetailNotPayActivity.class.getName(), buyer.getComponent().getClassName());
        // The buyer's unpaid screen takes the order under "id", while the seller's refund screen
        // uses "orderId".
        assertEquals(unpaid.id, buyer.getLongExtra("id", 0));

        // Switching tabs replaces the rows, so position 0 is the tutorial-purchase notice.
        tap(orders, R.id.lin_news);
        Intent tutorial = open(orders, 0);
        assertEquals(NewsDetailActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(55, tutorial.getIntExtra("newsId", 0));
    }
}
