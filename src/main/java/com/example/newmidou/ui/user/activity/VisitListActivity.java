/*
 * Shows a paged list of visitors with pull-to-refresh and load-more. Page numbers live in pageNum:
 * refresh resets it to 1 and load-more adds 1. Both go through loadNewsList to VisitListPresenter,
 * which answers in showVisitList or showErrorMessage. Results go into mDataDTOS, the same list the
 * adapter was built with, so that list is changed in place and the adapter is told to redraw;
 * tapping a row opens PersonActivity for that visitor.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.ui.user.adapter.VisitListAdapter;
import com.example.newmidou.ui.user.presenter.VisitListPresenter;
import com.example.newmidou.ui.user.view.VisitListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {VisitListPresenter.class})
public class VisitListActivity extends MBaseActivity<VisitListPresenter> implements VisitListView {
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_parent)
    NestedScrollView mLlParent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;


    public static void open(MBaseActivity activity) {
        activity.startActivity(null, VisitListActivity.class);
    }

    // 1-based page to request. It is rolled back on failure, so the next load-more asks for the
    // same page again.
    private int pageNum = 1;
    // Shared with mVisitListAdapter; replacing this list instead of changing it would leave the
    // adapter drawing the old one.
    private List<VisitList.DataDTO> mDataDTOS;
    private VisitListAdapter mVisitListAdapter;

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_visit_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("来访列表");

        mDataDTOS = new ArrayList<>();
        mVisitListAdapter = new VisitListAdapter(mContext, mDataDTOS);
        mList.setAdapter(mVisitListAdapter);
        // Anonymous subclass that returns true from canScrollVertically, so the list itself
        // scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is 1dp, converted to pixels for this device.
        mList.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        mList.setLayoutManager(linearLayoutManager);
        loadNewsList(pageNum);

    }

    // Sends 3 and a page size of 10 along with the page. The answer ends the loading state in
    // showVisitList or showErrorMessage.
    private void loadNewsList(int page) {
        showLoading();
        getPresenter().getVisitList(3, page, 10);

    }

    // Uses mVisitListAdapter, so init must have created it before this runs.
    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                loadNewsList(pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, after pages 1 and 2 have loaded, load-more asks for page 3; a
                // failure brings pageNum back to 2.
                pageNum = pageNum + 1;
                loadNewsList(pageNum);
            }
        });
        mVisitListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // position indexes mDataDTOS, which holds the rows in the order the adapter shows
                // them.
                PersonActivity.open(mContext,mDataDTOS.get(position).getUserId());
            }
        });
    }

    // Hides the empty view; showVisitList calls it when rows exist.
    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    // Stops both the refresh and load-more indicators, whichever one started the request, and
    // undoes the page step so the same page can be retried.
    @Override
    public void showErrorMessage(String message) {
        dismissLoading();
        mRefLayout.finishRefreshing();
        mRefLayout.finishLoadmore();
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        showToast(message);
    }

    @Override
    public void showErrorMessage(String message, String detail, boolean needCancel) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields through VisitListActivity_ViewBinding after the base
        // onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void showVisitList(VisitList visitList) {
        dismissLoading();
        if (visitList.getMessage().equals("ok")) {
            // A page-1 answer replaces the list; later pages append to it.
            if (pageNum == 1) {
                mDataDTOS.clear();
            }
            // Passes the number of rows this page returned to the refresh view.
            mRefLayout.onLoad(visitList.getData().size());
            mDataDTOS.addAll(visitList.getData());
            mVisitListAdapter.notifyDataSetChanged();
            // The empty view appears only when no rows are held at all, e.g. when page 1 returns
            // none.
            if (mDataDTOS.size()==0){
                mLlEmpty.setVisibility(View.VISIBLE);
            }else {
                hideLoading();
            }
        } else {
            // Any message other than "ok" rolls the page back, as an error does, and shows the
            // message.
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
            showToast(visitList.getMessage());
        }
    }
}
