package com.example.newmidou.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.GuideActivity;
import com.example.newmidou.ui.Login.activity.SplashActivity;
import com.example.newmidou.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: SplashActivity as the host launches it, against the backend stand-in. Prints each screen
 * it reaches (activity and visible texts); README: mvn -B test -Dtest=StartTest.
 */
public class StartTest extends AppTest {

    private Activity show(Activity a) {
        System.out.println("[screen] " + a.getClass().getSimpleName() + " " + texts(a));
        return a;
    }

    @Test
    public void firstLaunchShowsGuideThenMainWithHomeData() {
        Activity splash = show(start(SplashActivity.class, new Intent()));
        wait(Duration.ofSeconds(3));
        Activity guide = show(next(splash));
        assertTrue(guide instanceof GuideActivity);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        tap(guide, R.id.btn_confirm);
        assertEquals(false, Hawk.get("first_in"));
        Activity main = show(next(guide));
        assertTrue(main instanceof MainActivity);
        assertTrue(texts(main).toString(), texts(main).contains("王者荣耀"));
    }
}
