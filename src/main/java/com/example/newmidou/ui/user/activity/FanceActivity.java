/*
 * Shows a paged user list fetched with getFolloworFance type 2, 10 rows per page, with
 * pull-to-refresh, load-more, a per-row follow button and a tap through to that user's profile.
 * pageNum and mLoadingMore are shared by the refresh listener and the presenter callbacks. A
 * load-more raises the page first, and revertLoadMore lowers it on a failed answer or an error
 * message. A successful follow change does not patch the row; it reloads page 1, and showFollow
 * then clears and refills mFanceData.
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
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.FanceList;
import com.example.newmidou.ui.user.adapter.FollowAdapter;
import com.example.newmidou.ui.user.presenter.FancePresenter;
import com.example.newmidou.ui.user.view.FanceView;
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

@CreatePresenter(presenter = {FancePresenter.class})
public class FanceActivity extends MBaseActivity<FancePresenter> implements FanceView {
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_parent)
    NestedScrollView mLlParent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private FollowAdapter mFollowAdapter;
    private List<FanceList.DataDTO> mFanceData;

    private int pageNum=1;
    // True only between a load-more request and its answer; it tells revertLoadMore whether
    // pageNum was raised.
    private boolean mLoadingMore;

    public static void open(MBaseActivity mContext) {
        // No extras are passed, and onGetBundle reads none.
        mContext.startActivity(null, FanceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("粉丝列表");
        mFanceData=new ArrayList<>();
        mFollowAdapter = new FollowAdapter(mContext, mFanceData);
        mList.setAdapter(mFollowAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //添加分隔线
        mList.addItemDecoration(new RecycleViewDivider(
                mContext, Dp2PxUtil.dip2px(mContext,1)));
        mList.setLayoutManager(layoutManager);
        // Loads page 1; the answer arrives in showFollow or showErrorMessage.
        loadNewsList(pageNum);
    }
    private void loadNewsList(int page) {
        // Sends type 2 with 10 rows per page; FollowActivity makes the same call with type 1.
        getPresenter().getFolloworFance(2,page,10);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh drops any pending load-more, so a failed refresh leaves pageNum at 1.
                mLoadingMore=false;
                pageNum=1;
                loadNewsList(pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request; revertLoadMore lowers it if the answer
                // fails.
                pageNum++;
                mLoadingMore=true;
                loadNewsList(pageNum);
            }
        });
        mFollowAdapter.setOnClickListener(new FollowAdapter.onClickListener() {
            @Override
            public void onClick(int position,int userId,int type) {
                // A row of type 1 sends 2 to setFollow and any other type sends 1; showBase
                // reloads the list after success.
                if(type==1){
                    getPresenter().setFollow(position,userId,2);
                }else {
                    getPresenter().setFollow(position,userId,1);
                }
            }
        });
        mFollowAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opens the profile of the tapped row's user.
                PersonActivity.open(mContext,mFanceData.get(position).getUserId());
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fance;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showErrorMessage(String message, String exception, boolean showNetErrorLayout) {

    }

    @Override
    public void hideLoading() {
        // Hides the empty view; showFollow calls it whenever rows remain.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Lowers a pending load-more step before stopping both the refresh and the load-more
        // animations, so the next pull asks for the same page.
        revertLoadMore();
        mRefLayout.finishRefreshing();
        mRefLayout.finishLoadmore();
        showToast(message);
    }

    private void revertLoadMore() {
        // For example, a failed page 3 request leaves pageNum at 2; with no load-more pending
        // nothing changes.
        if(mLoadingMore){
            pageNum--;
            mLoadingMore=false;
        }
    }

    @Override
    public void showFollow(FanceList fanceList) {
        if(fanceList.getMessage().equals("ok")){
            mLoadingMore=false;
            // A page-1 answer replaces the rows and later pages are appended; onLoad gets only
            // this page's count.
            if(pageNum==1){
                mFanceData.clear();
            }
            mRefLayout.onLoad(fanceList.getData().size());
            mFanceData.addAll(fanceList.getData());
            mFollowAdapter.notifyDataSetChanged();
            if (mFanceData.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        }else {
            revertLoadMore();
            mRefLayout.finishRefreshing();
            mRefLayout.finishLoadmore();
            showToast(fanceList.getMessage());
        }
    }

    @Override
    public void showBase(Basemodel basemodel,int postion) {
        if(basemodel.getMessage().equals("ok")){
            // After a follow change the whole list is reloaded from page 1 instead of editing the
            // row at postion; showFollow then replaces mFanceData.
            showToast("操作成功");
            pageNum=1;
            loadNewsList(pageNum);
        }else {
            showToast(basemodel.getMessage());
        }
    }
}
