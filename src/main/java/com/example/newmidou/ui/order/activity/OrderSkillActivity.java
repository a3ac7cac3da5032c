/*
 * Shows a paged list of orders, filtered by a status tab, and lets the user open, pay for, cancel
 * or delete each one. Every list request goes through the presenter with the current status and
 * pageNumber. Results come back through showOrderList and showDeleteOrder, which change datalist,
 * the same list the adapter draws. Refresh, a tab change and event 50045 all restart at page 1, so
 * the next result replaces the rows, while load-more appends. A delete stores its row in
 * pendingDeletes under the position it sends, so the response can find that row again.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderSkill;
import com.example.newmidou.ui.business.activity.BusinessOrderActivity;
import com.example.newmidou.ui.order.adapter.OrderListAdapter;
import com.example.newmidou.ui.order.presenter.OrderAllPresenter;
import com.example.newmidou.ui.order.view.OrderAllView;
import com.example.newmidou.utils.SpacesItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = OrderAllPresenter.class)
public class OrderSkillActivity extends MBaseActivity<OrderAllPresenter> implements OrderAllView {
    /**
     * The adapter is built on this same list instance, so each add, clear or remove here must be
     * followed by notifyDataSetChanged. Click callbacks index into it by adapter position.
     */
    private List<OrderSkill.DataDTO> datalist;
    /**
     * Rows whose delete request is in flight, keyed by the position sent with the request.
     */
    private final Map<Integer, OrderSkill.DataDTO> pendingDeletes = new HashMap<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    BGButton tvRight;
    private OrderListAdapter mOrderListAdapter;
    /**
     * Page number sent with each list request. Refresh, a tab and event 50045 reset it to 1, and
     * load-more adds 1 before requesting.
     */
    private int pageNumber = 1;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.view_all)
    View mViewAll;
    @BindView(R.id.lin_all)
    LinearLayout mLinAll;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.view_pay)
    View mViewPay;
    @BindView(R.id.lin_pay)
    LinearLayout mLinPay;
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
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Status filter sent with every list request. It starts at 1 and is set by the tabs: all 1,
     * pay 2, comment 3, resund 4.
     */
    private int status = 1;

    @Override
    protected void onGetBundle(Bundle b) {
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_skill;
    }

    @Override
    protected void init(Bundle b) {
        // The list is created once here and never replaced. Swapping in a new list would break the
        // adapter's link to it.
        datalist = new ArrayList<>();
        mOrderListAdapter = new OrderListAdapter(mContext, datalist);
        mList.setAdapter(mOrderListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.setNestedScrollingEnabled(false);
        mList.addItemDecoration(new SpacesItemDecoration(8));
        // First load uses status 1 and page 1. Because pageNumber is 1, showOrderList clears
        // before adding the rows. Every request passes the same trailing arguments 10 and 1.
        getPresenter().getMyOrderList(status, pageNumber, 10, 1);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only code 50045 is handled. It reloads page 1 under the current filter, and every other
        // code is ignored.
        switch (event.getCode()){
            case 50045:
                pageNumber=1;
                getPresenter().getMyOrderList(status,pageNumber,10,1);
                break;
        }
    }

    @Override
    protected void initListener() {
        // Refresh resets to page 1, so the result replaces the list. Load-more first bumps the
        // page and then requests it. For example, with pages 1 and 2 shown, load-more asks for
        // page 3 and its rows are appended.
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNumber = 1;
                getPresenter().getMyOrderList(status, pageNumber, 10, 1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNumber += 1;
                getPresenter().getMyOrderList(status, pageNumber, 10, 1);
            }
        });
        mOrderListAdapter.setonViewItemClick(new OrderListAdapter.onViewItemClick() {

            @Override
            public void onCanclClick(int position) {
                // The row is recorded before the request goes out, so showDeleteOrder removes this
                // exact object. Cancel and delete send the same presenter call.
                pendingDeletes.put(position, datalist.get(position));
                getPresenter().getDeleteOrder(datalist.get(position).getId(), position);
            }

            @Override
            public void onPay(int position) {
                // Passes the order id and its total fee along with the fixed value 2.
                PayOrderActivity.open(mContext, datalist.get(position).getId(), datalist.get(position).getTotalFee(), 2);
            }

            @Override
            public void onDeleteOrder(int position) {
                pendingDeletes.put(position, datalist.get(position));
                getPresenter().getDeleteOrder(datalist.get(position).getId(), position);
            }
        });
        mOrderListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Status decides which screen opens: 1 opens the unpaid detail, 2, 3 or 8 open the
                // paid detail, and 4 through 7 open the refund detail. Any other status does
                // nothing. Only the first two calls cast the id to long.
                if (datalist.get(position).getStatus() == 1) {
                    OrderDetailNotPayActivity.open(mContext, (long) datalist.get(position).getId());
                } else if (datalist.get(position).getStatus() == 2 || datalist.get(position).getStatus() == 3 || datalist.get(position).getStatus() == 8) {
                    OrderDetailPayActivity.open(mContext, (long) datalist.get(position).getId());
                } else if (datalist.get(position).getStatus() == 4 || datalist.get(position).getStatus() == 5
                        || datalist.get(position).getStatus() == 6 || datalist.get(position).getStatus() == 7) {
                    RefundDetailActivity.open(mContext, datalist.get(position).getId());
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // Hides only the empty-state view. showOrderList also calls it when rows exist.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String s) {
        showToast(s);
    }

    @Override
    public void showOrderList(OrderSkill skill) {
        // Only the message "ok" counts as success. Any other message is shown as a toast, and the
        // list and pageNumber stay as they are.
        if (skill.getMessage().equals("ok")) {
            // Page 1 replaces the current rows, and any later page is added after them.
            if (pageNumber == 1) {
                datalist.clear();
            }
            datalist.addAll(skill.getData());
            mOrderListAdapter.notifyDataSetChanged();
            // The refresh view is given the number of rows in this page alone, not the running
            // total.
            mRefLayout.onLoad(skill.getData().size());
            // An empty list shows the empty-state view. Otherwise that view is hidden.
            if (datalist.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        } else {
            mContext.showToast(skill.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message, String key, boolean vibrate) {

    }

    @Override
    public void showDeleteOrder(Basemodel skill, int position) {
        // The position was captured when the delete was requested. The row recorded for it then
        // is removed, if it is still in the list.
        OrderSkill.DataDTO item = pendingDeletes.remove(position);
        // The pending entry was already taken out above, so it is dropped on failure too. If no
        // row was stored for this position, item is null and datalist.remove(null) removes nothing
        // unless the list holds a null.
        if (skill.getMessage().equals("ok")) {
            showToast("操作成功");
            datalist.remove(item);
            mOrderListAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(skill.getMessage());

        }
    }

    /**
     * tv_right opens the business order screen and iv_back acts as back. The four tabs share one
     * pattern, and the old rows stay on screen until the new page arrives.
     */
    @OnClick({R.id.iv_back, R.id.lin_all, R.id.lin_comment, R.id.lin_pay, R.id.lin_resund, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                BusinessOrderActivity.open(mContext);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // Each tab sets its status and resets to page 1. It colours its own label and
            // underline with main_text, sets the other three labels to text_999999 and their
            // underlines to color_F7F7F7, then requests the first page.
            case R.id.lin_all:
                status = 1;
                pageNumber = 1;
                mTvAll.setTextColor(getResources().getColor(R.color.main_text));
                mViewAll.setBackgroundColor(getResources().getColor(R.color.main_text));
                mTvPay.setTextColor(getResources().getColor(R.color.text_999999));
                mViewPay.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvComment.setTextColor(getResources().getColor(R.color.text_999999));
                mViewComment.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvResund.setTextColor(getResources().getColor(R.color.text_999999));
                mViewResund.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                getPresenter().getMyOrderList(status, pageNumber, 10, 1);
                break;
            case R.id.lin_comment:
                status = 3;
                pageNumber = 1;
                mTvAll.setTextColor(getResources().getColor(R.color.text_999999));
                mViewAll.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvPay.setTextColor(getResources().getColor(R.color.text_999999));
                mViewPay.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvComment.setTextColor(getResources().getColor(R.color.main_text));
                mViewComment.setBackgroundColor(getResources().getColor(R.color.main_text));
                mTvResund.setTextColor(getResources().getColor(R.color.text_999999));
                mViewResund.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                getPresenter().getMyOrderList(status, pageNumber, 10, 1);
                break;
            case R.id.lin_pay:
                status = 2;
                pageNumber = 1;
                mTvAll.setTextColor(getResources().getColor(R.color.text_999999));
                mViewAll.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvPay.setTextColor(getResources().getColor(R.color.main_text));
                mViewPay.setBackgroundColor(getResources().getColor(R.color.main_text));
                mTvComment.setTextColor(getResources().getColor(R.color.text_999999));
                mViewComment.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvResund.setTextColor(getResources().getColor(R.color.text_999999));
                mViewResund.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                getPresenter().getMyOrderList(status, pageNumber, 10, 1);
                break;
            case R.id.lin_resund:
                status = 4;
                pageNumber = 1;
                mTvAll.setTextColor(getResources().getColor(R.color.text_999999));
                mViewAll.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvPay.setTextColor(getResources().getColor(R.color.text_999999));
                mViewPay.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvComment.setTextColor(getResources().getColor(R.color.text_999999));
                mViewComment.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                mTvResund.setTextColor(getResources().getColor(R.color.main_text));
                mViewResund.setBackgroundColor(getResources().getColor(R.color.main_text));
                getPresenter().getMyOrderList(status, pageNumber, 10, 1);
                break;
        }
    }
}
