/*
 * Lists the live playbacks the user has bought, paged through the pull-to-refresh layout. init and
 * a pull-down request page 1, and a pull-up requests pageNumber + 1 through requestedPage.
 * showOrderList commits requestedPage to pageNumber only on an "ok" reply, clears the list for
 * page 1 and appends otherwise. Deleting goes through a confirm dialog, and showDeleteOrder drops
 * the row at the position the presenter hands back. mDataDTOS backs the adapter, so each change to
 * it is followed by notifyDataSetChanged.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.RecordOrder;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.order.adapter.OrderLiveListAdapter;
import com.example.newmidou.ui.user.presenter.OrderLivePresenter;
import com.example.newmidou.ui.user.view.OrderLiveView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购直播回放: the live playbacks the user bought, 10 per page. A tap plays one, a long press
 * offers to delete its order.
 */
@CreatePresenter(presenter = {OrderLivePresenter.class})
public class OrderLiveActivity extends MBaseActivity<OrderLivePresenter> implements OrderLiveView {

    private RecyclerView mList;
    private CoustomRefreshView mRefLayout;
    private LinearLayout mLlEmpty;

    // Shared with OrderLiveListAdapter, which is built on this same list; it is assigned only in
    // init and afterwards only cleared or changed in place.
    private List<RecordOrder.DataDTO> mDataDTOS;
    private OrderLiveListAdapter mOrderLiveListAdapter;
    // Page 1 means the next response replaces the list; higher pages append to it.
    private int pageNumber = 1;
    // Page asked for by the last list request; it becomes pageNumber once that request succeeds.
    private int requestedPage = 1;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_live;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("直播回放");
        mList = findViewById(R.id.list);
        mRefLayout = findViewById(R.id.ref_layout);
        mLlEmpty = findViewById(R.id.ll_empty);

        mDataDTOS = new ArrayList<>();
        mOrderLiveListAdapter = new OrderLiveListAdapter(mDataDTOS);
        mList.setAdapter(mOrderLiveListAdapter);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        // First page of 10 rows; pageNumber and requestedPage are both 1 at this point.
        getPresenter().getOrderPlaybackList(pageNumber, 10);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Both counters go back to 1, so the reply replaces the list instead of appending
                // to it.
                pageNumber = 1;
                requestedPage = 1;
                getPresenter().getOrderPlaybackList(pageNumber, 10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after page 2 has loaded, pageNumber is 2, so page 3 is requested; if
                // that request fails, pageNumber stays 2 and the next pull-up asks for page 3
                // again.
                requestedPage = pageNumber + 1;
                getPresenter().getOrderPlaybackList(requestedPage, 10);
            }
        });

        mOrderLiveListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Bought playbacks play without a further check.
                FullScreeActivity.open(mContext, mDataDTOS.get(position).getTitle(), mDataDTOS.get(position).getVideoUrl());
            }
        });

        mOrderLiveListAdapter.setOnItemLongClickListener(new OrderLiveListAdapter.onItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, long skillId, int position) {
                // Only the 确定 button's callback sends the delete request; 取消 does nothing.
                HintDialog dialog = new HintDialog(mContext, "提示", "确定删除该订单？", new String[]{"取消", "确定"});
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The position comes back with the answer, so showDeleteOrder removes
                        // this row.
                        getPresenter().getDeleteOrder((int) skillId, position);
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
    public void showOrderList(RecordOrder recordOrder) {
        if (recordOrder.getMessage().equals("ok")) {
            // The page is committed only here, after an "ok" reply, so a failed load-more leaves
            // the counter unchanged.
            pageNumber = requestedPage;
            if (pageNumber == 1) {
                mDataDTOS.clear();
            }
            // The refresh layout receives the size of this page alone, not of the whole list,
            // before the rows are added.
            mRefLayout.onLoad(recordOrder.getData().size());
            mDataDTOS.addAll(recordOrder.getData());
            mOrderLiveListAdapter.notifyDataSetChanged();
            // Example: a first page with 0 rows shows the empty view; any reply that leaves rows
            // in the list goes through hideLoading, which hides it.
            if (mDataDTOS.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        } else {
            // A non-"ok" reply leaves the list untouched and only finishes the layout's refresh or
            // load-more state.
            mRefLayout.finishRefreshLoadingMore();
            showToast(recordOrder.getMessage());
        }
    }

    @Override
    public void showDeleteOrder(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("删除成功");
            // Removes by the index captured when the row was long-pressed.
            mDataDTOS.remove(position);
            mOrderLiveListAdapter.notifyDataSetChanged();
            // Deleting the last remaining row brings back the empty view.
            if (mDataDTOS.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(basemodel.getMessage());
        }
    }

    /**
     * Only hides the empty-state view.
     */
    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String error) {
        // Errors also finish the refresh state; pageNumber is not changed, so the next pull asks
        // for the same page.
        mRefLayout.finishRefreshLoadingMore();
        showToast(error);
    }

    @Override
    public void showErrorMessage(String title, String error, boolean isRefresh) {

    }
}
