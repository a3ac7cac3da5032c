/*
 * Shows a paged list of the business side's skill orders, filtered by one of three tabs, and lets
 * the user open an order or accept or refuse its refund. Every load calls the presenter's
 * getMyOrderList with the current status and pageNumber, a page size of 10 and a fixed last
 * argument of 2. The answer arrives in showOrderList, which replaces datalist for page 1 and
 * appends to it for later pages. pageNumber, status and mLoadingMore are shared by the refresh
 * listener, tab clicks, event handler and error callbacks, so each fresh load first resets
 * pageNumber to 1.
 */
package com.example.newmidou.ui.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderSkill;
import com.example.newmidou.ui.business.adapter.BusinessOrderListAdapter;
import com.example.newmidou.ui.order.presenter.OrderSkillPresenter;
import com.example.newmidou.ui.order.view.OrderSkillView;
import com.example.newmidou.utils.SpacesItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = OrderSkillPresenter.class)
public class BusinessOrderActivity extends MBaseActivity<OrderSkillPresenter> implements OrderSkillView {

    /**
     * Each of the three tabs is a clickable LinearLayout row, a TextView label and an underline
     * View; onClick colours the chosen tab with main_text and the other two with text_999999 and
     * color_F7F7F7.
     */
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.view_all)
    View mViewAll;
    @BindView(R.id.lin_all)
    LinearLayout mLinAll;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.view_comment)
    View mViewComment;
    @BindView(R.id.lin_comment)
    LinearLayout mLinComment;
    @BindView(R.id.tv_resund)
    TextView mTvResund;
    @BindView(R.id.view_resund)
    View mViewResund;
    @BindView(R.id.lin_resund)
    LinearLayout mLinResund;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    /**
     * Made visible by showOrderList when datalist is empty after a load, and hidden again through
     * hideLoading.
     */
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * 1-based page index sent with every request: page 1 means replace the rows, a higher page
     * means append. onLoadMore raises it before its request, and rollbackLoadMore lowers it again
     * if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Set while a load-more request is pending, so a failed one can step pageNumber back.
     */
    private boolean mLoadingMore;
    /**
     * Filter sent as the first argument of getMyOrderList; onClick sets it to 1, 3 or 4, and it
     * starts at 1, the value the lin_all tab sets.
     */
    private int status = 1;
    /**
     * Created once in init and handed to the adapter, then only cleared and appended in place,
     * never replaced; the click handlers index into it by adapter position.
     */
    private List<OrderSkill.DataDTO> datalist;
    private BusinessOrderListAdapter mOrderListAdapter;

    /**
     * Starts this screen with a null Bundle; onGetBundle ignores its argument anyway.
     */
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, BusinessOrderActivity.class);
    }

    /**
     * Runs on the main thread, so it touches pageNumber and status on the same thread as the UI
     * callbacks. Any code other than 50067 is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            // refresh request for the business order list
            case 50067:
                pageNumber = 1;
                getPresenter().getMyOrderList(status, pageNumber, 10, 2);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_order;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    /**
     * Sets up the list once: empty datalist, an adapter bound to it, a vertical
     * LinearLayoutManager with nested scrolling off and 8 spacing between items. Then it requests
     * page 1 of status 1.
     */
    @Override
    protected void init(Bundle bundle) {
        setTitle("导师");
        datalist = new ArrayList<>();
        mOrderListAdapter = new BusinessOrderListAdapter(mContext, datalist);
        mList.setAdapter(mOrderListAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mList.setLayoutManager(manager);
        mList.setNestedScrollingEnabled(false);
        mList.addItemDecoration(new SpacesItemDecoration(8));
        getPresenter().getMyOrderList(status, pageNumber, 10, 2);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh restarts at page 1 of the current tab; pull-up requests the next page.
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNumber = 1;
                getPresenter().getMyOrderList(status, pageNumber, 10, 2);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request so that showOrderList sees pageNumber > 1 and appends.
                // For example, with page 2 shown, a pull-up asks for page 3 and sets mLoadingMore
                // so a failure can return to 2.
                pageNumber = pageNumber + 1;
                mLoadingMore = true;
                getPresenter().getMyOrderList(status, pageNumber, 10, 2);
            }
        });
        // Routes by the tapped row's status: 2, 3, 6 or 8 opens BusinessDetailActivity; 4 opens
        // BusinessRefundDetailActivity; 5 or 7 opens BusinessRefundCreatActivity. Any other status
        // does nothing. Each path passes the row's id.
        mOrderListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                if (datalist.get(position).getStatus().intValue() == 2 || datalist.get(position).getStatus().intValue() == 3 || datalist.get(position).getStatus().intValue() == 8 || datalist.get(position).getStatus().intValue() == 6) {
                    BusinessDetailActivity.open(mContext, datalist.get(position).getId().intValue());
                } else if (datalist.get(position).getStatus().intValue() == 4) {
                    BusinessRefundDetailActivity.open(mContext, datalist.get(position).getId().intValue());
                } else if (datalist.get(position).getStatus().intValue() == 5 || datalist.get(position).getStatus().intValue() == 7) {
                    BusinessRefundCreatActivity.open(mContext, datalist.get(position).getId().intValue());
                }
            }
        });
        // Both refund buttons confirm in a HintDialog first. Refusal sends getWhetherToRefund with
        // 2 and approval with 1; showCommit reloads page 1 when the answer is "ok".
        mOrderListAdapter.setonViewItemClick(new BusinessOrderListAdapter.onViewItemClick() {
            @Override
            public void onJuRefudClick(int position) {
                long orderId = datalist.get(position).getId().intValue();

                HintDialog hintDialog = new HintDialog(mContext, "提示", "确定拒绝退款吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The order id is taken when the dialog opens, so a reload of datalist
                        // meanwhile does not change which order is decided.
                        getPresenter().getWhetherToRefund(orderId, 2);
                    }

                    // Cancelling only closes the dialog; no request is sent.
                    @Override
                    public void cancle() {
                        hintDialog.cancel();
                    }
                });
                hintDialog.show();

            }

            // Same id capture and dialog as the refusal path; the message and the second argument
            // 1 are the only differences.
            @Override
            public void onCommitRefud(int position) {
                long orderId = datalist.get(position).getId().intValue();
                HintDialog hintDialog = new HintDialog(mContext, "提示", "确定同意退款吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        getPresenter().getWhetherToRefund(orderId, 1);
                    }

                    @Override
                    public void cancle() {
                        hintDialog.cancel();
                    }
                });
                hintDialog.show();
            }
        });
    }

    /**
     * Success means the message equals "ok". On success mLoadingMore is cleared so a later failure
     * cannot step pageNumber back. Any other message rolls back a pending load-more and is shown
     * as a toast.
     */
    @Override
    public void showOrderList(OrderSkill orderSkill) {
        if (orderSkill.getMessage().equals("ok")) {
            mLoadingMore = false;
            // Page 1 replaces the shown rows; later pages are added to them.
            if (pageNumber == 1) {
                datalist.clear();
            }
            datalist.addAll(orderSkill.getData());
            mOrderListAdapter.notifyDataSetChanged();
            // onLoad is given the row count of this page only, not the running total in datalist.
            mRefLayout.onLoad(orderSkill.getData().size());
            // An empty list shows the empty view. A non-empty one hides it through
            // hideLoading.
            if (datalist.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        } else {
            rollbackLoadMore();
            mContext.showToast(orderSkill.getMessage());
        }
    }

    /**
     * Undoes the increment from onLoadMore when that request fails. For example, a failed request
     * for page 3 leaves pageNumber at 2, so the next pull-up asks for 3 again. It steps back only
     * when mLoadingMore is set and the page is above 1, so a failed page-1 load keeps page 1. The
     * flag is cleared in every case.
     */
    private void rollbackLoadMore() {
        if (mLoadingMore && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
        mLoadingMore = false;
    }

    /**
     * Called with the answer to a refund decision. On "ok" it fetches page 1 of the current tab
     * afresh; otherwise it toasts the message.
     */
    @Override
    public void showCommit(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            pageNumber = 1;
            getPresenter().getMyOrderList(status, pageNumber, 10, 2);
        } else {
            showToast(basemodel.getMessage());
        }
    }

    /**
     * Only hides the empty view; showOrderList calls it when datalist has rows.
     */
    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);

    }

    @Override
    public void showErrorMessage(String message) {
        rollbackLoadMore();
        showToast(message);
    }

    /**
     * Rolls back a pending load-more like the one-argument form, but shows no toast.
     */
    @Override
    public void showErrorMessage(String message, String code, boolean flag) {
        rollbackLoadMore();
    }

    /**
     * Each tab sets its status (1, 3 or 4), resets to page 1, highlights itself, greys the other
     * two and reloads. The old tab's rows stay on screen until the page-1 answer clears datalist
     * in showOrderList.
     */
    @OnClick({R.id.lin_all, R.id.lin_comment, R.id.lin_resund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_all:
                status = 1;
                pageNumber = 1;
                mTvAll.setTextColor(getResources().getColor(R.color.main_text));
                mViewAll.setBackgroundColor(getResources().getColor(R.color.main_text));
                mTvComment.setTextColor(getResources().getColor(R.color.text_999999));
                mViewComment.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvResund.setTextColor(getResources().getColor(R.color.text_999999));
                mViewResund.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                getPresenter().getMyOrderList(status, pageNumber, 10, 2);
                break;
            case R.id.lin_comment:
                status = 3;
                pageNumber = 1;
                mTvAll.setTextColor(getResources().getColor(R.color.text_999999));
                mViewAll.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvComment.setTextColor(getResources().getColor(R.color.main_text));
                mViewComment.setBackgroundColor(getResources().getColor(R.color.main_text));
                mTvResund.setTextColor(getResources().getColor(R.color.text_999999));
                mViewResund.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                getPresenter().getMyOrderList(status, pageNumber, 10, 2);
                break;
            case R.id.lin_resund:
                status = 4;
                pageNumber = 1;
                mTvAll.setTextColor(getResources().getColor(R.color.text_999999));
                mViewAll.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvComment.setTextColor(getResources().getColor(R.color.text_999999));
                mViewComment.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvResund.setTextColor(getResources().getColor(R.color.main_text));
                mViewResund.setBackgroundColor(getResources().getColor(R.color.main_text));
                getPresenter().getMyOrderList(status, pageNumber, 10, 2);
                break;
        }
    }
}
