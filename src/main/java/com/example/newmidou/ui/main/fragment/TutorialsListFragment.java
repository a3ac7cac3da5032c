/*
 * Shows a paged, pull-to-refresh list of tutorial articles that NewsListPresenter loads and
 * returns to showNewsListDto or showErrorMessage. Those callbacks share pageNum, loadingMore and
 * screeningCount with the refresh listener. Follow and like taps go to the presenter, and the
 * replies, or EventBus messages from other screens, flip flags in datalist and redraw the adapter.
 * A ScreenTutorialsEventBean either patches one row on return from a detail or payment screen, or
 * switches the list to a filtered query whose fields later pages reuse. When scrolling stops or a
 * page arrives, a fully visible video may start according to the video_setting preference. For a
 * paid, unbought video by another user, a PlayThread pauses it past five seconds and posts message
 * 112 so the handler marks that row.
 */
package com.example.newmidou.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.example.newmidou.event.ScreenTutorialsEventBean;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.News.activity.PayTutorialSkipActivity;
import com.example.newmidou.ui.News.adapter.NewsListAdapter;
import com.example.newmidou.ui.main.View.NewsListView;
import com.example.newmidou.ui.main.presenter.NewsListPresenter;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.RotateVideoView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.DialogLoading;
import com.norsarix.library.widget.RecycleViewDivider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Names the presenter type that getPresenter returns; the presenter reports back through the
 * NewsListView methods implemented here.
 */
@CreatePresenter(presenter = NewsListPresenter.class)
public class TutorialsListFragment extends MBaseFragment<NewsListPresenter> implements NewsListView {

    /**
     * Pull-to-refresh container. Its listener resets to page 1 on refresh and advances pageNum on
     * load-more, and showNewsListDto reports each page's row count to it.
     */
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;


    @BindView(R.id.rel_null_data)
    RelativeLayout rel_null_data;
    private NewsListAdapter mAdapter;
    /**
     * Page last requested, starting at 1. showNewsListDto clears datalist only when it is 1, and
     * showErrorMessage steps it back after a failed load-more.
     */
    private int pageNum = 1;
    /** True while a load-more request is waiting for its reply. */
    private boolean loadingMore;
    /**
     * Category chosen by event 500005; -1 means no category, and a 0 in that event is stored as
     * -1.
     */
    private long gameClassifyId = -1;
    @BindView(R.id.list)
    RecyclerView mListview;
    private LinearLayoutManager manager;
    /**
     * Rows shown by mAdapter; changes made to it here are followed by a notify call so the list
     * redraws.
     */
    private List<NewsListDto.DataDTO.ArticleInfoListDTO> datalist;
    /**
     * Adapter position of the video last picked for the paid preview. PlayThread copies it when
     * created and sends it with message 112 to mark that entry.
     */
    private int position;
    /**
     * Player of the last paid video picked; PlayThread copies it when constructed, so it is set
     * before each new PlayThread().
     */
    private RotateVideoView currentIjkVideoView;
    /**
     * Reset to 0 on every pick.
     */
    private int dialogCount;
    /**
     * mType stays 0 until a filter event is accepted, and from then on loadNewsList uses the
     * filtered query with the fields below.
     */
    private int mType;
    private DialogLoading loading;
    private String mTitle;
    private int mChargeStatus;
    private long mGameClassifyId;
    private int mArticleInfoType;
    /**
     * Non-zero while a filtered query from a ScreenTutorialsEventBean is pending. Any list
     * response or request error resets it to 0.
     */
    private int screeningCount;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        loading = new DialogLoading(mContext);
        datalist = new ArrayList<>();
        // The adapter is built over datalist, so the list is created first.
        mAdapter = new NewsListAdapter(mContext, datalist);
        mListview.setAdapter(mAdapter);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mListview.setLayoutManager(manager);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout on updates.
        mListview.setHasFixedSize(true);
        // Divider thickness is 1 dp converted to pixels for this device.
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        // With the fields at their initial values, this asks for page 1 of the unfiltered list.
        loadNewsList(pageNum);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_newslist;
    }

    @Override
    protected void initListener() {
        mAdapter.setOnClickFollowListener(new NewsListAdapter.onClickFollowListener() {
            @Override
            public void onClick(int position) {
                // Following needs a login; the is_login flag is read from Hawk storage and
                // defaults to false.
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // Ids are compared as strings so the long user id can match whatever is stored
                // under userId. Otherwise the request sends 1 when isFlow is 2 and 2 otherwise,
                // and showFollow flips the flags once the server answers ok.
                if (CheckUtil.checkEqual("" + datalist.get(position).getUserId(), "" + Hawk.get("userId"))) {
                    mContext.showToast("无法关注自己");
                } else
                    getPresenter().setFollow(position, datalist.get(position).getUserId(),
                            datalist.get(position).getIsFlow() == 2 ? 1 : 2);

            }

            @Override
            public void onDiggClick(int position) {
                // Sends 2 when isPraise is 1 and 1 otherwise, plus a trailing 2 passed as given;
                // showParise changes the count only after an ok reply. No login check is made
                // here.
                getPresenter().setPraise(position, datalist.get(position).getId(), datalist.get(position).getIsPraise() ==
                        1 ? 2 : 1, 2);
            }

            @Override
            public void onAvatarClick(int position) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                PersonActivity.open(mContext, datalist.get(position).getUserId());
            }

            @Override
            public void onBuyTutorial(int position) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // Formats the price with two decimals, e.g. 5 becomes "5.00". The row position is
                // passed along so a later PayTutorialSuccessActivity event with type 4 can patch
                // this row.
                DecimalFormat df = new DecimalFormat("0.00");
                PayTutorialSkipActivity.open(mContext, 18, datalist.get(position).getId().intValue(), df.format(datalist.get(position).getPrice()), position, 4);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The position and the 4 come back in a ScreenTutorialsEventBean, which updates
                // this row's read count and purchase flag.
                NewsDetailActivity.open(mContext, datalist.get(position).getId().intValue(), position, false, 4);
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts at page 1, so showNewsListDto replaces the rows instead of
                // appending.
                pageNum = 1;
                loadNewsList(pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageNum is advanced before the request and loadingMore is set, so a failed
                // load-more can step it back in showErrorMessage.
                pageNum++;
                loadingMore = true;
                loadNewsList(pageNum);
            }
        });
        mListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll and read when scrolling stops; visibleCount starts at 0, so
            // autoPlayVideo checks nothing until the list has scrolled once.
            int firstVisibleItem, lastVisibleItem, visibleCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only an idle list is checked, so no video is started mid-fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                // For example, first 3 and last 5 gives 3, so autoPlayVideo looks at children 0
                // to 2.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }

            /**
             * 自动播放视频
             *
             * @param recyclerView
             */
            private void autoPlayVideo(RecyclerView recyclerView) {
                // getChildAt indices count from the first attached child, not adapter positions;
                // visibleCount bounds how many are examined.
                for (int i = 0; i < visibleCount; i++) {
                    if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                        continue;
                    }
                    RotateVideoView gsyVideoPlayer = recyclerView.getChildAt(i).findViewById(R.id.nice_video_player);
                    if (gsyVideoPlayer.getVisibility() == View.VISIBLE && gsyVideoPlayer != null) {
                        Rect rect = new Rect();
                        // getLocalVisibleRect gives the visible part in the player's own
                        // coordinates. Top 0 and bottom equal to the height means the whole player
                        // is on screen; a 300 px player cut off at the top would give a top above
                        // 0.
                        gsyVideoPlayer.getLocalVisibleRect(rect);
                        int videoheight = gsyVideoPlayer.getHeight();
                        if (rect.top == 0 && rect.bottom == videoheight) {
                            // The adapter position of the first fully visible player becomes the
                            // shared position that PlayThread captures.
                            position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));

                            // video_setting 2 starts playback on any network, and 3 (the default
                            // when unset) only when NetWorkUtils reports status 1. Other values
                            // start nothing, and rows already marked by message 112 are not
                            // started.
                            if (Hawk.get("video_setting", 3) == 2 && !datalist.get(position).isDialog()) {
                                gsyVideoPlayer.start();

                            }
                            if (Hawk.get("video_setting", 3) == 3 && !datalist.get(position).isDialog()) {
                                if (NetWorkUtils.getNetWorkStatus(getContext()) == 1) {
                                    gsyVideoPlayer.start();

                                }
                            }
                            // Paid-preview rule: charge status 2, a non-zero price, isBuy not 1,
                            // and an author other than the logged-in user, with ids compared as
                            // strings.
                            if (datalist.get(position).getChargeStatus() == 2 && datalist.get(position).getPrice() !=
                                    0 && datalist.get(position).getIsBuy() != 1 && !CheckUtil.checkEqual(datalist.get(position).getUserId() + "",
                                    Hawk.get("userId", 0L) + "")) {
                                dialogCount = 0;
                                currentIjkVideoView = gsyVideoPlayer;
                                // A row already marked is paused at once; otherwise a PlayThread
                                // watches its playback time.
                                if (datalist.get(position).isDialog()) {
                                    mHandle.sendEmptyMessage(111);
                                    currentIjkVideoView.pause();
                                } else {
                                    new PlayThread().start();

                                }
                            }
                            // Only the first fully visible player is handled per idle event.
                            break;
                        }
                    }
                }
            }
        });

        mListview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Releases the player of a row leaving the screen, except in full screen where the
                // view is still showing.
                RotateVideoView gsyVideoPlayer = view.findViewById(R.id.nice_video_player);
                if (gsyVideoPlayer != null && !gsyVideoPlayer.isFullScreen()) {
                    gsyVideoPlayer.release();
                }
            }
        });
    }

    private void loadNewsList(int pageNum) {
        // After a filter (mType set), later pages ask with it, 10 rows per page as its first page.
        if (mType != 0) {
            getPresenter().getArticleInfoList(mArticleInfoType, mChargeStatus, mType, mGameClassifyId + "", "", 10, pageNum);
            return;
        }
        // Page size 10, in the category event 500005 chose (-1 sends none).
        getPresenter().getArticleInfoList(0, 4, gameClassifyId == -1 ? "" : gameClassifyId + "", "", 10, pageNum);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Codes 500002 and 5000034 both reload from page 1 with the current filter or category.
        if (event.getCode() == 500002) {
            pageNum = 1;
            loadNewsList(1);
        } else if (event.getCode() == 5000034) {
            pageNum = 1;
            loadNewsList(1);
        } else if (event.getCode() == 500006) {//点赞
            // The message carries the liked article's id; only the row showing it changes.
            int poistion = 0;
            // Linear scan comparing the message text with each id as a string; if nothing matches,
            // the method returns without changes.
            while (poistion < datalist.size() && !event.getMessage().equals(datalist.get(poistion).getId() + "")) {
                poistion++;
            }
            if (poistion == datalist.size()) {
                return;
            }
            // Not liked (2) becomes liked with count + 1, and anything else becomes 2 with count -
            // 1. For example, isPraise 2 with 7 likes gives isPraise 1 with 8.
            if (datalist.get(poistion).getIsPraise() == 2) {
                datalist.get(poistion).setIsPraise(1);
                int i = datalist.get(poistion).getPraiseCount();
                datalist.get(poistion).setPraiseCount(i + 1);
            } else {
                int i = datalist.get(poistion).getPraiseCount();
                datalist.get(poistion).setPraiseCount(i - 1);
                datalist.get(poistion).setIsPraise(2);
            }
            mAdapter.notifyDataSetChanged();
        } else if (event.getCode() == 500007) {//关注
            // The message is a user id, and every row by that author flips between 1 and 2, since
            // one user can appear in many rows.
            long userId = Long.parseLong(event.getMessage());
            for (NewsListDto.DataDTO.ArticleInfoListDTO
                    dto : datalist) {
                if (userId == dto.getUserId()) {
                    if (dto.getIsFlow() == 2) {
                        dto.setIsFlow(1);
                    } else
                        dto.setIsFlow(2);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (event.getCode() == 500005) {
            // The category takes effect only while mType is 0. The sticky event is removed after
            // use so EventBus does not deliver it again to a later subscriber.
            gameClassifyId = Long.parseLong(event.getMessage()) == 0 ? -1 : Long.parseLong(event.getMessage());
            pageNum = 1;
            loadNewsList(1);
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.getCode() == 500011) {//删除攻略
            // The message is a list position, not an id; remove(int) shifts the later rows up by
            // one.
            datalist.remove(Integer.parseInt(event.getMessage()));
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Waits 4 s off the main thread, then polls while the captured player plays. The first time
     * playback passes 5 * 1000, it posts 112 with the captured row and pauses. Copying videoView
     * and videoPosition at construction keeps a later pick from changing what this thread watches.
     */
    class PlayThread extends Thread {
        private final RotateVideoView videoView = currentIjkVideoView;
        private final int videoPosition = position;
        private int pauseCount;

        @Override
        public void run() {
            // Any exception, including an interrupt during the sleep, ends the thread silently.
            try {
                Thread.sleep(4000);
                while (videoView.isPlaying()) {
                    if (videoView.getCurrentPosition() > 5 * 1000) {

                        // pauseCount limits each thread to one message, even though the loop keeps
                        // polling after the pause.
                        if (pauseCount == 0) {
                            pauseCount++;
                            mHandle.obtainMessage(112, videoPosition, 0).sendToTarget();
                            videoView.pause();
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void showFollow(Basemodel dto, int position) {
        // The toast reads the row's state before it is flipped, so isFlow 2 shows the followed
        // toast.
        if (dto.getMessage().equals("ok")) {
            if (datalist.get(position).getIsFlow() == 2) {
                mContext.showToast("已关注");
            } else
                mContext.showToast("取消关注");
            for (NewsListDto.DataDTO.ArticleInfoListDTO
                    dto1 : datalist) {
                // Flips every row by the same author, as event 500007 does.
                if (Objects.equals(datalist.get(position).getUserId(), dto1.getUserId())) {
                    if (dto1.getIsFlow() == 2) {
                        dto1.setIsFlow(1);
                    } else
                        dto1.setIsFlow(2);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(dto.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel dto, int position) {
        if (dto.getMessage().equals("ok")) {
            // Mirrors onDiggClick: 1 becomes 2 with count - 1, and anything else becomes 1 with
            // count + 1.
            if (datalist.get(position).getIsPraise() == 1) {
                datalist.get(position).setIsPraise(2);
                datalist.get(position).setPraiseCount(datalist.get(position).getPraiseCount() - 1);
            } else {
                datalist.get(position).setIsPraise(1);
                datalist.get(position).setPraiseCount(datalist.get(position).getPraiseCount() + 1);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(dto.getMessage());
        }
    }

    @Override
    public void showCreatTutori(CreatTutorialOrderBean dto) {
        // Only a failure is reported; showErrorMessage also resets the load state and the filter
        // lock.
        if (!dto.getMessage().equals("ok")) {
            showErrorMessage(dto.getMessage());
        }
    }

    @Subscribe
    public void screenTutorialsEventBeanEventBus(ScreenTutorialsEventBean dto) {
        // Return from the detail screen: for type 4, only the given row's read count and purchase
        // flag change, and the method stops there.
        if (!"".equals(dto.getIsFromNewsDetails()) && dto.getIsFromNewsDetails().equals("NewsDetailsActivity")) {//从详情页返回
            if (dto.getType() == 4) {
                datalist.get(dto.getPosition()).setReadCount(dto.getReadCount());
                datalist.get(dto.getPosition()).setIsBuy(dto.getIsBuy());
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
        // After a successful payment, only that row's purchase flag is updated.
        if (!"".equals(dto.getIsFromNewsDetails()) && dto.getIsFromNewsDetails().equals("PayTutorialSuccessActivity")) {
            if (dto.getType() == 4) {
                datalist.get(dto.getPosition()).setIsBuy(dto.getIsBuy());
                mAdapter.notifyDataSetChanged();
                return;
            }
        }

        // A filter is accepted only when none is pending. screeningCount goes back to 0 on any
        // list reply or error, so a second filter event during a request is dropped.
        if (screeningCount == 0) {
            if (dto.getType() == 4) {
                mType = dto.getType();
                mTitle = dto.getTitle();
                mChargeStatus = dto.getChargeStatus();
                mGameClassifyId = dto.getGameClassifyId();
                mArticleInfoType = dto.getArticleInfoType();
                screeningCount++;
                // Rows are cleared before the request so the old list is not shown under the new
                // filter while it loads.
                if (datalist.size() > 0) {
                    datalist.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Page 1 makes showNewsListDto replace the rows; later pages go through
                // loadNewsList with the saved fields.
                pageNum = 1;
                getPresenter().getArticleInfoList(dto.getArticleInfoType(), dto.getChargeStatus(), dto.getType(), dto.getGameClassifyId() + "", "", 10, pageNum);
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * PlayThread's 112 message is handled there and can touch the adapter.
     */
    public Handler mHandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 112:
                    // arg1 carries the row position; once setDialog(true) is set, later idle
                    // checks pause that row instead of starting it.
                    datalist.get(msg.arg1).setDialog(true);
                    mAdapter.notifyItemChanged(msg.arg1);
                    break;
            }
        }
    };

    @Override
    public void showErrorMessage(String message) {
        // Undoes the page bump from onLoadMore: a failed request for page 3 returns pageNum to 2,
        // so the next pull asks for 3 again.
        if (loadingMore && pageNum > 1) {
            pageNum--;
        }
        loadingMore = false;
        mRefLayout.finishRefreshLoadingMore();
        mContext.showToast(message);
        loading.dismiss();
        // Releases the filter lock so a new ScreenTutorialsEventBean is accepted.
        screeningCount = 0;
    }

    @Override
    public void showNewsListDto(NewsListDto dto) {
        loading.dismiss();
        loadingMore = false;
        if (dto.getMessage().equals("ok")) {
            // Page 1 replaces the rows, and any later page is appended.
            if (pageNum == 1) {
                datalist.clear();
            }
            screeningCount = 0;
            if (dto.getData().getArticleInfoList().size() == 0) {
                mContext.showToast("暂无数据");
            }
            datalist.addAll(dto.getData().getArticleInfoList());
            mAdapter.notifyDataSetChanged();
            // Tells the refresh view how many rows this page returned.
            mRefLayout.onLoad(dto.getData().getArticleInfoList().size());
            // Posted so it runs after the RecyclerView lays out the new rows. Only child 0 is
            // checked, using the same play and paid-preview rules as autoPlayVideo.
            mListview.post(() -> {
                View firstChild_ = mListview.getChildAt(0);
                if (firstChild_ != null) {
                    RotateVideoView gsyVideoPlayer_ = firstChild_.findViewById(R.id.nice_video_player);
                    if (gsyVideoPlayer_ != null && gsyVideoPlayer_.getVisibility() == View.VISIBLE) {
                        if (Hawk.get("video_setting", 3) == 2) {
                            gsyVideoPlayer_.start();
                        }
                        if (Hawk.get("video_setting", 3) == 3) {
                            if (NetWorkUtils.getNetWorkStatus(getContext()) == 1) {
                                gsyVideoPlayer_.start();
                            }
                        }
                        // Also sets the shared position field, because PlayThread copies it from
                        // there.
                        int position_ = position = mListview.getChildAdapterPosition(mListview.getChildAt(0));
                        if (datalist.get(position_).getChargeStatus() == 2 && datalist.get(position_).getPrice() !=
                                0 && datalist.get(position_).getIsBuy() != 1 && !CheckUtil.checkEqual(datalist.get(position_).getUserId() + "",
                                Hawk.get("userId", 0L) + "")) {
                            dialogCount = 0;
                            currentIjkVideoView = gsyVideoPlayer_;
                            if (datalist.get(position_).isDialog()) {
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
            screeningCount = 0;
            mContext.showToast(dto.getMessage());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String message, String msgCode, boolean requestEqualsSuccess) {

    }
}
