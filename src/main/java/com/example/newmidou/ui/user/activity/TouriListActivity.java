/*
 * Lists one user's tutorials and autoplays the first fully visible video each time scrolling
 * stops, following the "video_setting" value in Hawk and, for setting 3, a Wi-Fi check. For a paid
 * item the viewer has not bought and does not own, a PlayThread is started. Once that video plays
 * past 5000 ms, the thread posts message 112, and mHandle marks the item's dialog flag and pauses
 * the video. The presenter's callbacks (showTutorialist, showDelete, showParise) change the shared
 * mTutorialist list and refresh the adapter. Rows that detach from the window release their player
 * unless it is full screen.
 */
package com.example.newmidou.ui.user.activity;

import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.News.activity.PayTutorialSkipActivity;
import com.example.newmidou.ui.user.adapter.PersonToutoristAdapter;
import com.example.newmidou.ui.user.presenter.TouriListPresenter;
import com.example.newmidou.ui.user.view.TuoriView;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.RotateVideoView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = TouriListPresenter.class)
public class TouriListActivity extends MBaseActivity<TouriListPresenter> implements TuoriView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private PersonToutoristAdapter mPersonToutoristAdapter;
    /**
     * The adapter holds this list. Positions from clicks, from handler messages and from presenter
     * callbacks all index into it.
     */
    private List<Tutorialist.DataDTO> mTutorialist;
    private int userId;
    /**
     * Kept as a field so the scroll listener can read the first and last visible positions from
     * it.
     */
    private LinearLayoutManager tutorialsLayoutManager;

    /**
     * These three fields are set by the scroll listener; PlayThread copies the view and position
     * when it is created.
     */
    private RotateVideoView currentIjkVideoView;
    private int dialogCount;
    private int position;

    /**
     * A Handler made with the no-argument constructor is bound to the looper of the thread that
     * creates it, here the thread that builds the activity. So handleMessage runs there, even when
     * PlayThread posts the message.
     */
    public Handler mHandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only 112 is handled; message 111, which autoPlayVideo sends, falls through and does
            // nothing here.
            if (msg.what == 112) {
                // This uses the position carried in the message, meaning the item the watcher
                // thread was started for, and pauses the video carried with it.
                mTutorialist.get(msg.arg1).setDialog(true);
                // Rebinds just this row after its dialog flag changes.
                mPersonToutoristAdapter.notifyItemChanged(msg.arg1);
                ((RotateVideoView) msg.obj).pause();
            }
        }
    };

    /**
     * Puts the id under "userId", the key onGetBundle reads.
     */
    public static void open(MBaseActivity mContext, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        mContext.startActivity(bundle, TouriListActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is missing.
        userId = bundle.getInt("userId");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_touri_list;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("教程");
        mTutorialist = new ArrayList<>();
        // Tells RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        mPersonToutoristAdapter = new PersonToutoristAdapter(mContext, mTutorialist);
        recyclerView.setAdapter(mPersonToutoristAdapter);
        tutorialsLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        tutorialsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        recyclerView.setLayoutManager(tutorialsLayoutManager);
        showLoading();
        // The id is sent as a string, e.g. 7 becomes "7".
        getPresenter().getTutorialist(userId+"");
    }

    @Override
    protected void initListener() {
        mPersonToutoristAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // The list position is passed along with the tutorial id.
                NewsDetailActivity.open(mContext, mTutorialist.get(position).getId(),
                        position, false, 2);
            }
        });
        mPersonToutoristAdapter.setOnClickFollowListener(new PersonToutoristAdapter.onClickFollowListener() {
            @Override
            public void onBuyTutorial(int position) {//付费教程支付
                // Formats the amount with two decimals, e.g. 5 becomes "5.00" and 12.5 becomes
                // "12.50".
                DecimalFormat df = new DecimalFormat("0.00");
                PayTutorialSkipActivity.open(mContext, 18,
                        mTutorialist.get(position).getId(),
                        df.format(mTutorialist.get(position).getChargeAmount()), position, 2);
            }
        });
        mPersonToutoristAdapter.setOnClickLongListener(new PersonToutoristAdapter.onClickLongListener() {
            @Override
            public void onDelete(int position) {
                // The delete dialog appears only when the item's owner id, as a string, equals the
                // stored "userId" as a string. If Hawk holds no "userId", the concatenation yields
                // "null", which does not match a numeric id.
                if (CheckUtil.checkEqual(mTutorialist.get(position).getUserId() + "", String.valueOf(Hawk.get("userId") + ""))) {
                    HintDialog dia = new HintDialog(mContext, "提示", "确定删除教程？", new String[]{"取消", "确定"});
                    dia.setCallback(new HintDialog.Callback() {
                        @Override
                        public void callback() {
                            // The position travels through the presenter and comes back in
                            // showDelete, which removes that index.
                            getPresenter().getDeleteInformation(mTutorialist.get(position).getId(), 2, position);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                    dia.show();
                }
            }

            @Override
            public void onDiggClick(int position) {
                // Sends 2 when the item is already praised and 1 when it is not; showParise flips
                // the local state once the server answers "ok".
                getPresenter().setPraise(position, mTutorialist.get(position).getId(), mTutorialist.get(position).isPraise() ? 2 : 1, 2);
            }
        });
        //监听竖向滚动，滚动停止时自动播放视频
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These three fields are set in onScrolled and read by autoPlayVideo, so their values
            // come from the last scroll before the idle state.
            private int visibleCount;
            private int firstVisibleItem;
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay runs only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = tutorialsLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = tutorialsLayoutManager.findLastVisibleItemPosition();
                // Example: first 3 and last 5 give 3, so autoPlayVideo checks child indexes 0 to
                // 2.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }

            /**
             * 自动播放第一个完整可见的视频
             */
            private void autoPlayVideo(RecyclerView recyclerView) {
                // i is a child index among the attached rows, not an adapter position; the adapter
                // position is looked up later with getChildAdapterPosition.
                for (int i = 0; i < visibleCount; i++) {
                    if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                        continue;
                    }
                    //找到要播放的视频
                    RotateVideoView videoView = recyclerView.getChildAt(i).findViewById(R.id.nice_video_player);
                    if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                        Rect visibilityRect = new Rect();
                        // getLocalVisibleRect fills the rect with the visible part in the view's
                        // own coordinates. For a 400 px tall view shown whole, the rect runs from
                        // top 0 to bottom 400; if 50 px are cut off at the top, top is 50 and the
                        // view is skipped.
                        videoView.getLocalVisibleRect(visibilityRect);
                        int videoheight = videoView.getHeight();
                        //视频完整可见时播放
                        if (visibilityRect.top == 0 && visibilityRect.bottom == videoheight) {
                            position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                            // A child that is being removed or laid out has no adapter position,
                            // so it is skipped.
                            if (position == RecyclerView.NO_POSITION) {
                                continue;
                            }
                            // With no stored value the setting is 3. Setting 2 starts playback on
                            // any network, setting 3 only on Wi-Fi, and other values never
                            // autoplay here; items already flagged dialog are not started.
                            if (Hawk.get("video_setting", 3) == 2 && !mTutorialist.get(position).isDialog()) {
                                videoView.start();
                            }
                            if (Hawk.get("video_setting", 3) == 3 && !mTutorialist.get(position).isDialog() && NetWorkUtils.getNetWorkStatus(mContext) == ConnectivityManager.TYPE_WIFI) {
                                videoView.start();
                            }
                            // Paid-preview rule: chargeStatus 2, a nonzero amount, not bought, and
                            // not the viewer's own item. Each new PlayThread keeps its own count
                            // and fires once.
                            if (mTutorialist.get(position).getChargeStatus() == 2 && mTutorialist.get(position).getChargeAmount() != 0
                                    && mTutorialist.get(position).getIsBuy() != 1 && !CheckUtil.checkEqual(mTutorialist.get(position).getUserId() + "", String.valueOf(Hawk.get("userId", 0) + ""))) {
                                dialogCount = 0;
                                // This must be set before the new PlayThread is built, because the
                                // thread copies this field and position when it is created.
                                currentIjkVideoView = videoView;
                                if (mTutorialist.get(position).isDialog()) {
                                    // An item already flagged is paused at once instead of getting
                                    // another watcher thread.
                                    mHandle.sendEmptyMessage(111);
                                    currentIjkVideoView.pause();
                                } else {
                                    new PlayThread().start();
                                }
                            }
                            // The loop stops after the first fully visible video, even when that
                            // item had no position, so at most one video is handled per idle
                            // state.
                            break;
                        }
                    }
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Releases the player of a row leaving the window; a full-screen player is left
                // alone.
                RotateVideoView ijkVideoView = view.findViewById(R.id.nice_video_player);
                if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                    ijkVideoView.release();
                }
            }
        });
    }

    /**
     * Waits 4 s, then loops while the video plays. Once playback passes 5000 ms it posts 112, and
     * the handler pauses the video on the UI thread. The loop ends when playback stops. Any
     * exception, including interruption, ends the thread silently.
     */
    class PlayThread extends Thread {
        // Copied on the UI thread when the watcher is created.
        private final RotateVideoView videoView = currentIjkVideoView;
        /**
         * Later scrolls overwrite the outer position field, but not this copy, so message 112
         * always names the row this watcher was started for.
         */
        private final int playPosition = position;
        private int dialogCount;

        @Override
        public void run() {
            try {
                Thread.sleep(4000);
                while (videoView.isPlaying()) {
                    // Fires only after playback passes 5000 ms, e.g. at 5001 ms, and only while
                    // this thread's own counter is still 0.
                    if (videoView.getCurrentPosition() > 5000 && dialogCount == 0) {
                        dialogCount++;
                        // arg1 carries the row position and obj carries the video view; the
                        // handler reads both back out.
                        mHandle.obtainMessage(112, playPosition, 0, videoView).sendToTarget();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void hideLoading() {
        // Here this only hides the empty view; showTutorialist calls it when tutorials exist.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void showErrorMessage(String isNetWork, String msg, boolean pullToRefresh) {

    }

    @Override
    public void showTutorialist(Tutorialist tutorialist) {
        dismissLoading();
        if (tutorialist.getMessage().equals("ok")) {
            // Unlike the skill list, the old items are cleared first, so each response replaces
            // the list.
            mTutorialist.clear();
            mTutorialist.addAll(tutorialist.getData());
            mPersonToutoristAdapter.notifyDataSetChanged();
            if (mTutorialist.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
            // Posting defers the work until after the pending layout, so the refreshed rows exist
            // as children when it runs.
            recyclerView.post(() -> {
                //开始播放页面加载完成的第一个视频
                View firstView = recyclerView.getChildAt(0);
                if (firstView != null) {
                    RotateVideoView videoView = firstView.findViewById(R.id.nice_video_player);
                    if (videoView != null) {
                        //检查可见性，判断是否可见
                        if (videoView.getVisibility() == View.VISIBLE) {
                            if (Hawk.get("video_setting", 3) == 2) {
                                videoView.start();
                            }
                            if (Hawk.get("video_setting", 3) == 3 && NetWorkUtils.getNetWorkStatus(getBaseContext()) == ConnectivityManager.TYPE_WIFI) {
                                videoView.start();
                            }
                        }
                    }
                }
            });
        } else {
            showToast(tutorialist.getMessage());
        }
    }

    @Override
    public void showDelete(Basemodel baseModel, int position) {
        if (baseModel.getMessage().equals("ok")) {
            showToast("删除成功");
            // Removes the index the presenter echoed back; notifyDataSetChanged rebinds every row,
            // because later positions shift down by one.
            mTutorialist.remove(position);
            mPersonToutoristAdapter.notifyDataSetChanged();
        } else {
            showToast(baseModel.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel baseModel, int position) {
        if (baseModel.getMessage().equals("ok")) {
            // Flips the praise flag and moves the count by one in the matching direction, e.g.
            // praised with 10 becomes not praised with 9.
            if (mTutorialist.get(position).isPraise()) {
                mTutorialist.get(position).setPraise(false);
                mTutorialist.get(position).setPraiseCount(mTutorialist.get(position).getPraiseCount() - 1);
            } else {
                mTutorialist.get(position).setPraise(true);
                mTutorialist.get(position).setPraiseCount(mTutorialist.get(position).getPraiseCount() + 1);
            }
            mPersonToutoristAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(baseModel.getMessage());
        }
    }
}
