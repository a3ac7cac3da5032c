/*
 * Lists a user's live playback recordings in a two-column grid, 10 per page, through the
 * presenter. onGetBundle stores the userId that open put into the bundle, and init requests the
 * first page. Pull-to-refresh requests page 1, and load-more requests the page after pageNum.
 * showRecord receives each page from the presenter, commits the requested page number and fills
 * the grid. Tapping an item plays it or blocks it, the buy callback starts payment, and a
 * confirmed long-press delete returns its result in showDelete.
 */
package com.example.newmidou.ui.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.ui.live.adapter.RecordLiveAdapter;
import com.example.newmidou.ui.live.view.RecordLivePresenter;
import com.example.newmidou.ui.live.view.RecordLiveView;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.order.activity.PayOrderActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回放
 */
@CreatePresenter(presenter = {RecordLivePresenter.class})
public class RecordLiveActivity extends MBaseActivity<RecordLivePresenter> implements RecordLiveView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    CoustomRefreshView refresh;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private List<RecordList.DataDTO> mDataDTOS;
    private RecordLiveAdapter mRecordLiveAdapter;
    // The last page whose response was ok. Load-more counts from this value.
    private int pageNum = 1;
    // The page most recently requested. It becomes pageNum once its response is ok.
    private int requestPage = 1;
    private int userId;

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_record_live;
    }

    // Puts userId into the bundle that onGetBundle reads when the activity starts.
    public static void open(MBaseActivity activity, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        activity.startActivity(bundle, RecordLiveActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // If the key is missing, userId becomes 0.
        this.userId = bundle.getInt("userId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("直播回放");
        mDataDTOS = new ArrayList<>();
        mRecordLiveAdapter = new RecordLiveAdapter(mContext, mDataDTOS);
        recyclerView.setAdapter(mRecordLiveAdapter);
        // Lays the recordings out two per row.
        GridLayoutManager manager = new GridLayoutManager(this.mContext, 2);
        recyclerView.setLayoutManager(manager);
        // The int userId is turned into a long through its string form. requestPage is also 1 at
        // this point, so it matches pageNum.
        getPresenter().getRoomPlaybackList(10, pageNum, null, Long.parseLong(userId + ""), 0);
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always starts again at page 1. The list is cleared only when that page's
                // reply is ok.
                requestPage = 1;
                getPresenter().getRoomPlaybackList(10, requestPage, null, Long.parseLong(userId + ""), 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced only when the response is ok. For example, after page 2 the
                // next load asks for page 3.
                requestPage = pageNum + 1;
                getPresenter().getRoomPlaybackList(10, requestPage, null, Long.parseLong(userId + ""), 0);
            }
        });

        mRecordLiveAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int postion) {
                // The logged-in user's own playbacks always play. Others are blocked only when
                // chargeStatus is 2 and isBuy is 2.
                if (CheckUtil.checkEqual(Hawk.get("userId") + "", mDataDTOS.get(postion).getUserId() + "")) {
                    FullScreeActivity.open(mContext, mDataDTOS.get(postion).getTitle(), mDataDTOS.get(postion).getVideoUrl());
                } else {
                    if (mDataDTOS.get(postion).getChargeStatus() == 2) {
                        if (mDataDTOS.get(postion).getIsBuy() == 2) {
                            showToast("请您先购买再观看");
                        } else {
                            FullScreeActivity.open(mContext, mDataDTOS.get(postion).getTitle(), mDataDTOS.get(postion).getVideoUrl());
                        }
                    } else {
                        FullScreeActivity.open(mContext, mDataDTOS.get(postion).getTitle(), mDataDTOS.get(postion).getVideoUrl());
                    }
                }
            }
        });
        mRecordLiveAdapter.setOnClickBuyListener(new RecordLiveAdapter.onClickBuyListener() {
            @Override
            public void onClick(int postion) {
                // Starts payment with this recording's id and price.
                PayOrderActivity.openall(mContext, mDataDTOS.get(postion).getId(), mDataDTOS.get(postion).getPrice(), 1);
            }

            @Override
            public void onLongClick(int postion) {
                // The record is deleted only after the user confirms in this dialog. Cancel leaves
                // the list as it is.
                HintDialog dialog = new HintDialog(mContext, "提示", "确定删除记录？", new String[]{"取消", "确定"});
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The id is converted through its string form, so a value that does not
                        // fit in an int makes parseInt throw NumberFormatException. The position
                        // goes through the presenter and comes back in showDelete to mark the row
                        // to remove.
                        getPresenter().deletePlayback(Integer.parseInt(mDataDTOS.get(postion).getId() + ""), postion);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
    }

    @Override
    public void showRecord(RecordList recordList) {
        // A non-ok reply is toasted and pageNum stays the same, so the next load-more asks for
        // that page again. For example, with pageNum 2, load-more asks for page 3; if that reply
        // fails, the next load-more asks for page 3 again.
        if (recordList.getMessage().equals("ok")) {
            pageNum = requestPage;
            if (pageNum == 1) {
                mDataDTOS.clear();
            }
            // Passes the number of rows in this page to the refresh view.
            refresh.onLoad(recordList.getData().size());
            mDataDTOS.addAll(recordList.getData());
            mRecordLiveAdapter.notifyDataSetChanged();

            // The empty view is shown only when the whole list is empty. Otherwise hideLoading
            // hides it.
            if (mDataDTOS.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        } else {
            showToast(recordList.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String error, String errorCode, boolean isShown) {

    }

    @Override
    public void hideLoading() {
        // Here, hiding the loading state just hides the empty view.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showDelete(Basemodel basemodel, int postion) {
        // On ok, the row at the returned position is removed. Otherwise the server message is
        // shown and the list is unchanged.
        if (basemodel.getMessage().equals("ok")) {
            mDataDTOS.remove(postion);
            mRecordLiveAdapter.notifyDataSetChanged();
        } else {
            showToast(basemodel.getMessage());
        }

    }
}
