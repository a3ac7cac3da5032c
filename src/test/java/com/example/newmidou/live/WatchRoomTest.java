/*
 * Tests a viewer inside an anchor's live room. liveRoom() signs in and certifies an anchor, goes
 * live and returns the newest room; it also stores the anchor in a field, so it must run before
 * anchor is read. Each test then switches the session to a fresh viewer and opens the room with
 * watch(). Closing the room and blacklisting the viewer are done by editing the room in the store
 * under its lock, then letting five seconds pass for the screen's poll.
 */
package com.example.newmidou.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.Room;
import backend.Store;

/** A viewer in VisitLiveAnchorActivity: entering, playing, following the anchor, leaving, being sent out. */
public class WatchRoomTest extends LiveTest {

    private Store.User anchor;

    private Room liveRoom() {
        anchor = signIn("13700000001", "pw123456", "主播甲");
        certify(anchor);
        goLive("陪你上分");
        return room();
    }

    @Test
    public void watchFollowAndLeave() {
        Room room = liveRoom();
        Store.User viewer = user("13700000002", "观众乙");
        switchTo(viewer);
        VisitLiveAnchorActivity visit = watch(room);

        // Entering the room adds the viewer's id to the room's viewers in the store.
        assertTrue(room.viewers.contains(viewer.id));
        assertEquals("主播  主播甲", ((TextView) visit.findViewById(R.id.tv_name)).getText().toString());
        // mPlayFlag is read by reflection to show that the player started.
        assertTrue((Boolean) ReflectionHelpers.getField(visit, "mPlayFlag"));

        TextView follow = visit.findViewById(R.id.btn_follow);
        assertEquals("+关注", follow.getText().toString());
        tap(follow);
        // The follow button changes its label in place, and the store records the viewer as
        // following the anchor.
        assertEquals("已关注", follow.getText().toString());
        assertTrue(server.store.isFollowing(viewer.id, anchor.id));

        tap(visit, R.id.img_close);
        // Closing the screen removes the viewer from the room's viewers and finishes the activity.
        assertFalse(room.viewers.contains(viewer.id));
        assertTrue(visit.isFinishing());
    }

    @Test
    public void aClosedRoomClosesTheScreen() {
        Room room = liveRoom();
        switchTo(user("13700000003", "观众丙"));
        VisitLiveAnchorActivity visit = watch(room);
        synchronized (server.store) {
            room.status = Room.CLOSED;
        }
        // Within those five seconds the screen's next poll sees the closed status, shows its
        // custom-view toast and finishes.
        wait(Duration.ofSeconds(5));
        assertEquals("主播已关闭直播间", shownToast());
        assertTrue(visit.isFinishing());
    }

    @Test
    public void aBlacklistedViewerIsSentOut() {
        Room room = liveRoom();
        Store.User viewer = user("13700000004", "观众丁");
        switchTo(viewer);
        VisitLiveAnchorActivity visit = watch(room);
        synchronized (server.store) {
            room.blacked.add(viewer.id);
        }
        wait(Duration.ofSeconds(5));
        assertEquals("您已被该主播拉黑，不能观看该直播", shownToast());
        assertTrue(visit.isFinishing());
    }
}
