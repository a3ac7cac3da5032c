/*
 * Publishes content from the news tab's menu: a popup row opens ReleaseNewsActivity for an article
 * or ReleaseNewsVedioActivity for a video. The helpers drive these screens. menu taps the popup
 * row, pickCategory sets the picker wheels, file writes the chosen media into the cache, and pick
 * returns the chooser's result to the screen. After submitting, published finds the stored article
 * by title, and uploaded maps a files URL back to the bytes the server received. Each test checks
 * refusals first (identity state, missing category, missing cover), then a full publish that ends
 * as the first row of the hot feed.
 */
package com.example.newmidou.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.ReleaseNewsActivity;
import com.example.newmidou.ui.News.activity.ReleaseNewsVedioActivity;
import com.example.newmidou.ui.main.fragment.NewsListFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.Article;
import backend.Store;

/** Publishing from the news tab's menu: an article with a picture (ReleaseNewsActivity) and a video (ReleaseNewsVedioActivity). */
@Config(qualifiers = "w360dp-h4000dp")
public class PublishTest extends NewsTest {

    /** Opens the news tab's publish menu and picks a row. */
    private void menu(MainActivity main, int row) {
        // newsView is used because other tabs hold views with the same ids.
        tap(newsView(main, R.id.tv_receiver));
        // The menu is the newest popup window shown in the app.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(row));
    }

    /** Picks the second-level category at the given place in the open picker and confirms. */
    private void pickCategory(Activity a, int child) {
        tap(a, R.id.cl_gameCate);
        // Exactly two wheels: the first one found is the top-level category, the second the child
        // category.
        NumberPicker[] wheels = new NumberPicker[2];
        collectWheels(a.getWindow().getDecorView(), wheels);
        // Only the second wheel is set; the first keeps its initial value.
        wheels[1].setValue(child);
        tap(withText(a, "确定"));
    }

    /**
     * Depth-first: the first NumberPicker goes to slot 0 and every later one to slot 1, so with
     * three wheels the last one would win.
     */
    private static void collectWheels(View v, NumberPicker[] out) {
        if (v instanceof NumberPicker) {
            out[out[0] == null ? 0 : 1] = (NumberPicker) v;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A small file in the app's cache, as the picker leaves a chosen picture or video. */
    private File file(String name, byte[] data) throws IOException {
        // Files go in the app cache, where the chooser's result paths are expected to point.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    /** Hands the picker's result for the picture or video to the screen that opened the picker. */
    private void pick(Activity a, int chooser, LocalMedia media) {
        // Storage and camera permissions are granted before the tap that starts the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(a, chooser);
        // The chooser was started for a result; its intent is answered with RESULT_OK and
        // PictureSelector's result extras holding the single chosen media.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
    }


    /**
     * Returns the first stored article with this exact title; titles are unique within each test.
     */
    private Article published(String title) {
        for (Article a : server.store.articles) {
            if (a.title.equals(title)) {
                return a;
            }
        }
        throw new AssertionError("not published: " + title);
    }

    private byte[] uploaded(String url) {
        // Strips the host plus "files/" prefix, so host + "files/abc" becomes the stored name
        // "abc".
        return server.uploaded(url.substring((server.host() + "files/").length()));
    }

    @Test
    public void publishArticleWithPicture() throws Exception {
        Store.User me = signIn("13800000001", "pw123456", "作者");
        me.authStatus = 1;
        locateIn("浙江省", "杭州市", "西湖区");
        MainActivity main = newsTab();
        // With authStatus 1, the first menu row refuses with a toast; at 2 it opens the article
        // screen.
        menu(main, R.id.rel1);
        assertEquals("需要完成身份认证才可发布教程", toast());
        me.authStatus = 2;
        menu(main, R.id.rel1);
        Activity release = next(main);
        assertTrue(release instanceof ReleaseNewsActivity);
        // The location line joins the province, city and district set by locateIn.
        assertEquals("浙江省杭州市西湖区", ((TextView) release.findViewById(R.id.release_location)).getText().toString());

        tap(release, R.id.tv_submit);
        assertEquals("请选择分类", toast());
        // Child 1 shows "技术教学" and is stored as category 12.
        pickCategory(release, 1);
        assertEquals("技术教学", ((TextView) release.findViewById(R.id.tv_gameCate)).getText().toString());
        type(release, R.id.et_title, "出装思路");

        // The editor's page has loaded; the picture goes up and into the editor.
        WebView editor = release.findViewById(R.id.editor);
        // Reports that the editor page finished loading, then waits 200 ms before a picture is
        // inserted.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        wait(Duration.ofMillis(200));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        LocalMedia picture = new LocalMedia();
        picture.setPath(file("a.png", png).getPath());
        // Both paths name the same file, so whichever path the upload reads, it sends the same
        // bytes.
        picture.setCompressPath(picture.getPath());
        pick(release, R.id.iv_chooseImage, picture);
        // The upload runs asynchronously; polling until the insertImage call appears avoids
        // reading the JavaScript too early.
        until(() -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("insertImage"));
        assertTrue(String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("insertImage"));
        String js = shadowOf(editor).getLastEvaluatedJavascript();
        // The URL sits between "insertImage('" (13 characters) and the next "', '".
        String url = js.substring(js.indexOf("insertImage('") + 13, js.indexOf("', '"));
        assertArrayEquals(png, uploaded(url));
        // The page reports what the user typed around the picture.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor,
                "re-callback://" + Uri.encode("<p>先出鞋子</p><img src=\"" + url + "\">"));
        // Checking the same-city box makes the stored article's isSameCity 1.
        tap(release, R.id.release_same_city_check_box);

        tap(release, R.id.tv_submit);
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertTrue(release.isFinishing());
        Article a = published("出装思路");
        assertEquals(me.id, a.userId);
        assertEquals(12, a.gameClassifyId);
        assertEquals(2, a.articleInfoType);
        // The cover is the first uploaded picture, the same URL placed in the editor.
        assertEquals(url, a.coverImg);
        assertTrue(a.content, a.content.contains("先出鞋子") && a.content.contains(url));
        assertEquals("浙江省杭州市西湖区", a.address);
        assertEquals(1, a.isSameCity);
        // The new article heads the hot feed after publishing.
        assertEquals("出装思路", titles(page(main, NewsListFragment.class)).get(0));
    }

    @Test
    public void publishVideo() throws Exception {
        Store.User me = signIn("13800000001", "pw123456", "作者");
        me.authStatus = 2;
        locateIn("浙江省", "杭州市", "西湖区");
        MainActivity main = newsTab();
        menu(main, R.id.rel2);
        Activity release = next(main);
        assertTrue(release instanceof ReleaseNewsVedioActivity);
        // Child 0 of the picker is stored as category 11.
        pickCategory(release, 0);
        type(release, R.id.et_title, "五杀集锦");
        tap(release, R.id.tv_submit);
        // Submitting before a video is chosen fails because no cover frame exists yet.
        assertEquals("请选择一张当封面图", toast());

        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File video = file("clip.mp4", clip);
        // Registers a 64×36 frame at time 1 for the video's path, so the cover can be taken from
        // it; these sizes appear at the end of the URL: "/_w64/_h36".
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath()), 1,
                Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        pick(release, R.id.iv_chooseVideo, media);
        // The video block appears only once the picked video has been processed.
        until(() -> release.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, release.findViewById(R.id.rl_video).getVisibility());

        tap(release, R.id.tv_submit);
        assertTrue(ShadowToast.showedToast("发布成功"));
        Article a = published("五杀集锦");
        // A video is stored with articleInfoType 3, where the article test stored 2.
        assertEquals(3, a.articleInfoType);
        assertEquals(11, a.gameClassifyId);
        assertTrue(a.url, a.url.endsWith("/_w64/_h36"));
        assertArrayEquals(clip, uploaded(a.url));
        assertTrue(uploaded(a.coverImg).length > 0);
        assertEquals("五杀集锦", titles(page(main, NewsListFragment.class)).get(0));
    }
}
