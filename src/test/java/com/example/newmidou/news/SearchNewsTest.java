/*
 * Searches articles from the news tab. SearchNewsActivity shows popular entries, rejects an empty
 * query, and lists titles that match a tapped entry or typed words, with an empty view when none
 * match. A result row opens NewsDetailActivity for that article. results reads the laid-out rows
 * only while the list is visible, so a hidden list yields an empty result.
 */
package com.example.newmidou.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.search.activity.SearchNewsActivity;
import com.norsarix.library.widget.CoustomRefreshView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Article;
import backend.Store;

/** Searching articles (SearchNewsActivity from the news tab): popular entries, typed words, a row opens the article. */
@Config(qualifiers = "w360dp-h4000dp")
public class SearchNewsTest extends NewsTest {

    private static List<String> results(Activity search) {
        RecyclerView list = search.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        // The visibility check stops the loop at once when the list is hidden, giving an empty
        // list.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    /** Types the words and presses the keyboard's search key. */
    private void search(Activity search, String words) {
        EditText field = search.findViewById(R.id.et_keyWord);
        field.setText(words);
        // Sends the keyboard's search action, which starts the search just as pressing the key
        // does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void searchByEntryAndWordsThenOpenArticle() {
        Store.User author = user("13800000002", "作者");
        // Two titles contain "上分", so that entry should match exactly two rows.
        article(author, "上分技巧", null);
        Article build = article(author, "出装攻略", null);
        article(author, "打野路线", null);
        article(author, "上分心得", null);
        MainActivity main = newsTab();
        tap(newsView(main, R.id.view_search));
        Activity search = next(main);
        assertTrue(search instanceof SearchNewsActivity);
        assertTrue(texts(search).containsAll(Arrays.asList("上分", "出装", "打野")));

        search(search, "");
        assertEquals("请输入搜索内容", toast());
        tap(withText(search, "上分"));
        // The later "上分心得" comes before "上分技巧".
        assertEquals(Arrays.asList("上分心得", "上分技巧"), results(search));
        // The empty page after the last one leaves the results shown.
        ((CoustomRefreshView) search.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        assertEquals(Arrays.asList("上分心得", "上分技巧"), results(search));
        search(search, "出装");
        assertEquals(Arrays.asList("出装攻略"), results(search));
        // No title contains these words, so the empty view is shown.
        search(search, "无此攻略");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_empty).getVisibility());

        // Searched again so that row 0 is "出装攻略" before it is tapped.
        search(search, "出装");
        tap(((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0));
        Activity detail = next(search);
        assertTrue(detail instanceof NewsDetailActivity);
        // The detail screen is opened with the matching article's id in the "newsId" extra.
        assertEquals(build.id, detail.getIntent().getIntExtra("newsId", 0));
        assertTrue(texts(detail).contains("出装攻略"));
    }
}
