/*
 * Shows a paged, pull-to-refresh list of posts in a RecyclerView, and picks the request by the
 * fragment's "title" argument. "附近" asks for nearby posts using the device location, "关注" asks for
 * followed users' posts only when logged in, and any other title asks for the general list. The
 * presenter answers through the view callbacks, which replace or append to datalist and then
 * notify the adapter. Follow and praise taps go to the presenter and change local state only on an
 * "ok" reply, while EventBus events keep rows in step with changes made elsewhere. A list video
 * autoplays when scrolling stops on a fully visible player, subject to the stored "video_setting".
 */
package com.example.newmidou.ui.main.fragment;

import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.View.DynamicListView;
import com.example.newmidou.ui.main.adapter.DynamicListAdapter;
import com.example.newmidou.ui.main.presenter.DynamicListPresenter;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.utils.GPSUtils;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.utils.OnItemPictureClickListener;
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
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = {DynamicListPresenter.class})
public class DynamicListFragment extends MBaseFragment<DynamicListPresenter> implements DynamicListView, OnItemPictureClickListener {

    @BindView(R.id.list)
    public RecyclerView mListview;
    @BindView(R.id.ref_layout)
    public CoustomRefreshView mRefLayout;
    // pageNum is the page being requested: 1 for a refresh or an event reload, loadedPage + 1 for
    // a load-more. showDynamicList reads it to decide between clearing and appending.
    private int pageNum = 1;
    // Holds the last page that came back "ok", so a load-more that failed asks for the same page
    // again rather than skipping one.
    private int loadedPage = 0;
    // Filled and changed in place by every callback; the positions handed back by adapter
    // listeners index straight into it.
    private List<DynamicListDto.DataDTO> datalist;
    private DynamicListAdapter mAdapter;
    // Kept as a field so the scroll listener can read the first and last visible positions.
    private LinearLayoutManager manager;
    @BindView(R.id.btn_login)
    BGButton mBtnLogin;
    @BindView(R.id.m_llHint)
    LinearLayout mMLlHint;

    @Override
    protected int getViewId() {
        return R.layout.fragment_dynmiclist;
    }

    // The title stored here is the only input that chooses which list getDynamicList requests, and
    // it is also passed to the adapter.
    public static DynamicListFragment getInstance(String title) {
        DynamicListFragment sf = new DynamicListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    // Reads the arguments bundle directly, so it expects creation through getInstance; a missing
    // title gives an empty string, which falls through to the general list.
    private String getTitle() {
        String title = getArguments().getString("title", "");
        return title;
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                DymincDetailActivity.open(mContext, datalist.get(position).getDynamicId(), position);

            }
        });

        mListview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A row leaving the window releases its player so off-screen videos stop, but a
                // player in full screen is left alone.
                RotateVideoView videoPlayer = view.findViewById(R.id.nice_video_player);
                if (videoPlayer != null && !videoPlayer.isFullScreen()) {
                    videoPlayer.release();
                }
            }
        });


        mAdapter.setOnClickFollowListener(new DynamicListAdapter.onClickFollowListener() {
            @Override
            public void onClick(int position) {
                // Following needs a logged-in user; otherwise the login screen opens and nothing
                // is sent.
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // Both ids are compared as strings, so a missing stored userId becomes "null" and
                // matches no row.
                if (CheckUtil.checkEqual(datalist.get(position).getUserId() + "", Hawk.get("userId") + "")) {
                    mContext.showToast("无法关注自己");
                    return;
                }
                // Sends the opposite of the current state: isFollow 2 sends 1, any other value
                // sends 2. The row itself is changed only later, in showFollow.
                getPresenter().setFollow(position, datalist.get(position).getUserId(), datalist.get(position).getIsFollow() == 2 ? 1 : 2);
            }

            @Override
            public void onAvatrClick(int position) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                PersonActivity.open(mContext, datalist.get(position).getUserId());


            }

            @Override
            public void onDiggClick(int position) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }

                // Praise likewise sends the inverse of isPraise (1 sends 2, anything else sends
                // 1); the count is adjusted only when showParise gets "ok".
                getPresenter().setPraise(
                        position,
                        datalist.get(position).getDynamicId(),
                        datalist.get(position).getIsPraise() == 1 ? 2 : 1, 1);

            }
        });

        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1, so the reply replaces the list instead of
                // being appended.
                pageNum = 1;
                getDynamicList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is set one past the last loaded page before the request, so the reply
                // is appended as page 2, 3 and so on.
                pageNum = loadedPage + 1;
                getDynamicList();
            }
        });

        mListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These cache the visible range from the last onScrolled call; autoPlayVideo reads
            // only visibleCount, which stays 0 until the first scroll, so nothing autoplays before
            // then.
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

            // 播放第一个完整可见的视频
            private void autoPlayVideo(RecyclerView view) {
                // getChildAt indexes the laid-out children on screen, not adapter positions, so i
                // walks from the top visible row downward.
                for (int i = 0; i < visibleCount; i++) {
                    if (view == null || view.getChildAt(i) == null) continue;
                    VideoView videoView = view.getChildAt(i).findViewById(R.id.nice_video_player);
                    if (videoView == null) {
                        continue;
                    }
                    Rect rect = new Rect();
                    videoView.getLocalVisibleRect(rect);
                    int videoHeight = videoView.getHeight();
                    // A player counts as fully visible when its local visible rect runs from 0 to
                    // its own height. For example, a 600 px player with 100 px cut off at the top
                    // gives rect.top 100 and is skipped.
                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        // video_setting defaults to 3. Value 2 starts on any network, 3 starts
                        // only when NetWorkUtils reports status 1, and any other value never
                        // starts.
                        if (Hawk.get("video_setting", 3)==2){
                            videoView.start();
                        }
                        if (Hawk.get("video_setting", 3)==3) {
                            if (NetWorkUtils.getNetWorkStatus(getContext()) == 1) {
                                videoView.start();
                            }
                        }

                        // Only the first fully visible player is tried; the loop stops there even
                        // if the setting keeps it from starting.
                        return;
                    }

                }
            }


        });


    }

    private void getDynamicList() {
        String title = getTitle();
        Log.i("olj", title + "_______6______");
        // Titles are matched exactly, so the tab names must equal these strings.
        if (title.equals("附近")) {
            Location location = GPSUtils.getInstance(mContext).getLngAndLat(mContext);
            // With no location fix, no request is made. The last argument is 2 when logged in and
            // 1 otherwise.
            if (location != null) {
                getPresenter().getNearbylist(Hawk.get("authentication"), pageNum, 10, location.getLongitude(), location.getLatitude(), Hawk.get("is_login", false) ? 2 : 1);
            }
        } else if (title.equals("关注")) {
            if (Hawk.get("is_login", false)) {
                mMLlHint.setVisibility(View.GONE);

                getPresenter().getFollowlist(Hawk.get("authentication"), pageNum, 10);
            } else {
                mMLlHint.setVisibility(View.VISIBLE);
                // Logged-out users see the login hint, and the refresh view is given -1 in place
                // of a reply size.
                mRefLayout.onLoad(-1);
            }


        } else {
            // Any other title asks for the general list, ten rows per page like the other
            // branches.
            getPresenter().getDynamiclist(pageNum, 10,1);
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Codes 500001 and 500002 reload from page 1. For 500004 the message is a dynamic id, for
        // 500010 a list index, and for 500003 a user id. A non-numeric message makes the parse
        // throw.
        if (event.getCode() == 500002) {
            pageNum = 1;
            getDynamicList();
        } else if (event.getCode() == 500001) {
            pageNum = 1;
            getDynamicList();
        } else if (event.getCode() == 500004) {

            // Each tab flips the rows of that dynamic it holds, wherever they are.
            for (int p = 0; p < datalist.size(); p++) {
                // The message is parsed once per row, so on an empty list it is never parsed and
                // no exception can occur.
                if (datalist.get(p).getDynamicId() != Integer.parseInt(event.getMessage())) {
                    continue;
                }
                // isPraise 2 becomes 1 with the count raised by one, and any other value becomes 2
                // with it lowered. For example, 2 with 5 praises gives 1 with 6.
                if (datalist.get(p).getIsPraise() == 2) {
                    datalist.get(p).setIsPraise(1);
                    int praiseCount = datalist.get(p).getPraiseCount();
                    datalist.get(p).setPraiseCount(praiseCount + 1);
                } else {
                    int praiseCount = datalist.get(p).getPraiseCount();
                    datalist.get(p).setPraiseCount(praiseCount - 1);
                    datalist.get(p).setIsPraise(2);

                }
            }

            mAdapter.notifyDataSetChanged();

        } else if (event.getCode() == 500003) {
            // Every row by that user flips, so several posts by one author stay consistent with
            // each other.
            long userid = Long.parseLong(event.getMessage());
            for (DynamicListDto.DataDTO dto : datalist) {
                if (userid == (dto.getUserId())) {
                    if (dto.getIsFollow() == 2) {
                        dto.setIsFollow(1);
                    } else {
                        dto.setIsFollow(2);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (event.getCode() == 500010) {

            // Removes by index, so the message must be a position within this tab's list; an index
            // past its size throws.
            datalist.remove(Integer.parseInt(event.getMessage()));

            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // The list and adapter are created here before the first request, and the listeners and
        // callbacks all use them.
        datalist = new ArrayList<>();
        mAdapter = new DynamicListAdapter(mContext, datalist, this, getTitle());
        mListview.setAdapter(mAdapter);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mListview.setLayoutManager(manager);
        mListview.setHasFixedSize(true);
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        // pageNum starts at 1, so this first request fills the list from scratch.
        getDynamicList();


    }

    @Override
    public void onItemPictureClick(int position, String url, List<String> urlList, ImageView imageView) {
        ImagePreview.getInstance()
                .setContext(mContext)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 设置图片路径集合
                .setImageList(urlList)
                // 加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                // 设置缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                // 是否启用拖拽关闭
                .setEnableDragClose(true)
                // 加载失败时的占位图
                .setErrorPlaceHolder(R.drawable.default_image)
                .start();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(String string) {
        // Stops the refresh indicator on error; datalist and loadedPage stay as they were.
        mRefLayout.finishRefresh();
        mContext.showToast(string);
    }

    @Override
    public void showErrorMessage(String s, String title, boolean finish) {

    }

    @Override
    public void showDynamicList(DynamicListDto dynamicListDto) {
        mRefLayout.finishRefresh();
        // Any message other than "ok" is shown as a toast and leaves the list, the page counters
        // and the refresh footer untouched.
        if (dynamicListDto.getMessage().equals("ok")) {
            if (pageNum == 1) {
                datalist.clear();
            }
            datalist.addAll(dynamicListDto.getData());
            // Only a successful reply advances loadedPage, which the next load-more builds on.
            loadedPage = pageNum;
            // The refresh view is told how many rows this page returned.
            mRefLayout.onLoad(dynamicListDto.getData().size());
            mAdapter.notifyDataSetChanged();
            // Posting waits until the RecyclerView has laid out the new rows so child 0 exists.
            // Only the top child is tried, under the same video_setting rules as autoPlayVideo,
            // but it checks visibility rather than full on-screen bounds.
            mListview.post(() -> {
                View view = mListview.getChildAt(0);
                if (view != null) {
                    RotateVideoView videoView = view.findViewById(R.id.nice_video_player);
                    if (videoView != null) {
                        if (videoView.getVisibility() == View.VISIBLE) {
                            if (Hawk.get("video_setting", 3)==2){
                                videoView.start();
                            }
                            if (Hawk.get("video_setting", 3)==3) {
                                if (NetWorkUtils.getNetWorkStatus(mContext) == 1) {
                                    videoView.start();
                                }
                            }
                        }
                    }

                }

            });

        } else {
            Toast.makeText(mContext, dynamicListDto.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showFollow(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            // The toast is chosen from isFollow as it was before the flip below.
            if (datalist.get(position).getIsFollow() == 2) {
                mContext.showToast("已关注");
            } else {
                mContext.showToast("取消关注");
            }

            for (DynamicListDto.DataDTO dto : datalist) {
                // Objects.equals matches every row whose user id equals the tapped row's, so all
                // posts by that author flip together, as in the 500003 event.
                if (Objects.equals(datalist.get(position).getUserId(), dto.getUserId())) {
                    if (dto.getIsFollow() == 2) {
                        dto.setIsFollow(1);
                    } else {
                        dto.setIsFollow(2);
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
            // isPraise 1 becomes 2 with one praise fewer, and any other value becomes 1 with one
            // more. For example, 1 with 8 gives 2 with 7.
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
}
