/*
 * Shows the signed-in user's collected articles in a paged list that CollectionPresenter fills and
 * updates through the CollectionView callbacks. Pull-down, load-more and every resume set or
 * advance pageNum and ask for ten items; showCollectList merges each page into datalist, which the
 * adapter shares by reference. Item buttons send follow, uncollect and praise requests tagged with
 * the row index, and the matching show* callbacks change that datalist entry when the reply
 * message is "ok". When scrolling stops or a page arrives, a fully shown video may auto-start; for
 * an unbought paid item by someone else, a PlayThread watches playback and, through mHandle, flags
 * the row for redraw and pauses it.
 */
package com.example.newmidou.ui.user.activity;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.News.activity.PayTutorialSkipActivity;
import com.example.newmidou.ui.user.adapter.MyCollectionAdapter;
import com.example.newmidou.ui.user.presenter.CollectionPresenter;
import com.example.newmidou.ui.user.view.CollectionView;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.RotateVideoView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CollectionView so the presenter can hand back list, follow, collect and praise
 * results through the show* methods below.
 */
@CreatePresenter(presenter = CollectionPresenter.class)
public class CollectionOrMyNewsActivity extends MBaseActivity<CollectionPresenter> implements CollectionView {

    /**
     * The three bound views are filled by CollectionOrMyNewsActivity_ViewBinding through field
     * access, so they stay non-private and hold null after unbind.
     */
    @BindView(R.id.list)
    RecyclerView mListview;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private MyCollectionAdapter mAdapter;
    /**
     * Same list object the adapter draws from; every row index sent to the presenter indexes into
     * it, so it must keep its order until the reply arrives.
     */
    private List<CollectInfoDto.DataDTO> datalist;
    private LinearLayoutManager manager;
    /**
     * One-based page counter; showCollectList clears the list only when this is 1, otherwise it
     * appends.
     */
    private int pageNum = 1;
    /**
     * Adapter index of the video picked last by auto-play; each PlayThread copies it when created.
     */
    private int position;
    /**
     * Player watched by the newest PlayThread; the worker thread reads it while the main thread
     * may replace it.
     */
    private RotateVideoView currentIjkVideoView;
    /**
     * Reset to 0 before each watch; PlayThread raises it to 1 on its first report, so one watch
     * posts message 112 at most once.
     */
    private int dialogCount;
    private int fromType;

    /**
     * Puts the type under the "fromType" key that onGetBundle reads back.
     */
    public static void open(MBaseActivity context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", type);
        context.startActivity(bundle, CollectionOrMyNewsActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt yields 0 when the key is absent.
        fromType = bundle.getInt("fromType");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_collection_or_my_news;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的收藏");
        initStatus(mRefLayout);
        datalist = new ArrayList<>();
        // The adapter keeps this list instance, so later clear, addAll and remove calls on
        // datalist show up after each notify.
        mAdapter = new MyCollectionAdapter(mContext, datalist);
        mListview.setAdapter(mAdapter);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListview.setLayoutManager(manager);
        mListview.setHasFixedSize(true);
        // Divider one dp thick, converted to pixels for the current screen density.
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1f)));
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 下拉刷新
             */
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Restarting at page 1 makes showCollectList replace the list instead of appending
                // to it.
                pageNum = 1;
                getPresenter().getMyCollectInfoList(10, pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request, so after pages 1 and 2 the next pull asks for page
                // 3.
                pageNum++;
                getPresenter().getMyCollectInfoList(10, pageNum);
            }
        });

        mAdapter.setListen(new MyCollectionAdapter.onItemClickListen() {
            @Override
            public void onClickFollow(int postion) {  //关注作者
                // Both ids are turned into decimal text before comparing. The login stores the id
                // as an Integer, so the default is an int 0 too.
                if (CheckUtil.checkEqual("" + datalist.get(postion).getUserId(), "" + Hawk.get("userId", 0))) {
                    mContext.showToast("无法关注自己");
                    return;
                }
                // isFollow 1 means already followed, so 2 is sent to unfollow and 1 to follow;
                // showFollow later flips the local flag the same way.
                getPresenter().setFollow(datalist.get(postion).getUserId(), datalist.get(postion).getIsFollow() == 1 ? 2 : 1, postion);
            }

            @Override  //取消收藏
            public void onClickRemoveCollect(int postion) {
                // Action 2 removes the collection; showCollect then deletes this index from
                // datalist.
                getPresenter().collectArticle(datalist.get(postion).getArticleId(), 2, postion);
            }

            @Override  //点赞
            public void onDiggClick(int postion) {
                // Sends 2 when the item is already praised and 1 otherwise; showParise toggles the
                // flag and count to match.
                getPresenter().setPraise(postion, datalist.get(postion).getArticleId(), datalist.get(postion).isPraise() ? 2 : 1, 2);
            }

            @Override //头像
            public void onAvatarClick(int postion) {
                PersonActivity.open(mContext, datalist.get(postion).getUserId());
            }

            @Override //购买教程
            public void onBuyTutorial(int position) {
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                double chargeAmount = datalist.get(position).getChargeAmount();
                // Always two decimals, e.g. 5.5 becomes "5.50" and 12 becomes "12.00".
                String filesize = df.format(chargeAmount);//返回的是String类型的
                // articleId is a boxed number, hence intValue; the row index goes along with the
                // price text.
                PayTutorialSkipActivity.open(mContext, 18, datalist.get(position).getArticleId().intValue(), filesize, position, 4);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                //isExist为2表示已被作者删除
                if (datalist.get(position).getIsExist() == 2) {
                    HintDialog hintDialog = new HintDialog(mContext, "提示", "该收藏已被作者删除", new String[]{"知道了"});
                    // The collection is dropped only after the notice is dismissed, using the
                    // index captured at click time.
                    hintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getPresenter().collectArticle(datalist.get(position).getArticleId(), 2, position);
                        }
                    });
                    hintDialog.show();
                    return;
                }
                NewsDetailActivity.open(mContext, datalist.get(position).getArticleId().intValue(), position, true);
            }
        });

        mListview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                //do nothing
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RotateVideoView videoView = view.findViewById(R.id.nice_video_player);
                // Releases the player of a row leaving the screen so a recycled row does not keep
                // playing; a full-screen player is left alone.
                if (videoView != null && !videoView.isFullScreen()) {
                    videoView.release();
                }
            }
        });

        mListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written in onScrolled and read by autoPlayVideo; all start at 0, so before the first
            // scroll callback the loop does nothing.
            int firstVisibleItem, lastVisibleItem, visibleCount;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                // The count includes both ends, e.g. first 3 and last 6 gives 4.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play is checked only once scrolling comes to rest, not during each scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            /**
             * 自动播放视频
             */
            private void autoPlayVideo(RecyclerView recyclerView) {
                //遍历所有可见的子View 找到播放器控件 判断这个播放控件是否可见  可见就让他播放
                for (int i = 0; i < visibleCount; i++) {
                    // i is a child index among attached views, not an adapter position.
                    if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                        continue;
                    }
                    RotateVideoView videoView = recyclerView.getChildAt(i).findViewById(R.id.nice_video_player);
                    if (videoView == null || videoView.getVisibility() != View.VISIBLE) {
                        continue;  //跳出本次循环
                    }
                    if (videoView != null) {
                        Rect rect = new Rect();
                        videoView.getLocalVisibleRect(rect);  //根据rect判断视图是否完全曝光，在完全展示的情况下才自动播放视频
                        int videoHeight = videoView.getHeight();  //播放器控件的高度
                        // A 600-pixel player with visible rect 0..600 qualifies; 100..600 means
                        // its top is clipped, so it is skipped.
                        if (rect.top == 0 && rect.bottom == videoHeight) {  //可见区域就是视频全部
                            // Stored in the field so a PlayThread created below copies this index.
                            position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                            // video_setting defaults to 3: 2 plays always, 3 plays only when
                            // getNetWorkStatus returns 1, any other value never auto-plays; items
                            // already flagged are not started.
                            if (Hawk.get("video_setting", 3) == 2 && !datalist.get(position).isDialog()) {
                                videoView.start();
                            }
                            if (Hawk.get("video_setting", 3) == 3 && !datalist.get(position).isDialog() && NetWorkUtils.getNetWorkStatus(getBaseContext()) == 1) {
                                videoView.start();
                            }
                            //需要购买 但又不是自己发的
                            if (datalist.get(position).getChargeStatus() == 2 && datalist.get(position).getChargeAmount() != 0 && datalist.get(position).getIsBuy() != 1 && !CheckUtil.checkEqual("" + datalist.get(position).getUserId(), "" + Hawk.get("userId", 0))) {
                                dialogCount = 0;
                                currentIjkVideoView = videoView;
                                // A flagged item is paused at once; an unflagged one gets a thread
                                // that waits for the play-time limit.
                                if (datalist.get(position).isDialog()) {
                                    mHandle.sendEmptyMessage(111);
                                    currentIjkVideoView.pause();
                                } else {
                                    new PlayThread().start();
                                }
                            }
                            // Only the first fully shown player is handled per scroll stop.
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        Log.i("olj", message);
        showToast(message);
    }

    @Override
    public void hideLoading() {
        // Hides the empty-state view; showCollectList also calls this when rows exist.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the players held by the library's shared VideoViewManager when the activity
        // leaves the foreground.
        VideoViewManager.instance().release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first, so the list shows changes made on
        // other screens.
        pageNum = 1;
        getPresenter().getMyCollectInfoList(10, pageNum);
    }

    @Override
    public void onBackPressed() {
        // If the player consumes Back, such as leaving full screen, the activity stays open.
        if (!VideoViewManager.instance().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showErrorMessage(String title, String message, boolean showFromResponse) {

    }

    @Override
    public void showCollectList(CollectInfoDto dto) {
        // Only the message "ok" counts as success; any other text is shown as a toast.
        if (dto.getMessage().equals("ok")) {
            if (pageNum == 1) {
                datalist.clear();
            }
            // For example, page 1 with 10 items and page 2 with 4 leave 14 rows.
            datalist.addAll(dto.getData());
            mAdapter.notifyDataSetChanged();
            if (datalist.size() == 0) {
                statusLayoutManager.showEmptyLayout();
            } else {
                statusLayoutManager.showSuccessLayout();
            }
            // Receives the size of this page only, not the running total.
            mRefLayout.onLoad(dto.getData().size());//告诉刷新控件处理加载与刷新的状态
            if (datalist.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }

            // Posted so it runs after the new rows are laid out and child 0 exists.
            mListview.post(() -> {
                View childAt = mListview.getChildAt(0);
                if (childAt != null) {
                    RotateVideoView videoView = childAt.findViewById(R.id.nice_video_player);
                    //没有播放器或者不可见的过滤掉
                    if (videoView != null && videoView.getVisibility() == View.VISIBLE && videoView != null) {
                        if (Hawk.get("video_setting", 3) == 2) {
                            videoView.start();
                        }
                        if (Hawk.get("video_setting", 3) == 3 && NetWorkUtils.getNetWorkStatus(getBaseContext()) == 1) {
                            videoView.start();
                        }
                        //需要购买 而且不是自己发的
                        position = mListview.getChildAdapterPosition(mListview.getChildAt(0));
                        if (datalist.get(position).getChargeStatus() == 2 && datalist.get(position).getChargeAmount() != 0 && datalist.get(position).getIsBuy() != 1 && !CheckUtil.checkEqual("" + datalist.get(position).getUserId(), "" + Hawk.get("userId", 0))) {
                            dialogCount = 0;
                            currentIjkVideoView = videoView;
                            if (datalist.get(position).isDialog()) {
                                mHandle.sendEmptyMessage(111);
                                currentIjkVideoView.pause();
                            } else {
                                new PlayThread().start();
                            }
                        }
                    }
                }
            });
        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    public void showFollow(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            // Flips the follow flag locally only after the server accepts, with 1 meaning followed
            // and 2 not followed.
            if (datalist.get(position).getIsFollow() == 1) {
                showToast("取消关注");
                datalist.get(position).setIsFollow(2);
            } else {
                showToast("已经关注");
                datalist.get(position).setIsFollow(1);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showCollect(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("取消收藏");

            // Removing shifts every later row up by one, so the whole adapter is refreshed.
            datalist.remove(position);
            mAdapter.notifyDataSetChanged();
            if (datalist.size() == 0) {
                statusLayoutManager.showEmptyLayout();
            }
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            // Toggles the praise flag and moves the count by one, e.g. 7 becomes 8 on praise and 6
            // on removal.
            if (datalist.get(position).isPraise()) {
                datalist.get(position).setPraise(false);
                datalist.get(position).setPraiseCount(datalist.get(position).getPraiseCount() - 1);
            } else {
                datalist.get(position).setPraise(true);
                datalist.get(position).setPraiseCount(datalist.get(position).getPraiseCount() + 1);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(basemodel.getMessage());
        }
    }


    /**
     * Worker thread that sleeps 4 s, then polls the player in a loop while it plays; once playback
     * passes 5000 ms it posts message 112 with the row index and pauses the player. Any exception,
     * including interruption, ends the thread silently.
     */
    class PlayThread extends Thread {
        /**
         * Copied at construction, so later auto-play picks do not change the row this thread
         * reports.
         */
        private final int itemPosition = position;

        @Override
        public void run() {
            try {
                sleep(4000);
                while (currentIjkVideoView.isPlaying()) {
                    if (currentIjkVideoView.getCurrentPosition() > 5000 && dialogCount == 0) {
                        dialogCount++;
                        // arg1 carries the row index to the main thread, where datalist and the
                        // adapter may be touched.
                        mHandle.sendMessage(mHandle.obtainMessage(112, itemPosition, 0));
                        currentIjkVideoView.pause();
                    }
                }
            } catch (Exception e) {
                //do nothing
            }
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there; only what 112
     * changes state, flagging the row and redrawing that one item.
     */
    public Handler mHandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 112) {
                datalist.get(msg.arg1).setDialog(true);
                mAdapter.notifyItemChanged(msg.arg1);
            }
        }
    };

}
