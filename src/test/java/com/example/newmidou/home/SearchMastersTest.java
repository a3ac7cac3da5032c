/*
 * Checks the search screen opened from the home tab's search bar. The test seeds twelve masters
 * titled 陪练1 to 陪练12 and one titled 打野教学. It then checks the popular entries, the refusal of an
 * empty search, a search started from an entry, and a typed search. The typed search shows 10 rows
 * first, all 12 after loading more, and stays visible when a further load comes back empty. The
 * final tap checks that the last row opens the course page of the first master created.
 */
package com.example.newmidou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.search.activity.SearchHomeActivity;
import com.norsarix.library.widget.CoustomRefreshView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import backend.Master;
import backend.Store;

/** Searching masters and courses from the home tab's search bar: popular entries, paging, opening a result. */
@Config(qualifiers = "w360dp-h4000dp")
public class SearchMastersTest extends HomeTest {

    @Test
    public void searchPagesAndOpensCourse() {
        Store.User teacher = user("13800000002", "老师");
        Master first = master(teacher, "陪练1", null);
        // Eleven paid masters at 10 plus the free 陪练1 make twelve matches for 陪练, two more than
        // the 10 rows the first page shows.
        for (int i = 2; i <= 12; i++) {
            master(teacher, "陪练" + i, "10");
        }
        master(teacher, "打野教学", null);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.view_search);
        Activity search = next(main);
        assertTrue(search instanceof SearchHomeActivity);
        RecyclerView entries = search.findViewById(R.id.skill_list);
        assertEquals(Arrays.asList("陪练", "教学", "排位"), rows(entries, R.id.tv_skill_name));

        EditText keyword = search.findViewById(R.id.et_keyWord);
        // Searching from the keyboard with an empty keyword is refused with a toast asking for
        // search content.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入搜索内容", toast());

        // Tapping the second popular entry, 教学, searches for it, and only 打野教学 contains that word.
        tap(entries.getChildAt(1).findViewById(R.id.tv_skill_name));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("打野教学"), rows(results, R.id.title));

        type(search, R.id.et_keyWord, "陪练");
        tap(search, R.id.tv_search);
        // The first page holds 10 of the 12 matches.
        assertEquals(10, results.getChildCount());
        ((CoustomRefreshView) search.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        List<String> titles = rows(results, R.id.title);
        assertEquals(12, titles.size());
        // The newest master, 陪练12, comes first and the oldest, 陪练1, comes last at index 11.
        assertEquals("陪练12", titles.get(0));
        assertEquals("陪练1", titles.get(11));
        // The empty page after the last one leaves the results shown.
        ((CoustomRefreshView) search.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        assertEquals(View.VISIBLE, results.getVisibility());

        // Row 11 is 陪练1, so the course page opens with first's id.
        tap(results.getChildAt(11));
        Activity detail = next(search);
        assertTrue(detail instanceof HomeDetailActivity);
        assertEquals(first.id, detail.getIntent().getIntExtra("id", 0));
    }
}
