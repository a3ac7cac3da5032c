/*
 * Tests the screen that lists all live rooms and playbacks, opened from the home tab. Rooms,
 * playbacks and orders are seeded in the store. The tests then read the list titles, tap rows, and
 * drive a separate filter screen by category position and charge. The 4000dp-tall window lets
 * every seeded row lay out at once, so getChildAt reaches rows by index. The tests cover a
 * blacklisted viewer, joining a room, resetting the filter, paging under a filter, and playbacks
 * that either play or lead to payment.
 */
package com.example.newmidou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.example.newmidou.ui.main.activity.AllLiveActivity;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.order.activity.PayOrderActivity;
import com.norsarix.library.widget.CoustomRefreshView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import backend.Order;
import backend.Playback;
import backend.Room;
import backend.Store;

/** All live rooms and playbacks (AllLiveActivity from the home tab's "更多"), joining, playing and filtering. */
@Config(qualifiers = "w360dp-h4000dp")
public class AllLiveTest extends HomeTest {

    private Activity allLive() {
        MainActivity main = start(MainActivity.class, new Intent());
        // tv_more_live on a fresh main screen opens the all-live screen.
        tap(main, R.id.tv_more_live);
        Activity all = next(main);
        assertTrue(all instanceof AllLiveActivity);
        return all;
    }

    /** Taps a row after the screens' one-second guard against fast clicks. */
    private void tapRow(RecyclerView list, int index) {
        try {
            // The sleep of 1010 ms is just over one second, so back-to-back row taps are not
            // dropped as fast clicks.
            Thread.sleep(1010);
        } catch (InterruptedException e) {
            // The interrupt flag is restored instead of being swallowed.
            Thread.currentThread().interrupt();
        }
        tap(list.getChildAt(index));
    }

    /** Opens the filter screen, picks a top category (by position) and a charge (null: none) and confirms. */
    private void filter(Activity all, int category, Integer charge) {
        tap(all, R.id.tv_cate_name);
        Activity screen = next(all);
        RecyclerView groups = screen.findViewById(R.id.skill_list);
        // The category is chosen by its position in skill_list. A charge of 1 taps tv_free and any
        // other non-null value taps tv_fee.
        tap(groups.getChildAt(category).findViewById(R.id.tv_skill_name));
        if (charge != null) {
            tap(screen, charge == 1 ? R.id.tv_free : R.id.tv_fee);
        }
        tap(screen, R.id.tv_sure);
    }

    @Test
    public void joinRoomsAndFilterByGame() {
        Store.User me = signIn("13800000001", "pw123456", "观众");
        Store.User a = user("13800000002", "主播甲");
        Store.User b = user("13800000003", "主播乙");
        // Filtering at position 1 keeps only rooms made with 21, as the assertion after filter
        // shows.
        Room kings = room(a, "王者直播", 11);
        Room legends = room(b, "英雄直播", 21);
        // Putting me in legends' blacked list makes joining that room show the blacklist toast.
        legends.blacked.add(me.id);
        Activity all = allLive();
        RecyclerView list = all.findViewById(R.id.list);
        // legends is listed first although it was created second.
        assertEquals(Arrays.asList("英雄直播", "王者直播"), rows(list, R.id.title));

        tapRow(list, 0);
        assertEquals("您已被该主播拉黑，无法观看", toast());
        tapRow(list, 1);
        Activity visit = next(all);
        assertTrue(visit instanceof VisitLiveAnchorActivity);
        assertEquals(kings.id, visit.getIntent().getIntExtra("roomId", 0));

        filter(all, 1, null);
        assertEquals(Arrays.asList("英雄直播"), rows(list, R.id.title));

        // The user picks a game, then resets the filter and confirms: all games' rooms are shown again.
        tap(all, R.id.tv_cate_name);
        Activity screen = next(all);
        tap(((RecyclerView) screen.findViewById(R.id.skill_list)).getChildAt(0).findViewById(R.id.tv_skill_name));
        // Reset comes after picking position 0, so confirming must drop that choice.
        tap(screen, R.id.tv_reset);
        tap(screen, R.id.tv_sure);
        assertEquals(Arrays.asList("英雄直播", "王者直播"), rows(list, R.id.title));
    }

    @Test
    public void loadingMoreKeepsTheGameFilter() {
        signIn("13800000001", "pw123456", "观众");
        Store.User a = user("13800000002", "主播甲");
        // The rooms are 3 with 11 and 11 with 21. Under the 21 filter, the first page holds 10 and
        // load more adds the last one, for 11.
        for (int i = 0; i < 3; i++) {
            room(a, "王者直播", 11);
        }
        for (int i = 0; i < 11; i++) {
            room(a, "英雄直播", 21);
        }
        Activity all = allLive();
        RecyclerView list = all.findViewById(R.id.list);

        // Filtered by one game, pulling up adds only that game's remaining room.
        filter(all, 1, null);
        assertEquals(Collections.nCopies(10, "英雄直播"), rows(list, R.id.title));
        ((CoustomRefreshView) all.findViewById(R.id.ref_layout)).startLoadMore();
        settle();
        assertEquals(Collections.nCopies(11, "英雄直播"), rows(list, R.id.title));
    }

    @Test
    public void playbacksPlayOrLeadToBuying() {
        Store.User me = signIn("13800000001", "pw123456", "观众");
        Store.User a = user("13800000002", "主播甲");
        playback(me, "我的回放", 11, "5");
        playback(a, "免费回放", 11, null);
        Playback bought = playback(a, "已购回放", 21, "8");
        Playback paid = playback(a, "付费回放", 21, "9.9");
        synchronized (server.store) {
            // Status 2 on this order lets bought play: rows 1 to 3 below open the player, while
            // the unpaid one asks the user to buy.
            server.store.newOrder(me, Order.PLAYBACK, bought.id, a.id, new BigDecimal("8")).status = 2;
        }
        Activity all = allLive();
        tap(all, R.id.tv_recording);
        RecyclerView list = all.findViewById(R.id.list_record);
        // Rows come newest first, the reverse of the order the playbacks were created in.
        assertEquals(Arrays.asList("付费回放", "已购回放", "免费回放", "我的回放"), rows(list, R.id.title));

        for (int i = 1; i <= 3; i++) {
            // Rows 1 to 3 are the bought, free and own playbacks. Each opens FullScreeActivity
            // with its title.
            tapRow(list, i);
            Activity video = next(all);
            assertTrue(video instanceof FullScreeActivity);
            assertEquals(rows(list, R.id.title).get(i), video.getIntent().getStringExtra("title"));
        }
        tapRow(list, 0);
        assertEquals("请您先购买再观看", toast());
        // btn_buy on the unpaid row opens PayOrderActivity, with the playback's id as a long "id"
        // extra.
        tap(list.getChildAt(0).findViewById(R.id.btn_buy));
        Activity pay = next(all);
        assertTrue(pay instanceof PayOrderActivity);
        assertEquals(paid.id, pay.getIntent().getLongExtra("id", 0));

        // Category position 1 with charge 2 (tv_fee) keeps only the paid playbacks made with 21.
        filter(all, 1, 2);
        assertEquals(Arrays.asList("付费回放", "已购回放"), rows(list, R.id.title));
    }
}
