/*
 * Opens the user's own tutorial list from the Mine tab with two seeded articles. It likes one
 * article, opens the other, and deletes the liked one by long press. After each step it checks
 * both the list and the server store. The article created second is expected at row 0, and the row
 * indexes below rely on that order.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.user.activity.MyNewsActivity;

import org.junit.Test;

import backend.Article;
import backend.Store;

/** Job 6: one's tutorials, from the Mine tab. */
public class MyTutorialsTest extends MineTest {

    @Test
    public void likeOpenAndDeleteByLongPress() {
        Store.User me = signIn("13800000051", "pw123456", "小米");
        Article first = article(me, "打野心得", null);
        Article second = article(me, "中路心得", "3");
        MainActivity main = mineTab();
        tap(mine(main).findViewById(R.id.cl_my_news));
        Activity mine = next(main);
        assertTrue(mine instanceof MyNewsActivity);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("中路心得", text(row(rows, 0), R.id.title));

        // A like on row 0 must show a count of 1 and must be recorded in the store under the
        // second article's id and the signed-in user's id.
        tap(row(rows, 0).findViewById(R.id.ll_diggNum));
        assertEquals("1", text(row(rows, 0), R.id.tv_diggNum));
        synchronized (server.store) {
            assertTrue(server.store.isPraised(2, second.id, me.id));
        }

        // Row 1 holds the older article, and tapping it must start the detail screen with that
        // article's id as "newsId".
        tap(row(rows, 1));
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.id, open.getIntExtra("newsId", 0));

        // Deleting row 0 must leave only the first article, both in the list and in the store.
        row(rows, 0).performLongClick();
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("打野心得", text(row(rows, 0), R.id.title));
        synchronized (server.store) {
            assertFalse(server.store.articles.contains(second));
        }
    }
}
