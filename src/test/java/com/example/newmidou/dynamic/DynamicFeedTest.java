package com.example.newmidou.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.fragment.DynamicFragment;
import com.example.newmidou.ui.main.fragment.DynamicListFragment;

import org.junit.Test;

import backend.Dynamic;
import backend.Store;

public class DynamicFeedTest extends AppTest {

    private Dynamic post(Store.User u, String content) {
        synchronized (server.store) {
            Dynamic d = new Dynamic();
            d.id = server.store.nextId();
            d.userId = u.id;
            d.dynamicType = 1;
            d.content = content;
            server.store.dynamics.add(d);
            return d;
        }
    }

    @Test
    public void explore() {
        Store.User me = signIn("13800000001", "pw123456", "我");
        Store.User other;
        synchronized (server.store) {
            other = server.store.addUser("13800000002", "pw", "别人");
        }
        post(other, "第一条动态");
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.tv_tab_dynamic);
        System.out.println("[screen] " + texts(main));
        DynamicFragment df = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) df = (DynamicFragment) f;
        }
        for (Fragment f : df.getChildFragmentManager().getFragments()) {
            System.out.println("[frag] " + f.getArguments().getString("title") + " " + ((DynamicListFragment) f).mListview.getAdapter().getItemCount());
        }
    }
}
