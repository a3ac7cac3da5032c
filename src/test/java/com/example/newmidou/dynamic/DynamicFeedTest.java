/*
 * Checks the three feeds of the dynamics tab against data seeded in the store. The first test
 * takes the hot feed through the login check, paging, refreshing, liking, following, picture
 * preview and opening the detail screen. It then checks that the following feed narrows to the
 * followed author. The second test grants location permissions and a GPS fix through Robolectric
 * shadows. It checks that the nearby feed lists only posts that have a location, nearest first,
 * with distance labels in metres or kilometres.
 */
package com.example.newmidou.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.fragment.DynamicListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Dynamic;
import backend.Store;
import cc.shinichi.library.view.ImagePreviewActivity;

/** Job 1: the dynamics tab's hot, following and nearby feeds. */
public class DynamicFeedTest extends DynamicTest {

    @Test
    public void hotAndFollowingFeeds() {
        Store.User author = user("13800000002", "小明");
        Store.User stranger = user("13800000003", "路人");
        // With the pictures post and my own post added later, the store holds 10 + 1 + 1 = 12
        // dynamics, so the ten-row first page leaves exactly two for load more.
        for (int i = 1; i <= 10; i++) {
            post(stranger, 1, "路人动态" + i, "");
        }
        Dynamic pics = post(author, 2, "两张图", "http://x/a.jpg;http://x/b.jpg");
        MainActivity main = dynamicsTab();
        ViewPager pager = main.findViewById(R.id.acty_main_vp);

        // Logged out, the following feed asks for a login first.
        tapFeedTab(main, 1);
        // While logged out, the tap starts LoginActivity and the pager stays on page 0.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        Store.User me = signIn("13800000001", "pw123456", "我");
        post(me, 1, "我自己的", "");
        // feed finds the page by its "title" argument. It returns null if the page was never
        // created.
        DynamicListFragment hot = feed(main, "热门");
        // The refresh is started by hand so the feed fetches after signIn and after my own post
        // was added.
        hot.mRefLayout.startRefresh();
        until("first page", () -> "我自己的".equals(text(row(hot.mListview, 0), R.id.tv_content)));
        assertEquals(10, count(hot));
        hot.mRefLayout.startLoadMore();
        // 12 is the ten stranger posts plus the pictures post and my own post.
        until("second page", () -> count(hot) == 12);
        hot.mRefLayout.startRefresh();
        // A refresh reloads page one and drops the second page, so the count goes from 12 back to
        // 10.
        until("refreshed", () -> count(hot) == 10);

        // Newest first: my own post, then the author's pictures.
        tap(row(hot.mListview, 0).findViewById(R.id.btn_follow));
        // Row 0 is my own post, so following its author must be refused.
        assertEquals("无法关注自己", toast());

        tap(row(hot.mListview, 1).findViewById(R.id.ll_diggNum));
        until("liked", () -> "1".equals(text(row(hot.mListview, 1), R.id.tv_diggNum)));
        assertTrue(server.store.isPraised(1, pics.id, me.id));
        tap(row(hot.mListview, 1).findViewById(R.id.btn_follow));
        until("followed", () -> "已关注".equals(text(row(hot.mListview, 1), R.id.btn_follow)));
        assertEquals("已关注", toast());
        // The follow is checked in the store as well as on the button label.
        assertTrue(server.store.isFollowing(me.id, author.id));

        ViewGroup grid = row(hot.mListview, 1).findViewById(R.id.gv_image);
        // Child 1 is the second picture of the "a.jpg;b.jpg" url, so the preview must open at
        // index 1.
        tap(grid.getChildAt(1));
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from index 0.
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));

        tap(row(hot.mListview, 1));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DymincDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(pics.id, detail.getIntExtra("dymincId", 0));

        // The following feed holds only the followed author's dynamics.
        tapFeedTab(main, 1);
        assertEquals(1, pager.getCurrentItem());
        DynamicListFragment following = feed(main, "关注");
        following.mRefLayout.startRefresh();
        until("following feed", () -> count(following) == 1);
        assertEquals("两张图", text(row(following.mListview, 0), R.id.tv_content));

        // An error for the tab itself is shown, not looped on.
        dynamicFragment(main).showErrorMessage("网络异常");
        assertEquals("网络异常", toast());
    }

    @Test
    public void nearbyFeedListsLocatedPostsNearestFirst() {
        signIn("13800000001", "pw123456", "我");
        Store.User author = user("13800000002", "小明");
        Dynamic far = post(author, 1, "远一点", "");
        // far has the same latitude as here and lies 0.0153° east. At about 31.23° latitude that
        // is roughly 0.0153 × 111.3 km × cos 31.23° ≈ 1.46 km, so its label ends in "km".
        far.locLat = 31.2304;
        far.locLng = 121.4890;
        Dynamic near = post(author, 1, "就在旁边", "");
        // near has the same longitude and lies 0.002° north, about 222 m, so it sorts first and
        // its label ends in "m".
        near.locLat = 31.2324;
        near.locLng = 121.4737;
        // This post has no coordinates and is left out of the nearby feed, so the count stays at
        // 2.
        post(author, 1, "没有位置", "");
        // The feed needs a position, which needs both location permissions and an enabled GPS
        // provider with a last known fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity main = dynamicsTab();
        tapFeedTab(main, 2);
        DynamicListFragment nearby = feed(main, "附近");
        until("nearby feed", () -> count(nearby) == 2);
        assertEquals("就在旁边", text(row(nearby.mListview, 0), R.id.tv_content));
        String first = text(row(nearby.mListview, 0), R.id.iv_info);
        String second = text(row(nearby.mListview, 1), R.id.iv_info);
        // The text itself is the failure message, so a wrong label shows up in the report.
        assertTrue(first, first.endsWith("m") && !first.endsWith("km"));
        assertTrue(second, second.endsWith("km"));
    }
}
