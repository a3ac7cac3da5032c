package com.example.newmidou.dynamic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.fragment.DynamicFragment;
import com.example.newmidou.ui.main.fragment.DynamicListFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Dynamic;
import backend.Store;

/** Small helpers shared by the dynamics job tests. */
abstract class DynamicTest extends AppTest {

    protected Store.User user(String phone, String nickname) {
        synchronized (server.store) {
            return server.store.addUser(phone, "pw123456", nickname);
        }
    }

    /** A dynamic as the author would have posted it. */
    protected Dynamic post(Store.User author, int type, String content, String url) {
        synchronized (server.store) {
            Dynamic d = new Dynamic();
            d.id = server.store.nextId();
            d.userId = author.id;
            d.dynamicType = type;
            d.content = content;
            d.url = url;
            server.store.dynamics.add(d);
            return d;
        }
    }

    /** The main screen with the dynamics tab open. */
    protected MainActivity dynamicsTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_tab_dynamic);
        return main;
    }

    protected DynamicFragment dynamicFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                return (DynamicFragment) f;
            }
        }
        throw new AssertionError("no dynamics tab");
    }

    /** Taps the feed tab at that index: 0 热门, 1 关注, 2 附近. */
    protected void tapFeedTab(MainActivity main, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.acty_main_tab)).getChildAt(0);
        tap(tabs.getChildAt(index));
    }

    /** The feed page with that title, or null when it has not been made yet. */
    protected DynamicListFragment feed(MainActivity main, String title) {
        for (Fragment f : dynamicFragment(main).getChildFragmentManager().getFragments()) {
            if (title.equals(f.getArguments().getString("title"))) {
                return (DynamicListFragment) f;
            }
        }
        return null;
    }

    /**
     * Settles until the condition holds, read under the server's lock: a reply can come back after
     * one settle() has already found the main looper quiet. Fails after 10 s.
     */
    protected void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            settle();
            try {
                synchronized (server.store) {
                    if (condition.getAsBoolean()) {
                        return;
                    }
                }
            } catch (RuntimeException notYet) {
                // e.g. the row is not there yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("never came: " + what);
            }
        }
    }

    protected static int count(DynamicListFragment feed) {
        return feed.mListview.getAdapter().getItemCount();
    }

    /** The row view at a position of a list, scrolled into view first. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types into the open comment box and sends with the keyboard's send key. */
    protected void send(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.btn_input);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    /** Answers the latest HintDialog with its right button (确定). */
    protected void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_right));
    }
}
