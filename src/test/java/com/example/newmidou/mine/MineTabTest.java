/*
 * Seeds follows, a collection and visits for the signed-in user. It then checks the Mine tab's
 * name, ID and four counts, the course entry that is refused until a certified skill exists, and
 * the support entry that opens a chat screen.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.user.activity.MyClassActivity;
import com.tencent.qcloud.tuicore.StandInChatActivity;

import org.junit.Test;

import backend.Article;
import backend.Store;

/** Job 1: the Mine tab's header and counts, the course gate, and the support chat. */
public class MineTabTest extends MineTest {

    @Test
    public void headerCountsGateAndSupportChat() {
        Store.User me = signIn("13800000001", "pw123456", "小米");
        Store.User fan = user("13800000002", "粉丝甲");
        Store.User idol = user("13800000003", "大神乙");
        Article a = article(idol, "上分攻略", null);
        synchronized (server.store) {
            server.store.follows.add(fan.id + ":" + me.id);
            server.store.follows.add(me.id + ":" + idol.id);
            server.store.follows.add(me.id + ":" + fan.id);
            a.collectors.add(me.id);
            server.store.visits.add(new long[]{fan.id, me.id, 1L});
            server.store.visits.add(new long[]{idol.id, me.id, 2L});
            server.store.visits.add(new long[]{fan.id, me.id, 3L});
        }

        MainActivity main = mineTab();
        View mine = mine(main);
        assertEquals("小米", text(mine, R.id.tv_name));
        assertEquals("ID:" + me.userNo, text(mine, R.id.tv_idNum));
        assertEquals("2", text(mine, R.id.tv_followNum));
        assertEquals("1", text(mine, R.id.tv_fansNum));
        assertEquals("1", text(mine, R.id.tv_collectNum));
        assertEquals("2", text(mine, R.id.tv_visitNum));

        // Courses wait for a certified skill.
        tap(mine.findViewById(R.id.cl_receiver_status));
        assertEquals("请先通过资质认证审核", toast());
        master(me, "陪练");
        // The tab is opened again after master() adds an approved skill, and the same entry then
        // leads to MyClassActivity.
        main = mineTab();
        tap(mine(main).findViewById(R.id.cl_receiver_status));
        assertTrue(next(main) instanceof MyClassActivity);

        tap(mine(main).findViewById(R.id.cl_service));
        Activity chat = next(main);
        assertTrue(chat instanceof StandInChatActivity);
        assertTrue(texts(chat).contains("1544"));
        assertTrue(texts(chat).contains("在线客服"));
    }
}
