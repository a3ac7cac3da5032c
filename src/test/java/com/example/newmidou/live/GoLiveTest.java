/*
 * Drives the anchor's live screen against the test server and checks what each step leaves in the
 * server store and on screen. Each test signs in an anchor, then either grants or withholds the
 * camera, audio and storage permissions from LiveTest, starts ShowLiveAnchorActivity and taps
 * start. A successful start shows up as the activity's private mGroupId turning non-null, which is
 * read by reflection. Server state is then read through room(), the last room in the store, and
 * changed under the store's lock to bring a viewer in.
 */
package com.example.newmidou.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.live.activity.ShowLiveAnchorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.live2.V2TXLivePusher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import backend.Room;

/** Going live from ShowLiveAnchorActivity: title, uploaded cover, the room, the push and the audience strip. */
public class GoLiveTest extends LiveTest {

    @Test
    public void goLiveAndTheAudienceFollowsThePolls() {
        certify(signIn("13900000001", "pw123456", "主播甲"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LIVE_PERMISSIONS);
        ShowLiveAnchorActivity live = start(ShowLiveAnchorActivity.class, new Intent());

        tap(live, R.id.btn_start);
        // An empty title is refused: the refusal appears in the custom-view toast that shownToast
        // reads, and the store still holds no room.
        assertEquals("请输入标题", shownToast());
        assertTrue(server.store.rooms.isEmpty());

        type(live, R.id.edit_title, "带你上王者");
        tap(live, R.id.btn_start);
        until(() -> ReflectionHelpers.getField(live, "mGroupId") != null);

        Room room = room();
        assertEquals("带你上王者", room.title);
        assertEquals(View.GONE, live.findViewById(R.id.btn_start).getVisibility());
        // The skill label comes from the Master that certify added for this anchor, so the check
        // depends on certify having run first.
        assertEquals("上分陪练", ((TextView) live.findViewById(R.id.tv_skill)).getText().toString());
        V2TXLivePusher pusher = ReflectionHelpers.getField(live, "mLivePusher");
        // The pusher is read by reflection from mLivePusher, and 1 here is its answer that it is
        // pushing.
        assertEquals(1, pusher.isPushing());

        // A viewer comes in: the strip and the count follow the next poll.
        synchronized (server.store) {
            room.viewers.add(user("13900000002", "观众乙").id);
        }
        // The count and the strip only change when the screen next polls, so the test lets five
        // seconds pass. One viewer added gives "在线1" and one item in the strip.
        wait(Duration.ofSeconds(5));
        assertEquals("在线1", ((TextView) live.findViewById(R.id.tv_number)).getText().toString());
        RecyclerView strip = live.findViewById(R.id.recyclerView_head);
        assertEquals(1, strip.getAdapter().getItemCount());
    }

    @Test
    public void theCoverIsUploadedAndSentWithTheRoom() throws Exception {
        certify(signIn("13900000004", "pw123456", "主播丁"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LIVE_PERMISSIONS);
        ShowLiveAnchorActivity live = start(ShowLiveAnchorActivity.class, new Intent());

        // The avatar picks the cover from the album; the picked file is uploaded.
        tap(live, R.id.iv_avatar);
        // The avatar tap opens a dialog, and its album button starts the picker for a result,
        // which Robolectric records instead of showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_photo_album).performClick();
        settle();
        File picked = File.createTempFile("cover", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(media);
        Intent picker = shadowOf(live).getNextStartedActivityForResult().intent;
        // The picker's answer is faked as RESULT_OK on the recorded intent, carrying a one-item
        // LocalMedia list under "extra_result_media" that points at the four-byte temp file.
        shadowOf(live).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", selection));
        // A non-null faceUrl means the upload finished and the screen kept the address it got
        // back.
        until(() -> ReflectionHelpers.getField(live, "faceUrl") != null);

        type(live, R.id.edit_title, "封面直播");
        tap(live, R.id.btn_start);
        until(() -> ReflectionHelpers.getField(live, "mGroupId") != null);
        String cover = room().cover;
        assertTrue(cover, cover.startsWith(server.host() + "files/"));
        // The part after host + "files/" is the uploaded file's name, so a null lookup would mean
        // the room's cover names nothing that was uploaded.
        assertNotNull(server.uploaded(cover.substring((server.host() + "files/").length())));
    }

    @Test
    public void withoutPermissionsTheScreenAsksForThem() {
        // There is no certify here, and no permissions are granted.
        signIn("13900000003", "pw123456", "主播丙");
        ShowLiveAnchorActivity live = start(ShowLiveAnchorActivity.class, new Intent());
        assertFalse(live.isFinishing());
        // Without the grants the screen stays open and asks for a permission rather than
        // finishing.
        assertNotNull(shadowOf(live).getLastRequestedPermission());
    }
}
