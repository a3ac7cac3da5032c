/*
 * Opens NewsDetailActivity for articles with comments seeded through helpers. It checks comments,
 * replies, the more-comments screen, deletion, like, collect, follow, share and report. It also
 * checks that comments are blocked on a paid tutorial the reader has not bought. The last test
 * checks that a like made from a search result changes only that article's row in the hot feed.
 * Comments are found back in server.store by their content, so contents must be unique within a
 * test. The tall screen qualifier matters because commentRow only walks the list's attached
 * children.
 */
package com.example.newmidou.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.MoreCommentActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.main.fragment.NewsListFragment;
import com.example.newmidou.ui.setting.activity.ComplaintActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Article;
import backend.Comment;
import backend.Store;

/** Reading an article (NewsDetailActivity): comments and replies, like, collect, follow, share, report. */
@Config(qualifiers = "w360dp-h4000dp")
public class NewsDetailTest extends NewsTest {

    private NewsDetailActivity open(Article a) {
        // Extras give the article id, position 0 and type 2. That is the same value the comment
        // helper sets as targetType and that the isPraised checks use.
        Intent intent = new Intent().putExtra("newsId", a.id).putExtra("position", 0).putExtra("type", 2);
        return start(NewsDetailActivity.class, intent);
    }

    /**
     * Adds a comment under the store lock. Tests pass parentId 0 for a top-level comment and a
     * comment's id for a reply to that comment.
     */
    private Comment comment(Store.User by, Article a, String content, int parentId) {
        synchronized (server.store) {
            Comment c = new Comment();
            c.id = server.store.nextId();
            c.userId = by.id;
            c.targetType = 2;
            c.targetId = a.id;
            c.content = content;
            c.parentId = parentId;
            server.store.comments.add(c);
            return c;
        }
    }

    /**
     * Returns the first stored comment whose content matches exactly, or null if none does. A null
     * result is how deletion is checked.
     */
    private Comment stored(String content) {
        for (Comment c : server.store.comments) {
            if (c.content.equals(content)) {
                return c;
            }
        }
        return null;
    }

    /** The row of a comment list that shows the content. */
    private static View commentRow(Activity a, String content) {
        // Only children currently attached to the list are searched, so a comment scrolled out of
        // view fails with the page's texts in the message.
        RecyclerView list = a.findViewById(R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (content.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no comment " + content + " in " + texts(a));
    }

    /** Types into the open comment dialog and presses the keyboard's send key. */
    private void send(String text) {
        // Works on the newest dialog, so it must be called right after the tap that opens the
        // comment input.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.btn_input);
        input.setText(text);
        // Sending goes through the editor's send action instead of a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    @Test
    public void commentReplyRepliesAndDelete() {
        Store.User author = user("13800000002", "作者");
        Store.User passer = user("13800000003", "路人");
        Article a = article(author, "攻略", null);
        comment(passer, a, "先看看", 0);
        Store.User me = signIn("13800000001", "pw123456", "读者");
        NewsDetailActivity detail = open(a);

        tap(detail, R.id.ll_commentNum);
        // Empty text must leave the dialog open and store nothing, so the store still holds only
        // the seeded comment.
        send("");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.store.comments.size());
        send("写得好");
        assertEquals("评论成功", toast());
        assertEquals(me.id, stored("写得好").userId);
        // Called only for its check: it throws if the new comment has no row.
        commentRow(detail, "写得好");

        // Tapping a comment row aims the dialog at that comment's author. The reply stores the
        // comment's id as parentId and the comment's author as replyUserId.
        tap(commentRow(detail, "先看看"));
        assertEquals("回复路人:", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_respondent)).getText().toString());
        send("同意");
        Comment reply = stored("同意");
        assertEquals(stored("先看看").id, reply.parentId);
        assertEquals(passer.id, reply.replyUserId);

        // Slip: a commenter's avatar opened the article author's page.
        tap(commentRow(detail, "先看看").findViewById(R.id.iv_avatar));
        Intent person = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(passer.id, person.getIntExtra("userId", 0));

        tap(commentRow(detail, "先看看").findViewById(R.id.tv_more_comment));
        Activity more = next(detail);
        assertTrue(more instanceof MoreCommentActivity);
        // The more screen counts the replies under one comment: one after the first reply, two
        // after another reply sent from this screen, which also stores the parent id.
        assertTrue(texts(more).contains("相关评论共1条"));
        assertTrue(texts(more).contains("同意"));
        tap(more, R.id.btn_input);
        send("再补充");
        assertEquals(stored("先看看").id, stored("再补充").parentId);
        assertTrue(texts(more).contains("相关评论共2条"));

        // Long press opens a confirm dialog, and lib_hint_right confirms it. The comment must then
        // be gone from the store.
        commentRow(detail, "写得好").performLongClick();
        settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
        assertEquals("删除成功", toast());
        assertNull(stored("写得好"));
    }

    @Test
    public void likeCollectFollowShareAndReport() {
        Store.User author = user("13800000002", "作者");
        Article a = article(author, "攻略", null);
        Store.User me = signIn("13800000001", "pw123456", "读者");
        NewsDetailActivity detail = open(a);

        tap(detail, R.id.ll_diggNum);
        assertTrue(server.store.isPraised(2, a.id, me.id));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_diggNum)).getText().toString());

        // Collecting toggles. The first tap adds the reader to the article's collectors, the
        // second removes them, and the label follows each time.
        tap(detail, R.id.ll_shoucang);
        assertTrue(a.collectors.contains(me.id));
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.tv_shoucang)).getText().toString());
        tap(detail, R.id.ll_shoucang);
        assertFalse(a.collectors.contains(me.id));
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.tv_shoucang)).getText().toString());

        tap(detail, R.id.btn_follow);
        assertTrue(server.store.isFollowing(me.id, author.id));
        assertEquals("已关注", ((TextView) detail.findViewById(R.id.btn_follow)).getText().toString());

        tap(detail, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        // Picking a share target must close the share sheet.
        tap(share.findViewById(R.id.tv_share_qq));
        assertFalse(share.isShowing());

        tap(detail, R.id.icon_complaint);
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets type 2 as an int and the article id as a long.
        assertEquals(2, report.getIntExtra("type", 0));
        assertEquals(a.id, report.getLongExtra("id", 0));
    }

    @Test
    public void paidTutorialRefusesCommentsUntilBought() {
        Store.User author = user("13800000002", "作者");
        Store.User passer = user("13800000003", "路人");
        // The price "6" makes the article paid, and the fee area shows because the reader has not
        // bought it.
        Article a = article(author, "付费攻略", "6");
        Comment first = comment(passer, a, "买了再看", 0);
        comment(author, a, "欢迎", first.id);
        signIn("13800000001", "pw123456", "读者");
        NewsDetailActivity detail = open(a);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_fee).getVisibility());

        // Each way into writing must be stopped with a toast: the comment count, tapping a
        // comment, and the input on the more screen. The store must still hold only the two seeded
        // comments.
        tap(detail, R.id.ll_commentNum);
        assertEquals("请购买此教程后再评论！", toast());
        tap(commentRow(detail, "买了再看"));
        assertEquals("请购买此教程后再评论回复！", toast());
        tap(commentRow(detail, "买了再看").findViewById(R.id.tv_more_comment));
        Activity more = next(detail);
        tap(more, R.id.btn_input);
        assertEquals("请购买此教程后再评论回复！", toast());
        assertEquals(2, server.store.comments.size());
    }

    /** Slip: the like event carried the row index, which every feed applied to its own list. */
    @Test
    public void likeReachesOnlyTheArticlesRow() {
        Store.User author = user("13800000002", "作者");
        article(author, "出装攻略", null).readCount = 5;
        article(author, "打野心得", null);
        signIn("13800000001", "pw123456", "读者");
        MainActivity main = newsTab();
        NewsListFragment hot = page(main, NewsListFragment.class);

        // The keyword matches only the second title, so result 0 is that article, and the like is
        // made on its detail screen.
        tap(newsView(main, R.id.view_search));
        Activity search = next(main);
        type(search, R.id.et_keyWord, "打野");
        tap(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        tap(results.getChildAt(0));
        Activity detail = next(search);
        tap(detail, R.id.ll_diggNum);

        // The hot feed must show the like only on the liked article's row, while the other row
        // stays at 0.
        assertEquals("0", ((TextView) row(hot, "出装攻略").findViewById(R.id.tv_diggNum)).getText().toString());
        assertEquals("1", ((TextView) row(hot, "打野心得").findViewById(R.id.tv_diggNum)).getText().toString());
    }
}
