package com.example.newmidou.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.fragment.MineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Article;
import backend.Master;
import backend.Order;
import backend.Store;

/**
 * Helpers of the Mine tests: the Mine tab, other users and their content as they stand on the server,
 * picker results, dialogs and list rows.
 */
abstract class MineTest extends AppTest {

    protected Store.User user(String phone, String nickname) {
        synchronized (server.store) {
            return server.store.addUser(phone, "pw123456", nickname);
        }
    }

    /** The main screen on the Mine tab. */
    protected MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_tab_mine);
        return main;
    }

    /** The Mine tab's own view (other tabs hold views with the same ids). */
    protected static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A free tutorial (article) by the user, or paid when price is not null. */
    protected Article article(Store.User author, String title, String price) {
        synchronized (server.store) {
            Article a = new Article();
            a.id = server.store.nextId();
            a.userId = author.id;
            a.title = title;
            a.content = "<p>" + title + "</p>";
            if (price != null) {
                a.chargeStatus = 2;
                a.chargeAmount = new BigDecimal(price);
            }
            server.store.articles.add(a);
            return a;
        }
    }

    /** A certified skill of the user in skill 11 (上分陪练), free. */
    protected Master master(Store.User u, String title) {
        synchronized (server.store) {
            Master m = new Master();
            m.id = server.store.nextId();
            m.userId = u.id;
            m.gameClassifyId = 11;
            m.title = title;
            m.serviceType = 1;
            m.chargeStatus = 1;
            m.auditStatus = 2;
            server.store.masters.add(m);
            return m;
        }
    }

    /** A paid order of the given kind from buyer to seller. */
    protected Order paidOrder(Store.User buyer, Store.User seller, int kind, int targetId) {
        synchronized (server.store) {
            Order o = new Order();
            o.id = server.store.nextId();
            o.userId = buyer.id;
            o.sellerId = seller.id;
            o.kind = kind;
            o.targetId = targetId;
            o.status = 2;
            o.orderSn = "SN" + o.id;
            server.store.orders.add(o);
            return o;
        }
    }

    /** A small file in the app's cache dir, as a picked picture or video would be. */
    protected static String file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("content of " + name).getBytes("UTF-8"));
        }
        return f.getAbsolutePath();
    }

    /** PictureSelector refuses a start within 800 ms (wall clock) of its last one: waits that out, as a user would. */
    protected static void pickerReady() {
        long last = ReflectionHelpers.getStaticField(DoubleUtils.class, "lastClickTime");
        long rest = 810 - (System.currentTimeMillis() - last);
        if (rest > 0) {
            try {
                Thread.sleep(rest);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Hands the screen the picker result for the request it started last: the files as picked and compressed. */
    protected void picked(Activity a, String... paths) {
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        List<LocalMedia> media = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(p);
            m.setCompressPath(p);
            media.add(m);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        settle();
    }

    /** Taps the right-hand (confirming) button of the dialog shown last. */
    protected void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.lib_hint_right));
    }

    /** The shown view under root whose text is the given one, or null. */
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

    /** Lays the list out and gives its row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
