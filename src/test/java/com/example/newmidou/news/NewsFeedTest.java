package com.example.newmidou.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.fragment.NewsListFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.Store;

@Config(qualifiers = "w360dp-h4000dp")
public class NewsFeedTest extends NewsTest {

    @Test
    public void hotFeedPagesAndOpensArticle() {
        signIn("13800000001", "pw123456", "读者");
        Store.User author = user("13800000002", "作者");
        for (int i = 1; i <= 12; i++) {
            article(author, "文章" + i, null);
        }
        MainActivity main = newsTab();
        NewsListFragment hot = page(main, NewsListFragment.class);
        System.out.println("[rows] " + titles(hot));
        System.out.println("[texts] " + texts(main));
    }
}
