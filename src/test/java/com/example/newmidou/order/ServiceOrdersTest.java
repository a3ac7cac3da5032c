/*
 * Tests the buyer's service-order list: tab filtering, pages of ten, opening an unpaid order,
 * cancelling and deleting. Before each test a seller and a skill with auditStatus 2 are stored,
 * and order() adds orders for a buyer in a chosen status. row() and rows() are static and
 * package-visible so the other order tests reuse them to reach and count list rows.
 */
package com.example.newmidou.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.order.activity.OrderCenterChooseActivity;
import com.example.newmidou.ui.order.activity.OrderDetailNotPayActivity;
import com.norsarix.library.widget.CoustomRefreshView;

import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;

import backend.Master;
import backend.Order;
import backend.Store;

/** My service orders (OrderSkillActivity from the order hub): tabs, paging, opening, cancelling and deleting. */
public class ServiceOrdersTest extends AppTest {
    private Store.User seller;
    private Master skill;

    @Before
    public void seller() {
        synchronized (server.store) {
            seller = server.store.addUser("13900000009", "pw123456", "导师");
            skill = new Master();
            skill.id = server.store.nextId();
            skill.userId = seller.id;
            skill.title = "上分陪练";
            skill.auditStatus = 2;
            server.store.masters.add(skill);
        }
    }

    /**
     * Only the status is set, not payType.
     */
    private Order order(Store.User buyer, int status) {
        synchronized (server.store) {
            Order o = server.store.newOrder(buyer, Order.SERVICE, skill.id, seller.id, new BigDecimal("20"));
            o.status = status;
            return o;
        }
    }

    /** The row at the position, scrolled into view. */
    static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.list);
        // scrollToPosition only records the request; the measure and layout at the current size
        // make RecyclerView bind that holder, without which findViewHolderForAdapterPosition
        // returns null for rows off screen.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items, so rows not on screen are included.
     */
    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    @Test
    public void tabsPageOpenCancelAndDelete() {
        Store.User buyer = signIn("13800000001", "pw123456", "买家");
        // Eleven paid, one unpaid and one done give 13: ten on the first page and three after
        // loading more.
        for (int i = 0; i < 11; i++) {
            order(buyer, 2);
        }
        Order unpaid = order(buyer, 1);
        Order done = order(buyer, 3);
        Activity hub = start(OrderCenterChooseActivity.class, new Intent());
        tap(hub, R.id.tv_menu1);
        Activity list = next(hub);
        assertEquals(10, rows(list));
        ((CoustomRefreshView) list.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        // The second page is added to the first; a tab starts again from its first page.
        assertEquals(13, rows(list));

        // The unpaid tab starts from its first page and holds only the unpaid order.
        tap(list, R.id.lin_pay);
        assertEquals(1, rows(list));
        tap(row(list, 0));
        Activity detail = next(list);
        assertTrue(detail instanceof OrderDetailNotPayActivity);
        assertTrue(texts(detail).contains(unpaid.orderSn));
        // Cancelling from the row marks the order deleted and empties the tab.
        tap(row(list, 0).findViewById(R.id.btn_cancle));
        assertTrue(unpaid.deleted);
        assertEquals(0, rows(list));

        tap(list, R.id.lin_comment);
        // This tab holds eleven orders: ten at first, eleven after loading more, and a refresh
        // goes back to the first ten.
        assertEquals(10, rows(list));
        ((CoustomRefreshView) list.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        assertEquals(11, rows(list));
        ((CoustomRefreshView) list.findViewById(R.id.ref_layout)).startRefresh();
        settle();
        assertEquals(10, rows(list));
        tap(list, R.id.lin_all);
        // On the all tab, row 0 is the newest live order, the done one, since the unpaid one is
        // gone.
        tap(row(list, 0).findViewById(R.id.btn_delete));
        assertEquals("操作成功", toast());
        assertTrue(done.deleted);
    }
}
