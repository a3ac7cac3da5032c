/*
 * Shows a room's list of users, fetched with list type 2, and lets the user lift the entry for a
 * tapped row. onCreate sizes the window, binds the adapter to datalist and requests the first
 * page. muteBlackList fills datalist and toggles the empty placeholder. cancelMuteBlack asks the
 * server to remove one user and drops that row once the server confirms. Both requests register
 * their Disposable in mDisposables, which onDestroy clears so late responses stop arriving. All
 * messages go through showToast, which reuses one custom Toast.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.live.BlackorForbidden;
import com.example.newmidou.ui.live.adapter.BlackListAdapter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.RecycleViewDivider;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends Activity {

    private RecyclerView mRecyclerView;
    /**
     * Sent with both the load and the cancel request, so both act on the same list.
     */
    private int type = 2;
    /**
     * Stays 1: only the first page of 40 is requested, and no further pages are loaded here.
     */
    private int pageNumber = 1;
    private TextView mBack;
    /**
     * The adapter is given this same list, so it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private List<BlackorForbidden.DataDTO> datalist;
    private BlackListAdapter mBlackListAdapter;
    private LinearLayout mLlEmty;
    private Toast mToast;
    private int roomId;
    private CompositeDisposable mDisposables;
    private RetrofitHelper mRetrofitHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        // Makes the window fill the screen and anchors its content to the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        mLlEmty = findViewById(R.id.ll_empty);
        mRecyclerView = findViewById(R.id.recyclerView);
        mBack = findViewById(R.id.back);
        mRetrofitHelper = new RetrofitHelper();
        // Becomes 0 when the launching intent carries no roomId.
        roomId = getIntent().getIntExtra("roomId", 0);
        datalist = new ArrayList<>();
        mLlEmty.setVisibility(View.GONE);
        mBlackListAdapter = new BlackListAdapter(this, datalist);
        mRecyclerView.setAdapter(mBlackListAdapter);
        //设置分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, Dp2PxUtil.dip2px(this, 1)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called after the adapter is attached, so the response always has a bound list to fill.
        muteBlackList(type, roomId, pageNumber, 40);
        //解扰
        mBlackListAdapter.setOnClickBlackListener(new BlackListAdapter.onClickBlackListener() {
            @Override
            public void onClick(int position) {
                // The position and user id are read at tap time. The tapped row is removed only
                // after the server confirms.
                cancelMuteBlack(position, type, roomId, datalist.get(position).getUserId());
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The pageNumber parameter shadows the field: page 1 replaces the current rows, and any other
     * page appends. Only a message equal to "ok" counts as success. Any other message is shown as
     * a toast, and the list stays unchanged.
     */
    public void muteBlackList(int type, int roomId, int pageNumber, int pageSize) {

        Flowable<BlackorForbidden> mapFlowable = mRetrofitHelper.muteBlackList(type, roomId, pageNumber, pageSize);
        Disposable disposable = mRetrofitHelper.startObservable(mapFlowable, new ResourceSubscriber<BlackorForbidden>() {
            @Override
            public void onNext(BlackorForbidden blackorForbidden) {
                if (blackorForbidden.getMessage().equals("ok")) {
                    if (pageNumber == 1) {
                        datalist.clear();
                    }
                    datalist.addAll(blackorForbidden.getData());
                    mBlackListAdapter.notifyDataSetChanged();
                    // For example, page 1 returning no entries leaves the list empty and shows the
                    // placeholder.
                    if (datalist.size() == 0) {
                        mLlEmty.setVisibility(View.VISIBLE);
                    } else {
                        mLlEmty.setVisibility(View.GONE);
                    }
                } else {
                    showToast(blackorForbidden.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscription(disposable);
    }

    public void cancelMuteBlack(int position, int type, int roomId, int userId) {

        // The row object is captured now and later removed by reference rather than by index. If
        // other rows disappear while this request is pending and positions shift, the right entry
        // still goes. If the list was reloaded meanwhile, remove finds nothing and leaves the list
        // alone.
        final BlackorForbidden.DataDTO item = datalist.get(position);
        Flowable<Basemodel> mapFlowable = mRetrofitHelper.cancelMuteBlack(type, roomId, userId);
        Disposable disposable = mRetrofitHelper.startObservable(mapFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (basemodel.getMessage().equals("ok")) {
                    showToast("解除成功");
                    datalist.remove(item);
                    mBlackListAdapter.notifyDataSetChanged();
                } else {
                    showToast(basemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showToast(e.getMessage());
                // Both toasts share one Toast, so for an IOException the network-status text
                // replaces the exception message.
                if (e instanceof IOException) {
                    showToast("您的网络状态不佳");
                }
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscription(disposable);
    }

    /**
     * 通过资源id来弹出toast
     */
    public void showToast(int resid) {
        // Resolves the string resource and shows it through the Object overload.
        showToast(getString(resid));
    }

    /**
     * 弹出toast
     */
    public void showToast(Object msg) {
        // A null message shows nothing. The first call builds a centered Toast from the custom
        // layout. Later calls only swap the text in that layout's TextView and show it again.
        // Running the work through runOnUiThread lets this be called from any thread.
        if (msg == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    View view = View.inflate(BlackListActivity.this, R.layout.layout_toast, null);
                    TextView text_toast = view.findViewById(R.id.toast_tv);
                    text_toast.setText(msg.toString());
                    mToast = Toast.makeText(BlackListActivity.this, msg + "",
                            Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(msg.toString());
                    mToast.setView(view);
                } else {
                    TextView view = mToast.getView().findViewById(R.id.toast_tv);
                    view.setText(msg.toString());
                }
                mToast.show();
            }
        });
    }

    /**
     * clear disposes every held subscription but keeps the container usable, so addSubscription
     * still works afterwards.
     */
    public void dispose() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * A null disposable is ignored, and the container is created on first use.
     */
    protected void addSubscription(Disposable subscription) {
        if (subscription == null) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(subscription);
    }

    /**
     * Clearing the subscriptions here keeps responses that arrive after destruction from touching
     * the adapter, views or toasts.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除订阅事件
        dispose();
    }

}
