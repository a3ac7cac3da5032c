/*
 * Shows one user's dynamic posts as a paged list with pull-to-refresh, load-more, delete, isPraise
 * toggling and image preview. open puts the user id in a Bundle and onGetBundle reads it back;
 * init then builds the list and asks the presenter for page 1 with 20 items. The presenter answers
 * through showDynamicList, showDelete, showParise or showErrorMessage. pageNum and loadingMore are
 * shared between the refresh listener and those callbacks: a load-more raises the page before its
 * request, and a failed answer lowers it again so the next attempt asks for the same page. The
 * list dynamic is the adapter's own data, so it is changed in place and then followed by
 * notifyDataSetChanged.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicList;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.user.adapter.DynamicAdapter;
import com.example.newmidou.ui.user.presenter.DymincListPresenter;
import com.example.newmidou.ui.user.view.DymincListView;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {DymincListPresenter.class})
public class DymincListActivity extends MBaseActivity<DymincListPresenter> implements DymincListView, OnItemPictureClickListener {
    private DynamicAdapter dynamicAdapter;
    // Backing list handed to the adapter in init; every callback edits this same instance, so the
    // adapter sees each change after notifyDataSetChanged.
    private List<DynamicList.DataDTO> dynamic;
    private int pageNum = 1;
    // True while a load-more request is pending, so a failure can step the page number back.
    private boolean loadingMore;
    private int userId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    CoustomRefreshView refresh;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    // Starts this screen for the given user id; the key "userId" must match the one read in
    // onGetBundle.
    public static void open(MBaseActivity mContext, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        mContext.startActivity(bundle, DymincListActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a start without this extra loads the
        // list for user id 0.
        userId=bundle.getInt("userId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields (recyclerView, refresh, mLlEmpty) from the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("动态");
        dynamic = new ArrayList<DynamicList.DataDTO>();
        dynamicAdapter = new DynamicAdapter(mContext, dynamic, this);
        recyclerView.setAdapter(dynamicAdapter);
        // The override returns true in every case, so this manager never turns off vertical
        // scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // 添加分隔线
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, Dp2PxUtil.dip2px(mContext,1)));
        recyclerView.setLayoutManager(layoutManager);
        showLoading();
        // First request: page 1 with 20 items, and the id is sent as a string; showDynamicList
        // clears the list because pageNum is still 1.
        getPresenter().getDynamicList(userId+"",pageNum,20);
    }

    @Override
    public void showDynamicList(DynamicList dynamicList) {
        dismissLoading();
        // Only a message equal to "ok" counts as success; any other text is shown as a toast and
        // goes down the failure path.
        if (dynamicList.getMessage().equals("ok")){
            loadingMore = false;
            // A page-1 answer (first load or pull-to-refresh) replaces the rows; later pages are
            // appended, e.g. page 2 with 20 items grows 20 rows to 40.
            if (pageNum == 1) {
                dynamic.clear();
            }
            dynamic.addAll(dynamicList.getData());
            // refresh.onLoad gets the size of this page alone, not the running total.
            refresh.onLoad(dynamicList.getData().size());
            dynamicAdapter.notifyDataSetChanged();
            // The empty view is shown only when no rows remain after the merge; otherwise
            // hideLoading, overridden below, hides it.
            if (dynamic.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        }else {
            showToast(dynamicList.getMessage());
            // Undoes the load-more step: if page 3 was requested and failed, pageNum returns to 2,
            // so the next load-more asks for page 3 again.
            if (loadingMore) {
                loadingMore = false;
                pageNum--;
            }
            refresh.finishRefreshLoadingMore();
        }
    }

    @Override
    public void showDelete(Basemodel basemodel,int postion) {
        if(basemodel.getMessage().equals("ok")){
            showToast("删除成功");
            dynamic.remove(postion);
            dynamicAdapter.notifyDataSetChanged();
        }else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel basemodel, int postion) {
        if(basemodel.getMessage().equals("ok")){
                // On success isPraise 1 flips to 2 and praiseCount drops by one (5 becomes 4); any
                // other value flips to 1 and the count rises by one.
                if(dynamic.get(postion).getIsPraise()==1){
                    dynamic.get(postion).setIsPraise(2);
                    dynamic.get(postion).setPraiseCount(dynamic.get(postion).getPraiseCount()-1);
                }else {
                    dynamic.get(postion).setIsPraise(1);
                    dynamic.get(postion).setPraiseCount(dynamic.get(postion).getPraiseCount()+1);
                }
                dynamicAdapter.notifyDataSetChanged();
        }else {
            mContext.showToast(basemodel.getMessage());
        }
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh starts over at page 1 and drops any pending load-more, so a later
                // failure does not lower the page.
                pageNum = 1;
                loadingMore = false;
                getPresenter().getDynamicList(userId+"",pageNum,20);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request; showDynamicList or showErrorMessage
                // lowers it again if the answer fails.
                pageNum++;
                loadingMore = true;
                getPresenter().getDynamicList(userId+"",pageNum,20);
            }
        });
        dynamicAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opens the detail screen for the tapped row, passing its dynamicId and its
                // position.
                DymincDetailActivity.open(mContext,dynamic.get(position).getDynamicId(),position);
            }
        });
        dynamicAdapter.setOnClickLongListener(new DynamicAdapter.onClickLongListener() {
            @Override
            public void onDelete(int postion) {
                // A long press asks for confirmation first; only the confirm callback sends the
                // delete request, and cancle does nothing.
                HintDialog hintDialog = new HintDialog(mContext, "提示", "删除动态？",
                        new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The position goes out with the request and comes back in showDelete,
                        // where it picks the row to remove.
                        getPresenter().getDeleteInformation(dynamic.get(postion).getDynamicId(),1,postion);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }

            @Override
            public void onDiggClick(int postion) {
                // Sends the opposite isPraise value (1 becomes 2, anything else becomes 1);
                // showParise flips the local row only when the server answers "ok".
                getPresenter().setPraise(postion,
                        dynamic.get(postion).getDynamicId(),dynamic.get(postion).getIsPraise()==1?2:1,1);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dyminc_list;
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
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
        if (loadingMore) {
            loadingMore = false;
            pageNum--;
        }
        refresh.finishRefreshLoadingMore();
    }

    @Override
    public void onItemPictureClick(int position, String url, List<String> urlList, ImageView imageView) {
        ImagePreview
                .getInstance()
                .setContext(mContext)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)

                // 图片url集合
                .setImageList(urlList)

                // 加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)

                // 设置缩放动画的时长
                .setZoomTransitionDuration(300)

                // 允许手势向下关闭看图器
                .setEnableDragClose(true)

                // 是否显示下载按钮
                .setShowDownButton(false)

                // 设置图片加载失败时的占位图片
                .setErrorPlaceHolder(R.drawable.default_image)

                // 开启预览
                .start();
    }
}
