/*
 * Runs the news tab's feeds against the test server's store: each test seeds articles as one
 * author, opens MainActivity on the news tab and reads each feed page through the NewsTest
 * helpers. rows counts every item the adapter holds, while titles reads only the laid-out rows, so
 * the tall screen qualifier keeps whole pages on screen. The first test pages and refreshes the
 * hot feed, then checks the tutorials and same-city pages and opens a row. The second posts a
 * category event and checks two feeds. settle() follows each action that reaches the server,
 * before any assertion.
 */
package com.example.newmidou.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.main.fragment.NewsListFragment;
import com.example.newmidou.ui.main.fragment.SameCityFragment;
import com.example.newmidou.ui.main.fragment.TutorialsListFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.Article;
import backend.Store;

/** The news tab's feeds: hot, tutorials and same city, with refresh and paging; a row opens the article. */
@Config(qualifiers = "w360dp-h4000dp")
public class NewsFeedTest extends NewsTest {

    /**
     * Counts adapter items, not laid-out children, so rows loaded off screen still count.
     */
    private static int rows(androidx.fragment.app.Fragment feed) {
        return ((RecyclerView) feed.getView().findViewById(R.id.list)).getAdapter().getItemCount();
    }

    private static TwinklingRefreshLayout refresh(androidx.fragment.app.Fragment feed) {
        return feed.getView().findViewById(R.id.ref_layout);
    }

    @Test
    public void feedsRefreshPageAndOpenArticle() {
        signIn("13800000001", "pw123456", "读者");
        Store.User author = user("13800000002", "作者");
        // 11 fillers plus the three named articles make 14, so the hot feed needs two pages.
        for (int i = 1; i <= 11; i++) {
            article(author, "文章" + i, null);
        }
        Article hot = article(author, "热文", null);
        Article local = article(author, "本地文", null);
        Article far = article(author, "北京文", null);
        // The highest read count puts "热文" first in the hot feed.
        hot.readCount = 50;
        // Both are marked same city, but the device is located in Hangzhou, so only the article
        // keeping the default Hangzhou address may show there.
        local.isSameCity = 1;
        far.isSameCity = 1;
        far.address = "北京市北京市朝阳区";
        locateIn("浙江省", "杭州市", "西湖区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        MainActivity main = newsTab();
        NewsListFragment hotFeed = page(main, NewsListFragment.class);
        assertEquals("热文", titles(hotFeed).get(0));
        // The first page holds 10 of the 14 articles.
        assertEquals(10, rows(hotFeed));
        refresh(hotFeed).startLoadMore();
        settle();
        // Load-more appends the remaining 4: 10 + 4 = 14.
        assertEquals(14, rows(hotFeed));
        // 60 reads outranks the 50 of "热文", so after a refresh "新文" leads.
        article(author, "新文", null).readCount = 60;
        refresh(hotFeed).startRefresh();
        settle();
        // A refresh reloads from page one, back to 10 rows out of 15 articles.
        assertEquals(10, rows(hotFeed));
        assertEquals(Arrays.asList("新文", "热文"), titles(hotFeed).subList(0, 2));

        // Taps the label's parent view, the tab's container, not the label itself.
        tap((View) withText(main, "教程").getParent());
        TutorialsListFragment tutorials = page(main, TutorialsListFragment.class);
        // The three named articles come in reverse order of creation.
        assertEquals(Arrays.asList("北京文", "本地文", "热文"), titles(tutorials).subList(0, 3));

        tap((View) withText(main, "同城").getParent());
        SameCityFragment sameCity = page(main, SameCityFragment.class);
        assertEquals(Arrays.asList("本地文"), titles(sameCity));

        tap(row(sameCity, "本地文"));
        Activity detail = next(main);
        assertTrue(detail instanceof NewsDetailActivity);
        assertTrue(texts(detail).contains("本地文"));
    }

    /** Slip: the category chosen through event 500005 was stored but not sent with the feed request. */
    @Test
    public void categoryEventNarrowsFeeds() {
        Store.User author = user("13800000002", "作者");
        article(author, "陪练文", null);
        // Category 12 differs from the 11 that article() sets, so only this article matches the
        // event's category.
        article(author, "教学文", null).gameClassifyId = 12;
        MainActivity main = newsTab();
        // Event code 500005 carries the category id "12" as text.
        EventBus.getDefault().post(new MessageEvent(500005, "12"));
        settle();
        assertEquals(Arrays.asList("教学文"), titles(page(main, NewsListFragment.class)));
        assertEquals(Arrays.asList("教学文"), titles(page(main, TutorialsListFragment.class)));
    }
}
