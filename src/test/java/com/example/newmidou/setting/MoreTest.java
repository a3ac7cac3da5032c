/*
 * Tests the "more" screen's entries. Feedback is sent and stored, the FAQ and system article rows
 * open a web page with seeded HTML, and the cache is measured and cleared after confirmation. The
 * version check first reports the app is current, then, once a version entry is seeded, shows the
 * update dialog and opens the download link.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.setting.activity.FeelBackActivity;
import com.example.newmidou.ui.setting.activity.MoreHandlerActivity;
import com.example.newmidou.ui.setting.activity.OffenQuestionActivity;
import com.example.newmidou.widget.VersionDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.SettingRoutes;

/** Job 6: the "more" screen: feedback, FAQ, system articles, clearing the cache and checking for a newer version. */
public class MoreTest extends AppTest {

    /** Asserts that the screen opened WebViewActivity with the title and the HTML content. */
    private void opensPage(Activity from, String title, String content) {
        // Takes the next intent started from the screen, which removes it from the queue. Each
        // call must therefore follow its own tap, in order.
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        assertEquals(content, page.getStringExtra("url"));
    }

    @Test
    public void sendsFeedback() {
        signIn("13800000001", "pw123456", "我");
        Activity more = start(MoreHandlerActivity.class, new Intent());
        tap(more, R.id.fl_feelBack);
        Activity feedback = next(more);
        assertTrue(feedback instanceof FeelBackActivity);
        // An empty title is refused before anything is stored.
        tap(feedback, R.id.tv_commit);
        assertEquals("请输入反馈标题", toast());
        type(feedback, R.id.et_title, "闪退");
        type(feedback, R.id.et_content, "打开直播间时闪退");
        tap(feedback, R.id.tv_commit);
        assertEquals("提交成功", toast());
        // The feedback is at index 0 because the refused submit stored nothing.
        SettingRoutes.Feedback stored = server.store.feedbacks.get(0);
        assertEquals("闪退", stored.title);
        assertEquals("打开直播间时闪退", stored.content);
    }

    @Test
    public void opensQuestionsAndSystemArticles() {
        // No sign-in happens here; these entries work while logged out.
        Activity more = start(MoreHandlerActivity.class, new Intent());
        tap(more, R.id.fl_question);
        Activity questions = next(more);
        assertTrue(questions instanceof OffenQuestionActivity);
        assertTrue(texts(questions).contains("如何提现？"));
        // The second row is the seeded "如何提现？" entry whose title and HTML are checked next.
        tap(((RecyclerView) questions.findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView);
        opensPage(questions, "如何提现？", "<p>完成实名认证后，在我的钱包中提现到支付宝。</p>");

        // Each article row opens WebViewActivity with its title and seeded HTML under "url".
        tap(more, R.id.fl_xieyi_user);
        opensPage(more, "用户协议", "<p>用户协议正文</p>");
        tap(more, R.id.fl_xieyi);
        opensPage(more, "隐私政策", "<p>隐私政策正文</p>");
        tap(more, R.id.fl_aboutus);
        opensPage(more, "关于我们", "<p>关于我们</p>");
        tap(more, R.id.fl_versionMsg);
        opensPage(more, "版本信息", "<p>版本信息</p>");
    }

    @Test
    public void clearsCacheAndChecksForUpdate() throws IOException {
        // Writes 3072 zero bytes into the app cache directory, and 3072 / 1024 is shown as
        // "3.00KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        Activity more = start(MoreHandlerActivity.class, new Intent());
        TextView size = more.findViewById(R.id.tv_cache);
        assertEquals("3.00KB", size.getText().toString());
        tap(more, R.id.fl_clear);
        // Clearing needs the hint dialog's confirm button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        // After clearing, the size label reads "0K" and the file is gone.
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());

        // With no version entry in the seed data, the check reports the app is current.
        tap(more, R.id.fl_check);
        assertEquals("已是最新版本", toast());
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version", 2);
        version.put("content", "修复已知问题");
        version.put("downloadUrl", "https://example.com/app.apk");
        version.put("force", 0);
        synchronized (server.store) {
            // The next check reads this version entry from the seed data, and its content and
            // downloadUrl appear in the dialog and the started intent.
            server.store.seed.data.put("version", version);
        }
        tap(more, R.id.fl_check);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VersionDialog);
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        tap(dialog.findViewById(R.id.btn_update));
        // The update button starts an intent whose data is the downloadUrl.
        assertEquals("https://example.com/app.apk", shadowOf(more).getNextStartedActivity().getDataString());
    }
}
