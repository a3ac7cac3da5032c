/*
 * Shows the current user's mentors ten per page in a pull-to-refresh list, lets the user follow or
 * unfollow each one, and opens a person screen with the mentor's user id on a tap. The refresh
 * listener and showTeacher coordinate through pageNum: refresh sets it to 1, load-more adds one,
 * and a page-1 answer replaces the rows while others are appended. A follow change goes through
 * setFollow, and showBase reloads page 1 once the server reports ok. Views are bound by
 * ButterKnife in onCreate.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.user.TeacherList;
import com.example.newmidou.ui.user.adapter.MyTeacherAdapter;
import com.example.newmidou.ui.user.presenter.MyTeacherPresenter;
import com.example.newmidou.ui.user.view.MyTeacherView;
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

/**
 * @描述: 我的导师列表
 */
@CreatePresenter(presenter = MyTeacherPresenter.class)
public class MyTeacherListActivity extends MBaseActivity<MyTeacherPresenter> implements MyTeacherView {

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_parent)
    NestedScrollView mLlParent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private MyTeacherAdapter mMyTeacherAdapter;
    private List<TeacherList.DataDTO> mDataDTOS;
    /**
     * 1-based number of the page most recently requested; showTeacher compares it with 1 to choose
     * between replacing and appending.
     */
    private int pageNum = 1;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MyTeacherListActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_teacher_list;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的导师");
        mDataDTOS = new ArrayList<>();
        mMyTeacherAdapter = new MyTeacherAdapter(mContext, mDataDTOS);
        mList.setAdapter(mMyTeacherAdapter);
        // Vertical scrolling is reported as allowed regardless of orientation or content.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直布局，这也是默认的
        mList.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        mList.setLayoutManager(mLinearLayoutManager);
        loadNewsList(pageNum);
    }

    /**
     * Fixed page size of 10; the local parameter shadows the field of the same name.
     */
    private void loadNewsList(int pageNum) {
        getPresenter().getMyMasterList(10, pageNum);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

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
                // Raised before the request, so the answer to it is handled as a later page and
                // appended: after page 1, load-more requests page 2.
                pageNum++;
                loadNewsList(pageNum);
            }
        });
        mMyTeacherAdapter.setOnClickListener(new MyTeacherAdapter.onClickListener() {
            @Override
            public void onClick(int position, int userId, boolean isFollow) {
                // Sends 2 when the mentor is already followed and 1 otherwise, with the adapter's
                // position and user id.
                getPresenter().setFollow(position, userId, isFollow ? 2 : 1);
            }
        });
        mMyTeacherAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                PersonActivity.open(mContext, mDataDTOS.get(position).getMasterUserId());
            }
        });
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showErrorMessage(String description, String errorMessage, boolean isTest) {

    }

    @Override
    public void showTeacher(@NonNull TeacherList it) {
        if (it.getMessage().equals("ok")) {
            // A first page replaces the list; any other page appends, so 10 shown rows plus a
            // 3-row page 2 give 13.
            if (pageNum == 1) {
                mDataDTOS.clear();
            }
            // Passed the number of rows in this page alone, before they are added to the list.
            mRefLayout.onLoad(it.getData().size());
            mDataDTOS.addAll(it.getData());
            mMyTeacherAdapter.notifyDataSetChanged();
            // The empty check looks at the whole list, so an empty page 2 after a filled page 1
            // keeps the empty view hidden.
            if (mDataDTOS.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        } else {
            showToast(it.getMessage());
        }
    }

    @Override
    public void showBase(@NonNull Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            // pageNum is reset along with the literal 1 passed below, so showTeacher treats the
            // answer as a first page and replaces the rows.
            pageNum = 1;
            loadNewsList(1);
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyTeacherListActivity_ViewBinding, using the window's
        // decor view as the search root.
        ButterKnife.bind(this);
    }
}
