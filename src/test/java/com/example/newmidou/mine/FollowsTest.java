/*
 * Seeds follow and visit records straight into the server store. It then opens the fans, following
 * and visitor lists from the Mine tab's counts and checks each row's text and what its button does
 * to the store. A second test unfollows the only followed user and expects the empty-list text.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.user.activity.FanceActivity;
import com.example.newmidou.ui.user.activity.FollowActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.ui.user.activity.VisitListActivity;

import org.junit.Test;

import backend.Store;

/** Job 4: fans, following and visitors, each from its count on the Mine tab. */
public class FollowsTest extends MineTest {

    @Test
    public void followBackUnfollowAndOpenAVisitor() {
        Store.User me = signIn("13800000031", "pw123456", "小米");
        Store.User fan = user("13800000032", "粉丝甲");
        Store.User idol = user("13800000033", "大神乙");
        synchronized (server.store) {
            server.store.follows.add(fan.id + ":" + me.id);
            server.store.follows.add(me.id + ":" + idol.id);
            // Visits are {visitor, visited, time in ms} arrays. Two from the same fan a minute
            // apart make one row reading 来访2次.
            server.store.visits.add(new long[]{fan.id, me.id, System.currentTimeMillis() - 60000});
            server.store.visits.add(new long[]{fan.id, me.id, System.currentTimeMillis()});
        }
        MainActivity main = mineTab();

        tap(mine(main).findViewById(R.id.ll_fance));
        Activity fans = next(main);
        assertTrue(fans instanceof FanceActivity);
        RecyclerView list = fans.findViewById(R.id.list);
        assertEquals("粉丝甲", text(row(list, 0), R.id.iv_name));
        // The fan is not yet followed back, so the button offers +关注; after the tap the store
        // holds me following the fan.
        assertEquals("+关注", text(row(list, 0), R.id.btn_follow));
        tap(row(list, 0).findViewById(R.id.btn_follow));
        assertEquals("操作成功", toast());
        assertEquals("已关注", text(row(list, 0), R.id.btn_follow));
        synchronized (server.store) {
            assertTrue(server.store.isFollowing(me.id, fan.id));
        }

        tap(mine(main).findViewById(R.id.ll_follow));
        Activity following = next(main);
        assertTrue(following instanceof FollowActivity);
        list = following.findViewById(R.id.list);
        // Two rows, because following the fan back above added a second follow to the idol one.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("大神乙", text(row(list, 1), R.id.iv_name));
        tap(row(list, 1).findViewById(R.id.btn_follow));
        assertEquals("取消关注成功", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("粉丝甲", text(row(list, 0), R.id.iv_name));
        synchronized (server.store) {
            assertFalse(server.store.isFollowing(me.id, idol.id));
        }

        tap(mine(main).findViewById(R.id.l_visit));
        Activity visits = next(main);
        assertTrue(visits instanceof VisitListActivity);
        list = visits.findViewById(R.id.list);
        assertEquals("粉丝甲", text(row(list, 0), R.id.iv_name));
        assertEquals("来访2次", text(row(list, 0), R.id.tv_number));
        tap(row(list, 0));
        // Opening a visitor starts PersonActivity with the visitor's id as an int userId extra.
        Intent open = org.robolectric.Shadows.shadowOf(visits).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(fan.id, open.getIntExtra("userId", 0));
    }

    @Test
    public void unfollowingTheOnlyFollowedUserShowsTheEmptyList() {
        Store.User me = signIn("13800000034", "pw123456", "小米");
        Store.User idol = user("13800000035", "大神乙");
        synchronized (server.store) {
            server.store.follows.add(me.id + ":" + idol.id);
        }
        MainActivity main = mineTab();

        // The user opens the follow list and unfollows its only row: the row goes and "暂无关注" shows.
        tap(mine(main).findViewById(R.id.ll_follow));
        Activity following = next(main);
        RecyclerView list = following.findViewById(R.id.list);
        assertEquals("大神乙", text(row(list, 0), R.id.iv_name));
        tap(row(list, 0).findViewById(R.id.btn_follow));
        assertEquals("取消关注成功", toast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue("暂无关注 is shown", texts(following).contains("暂无关注"));
        synchronized (server.store) {
            assertFalse(server.store.isFollowing(me.id, idol.id));
        }
    }
}
