package com.example.newmidou.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Course;
import backend.Master;
import backend.Playback;
import backend.Room;
import backend.Store;

/**
 * Helpers of the home tests: users, masters' certified skills, courses, live rooms and playbacks as they
 * stand on the server, and the rows a list shows.
 */
abstract class HomeTest extends AppTest {

    protected Store.User user(String phone, String nickname) {
        synchronized (server.store) {
            return server.store.addUser(phone, "pw123456", nickname);
        }
    }

    /** A certified skill of the user in skill 11 (上分陪练): free when price is null, else paid per time. */
    protected Master master(Store.User u, String title, String price) {
        synchronized (server.store) {
            Master m = new Master();
            m.id = server.store.nextId();
            m.userId = u.id;
            m.gameClassifyId = 11;
            m.title = title;
            m.detailDescription = title + "的介绍";
            m.topImage = server.host() + "files/top.png";
            m.serviceType = 1;
            m.chargeStatus = price == null ? 1 : 2;
            m.timesPrice = price == null ? BigDecimal.ZERO : new BigDecimal(price);
            m.auditStatus = 2;
            server.store.masters.add(m);
            return m;
        }
    }

    protected Course course(Store.User u, String title, boolean free) {
        synchronized (server.store) {
            Course c = new Course();
            c.id = server.store.nextId();
            c.userId = u.id;
            c.title = title;
            c.video = server.host() + "files/" + title + ".mp4";
            c.chargeStatus = free ? 1 : 2;
            server.store.courses.add(c);
            return c;
        }
    }

    protected Room room(Store.User anchor, String title, int classifyId) {
        synchronized (server.store) {
            Room r = new Room();
            r.id = server.store.nextId();
            r.userId = anchor.id;
            r.title = title;
            r.classifyId = classifyId;
            r.groupId = "group" + r.id;
            r.pullUrl = "rtmp://127.0.0.1/live/" + r.id;
            server.store.rooms.add(r);
            return r;
        }
    }

    /** A playback in the skill: free when price is null. */
    protected Playback playback(Store.User anchor, String title, int classifyId, String price) {
        synchronized (server.store) {
            Playback p = new Playback();
            p.id = server.store.nextId();
            p.userId = anchor.id;
            p.title = title;
            p.classifyId = classifyId;
            p.videoUrl = server.host() + "files/" + title + ".mp4";
            if (price != null) {
                p.chargeStatus = 2;
                p.price = new BigDecimal(price);
            }
            server.store.playbacks.add(p);
            return p;
        }
    }

    /** The rows of a list, each as the text of its view with the given id. */
    protected static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The shown view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static View withText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(a));
        }
        return v;
    }
}
