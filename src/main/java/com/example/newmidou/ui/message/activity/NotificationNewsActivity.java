/*
 * Shows a paged, pull-to-refresh list fetched through NotificationDymincPresenter with first
 * argument 4, and opens a news detail screen for the tapped item's target id. init builds the
 * adapter over the shared list and loads page 1. Refresh resets pageNumber to 1, and load more
 * increments it before requesting. A reply whose message is "ok" replaces the list on page 1 or
 * appends otherwise, sets the empty view from the total size and posts a null event on
 * "UPDATA_LIST_NOTIFICATION". Other replies and errors only show a toast.
 */
package com.example.newmidou.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.message.adapter.NoticationAdapter;
import com.example.newmidou.ui.message.presenter.NotificationDymincPresenter;
import com.example.newmidou.ui.message.view.NoticationDymicView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = NotificationDymincPresenter.class)
public class NotificationNewsActivity extends MBaseActivity<NotificationDymincPresenter> implements NoticationDymicView {


    @BindView(R.id.list)
    RecyclerView mListView;

    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Created in init; initListener attaches the click listener to it, so init must run first.
     */
    private NoticationAdapter mNoticationAdapter;
    /**
     * Page most recently requested; showNotication reads it to choose between replacing and
     * appending.
     */
    private int pageNumber = 1;

    /**
     * Backing list shared with the adapter and changed in place, so notifyDataSetChanged redraws
     * from it.
     */
    private List<NotificationDto.DataDTO> list = new ArrayList<>();
    private NotificationDto mDataDTO;


    public static void open(MBaseActivity mActivity){
        mActivity.startActivity(null, NotificationNewsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notification_news;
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
        setTitle("教程消息");
        mNoticationAdapter = new NoticationAdapter(mContext, list);
        mListView.setAdapter(mNoticationAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mListView.setLayoutManager(linearLayoutManager);
        mListView.setHasFixedSize(true);
        // First request with pageNumber 1, so the reply clears the list before adding.
        getPresenter().getUserMessageList(4,10,pageNumber);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes the next successful reply replace the list.
                pageNumber = 1;
                getPresenter().getUserMessageList(4,10,pageNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advances before the request, so a successful reply is appended as that page.
                pageNumber++;
                getPresenter().getUserMessageList(4,10,pageNumber);
            }
        });
        mNoticationAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                 // Passes the tapped item's target id as an int, with -1 and false.
                 NewsDetailActivity.open(mContext,list.get(position).getTargetId().intValue(),-1,false);

            }
        });
    }

    @Override
    public void showErrorMessage(String error, String errorCode, boolean onlyShow) {

    }

    @Override
    public void showNotication(NotificationDto dataDTO) {
        // Only a message equal to "ok" counts as success; anything else goes to a toast.
        if (dataDTO.getMessage().equals("ok")) {
            mDataDTO = dataDTO;
            // Page 1 replaces earlier rows, and any later page adds to them.
            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(dataDTO.getData());
            mNoticationAdapter.notifyDataSetChanged();
            mRefLayout.onLoad(dataDTO.getData().size());
            // Tests the whole list rather than this page, so an empty later page leaves earlier
            // rows and hides the empty view.
            if (list.isEmpty()){
                mLlEmpty.setVisibility(View.VISIBLE);
            }else{
                hideLoading();
            }
            // Posted after every successful load with a null payload, so observers react to the
            // post itself.
            LiveEventBus.get()
                    .with("UPDATA_LIST_NOTIFICATION")
                    .post(null);

        } else {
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
}
