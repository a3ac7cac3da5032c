/*
 * Tests the screen that lists all replies to one comment, reached from the hot feed through the
 * dynamic's detail page. The private comment helper writes Comment rows straight into the store.
 * repliesBy counts one user's replies under a parent, so the tests can check the server's state
 * beside the list. One test sends an empty reply, then a real one, then deletes it. The other
 * makes page two fail by pointing the client at a closed port, then checks that the next pull
 * fetches that same page.
 */
package com.example.newmidou.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.Dyminc.activity.MoreCommentActivity;
import com.example.newmidou.ui.MainActivity;

import com.norsarix.library.widget.CoustomRefreshView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import backend.Comment;
import backend.Dynamic;
import backend.Store;

/** Job 3: all replies of a comment, replying and deleting one's own reply. */
public class MoreCommentTest extends DynamicTest {

    /**
     * Holds the store lock, like post. targetType 1 ties the comment to dynamic d. parentId is 0
     * for a top-level comment or the parent's id for a reply.
     */
    private Comment comment(Store.User author, Dynamic d, int parentId, String content) {
        synchronized (server.store) {
            Comment c = new Comment();
            c.id = server.store.nextId();
            c.userId = author.id;
            c.targetType = 1;
            c.targetId = d.id;
            c.parentId = parentId;
            c.content = content;
            server.store.comments.add(c);
            return c;
        }
    }

    /**
     * Takes no lock itself. Inside until the store's lock is already held, but direct calls read
     * the list unguarded.
     */
    private int repliesBy(Store.User u, Comment parent) {
        int n = 0;
        for (Comment c : server.store.comments) {
            if (c.userId == u.id && c.parentId == parent.id) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void replyAndDeleteOwnReply() {
        Store.User author = user("13800000002", "小明");
        Store.User other = user("13800000003", "路人");
        Dynamic d = post(author, 1, "今天开黑", "");
        Comment top = comment(author, d, 0, "有人吗");
        // This one reply makes the detail row read "共1条评论>" and gives the replies list one row.
        comment(other, d, top.id, "我来了");
        Store.User me = signIn("13800000001", "pw123456", "我");
        MainActivity main = dynamicsTab();
        tap(row(feed(main, "热门").mListview, 0));
        DymincDetailActivity detail = (DymincDetailActivity) next(main);
        RecyclerView comments = detail.findViewById(R.id.listview);
        until("comments", () -> "共1条评论>".equals(text(row(comments, 0), R.id.tv_more_comment)));
        tap(row(comments, 0).findViewById(R.id.tv_more_comment));
        MoreCommentActivity more = (MoreCommentActivity) next(detail);
        RecyclerView replies = more.findViewById(R.id.listview);
        until("replies", () -> replies.getAdapter().getItemCount() == 1);
        // The replies list has one row, yet both the top comment and the reply are on screen, so
        // the top comment is shown apart from the rows.
        assertTrue(texts(more).contains("有人吗"));
        assertTrue(texts(more).contains("我来了"));
        assertEquals("相关评论共1条", text(more.getWindow().getDecorView(), R.id.tv_commentNum));

        // An empty reply is not sent.
        tap(more, R.id.btn_input);
        send("");
        // After the empty send the dialog is still showing: nothing was sent and the box stays
        // open for the real reply.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        send("我也来");
        until("reply listed", () -> replies.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", toast());
        // Exactly one reply by me under top shows the send was stored once.
        assertEquals(1, repliesBy(me, top));
        assertEquals("我也来", text(row(replies, 1), R.id.tv_reply_content));

        row(replies, 1).performLongClick();
        confirm();
        until("reply deleted", () -> repliesBy(me, top) == 0 && replies.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
    }

    @Test
    public void failedLoadMoreLoadsTheSamePageAgain() throws Exception {
        Store.User author = user("13800000002", "小明");
        Dynamic d = post(author, 1, "今天开黑", "");
        Comment top = comment(author, d, 0, "有人吗");
        // Eleven replies give a first page of 10 and leave one for page two.
        for (int i = 1; i <= 11; i++) {
            comment(author, d, top.id, "回复" + i);
        }
        signIn("13800000001", "pw123456", "我");
        MainActivity main = dynamicsTab();
        tap(row(feed(main, "热门").mListview, 0));
        DymincDetailActivity detail = (DymincDetailActivity) next(main);
        RecyclerView comments = detail.findViewById(R.id.listview);
        until("comments", () -> comments.getAdapter().getItemCount() == 1);
        tap(row(comments, 0).findViewById(R.id.tv_more_comment));
        MoreCommentActivity more = (MoreCommentActivity) next(detail);
        RecyclerView replies = more.findViewById(R.id.listview);
        until("first page", () -> replies.getAdapter().getItemCount() == 10);

        // Page 2 fails to arrive (nothing listens on the host); the next pull asks for it again.
        int closed;
        // Port 0 lets the system choose a free port. Closing the socket when try ends leaves
        // nothing listening there, so the request to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        RetrofitHelper.setHost("http://127.0.0.1:" + closed + "/");
        CoustomRefreshView refresh = more.findViewById(R.id.ref_layout);
        refresh.startLoadMore();
        // This settle lets the failed load finish before the host is put back.
        settle();
        // The host is set through RetrofitHelper for the whole client, so it must be restored
        // before the next pull and before later tests.
        RetrofitHelper.setHost(server.host());
        refresh.startLoadMore();
        // 11 rows means the pull after the failure asked for page 2 again rather than moving on to
        // page 3.
        until("second page", () -> replies.getAdapter().getItemCount() == 11);
        // Row 10 is the eleventh and last reply.
        assertEquals("回复11", text(row(replies, 10), R.id.tv_reply_content));
    }
}
