/*
 * Shows a paged list of system notifications fetched by getUserMessageList with first argument 1,
 * lets the user delete single items and opens an item's details in a web view. Two counters track
 * paging: requestedPage is what the latest load asked for, and pageNumber is the page the list
 * already holds. Only a successful reply copies requestedPage into pageNumber. Replies arrive
 * through showNotication, removeSucc and showDetails, and a deletion is matched to its row by the
 * position sent with the request. The right title-bar button gets a label and colours but is left
 * hidden.
 */
package com.example.newmidou.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.bean.notication.SystemDetailsDto;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.message.adapter.NoticationSyatemAdapter;
import com.example.newmidou.ui.message.presenter.NotificationPresenter;
import com.example.newmidou.ui.message.view.NotificationView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = NotificationPresenter.class)
public class NotificationListActivity extends MBaseActivity<NotificationPresenter> implements NotificationView {


    @BindView(R.id.list)
    RecyclerView mListView;

    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Adapter over list; it also raises the remove and item-click callbacks.
     */
    private NoticationSyatemAdapter mAdapter;
    private NotificationDto mDataDTO;
    /**
     * Last page whose data is actually in list.
     */
    private int pageNumber = 1;
    /**
     * Page asked for by the most recent request; refresh sets both counters to 1.
     */
    private int requestedPage = 1;

    private List<NotificationDto.DataDTO> list = new ArrayList<>();


    public static void open(MBaseActivity mActivity){
        mActivity.startActivity(null, NotificationListActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notification_list;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("系统消息");
        // mTvRight comes from the base activity; it is styled here and then set to GONE, so it
        // does not show on this screen.
        mTvRight.setText("清空");
        mTvRight.setNormalSolid(ContextCompat.getColor(mContext, R.color.transparent));
        mTvRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
        mTvRight.setVisibility(View.GONE);
        mAdapter = new NoticationSyatemAdapter(mContext,list);
        mAdapter.setRemoveListener(new NoticationSyatemAdapter.OnRemoveListener() {
            @Override
            public void onClick(int position) {
                // The id is read now, and the position goes to the presenter and comes back in
                // removeSucc, which removes that row.
                long id = list.get(position).getId();
                getPresenter().deleteUserMessage(position,id+"");
            }
        });
        mListView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mListView.setLayoutManager(linearLayoutManager);
        mListView.setHasFixedSize(true);
        // First load; requestedPage is already 1, so the reply takes the clearing path.
        getPresenter().getUserMessageList(1,10,pageNumber);
    }

    @Override
    protected void initListener() {
        mAdapter.setItemListener(new NoticationSyatemAdapter.OnItemListener() {
            @Override
            public void onItem(int position) {
                // The item id is passed as an int; the details arrive later in showDetails.
                getPresenter().loadNotificationDetails(list.get(position).getId().intValue());
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNumber = 1;
                // Resetting both counters makes showNotication take the page-1 path and replace
                // the list.
                requestedPage = 1;
                getPresenter().getUserMessageList(1,10,pageNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Requests page n+1; pageNumber advances only when the reply arrives, and the reply is appended.
                requestedPage = pageNumber + 1;
                getPresenter().getUserMessageList(1,10,requestedPage);
            }
        });
    }
    @Override
    public void showErrorMessage(String error, String errorCode, boolean onlyShow) {

    }

    @Override
    public void showNotication(NotificationDto dataDTO) {
        if(dataDTO.getMessage().equals("ok")){
            mDataDTO = dataDTO;
            // Commits the requested page only on success. For example, while holding page 2, load
            // more asks for 3: on "ok" pageNumber becomes 3, and on failure it stays 2, so the
            // next load more asks for 3 again.
            pageNumber = requestedPage;
            if (pageNumber==1){
                list.clear();
            }
            list.addAll(dataDTO.getData());
            mAdapter.notifyDataSetChanged();
            mRefLayout.onLoad(dataDTO.getData().size());
            mRefLayout.onLoad(dataDTO.getData().size());
            // Empty-view visibility depends on the size of the whole shown list.
            if (list.size() ==0){
                mLlEmpty.setVisibility(View.VISIBLE);
            }else{
                hideLoading();
            }
        }else {
            showToast(dataDTO.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String e) {
        showToast(e);
    }

    @Override
    public void removeSucc(Integer position,Basemodel dataDTO) {
        if (dataDTO.getMessage().equals("ok")){
            if(position!=null){
                // intValue selects remove(int index), not remove(Object), which would look for an
                // Integer element instead.
                list.remove(position.intValue());
                mAdapter.notifyItemRemoved(position);
            }else {
                list.clear();
                mAdapter.notifyDataSetChanged();
                statusLayoutManager.showEmptyLayout();
            }

        }else{
            showToast(dataDTO.getMessage());
        }
    }

    @Override
    public void showDetails(SystemDetailsDto dataDTO) {
        if (dataDTO.getMessage().equals("ok")){
            // Opens the detail title and content in WebViewActivity; the final false is passed
            // through unchanged.
            WebViewActivity.open(mContext,dataDTO.getData().getTitle(),dataDTO.getData().getContent(),false);
        }else {
            showToast(dataDTO.getMessage());
        }
    }
}
