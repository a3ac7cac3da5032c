/*
 * Drives a buyer's refund of a paid service order through the screens and checks the order object
 * the store holds after each step. The store is seeded under its lock with a seller, a skill and
 * an order already marked paid. The buyer picks a reason on a screen that returns a result,
 * attaches an album photo, submits, and then withdraws the request. After the test sets a refused
 * status on the order itself, the buyer asks for arbitration. Since the screens change that same
 * order object, the assertions read its fields directly.
 */
package com.example.newmidou.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.order.activity.OrderDetailPayActivity;
import com.example.newmidou.ui.order.activity.OrderSkillActivity;
import com.example.newmidou.ui.order.activity.RefundDetailActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.Master;
import backend.Order;
import backend.Store;

/** A paid order (OrderDetailPayActivity): ask for a refund, then cancel it or ask the platform to step in. */
public class RefundTest extends AppTest {

    /**
     * Taps the right button of the most recent dialog, so it must come straight after the tap that
     * opens a confirmation.
     */
    private void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
    }

    @Test
    public void refundCancelAndArbitration() throws IOException {
        Store.User seller;
        Order order;
        Store.User buyer = signIn("13800000001", "pw123456", "买家");
        // The store is shared with the server, so seeding happens while holding its monitor.
        synchronized (server.store) {
            seller = server.store.addUser("13900000009", "pw123456", "导师");
            Master skill = new Master();
            skill.id = server.store.nextId();
            skill.title = "上分陪练";
            server.store.masters.add(skill);
            order = server.store.newOrder(buyer, Order.SERVICE, skill.id, seller.id, new BigDecimal("20"));
            // Status 2 with payType 1 is the state the list opens into OrderDetailPayActivity, as
            // the instanceof check below confirms.
            order.status = 2;
            order.payType = 1;
        }
        Activity list = start(OrderSkillActivity.class, new Intent());
        tap(ServiceOrdersTest.row(list, 0));
        Activity paid = next(list);
        assertTrue(paid instanceof OrderDetailPayActivity);
        assertTrue(texts(paid).contains("已支付"));

        tap(paid, R.id.tv_tuikuan);
        Activity refund = next(paid);
        // Submitting before any reason is chosen must only raise the reason toast.
        tap(refund, R.id.btn_commit);
        assertEquals("请选择退款原因", toast());
        tap(refund, R.id.re_tuikuan);
        // The intent is only peeked, not taken, so next(refund) can still open the reason screen;
        // receiveResult later needs this exact intent.
        Intent ask = shadowOf(refund).peekNextStartedActivityForResult().intent;
        Activity reason = next(refund);
        RecyclerView reasons = reason.findViewById(R.id.recyclerView);
        // Position 2 is the reason whose text the store later records as refundReason.
        tap(reasons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_reason));
        // Robolectric does not pass results between activities by itself, so the reason screen's
        // result code and intent are handed back to the refund screen here.
        shadowOf(refund).receiveResult(ask, shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());
        type(refund, R.id.et_detail, "一直联系不上");

        // A photo picked from the album is uploaded before it is sent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Permissions are granted first so that tapping the first grid cell can reach the picker,
        // which is started for a result.
        tap(((GridView) refund.findViewById(R.id.gv_image)).getChildAt(0).findViewById(R.id.iv_cover));
        // A real file in the cache dir gives the upload a body; its content is only a marker.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("proof".getBytes("UTF-8"));
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both paths point at the same file, so whichever one the screen reads, the upload finds
        // it.
        media.setCompressPath(photo.getPath());
        // The picker's reply is built with PictureSelector's own packing of the media list and
        // delivered to the pending request.
        shadowOf(refund).receiveResult(shadowOf(refund).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        GridView grid = refund.findViewById(R.id.gv_image);
        // The first grid item stays "no pic" until the photo is in; 100 polls of 100 ms cap the
        // wait at about ten seconds.
        for (int i = 0; i < 100 && "no pic".equals(grid.getAdapter().getItem(0)); i++) {
            wait(Duration.ofMillis(100));
        }
        tap(refund, R.id.btn_commit);
        assertEquals("退款申请成功", toast());
        // Submitting sets status 4 and stores the reason, the typed text and a URL under the
        // server's files path.
        assertEquals(4, order.status);
        assertEquals("联系不上商家", order.refundReason);
        assertEquals("一直联系不上", order.refundContent);
        assertTrue(order.refundImage, order.refundImage.startsWith(server.host() + "files/"));

        // The list screen is still open; its refund tab puts the pending request in row 0, which
        // opens RefundDetailActivity.
        tap(list, R.id.lin_resund);
        tap(ServiceOrdersTest.row(list, 0));
        Activity state = next(list);
        assertTrue(state instanceof RefundDetailActivity);
        assertTrue(texts(state).contains("退款申请中"));
        assertTrue(texts(state).contains("一直联系不上"));
        // Withdrawing asks for confirmation and puts the order back to status 2.
        tap(state, R.id.btn_chexiao);
        confirm();
        assertEquals("操作成功", toast());
        assertEquals(2, order.status);

        // Refused by the seller: the buyer asks the platform to step in.
        order.status = 7;
        // The status is set directly on the stored order to stand for a refusal, and a newly
        // started screen, given the id as a long extra, reads it.
        state = start(RefundDetailActivity.class, new Intent().putExtra("id", (long) order.id));
        assertTrue(texts(state).contains("商家拒绝退款"));
        // After confirmation, asking the platform to step in moves the order to status 8.
        tap(state, R.id.tv_refund_restart);
        confirm();
        assertEquals(8, order.status);
    }
}
