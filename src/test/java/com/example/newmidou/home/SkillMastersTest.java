/*
 * Walks from the home tab's more-categories link to the list of masters in one skill. The test
 * seeds twelve masters and moves them all to skill 21, with even-numbered ones paid at 10 and
 * odd-numbered ones free. It checks the category's count of 12, the first page of 10, the free
 * filter's 6, and the 12 rows after loading more. It also checks that a row opens its course page
 * and that switching tabs after paging starts the new list from page 1.
 */
package com.example.newmidou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.main.activity.MasterAuthListNewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Master;
import backend.Store;

/** Skill categories (from the home tab's "更多") to the masters of one skill, filtered by charge and paged. */
@Config(qualifiers = "w360dp-h4000dp")
public class SkillMastersTest extends HomeTest {

    @Test
    public void categoryToMastersWithPaging() {
        Store.User teacher = user("13800000002", "老师");
        List<Master> masters = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // For i from 1 to 12, even i costs 10 and odd i is free, giving 6 free masters among
            // the 12.
            Master m = master(teacher, "陪玩" + i, i % 2 == 0 ? "10" : null);
            // Each master is moved from skill 11, which master() assigns, into skill 21.
            m.gameClassifyId = 21;
            masters.add(m);
        }
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_more_category);
        Activity categories = next(main);
        assertTrue(categories instanceof MasterAuthListNewActivity);
        RecyclerView groups = categories.findViewById(R.id.rv_cat1);
        // Opens the second category group, whose first skill is expected to count all 12 seeded
        // masters.
        tap(groups.getChildAt(1));
        GridView skills = categories.findViewById(R.id.gv_mine);
        assertEquals("共12位导师", ((TextView) skills.getChildAt(0).findViewById(R.id.number)).getText().toString());
        tap(skills.getChildAt(0));
        Activity list = next(categories);
        assertTrue(texts(list).contains("排位陪玩"));
        RecyclerView rows = list.findViewById(R.id.list);
        // The all tab's first page shows 10 of the 12 masters.
        assertEquals(10, rows.getChildCount());

        tap(list, R.id.tv_free);
        // The free tab shows the six odd-numbered masters, and all six fit on one page.
        assertEquals(6, rows.getChildCount());
        tap(list, R.id.tv_all);
        assertEquals("陪玩12", rows(rows, R.id.title).get(0));
        ((com.norsarix.library.widget.CoustomRefreshView) list.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        List<String> titles = rows(rows, R.id.title);
        assertEquals(12, titles.size());
        assertEquals("陪玩12", titles.get(0));
        // After loading more, the newest master, 陪玩12, heads the list and the oldest, 陪玩1, ends it
        // at index 11.
        assertEquals("陪玩1", titles.get(11));

        tap(rows.getChildAt(11));
        Activity detail = next(list);
        assertTrue(detail instanceof HomeDetailActivity);
        // Row 11 is 陪玩1, the first master created, so its id reaches the course page.
        assertEquals(masters.get(0).id, detail.getIntent().getIntExtra("id", 0));

        // A tab after the second page shows its own list from page 1.
        tap(list, R.id.tv_free);
        assertEquals(6, rows.getChildCount());
    }
}
