/*
 * Checks that a viewer reaches the anchor's certified skill from the live room. The anchor goes
 * live, then the session switches to a second user who opens the room. The shop icon starts
 * SkillDetailActivity showing the skill's title, description, price and learner count, and its
 * content area starts HomeDetailActivity. The price shown as ￥50.0 comes from the timesPrice of 50
 * set by certify.
 */
package com.example.newmidou.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.R;
import com.example.newmidou.ui.live.activity.SkillDetailActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;

import org.junit.Test;

import backend.Master;
import backend.Room;
import backend.Store;

/** A viewer opens the anchor's skill card from the live room, then the course page. */
public class SkillDetailTest extends LiveTest {

    @Test
    public void theSkillCardOpensTheCoursePage() {
        Store.User anchor = signIn("13400000001", "pw123456", "主播甲");
        Master skill = certify(anchor);
        goLive("上分课堂");
        Room room = room();
        switchTo(user("13400000002", "观众乙"));
        Activity visit = watch(room);

        tap(visit, R.id.img_shop);
        Activity card = next(visit);
        assertTrue(card instanceof SkillDetailActivity);
        assertTrue(texts(card).toString(), texts(card).containsAll(java.util.Arrays.asList("王者上分课", "带你上分", "￥50.0", "0人已学习")));

        tap(card, R.id.ll_content);
        Intent course = shadowOf(card).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), course.getComponent().getClassName());
        // The course page gets the skill's id as "id" and the anchor's user id as "userId"; a
        // missing extra would read as 0.
        assertEquals(skill.id, course.getIntExtra("id", 0));
        assertEquals(anchor.id, course.getIntExtra("userId", 0));
    }
}
