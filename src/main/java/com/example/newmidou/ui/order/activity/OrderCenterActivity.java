/*
 * Lists the user's course orders in pages of ten, with pull-to-refresh and load-more. Requests go
 * through OrderCenterPresenter and come back in showOrderList. That method commits the requested
 * page number, replaces or appends rows in the datas list the adapter reads, and toggles the empty
 * view. A tap opens NewsDetailActivity for the order's tutorial, and a tap on the avatar opens
 * PersonActivity. A long press asks for confirmation before the presenter deletes the order, and
 * showDeleteOrder then removes the row.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.OrderListDto;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.order.adapter.TutorialsOrderListAdapter;
import com.example.newmidou.ui.order.presenter.OrderCenterPresenter;
import com.example.newmidou.ui.order.view.OrderCenterView;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = OrderCenterPresenter.class)
public class OrderCenterActivity extends MBaseActivity<OrderCenterPresenter> implements OrderCenterView, TutorialsOrderListAdapter.onItemClickListener {

    @BindView(R.id.list)
    RecyclerView mListview;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private TutorialsOrderListAdapter mAdapter;
    /**
     * This is the same list instance the adapter was built with, so changes made here appear after
     * notifyDataSetChanged without passing a new list.
     */
    private List<OrderListDto.DataDTO> datas;
    /**
     * The last page that loaded successfully.
     */
    private int pageNum = 1;
    /**
     * The page of the request in flight; showOrderList copies it into pageNum only on success. For
     * example, with pageNum 2, load-more asks for page 3. If the reply is not "ok", pageNum stays
     * 2, so the next load-more asks for page 3 again.
     */
    private int requestPage = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_order_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("课程订单");
        datas = new ArrayList<>();
        mAdapter = new TutorialsOrderListAdapter(datas);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        initStatus(mRefLayout);
        mListview.setAdapter(mAdapter);
        mListview.setLayoutManager(manager);
        mListview.setHasFixedSize(true);
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 6)));
        // Both counters start at 1, so this first reply clears the list and fills it.
        getPresenter().getMyOrderList(pageNum, 10);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Both counters are reset, so the reply counts as page one and replaces the list
                // instead of being appended to it.
                requestPage = pageNum = 1;
                getPresenter().getMyOrderList(pageNum, 10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The next page is requested, the page number moves forward only when the reply
                // arrives, and the reply is appended to what is already shown.
                requestPage = pageNum + 1;
                getPresenter().getMyOrderList(requestPage, 10);
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void hideLoading() {
        // Only hides the empty placeholder; there is no separate loading view here.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
        // The empty placeholder is hidden on error as well, so only the toast reports the failure.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showOrderList(OrderListDto data) {
        if (data.getMessage().equals("ok")) {
            // The requested page becomes current only now, after the server has answered "ok".
            pageNum = requestPage;
            // A page-one reply replaces the list, and later pages are added after the existing
            // rows.
            if (pageNum == 1) {
                datas.clear();
            }
            datas.addAll(data.getData());
            mAdapter.notifyDataSetChanged();
            // The empty check uses the whole list, not this page, so an empty later page leaves
            // the rows already shown visible.
            if (datas.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
            // Passes the number of rows in this page, not the list total, to the refresh view.
            mRefLayout.onLoad(data.getData().size());
        } else {
            // On a non-"ok" reply, the list and both page counters are left untouched.
            mContext.showToast(data.getMessage());
        }
    }

    @Override
    public void showDeleteOrder(Basemodel data, int position) {
        if (data.getMessage().equals("ok")) {
            // Removes by the position captured at the long press and passed through the presenter,
            // only after the server has confirmed the deletion.
            datas.remove(position);
            mAdapter.notifyDataSetChanged();
        } else {
            showErrorMessage(data.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message, String to, boolean state) {

    }

    @Override
    public void onItemClick(View v, int pos) {
        // Opens the detail screen with the order's tutorial id and the row position.
        NewsDetailActivity.open(mContext, datas.get(pos).getTutorialsId(), pos, false);
    }

    @Override
    public void onLongItemClick(View v, int position) {
        HintDialog dialog = new HintDialog(mContext, "提示", "删除订单？", new String[]{"取消", "确定"});
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void callback() {
                Log.i("olj", datas.get(position).getId() + "lala" + position);
                // The id is turned into a string and parsed back to int, so a value outside int
                // range throws NumberFormatException. The position goes along so the reply can
                // remove the same row.
                getPresenter().getDeleteOrder(Integer.parseInt(datas.get(position).getId() + ""), position);
            }

            @Override
            public void cancle() {

            }
        });
        dialog.show();
    }

    @Override
    public void onAvatarClick(int pos) {
        // The user id goes through the same string-to-int conversion, with the same range limit.
        PersonActivity.open(mContext, Integer.parseInt(datas.get(pos).getAuthUser().getId() + ""));
    }
}
