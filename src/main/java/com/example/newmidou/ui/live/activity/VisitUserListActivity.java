/*
 * Shows the users of one room as a full-screen list and opens a settings screen for the user
 * tapped. onCreate reads the "roomId" extra, attaches an adapter that shares the mRoomUserDTOS
 * list, and starts getRoomUserList. The reply replaces that list's contents in place and refreshes
 * the adapter. Tapping a row starts SettingBarrigeActivity with the room id and that row's user
 * id. Requests are tracked by addSubscription and cleared in onDestroy, and messages go through
 * showToast, which reuses one toast.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.ui.live.adapter.VisitUserListAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

public class VisitUserListActivity extends Activity {


    private RecyclerView mRecyclerView;

    private TextView mBack;

    private RetrofitHelper mRetrofitHelper;

    private Toast mToast;

    private CompositeDisposable mDisposables;

    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<RoomUserList.DataDTO.RoomUserDTO> mRoomUserDTOS;

    private VisitUserListAdapter mUserListAdapter;

    private int roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visit_user_list);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mRecyclerView = findViewById(R.id.recyclerView);
        mBack = findViewById(R.id.back);

        mRetrofitHelper = new RetrofitHelper();
        // Falls back to 0 when the intent has no "roomId"; that 0 is then sent to the server and
        // passed on when a row is tapped.
        roomId = getIntent().getIntExtra("roomId", 0);


        mRoomUserDTOS = new ArrayList<>();

        mUserListAdapter = new VisitUserListAdapter(this, mRoomUserDTOS);

        mRecyclerView.setAdapter(mUserListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The request is asynchronous, so the list starts empty and fills in when the reply
        // arrives.
        getRoomUserList(roomId);

        mUserListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // position indexes mRoomUserDTOS, the list the adapter displays, so rows and data
                // stay aligned because only onNext changes the list. The user id becomes a String
                // through concatenation, while roomId stays an int extra.
                Intent intent = new Intent(VisitUserListActivity.this, SettingBarrigeActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("userId", mRoomUserDTOS.get(position).getUserId() + "");
                startActivity(intent);
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void getRoomUserList(int roomId) {
        Flowable<RoomUserList> observable = mRetrofitHelper.getRoomUserList(roomId);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<RoomUserList>() {
            @Override
            public void onNext(RoomUserList basemodel) {
                // Only an "ok" reply changes the list; any other message is shown as a toast and
                // the previous rows stay.
                if (basemodel.getMessage().equals("ok")) {
                    // clear followed by addAll keeps the list object the adapter shares;
                    // notifyDataSetChanged then redraws every row.
                    mRoomUserDTOS.clear();
                    mRoomUserDTOS.addAll(basemodel.getData().getRoomUser());
                    mUserListAdapter.notifyDataSetChanged();
                } else {
                    showToast(basemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A null error message makes showToast return without showing anything.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    public void showToast(int id) {
        showToast(getString(id));
    }

    /**
     * A null argument is ignored and the rest runs on the UI thread. The first call builds a
     * centred toast from the layout_toast view; later calls only swap the text in that view before
     * showing it.
     */
    public void showToast(final Object id) {
        if (null == id) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    View view = View.inflate(VisitUserListActivity.this, R.layout.layout_toast, null);
                    TextView text = view.findViewById(R.id.toast_tv);
                    text.setText(id.toString());
                    mToast = Toast.makeText(VisitUserListActivity.this, "" + id, Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(id.toString());
                    mToast.setView(view);
                } else {
                    View view = mToast.getView();
                    ((TextView) view.findViewById(R.id.toast_tv)).setText(id.toString());
                }
                mToast.show();
            }
        });
    }

    /**
     * clear() disposes the tracked subscriptions but keeps the container reusable.
     */
    public void dispose() {
        if (null != mDisposables) {
            mDisposables.clear();
        }
    }

    protected void addSubscription(Disposable subscription) {
        if (null == subscription) {
            return;
        }

        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a list request still pending, so onNext cannot update the adapter after the
        // activity is gone.
        dispose();
    }
}
