/*
 * Rates a paid service order from the to-rate tab. A service with a status-2 order is seeded in
 * the store, the to-rate tab lists it, and its evaluate button opens EvaluateOrderActivity.
 * Submitting needs a label first. The test then picks a label, taps a star by position, types text
 * and checks anonymous, and the order ends with status 3 and leaves the tab.
 */
package com.example.newmidou.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.order.activity.EvaluateOrderActivity;
import com.example.newmidou.ui.order.activity.OrderSkillActivity;

import org.junit.Test;

import java.math.BigDecimal;

import backend.Master;
import backend.Order;
import backend.Store;

/** Rating a paid order (EvaluateOrderActivity from the to-rate tab): label, stars, text, anonymous. */
public class EvaluateTest extends AppTest {

    /** A finger lifted at x on the view, as a tap on a star. */
    private void touch(View v, float x) {
        // Down and up at the same x and at y 5, 50 ms apart, then settle so the rating bar's
        // result takes effect.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        settle();
    }

    @Test
    public void rateLeavesTheToRateTab() {
        Store.User buyer = signIn("13800000001", "pw123456", "买家");
        Order order;
        synchronized (server.store) {
            Store.User seller = server.store.addUser("13900000009", "pw123456", "导师");
            Master skill = new Master();
            skill.id = server.store.nextId();
            skill.title = "上分陪练";
            server.store.masters.add(skill);
            order = server.store.newOrder(buyer, Order.SERVICE, skill.id, seller.id, new BigDecimal("20"));
            order.status = 2;
        }
        Activity list = start(OrderSkillActivity.class, new Intent());
        // lin_comment switches the list to the to-rate tab.
        tap(list, R.id.lin_comment);
        assertEquals(1, ServiceOrdersTest.rows(list));
        tap(ServiceOrdersTest.row(list, 0).findViewById(R.id.evaluate));
        Activity rate = next(list);
        assertTrue(rate instanceof EvaluateOrderActivity);
        assertTrue(texts(rate).contains("耐心细致"));

        tap(rate, R.id.btn_commit);
        assertEquals("请选择评价标签", toast());
        // The second label is stored as labelId 2.
        tap(((ViewGroup) rate.findViewById(R.id.tg_allTag)).getChildAt(1));
        View stars = rate.findViewById(R.id.rat_test);
        // The fourth star: stars of 16dp with 4dp between them.
        touch(stars, 68 * rate.getResources().getDisplayMetrics().density);
        type(rate, R.id.et_detail, "讲得很清楚");
        // Checking this box stores anonymous as 1.
        tap(rate, R.id.release_same_city_check_box);
        tap(rate, R.id.btn_commit);
        assertEquals("感谢您的评价", toast());
        // After rating, the status moves from 2 to 3, so the order leaves the to-rate list.
        assertEquals(3, order.status);
        assertEquals(2, order.labelId);
        assertEquals(4, order.star);
        assertEquals("讲得很清楚", order.commentContent);
        assertEquals(1, order.anonymous);
        assertEquals(0, ServiceOrdersTest.rows(list));
    }
}
