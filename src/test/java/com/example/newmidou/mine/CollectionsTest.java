/*
 * Opens the Mine tab's collection list holding two collected articles: the user's own free one and
 * another user's paid video. It checks that the video's preview ends in a buy button that starts
 * payment. Then like, follow, opening the detail and uncollecting are each checked on screen and
 * in the server store.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.News.activity.PayTutorialSkipActivity;
import com.example.newmidou.ui.user.activity.CollectionOrMyNewsActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.time.Duration;

import backend.Article;
import backend.Store;

/** Job 5: one's collections, from the Mine tab's count. */
public class CollectionsTest extends MineTest {

    @Test
    public void likeFollowBuyOpenAndUncollect() throws Exception {
        Store.User me = signIn("13800000041", "pw123456", "小米");
        Store.User idol = user("13800000042", "大神乙");
        Article own = article(me, "我的心得", null);
        Article video = article(idol, "上分视频", "6");
        synchronized (server.store) {
            video.articleInfoType = 3;
            video.url = server.host() + "files/v.mp4/_w720/_h1280";
            own.collectors.add(me.id);
            video.collectors.add(me.id);
        }
        // Videos play on any network.
        Hawk.put("video_setting", 2);
        MainActivity main = mineTab();
        tap(mine(main).findViewById(R.id.ll_collect));
        Activity list = next(main);
        assertTrue(list instanceof CollectionOrMyNewsActivity);
        RecyclerView rows = list.findViewById(R.id.list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The video, created after the user's own article, is expected at row 0.
        assertEquals("上分视频", text(row(rows, 0), R.id.tv_tutorial_details_title));
        // No follow button on one's own article.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.btn_follow).getVisibility());

        // The paid video plays a 5 s preview, then offers to buy it.
        wait(Duration.ofSeconds(6));
        Thread.sleep(4500);
        settle();
        View buy = row(rows, 0).findViewById(R.id.btn_buy_tutorial);
        // The price 6 given to article() shows as 6.0 on the button but goes to the payment screen
        // as the two-decimal string 6.00.
        assertEquals("立即购买/6.0元", ((android.widget.TextView) buy).getText().toString());
        tap(buy);
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayTutorialSkipActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(video.id, pay.getLongExtra("articleId", 0));
        assertEquals("6.00", pay.getStringExtra("amount"));

        // The like count goes from 0 to 1, and the store must record a praise of type 2 on the
        // video by the user.
        tap(row(rows, 0).findViewById(R.id.ll_diggNum));
        assertEquals("1", text(row(rows, 0), R.id.tv_diggNum));
        tap(row(rows, 0).findViewById(R.id.btn_follow));
        assertEquals("已经关注", toast());
        assertEquals("已关注", text(row(rows, 0), R.id.btn_follow));
        synchronized (server.store) {
            assertTrue(server.store.isPraised(2, video.id, me.id));
            assertTrue(server.store.isFollowing(me.id, idol.id));
        }

        tap(row(rows, 0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(video.id, open.getIntExtra("newsId", 0));

        // Uncollecting removes the row at once, leaving the user's own article at row 0, and drops
        // the user from the video's collectors.
        tap(row(rows, 0).findViewById(R.id.ll_collect));
        assertEquals("取消收藏", toast());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("我的心得", text(row(rows, 0), R.id.tv_tutorial_details_title));
        synchronized (server.store) {
            assertFalse(video.collectors.contains(me.id));
        }
    }
}
