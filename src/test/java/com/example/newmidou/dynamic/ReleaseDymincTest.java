/*
 * Drives the screen for posting a dynamic, opened from the dynamics tab, through the test server.
 * The media picker is answered by hand: its started-for-result intent gets LocalMedia entries for
 * small files in the cache dir. Each saved Dynamic is read back as the store's last entry. The
 * tests cover the empty-content check, a text post reaching the hot feed, pictures with one
 * deleted and a same-city location taken from amap.* system properties, the nine-picture limit of
 * the grid, and a video whose cover frame comes from ShadowMediaMetadataRetriever.
 */
package com.example.newmidou.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.ReleaseDymincActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.fragment.DynamicListFragment;
import com.example.newmidou.widget.RotateVideoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Dynamic;

/** Job 4: posting a dynamic from the dynamics tab: text, pictures, a video, same-city. */
public class ReleaseDymincTest extends DynamicTest {

    @After
    public void noLocation() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.city");
    }

    private ReleaseDymincActivity openRelease(MainActivity main) {
        // tv_receiver on the main screen opens the release screen.
        tap(main, R.id.tv_receiver);
        return (ReleaseDymincActivity) next(main);
    }

    /** A small file in the app's cache dir, as the picker would hand over. */
    private String file(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Each file holds "bytes of " and its name, so an upload can later be compared byte
            // for byte.
            out.write(("bytes of " + name).getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f.getAbsolutePath();
    }

    /** Taps the grid's add cell and answers the picker with the chosen files. */
    private void pick(ReleaseDymincActivity release, String mimeType, String... paths) {
        ViewGroup grid = release.findViewById(R.id.gv_image);
        // The add cell is always the grid's last child, and its iv_cover starts the picker.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_cover));
        ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        List<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            // The compress path is the same file as the path, so the screen finds the file
            // whichever of the two it reads.
            m.setCompressPath(path);
            m.setMimeType(mimeType);
            chosen.add(m);
        }
        // putIntentResult packs the chosen list as result data. receiveResult hands it to the
        // activity as an OK result from the started picker.
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
    }

    private Dynamic last() {
        // Returns null on an empty store, so until conditions can wait for a first post.
        return server.store.dynamics.isEmpty() ? null : server.store.dynamics.get(server.store.dynamics.size() - 1);
    }

    private static String key(String url) {
        // Keeps what follows "/files/". For example, ".../files/abc" gives "abc", the key for
        // server.uploaded.
        return url.substring(url.indexOf("/files/") + "/files/".length());
    }

    @Test
    public void textPostShowsInTheFeed() {
        signIn("13800000001", "pw123456", "我");
        MainActivity main = dynamicsTab();
        ReleaseDymincActivity release = openRelease(main);
        tap(release, R.id.tv_right);
        // Empty content is stopped before any request: only a toast appears and the store stays
        // empty.
        assertEquals("请输入你发布的内容", toast());
        assertTrue(server.store.dynamics.isEmpty());

        type(release, R.id.et_content, "今晚上分");
        tap(release, R.id.tv_right);
        // The wait also covers isFinishing, because the screen closes after a successful post.
        until("posted", () -> last() != null && release.isFinishing());
        // In these tests the dynamic type is 1 for text, 2 for pictures and 3 for a video.
        assertEquals(1, last().dynamicType);
        assertEquals("今晚上分", last().content);
        assertEquals("发布成功", toast());
        DynamicListFragment hot = feed(main, "热门");
        // No startRefresh is called here, so the hot feed must reload by itself after the post.
        until("feed refreshed", () -> "今晚上分".equals(text(row(hot.mListview, 0), R.id.tv_content)));
    }

    @Test
    public void picturesPostSameCityAfterDeletingOne() {
        // These properties supply the fixed location and city used by the same-city option.
        System.setProperty("amap.latitude", "31.2304");
        System.setProperty("amap.longitude", "121.4737");
        System.setProperty("amap.city", "上海市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("13800000001", "pw123456", "我");
        MainActivity main = dynamicsTab();
        ReleaseDymincActivity release = openRelease(main);
        ViewGroup grid = release.findViewById(R.id.gv_image);
        pick(release, "image/jpeg", file("a.jpg"), file("b.jpg"), file("c.jpg"));
        // Three pictures plus the add cell make 4 children.
        until("uploaded", () -> grid.getChildCount() == 4);

        // Deleting one picture keeps the post a picture post.
        tap(grid.getChildAt(0).findViewById(R.id.delete));
        // After one delete, two pictures plus the add cell remain.
        assertEquals(3, grid.getChildCount());
        type(release, R.id.et_content, "两张截图");
        tap(release, R.id.release_same_city_check_box);
        tap(release, R.id.tv_right);
        until("posted", () -> last() != null);
        Dynamic d = last();
        assertEquals(2, d.dynamicType);
        // The picture urls are joined with ";", so two are left after the delete.
        String[] urls = d.url.split(";");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Each url's key must name a file the server actually received.
            assertNotNull(url, server.uploaded(key(url)));
        }
        assertEquals("上海市", d.address);
        // A delta of 1e-6 allows for double rounding when the coordinate is parsed and sent.
        assertEquals(31.2304, d.locLat, 1e-6);
        assertEquals(121.4737, d.locLng, 1e-6);
    }

    @Test
    public void ninthPictureCanStillBeAdded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("13800000001", "pw123456", "我");
        MainActivity main = dynamicsTab();
        ReleaseDymincActivity release = openRelease(main);
        ViewGroup grid = release.findViewById(R.id.gv_image);
        pick(release, "image/jpeg", file("1.jpg"), file("2.jpg"), file("3.jpg"), file("4.jpg"),
                file("5.jpg"), file("6.jpg"), file("7.jpg"), file("8.jpg"));
        // The wait is ">= 8" because the add cell may or may not be laid out yet when the pictures
        // arrive.
        until("uploaded", () -> grid.getChildCount() >= 8);

        // Eight pictures of nine: the add cell is still there after them.
        assertEquals(9, grid.getChildCount());
        // Child 8 is the add cell, told apart from the pictures by its hidden delete button.
        assertEquals(View.GONE, grid.getChildAt(8).findViewById(R.id.delete).getVisibility());

        // The ninth picture fills the grid and the add cell goes away.
        pick(release, "image/jpeg", file("9.jpg"));
        // Once the ninth picture arrives, child 8 shows a delete button. The count stays 9 because
        // the add cell is gone.
        until("uploaded", () -> grid.getChildAt(8).findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        assertEquals(9, grid.getChildCount());

        type(release, R.id.et_content, "九张图");
        tap(release, R.id.tv_right);
        until("posted", () -> last() != null);
        assertEquals(2, last().dynamicType);
        assertEquals(9, last().url.split(";").length);
    }

    @Test
    public void videoPostWithItsCover() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("13800000001", "pw123456", "我");
        String video = file("clip.mp4");
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // A frame is registered at times -1, 0 and 1, so a frame request at any of these times
        // gets the 320×240 bitmap.
        for (long time : new long[]{-1L, 0L, 1L}) {
            ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.parse(video), time, frame);
        }
        MainActivity main = dynamicsTab();
        ReleaseDymincActivity release = openRelease(main);
        pick(release, "video/mp4", video);
        RotateVideoView player = release.findViewById(R.id.video_player);
        // The player's url is set only after the upload finishes, so a non-null url means the
        // video is on the server.
        until("video and cover uploaded", () -> player.getUrl() != null);
        assertEquals(2, ((ViewGroup) release.findViewById(R.id.gv_image)).getChildCount());

        tap(release, R.id.tv_right);
        until("posted", () -> last() != null);
        Dynamic d = last();
        assertEquals(3, d.dynamicType);
        // The url's ending carries the cover frame's size: width 320 and height 240 from the
        // bitmap above.
        assertTrue(d.url, d.url.endsWith("/_w320/_h240"));
        // The stored bytes equal what file() wrote, so the video itself was uploaded and not its
        // cover.
        assertEquals("bytes of clip.mp4", new String(server.uploaded(key(d.url))));
        // The thumbnail must also point at a file the server received.
        assertNotNull(d.thumbnail, server.uploaded(key(d.thumbnail)));
    }
}
