/*
 * Seeds a second user who follows the signed-in user, with an intro, address, sex, one dynamic, a
 * skill and an article. The test checks the signed-in user's own page, then reaches the other
 * user's page through the fans list. On that page each tab must show the seeded item. Opening the
 * page must record exactly one visit, and the follow button must toggle both its label and the
 * server's follow set.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.user.activity.FanceActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;

import org.junit.Test;

import backend.Dynamic;
import backend.Store;

/** Job 2: a person page, one's own from the Mine header and someone else's from a list row. */
public class PersonPageTest extends MineTest {

    @Test
    public void ownPageAndSomeoneElsesWithTabsFollowAndVisit() {
        Store.User me = signIn("13800000011", "pw123456", "小米");
        Store.User fan = user("13800000012", "粉丝甲");
        synchronized (server.store) {
            me.intro = "爱上分";
            fan.intro = "王者玩家";
            fan.address = "广东省深圳市南山区";
            fan.sex = 1;
            // A follow is stored as "followerId:followedId", so this entry makes the fan a
            // follower of the signed-in user and puts the fan in that user's fans list.
            server.store.follows.add(fan.id + ":" + me.id);
            Dynamic d = new Dynamic();
            d.id = server.store.nextId();
            d.userId = fan.id;
            d.dynamicType = 1;
            d.content = "今天上分了";
            server.store.dynamics.add(d);
        }
        master(fan, "王者陪练");
        article(fan, "打野攻略", null);

        MainActivity main = mineTab();
        tap(mine(main).findViewById(R.id.cl_userinfo));
        Activity own = next(main);
        assertTrue(own instanceof PersonActivity);
        assertTrue(texts(own).contains("爱上分"));
        // On one's own page the edit control is visible and the follow button is gone.
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.btn_follow).getVisibility());

        tap(mine(main).findViewById(R.id.ll_fance));
        Activity fans = next(main);
        assertTrue(fans instanceof FanceActivity);
        tap(row(fans.findViewById(R.id.list), 0));
        Activity page = next(fans);
        assertTrue(page instanceof PersonActivity);
        assertTrue(texts(page).contains("粉丝甲"));
        assertTrue(texts(page).contains("广东省深圳市南山区"));
        assertTrue(texts(page).contains("今天上分了"));
        tap(page, R.id.tv_tab_skill);
        assertTrue(texts(page).contains("王者陪练"));
        tap(page, R.id.tv_tab_tutorial);
        assertTrue(texts(page).contains("打野攻略"));
        synchronized (server.store) {
            // Only one visit is stored even though the own page was opened first. It is a pair of
            // the viewer's id followed by the page owner's id.
            assertEquals(1, server.store.visits.size());
            assertEquals(me.id, server.store.visits.get(0)[0]);
            assertEquals(fan.id, server.store.visits.get(0)[1]);
        }

        assertEquals("+ 关注", text(page.getWindow().getDecorView(), R.id.btn_follow));
        tap(page, R.id.btn_follow);
        assertEquals("已关注", text(page.getWindow().getDecorView(), R.id.btn_follow));
        synchronized (server.store) {
            assertTrue(server.store.isFollowing(me.id, fan.id));
        }
        // A later look shows the follow the server keeps; one more tap takes it back.
        page = start(PersonActivity.class, page.getIntent());
        assertEquals("已关注", text(page.getWindow().getDecorView(), R.id.btn_follow));
        tap(page, R.id.btn_follow);
        synchronized (server.store) {
            assertFalse(server.store.isFollowing(me.id, fan.id));
        }
    }
}
