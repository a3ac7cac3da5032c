/*
 * Shows a paged list of notification messages split into two tabs, and opens a detail screen for
 * the tapped row. Each request goes through getPresenter().getUserMessageList(type, 10,
 * pageNumber), asking for pages of ten. The answer arrives in showNotication, or in an error
 * callback. The fields type and pageNumber are shared by the tab clicks, the refresh callbacks and
 * the response handlers. Every request reads both fields, and showNotication reads pageNumber
 * again when the answer arrives, to decide whether to clear the list or append to it.
 */
package com.example.newmidou.ui.message.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.business.activity.BusinessDetailActivity;
import com.example.newmidou.ui.business.activity.BusinessRefundCreatActivity;
import com.example.newmidou.ui.business.activity.BusinessRefundDetailActivity;
import com.example.newmidou.ui.message.adapter.NoticationOrderAdapter;
import com.example.newmidou.ui.message.presenter.NotificationOrderPresenter;
import com.example.newmidou.ui.message.view.NotificationOrderView;
import com.example.newmidou.ui.order.activity.OrderDetailNotPayActivity;
import com.example.newmidou.ui.order.activity.OrderDetailPayActivity;
import com.example.newmidou.ui.order.activity.RefundDetailActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter type is fixed by this annotation and the generic parameter, and all data requests
 * go through getPresenter().
 */
@CreatePresenter(presenter = NotificationOrderPresenter.class)
public class NotificationOrderActivity extends MBaseActivity<NotificationOrderPresenter> implements NotificationOrderView {


    @BindView(R.id.tv_jineng)
    TextView mTvjing;
    @BindView(R.id.view_jineng)
    View mViewjing;
    @BindView(R.id.tv_news)
    TextView mTvNews;
    @BindView(R.id.view_news)
    View mViewNews;
    @BindView(R.id.list)
    RecyclerView mListView;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Created in init around the same list object, so list must be changed in place (clear/addAll)
     * and followed by notifyDataSetChanged for rows to update.
     */
    private NoticationOrderAdapter mNoticationOrderAdapter;
    private List<NotificationDto.DataDTO> list = new ArrayList<>();
    /**
     * 1-based page number for the next request. It is reset to 1 on refresh or tab switch, raised
     * on load-more and stepped back after a failed load.
     */
    private int pageNumber = 1;
    /**
     * Selects the tab: 2 for the first tab (the default) and 5 for the second. It is sent with
     * each request and also picks the branch taken on an item click.
     */
    private int type = 2;
    private NotificationDto mDataDTO;

    public static void open(MBaseActivity close) {
        close.startActivity(null,NotificationOrderActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notification_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("订单消息");
        mNoticationOrderAdapter= new NoticationOrderAdapter(mContext,list);
        mListView.setAdapter(mNoticationOrderAdapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mListView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before initListener registers its item listener on it. This call
        // loads page 1 of the default tab.
        getPresenter().getUserMessageList(type,10,pageNumber);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Restarting at page 1 makes showNotication clear the list instead of appending
                // the fresh rows to the old ones.
                pageNumber=1;
                getPresenter().getUserMessageList(type,10,pageNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request is sent. If it fails, the handlers step it back (for
                // example 3 fails, back to 2), so the next load-more asks for page 3 again.
                pageNumber++;
                getPresenter().getUserMessageList(type,10,pageNumber);
            }
        });

        mNoticationOrderAdapter.setItemListener(new NoticationOrderAdapter.OnItemListener() {
            @Override
            public void onItem(int position) {
                Log.i("olj",type+"_______________"+list.get(position).getOrderStatus());
                // The target screen depends on the current tab, the row's isMerchant value and its
                // orderStatus. Combinations not matched here, such as isMerchant 1 with status 1,
                // open nothing.
                if (type==2){
                    if (list.get(position).getIsMerchant()==2){
                        if (list.get(position).getOrderStatus()==1){
                            // The two order-detail screens take the target id as a long; the other
                            // screens take an int.
                            OrderDetailNotPayActivity.open(mContext, (long) list.get(position).getTargetId().intValue());
                        }else if (list.get(position).getOrderStatus()==2||list.get(position).getOrderStatus()==3||list.get(position).getOrderStatus()==8){
                            OrderDetailPayActivity.open(mContext, (long) list.get(position).getTargetId().intValue());
                        }else if (list.get(position).getOrderStatus()==4||list.get(position).getOrderStatus()==5||list.get(position).getOrderStatus()==6||list.get(position).getOrderStatus()==7){
                            RefundDetailActivity.open(mContext, list.get(position).getTargetId().intValue());
                        }
                    }else if (list.get(position).getIsMerchant()==1){
                        if (list.get(position).getOrderStatus()==2||list.get(position).getOrderStatus()==3||list.get(position).getOrderStatus()==8||list.get(position).getOrderStatus()==6){
                            BusinessDetailActivity.open(mContext,list.get(position).getTargetId().intValue());
                        }else if (list.get(position).getOrderStatus()==4){
                            BusinessRefundDetailActivity.open(mContext,list.get(position).getTargetId().intValue());
                        }else if (list.get(position).getOrderStatus()==5||list.get(position).getOrderStatus()==7){
                            BusinessRefundCreatActivity.open(mContext,list.get(position).getTargetId().intValue());
                        }
                    }
                }else if (type==5){
                    // The second tab ignores the order fields and passes the target id and the row
                    // position.
                    NewsDetailActivity.open(mContext,list.get(position).getTargetId().intValue(),position,false);
                }
            }
        });
    }

    @OnClick({R.id.lin_jineng, R.id.lin_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_jineng:
                type = 2;
                // The page reset makes the first response for the new tab replace the previous
                // tab's rows.
                pageNumber = 1;
                // The selected tab gets main_text for its label and underline, and the other gets
                // text_999999.
                mTvjing.setTextColor(getResources().getColor(R.color.main_text));
                mViewjing.setBackgroundColor(getResources().getColor(R.color.main_text));
                mTvNews.setTextColor(getResources().getColor(R.color.text_999999));
                mViewNews.setBackgroundColor(getResources().getColor(R.color.text_999999));
                getPresenter().getUserMessageList(type,10,pageNumber);
                break;
            case R.id.lin_news:
                type = 5;
                pageNumber = 1;
                mTvjing.setTextColor(getResources().getColor(R.color.text_999999));
                mViewjing.setBackgroundColor(getResources().getColor(R.color.text_999999));
                mTvNews.setTextColor(getResources().getColor(R.color.main_text));
                mViewNews.setBackgroundColor(getResources().getColor(R.color.main_text));
                getPresenter().getUserMessageList(type,10,pageNumber);
                break;
            default:
                break;
        }
    }


    @Override
    public void hideLoading() {
        // Only hides the empty layout; showNotication calls it when the list has rows.
        mLlEmpty.setVisibility(View.GONE);
    }


    @Override
    public void showErrorMessage(String errorMsg) {
        // Undoes the load-more increment so the failed page is requested again; page 1 never drops
        // below 1.
        if (pageNumber>1){
            pageNumber--;
        }
        showToast(errorMsg);
    }



    //消息
    @Override
    public void showNotication(NotificationDto dataDTO) {
        // Only a message equal to "ok" counts as success. Any other message is shown as a toast
        // and rolls back the page like an error.
        if (dataDTO.getMessage().equals("ok")){
            // Only the latest response is kept; item clicks index the whole list.
            mDataDTO=dataDTO;
            if (pageNumber==1){
                list.clear();
            }
            list.addAll(dataDTO.getData());
            mNoticationOrderAdapter.notifyDataSetChanged();
            // Reports the page size to the refresh view. An empty page passes 0 here; the empty
            // layout below shows only when the whole list is empty.
            mRefLayout.onLoad(dataDTO.getData().size());
            if (list.size()==0){
                mLlEmpty.setVisibility(View.VISIBLE);
            }else{
                hideLoading();
            }
            // After each successful load, posts a null payload on the "UPDATA_LIST_NOTIFICATION"
            // key for any observers of that key.
            LiveEventBus.get().with("UPDATA_LIST_NOTIFICATION").post(null);
        }else{
            if (pageNumber>1){
                pageNumber--;
            }
            showToast(dataDTO.getMessage());
        }
    }

    /**
     * This error callback does nothing, so errors reported through it leave pageNumber and the
     * list unchanged.
     */
    @Override
    public void showErrorMessage(String s, String s1, boolean z) {

    }

}
