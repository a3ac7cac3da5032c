/*
 * Shows a paged list fetched with getFolloworFance type 1, 10 rows per page, where each row's
 * button sends an unfollow and a tap opens that user's profile. pageNum and mLoadingMore track
 * paging for refresh and load-more. Here the three-argument showErrorMessage lowers the page after
 * a failed load-more. An unfollow stores the user id in mPendingUnfollow under the row position. A
 * successful showBase then looks up that id and removes the matching row instead of reloading.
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
import com.example.newmidou.ui.user.presenter.FollowPresenter;
import com.example.newmidou.ui.user.view.FollowView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(presenter = {FollowPresenter.class})
public class FollowActivity extends MBaseActivity<FollowPresenter> implements FollowView {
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
    // True while a load-more request is in flight, so a failure can give the page number back.
    private boolean mLoadingMore;
    // User id of each pending unfollow, keyed by the row position sent with the request.
    private final Map<Integer, Integer> mPendingUnfollow = new HashMap<>();

    public static void open(MBaseActivity mContext) {
        mContext.startActivity(null, FollowActivity.class);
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
        setTitle("关注列表");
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
        loadNewsList(pageNum);
    }
    private void loadNewsList(int page) {
        // Type 1 with 10 rows per page; FanceActivity uses type 2 for the same call.
        getPresenter().getFolloworFance(1,page,10);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum=1;
                mLoadingMore=false;
                loadNewsList(pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;
                mLoadingMore=true;
                loadNewsList(pageNum);
            }
        });
        mFollowAdapter.setOnClickListener(new FollowAdapter.onClickListener() {
            @Override
            public void onClick(int position,int userId,int type) {
                // The user id is stored before the request goes out so showBase can find the row
                // by id; a second click on the same position before the answer overwrites the
                // entry.
                mPendingUnfollow.put(position,userId);
                // Always sends 2, whatever type the row reports.
                getPresenter().setFollow(position,userId,2);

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
        return R.layout.activity_follow;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showErrorMessage(String message, String exception, boolean showNetErrorLayout) {
        // Undoes a pending load-more: a failed page 3 request puts pageNum back to 2.
        if (mLoadingMore) {
            mLoadingMore=false;
            pageNum--;
        }
    }

    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Only shows the toast; pageNum and mLoadingMore are not touched in this overload.
        showToast(message);
    }

    @Override
    public void showFollow(FanceList fanceList) {
        // Cleared for every answer, "ok" or not, so a later error callback does not lower pageNum
        // for this request.
        mLoadingMore=false;
        if(fanceList.getMessage().equals("ok")){
            // A page-1 answer replaces the rows and later pages are appended; onLoad receives only
            // this page's size.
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
            showToast(fanceList.getMessage());
        }
    }

    @Override
    public void showBase(Basemodel basemodel,int postion) {
        if(basemodel.getMessage().equals("ok")){
            showToast("取消关注成功");
            // On success the row of the user sent with the request is removed; no reload takes
            // place.
            Integer userId = mPendingUnfollow.remove(postion);
            // The condition checks userId on each pass, so a position with no stored entry (null)
            // skips the search. Otherwise the first row with that user id is removed, e.g.
            // position 4 stored for user 37 removes whichever row now holds 37, even if earlier
            // removals shifted it.
            for (int i = 0; userId != null && i < mFanceData.size(); i++) {
                if (userId.equals(mFanceData.get(i).getUserId())) {
                    mFanceData.remove(i);
                    break;
                }
            }
            mFollowAdapter.notifyDataSetChanged();
            // Removing the last row shows the empty view.
            if (mFanceData.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        }else {
            showToast(basemodel.getMessage());
        }
    }
}
