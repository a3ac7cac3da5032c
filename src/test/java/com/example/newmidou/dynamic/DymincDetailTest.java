package com.example.newmidou.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.fragment.DynamicListFragment;
import com.example.newmidou.ui.setting.activity.ComplaintActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Comment;
import backend.Dynamic;
import backend.Store;

/** Job 2: reading a dynamic, with likes, follows, comments, replies and reports. */
public class DymincDetailTest extends DynamicTest {

    /**
     * Adds a top-level comment on the dynamic directly in the store, with the same target type 1
     * that the like checks pass to isPraised; it holds the store lock like signIn does.
     */
    private Comment comment(Store.User author, Dynamic d, String content) {
        synchronized (server.store) {
            Comment c = new Comment();
            c.id = server.store.nextId();
            c.userId = author.id;
            c.targetType = 1;
            c.targetId = d.id;
            c.content = content;
            server.store.comments.add(c);
            return c;
        }
    }

    /**
     * First comment in the store with exactly this content, or null when none, which is how the
     * deletion is confirmed.
     */
    private Comment find(String content) {
        for (Comment c : server.store.comments) {
            if (c.content.equals(content)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Reads the like count as shown on screen, not from the store.
     */
    private static String diggs(DymincDetailActivity detail) {
        return text(detail.getWindow().getDecorView(), R.id.tv_diggNum);
    }

    private static String follow(DymincDetailActivity detail) {
        return text(detail.getWindow().getDecorView(), R.id.btn_follow);
    }

    /** Opens the dynamic in that row of a feed. */
    private DymincDetailActivity open(MainActivity main, DynamicListFragment feed, int position) {
        // The tap only records the intent, so next starts the detail activity that main launched.
        tap(row(feed.mListview, position));
        return (DymincDetailActivity) next(main);
    }

    @Test
    public void readLikeFollowCommentReplyDeleteAndReport() {
        Store.User author = user("13800000002", "小明");
        Dynamic d = post(author, 1, "今天开黑", "");
        Comment sofa = comment(author, d, "沙发");
        Store.User me = signIn("13800000001", "pw123456", "我");
        MainActivity main = dynamicsTab();
        DymincDetailActivity detail = open(main, feed(main, "热门"), 0);
        RecyclerView comments = detail.findViewById(R.id.listview);
        // The detail and its comments load asynchronously; wait until the text and the one seeded
        // comment are both shown.
        until("detail", () -> texts(detail).contains("今天开黑") && comments.getAdapter().getItemCount() == 1);
        assertTrue(texts(detail).contains("小明"));

        tap(detail, R.id.tv_diggNum);
        // Each toggle is checked on both sides: here the count goes from 0 to 1, and it returns to
        // 0 at the end.
        until("liked", () -> server.store.isPraised(1, d.id, me.id) && "1".equals(diggs(detail)));

        tap(detail, R.id.btn_follow);
        until("followed", () -> server.store.isFollowing(me.id, author.id) && "已关注".equals(follow(detail)));
        // A second tap undoes the follow, and the button text returns to 关注TA.
        tap(detail, R.id.btn_follow);
        until("unfollowed", () -> !server.store.isFollowing(me.id, author.id) && "关注TA".equals(follow(detail)));

        // An empty comment is not sent and the box stays open.
        tap(detail, R.id.ll_commentNum);
        // Empty text is not sent: the dialog stays open and the store still holds only the seeded
        // comment.
        send("");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.store.comments.size());
        send("写得好");
        // The new comment lists first, so the list grows to 2 and the seeded comment moves to row
        // 1.
        until("comment listed", () -> comments.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", toast());
        assertEquals(me.id, find("写得好").userId);

        // Reply to the author's comment (now second, newest first).
        tap(row(comments, 1));
        assertEquals("回复小明:", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_respondent));
        send("谢谢");
        until("reply shown", () -> "谢谢".equals(text(row(comments, 1), R.id.tv_reply_content)));
        // The reply is stored as a child of the seeded comment and shown nested in its row.
        assertEquals(sofa.id, find("谢谢").parentId);
        assertEquals("共1条评论>", text(row(comments, 1), R.id.tv_more_comment));

        // Delete my own comment with a long press.
        row(comments, 0).performLongClick();
        // A long press asks for confirmation before deleting, and confirm accepts it.
        confirm();
        until("deleted", () -> find("写得好") == null && comments.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());

        tap(detail, R.id.iv_right);
        // The complaint screen is not started; only its intent is checked, carrying type 3 and the
        // dynamic's id.
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(3, report.getIntExtra("type", 0));
        assertEquals(d.id, report.getLongExtra("id", 0));

        tap(detail, R.id.tv_diggNum);
        until("unliked", () -> !server.store.isPraised(1, d.id, me.id) && "0".equals(diggs(detail)));
    }

    @Test
    public void likeInDetailChangesThatDynamicInEveryTab() {
        Store.User followed = user("13800000002", "小明");
        Store.User other = user("13800000003", "路人");
        Dynamic older = post(followed, 1, "关注的人发的", "");
        Dynamic newer = post(other, 1, "路人发的", "");
        Store.User me = signIn("13800000001", "pw123456", "我");
        synchronized (server.store) {
            // The follow is written directly as "me:followed" in the store's follow set.
            server.store.follows.add(me.id + ":" + followed.id);
        }
        MainActivity main = dynamicsTab();
        DynamicListFragment hot = feed(main, "热门");
        DynamicListFragment following = feed(main, "关注");
        // The hot tab lists both dynamics; the following tab lists only the followed user's.
        until("feeds", () -> count(hot) == 2 && count(following) == 1);

        // Row 0 of the hot tab is the newer dynamic, as the wait for its text confirms.
        DymincDetailActivity detail = open(main, hot, 0);
        until("detail", () -> texts(detail).contains("路人发的"));
        tap(detail, R.id.tv_diggNum);
        until("liked", () -> server.store.isPraised(1, newer.id, me.id) && "1".equals(diggs(detail)));
        // Settling after finish lets the feeds take up the like before their rows are read.
        detail.finish();
        settle();

        // Only the liked dynamic's row changes: row 0 shows 1, row 1 stays at 0.
        assertEquals("1", text(row(hot.mListview, 0), R.id.tv_diggNum));
        assertEquals("0", text(row(hot.mListview, 1), R.id.tv_diggNum));
        // Row 0 of the following tab is another dynamic: it keeps its count.
        tapFeedTab(main, 1);
        assertEquals("0", text(row(following.mListview, 0), R.id.tv_diggNum));
        assertFalse(server.store.isPraised(1, older.id, me.id));
    }
}
