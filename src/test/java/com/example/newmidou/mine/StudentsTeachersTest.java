/*
 * Creates two paid service orders. In one, another user buys the signed-in user's skill; in the
 * other, the signed-in user buys a third user's skill. A third order is switched to status 1. The
 * students list and the teachers list opened from the Mine tab must each show exactly one row. A
 * follow tapped on either row must be stored as a follow by the signed-in user.
 */
package com.example.newmidou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.user.activity.MyStudentActivity;
import com.example.newmidou.ui.user.activity.MyTeacherListActivity;

import org.junit.Test;

import backend.Master;
import backend.Order;
import backend.Store;

/** Job 8: the students who bought one's service and the masters whose service one bought. */
public class StudentsTeachersTest extends MineTest {

    @Test
    public void listsAndFollowFromARow() {
        Store.User me = signIn("13800000071", "pw123456", "小米");
        Store.User student = user("13800000072", "学员甲");
        Store.User teacher = user("13800000073", "师父乙");
        Master mine = master(me, "陪练");
        Master his = master(teacher, "教学");
        // The buyer comes first and the seller second. This order puts the student in the students
        // list, and the next one puts the teacher in the teachers list.
        paidOrder(student, me, Order.SERVICE, mine.id);
        paidOrder(me, teacher, Order.SERVICE, his.id);
        // An unpaid order makes no student.
        Order unpaid = paidOrder(teacher, me, Order.SERVICE, mine.id);
        // The status is changed under the store lock. With this status the teacher does not show
        // as a student, so the students list keeps one row.
        synchronized (server.store) {
            unpaid.status = 1;
        }
        MainActivity main = mineTab();

        tap(mine(main).findViewById(R.id.cl_my_student));
        Activity students = next(main);
        assertTrue(students instanceof MyStudentActivity);
        RecyclerView rows = students.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("学员甲", text(row(rows, 0), R.id.iv_name));
        tap(row(rows, 0).findViewById(R.id.btn_follow));
        assertEquals("操作成功", toast());
        // The follow label changes in place on the row, without reopening the list.
        assertEquals("已关注", text(row(rows, 0), R.id.btn_follow));

        tap(mine(main).findViewById(R.id.cl_my_master));
        Activity teachers = next(main);
        assertTrue(teachers instanceof MyTeacherListActivity);
        rows = teachers.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("师父乙", text(row(rows, 0), R.id.iv_name));
        tap(row(rows, 0).findViewById(R.id.btn_follow));
        assertEquals("已关注", text(row(rows, 0), R.id.btn_follow));
        // Both follows from the two rows must be stored with the signed-in user as the follower.
        synchronized (server.store) {
            assertTrue(server.store.isFollowing(me.id, student.id));
            assertTrue(server.store.isFollowing(me.id, teacher.id));
        }
    }
}
