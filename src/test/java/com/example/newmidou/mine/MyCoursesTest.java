/*
 * Drives the course screens from start to finish for a user who has a skill. One course is seeded
 * straight into the shared server store. The test then opens the list from the Mine tab, plays a
 * row, uploads a second course, edits the first course and tries to strip its video, and finally
 * deletes a course by long press. Every read or write of server.store is wrapped in a synchronized
 * block on the store object. Each step works on the list and store state left by the step before,
 * so the steps cannot be reordered.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.user.activity.MyClassActivity;
import com.example.newmidou.ui.user.activity.UplodClassActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import backend.Course;
import backend.Store;

/** Job 7: one's courses, from the Mine tab once a skill is certified. */
public class MyCoursesTest extends MineTest {

    @Test
    public void playUploadEditAndDelete() throws Exception {
        Store.User me = signIn("13800000061", "pw123456", "小米");
        // master gives the signed-in user a skill before the Mine tab is opened, which is the
        // condition the class comment ties to the course entry.
        master(me, "陪练");
        Course first = new Course();
        // The course is filled in and added while holding the store's lock, so the server side
        // never reads a half-set row.
        synchronized (server.store) {
            first.id = server.store.nextId();
            first.userId = me.id;
            first.title = "第一课";
            first.video = server.host() + "files/first.mp4";
            first.coverImage = server.host() + "files/first.jpg";
            server.store.courses.add(first);
        }
        // Storage and camera permissions are granted before any screen opens, so the upload picker
        // below runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = mineTab();
        tap(mine(main).findViewById(R.id.cl_receiver_status));
        Activity courses = next(main);
        assertTrue(courses instanceof MyClassActivity);
        RecyclerView rows = courses.findViewById(R.id.list);
        assertEquals("第一课", text(row(rows, 0), R.id.title));

        tap(row(rows, 0));
        // A row tap starts the player instead of a screen that next() follows, so the intent is
        // read directly and must carry the course's video address under "url".
        Intent play = shadowOf(courses).getNextStartedActivity();
        assertEquals(FullScreeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(first.video, play.getStringExtra("url"));

        // Upload: a title is needed; the video and a frame of it as the cover are uploaded.
        tap(courses, R.id.lib_title_right_image);
        Activity upload = next(courses);
        assertTrue(upload instanceof UplodClassActivity);
        // A commit with an empty title must be refused with the title prompt toast before anything
        // reaches the store.
        tap(upload, R.id.btn_commit);
        assertEquals("请填写标题", toast());
        type(upload, R.id.et_title, "第二课");
        tap(upload, R.id.release_same_city_check_box);
        pickerReady();
        tap(upload, R.id.picture);
        String video = file("lesson.mp4");
        // The retriever shadow hands back a 64x48 bitmap for time 1 of the picked file. The stored
        // video address is expected to end in "/_w64/_h48", carrying that same width and height.
        ShadowMediaMetadataRetriever.addFrame(upload, Uri.parse(video), 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        picked(upload, video);
        // Waiting for the delete control to show keeps the commit from running before the picked
        // video is on screen.
        until(() -> upload.findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        tap(upload, R.id.btn_commit);
        assertEquals("上传成功", toast());
        Course second;
        synchronized (server.store) {
            assertEquals(2, server.store.courses.size());
            second = server.store.courses.get(1);
        }
        assertEquals("第二课", second.title);
        assertEquals(2, second.chargeStatus);
        assertTrue(second.video, second.video.startsWith(server.host() + "files/") && second.video.endsWith("/_w64/_h48"));
        // Strips the host and "files/" prefix from the cover address and requires the server to
        // know the remaining name as an upload.
        assertTrue(server.uploaded(second.coverImage.substring((server.host() + "files/").length())) != null);
        // The course screen's list already has two rows, so it refreshed after the upload screen
        // finished.
        assertEquals(2, rows.getAdapter().getItemCount());

        // Edit: the cover shows; a new title keeps video and cover.
        tap(row(rows, 0).findViewById(R.id.image));
        Activity edit = next(courses);
        // loaded reports what Glide was asked to show, so this checks that the edit screen
        // requests the first course's stored cover address.
        assertEquals(first.coverImage, loaded(edit.findViewById(R.id.picture)));
        type(edit, R.id.et_title, "第一课(新)");
        tap(edit, R.id.btn_commit);
        assertEquals("修改成功", toast());
        // first is the object that was added to the store, so the server's change shows up on it
        // directly. The video and cover addresses must be unchanged.
        assertEquals("第一课(新)", first.title);
        assertEquals(server.host() + "files/first.mp4", first.video);
        assertEquals(server.host() + "files/first.jpg", first.coverImage);

        // A deleted video is not sent again.
        tap(row(rows, 0).findViewById(R.id.image));
        edit = next(courses);
        // With the video removed, the commit must stop at the video prompt toast, and the stored
        // video address must stay as it was.
        tap(edit, R.id.delete);
        tap(edit, R.id.btn_commit);
        assertEquals("请上传课程视频", toast());
        assertEquals(server.host() + "files/first.mp4", first.video);

        // Long press followed by confirm deletes row 0, which holds the first course. The second
        // course moves up to row 0, and the store keeps exactly one course.
        row(rows, 0).performLongClick();
        confirm();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("第二课", text(row(rows, 0), R.id.title));
        synchronized (server.store) {
            assertEquals(1, server.store.courses.size());
        }
    }

    /** What Glide was last asked to show in the view. */
    private static Object loaded(ImageView view) {
        // Takes the request Glide stored on the view under its custom view target tag, then reads
        // that request's model field by reflection.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return ReflectionHelpers.getField(request, "model");
    }
}
