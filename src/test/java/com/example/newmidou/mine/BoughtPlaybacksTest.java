/*
 * Drives the Mine tab through the order hub to the bought-playbacks list against the server store.
 * It checks that only the paid playback order is listed, that tapping the row starts the
 * full-screen player with the playback's video URL, and that a long press followed by confirmation
 * deletes the order. Store fields are written and read inside synchronized (server.store) blocks
 * because the same store backs the server's answers.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.order.activity.OrderCenterChooseActivity;
import com.example.newmidou.ui.user.activity.OrderLiveActivity;

import org.junit.Test;

import backend.Order;
import backend.Playback;
import backend.Store;

/** Job 11: bought live playbacks, the order hub's third item. */
public class BoughtPlaybacksTest extends MineTest {

    @Test
    public void listPlayAndDeleteByLongPress() {
        Store.User me = signIn("13800000101", "pw123456", "小米");
        Store.User anchor = user("13800000102", "主播丙");
        Playback p;
        synchronized (server.store) {
            p = new Playback();
            p.id = server.store.nextId();
            p.userId = anchor.id;
            p.title = "巅峰赛回放";
            p.videoUrl = server.host() + "files/replay.mp4";
            server.store.playbacks.add(p);
        }
        Order bought = paidOrder(me, anchor, Order.PLAYBACK, p.id);
        // A second order for the same playback, moved off the paid status 2 that paidOrder sets.
        // The single-row assertion below depends on this order being left out of the list.
        Order unpaid = paidOrder(me, anchor, Order.PLAYBACK, p.id);
        synchronized (server.store) {
            unpaid.status = 1;
        }
        MainActivity main = mineTab();
        tap(mine(main).findViewById(R.id.cl_order));
        Activity hub = next(main);
        assertTrue(hub instanceof OrderCenterChooseActivity);
        tap(hub, R.id.tv_menu3);
        Activity playbacks = next(hub);
        assertTrue(playbacks instanceof OrderLiveActivity);
        RecyclerView rows = playbacks.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("巅峰赛回放", text(row(rows, 0), R.id.tv_title));

        tap(row(rows, 0));
        Intent play = shadowOf(playbacks).getNextStartedActivity();
        assertEquals(FullScreeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(p.videoUrl, play.getStringExtra("url"));

        // After confirming, the test expects the order to be flagged deleted in the store, not
        // only dropped from the adapter.
        row(rows, 0).performLongClick();
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(0, rows.getAdapter().getItemCount());
        synchronized (server.store) {
            assertTrue(bought.deleted);
        }
    }
}
