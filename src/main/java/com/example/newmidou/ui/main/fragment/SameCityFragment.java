/*
 * Shows a paged list of articles for the device's current city, with follow, like, buy and detail
 * actions on each row. Each load first asks LocationUtil for one location fix and only then asks
 * the presenter for a page. Replies come back through the view callbacks, which edit the shared
 * datalist in place and notify mAdapter. When scrolling stops, the first fully visible video may
 * start by itself. For a paid row the user has not bought, a PlayThread pauses it after about five
 * seconds and flags the row through mHandle. EventBus messages reload the list, set a category or
 * filter, or patch rows.
 */
package com.example.newmidou.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.example.newmidou.event.ScreenSameCityEventBean;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.News.activity.PayTutorialSkipActivity;
import com.example.newmidou.ui.News.adapter.NewsListAdapter;
import com.example.newmidou.ui.main.View.NewsListView;
import com.example.newmidou.ui.main.presenter.NewsListPresenter;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.utils.LocationUtil;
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

@CreatePresenter(presenter = NewsListPresenter.class)
public class SameCityFragment extends MBaseFragment<NewsListPresenter> implements NewsListView {
    @BindView(R.id.list)
    RecyclerView mListview;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    /**
     * Rows shown by mAdapter. The adapter was built on this same list object, so it is changed in
     * place and then notified; the field is only assigned in firstInit.
     */
    private List<NewsListDto.DataDTO.ArticleInfoListDTO> datalist;
    private NewsListAdapter mAdapter;
    private LinearLayoutManager manager;

    /**
     * Video of the paid row that the latest PlayThread watches; it is set on the main thread just
     * before that thread starts.
     */
    private RotateVideoView currentIjkVideoView;
    private DialogLoading loading;
    /**
     * Reset to 0 before each PlayThread starts; the first thread past the 5 s mark raises it to 1,
     * so one pause and one flag message follow per reset.
     */
    private int dialogCount;
    /**
     * Page being asked for, starting at 1. Refresh, filter and event reloads set it to 1,
     * load-more raises it before the request, and showNewsListDto clears the list only when it is
     * 1.
     */
    private int pageNum = 1;
    /** True while a load-more request is waiting for its reply. */
    private boolean loadingMore;
    /**
     * -1 means no category and is sent as an empty string; event 500005 sets it, and a message of
     * 0 maps back to -1.
     */
    private long gameClassifyId = -1;
    /**
     * City of the last location fix; it stays null until a fix arrives and keeps its old value
     * when a fix comes back null.
     */
    private String currentCity = null;
    /** The filter last chosen in ScreenActivity, or null while none is. */
    private ScreenSameCityEventBean mScreen;
    @BindView(R.id.rel_null_data)
    RelativeLayout rel_null_data;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_newslist;
    }

    @Override
    protected void firstInit(Bundle bundle) {
        loading = new DialogLoading(mContext);
        datalist = new ArrayList<>();
        mAdapter = new NewsListAdapter(mContext, datalist);
        mListview.setAdapter(mAdapter);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListview.setLayoutManager(manager);
        mListview.setHasFixedSize(true);
        // Divider thickness is 1 dp converted to pixels for this device.
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        // The first page is asked for only after the adapter is attached, because the reply
        // appends to datalist and notifies mAdapter.
        loadNewsList(pageNum);
    }

    /**
     * The pageNum parameter hides the field of the same name; every caller passes the field. The
     * presenter call happens only inside the fix callback, so the city sent is the fresh one
     * whenever the fix succeeds.
     */
    private void loadNewsList(int pageNum) {
        loading.show(true);
        LocationUtil.get().getLocation(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Location is stopped at the first callback, so one load makes one request.
                LocationUtil.get().stopLocation();
                // After a filter, pages ask with it in the located city, 10 rows per page as its first page.
                if (mScreen != null) {
                    if (aMapLocation != null) {
                        currentCity = aMapLocation.getCity();
                    }
                    getPresenter().getArticleInfoList(mScreen.getArticleInfoType(), mScreen.getChargeStatus(), mScreen.getType(), "" + mScreen.getGameClassifyId(), currentCity, 10, pageNum);
                    return;
                }
                if (aMapLocation != null) {
                    currentCity = aMapLocation.getCity();
                    // Without a filter the first two arguments are fixed at 0 and 5, the category
                    // goes as its number or "" when it is -1, and pages hold 10 rows; e.g.
                    // gameClassifyId 7 is sent as "7".
                    getPresenter().getArticleInfoList(0, 5, gameClassifyId == -1 ? "" : gameClassifyId + "", currentCity, 10, pageNum);
                } else {
                    // A null fix sends the previous city, which is still null if no fix has ever
                    // arrived.
                    getPresenter().getArticleInfoList(0, 5, gameClassifyId == -1 ? "" : gameClassifyId + "", currentCity, 10, pageNum);
                }
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        // A failed load-more gives back its page, so the next attempt asks for the same one; e.g.
        // pageNum 3 goes back to 2, while page 1 is never lowered.
        if (loadingMore && pageNum > 1) {
            pageNum--;
        }
        loadingMore = false;
        // Ends the pull animation and closes the dialog that loadNewsList opened.
        mRefLayout.finishRefreshLoadingMore();
        mContext.showToast(message);
        loading.dismiss();
    }

    @Override
    public void showErrorMessage(String message, String errorCode, boolean pullToRefresh) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNewsListDto(NewsListDto newsListDto) {
        loading.dismiss();
        loadingMore = false;
        // Any message other than "ok" is shown as a toast, and the list is left as it was.
        if (newsListDto.getMessage().equals("ok")) {
            // Page 1 replaces the list (refresh, filter or category change); later pages append to
            // it.
            if (pageNum == 1) {
                datalist.clear();
            }
            if (newsListDto.getData().getArticleInfoList().size() == 0) {
                mContext.showToast("暂无数据");
            }
            datalist.addAll(newsListDto.getData().getArticleInfoList());
            mAdapter.notifyDataSetChanged();
            // The refresh view is told how many rows this page added.
            mRefLayout.onLoad(newsListDto.getData().getArticleInfoList().size());

            // Posted so it runs after the list has laid out the new rows; then the top row's video
            // is handled the way autoPlayVideo handles a settled row.
            mListview.post(() -> {
                View firstChild = mListview.getChildAt(0);
                if (firstChild != null) {
                    RotateVideoView videoView = firstChild.findViewById(R.id.nice_video_player);
                    if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                        if (videoView != null) {
                            // video_setting is read with a default of 3: value 2 starts the video
                            // whatever the network, and value 3 starts it only when
                            // getNetWorkStatus returns 1.
                            if (Hawk.get("video_setting", 3) == 2) {
                                videoView.start();
                            }
                            if (Hawk.get("video_setting", 3) == 3 && NetWorkUtils.getNetWorkStatus(getContext()) == 1) {
                                videoView.start();
                            }

                            position = mListview.getChildAdapterPosition(mListview.getChildAt(0));
                            // A preview is limited only when all of these hold: charge status 2, a
                            // price other than 0, isBuy other than 1, and an author id that
                            // differs, as text, from the stored userId (default 0).
                            if (datalist.get(position).getChargeStatus() == 2 && datalist.get(position).getPrice() != 0 && datalist.get(position).getIsBuy() != 1 && !CheckUtil.checkEqual("" + datalist.get(position).getUserId(), "" + String.valueOf(Hawk.get("userId", 0L)))) {
                                dialogCount = 0;
                                currentIjkVideoView = videoView;
                                // A row already flagged by message 112 is paused at once;
                                // otherwise a new PlayThread watches this video.
                                if (datalist.get(position).isDialog()) {
                                    mHandle.sendEmptyMessage(111);
                                    currentIjkVideoView.pause();
                                } else {
                                    new PlayThread().start();
                                }
                            }
                        }
                    }
                }
            });
        } else {
            mContext.showToast(newsListDto.getMessage());
        }
    }

    @Override
    protected void init(Bundle bundle) {

    }

    /**
     * 处理消息
     */
    public Handler mHandle = new Handler() {
        // Message 112 from PlayThread flags the row whose position it carries in arg1 and redraws
        // only that row. Other codes go only to super.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 112) {
                datalist.get(msg.arg1).setDialog(true);
                mAdapter.notifyItemChanged(msg.arg1);
            }
        }
    };

    /**
     * Adapter position of the row last picked for auto-play. PlayThread copies it when it is
     * built, so a later scroll does not change which row that thread flags.
     */
    private int position;

    @Override
    protected void initListener() {
        mAdapter.setOnClickFollowListener(new NewsListAdapter.onClickFollowListener() {

            @Override
            public void onClick(int pos) {
                // Every action except like and open-detail sends a logged-out user to the login
                // screen first.
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // The author id and the stored userId are both compared as text, so a user cannot
                // follow their own rows.
                if (CheckUtil.checkEqual("" + datalist.get(pos).getUserId(), "" + String.valueOf((Object) Hawk.get("userId")))) {
                    mContext.showToast("无法关注自己");
                    return;
                }
                // isFlow 2 sends 1 and anything else sends 2. The row itself changes only when
                // showFollow gets the reply for this pos.
                getPresenter().setFollow(pos, datalist.get(pos).getUserId(), datalist.get(pos).getIsFlow() == 2 ? 1 : 2);
            }

            @Override
            public void onDiggClick(int pos) {
                // isPraise 1 sends 2, otherwise 1; showParise flips the row only after the reply
                // is "ok".
                getPresenter().setPraise(pos, datalist.get(pos).getId(), datalist.get(pos).getIsPraise() == 1 ? 2 : 1, 2);

            }

            @Override
            public void onAvatarClick(int pos) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                PersonActivity.open(mContext, datalist.get(pos).getUserId());
            }

            @Override
            public void onBuyTutorial(int pos) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // The price is formatted with two decimals, e.g. 5.5 becomes "5.50".
                PayTutorialSkipActivity.open(mContext, 18, datalist.get(pos).getId(), decimalFormat.format(datalist.get(pos).getPrice()), pos, 5);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemListener() {

            @Override
            public void onItem(View view, int pos) {
                NewsDetailActivity.open(mContext, datalist.get(pos).getId(), pos, false, 5);
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always restarts at page 1 with the current filter and category.
                pageNum = 1;
                loadNewsList(pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request; if the request then fails,
                // showErrorMessage lowers it again because loadingMore is true.
                pageNum++;
                loadingMore = true;
                loadNewsList(pageNum);
            }
        });
        mListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set on every scroll step and read once the scroll settles.
            int lastVisibleItem;
            int firstVisibleItem;
            int visibleCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止时
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                // Last minus first plus one, e.g. positions 3 to 6 give 4, so autoPlayVideo examines
                // children 0 to 3.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }

            /**
             * 滑动停止时，自动播放视频
             *
             * @param recyclerView:RecyclerView
             */
            private void autoPlayVideo(RecyclerView recyclerView) {
                // Looks at no more than visibleCount children, from the top; the first one whose
                // video is wholly on screen is chosen.
                for (int i = 0; i < visibleCount; i++) {
                    if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                        continue;
                    }
                    RotateVideoView videoPlayer = (RotateVideoView) recyclerView.getChildAt(i).findViewById(R.id.nice_video_player);

                    if (videoPlayer.getVisibility() != View.VISIBLE || videoPlayer == null) {
                        continue;
                    }
                    Rect rect = new Rect();
                    videoPlayer.getLocalVisibleRect(rect);
                    int videoheight = videoPlayer.getHeight();
                    // Wholly visible means the local visible rect runs from 0 to the view's full
                    // height; e.g. a 300 px player clipped by 40 px at the top has top 40 and is
                    // skipped.
                    if (rect.top == 0 && rect.bottom == videoheight) {
                        position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));

                        // Unlike the first-page case, a row already flagged is not started here.
                        if (Hawk.get("video_setting", 3) == 2 && !datalist.get(position).isDialog()) {
                            videoPlayer.start();
                        }
                        if (Hawk.get("video_setting", 3) == 3 && !datalist.get(position).isDialog() && NetWorkUtils.getNetWorkStatus(getContext()) == 1) {
                            videoPlayer.start();
                        }
                        if (datalist.get(position).getChargeStatus() == 2 && datalist.get(position).getPrice() != 0 && datalist.get(position).getIsBuy() != 1 && !CheckUtil.checkEqual("" + datalist.get(position).getUserId(), "" + String.valueOf(Hawk.get("userId", 0L)))) {
                            dialogCount = 0;
                            currentIjkVideoView = videoPlayer;
                            if (datalist.get(position).isDialog()) {
                                mHandle.sendEmptyMessage(111);
                                currentIjkVideoView.pause();
                            } else {
                                new PlayThread().start();
                            }
                        }
                        // Only one video is handled per settle, even if more lower down are fully
                        // visible.
                        break;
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
                // A row that scrolls out releases its player unless that player is in full screen,
                // so a full-screen video keeps its player.
                RotateVideoView ijkVideoView = view.findViewById(R.id.nice_video_player);
                if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                    ijkVideoView.release();
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Codes 500002 and 5000034 both reload from page 1, keeping the current filter and
        // category.
        if (event.getCode() == 500002) {
            pageNum = 1;
            loadNewsList(pageNum);
        } else if (event.getCode() == 5000034) {
            pageNum = 1;
            loadNewsList(pageNum);
        } else if (event.getCode() == 500006) {
            // The message carries the liked article's id; only the row showing it changes. isPraise
            // 2 becomes 1 with count +1; anything else becomes 2 with count −1.
            int pos = 0;
            while (pos < datalist.size() && !event.getMessage().equals(datalist.get(pos).getId() + "")) {
                pos++;
            }
            // No row has that id, so nothing is redrawn.
            if (pos == datalist.size()) {
                return;
            }
            if (datalist.get(pos).getIsPraise() == 2) {
                datalist.get(pos).setIsPraise(1);
                int count = datalist.get(pos).getPraiseCount();
                datalist.get(pos).setPraiseCount(count + 1);
            } else {
                int count = datalist.get(pos).getPraiseCount();
                datalist.get(pos).setPraiseCount(count - 1);
                datalist.get(pos).setIsPraise(2);
            }
            mAdapter.notifyDataSetChanged();
        } else if (event.getCode() == 500007) { // 关注
            // The message is a user id; every row by that author flips isFlow between 2 and 1, so
            // several rows by one author stay in step.
            long id = Long.parseLong(event.getMessage());
            for (NewsListDto.DataDTO.ArticleInfoListDTO dto : datalist) {
                if (id == dto.getUserId()) {
                    if (dto.getIsFlow() == 2) {
                        dto.setIsFlow(1);
                    } else {
                        dto.setIsFlow(2);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (event.getCode() == 500005) {
            // A message of 0 clears the category; any other number becomes the category id, and
            // page 1 is reloaded.
            if (Long.parseLong(event.getMessage()) == 0) {
                gameClassifyId = -1;
            } else {
                gameClassifyId = Long.parseLong(event.getMessage());
            }
            pageNum = 1;
            loadNewsList(pageNum);
            // The event is removed as sticky so EventBus does not deliver it again to a later
            // subscriber.
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.getCode() == 500011) {
            // The message is a list index; the row at that index is dropped and the whole list is
            // redrawn.
            int pos = Integer.parseInt(event.getMessage());
            datalist.remove(pos);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only type 5 is handled. It requests page 1 straight away, without a new location fix, in the
     * city of the last fix; the reply lands in showNewsListDto. The filter is kept for later pages.
     */
    @Subscribe
    public void screenSameCityEventBeanEventBus(ScreenSameCityEventBean bean) {
        if (bean.getType() == 5) {
            mScreen = bean;
            pageNum = 1;
            getPresenter().getArticleInfoList(bean.getArticleInfoType(), bean.getChargeStatus(), bean.getType(), "" + bean.getGameClassifyId(), currentCity, 10, pageNum);
        }
    }

    @Override
    public void showFollow(Basemodel basemodel, int position) {
        // The toast reads the row before it is flipped: isFlow 2 gives the first text, anything
        // else gives the second.
        if (basemodel.getMessage().equals("ok")) {
            if (datalist.get(position).getIsFlow() == 2) {
                mContext.showToast("已关注");
            } else {
                mContext.showToast("取消关注");
            }
            for (NewsListDto.DataDTO.ArticleInfoListDTO dto : datalist) {
                // All rows whose author matches the row at position, by Objects.equals, are
                // flipped together.
                if (Objects.equals(datalist.get(position).getUserId(), dto.getUserId())) {
                    if (dto.getIsFlow() == 2) {
                        dto.setIsFlow(1);
                    } else {
                        dto.setIsFlow(2);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            // On "ok" isPraise flips between 1 and 2 and the count moves by one the same way; e.g.
            // isPraise 1 with 10 likes becomes 2 with 9.
            if (datalist.get(position).getIsPraise() == 1) {
                datalist.get(position).setIsPraise(2);
                datalist.get(position).setPraiseCount(datalist.get(position).getPraiseCount() - 1);
            } else {
                datalist.get(position).setIsPraise(1);
                datalist.get(position).setPraiseCount(datalist.get(position).getPraiseCount() + 1);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showCreatTutori(CreatTutorialOrderBean creatTutorialOrderBean) {
        // Only failures are handled, by passing the message on to showErrorMessage, which shows it
        // and closes the dialog.
        if (!creatTutorialOrderBean.getMessage().equals("ok")) {
            showErrorMessage(creatTutorialOrderBean.getMessage());
        }
    }

    /**
     * Runs off the main thread. It waits 4 s, then loops while the watched video plays; once the
     * play position passes 5000 ms and dialogCount is still 0, it raises the count, posts message
     * 112 with its row in arg1 and pauses the video. Any exception ends the thread with nothing
     * reported.
     */
    class PlayThread extends Thread {
        /**
         * Copied when the thread is built, on the main thread, while position still names the row
         * whose video was just picked.
         */
        private final int gatedPosition = position;

        @Override
        public void run() {
            try {
                Thread.sleep(4000);
                while (currentIjkVideoView.isPlaying()) {
                    if (currentIjkVideoView.getCurrentPosition() > 5000 && dialogCount == 0) {
                        dialogCount += 1;
                        mHandle.sendMessage(mHandle.obtainMessage(112, gatedPosition, 0));
                        currentIjkVideoView.pause();
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
