package com.example.newmidou.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.fragment.NewsFragment;

import org.junit.After;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Article;
import backend.Store;

/**
 * Helpers of the news tests: articles as authors leave them on the server, the news tab and its
 * feeds' rows, views found by their text.
 */
abstract class NewsTest extends AppTest {

    @After
    public void forgetLocation() {
        for (String key : new String[]{"amap.latitude", "amap.longitude", "amap.province", "amap.city", "amap.district"}) {
            System.clearProperty(key);
        }
    }

    /** Puts the device in a place (the location stand-in's settings). */
    protected void locateIn(String province, String city, String district) {
        System.setProperty("amap.latitude", "30.27");
        System.setProperty("amap.longitude", "120.15");
        System.setProperty("amap.province", province);
        System.setProperty("amap.city", city);
        System.setProperty("amap.district", district);
    }

    protected Store.User user(String phone, String nickname) {
        synchronized (server.store) {
            return server.store.addUser(phone, "pw123456", nickname);
        }
    }

    /** A listed article of the author in category 11: free when price is null, else a paid one. */
    protected Article article(Store.User author, String title, String price) {
        synchronized (server.store) {
            Article a = new Article();
            a.id = server.store.nextId();
            a.userId = author.id;
            a.title = title;
            a.content = "<p>" + title + "正文</p>";
            a.coverImg = server.host() + "files/cover.png";
            a.articleInfoType = 2;
            a.gameClassifyId = 11;
            a.address = "浙江省杭州市西湖区";
            if (price != null) {
                a.chargeStatus = 2;
                a.chargeAmount = new BigDecimal(price);
            }
            server.store.articles.add(a);
            return a;
        }
    }

    /** The main screen on its news tab. */
    protected MainActivity newsTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_tab_news);
        return main;
    }

    /** A view of the news tab (other tabs hold views of the same ids). */
    protected View newsView(MainActivity main, int id) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewsFragment) {
                return tab.getView().findViewById(id);
            }
        }
        throw new AssertionError("no news tab");
    }

    /** The feed page of the news tab of the given type. */
    protected <F extends Fragment> F page(MainActivity main, Class<F> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows a feed page shows, each as its title. */
    protected List<String> titles(Fragment feed) {
        RecyclerView list = feed.getView().findViewById(R.id.list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    /** The row of a feed page that shows the title. */
    protected View row(Fragment feed, String title) {
        RecyclerView list = feed.getView().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(feed));
    }

    /** The shown view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static View withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }
}
