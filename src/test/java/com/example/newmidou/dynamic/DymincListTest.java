/*
 * Runs a user's dynamics list end to end against the test server's store. It seeds dynamics for
 * the signed-in user and for another user, then opens the list through the person page. It checks
 * the order of the rows, liking, opening the detail screen and deleting. Each step waits with
 * until, which reads both the store and the RecyclerView under the store's lock, so later
 * assertions see the server and the UI agree. The second half opens the other user's list and
 * checks that deleting their dynamic is refused and changes neither the store nor the list.
 */
package com.example.newmidou.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.user.activity.DymincListActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;

import org.junit.Test;

import backend.Dynamic;
import backend.Store;

/** Job 5: a user's dynamics, opened from the person page: like, open, delete one's own. */
public class DymincListTest extends DynamicTest {

    /** The person page of a user, then its "more" dynamics. */
    private DymincListActivity dynamicsOf(Store.User u) {
        // The person page takes the user through the "userId" extra, and its tv_more link is the
        // only way this test reaches the list.
        PersonActivity person = start(PersonActivity.class, new Intent().putExtra("userId", u.id));
        tap(person, R.id.tv_more);
        // The cast makes a wrong destination fail here with a ClassCastException.
        return (DymincListActivity) next(person);
    }

    @Test
    public void likeOpenAndDeleteOwnDynamics() {
        Store.User me = signIn("13800000001", "pw123456", "我");
        Store.User other = user("13800000002", "小明");
        Dynamic older = post(me, 1, "旧的", "");
        // The assertion below expects the dynamic posted last at row 0, so newer comes first and
        // older is row 1.
        Dynamic newer = post(me, 1, "新的", "");
        Dynamic theirs = post(other, 1, "别人的", "");

        DymincListActivity list = dynamicsOf(me);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list must show 2 rows although 3 dynamics exist, because theirs belongs to another
        // user.
        until("my dynamics", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("新的", text(row(rows, 0), R.id.tv_content));

        tap(row(rows, 0).findViewById(R.id.ll_diggNum));
        // The wait covers both the store and the shown count, so a UI that changes without the
        // server, or the reverse, keeps waiting and fails.
        until("liked", () -> server.store.isPraised(1, newer.id, me.id)
                && "1".equals(text(row(rows, 0), R.id.tv_diggNum)));

        tap(row(rows, 0));
        // getNextStartedActivity takes the intent off the queue, so later checks see only
        // activities started after this tap.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DymincDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newer.id, detail.getIntExtra("dymincId", 0));

        // Row 1 is older. A long press opens the confirm dialog, which confirm() answers.
        row(rows, 1).performLongClick();
        confirm();
        // Until the reply arrives the list may still hold 2 rows, so the wait checks the store and
        // the list together.
        until("deleted", () -> !server.store.dynamics.contains(older) && rows.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());

        // Someone else's dynamic can't be deleted: the server's refusal is shown.
        DymincListActivity theirList = dynamicsOf(other);
        RecyclerView theirRows = theirList.findViewById(R.id.recyclerView);
        until("their dynamics", () -> theirRows.getAdapter().getItemCount() == 1);
        row(theirRows, 0).performLongClick();
        confirm();
        until("refused", () -> "只能删除自己发布的内容".equals(toast()));
        assertTrue(server.store.dynamics.contains(theirs));
        // This runs after the refusal toast, so it shows the list kept the row instead of removing
        // it locally.
        assertEquals(1, theirRows.getAdapter().getItemCount());
    }
}
