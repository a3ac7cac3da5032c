/*
 * Opens another user's person page directly by user id, then follows its "see all" link into the
 * full skill list and the full tutorial list. The skill list must lead to the skill's detail. The
 * tutorial list must record a like, refuse to delete someone else's article, and open a text
 * article. After a drag, it must offer to buy the paid video once the preview time has passed.
 * Last, a tutorial list started with the signed-in user's own id must allow deletion by long
 * press.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.News.activity.PayTutorialSkipActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.ui.user.activity.SkillActivity;
import com.example.newmidou.ui.user.activity.TouriListActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.time.Duration;

import backend.Article;
import backend.Master;
import backend.Store;

/** Job 10: someone's skills and tutorials, from the person page's "see all". */
public class SkillsAndTutorialsTest extends MineTest {

    @Test
    public void someonesSkillsAndTutorials() throws Exception {
        Store.User me = signIn("13800000091", "pw123456", "小米");
        Store.User idol = user("13800000092", "大神乙");
        Master skill = master(idol, "王者陪练");
        Article text = article(idol, "打野攻略", null);
        Article video = article(idol, "上分视频", "6");
        synchronized (server.store) {
            // The second article becomes type 3 with a sized video address, set under the store
            // lock before any screen loads it.
            video.articleInfoType = 3;
            video.url = server.host() + "files/v.mp4/_w1280/_h720";
        }
        // The value 2 is stored under "video_setting" in Hawk before the first screen starts, so
        // every screen this test opens can read it.
        Hawk.put("video_setting", 2);
        Activity page = start(PersonActivity.class, new Intent().putExtra("userId", idol.id));

        tap(page, R.id.tv_tab_skill);
        // The same tv_more control is tapped after each tab, so which list opens depends on the
        // tab selected just before it.
        tap(page, R.id.tv_more);
        Activity skills = next(page);
        assertTrue(skills instanceof SkillActivity);
        RecyclerView rows = skills.findViewById(R.id.recyclerView);
        assertEquals("王者陪练", text(row(rows, 0), R.id.title));
        tap(row(rows, 0));
        Intent detail = shadowOf(skills).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(skill.id, detail.getIntExtra("id", 0));

        tap(page, R.id.tv_tab_tutorial);
        tap(page, R.id.tv_more);
        Activity tutorials = next(page);
        assertTrue(tutorials instanceof TouriListActivity);
        rows = tutorials.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 holds the text article, so the video, created later, sits at row 0. The buy button
        // read below relies on that order.
        assertEquals("打野攻略", text(row(rows, 1), R.id.tv_content));
        tap(row(rows, 1).findViewById(R.id.ll_diggNum));
        assertEquals("1", text(row(rows, 1), R.id.tv_diggNum));
        synchronized (server.store) {
            assertTrue(server.store.isPraised(2, text.id, me.id));
        }
        // Someone else's tutorial is not offered for deletion.
        row(rows, 1).performLongClick();
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        tap(row(rows, 1));
        Intent open = shadowOf(tutorials).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(text.id, open.getIntExtra("newsId", 0));

        // Scrolling stops on the paid video: a 5 s preview, then the offer to buy it.
        drag(rows);
        wait(Duration.ofSeconds(6));
        Thread.sleep(4500);
        settle();
        TextView buy = row(rows, 0).findViewById(R.id.btn_buy_tutorial);
        // The price stored as "6" appears in the label as 6.0.
        assertEquals("立即购买/6.0元", buy.getText().toString());
        tap(buy);
        Intent pay = shadowOf(tutorials).getNextStartedActivity();
        assertEquals(PayTutorialSkipActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(video.id, pay.getLongExtra("articleId", 0));

        // One's own tutorial can be deleted by a long press.
        Article own = article(me, "我的教程", null);
        // The list is started directly with the signed-in user's id and holds only the new
        // article. That article is row 0, and after deletion the count drops to 0.
        Activity mine = start(TouriListActivity.class, new Intent().putExtra("userId", me.id));
        rows = mine.findViewById(R.id.recyclerView);
        row(rows, 0).performLongClick();
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(0, rows.getAdapter().getItemCount());
        synchronized (server.store) {
            assertTrue(!server.store.articles.contains(own));
        }
    }

    /** A finger drags the list up a little and lets go. */
    private void drag(RecyclerView list) {
        // Every event shares the down time t. Five moves run from y 580 to 500 in steps of 20,
        // stamped t+20 through t+100. The up lands at y 500 at t+1000, which makes a 100 pixel
        // upward drag from y 600.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 600, 0));
        for (int y = 580; y >= 500; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + (600 - y), MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300, 500, 0));
        settle();
    }
}
