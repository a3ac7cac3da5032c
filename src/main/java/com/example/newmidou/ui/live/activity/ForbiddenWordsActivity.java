/*
 * Shows one page of a room's users in a list and lets the viewer release any of them with a server
 * call. onCreate reads roomId from the intent, connects the adapter to datalist and requests page
 * 1 with 40 rows. The response fills datalist and switches the empty view on or off. A row click
 * sends a cancel request, and an ok reply removes that row. Each request's subscription is kept in
 * mDisposables and cleared in onDestroy, and showToast reuses one Toast that is built on the UI
 * thread.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.live.BlackorForbidden;
import com.example.newmidou.ui.live.adapter.ForbiddenWordsAdapter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.RecycleViewDivider;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言名单/黑名单
 */
public class ForbiddenWordsActivity extends Activity {

    RecyclerView mRecyclerView;
    TextView mBack;
    private ForbiddenWordsAdapter mForbiddenWordsAdapter;
    /**
     * The adapter holds this same list, so it must be changed in place and followed by a notify
     * call. Assigning a new list would leave the adapter showing the old one.
     */
    private List<BlackorForbidden.DataDTO> datalist;

    /**
     * Sent unchanged with both the list request and the cancel request, so both act on the same
     * kind of list.
     */
    private int type = 1;
    private int roomId;
    /**
     * Stays 1 in this class, so each load replaces datalist instead of appending to it.
     */
    private int pageNumber = 1;

    /**
     * Created by the first showToast call and reused afterwards, so later messages only change its
     * text view.
     */
    private Toast mToast;
    /**
     * Created on the first addSubscription call and cleared in onDestroy.
     */
    private CompositeDisposable mDisposables;
    private RetrofitHelper mRetrofitHelper;
    private LinearLayout mLlEmty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden_words);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLlEmty = findViewById(R.id.ll_empty);
        mRecyclerView = findViewById(R.id.recyclerView);
        mBack = findViewById(R.id.back);
        mRetrofitHelper = new RetrofitHelper();
        // Without a roomId extra, 0 is sent as the room id.
        roomId = getIntent().getIntExtra("roomId", 0);
        datalist = new ArrayList<>();
        // Stays hidden until a response shows that the list is empty.
        mLlEmty.setVisibility(View.GONE);

        mForbiddenWordsAdapter = new ForbiddenWordsAdapter(this, datalist);
        mRecyclerView.setAdapter(mForbiddenWordsAdapter);
        // The divider is 1dp, converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(ForbiddenWordsActivity.this, Dp2PxUtil.dip2px(ForbiddenWordsActivity.this, 1)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Requests page 1 with 40 rows. No other page is requested in this class.
        muteBlackList(type, roomId, pageNumber, 40);


        mForbiddenWordsAdapter.setOnClickBlackListener(new ForbiddenWordsAdapter.onClickBlackListener() {
            @Override
            public void onClick(int postion) {
                // The click position indexes datalist. The row at that index is removed once the
                // server confirms.
                cancelMuteBlack(postion, type, roomId, datalist.get(postion).getUserId());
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
     * 黑名单列表
     */
    public void muteBlackList(int type, int roomId, int pageNumber, int pageSize) {
        Flowable<BlackorForbidden> flowable = mRetrofitHelper.muteBlackList(type, roomId, pageNumber, pageSize);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BlackorForbidden>() {
            @Override
            public void onNext(BlackorForbidden blackorForbidden) {
                // Only a message of exactly "ok" counts as success. Any other message is shown as
                // a toast, and datalist keeps its old rows.
                if (blackorForbidden.getMessage().equals("ok")) {
                    // This parameter hides the field of the same name. On page 1 the old rows are
                    // dropped so that a reload does not duplicate them. Other pages would append.
                    if (pageNumber == 1) {
                        datalist.clear();
                    }
                    datalist.addAll(blackorForbidden.getData());
                    mForbiddenWordsAdapter.notifyDataSetChanged();
                    // Checked after adding, so the empty view reflects the whole list and not just
                    // this page.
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
            public void onError(Throwable t) {
                // A failed request ends the stream here. The list keeps its old rows, and the
                // error message is toasted unless it is null.
                t.printStackTrace();
                showToast(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 解除禁言/拉黑
     */

    public void cancelMuteBlack(int postion, int type, int roomId, int userId) {
        // The row object is captured before the request is sent, so onNext targets that row even
        // if indices shift in the meantime. If a reload has replaced the list, remove finds no
        // match and the list is unchanged.
        final BlackorForbidden.DataDTO item = datalist.get(postion);
        Flowable<Basemodel> flowable = mRetrofitHelper.cancelMuteBlack(type, roomId, userId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // Uses the same "ok" rule as the list request. On any other reply the row stays in
                // the list.
                if (basemodel.getMessage().equals("ok")) {
                    showToast("解除成功");
                    // Removes the row that was at the clicked index when it was clicked.
                    datalist.remove(item);
                    mForbiddenWordsAdapter.notifyDataSetChanged();
                } else {
                    showToast(basemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showToast(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    public void showToast(int resId) {
        // Turns a string resource id into text and passes it to the Object overload.
        String txt = getString(resId);
        showToast(txt);
    }

    public void showToast(final Object message) {
        // A null message is dropped and no toast is shown.
        if (message == null) {
            return;
        }

        Runnable run = new Runnable() {
            @Override
            public void run() {
                // The first call inflates the custom toast layout. Later calls only update its
                // text view and show it again, so this activity holds at most one Toast object.
                if (mToast == null) {
                    View view = View.inflate(ForbiddenWordsActivity.this, R.layout.layout_toast, null);
                    TextView toast_tv = view.findViewById(R.id.toast_tv);
                    toast_tv.setText(message.toString());
                    mToast = Toast.makeText(ForbiddenWordsActivity.this, "" + message, Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(message.toString());
                    mToast.setView(view);

                } else {
                    View view = mToast.getView();
                    TextView toast_tv = view.findViewById(R.id.toast_tv);
                    toast_tv.setText(message.toString());
                }
                mToast.show();
            }
        };
        // Posting to the UI thread lets showToast be called from any thread, including subscriber
        // callbacks.
        runOnUiThread(run);
    }

    public void dispose() {
        if (null != mDisposables) {
            // clear disposes the current subscriptions but leaves the composite usable, so later
            // addSubscription calls still work.
            mDisposables.clear();
        }
    }

    protected void addSubscription(Disposable subscription) {
        if (subscription == null) {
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
        // Cancels pending requests so their callbacks do not update views after the activity is
        // destroyed.
        dispose();
    }
}
