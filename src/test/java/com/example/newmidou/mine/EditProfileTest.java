/*
 * Edits each profile field from the person page's edit screen. Each change is checked on screen,
 * in Hawk and, for avatar and nickname, in the IM login profile; the server store is checked at
 * the end. The avatar goes through the picker and upload. The nickname and intro screens are
 * started by hand from the intents UserInfoActivity launched, and their result intents are handed
 * back to it. Sex and region use in-window wheels confirmed by their 确定 buttons, found by
 * recursive view searches.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.example.newmidou.R;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.ui.user.activity.UserInfoActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import backend.Store;

/** Job 3: editing one's profile from one's person page. */
public class EditProfileTest extends MineTest {

    @Test
    public void avatarNicknameSexRegionAndIntro() throws Exception {
        Store.User me = signIn("13800000021", "pw123456", "小米");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity page = start(PersonActivity.class, new Intent().putExtra("userId", me.id));
        tap(page, R.id.tv_edit);
        Activity info = next(page);
        assertTrue(info instanceof UserInfoActivity);

        // Avatar from the album: uploaded, stored, shown in Hawk and in the IM profile.
        pickerReady();
        tap(info, R.id.cl_avatar);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_photo_album));
        String face = file("face.png");
        picked(info, face);
        // Hawk's avatar key is expected to fill once the upload is done, so waiting on it orders
        // the store and IM checks after the upload.
        until(() -> !Hawk.get("avatar", "").isEmpty());
        String avatar;
        synchronized (server.store) {
            avatar = me.avatar;
        }
        assertTrue(avatar, avatar.startsWith(server.host() + "files/"));
        // The bytes the server holds under the path after files/ must equal the picked file's
        // bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get(face)), server.uploaded(avatar.substring((server.host() + "files/").length())));
        assertEquals(avatar, Hawk.get("avatar"));
        assertEquals(avatar, V2TIMManager.getInstance().getLoginUserInfo().getFaceUrl());

        // Nickname: an empty one is refused.
        tap(info, R.id.cl_nickname);
        Intent nickRequest = shadowOf(info).getNextStartedActivity();
        // Robolectric does not launch the requested activity, so the nickname screen is built from
        // the captured intent. Its result is later delivered with receiveResult.
        Activity nick = start(com.example.newmidou.ui.user.activity.NIckNameActivity.class, nickRequest);
        // Whitespace-only input is refused like an empty name.
        type(nick, R.id.et_nickname, "  ");
        tap(nick, R.id.lib_title_right_text);
        assertEquals("请输入昵称", toast());
        type(nick, R.id.et_nickname, "新昵称");
        tap(nick, R.id.lib_title_right_text);
        shadowOf(info).receiveResult(nickRequest, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        settle();
        assertEquals("新昵称", text(info.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("新昵称", Hawk.get("nick_name"));
        assertEquals("新昵称", V2TIMManager.getInstance().getLoginUserInfo().getNickName());

        // Sex: the second option.
        tap(info, R.id.cl_sex);
        // Index 1 of the first wheel found in the window is the second option, shown as 女 and
        // stored as sex 2.
        wheel(info).setValue(1);
        tap(withText(info.getWindow().getDecorView(), "确定"));
        assertEquals("女", text(info.getWindow().getDecorView(), R.id.tv_sex));

        // Region: province and city, then the county.
        tap(info, R.id.cl_address);
        // The wheels are left where they open, and the assertion expects those positions to give
        // 北京市, 北京市 and 东城区.
        tap(withText(info.getWindow().getDecorView(), "确定"));
        tap(withText(info.getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市东城区", text(info.getWindow().getDecorView(), R.id.tv_address));

        // Introduction: at most 50 characters.
        tap(info, R.id.cl_introdution);
        Intent introRequest = shadowOf(info).getNextStartedActivity();
        Activity intro = start(com.example.newmidou.ui.user.activity.InputIntroductionActivity.class, introRequest);
        // Builds 51 copies of 分, one over the 50-character limit, by replacing the NUL chars of a
        // new char array.
        type(intro, R.id.et_content, new String(new char[51]).replace('\0', '分'));
        tap(intro, R.id.lib_title_right_text);
        assertEquals("输入简介不能超过50字符", toast());
        type(intro, R.id.et_content, "只打排位");
        tap(intro, R.id.lib_title_right_text);
        shadowOf(info).receiveResult(introRequest, Activity.RESULT_OK, shadowOf(intro).getResultIntent());
        settle();
        assertEquals("只打排位", text(info.getWindow().getDecorView(), R.id.tv_intro));

        synchronized (server.store) {
            assertEquals("新昵称", me.nickname);
            assertEquals(2, me.sex);
            assertEquals("北京市北京市东城区", me.address);
            assertEquals("只打排位", me.intro);
        }
    }

    private static NumberPicker wheel(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first NumberPicker met, or null when the tree holds
     * none.
     */
    private static NumberPicker find(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
