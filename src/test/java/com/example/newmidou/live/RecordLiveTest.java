/*
 * Exercises the playback list a user's page opens: which rows may be played, buying one with the
 * wallet or Alipay, and an owner deleting one. recorded() seeds the store with two playbacks of
 * one anchor, free first and paid second, and keeps them in the fields for later assertions. It
 * must run before openPlaybacks(), which passes anchor.id as the userId extra. The list shows
 * newest first, so position 0 is the paid playback and position 1 the free one.
 */
package com.example.newmidou.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.live.activity.RecordLiveActivity;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.order.activity.PayOrderActivity;
import com.lxj.pay.PayUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Order;
import backend.Playback;
import backend.Store;

/** A user's playbacks (RecordLiveActivity, from the person page): watch, buy with the wallet, delete one's own. */
public class RecordLiveTest extends LiveTest {

    /**
     * Set by recorded() and null until it runs; openPlaybacks reads its id.
     */
    private Store.User anchor;
    private Playback free;
    private Playback paid;

    /** The anchor recorded two lives: the older free, the newer for 9.90. */
    private void recorded() {
        anchor = user("13300000001", "主播甲");
        free = playback(anchor, "免费回放", BigDecimal.ZERO);
        paid = playback(anchor, "付费回放", new BigDecimal("9.90"));
    }

    private Playback playback(Store.User u, String title, BigDecimal price) {
        synchronized (server.store) {
            Playback p = new Playback();
            p.id = server.store.nextId();
            p.userId = u.id;
            p.title = title;
            // Each playback gets its own video address under the server's files path, keyed by its
            // store id.
            p.videoUrl = server.host() + "files/playback_" + p.id + ".mp4";
            p.price = price;
            // The charge status follows the price: a positive price gives 2, and zero gives 1. So
            // free gets 1 and paid, at 9.90, gets 2.
            p.chargeStatus = price.signum() > 0 ? 2 : 1;
            server.store.playbacks.add(p);
            return p;
        }
    }

    /** The playbacks page of the anchor, as the person page opens it. */
    private RecordLiveActivity openPlaybacks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordLiveActivity.class);
        intent.putExtra("userId", anchor.id);
        return start(RecordLiveActivity.class, intent);
    }

    /** Taps the row showing the title (newest first). */
    private void tapRow(RecordLiveActivity page, int position) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // row() first lays the list out at 1080 by 5000, so both seeded rows have view holders to
        // tap.
        tap(row(list, position));
    }

    private String startedScreen(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Robolectric's getNextStartedActivity takes the record off its queue, so a later call on
        // the same screen sees only activities started after this one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aViewerBuysAPaidPlaybackBeforeWatchingIt() {
        recorded();
        Store.User viewer = signIn("13300000002", "pw123456", "观众乙");
        synchronized (server.store) {
            viewer.balance = new BigDecimal("20");
            viewer.payPassword = "123456";
        }
        RecordLiveActivity page = openPlaybacks();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tapRow(page, 0);
        // Tapping the unbought paid row only shows a toast and starts nothing, while the free row
        // at position 1 opens the full-screen player straight away.
        assertEquals("请您先购买再观看", ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen(page));
        tapRow(page, 1);
        assertEquals(FullScreeActivity.class.getName(), startedScreen(page));

        // The buy button sits inside the paid row at position 0 and opens the payment screen.
        tap(row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_buy));
        Activity pay = next(page);
        assertTrue(pay instanceof PayOrderActivity);
        tap(pay, R.id.sure);
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.mPswEditText);
        password.setText("654321");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        // A wrong pay password is refused with a toast and the payment screen stays open, so the
        // second try reopens the password dialog from the same sure button.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        tap(pay, R.id.sure);
        password = ShadowDialog.getLatestDialog().findViewById(R.id.mPswEditText);
        password.setText("123456");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        assertTrue(pay.isFinishing());
        // Worked through: a balance of 20 minus the price of 9.90 leaves 10.10, and the same 9.90
        // shows up in the anchor's earnings. BigDecimal.equals also compares scale, so the values
        // must match to two places.
        assertEquals(new BigDecimal("10.10"), viewer.balance);
        assertEquals(new BigDecimal("9.90"), anchor.earnings);
        assertTrue(paid.boughtBy(server.store, viewer.id));

        // A freshly opened list reflects the purchase, and the paid row now starts the player.
        RecordLiveActivity again = openPlaybacks();
        tapRow(again, 0);
        assertEquals(FullScreeActivity.class.getName(), startedScreen(again));
    }

    @Test
    public void aViewerBuysAPaidPlaybackWithAlipay() {
        recorded();
        Store.User viewer = signIn("13300000002", "pw123456", "观众乙");
        RecordLiveActivity page = openPlaybacks();
        tap(row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_buy));
        Activity pay = next(page);
        assertTrue(pay instanceof PayOrderActivity);

        // The viewer picks Alipay and the payment goes through: a playback order for the paid one is placed.
        tap(pay, R.id.img_zhifu);
        // The pay library is told before the tap that its next payment succeeds, so this must come
        // before sure is tapped.
        PayUtils.setNextResultForTest(true);
        tap(pay, R.id.sure);
        synchronized (server.store) {
            // The store must hold exactly one order: of the playback kind, for the paid playback,
            // by this viewer, at 9.90.
            assertEquals("orders placed", 1, server.store.orders.size());
            Order order = server.store.orders.get(0);
            assertEquals(Order.PLAYBACK, order.kind);
            assertEquals(paid.id, order.targetId);
            assertEquals(viewer.id, order.userId);
            assertEquals(new BigDecimal("9.90"), order.price);
        }
        assertEquals("支付成功,请耐心等待审核", toast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theAnchorWatchesAndDeletesOwnPlaybacks() {
        recorded();
        // Signed in as the owner, the anchor can play the paid row at position 0 without buying
        // it.
        switchTo(anchor);
        RecordLiveActivity page = openPlaybacks();
        tapRow(page, 0);
        assertEquals(FullScreeActivity.class.getName(), startedScreen(page));

        // A long press on the top row opens a dialog whose right button deletes it. Only the free
        // playback is then left in the store, and one row is left in the list.
        row(page.findViewById(R.id.recyclerView), 0).performLongClick();
        settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        assertEquals(1, server.store.playbacks.size());
        assertEquals(free.id, server.store.playbacks.get(0).id);
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
