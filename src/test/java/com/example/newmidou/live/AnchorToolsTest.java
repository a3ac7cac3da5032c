/*
 * Tests the anchor's tools on the live screen: editing the title, making an admin from a barrage
 * row and removing it, muting and blacklisting viewers from the audience strip and undoing both,
 * recording a playback and pricing it, and switching the camera and ending the live. goLive()
 * signs an anchor in, certifies them and starts the live screen before each test's steps. Viewers
 * are played by switching the signed-in user, and the test switches back to the anchor before
 * using the anchor's screens. Results are checked on the server's room and playback rows.
 */
package com.example.newmidou.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.live.activity.BlackListActivity;
import com.example.newmidou.ui.live.activity.EditTitleNameActivity;
import com.example.newmidou.ui.live.activity.ForbiddenWordsActivity;
import com.example.newmidou.ui.live.activity.SettingAdministratorsActivity;
import com.example.newmidou.ui.live.activity.SettingBarrigeActivity;
import com.example.newmidou.ui.live.activity.ShowLiveAnchorActivity;
import com.example.newmidou.ui.live.activity.StartPayActivity;
import com.example.newmidou.ui.live.activity.VisitUserListActivity;
import com.tencent.live2.V2TXLivePusher;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;

import backend.Playback;
import backend.Room;
import backend.Store;

/** The anchor's tools from the live screen's more dialog, a barrage row and the audience strip. */
public class AnchorToolsTest extends LiveTest {

    /**
     * Both fields are set by goLive(), and every tool reached through more() needs the live
     * screen.
     */
    private Store.User anchor;
    private ShowLiveAnchorActivity live;

    private Room goLive() {
        anchor = signIn("13500000001", "pw123456", "主播甲");
        certify(anchor);
        live = goLive("开播啦");
        return room();
    }

    /** Opens the more dialog and taps one of its items. */
    private void more(int item) {
        // The more button opens a dialog, and the latest dialog is taken to be that one.
        tap(live, R.id.img_more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(item));
    }

    /**
     * The list and admin screens opened here use the same recyclerView id for their rows.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    @Test
    public void editTheTitle() {
        Room room = goLive();
        more(R.id.cl_title);
        Activity edit = next(live);
        assertTrue(edit instanceof EditTitleNameActivity);
        // An empty title is refused with a toast, and a typed one is saved on the room and closes
        // the edit screen.
        tap(edit, R.id.btn_sure);
        assertEquals("请输入标题", shownToast());
        type(edit, R.id.et_title, "新标题");
        tap(edit, R.id.btn_sure);
        assertEquals("新标题", room.title);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void makeAnAdminFromABarrageRowAndTakeItBack() {
        Room room = goLive();
        Store.User viewer = user("13500000002", "观众乙");
        // The viewer sends one barrage as themselves, and the test then switches back to the
        // anchor to act on that row.
        switchTo(viewer);
        send(watch(room), "你好主播");
        switchTo(anchor);

        // The only barrage row opens the action screen for its sender, where tv_admin makes that
        // sender an admin of the room.
        row(live.findViewById(R.id.recyclerView_brrige), 0).performClick();
        Activity actions = next(live);
        assertTrue(actions instanceof SettingBarrigeActivity);
        tap(actions, R.id.tv_admin);
        assertTrue(room.admins.contains(viewer.id));

        more(R.id.cl_setting);
        Activity admins = next(live);
        assertTrue(admins instanceof SettingAdministratorsActivity);
        assertEquals(1, list(admins).getAdapter().getItemCount());
        // Tapping the admin's row opens a dialog whose tv_name item removes the admin, emptying
        // both the room's admin set and the list.
        row(list(admins), 0).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_name));
        assertTrue(room.admins.isEmpty());
        assertEquals(0, list(admins).getAdapter().getItemCount());
    }

    @Test
    public void muteAndBlacklistFromTheAudienceAndUndo() {
        Room room = goLive();
        Store.User talker = user("13500000003", "观众丙");
        Store.User troll = user("13500000004", "观众丁");
        switchTo(talker);
        watch(room);
        switchTo(troll);
        watch(room);
        switchTo(anchor);
        // Five seconds pass with both viewers in the room before the audience strip is read.
        wait(Duration.ofSeconds(5));

        row(live.findViewById(R.id.recyclerView_head), 0).findViewById(R.id.iv_avatar).performClick();
        Activity audience = next(live);
        assertTrue(audience instanceof VisitUserListActivity);
        // Row 0 of the audience list is the talker and row 1 is the troll, as the mute and
        // blacklist checks below show.
        row(list(audience), 0).performClick();
        Activity actions = next(audience);
        // The action screen reached from the audience list hides the admin option.
        assertEquals(View.GONE, actions.findViewById(R.id.tv_admin).getVisibility());
        tap(actions, R.id.tv_jinyan);
        row(list(audience), 1).performClick();
        tap(next(audience), R.id.tv_balck);
        assertTrue(room.muted.contains(talker.id));
        assertTrue(room.blacked.contains(troll.id));
        // Blacklisting also removes the troll from the room's viewers.
        assertFalse(room.viewers.contains(troll.id));

        more(R.id.cl_jinyan);
        Activity muted = next(live);
        assertTrue(muted instanceof ForbiddenWordsActivity);
        assertEquals(1, list(muted).getAdapter().getItemCount());
        // The row's tv_balck button in the muted list unmutes the talker.
        tap(row(list(muted), 0).findViewById(R.id.tv_balck));
        assertTrue(room.muted.isEmpty());

        more(R.id.cl_blacklist);
        Activity blacked = next(live);
        assertTrue(blacked instanceof BlackListActivity);
        assertEquals(1, list(blacked).getAdapter().getItemCount());
        // The same button id in the blacklist unblocks the troll and shows the unblocked toast.
        tap(row(list(blacked), 0).findViewById(R.id.tv_balck));
        assertEquals("解除成功", shownToast());
        assertTrue(room.blacked.isEmpty());
    }

    @Test
    public void recordAndSellThePlayback() {
        Room room = goLive();
        more(R.id.cl_audio);
        // The first record tap starts recording and sets the room's taskId.
        assertEquals("您已开始录制", shownToast());
        assertNotNull(room.taskId);

        more(R.id.cl_audio);
        // The second tap opens the screen for stopping the recording and pricing it.
        Activity stop = next(live);
        assertTrue(stop instanceof StartPayActivity);
        tap(stop, R.id.price_check_box);
        assertTrue(((CheckBox) stop.findViewById(R.id.price_check_box)).isChecked());
        type(stop, R.id.et_price, "9.9");
        tap(stop, R.id.btn_sure);
        assertEquals("录制已结束", shownToast());
        assertNull(room.taskId);
        Playback p = server.store.playbacks.get(0);
        // The typed 9.9 is stored as 9.90, marks the playback paid with chargeStatus 2, and the
        // playback takes the room's title.
        assertEquals(new BigDecimal("9.90"), p.price);
        assertEquals(2, p.chargeStatus);
        assertEquals("开播啦", p.title);
    }

    @Test
    public void switchCameraAndEndTheLiveAfterConfirming() {
        Room room = goLive();
        // The pusher is read from the activity's private field so the camera flag can be checked
        // after switching.
        V2TXLivePusher pusher = ReflectionHelpers.getField(live, "mLivePusher");
        more(R.id.cl_carme);
        assertFalse((Boolean) ReflectionHelpers.getField(pusher, "frontCamera"));

        tap(live, R.id.img_cloes);
        // The left button of the close dialog cancels and keeps the room live, while the right
        // button closes the room and finishes the live screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_left));
        assertEquals(Room.LIVE, room.status);
        tap(live, R.id.img_cloes);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        assertEquals(Room.CLOSED, room.status);
        assertTrue(live.isFinishing());
    }
}
