/*
 * Reports a dynamic and checks both the 100-character limit and the stored complaint. The dynamic
 * is owned by another user and is put straight into the server store. A second user signs in,
 * opens the dynamic's detail screen and follows the title-bar icon to the complaint screen.
 */
package com.example.newmidou.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.setting.activity.ComplaintActivity;

import org.junit.Test;

import backend.Dynamic;
import backend.SettingRoutes;
import backend.Store;

/** Job 7: reporting content (here a dynamic, type 3) with up to 100 characters. */
public class ComplaintTest extends AppTest {

    @Test
    public void reportsDynamic() {
        Dynamic d;
        // The seeding holds the store's monitor, so the new user, the id counter and the dynamics
        // list change as one step.
        synchronized (server.store) {
            Store.User other = server.store.addUser("13900000002", "pw123456", "别人");
            d = new Dynamic();
            d.id = server.store.nextId();
            d.userId = other.id;
            d.dynamicType = 1;
            d.content = "一条动态";
            server.store.dynamics.add(d);
        }
        Store.User me = signIn("13800000001", "pw123456", "我");
        // The detail screen finds the dynamic by the "dymincId" extra, and position 0 is passed as
        // its list index.
        Activity detail = start(DymincDetailActivity.class, new Intent().putExtra("dymincId", d.id).putExtra("position", 0));
        tap(detail, R.id.iv_right);
        Activity report = next(detail);
        assertTrue(report instanceof ComplaintActivity);

        // Submitting with an empty text stores nothing, as the next assertion shows.
        tap(report, R.id.lib_title_right_text);
        assertTrue(server.store.complaints.isEmpty());
        // new char[101] is all '\0' and replace turns each one into the same character, which
        // gives 101 characters, one over the limit.
        type(report, R.id.et_content, new String(new char[101]).replace('\0', '广'));
        tap(report, R.id.lib_title_right_text);
        assertEquals("不能超过100字符", toast());
        type(report, R.id.et_content, "发布广告");
        tap(report, R.id.lib_title_right_text);
        assertEquals("成功", toast());
        assertTrue(report.isFinishing());
        // The complaint is at index 0 because the empty and the too-long submits added nothing.
        SettingRoutes.Complaint c = server.store.complaints.get(0);
        assertEquals(me.id, c.userId);
        // Type 3 is the type the app sends for a dynamic.
        assertEquals(3, c.type);
        assertEquals(d.id, c.targetId);
        assertEquals("发布广告", c.content);
        // Finishing the report screen leaves the detail screen open beneath it.
        assertFalse(detail.isFinishing());
    }
}
