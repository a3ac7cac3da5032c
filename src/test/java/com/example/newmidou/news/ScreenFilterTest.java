/*
 * Filters each news feed through ScreenActivity and checks that the filter applies from page one
 * and stays on later loads. The store holds 12 free fillers and three category-12 items, and all
 * of them are marked same city. Only "付费教学文" is at once paid, of article kind 2 and in category
 * 12, so every filtered list should hold that one row. The hot, tutorials and same-city feeds are
 * each filtered separately, then refreshed, and the same-city feed is also paged, to show that the
 * filter travels with each request.
 */
package com.example.newmidou.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.ScreenActivity;
import com.example.newmidou.ui.main.fragment.NewsListFragment;
import com.example.newmidou.ui.main.fragment.SameCityFragment;
import com.example.newmidou.ui.main.fragment.TutorialsListFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.Article;
import backend.Store;

/** Filtering a feed (ScreenActivity): charge, kind and category; the feed (hot, tutorials, same city) reloads from page 1 with the filter and keeps it. */
@Config(qualifiers = "w360dp-h4000dp")
public class ScreenFilterTest extends NewsTest {

    @Test
    public void filterNarrowsFeedFromPageOneAndKeepsIt() {
        Store.User author = user("13800000002", "作者");
        for (int i = 1; i <= 12; i++) {
            article(author, "文章" + i, null);
        }
        // Paid and category 12, but a video, so the kind filter drops it.
        Article paidVideo = article(author, "付费教学视频", "5");
        paidVideo.articleInfoType = 3;
        paidVideo.gameClassifyId = 12;
        article(author, "付费教学文", "5").gameClassifyId = 12;
        // Video kind and free: both the charge and the kind filters drop it.
        Article freeVideo = article(author, "免费教学视频", null);
        freeVideo.articleInfoType = 3;
        freeVideo.gameClassifyId = 12;
        // All articles, fillers included, are marked same city under the store lock, so the
        // same-city feed must filter by the chosen conditions alone.
        synchronized (server.store) {
            for (Article a : server.store.articles) {
                a.isSameCity = 1;
            }
        }
        locateIn("浙江省", "杭州市", "西湖区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = newsTab();
        NewsListFragment hot = page(main, NewsListFragment.class);
        ((TwinklingRefreshLayout) hot.getView().findViewById(R.id.ref_layout)).startLoadMore();
        // The hot feed is on page two before filtering, so a single row afterwards shows the
        // filter reloaded from page one.
        settle();

        filterPaidArticlesOfTechTeaching(main);
        assertEquals(Arrays.asList("付费教学文"), titles(hot));
        // A refresh asks with the chosen filter, kind included.
        ((TwinklingRefreshLayout) hot.getView().findViewById(R.id.ref_layout)).startRefresh();
        settle();
        assertEquals(Arrays.asList("付费教学文"), titles(hot));

        tap((View) withText(main, "教程").getParent());
        TutorialsListFragment tutorials = page(main, TutorialsListFragment.class);
        // Each feed page takes its own filter, so it is chosen again after switching tabs.
        filterPaidArticlesOfTechTeaching(main);
        assertEquals(Arrays.asList("付费教学文"), titles(tutorials));
        ((TwinklingRefreshLayout) tutorials.getView().findViewById(R.id.ref_layout)).startRefresh();
        settle();
        assertEquals(Arrays.asList("付费教学文"), titles(tutorials));

        // Same city: a load-more and a refresh ask with the filter in the located city.
        tap((View) withText(main, "同城").getParent());
        SameCityFragment sameCity = page(main, SameCityFragment.class);
        filterPaidArticlesOfTechTeaching(main);
        assertEquals(Arrays.asList("付费教学文"), titles(sameCity));
        ((TwinklingRefreshLayout) sameCity.getView().findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        // A load-more past the single match must not append unfiltered rows.
        assertEquals(Arrays.asList("付费教学文"), titles(sameCity));
        ((TwinklingRefreshLayout) sameCity.getView().findViewById(R.id.ref_layout)).startRefresh();
        settle();
        assertEquals(Arrays.asList("付费教学文"), titles(sameCity));
    }

    /** Opens the filter of the shown feed, chooses paid articles of 王者荣耀's 技术教学 and confirms. */
    private void filterPaidArticlesOfTechTeaching(MainActivity main) {
        // ll_cate in the news tab opens the filter for the feed now shown.
        tap(newsView(main, R.id.ll_cate));
        Activity screen = next(main);
        assertTrue(screen instanceof ScreenActivity);
        // tv_fee and tv_wenzhang set the charge and kind conditions; the game and category are
        // picked by their labels.
        tap(screen, R.id.tv_fee);
        tap(screen, R.id.tv_wenzhang);
        tap(withText(screen, "王者荣耀"));
        tap(withText(screen, "技术教学"));
        tap(screen, R.id.tv_sure);
        // Confirming closes the filter screen, which hands the choice back to the feed.
        assertTrue(screen.isFinishing());
    }
}
