/*
 * Tests the seller's view of the orders sold: agreeing to and refusing refunds, paging, a failed
 * refund and a rated order. Before each test the seller is signed in, and a buyer plus a skill
 * owned by the seller are added to the store. sold() and refundAsked() then put orders in chosen
 * states straight into the store, and sellerList() reaches the seller list through the right
 * button of the buyer's order list. Rows are found and counted with ServiceOrdersTest's static
 * helpers, and each test checks both the screens and the stored objects.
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
import com.example.newmidou.ui.business.activity.BusinessDetailActivity;
import com.example.newmidou.ui.business.activity.BusinessRefundCreatActivity;
import com.example.newmidou.ui.business.activity.BusinessRefundDetailActivity;
import com.example.newmidou.ui.order.activity.OrderSkillActivity;
import com.norsarix.library.widget.CoustomRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Master;
import backend.Order;
import backend.Store;

/** The seller's side (BusinessOrderActivity from the order list's right button): orders sold, refunds, ratings. */
public class SellerOrdersTest extends AppTest {
    /**
     * Set by skill() before every test; only the seller is signed in, the buyer exists only in the
     * store.
     */
    private Store.User seller;
    private Store.User buyer;
    private Master skill;

    @Before
    public void skill() {
        seller = signIn("13900000009", "pw123456", "导师");
        synchronized (server.store) {
            buyer = server.store.addUser("13800000001", "pw123456", "买家");
            skill = new Master();
            skill.id = server.store.nextId();
            skill.userId = seller.id;
            skill.title = "上分陪练";
            server.store.masters.add(skill);
        }
    }

    /** An order the buyer paid from the wallet. */
    private Order sold(int status) {
        // Runs under the store lock like all seeding; payType 1 is the wallet payment the javadoc
        // names.
        synchronized (server.store) {
            Order o = server.store.newOrder(buyer, Order.SERVICE, skill.id, seller.id, new BigDecimal("20"));
            o.status = status;
            o.payType = 1;
            return o;
        }
    }

    /** The buyer's refund request as order/applyRefund stores it. */
    private Order refundAsked(String text, String photo) {
        // Status 4 with reason, text, photo and time is the shape a buyer's submitted request
        // takes.
        Order o = sold(4);
        o.refundReason = "联系不上商家";
        o.refundContent = text;
        o.refundImage = photo;
        o.refundTime = System.currentTimeMillis();
        return o;
    }

    /**
     * The tv_right button on the buyer's order list opens the seller list, which is returned.
     */
    private Activity sellerList() {
        Activity mine = start(OrderSkillActivity.class, new Intent());
        tap(mine, R.id.tv_right);
        return next(mine);
    }

    private void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
    }

    @Test
    public void agreeRefuseAndOutcome() {
        // Earnings start at 40 so that agreeing to the 20 refund leaves 20 behind.
        seller.earnings = new BigDecimal("40");
        String photo = server.host() + "files/proof";
        // The request without a photo is created first; the list shows the later one, with the
        // photo, in row 0.
        Order refused = refundAsked("不想要了", "");
        Order agreed = refundAsked("一直联系不上", photo);
        Activity list = sellerList();
        tap(list, R.id.lin_resund);
        // Both requests appear on the refund tab.
        assertEquals(2, ServiceOrdersTest.rows(list));

        // The seller sees the text and the photo the buyer sent.
        tap(ServiceOrdersTest.row(list, 0));
        Activity refund = next(list);
        assertTrue(refund instanceof BusinessRefundDetailActivity);
        // The message carries the screen's texts and the last toast to explain a failure.
        assertTrue(texts(refund).toString() + toast(), texts(refund).contains("一直联系不上"));
        // The single photo URL gives one image item.
        assertEquals(1, ((RecyclerView) refund.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(refund, R.id.btn_commit);
        confirm();
        assertEquals("操作成功", toast());
        assertEquals(5, agreed.status);
        // Agreeing moves 20: earnings go from 40 to 20 and the buyer's balance is then 20.
        assertEquals(0, new BigDecimal("20").compareTo(seller.earnings));
        assertEquals(0, new BigDecimal("20").compareTo(buyer.balance));

        // The row-level refuse button on the other request sets status 7 after confirmation, and
        // the row shows it.
        tap(ServiceOrdersTest.row(list, 1).findViewById(R.id.ju_refud));
        confirm();
        assertEquals(7, refused.status);
        assertTrue(texts(list).contains("拒绝退款"));

        // The agreed order, now refunded, opens BusinessRefundCreatActivity rather than the
        // refund-detail screen.
        tap(ServiceOrdersTest.row(list, 0));
        Activity outcome = next(list);
        assertTrue(outcome instanceof BusinessRefundCreatActivity);
        assertTrue(texts(outcome).containsAll(java.util.Arrays.asList("已退款", "联系不上商家", "一直联系不上")));
    }

    @Test
    public void pagesFailedRefundAndRating() {
        // Thirteen orders: one rated, one failed, ten paid and one unpaid; the twelve the seller
        // can see span two pages.
        Order rated = sold(3);
        rated.star = 5;
        rated.commentContent = "讲得很清楚";
        rated.commentTime = System.currentTimeMillis();
        Order failed = sold(6);
        for (int i = 0; i < 10; i++) {
            sold(2);
        }
        sold(1);
        Activity list = sellerList();
        assertEquals(10, ServiceOrdersTest.rows(list));
        ((CoustomRefreshView) list.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        // The second page is added to the first; the unpaid order is not the seller's yet.
        assertEquals(12, ServiceOrdersTest.rows(list));

        // Newest first, rows 0 to 9 are the ten paid orders and row 10 is the failed one, created
        // just before them.
        tap(ServiceOrdersTest.row(list, 10));
        Activity detail = next(list);
        assertTrue(detail instanceof BusinessDetailActivity);
        assertTrue(texts(detail).toString(), texts(detail).contains("退款失败"));
        assertTrue(texts(detail).contains(failed.orderSn));

        // Only the rated order appears on the comment tab.
        tap(list, R.id.lin_comment);
        assertEquals(1, ServiceOrdersTest.rows(list));
        tap(ServiceOrdersTest.row(list, 0));
        detail = next(list);
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("已完成", "买家", "讲得很清楚")));
    }

    @Test
    public void emptyNextPageKeepsRows() {
        // Exactly one page of orders: pulling up finds nothing more, the rows stay and no empty view covers them.
        for (int i = 0; i < 10; i++) {
            // Ten orders fill the first page exactly, so the next page comes back empty.
            sold(2);
        }
        Activity list = sellerList();
        ((CoustomRefreshView) list.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        assertEquals(10, ServiceOrdersTest.rows(list));
        // The empty view must stay hidden while rows are showing.
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
    }
}
