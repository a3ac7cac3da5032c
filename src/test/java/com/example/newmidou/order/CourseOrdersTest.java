/*
 * Lists bought tutorials from the order hub. The test puts a paid article and its tutorial order
 * with status 2 directly into the store, then opens the hub's second menu. The list row shows the
 * title, author, category name and price. A tap starts NewsDetailActivity with the article's id,
 * and a long press, once confirmed, deletes the order and empties the list.
 */
package com.example.newmidou.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.order.activity.OrderCenterChooseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Article;
import backend.Order;
import backend.Store;

/** The tutorials bought (OrderCenterActivity from the order hub): open one, delete one by long press. */
public class CourseOrdersTest extends AppTest {

    @Test
    public void openAndDeleteByLongPress() {
        Store.User buyer = signIn("13800000001", "pw123456", "买家");
        Article tutorial;
        Order order;
        // The article and order are built under the store lock, the same lock the other helpers
        // take.
        synchronized (server.store) {
            Store.User author = server.store.addUser("13900000009", "pw123456", "作者");
            tutorial = new Article();
            tutorial.id = server.store.nextId();
            tutorial.userId = author.id;
            tutorial.title = "打野入门";
            tutorial.gameClassifyId = 12;
            tutorial.chargeStatus = 2;
            // A BigDecimal of scale 1, shown as "9.9元".
            tutorial.chargeAmount = new BigDecimal("9.9");
            server.store.articles.add(tutorial);
            order = server.store.newOrder(buyer, Order.TUTORIAL, tutorial.id, author.id, tutorial.chargeAmount);
            order.status = 2;
        }
        Activity hub = start(OrderCenterChooseActivity.class, new Intent());
        tap(hub, R.id.tv_menu2);
        Activity courses = next(hub);
        // Category 12 appears by its name, "技术教学".
        assertTrue(texts(courses).containsAll(java.util.Arrays.asList("打野入门", "作者", "技术教学", "9.9元")));

        tap(ServiceOrdersTest.row(courses, 0));
        // Only the intent is checked; the detail screen is not run.
        Intent open = shadowOf(courses).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(tutorial.id, open.getIntExtra("newsId", 0));

        ServiceOrdersTest.row(courses, 0).performLongClick();
        settle();
        // The hint dialog's right button confirms the deletion.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        assertTrue(order.deleted);
        assertEquals(0, ServiceOrdersTest.rows(courses));
    }
}
