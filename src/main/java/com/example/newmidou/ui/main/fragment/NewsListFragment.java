/*
 * Shows a paged, pull-to-refresh list of articles in a RecyclerView. Pages are requested through
 * the presenter, and the replies come back through the NewsListView callbacks. datalist is the
 * single list shared with the adapter. Clicks, EventBus events and presenter replies all change it
 * in place and then notify the adapter. After a load, or when scrolling stops, a fully shown video
 * row may auto play according to the stored video_setting. For a charged, unbought row by another
 * user, a PlayThread watches playback and asks the main-thread handler to mark that row through
 * setDialog(true). A filter event switches later loads to the filtered query, and initListener and
 * the event handlers depend on the list and adapter that firstInit creates.
 */
package com.example.newmidou.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.NewsListDto.DataDTO.ArticleInfoListDTO;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.example.newmidou.event.ScreenNewsEventBean;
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

@CreatePresenter(presenter = NewsListPresenter.class)
public class NewsListFragment extends MBaseFragment<NewsListPresenter> implements NewsListView {
    /**
     * One-based page of the latest request. Refresh, reload and filter reset it to 1, load more
     * adds one, and showErrorMessage takes that step back when a load-more fails.
     */
    private int pageNum = 1;
    /** True while a load-more request is waiting for its reply. */
    private boolean loadingMore;
    /**
     * Category for the default query, where -1 means none. It is set by event 500005, and a
     * message of 0 there also becomes -1.
     */
    private long gameClassifyId = -1;
    private NewsListAdapter mAdapter;
    /**
     * The same instance is handed to NewsListAdapter in firstInit, so changes made here appear
     * only after a notify call.
     */
    private List<ArticleInfoListDTO> datalist;
    @BindView(R.id.list)
    RecyclerView mListview;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    /**
     * Adapter position of the last video row chosen for auto play. Each PlayThread copies it when
     * created and sends it with message 112, which marks that row.
     */
    private int position ;
    private LinearLayoutManager manager;
    private DialogLoading loading;
    /**
     * Reset to 0 before each charged row is handled. A PlayThread raises it to 1 when it fires, so
     * message 112 is sent at most once until the next reset.
     */
    private int dialogCount;
    /**
     * Video view of the charged row picked most recently. PlayThread reads this field rather than
     * a copy, so a newer pick changes the view an older thread is polling.
     */
    private RotateVideoView currentIjkVideoView;

    /**筛选第二层用到的属性*/
    private int mType;
    private int mChargeStatus;
    private long mGameClassifyId;
    private int mArticleInfoType;
    private String mTitle;

    @BindView(R.id.rel_null_data)
    RelativeLayout rel_null_data;

    @Override
    protected int getViewId() {
        return R.layout.fragment_newslist;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // Follow is allowed only for a logged-in user who is not the row's author. It requests the
        // opposite of getIsFlow (2 sends 1, any other value sends 2), and showFollow applies the
        // change after the reply.
        mAdapter.setOnClickFollowListener(new NewsListAdapter.onClickFollowListener() {
            @Override
            public void onClick(int pos) {//点击加关注
                if (Hawk.get("is_login", false)) {
                    // Both ids are compared as strings built from the row's userId and the stored
                    // userId.
                    if (CheckUtil.checkEqual(datalist.get(pos).getUserId()+"",Hawk.get("userId")+"")){
                        mContext.showToast("无法关注自己");
                    }else {
                        getPresenter().setFollow(pos, datalist.get(pos).getUserId(),datalist.get(pos).getIsFlow()==2?1:2);
                    }
                } else {
                    LoginActivity.open(mContext);
                }
            }

            @Override
            public void onDiggClick(int pos) {
                // Praise is sent without a login check. A row with isPraise 1 sends 2, and any
                // other value sends 1. The list changes only in showParise, after an "ok" reply.
                getPresenter().setPraise(pos, datalist.get(pos).getId(), datalist.get(pos).getIsPraise()==1?2:1, 2);
            }

            @Override
            public void onAvatarClick(int pos) {//点击头像
                if (Hawk.get("is_login", false)) {
                    PersonActivity.open(mContext, datalist.get(pos).getUserId());
                }else {LoginActivity.open(mContext);}
            }

            @Override
            public void onBuyTutorial(int pos) {//点击购买教程
                if (Hawk.get("is_login", false)) {
                    // The price gets two decimals, so 5.5 is passed as "5.50". The row position
                    // goes along with the article id.
                    DecimalFormat df = new DecimalFormat("0.00");
                    PayTutorialSkipActivity.open(mContext, 18,datalist.get(pos).getId(),df.format(datalist.get(pos).getPrice()),pos,2);
                }else {
                    LoginActivity.open(mContext);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int pos) {//点击item进资讯详情界面
                // The row position is passed along with the article id to the details screen.
                NewsDetailActivity.open(mContext,datalist.get(pos).getId() , pos,false,2);
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1, and showNewsListDto clears the old rows only when
                // pageNum is 1.
                pageNum = 1;
                loadNewsList(pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page advances before the request. loadingMore lets a failure undo it, so a
                // failing page 3 sets pageNum back to 2.
                pageNum += 1;
                loadingMore = true;
                loadNewsList(pageNum);
            }
        });
        //视频播放
        mListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed on every onScrolled call. visibleCount counts first through last inclusive.
            // For example, first 3 and last 5 give 3, so children 0 to 2 are checked.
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
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }

            // Walks the visible children in order and acts only on the first whose video view is
            // visible and fully on screen, then returns. At most one video is started per stop.
            private void autoPlayVideo(RecyclerView recyclerView) {
                for (int i = 0; i < visibleCount; i++) {
                    if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                        continue;
                    }
                    RotateVideoView ijkVideoView = recyclerView.getChildAt(i).findViewById(R.id.nice_video_player);
                    if (ijkVideoView == null || ijkVideoView.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    if (ijkVideoView != null) {
                        Rect rect = new Rect();
                        ijkVideoView.getLocalVisibleRect(rect);
                        int videoheight = ijkVideoView.getHeight();
                        // A video counts as fully shown when its local visible rect begins at 0
                        // and ends at the view's height. A video clipped at the top or bottom is
                        // passed over.
                        if (rect.top == 0 && rect.bottom == videoheight) {
                            position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                            // video_setting defaults to 3. A value of 2 starts playback at once,
                            // and 3 starts it only when NetWorkUtils reports status 1. Rows
                            // already marked with isDialog are not started either way.
                            if (Hawk.get("video_setting", 3) == 2 &&!datalist.get(position).isDialog()) {
                                ijkVideoView.start();
                            }
                            if (Hawk.get("video_setting", 3) == 3 &&!datalist.get(position).isDialog()) {//根据网络状态播放
                                if (NetWorkUtils.getNetWorkStatus(getContext())==1){
                                    ijkVideoView.start();
                                }
                            }
                            // Playback is gated only when all of these hold: charge status is 2,
                            // the price is non-zero, isBuy is not 1, and the author differs from
                            // the stored userId (default 0).
                            if(datalist.get(position).getChargeStatus()==2){
                                if(datalist.get(position).getPrice()!=0){
                                    if (datalist.get(position).getIsBuy() != 1) {
                                        if (!CheckUtil.checkEqual(datalist.get(position).getUserId()+"",Hawk.get("userId",0L)+"")){
                                            dialogCount = 0;
                                            currentIjkVideoView = ijkVideoView;
                                            // A row that is already marked sends message 111 and
                                            // is paused at once. Otherwise a new PlayThread
                                            // watches it.
                                            if (datalist.get(position).isDialog()) {
                                                mHandle.sendEmptyMessage(111);
                                                currentIjkVideoView.pause();
                                            }else {
                                                new PlayThread().start();
                                            }
                                        }

                                    }
                                }

                            }
                            return;
                        }
                    }
                }
            }
        });
        mListview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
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
        // Codes 500002 and 5000034 both reload page 1 with whichever query is active.
        if(event.getCode() == 500002){
            pageNum=1;
            loadNewsList(pageNum);
        }else if(event.getCode() == 5000034){
            pageNum=1;
            loadNewsList(pageNum);
        }else if(event.getCode() == 500006){
            // The message holds the liked article's id; only the row showing it changes.
            int position = 0;
            // Ids are compared as text. If no row matches, position ends at datalist.size() and
            // nothing changes.
            while (position < datalist.size() && !event.getMessage().equals(datalist.get(position).getId() + "")) {
                position++;
            }
            if (position == datalist.size()) {
                return;
            }
            // Here isPraise 2 counts as not liked, so it becomes 1 and the count grows by one. Any
            // other value unlikes the row and lowers the count.
            if (datalist.get(position).getIsPraise()==2){//点赞
                datalist.get(position).setIsPraise(1);
                int praiseCount = datalist.get(position).getPraiseCount();
                datalist.get(position).setPraiseCount(praiseCount  + 1);
            }else {//取消点赞
                int praiseCount = datalist.get(position).getPraiseCount();
                datalist.get(position).setPraiseCount(praiseCount - 1);
                datalist.get(position).setIsPraise(2);
            }
            mAdapter.notifyDataSetChanged();
        }else if(event.getCode() == 500007){
            // Every row by that user flips follow state, 2 to 1 and anything else to 2. A message
            // that is not a number throws NumberFormatException.
            long userId = Long.parseLong(event.getMessage());
            for (ArticleInfoListDTO data:datalist){
                if ( userId == data.getUserId()){
                    if (data.getIsFlow() == 2){
                        data.setIsFlow(1);
                    }else {
                        data.setIsFlow(2);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }else if(event.getCode() == 500005){//切换游戏分类
            // After reloading, the sticky copy of this event is removed from EventBus, so it is
            // not delivered again to later sticky subscribers.
            gameClassifyId = Long.parseLong(event.getMessage())==0? -1:Long.parseLong(event.getMessage());
            pageNum=1;
            loadNewsList(pageNum);
            EventBus.getDefault().removeStickyEvent(event);
        }else if(event.getCode()==500011){//删除指定位置的资讯
            // The message is a list index. Removing it shifts every later row up by one, and an
            // index out of range throws IndexOutOfBoundsException.
            int position =Integer.parseInt(event.getMessage());
            datalist.remove(position);
            mAdapter.notifyDataSetChanged();
        }

    }
    /**筛选第二层eventbus*/
    private int screeningCount;
    @Subscribe
    public void screenTutorialsEventBeanEventBus(ScreenNewsEventBean event) {
        // Every branch requires type 2. A details event updates read count and isBuy at the
        // event's position, and a payment event updates only isBuy. The filter block below runs
        // for any type-2 event while screeningCount is 0.
        if(!"".equals(event.getIsFromNewsDetails())&&event.getIsFromNewsDetails().equals("NewsDetailsActivity")&&event.getType()==2){
            datalist.get(event.getPosition()).setReadCount(event.getReadCount());
            datalist.get(event.getPosition()).setIsBuy(event.getIsBuy());
            mAdapter.notifyDataSetChanged();
        }

        if(!"".equals(event.getIsFromNewsDetails())&&event.getIsFromNewsDetails().equals("PayTutorialSuccessActivity")&&event.getType()==2){
            datalist.get(event.getPosition()).setIsBuy(event.getIsBuy());
            mAdapter.notifyDataSetChanged();
        }
        if(screeningCount == 0 && event.getType()==2){
            mType=event.getType();
            mTitle=event.getTitle();
            mChargeStatus=event.getChargeStatus();
            mGameClassifyId=event.getGameClassifyId();
            mArticleInfoType=event.getArticleInfoType();
            screeningCount++;

            // Shown rows are cleared right away, so old results do not stay visible while the
            // filtered request is pending.
            if(datalist.size()>0){
                datalist.clear();
                mAdapter.notifyDataSetChanged();
            }
            // The filtered query asks for 20 rows from page 1.
            pageNum=1;
            getPresenter().getArticleInfoList(event.getArticleInfoType(),event.getChargeStatus(),event.getType(),event.getGameClassifyId()+"","",20,pageNum);
        }
    }
    @Override
    protected void firstInit(Bundle bundle) {
        // Builds the shared list and adapter, a vertical linear layout with a 1dp divider, and
        // then requests page 1. setHasFixedSize tells RecyclerView that content changes do not
        // alter its own size.
        loading = new DialogLoading(mContext);
        datalist = new ArrayList<>();
        mAdapter = new NewsListAdapter(mContext, datalist);
        mListview.setAdapter(mAdapter);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListview.setLayoutManager(manager);
        mListview.setHasFixedSize(true);
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1f)));
        loadNewsList(pageNum);
    }

    /**
     * The parameter hides the field of the same name. Every caller passes the field itself.
     */
    private void loadNewsList(int pageNum) {
        // After a filter (mType set), later pages ask with it, 20 rows per page as its first page.
        if (mType != 0) {
            getPresenter().getArticleInfoList(mArticleInfoType, mChargeStatus, mType, mGameClassifyId + "", "", 20, pageNum);
            return;
        }
        // Default query: 10 rows per page of the category event 500005 chose (-1 sends none).
        getPresenter().getArticleInfoList(0, 2,gameClassifyId == -1 ? "" : gameClassifyId + "", "",10, pageNum);
    }

    @Override
    public void showErrorMessage(String message) {
        // Only a failed load-more past page 1 rolls the page back. A failed refresh or filter
        // leaves pageNum at 1.
        if (loadingMore && pageNum > 1) {
            pageNum--;
        }
        loadingMore = false;
        mRefLayout.finishRefreshLoadingMore();
        mContext.showToast(message);
        Log.i("olj",message);
        loading.dismiss();
    }

    @Override
    public void showErrorMessage(String message, String code, boolean flag) {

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
        // Only a reply whose message is "ok" is applied. Page 1 replaces the rows, later pages
        // append, and the reply's row count goes to mRefLayout.onLoad.
        if(newsListDto.getMessage().equals("ok")){
            if(pageNum==1){
                datalist.clear();
            }
            // A reply that is not "ok" leaves screeningCount as it is.
            screeningCount=0;
            if(newsListDto.getData().getArticleInfoList().size()==0){
                mContext.showToast("暂无数据");
            }
            datalist.addAll(newsListDto.getData().getArticleInfoList());
            mAdapter.notifyDataSetChanged();
            mRefLayout.onLoad(newsListDto.getData().getArticleInfoList().size());
            /*刚开始不滑动先播放*/
            mListview.post(() -> {
                View view =mListview.getChildAt(0);
                if (view == null) {
                    return;
                }
                RotateVideoView ijkVideoView = view.findViewById(R.id.nice_video_player);
                if (ijkVideoView == null || ijkVideoView.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (ijkVideoView != null ) {
                        if (Hawk.get("video_setting", 3) == 2 ) {
                            ijkVideoView.start();
                        }
                    if (Hawk.get("video_setting", 3) == 3 ) {//根据网络状态播放
                        if (NetWorkUtils.getNetWorkStatus(getContext())==1){
                            ijkVideoView.start();
                        }
                    }
                        // position now points at the top child's row, and any PlayThread started
                        // below copies it.
                        position = mListview.getChildAdapterPosition(mListview.getChildAt(0));
                        if(datalist.get(position).getChargeStatus()==2){
                            if(datalist.get(position).getPrice()!=0){
                                if (datalist.get(position).getIsBuy() != 1) {
                                    if (!CheckUtil.checkEqual(datalist.get(position).getUserId()+"",Hawk.get("userId",0L)+"")){
                                        dialogCount = 0;
                                        currentIjkVideoView = ijkVideoView;
                                        if (datalist.get(position).isDialog()) {
                                            mHandle.sendEmptyMessage(111);
                                            currentIjkVideoView.pause();
                                        }else {
                                            new PlayThread().start();
                                        }
                                    }

                                }
                            }
                        }
                }
            });
        }else{
            mContext.showToast(newsListDto.getMessage());
        }
    }

    @Override
    public void showFollow(Basemodel basemodel, int pos) {
        // On "ok", the follow state flips for every row by the author of row pos. For example,
        // three posts by one author all change together. Objects.equals compares the ids whether
        // boxed or not.
        if(basemodel.getMessage().equals("ok")){
            for (ArticleInfoListDTO data:datalist){
                if (Objects.equals(datalist.get(pos).getUserId(), data.getUserId())){
                    if (data.getIsFlow() == 2){
                        data.setIsFlow(1);
                    }else {
                        data.setIsFlow(2);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }else{
            mContext.showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel basemodel, int pos) {
        // On "ok", a row with isPraise 1 becomes 2 and loses one from its count. Any other value
        // becomes 1 and gains one.
        if(basemodel.getMessage().equals("ok")){
            if (datalist.get(pos).getIsPraise()==1){//取消点赞
                datalist.get(pos).setIsPraise(2);
                int praiseCount = datalist.get(pos).getPraiseCount();
                datalist.get(pos).setPraiseCount(praiseCount - 1);
            }else {//点赞
                datalist.get(pos).setIsPraise(1);
                int praiseCount = datalist.get(pos).getPraiseCount();
                datalist.get(pos).setPraiseCount(praiseCount  + 1);
            }
            mAdapter.notifyDataSetChanged();
        }else{
            mContext.showToast(basemodel.getMessage());
        }
    }


    @Override
    public void showCreatTutori(CreatTutorialOrderBean creatTutorialOrderBean) {
        // Only failure replies are acted on, through showErrorMessage, which also steps pageNum
        // back if loadingMore is set.
        if(!creatTutorialOrderBean.getMessage().equals("ok")){
            showErrorMessage(creatTutorialOrderBean.getMessage());
        }
    }
    /**
     * Runs off the main thread. It waits 4 seconds, then polls the shared view for as long as it
     * plays. Past 5000 ms, with dialogCount at 0, it sends message 112 carrying gatedPosition and
     * pauses the view. Any exception, including an interrupt, ends the thread without a trace.
     */
    class PlayThread extends Thread {
        private final int gatedPosition = position;

        @Override
        public void run() {
            try {
                Thread.sleep(4000);
                while (currentIjkVideoView.isPlaying()) {
                    if (currentIjkVideoView.getCurrentPosition()>5000 && dialogCount==0){
                        dialogCount++;
                        mHandle.sendMessage(mHandle.obtainMessage(112, gatedPosition, 0));
                        currentIjkVideoView.pause();
                    }
                }
            } catch (Exception e) {
            }

        }
    }
    /**
     * Bound to the looper of the thread that constructs the fragment. Message 112 sets isDialog on
     * row arg1 and redraws only that row.
     */
    public Handler mHandle =new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 112){
                datalist.get(msg.arg1).setDialog(true);
                mAdapter.notifyItemChanged(msg.arg1);
            }
        }
    };

}
