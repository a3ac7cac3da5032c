package com.example.newmidou.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.AppTest;
import com.example.newmidou.R;
import com.example.newmidou.ui.live.activity.ShowLiveAnchorActivity;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuicore.TUILogin;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.Master;
import backend.Room;
import backend.Store;

/** What the live tests share: a certified anchor, going live, entering a room as a viewer, barrage rows. */
abstract class LiveTest extends AppTest {

    static final String[] LIVE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Gives the user a certified skill (上分陪练, 50 a time). */
    Master certify(Store.User u) {
        synchronized (server.store) {
            Master m = new Master();
            m.id = server.store.nextId();
            m.userId = u.id;
            m.gameClassifyId = 11;
            m.title = "王者上分课";
            m.detailDescription = "带你上分";
            m.chargeStatus = 2;
            m.timesPrice = new java.math.BigDecimal("50");
            m.serviceType = 1;
            m.auditStatus = 2;
            server.store.masters.add(m);
            return m;
        }
    }

    /** A user registered on the server but not signed in here. */
    Store.User user(String phone, String nickname) {
        synchronized (server.store) {
            return server.store.addUser(phone, "pw123456", nickname);
        }
    }

    /** Makes the user the one signed in on this phone (the Hawk keys LoginActivity keeps, and the IM login). */
    void switchTo(Store.User u) {
        String session;
        synchronized (server.store) {
            session = server.store.login(u);
        }
        Hawk.put("is_login", true);
        Hawk.put("authentication", session);
        Hawk.put("userId", u.id);
        Hawk.put("nick_name", u.nickname);
        Hawk.put("avatar", u.avatar);
        TUILogin.login("" + u.id, u.userSig, NO_CALLBACK);
        settle();
    }

    /**
     * The signed-in, certified anchor opens the live screen, types a title and starts.
     */
    ShowLiveAnchorActivity goLive(String title) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LIVE_PERMISSIONS);
        ShowLiveAnchorActivity live = start(ShowLiveAnchorActivity.class, new Intent());
        type(live, R.id.edit_title, title);
        tap(live, R.id.btn_start);
        // The first request of a test run can outlast settle()'s quiet spell while classes load.
        until(() -> ReflectionHelpers.getField(live, "mGroupId") != null);
        return live;
    }

    Room room() {
        synchronized (server.store) {
            return server.store.rooms.get(server.store.rooms.size() - 1);
        }
    }

    /** The signed-in viewer opens the room as the home page's live list opens it. */
    VisitLiveAnchorActivity watch(Room room) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LIVE_PERMISSIONS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitLiveAnchorActivity.class);
        intent.putExtra("roomId", room.id);
        intent.putExtra("groupId", room.groupId);
        intent.putExtra("pullUrl", room.pullUrl);
        return start(VisitLiveAnchorActivity.class, intent);
    }

    /** Types a barrage and presses the keyboard's send key. */
    void send(Activity live, String text) {
        EditText input = live.findViewById(R.id.et_input_message);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    /** The barrage rows a screen shows, as "name：text". */
    static List<String> barrage(Activity live) {
        RecyclerView list = live.findViewById(R.id.recyclerView_brrige);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tv_msg_content)).getText().toString());
        }
        return out;
    }

    /** The row view at a position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the latest toast: the live screens show one toast with a custom view and change its text. */
    static String shownToast() {
        View v = ShadowToast.getLatestToast().getView();
        TextView custom = v == null ? null : v.findViewById(R.id.toast_tv);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

}
