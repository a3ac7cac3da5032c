/*
 * Works on rows of the hot feed in the news tab. A follow tap made before login must open the
 * login screen. After sign-in, a like toggles on and off, and a follow marks every row by the same
 * author. The avatar opens the author's page, and the paid video row shows its buy button after
 * the preview. The screen is set 4000dp tall, so both article rows can be laid out together.
 */
package com.example.newmidou.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.PayTutorialSkipActivity;
import com.example.newmidou.ui.main.fragment.NewsListFragment;
import com.example.newmidou.ui.user.activity.PersonActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.Article;
import backend.Store;

/** A feed row: like, follow the author, the author's page and buying a paid tutorial, all behind the login. */
@Config(qualifiers = "w360dp-h4000dp")
public class FeedRowTest extends NewsTest {

    /**
     * Returns the class name of the next activity started from main, or null when nothing was
     * started.
     */
    private String started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void likeFollowAuthorPageAndBuy() throws Exception {
        Store.User author = user("13800000002", "作者");
        Article free = article(author, "免费文", null);
        Article video = article(author, "付费视频", "9.90");
        // These fields are set before newsTab loads the feed, so the feed sees a sized video with
        // a read count of 9.
        video.articleInfoType = 3;
        video.url = server.host() + "files/clip/_w640/_h360";
        video.readCount = 9;
        MainActivity main = newsTab();
        NewsListFragment hot = page(main, NewsListFragment.class);

        // No one is signed in yet, so the follow tap must lead to the login screen instead of
        // storing a follow.
        tap(row(hot, "免费文").findViewById(R.id.btn_follow));
        assertEquals(LoginActivity.class.getName(), started(main));

        Store.User me = signIn("13800000001", "pw123456", "读者");
        // The row is looked up again after every tap, because a tap can rebind the list's views.
        tap(row(hot, "免费文").findViewById(R.id.ll_diggNum));
        assertTrue(server.store.isPraised(2, free.id, me.id));
        assertEquals("1", ((TextView) row(hot, "免费文").findViewById(R.id.tv_diggNum)).getText().toString());
        tap(row(hot, "免费文").findViewById(R.id.ll_diggNum));
        assertFalse(server.store.isPraised(2, free.id, me.id));
        assertEquals("0", ((TextView) row(hot, "免费文").findViewById(R.id.tv_diggNum)).getText().toString());

        tap(row(hot, "免费文").findViewById(R.id.btn_follow));
        assertTrue(server.store.isFollowing(me.id, author.id));
        // A follow made from one row must also change the button on the other row by the same
        // author.
        assertEquals("已关注", ((TextView) row(hot, "付费视频").findViewById(R.id.btn_follow)).getText().toString());

        tap(row(hot, "免费文").findViewById(R.id.iv_avatar));
        Intent person = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(author.id, person.getIntExtra("userId", 0));

        // The paid video previews for 5 s, then offers the purchase.
        wait(Duration.ofSeconds(6));
        View fee = row(hot, "付费视频").findViewById(R.id.ll_fee);
        // Settles until ll_fee turns visible, for at most 8000 ms of wall time, and finds the view
        // again on each pass because the row can be rebound.
        for (long end = System.currentTimeMillis() + 8000; fee.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            settle();
            fee = row(hot, "付费视频").findViewById(R.id.ll_fee);
        }
        tap(fee.findViewById(R.id.btn_buy_tutorial));
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(PayTutorialSkipActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(video.id, buy.getLongExtra("articleId", 0));
        // The amount travels as the stored price string, exactly "9.90".
        assertEquals("9.90", buy.getStringExtra("amount"));
    }
}
