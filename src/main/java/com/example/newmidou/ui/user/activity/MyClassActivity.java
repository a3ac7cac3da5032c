/*
 * Lists the signed-in user's courses ten per page, using a presenter whose replies come back
 * through showTutor, showDelete and showErrorMessage. pageNum and mLoadingMore are shared between
 * the request side (first load, pull-to-refresh, load-more, list event) and the reply side.
 * Refresh resets to page 1, load-more advances the page first, and a failed load-more steps it
 * back. Taps open the upload screen, the course editor fields or a full-screen player, and delete
 * asks for confirmation before calling the presenter.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TutorCourse;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.user.adapter.MyClassAdapter;
import com.example.newmidou.ui.user.presenter.MyClassPresenter;
import com.example.newmidou.ui.user.view.MyClassView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MyClassPresenter is both the annotation's presenter and the base class's type argument, so
 * getPresenter() is typed to it.
 */
@CreatePresenter(presenter = MyClassPresenter.class)
public class MyClassActivity extends MBaseActivity<MyClassPresenter> implements MyClassView {


    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * The same list object is handed to the adapter and is only changed in place, so
     * notifyDataSetChanged shows each update.
     */
    private List<TutorCourse.DataDTO> mDataDTOS;
    private MyClassAdapter mMyClassAdapter;
    /**
     * The 1-based page to request. Replies treat pageNum 1 as a reset of the list.
     */
    private int pageNum=1;
    /**
     * True while a load-more request is pending, so a failed reply can step pageNum back.
     */
    private boolean mLoadingMore;

    public static void open(MBaseActivity act) {
        act.startActivity(null, MyClassActivity.class);
    }

    // Reload the first page when the course list has changed
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent data) {
        // Any other event code is ignored. A matching code cancels a pending load-more so its page
        // is not rolled back.
        if (data.getCode()== 50023){
            pageNum=1;
            mLoadingMore=false;
            loadNewsList(pageNum);
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的课程");
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.add_class);
        mDataDTOS = new ArrayList<>();
        mMyClassAdapter = new MyClassAdapter(mContext, mDataDTOS);
        mList.setAdapter(mMyClassAdapter);
        mList.addItemDecoration(new RecycleViewDivider(
                mContext, Dp2PxUtil.dip2px(mContext,1.0F)));
        mList.setLayoutManager(new LinearLayoutManager(this));
        loadNewsList(pageNum);
    }

    /**
     * requestType is the page number. The page size is fixed at 10, and the user id is read from
     * Hawk storage as an Integer.
     */
    private void loadNewsList( int requestType) {
        showLoading();
        getPresenter().getTutorCourse(10, requestType, (Integer) Hawk.get("userId"));

    }

    @Override
    protected void initListener() {
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UplodClassActivity.open(mContext);
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum=1;
                mLoadingMore=false;
                loadNewsList( pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request. Example: pageNum goes from 2 to 3; if
                // the request fails it goes back to 2, so the next pull asks for page 3 again.
                pageNum++;
                mLoadingMore=true;
                loadNewsList( pageNum);
            }
        });
        mMyClassAdapter.setOnItemAvatarClick(new MyClassAdapter.onItemAvatarClick() {
            @Override
            public void onItemClick(int position) {
                // Passes the row's id, title, charge status, video and cover image to the upload
                // screen.
                UplodClassActivity.open(mContext,mDataDTOS.get(position).getId(),
                        mDataDTOS.get(position).getTitle(),mDataDTOS.get(position).getChargeStatus(),mDataDTOS.get(position).getVideo(),mDataDTOS.get(position).getCoverImage());
            }

            @Override
            public void onDelete(int position) {
                HintDialog hintDialog = new HintDialog(mContext, "提示", "删除课程？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        showLoading();
                        // The row position goes to the presenter and comes back in showDelete,
                        // which removes that row.
                        getPresenter().getdeleteCourse(mDataDTOS.get(position).getId(),position);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();

            }
        });
        mMyClassAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View itemView, int position) {
                FullScreeActivity.open(mContext,mDataDTOS.get(position).getTitle(),mDataDTOS.get(position).getVideo());
            }
        });

    }



    @Override
    protected int getViewId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }



    @Override
    public void showErrorMessage(String message, String extra, boolean isUpdate) {

    }

    @Override
    public void showErrorMessage(String message) {
        dismissLoading();
        // Runs on every error reply, so a failed load-more does not skip a page.
        rollBackLoadMore();
        showToast(message);
    }

    private void rollBackLoadMore() {
        if (mLoadingMore) {
            pageNum--;
        }
        mLoadingMore = false;
    }

    @Override
    public void hideLoading() {
        // Only hides the empty-state view. The loading indicator is closed separately by
        // dismissLoading.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showTutor(TutorCourse tutorCourse) {
        dismissLoading();
        if (tutorCourse.getMessage().equals("ok")){
            mLoadingMore=false;
            // Page 1 replaces the list and later pages append. Example: 12 courses load as 10 rows
            // on page 1, then page 2 adds 2 rows for 12 in all.
            if (pageNum==1){
                mDataDTOS.clear();
            }
            mDataDTOS.addAll(tutorCourse.getData());
            mMyClassAdapter.notifyDataSetChanged();
            // Hands the refresh view the number of rows this page returned, not the list total.
            mRefLayout.onLoad(tutorCourse.getData().size());
            // The empty view depends on the whole list, so an empty later page leaves earlier rows
            // showing.
            if (mDataDTOS.size()==0){
                mLlEmpty.setVisibility(View.VISIBLE);
            }else {
                hideLoading();
            }
        }else {
            // A reply other than "ok" is treated like an error: the page step is undone and the
            // message is shown.
            rollBackLoadMore();
            showToast(tutorCourse.getMessage());
        }

    }

    @Override
    public void showDelete(Basemodel basemodel, int position) {
        dismissLoading();
        if (basemodel.getMessage().equals("ok")){
            // Removes the row whose position was captured when the delete was confirmed.
            mDataDTOS.remove(position);
            mMyClassAdapter.notifyDataSetChanged();
        }else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding, using the window's decor view
        // as the root.
        ButterKnife.bind(this);
    }
}
