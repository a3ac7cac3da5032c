/*
 * Walks certification end to end. The skill entry is refused until real-name details with two ID
 * photos are submitted and approved; then a skill is submitted with a cover picture, edited after
 * approval and cancelled from the skill grid. Each approval is simulated by writing authStatus or
 * auditStatus into the store and restarting the screen with its old intent. Two more tests check
 * that a permission grant delivered through onRequestPermissionsResult opens the picture picker
 * exactly once.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.user.activity.AuthSkillActivity;
import com.example.newmidou.ui.user.activity.MasterAuthListNewActivity;
import com.example.newmidou.ui.user.activity.MasterSubmitAuthInfoActivity;
import com.example.newmidou.ui.user.activity.MasterSubmitCommitActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

import backend.Master;
import backend.Store;

/** Job 9: real-name certification, then certifying, changing and cancelling a skill. */
public class CertificationTest extends MineTest {

    /**
     * The permissions the picture screens ask for. grant passes them back in this order, with a
     * matching array of three grants.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void realNameThenSubmitChangeAndCancelASkill() throws Exception {
        Store.User me = signIn("13800000081", "pw123456", "小米");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity main = mineTab();
        tap(mine(main).findViewById(R.id.cl_auth_skill));
        Activity auth = next(main);
        assertTrue(auth instanceof AuthSkillActivity);
        assertEquals("未认证", text(auth.getWindow().getDecorView(), R.id.tv_real_name_status));
        tap(auth, R.id.cl_skill_auth);
        assertEquals("请先完成实名认证", toast());

        tap(auth, R.id.cl_real_name);
        Activity realName = next(auth);
        assertTrue(realName instanceof MasterSubmitAuthInfoActivity);
        photo(realName, R.id.iv_image_1, "front.jpg", "imageOne");
        photo(realName, R.id.iv_image_2, "back.jpg", "imageTwo");
        type(realName, R.id.et_name, "张三");
        type(realName, R.id.et_alipay_account, "zhangsan@example.com");
        // Fourteen characters, short of the eighteen used in the second attempt, so the screen
        // refuses it with the ID-number toast.
        type(realName, R.id.et_idcard, "11010119900307");
        tap(realName, R.id.btn_next);
        assertEquals("请输入正确的身份证号码", toast());
        type(realName, R.id.et_idcard, "11010119900307123X");
        tap(realName, R.id.btn_next);
        // A valid submission shows a dialog and leaves authStatus 3 in the store, with both photo
        // URLs under the server's files/ path.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        synchronized (server.store) {
            assertEquals(3, me.authStatus);
            assertEquals("张三", me.realName);
            assertEquals("11010119900307123X", me.idCard);
            assertTrue(me.idCardImage1.startsWith(server.host() + "files/"));
            assertTrue(me.idCardImage2.startsWith(server.host() + "files/"));
            // The operator approves it.
            me.authStatus = 2;
        }
        // A fresh AuthSkillActivity on the old intent must now show approved status 2 as 已认证.
        auth = start(AuthSkillActivity.class, auth.getIntent());
        assertEquals("已认证", text(auth.getWindow().getDecorView(), R.id.tv_real_name_status));

        // Submit a skill: 上分陪练, paid, online.
        tap(auth, R.id.cl_skill_auth);
        Activity skills = next(auth);
        assertTrue(skills instanceof MasterAuthListNewActivity);
        chooseSkill(skills, 0);
        Activity submit = next(skills);
        assertTrue(submit instanceof MasterSubmitCommitActivity);
        tap(submit, R.id.btn_next);
        assertEquals("请完善认证信息条件", toast());
        pickerReady();
        tap(slot(submit.findViewById(R.id.gv_top), 0));
        picked(submit, file("top.jpg"));
        // Waits until the grid's first item is no longer the string "no pic", so the picked
        // picture is in place before the form is filled.
        until(() -> !"no pic".equals(((GridView) submit.findViewById(R.id.gv_top)).getAdapter().getItem(0)));
        type(submit, R.id.et_title, "王者上分");
        tap(submit, R.id.fl_serve_type);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        settle();
        // Choosing l_fee and typing 30 is expected to store chargeStatus 2 with timesPrice 30.
        tap(submit, R.id.l_fee);
        type(submit, R.id.et_price, "30");
        type(submit, R.id.et_detail, "带你上王者");
        tap(submit, R.id.btn_next);
        Master m;
        synchronized (server.store) {
            assertEquals(1, server.store.masters.size());
            m = server.store.masters.get(0);
        }
        assertEquals(me.id, m.userId);
        assertEquals(11, m.gameClassifyId);
        assertEquals("王者上分", m.title);
        assertEquals(1, m.serviceType);
        assertEquals(2, m.chargeStatus);
        // Uses compareTo rather than equals, so a price held with another scale, such as 30.00,
        // still matches.
        assertEquals(0, new BigDecimal("30").compareTo(m.timesPrice));
        assertEquals("带你上王者", m.detailDescription);
        assertTrue(m.topImage.startsWith(server.host() + "files/"));
        assertEquals(1, m.auditStatus);
        // The success dialog's home button must finish the form and leave the main screen's Home
        // tab selected.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_post_skill_home));
        assertTrue(submit.isFinishing());
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());

        // Under review it can't be changed; once certified it can, and goes back to review.
        skills = start(MasterAuthListNewActivity.class, skills.getIntent());
        // auditStatus is still 1 from the submission, so choosing the skill only shows the
        // under-review toast.
        chooseSkill(skills, 0);
        assertEquals("认证审核中,请耐心等待", toast());
        synchronized (server.store) {
            m.auditStatus = 2;
        }
        skills = start(MasterAuthListNewActivity.class, skills.getIntent());
        chooseSkill(skills, 0);
        // Saved before editing to show that an edit without a new picture keeps the cover URL.
        String top = m.topImage;
        Activity change = next(skills);
        assertEquals("王者上分", text(change.getWindow().getDecorView(), R.id.et_title));
        type(change, R.id.et_title, "王者上分（改）");
        tap(change, R.id.btn_next);
        confirm();
        assertEquals("王者上分（改）", m.title);
        assertEquals(1, m.auditStatus);
        assertEquals(top, m.topImage);

        // Cancel the certification from the skill list.
        GridView grid = skills.findViewById(R.id.gv_mine);
        // Binds a fresh view for position 0 through the adapter and taps its delete icon. After
        // confirming, the store must hold no skills.
        tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete));
        confirm();
        assertEquals("注销成功", toast());
        synchronized (server.store) {
            assertTrue(server.store.masters.isEmpty());
        }
    }

    @Test
    public void afterAGrantTheIdPhotoPickerOpensOnce() {
        signIn("13800000082", "pw123456", "小米");
        Activity realName = start(MasterSubmitAuthInfoActivity.class, new Intent());
        tap(realName, R.id.iv_image_1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_photo_album));
        pickerReady();
        // 10002 is the request code handed back with the grant. The grant must lead to a single
        // picker start.
        grant(realName, 10002);
        assertEquals(1, pickers(realName));
    }

    @Test
    public void afterAGrantTheSkillPicturePickerOpens() {
        signIn("13800000083", "pw123456", "小米");
        Activity submit = start(MasterSubmitCommitActivity.class, new Intent()
                .putExtra("gameClassifyId", 11).putExtra("classifyName", "上分陪练").putExtra("authId", 0));
        tap(slot(submit.findViewById(R.id.gv_top), 0));
        pickerReady();
        // The same check on the skill form, whose grant comes back under request code 10003.
        grant(submit, 10003);
        assertEquals(1, pickers(submit));
    }

    /** Taps a picture slot, picks the album and hands back the picked file. */
    private void photo(Activity a, int slot, String name, String field) throws Exception {
        // Waits out the picker's 800 ms guard first. Otherwise the tap would start no picker, and
        // picked would find no started request to answer.
        pickerReady();
        tap(a, slot);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_photo_album));
        picked(a, file(name));
        // The screen keeps the processed picture in the field named by field, imageOne or
        // imageTwo; this waits until that field is set.
        until(() -> ReflectionHelpers.getField(a, field) != null);
    }

    /** The system grants what the screen asked for. */
    private void grant(Activity a, int requestCode) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Calls the callback directly with all three results granted, as the system would after
        // its dialog, then lets the screen react.
        a.onRequestPermissionsResult(requestCode, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();
    }

    /** How many pickers the screen opened (the permission request is started for a result too). */
    private static int pickers(Activity a) {
        int n = 0;
        ShadowActivity.IntentForResult started;
        // Drains every intent started for a result, so a second call returns 0. The permission
        // request is among these intents, which is why only those aimed at PictureSelectorActivity
        // are counted.
        while ((started = shadowOf(a).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getClassName().equals(PictureSelectorActivity.class.getName())) {
                n++;
            }
        }
        return n;
    }

    /** Taps the skill at position in the first category's grid. */
    private void chooseSkill(Activity skills, int position) {
        GridView grid = skills.findViewById(R.id.gv_mine);
        AdapterView.OnItemClickListener listener = grid.getOnItemClickListener();
        // Calls the listener directly, passing null for the view and the position as the id.
        listener.onItemClick(grid, null, position, position);
        settle();
    }

    /** A slot of a picture grid, bound as the grid shows it. */
    private static View slot(GridView grid, int position) {
        // A new view is bound for the position rather than taken from the grid, so its iv_cover
        // carries the click listener the adapter sets.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.iv_cover);
    }
}
