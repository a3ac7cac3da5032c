/*
 * Checks that the home tab fills its banner, category, live-room, playback and master sections
 * from the server. It then checks that tapping a master row opens that master's course page. The
 * test seeds a free master, a paid master, a live room with one viewer and a free playback, all in
 * skill 11, before the main screen starts.
 */
package com.example.newmidou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.widget.BannerLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.Master;
import backend.Room;
import backend.Store;

/** The home tab: banners, skill categories, live rooms, playbacks and masters; a master opens its course page. */
@Config(qualifiers = "w360dp-h4000dp")
public class HomePageTest extends HomeTest {

    @Test
    public void homeShowsSectionsAndOpensMaster() {
        Store.User teacher = user("13800000002", "老师");
        // A null price makes this master free, while the next one costs 30 per time.
        master(teacher, "王者上分课", null);
        Master paid = master(teacher, "打野教学", "30");
        Room live = room(teacher, "今晚上分", 11);
        // The room's one viewer is what gives the 1人在学习 count below.
        live.viewers.add(teacher.id);
        playback(teacher, "昨天的回放", 11, null);

        MainActivity main = start(MainActivity.class, new Intent());
        BannerLayout banner = main.findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        GridView categories = main.findViewById(R.id.gv_category);
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals(Arrays.asList("今晚上分"), rows(main.findViewById(R.id.rv_live), R.id.tv_title));
        assertEquals(Arrays.asList("1人在学习"), rows(main.findViewById(R.id.rv_live), R.id.number));
        assertEquals(Arrays.asList("昨天的回放"), rows(main.findViewById(R.id.rv_record), R.id.tv_title));
        RecyclerView masters = main.findViewById(R.id.rv_master);
        // 打野教学 was created second but is listed first.
        assertEquals(Arrays.asList("打野教学", "王者上分课"), rows(masters, R.id.title));

        // The top row is 打野教学, so its course page should show that title.
        tap(masters.getChildAt(0));
        Activity detail = next(main);
        assertTrue(detail instanceof HomeDetailActivity);
        assertTrue(texts(detail).contains("打野教学"));
    }
}
