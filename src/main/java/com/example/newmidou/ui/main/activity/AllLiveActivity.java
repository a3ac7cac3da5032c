/*
 * Shows two paged two-column grids, live rooms and playback recordings, switched by two tabs; it
 * loads both through AllLivePresenter and receives the results through the AllLiveView callbacks.
 * Both lists share one pageNum counter: refresh, tab switches and filter events reset it to 1,
 * load-more increments it, and each show callback clears its list only on page 1. The current
 * filter is kept so that load-more asks for the same filter as page 1. Tapping a live room first
 * fetches its user list, and the room opens only if showRoomlist finds the viewer is not blocked.
 */
package com.example.newmidou.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.example.newmidou.ui.main.View.AllLiveView;
import com.example.newmidou.ui.main.adapter.AllLiveAdapter;
import com.example.newmidou.ui.main.adapter.AllRecordLiveAdapter;
import com.example.newmidou.ui.main.presenter.AllLivePresenter;
import com.example.newmidou.ui.order.activity.PayOrderActivity;
import com.example.newmidou.utils.Utils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = AllLivePresenter.class)
public class AllLiveActivity extends MBaseActivity<AllLivePresenter> implements AllLiveView {


    @BindView(R.id.re_record)
    RelativeLayout mReRecord;
    @BindView(R.id.list_record)
    RecyclerView mRecyclerViewRecord;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.tv_liveing)
    TextView mTvLiveing;
    @BindView(R.id.tv_recording)
    TextView mtvRecording;
    @BindView(R.id.re_living)
    RelativeLayout mReliving ;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ref_layout_record)
    CoustomRefreshView mRefLayoutRecord;

    /**
     * The live adapter's backing list. It is changed in place and then notifyDataSetChanged is
     * called, so the list must not be replaced by a new one.
     */
    private List<ChatRoomList.DataDTO> mDataDTOS;
    private AllLiveAdapter mAllLiveAdapter;
    private AllRecordLiveAdapter mRecordLiveAdapter;
    /**
     * The playback adapter's backing list. It is changed in place like mDataDTOS, and the click
     * handlers index it by adapter position.
     */
    private List<RecordList.DataDTO> mRecordList;
    /**
     * Shared by both tabs and 1-based. Only one tab is visible at a time, and each tab switch
     * resets it to 1.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Game id of the live list currently shown, -1 for all games.
     */
    private int mLiveGameId=-1;
    /**
     * Filter event of the playback list currently shown, null when unfiltered.
     */
    private MessageEvent mRecordFilter;
    /**
     * Live room whose room-user request is in flight.
     */
    private ChatRoomList.DataDTO mClickedRoom;
    /**
     * Label of the visible tab. The live-room click handler acts only while it reads 正在直播, and
     * ScreenLiveActivity receives it.
     */
    private String title;

    /**
     * Launches this screen through the base activity's startActivity helper, with null as its
     * first argument.
     */
    public static void open(MBaseActivity activity){
        activity.startActivity(null, AllLiveActivity.class);
    }


    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_all_live;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both adapters are bound to lists this activity keeps and fills later, and both grids use
        // two columns.
        setTitle("直播");
        mRecordList=new ArrayList<>();
        mRecordLiveAdapter=new AllRecordLiveAdapter(mContext,mRecordList);
        mRecyclerViewRecord.setAdapter(mRecordLiveAdapter);
        GridLayoutManager gridLayoutManager1=new GridLayoutManager(mContext,2);
        mRecyclerViewRecord.setLayoutManager(gridLayoutManager1);

        mDataDTOS = new ArrayList<>();
        mAllLiveAdapter=new AllLiveAdapter(mContext,mDataDTOS);
        mList.setAdapter(mAllLiveAdapter);

        GridLayoutManager gridLayoutManager2=new GridLayoutManager(mContext,2);
        mList.setLayoutManager(gridLayoutManager2);

        title="正在直播";
        // The live tab starts selected, so only page 1 of all games (-1) is requested at start.
        getPresenter().chatRoomList(-1,pageNum,pageSize);


    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode()==500672) {
            pageNum=1;
            // Converts the game id to int through its text form; for example 7 becomes "7" and
            // then 7.
            int gameId = Integer.parseInt(event.getGameId() + "");
            // A gameId of 0 requests all games (-1)
            mLiveGameId = event.getGameId() == 0 ? -1 : gameId;
            // Passes 10 directly, which equals pageSize's initial value.
            getPresenter().chatRoomList(mLiveGameId, pageNum, 10);
        }else if (event.getCode()==500673){
            pageNum=1;
            // The event itself is kept so that load-more repeats its game id and charge status.
            mRecordFilter=event;
            getPresenter().getRoomPlaybackList(pageSize, pageNum, event.getGameId(), null, event.getChargeStatus());
        }else if (event.getCode()==50045){
            pageNum=1;
            mRecordFilter=null;
            // A null game id with charge status 0 is what this class sends for the unfiltered
            // playback list.
            getPresenter().getRoomPlaybackList(pageSize, pageNum, null, null,0);
        }
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum=1;
                // Pulling to refresh always drops the game filter, so the list returns to all
                // games, not to the last filtered game.
                mLiveGameId=-1;
                getPresenter().chatRoomList(-1,pageNum,pageSize);
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request. If the server does not answer "ok", showAllList
                // steps it back so the next load-more asks for the same page again.
                pageNum++;
                getPresenter().chatRoomList(mLiveGameId,pageNum,pageSize);

            }
        });
        mRefLayoutRecord.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum=1;
                // Refresh drops the filter, so load-more afterwards also requests unfiltered
                // pages.
                mRecordFilter=null;
                getPresenter().getRoomPlaybackList(pageSize, pageNum, null, null,0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;
                // Load-more keeps whatever filter produced page 1, so filtered and unfiltered
                // pages are never mixed.
                if (mRecordFilter == null) {
                    getPresenter().getRoomPlaybackList(pageSize, pageNum, null, null,0);
                } else {
                    getPresenter().getRoomPlaybackList(pageSize, pageNum, mRecordFilter.getGameId(), null, mRecordFilter.getChargeStatus());
                }

            }
        });
        mAllLiveAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Guarded by the tab label as well as by visibility, so taps act only while the
                // live tab is selected.
                if (title.equals("正在直播")) {
                // isFastClick returns true when the tap is allowed; a tap that comes too soon
                // shows a warning instead.
                if (Utils.isFastClick()){
                    // Stored before the request because showRoomlist reads the room from this
                    // field, not from the position it is given.
                    mClickedRoom = mDataDTOS.get(position);
                    getPresenter().getRoomUserList(position, mDataDTOS.get(position).getId());
                }else {
                    showErrorMessage("请勿频繁快速点击");
                }
                }

            }
        });
        mRecordLiveAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
               if(Utils.isFastClick()){
                   // Both ids are compared as strings, so a stored 42 and a recording userId of 42
                   // match whatever their numeric types; the uploader always plays their own
                   // recording.
                   if (CheckUtil.checkEqual("" + Hawk.get("userId"), "" + mRecordList.get(position).getUserId())) {
                       FullScreeActivity.open(mContext,mRecordList.get(position).getTitle(),mRecordList.get(position).getVideoUrl());
                   } else  if (mRecordList.get(position).getChargeStatus()==2){
                       if (mRecordList.get(position).getIsBuy() == 2) {
                           showToast("请您先购买再观看");
                       } else {
                           FullScreeActivity.open(mContext,mRecordList.get(position).getTitle(),mRecordList.get(position).getVideoUrl());
                       }
                   }else {
                       FullScreeActivity.open(mContext,mRecordList.get(position).getTitle(),mRecordList.get(position).getVideoUrl());
                   }
               }else {
                   showErrorMessage("请勿频繁快速点击");
               }

            }
        });
        mRecordLiveAdapter.setOnClickBuyListener(new AllRecordLiveAdapter.onClickBuyListener() {
            @Override
            public void onClick(int position) {
                // Login is checked before opening the order screen, which is given the recording's
                // id, its price and the value 1.
                if (isLogin()) {
                    PayOrderActivity.openall(mContext, mRecordList.get(position).getId(), mRecordList.get(position).getPrice(), 1);
                }else {
                    showToast("请先登录");
                }
            }
        });
    }


    @OnClick({R.id.tv_liveing,R.id.tv_recording,R.id.tv_cate_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_liveing:
                // The two containers are shown one at a time, and the active tab's label gets the
                // main text color.
                mReliving.setVisibility(View.VISIBLE);
                mReRecord.setVisibility(View.GONE);
                mTvLiveing.setTextColor(getResources().getColor(R.color.main_text));
                mtvRecording.setTextColor(getResources().getColor(R.color.text_999999));
                title="正在直播";
                pageNum=1;
                // Switching tabs clears that tab's filter and reloads page 1, so load-more starts
                // over from an unfiltered list.
                mLiveGameId=-1;
                getPresenter().chatRoomList(-1, pageNum, pageSize);
                break;
            case R.id.tv_recording:
                mReliving.setVisibility(View.GONE);
                mReRecord.setVisibility(View.VISIBLE);
                mTvLiveing.setTextColor(getResources().getColor(R.color.text_999999));
                mtvRecording.setTextColor(getResources().getColor(R.color.main_text));
                title="直播回放";
                pageNum = 1;
                mRecordFilter=null;
                getPresenter().getRoomPlaybackList(pageSize, pageNum, null, null,0);
                break;
            case R.id.tv_cate_name:
                // No request is made here; the current tab's title is passed along.
                ScreenLiveActivity.open(mContext,title);
                break;

            default:
                break;
        }
    }
    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }


    @Override
    public void showAllList(ChatRoomList list) {
        // Only the message "ok" counts as success. Page 1 replaces the list and later pages are
        // appended to it.
        if (list.getMessage().equals("ok")){
            if (pageNum==1){
             mDataDTOS.clear();
            }
            // Passes the size of the received page to the refresh layout.
            mRefLayout.onLoad(list.getData().size());
            mDataDTOS.addAll(list.getData());
            mAllLiveAdapter.notifyDataSetChanged();
            // The empty-data toast also appears when a load-more returns zero items.
            if (list.getData().size()==0){
                showToast("暂无数据");
            }

        }else {
            // Both are finished because either a refresh or a load-more may have started this
            // request.
            mRefLayout.finishRefreshing();
            mRefLayout.finishLoadmore();
            // Steps back load-more's increment; page 1 is left as it is. For example, load-more
            // moves 3 to 4, and a failure puts it back to 3.
            if (pageNum > 1) {
                pageNum--;
            }
            showToast(list.getMessage());
        }
    }

    @Override
    public void showRecord(RecordList list) {
        // Same success rule as showAllList: page 1 replaces mRecordList and later pages are
        // appended.
        if (list.getMessage().equals("ok")){
            if (pageNum==1){
             mRecordList.clear();
            }
            mRefLayoutRecord.onLoad(list.getData().size());
            mRecordList.addAll(list.getData());
            mRecordLiveAdapter.notifyDataSetChanged();
            if (list.getData().size()==0){
                showToast("暂无数据");
            }

        }else {
            // On failure only the message is shown, and pageNum keeps its current value.
            showToast(list.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message, String code, boolean isShow) {

    }

    @Override
    public void showRoomlist(int position, RoomUserList list) {
        // The viewer is checked only when the response is "ok"; otherwise the server message is
        // shown and no room opens.
        if (list.getMessage().equals("ok")){
                // When isPullLlack is true, the user is told the anchor has blocked them, and no
                // room opens.
                if (list.getData().isPullLlack()){
                    showToast("您已被该主播拉黑，无法观看");
                }else {
                    // The room id, chat room id and pull URL are read from the room that was
                    // tapped.
                    Intent intent = new Intent(this, VisitLiveAnchorActivity.class);
                    intent.putExtra("roomId", mClickedRoom.getId());
                    intent.putExtra("groupId", mClickedRoom.getChatRoomId());
                    intent.putExtra("pullUrl", mClickedRoom.getPullUrl());
                    startActivity(intent);
                }


        }else {
            showToast(list.getMessage());
        }


    }
}
