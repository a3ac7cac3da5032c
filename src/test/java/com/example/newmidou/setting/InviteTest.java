/*
 * Checks the invite screen, which is reached from the mine tab after two users invited by the
 * signed-in user are seeded. It asserts the shown code, invitee count, reward and invitee rows,
 * then exercises copy, share and two withdrawals. The second withdrawal shows that the reward can
 * be drawn only once.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.setting.activity.InviteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Store;

/** Job 8: the invitation page: code, QR code, invitees and reward; copy, share and withdraw the reward. */
public class InviteTest extends AppTest {

    @Test
    public void showsInviteesCopiesSharesAndWithdraws() {
        Store.User me = signIn("13800000001", "pw123456", "我");
        synchronized (server.store) {
            // Setting invitedBy right after addUser links each new user to me, and the two links
            // give the "2人" count.
            server.store.addUser("13900000002", "pw", "小明").invitedBy = me.id;
            server.store.addUser("13900000003", "pw", "小红").invitedBy = me.id;
        }
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_tab_mine);
        tap(main, R.id.cl_invite);
        Activity invite = next(main);
        assertTrue(invite instanceof InviteActivity);
        // The message argument prints all visible texts if the user number is missing.
        assertTrue(texts(invite).toString(), texts(invite).contains(me.userNo));
        assertTrue(texts(invite).contains("2人"));
        assertTrue(texts(invite).contains("10.00现金"));
        assertTrue(texts(invite).contains("小明"));
        // The second invitee is shown by a masked phone: the first three and last four digits of
        // 13900000003 with four stars between.
        assertTrue(texts(invite).contains("139****0003"));
        // A non-null drawable shows the QR code was rendered into the image view.
        assertNotNull(((ImageView) invite.findViewById(R.id.code_image2)).getDrawable());

        tap(invite, R.id.tv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.userNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(invite, R.id.img_share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq));
        // Picking the QQ target dismisses the share sheet.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        tap(invite, R.id.img_tixian);
        assertEquals("成功", toast());
        // compareTo is used because BigDecimal.equals also compares scale, so 10 and 10.00 would
        // differ. The withdrawn 10 moves into earnings and the screen drops to 0.00.
        assertEquals(0, new BigDecimal("10").compareTo(me.earnings));
        assertTrue(texts(invite).contains("0.00现金"));
        tap(invite, R.id.img_tixian);
        // With nothing left to draw, the second tap is refused and earnings stay at 10.
        assertEquals("可提现奖励不足", toast());
        assertEquals(0, new BigDecimal("10").compareTo(me.earnings));
    }
}
