/*
 * Shows the signed-in user's tutorials, fetched once for the user id kept in Hawk. The user can
 * delete a tutorial after a confirmation dialog, toggle its praise, open its detail screen, and
 * see an inline video start when scrolling stops. Requests go through MyNewsPresenter, and their
 * results come back through the MyNewsView callbacks. Those callbacks edit datalist, the same list
 * the adapter draws, and then notify the adapter. A delete keeps its row in mPendingDeletes from
 * the long press until showDelete runs.
 */
package com.example.newmidou.ui.user.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.MyTutorialsList;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.user.adapter.MyNewsAdapter;
import com.example.newmidou.ui.user.presenter.MyNewsPresenter;
import com.example.newmidou.ui.user.view.MyNewsView;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.RotateVideoView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 我的教程列表
 */
@CreatePresenter(presenter = MyNewsPresenter.class)
public class MyNewsActivity extends MBaseActivity<MyNewsPresenter> implements MyNewsView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Empty-state view: made visible when the list holds no rows after a load or a delete, and
     * hidden again through hideLoading.
     */
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private MyNewsAdapter mMyNewsAdapter;
    /**
     * Backing list shared with mMyNewsAdapter by reference, so callbacks change rows here and then
     * call notifyDataSetChanged; it is created once in init and never replaced.
     */
    private List<MyTutorialsList.DataDTO> datalist;
    private LinearLayoutManager manager;
    /**
     * Rows waiting for a delete answer, keyed by the adapter position sent with the request;
     * showDelete takes the entry out whether the server agrees or not.
     */
    private final SparseArray<MyTutorialsList.DataDTO> mPendingDeletes = new SparseArray<>();

    public static void open(MBaseActivity mActivity) {
        mActivity.startActivity(null, MyNewsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_news;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的教程");
        datalist = new ArrayList<>();
        mMyNewsAdapter = new MyNewsAdapter(mContext, datalist);
        mRecyclerView.setAdapter(mMyNewsAdapter);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(manager);
        // Tells RecyclerView that adapter content changes do not change the RecyclerView's own
        // size, so it can skip laying itself out again.
        mRecyclerView.setHasFixedSize(true); // 设置固定大小
        // 添加分割线
        mRecyclerView.addItemDecoration(
                new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        // The only list request; its answer arrives in showMyNewsList, which replaces every row,
        // so this screen has no paging.
        getPresenter().getMyTutorialsList((Integer) Hawk.get("userId"));
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        mMyNewsAdapter.setLongClick(new MyNewsAdapter.onLongClickListen() {
            @Override
            public void onItemLongClick(int position) {
                HintDialog hintDialog = new HintDialog(mContext, "提示", "确定删除教程？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The row is recorded under the position that travels with the request so
                        // showDelete can remove the same row once the server answers.
                        mPendingDeletes.put(position, datalist.get(position));
                        getPresenter().getDeleteInformation(datalist.get(position).getId(), 2, position);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }
        });
        mMyNewsAdapter.setListen(new MyNewsAdapter.onItemClickListen() {
            @Override
            public void onDiggClick(int position) {
                // Sends 2 when the row is already praised and 1 when it is not, together with the
                // position so showParise can flip that same row; the local flag and count change
                // only after the server answers.
                getPresenter().setPraise(position, datalist.get(position).getId(), datalist.get(position).getIsPraise() ? 2 : 1, 2);
            }
        });
        mMyNewsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                NewsDetailActivity.open(mContext, datalist.get(position).getId(), position, true);
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                RotateVideoView niceVideoPlayer = view.findViewById(R.id.nice_video_player);
                // A row leaving the window releases its player, except a player in full screen,
                // which is left running even though its row has scrolled away.
                if (niceVideoPlayer != null && !niceVideoPlayer.isFullScreen()) {
                    niceVideoPlayer.release();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Shared by the callbacks below: onScrolled stores the visible range and autoPlayVideo
            // reads visibleCount; all start at 0, so an idle event before any scroll checks no
            // rows.
            int firstVisibleItem, lastVisibleItem, visibleCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                // For example, adapter positions 3 to 5 visible gives 5 - 3 + 1 = 3, so the loop
                // checks child views 0 to 2.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }

            // Walks the attached child views by child index, not adapter position, and stops at
            // the first one whose player is wholly on screen; rows without a player, or missing
            // children, are skipped.
            private void autoPlayVideo(RecyclerView view) {
                for (int i = 0; i < visibleCount; i++) {
                    if (view == null || view.getChildAt(i) == null)
                        continue;
                    VideoView videoPlayer = view.getChildAt(i).findViewById(R.id.nice_video_player);
                    if (videoPlayer == null)
                        continue;
                    Rect rect = new Rect();
                    // Fills rect with the visible part of the player in its own coordinates: a 300
                    // px tall player with its top 50 px scrolled off gives top 50 and bottom 300,
                    // so the test below fails and the loop moves on.
                    videoPlayer.getLocalVisibleRect(rect);
                    int videoHeight = videoPlayer.getHeight();
                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        // The setting defaults to 3 when unset; a value of 2 starts the player
                        // outright, 3 starts it only when NetWorkUtils reports status 1, and any
                        // other value leaves it stopped.
                        if (Hawk.get("video_setting", 3) == 2) {
                            videoPlayer.start();
                        }
                        if (Hawk.get("video_setting", 3) == 3 && NetWorkUtils.getNetWorkStatus(mContext) == 1) {
                            videoPlayer.start();
                        }
                        // Returns after the first fully visible player even if neither setting
                        // started it, so at most one video starts each time the list comes to
                        // rest.
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showErrorMessage(String description, String message, boolean isTest) {

    }

    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    /**
     * On an ok message the server's rows replace the current ones inside the same list instance
     * the adapter holds; otherwise the message is shown as a toast and the list is left as it was.
     */
    @Override
    public void showMyNewsList(@NonNull MyTutorialsList it) {
        if (it.getMessage().equals("ok")) {
            datalist.clear();
            datalist.addAll(it.getData());
            mMyNewsAdapter.notifyDataSetChanged();
            if (datalist.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        } else {
            showToast(it.getMessage());
        }
    }

    /**
     * On ok, flips the praise flag of the row at position and moves its count by one to match: a
     * praised row with 5 becomes unpraised with 4, and an unpraised row with 5 becomes praised
     * with 6.
     */
    @Override
    public void showParise(@NonNull Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            if (datalist.get(position).getIsPraise()) {
                datalist.get(position).setIsPraise(false);
                datalist.get(position).setPraiseCount(datalist.get(position).getPraiseCount() - 1);
            } else {
                datalist.get(position).setIsPraise(true);
                datalist.get(position).setPraiseCount(datalist.get(position).getPraiseCount() + 1);
            }
            mMyNewsAdapter.notifyDataSetChanged();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showDelete(@NonNull Basemodel basemodel, int position) {
        // The pending entry is read and removed before the result is checked, so a failed delete
        // leaves no record behind.
        MyTutorialsList.DataDTO deleted = mPendingDeletes.get(position);
        mPendingDeletes.remove(position);
        if (basemodel.getMessage().equals("ok")) {
            showToast("删除成功");
            // Removes the row recorded at the long press, wherever it now sits in the list.
            if (deleted != null) {
                // List.remove(Object) drops the first row equal to the recorded one; when nothing
                // was recorded for this position, no row is removed but the list is still redrawn.
                datalist.remove(deleted);
            }
            mMyNewsAdapter.notifyDataSetChanged();
            // Only ever shows the empty state here; a list that still has rows keeps whatever
            // visibility it had.
            if (datalist.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(basemodel.getMessage());
        }
    }
}
