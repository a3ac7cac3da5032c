/*
 * Builds five adapters over lists the fragment owns, then loadAll asks the presenter for every
 * section. Each show callback replaces its list when the answer's message is "ok" and otherwise
 * shows that message. Masters are paged with pageNum and mLoadingMore: load-more raises the page
 * before asking, and a failed answer lowers it again through rollBackPage. Live room taps go to
 * the presenter for a user list, and the room opens in showRoomlist. Playback taps are checked for
 * ownership and purchase inside the fragment.
 */
package com.example.newmidou.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.example.newmidou.ui.main.View.HomeView;
import com.example.newmidou.ui.main.activity.AllLiveActivity;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.main.activity.MasterAuthListNewActivity;
import com.example.newmidou.ui.main.activity.MoreSkillActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.main.adapter.HomeMasterAdapter;
import com.example.newmidou.ui.main.adapter.HomeRecordAdapter;
import com.example.newmidou.ui.main.adapter.HomeVedioAdapter;
import com.example.newmidou.ui.main.adapter.MasterCategoryAdapter;
import com.example.newmidou.ui.main.presenter.HomePresenter;
import com.example.newmidou.ui.search.activity.SearchHomeActivity;
import com.example.newmidou.utils.GlideImageLoader;
import com.example.newmidou.utils.Utils;
import com.example.newmidou.widget.BannerLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.NGridView;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: banner, skill categories, live rooms, playbacks and a paged list of masters.
 * Pull to refresh reloads everything; load-more fetches the next page of masters.
 */
@CreatePresenter(presenter = HomePresenter.class)
public class HomeFragment extends MBaseFragment<HomePresenter> implements HomeView {

    /**
     * Banner position of the home page.
     */
    private static final int BANNER_HOME = 1;
    /**
     * Category list type used across the app's skill screens.
     */
    private static final int CLASSIFY_TYPE = 2;
    /**
     * Live room category -1 asks for rooms of every category.
     */
    private static final int ALL_ROOMS = -1;
    /**
     * At most this many sub-categories appear in the home grid.
     */
    private static final int CATEGORY_COUNT = 8;
    /**
     * Live rooms and playbacks each ask for a single page of this many.
     */
    private static final int LIVE_COUNT = 4;
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.gv_category)
    NGridView mGvCategory;
    @BindView(R.id.ll_live)
    LinearLayout mLlLive;
    @BindView(R.id.rv_live)
    RecyclerView mRvLive;
    @BindView(R.id.ll_record)
    LinearLayout mLlRecord;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.rv_master)
    RecyclerView mRvMaster;

    /**
     * Kept in the same order as the images handed to the banner, so a banner position indexes this
     * list directly.
     */
    private List<HomeBananer.DataDTO> mBannerList = new ArrayList<>();
    private MasterCategoryAdapter mCategoryAdapter;
    private List<ChatRoomList.DataDTO> mLiveList = new ArrayList<>();
    private HomeVedioAdapter mLiveAdapter;
    private List<RecordList.DataDTO> mRecordList = new ArrayList<>();
    private HomeRecordAdapter mRecordAdapter;
    private List<HomeBean.DataDTO.MasterAuthDTO> mMasterList = new ArrayList<>();
    private HomeMasterAdapter mMasterAdapter;
    /**
     * Page of the master list last asked for; 1 replaces the list, later pages append.
     */
    private int pageNum = 1;
    /**
     * True while a load-more request for pageNum is waiting for its answer.
     */
    private boolean mLoadingMore;

    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        mBanner.setImageLoader(new GlideImageLoader());

        // Starts empty; showGameClassify2 gives it data through setData.
        mCategoryAdapter = new MasterCategoryAdapter(mContext, new ArrayList<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO>());
        mGvCategory.setAdapter(mCategoryAdapter);

        mLiveAdapter = new HomeVedioAdapter(mContext, mLiveList);
        mRvLive.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvLive.setNestedScrollingEnabled(false);
        mRvLive.setAdapter(mLiveAdapter);

        mRecordAdapter = new HomeRecordAdapter(mContext, mRecordList);
        mRvRecord.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvRecord.setNestedScrollingEnabled(false);
        mRvRecord.setAdapter(mRecordAdapter);

        mMasterAdapter = new HomeMasterAdapter(mContext, mMasterList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvMaster.setLayoutManager(manager);
        mRvMaster.setNestedScrollingEnabled(false);
        mRvMaster.setAdapter(mMasterAdapter);

        // Runs here in firstInit and again on each pull to refresh.
        loadAll();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadAll();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request so that loadMasters asks for the next page. Example:
                // after page 1, a pull-up asks for page 2. If that fails, rollBackPage returns
                // pageNum to 1, so the next pull-up asks for 2 again.
                pageNum++;
                mLoadingMore = true;
                loadMasters();
            }
        });

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position matches the mBannerList order set in showAdList.
                HomeBananer.DataDTO ad = mBannerList.get(position);
                // An ad without a link only shows.
                if (!CheckUtil.isNull(ad.getUrl())) {
                    WebViewActivity.open(mContext, ad.getTitle(), ad.getUrl(), false);
                }
            }
        });

        mCategoryAdapter.setOnViewClick(new MasterCategoryAdapter.onViewClick() {
            @Override
            public void onClick(int id, String title) {
                MoreSkillActivity.open(mContext, id, title);
            }
        });

        mMasterAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                HomeBean.DataDTO.MasterAuthDTO master = mMasterList.get(position);
                HomeDetailActivity.open(mContext, master.getId(), master.getUserId());
            }
        });

        mLiveAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The request goes out only when Utils.isFastClick returns true; a false result
                // shows the notice instead.
                if (Utils.isFastClick()) {
                    // The room opens in showRoomlist, after the blacklist check.
                    getPresenter().getRoomUserList(position, mLiveList.get(position).getId());
                } else {
                    // This notice goes through showErrorMessage, which also rolls back a pending
                    // load-more and finishes the refresh layout's loading.
                    showErrorMessage("请勿频繁快速点击");
                }
            }
        });

        mRecordAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                if (!Utils.isFastClick()) {
                    showErrorMessage("请勿频繁快速点击");
                    return;
                }
                RecordList.DataDTO record = mRecordList.get(position);
                // The owner and buyers watch a paid playback; others are asked to buy it first.
                boolean own = CheckUtil.checkEqual("" + Hawk.get("userId"), "" + record.getUserId());
                if (!own && record.getChargeStatus() == 2 && record.getIsBuy() == 2) {
                    mContext.showToast("请您先购买再观看");
                } else {
                    FullScreeActivity.open(mContext, record.getTitle(), record.getVideoUrl());
                }
            }
        });
    }

    @OnClick({R.id.view_search, R.id.tv_more_category, R.id.tv_more_live, R.id.tv_more_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_search:
                SearchHomeActivity.open(mContext);
                break;
            case R.id.tv_more_category:
                MasterAuthListNewActivity.open(mContext);
                break;
            case R.id.tv_more_live:
            // Both "more" links open the same screen.
            case R.id.tv_more_record:
                AllLiveActivity.open(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Loads every section, the master list from its first page.
     */
    private void loadAll() {
        // Resetting here makes showHome replace the master list. It also clears a pending
        // load-more, so a later error does not lower the page.
        pageNum = 1;
        mLoadingMore = false;
        getPresenter().loadHomeBananer(BANNER_HOME);
        getPresenter().loadHomeGameClassify2(CLASSIFY_TYPE);
        // HomePresenter.chatRoomList hands its arguments to RetrofitHelper as (category, page,
        // page size).
        getPresenter().chatRoomList(ALL_ROOMS, 1, LIVE_COUNT);
        // getRoomPlaybackList hands its first two arguments on as (page size, page); no category,
        // no user, every charge status.
        getPresenter().getRoomPlaybackList(LIVE_COUNT, 1, null, null, 0);
        loadMasters();
    }

    private void loadMasters() {
        // HomePresenter.getHomeInformation names its parameters (pageNum, pageSize), but passes
        // them to RetrofitHelper in the order (pageSize, pageNumber); the size goes first here.
        getPresenter().getHomeInformation(PAGE_SIZE, pageNum);
    }

    private void rollBackPage() {
        if (mLoadingMore) {
            // Only a load-more is undone; a failed first page keeps pageNum at 1.
            pageNum--;
            mLoadingMore = false;
        }
    }

    @Override
    public void showHome(HomeBean homeBean) {
        if (homeBean.getMessage().equals("ok")) {
            mLoadingMore = false;
            // Page 1 replaces the list and later pages append, so two full pages give 20 rows.
            if (pageNum == 1) {
                mMasterList.clear();
            }
            List<HomeBean.DataDTO.MasterAuthDTO> page = homeBean.getData().getMasterAuth();
            mMasterList.addAll(page);
            mMasterAdapter.notifyDataSetChanged();
            // The refresh view is given the size of the page just received; the failure branch
            // passes -1 instead.
            mRefLayout.onLoad(page.size());
        } else {
            rollBackPage();
            mRefLayout.onLoad(-1);
            mContext.showToast(homeBean.getMessage());
        }
    }

    @Override
    public void showAdList(HomeBananer bananerDto) {
        if (bananerDto.getMessage().equals("ok")) {
            mBannerList.clear();
            mBannerList.addAll(bananerDto.getData());
            List<String> images = new ArrayList<>();
            for (HomeBananer.DataDTO ad : mBannerList) {
                images.add(ad.getImage());
            }
            // The banner is hidden when the answer has no ads.
            mBanner.setVisibility(images.size() == 0 ? View.GONE : View.VISIBLE);
            mBanner.setImages(images);
            mBanner.start();
        } else {
            mContext.showToast(bananerDto.getMessage());
        }
    }

    @Override
    public void showGameClassify2(GameClassifyDto2 classifyDto) {
        if (classifyDto.getMessage().equals("ok")) {
            // The sub-categories of every category, in order, up to CATEGORY_COUNT; the rest are
            // on the full category screen.
            List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> categories = new ArrayList<>();
            for (GameClassifyDto2.DataDTO.GameClassListDTO group : classifyDto.getData().getGameClassList()) {
                // Categories without a sub-category list are skipped.
                if (group.getGetGameClassDtos() == null) {
                    continue;
                }
                for (GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO skill : group.getGetGameClassDtos()) {
                    // Example: with 5 sub-categories in the first category and 6 in the second,
                    // all 5 show, then the first 3 of the second. The loops still run to the end
                    // but add nothing more.
                    if (categories.size() < CATEGORY_COUNT) {
                        categories.add(skill);
                    }
                }
            }
            mCategoryAdapter.setData(categories);
            mCategoryAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(classifyDto.getMessage());
        }
    }

    @Override
    public void showLiveList(ChatRoomList list) {
        if (list.getMessage().equals("ok")) {
            mLiveList.clear();
            mLiveList.addAll(list.getData());
            mLiveAdapter.notifyDataSetChanged();
            // The whole live section hides when no room comes back.
            mLlLive.setVisibility(mLiveList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            mContext.showToast(list.getMessage());
        }
    }

    @Override
    public void showRecord(RecordList list) {
        if (list.getMessage().equals("ok")) {
            mRecordList.clear();
            mRecordList.addAll(list.getData());
            mRecordAdapter.notifyDataSetChanged();
            // The whole playback section hides when no playback comes back.
            mLlRecord.setVisibility(mRecordList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            mContext.showToast(list.getMessage());
        }
    }

    @Override
    public void showRoomlist(int position, RoomUserList list) {
        if (list.getMessage().equals("ok")) {
            // When isPullLlack is true, only the toast shows and the room does not open.
            if (list.getData().isPullLlack()) {
                mContext.showToast("您已被该主播拉黑，无法观看");
            } else {
                // The position is the one the tap passed to getRoomUserList, read against
                // mLiveList as it is now.
                ChatRoomList.DataDTO room = mLiveList.get(position);
                Intent intent = new Intent(mContext, VisitLiveAnchorActivity.class);
                // The room screen reads these three extras by the keys roomId, groupId and
                // pullUrl.
                intent.putExtra("roomId", room.getId());
                intent.putExtra("groupId", room.getChatRoomId());
                intent.putExtra("pullUrl", room.getPullUrl());
                startActivity(intent);
            }
        } else {
            mContext.showToast(list.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Whichever request the error comes from, a pending load-more is rolled back and the
        // refresh layout's loading is finished.
        rollBackPage();
        mRefLayout.finishRefreshLoadingMore();
        mContext.showToast(message);
    }

    @Override
    public void showErrorMessage(String title, String error, boolean isRefresh) {

    }
}
