/*
 * Exercises a master's course page opened straight by intent. The tests cover following the
 * teacher, the lesson list with a free lesson and a locked one, unlocking the locked lesson
 * through a paid order, and the consult, report and person-page links. setUp() seeds a signed-in
 * buyer, a teacher and a course priced 30. open() starts a new page each time it is called, which
 * lets a test check what a reload shows after a change. Store changes made directly by the tests
 * are done under the store's lock, as the HomeTest helpers do.
 */
package com.example.newmidou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.setting.activity.ComplaintActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;

import backend.Master;
import backend.Order;
import backend.Store;

/** A master's course page: follow, lessons (free, locked, bought), consulting, reporting and the person page. */
@Config(qualifiers = "w360dp-h4000dp")
public class CoursePageTest extends HomeTest {

    /**
     * Filled by setUp() and read by open() and the assertions.
     */
    private Store.User me;
    private Store.User teacher;
    private Master skill;

    /**
     * Starts a new course page for each call, carrying the skill id and teacher id as extras, so
     * the page loads the current server state.
     */
    private HomeDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDetailActivity.class);
        intent.putExtra("id", skill.id);
        intent.putExtra("userId", teacher.id);
        return start(HomeDetailActivity.class, intent);
    }

    private void setUp() {
        me = signIn("13800000001", "pw123456", "学生");
        teacher = user("13800000002", "老师");
        skill = master(teacher, "打野教学", "30");
    }

    @Test
    public void followFlipsAndStaysAfterReload() {
        setUp();
        HomeDetailActivity page = open();
        // A teacher who is not yet followed shows +关注, and the tap records the follow in the
        // store.
        assertTrue(texts(page).contains("+关注"));
        tap(page, R.id.btn_follow);
        assertTrue(server.store.isFollowing(me.id, teacher.id));
        // A newly opened page still shows 已关注, so the follow state comes from the server rather
        // than the old screen.
        assertTrue(texts(open()).contains("已关注"));

        page = open();
        // A second tap on a newly opened page unfollows, and both that page and another new one
        // show +关注 again.
        tap(page, R.id.btn_follow);
        assertFalse(server.store.isFollowing(me.id, teacher.id));
        assertTrue(texts(page).contains("+关注"));
        assertTrue(texts(open()).contains("+关注"));
    }

    @Test
    public void lessonsPlayWhenFreeOrBought() {
        setUp();
        // The free lesson is created first and the paid one second, and they are listed as 1 and 2
        // in that order.
        course(teacher, "第一课", true);
        course(teacher, "第二课", false);
        HomeDetailActivity page = open();
        tap(page, R.id.tv_mulu);
        RecyclerView lessons = page.findViewById(R.id.recyclerView_mulu);
        assertEquals(Arrays.asList("1、第一课", "2、第二课"), rows(lessons, R.id.title));

        // Without a paid order, the paid second lesson only shows the toast saying lessons unlock
        // after becoming a student.
        tap(lessons.getChildAt(1));
        assertEquals("拜师后可解锁全部课程", toast());
        tap(lessons.getChildAt(0));
        Activity video = next(page);
        assertTrue(video instanceof FullScreeActivity);
        assertEquals("第一课", video.getIntent().getStringExtra("title"));

        Order bought;
        // The paid order is seeded under the store's lock, and its status 2 marks it paid, which
        // unlocks every lesson.
        synchronized (server.store) {
            bought = server.store.newOrder(me, Order.SERVICE, skill.id, teacher.id, new BigDecimal("30"));
            bought.status = 2;
        }
        // The page is reopened so it reads the new order.
        page = open();
        tap(page, R.id.tv_mulu);
        tap(((RecyclerView) page.findViewById(R.id.recyclerView_mulu)).getChildAt(1));
        video = next(page);
        assertEquals("第二课", video.getIntent().getStringExtra("title"));
        // Playing a lesson through the bought order counts one play on that order.
        assertEquals(1, bought.plays);
    }

    @Test
    public void consultReportAndPersonPage() {
        setUp();
        // Camera, storage and audio permissions are granted before the page opens, so the flows
        // below run as for a user who has already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        HomeDetailActivity page = open();
        tap(page, R.id.zixun);
        Activity chat = next(page);
        // The chat screen gets the teacher's id as a string extra.
        assertEquals("" + teacher.id, chat.getIntent().getStringExtra("chatId"));

        tap(page, R.id.icon_complaint);
        Activity report = next(page);
        assertTrue(report instanceof ComplaintActivity);
        // Reporting passes type 1 with the skill id as a long extra, while the person page gets
        // the teacher id as an int extra.
        assertEquals(1, report.getIntent().getIntExtra("type", 0));
        assertEquals(skill.id, report.getIntent().getLongExtra("id", 0));

        tap(page, R.id.ll_mine);
        Activity person = next(page);
        assertTrue(person instanceof PersonActivity);
        assertEquals(teacher.id, person.getIntent().getIntExtra("userId", 0));
    }
}
