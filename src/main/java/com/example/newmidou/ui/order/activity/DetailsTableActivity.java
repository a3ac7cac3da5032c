/*
 * Shows a month of account entries together with income and expenditure totals. init sets up the
 * RecyclerView over dataList and requests page 1 of the current month. The date picker,
 * pull-to-refresh and load-more all call getWalletLogList with the stored years, mouth and the
 * shared pageNumber. Replies come back through showWallet or showErrorMessage, which read
 * pageNumber when the reply arrives, so it must still match the request that produced it.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.order.WalletList;
import com.example.newmidou.ui.order.adapter.DetailTableAdapter;
import com.example.newmidou.ui.order.presenter.DetailTablePresenter;
import com.example.newmidou.ui.order.view.DetailsTableView;
import com.example.newmidou.utils.PickerUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 账户流水
 */
@CreatePresenter(presenter = DetailTablePresenter.class)
public class DetailsTableActivity extends MBaseActivity<DetailTablePresenter> implements DetailsTableView {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_base_list)
    LinearLayout mLlBaseList;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_parent)
    NestedScrollView mLlParent;
    /**
     * Page most recently requested, starting at 1. On page 1, the next successful reply replaces
     * dataList instead of appending to it.
     */
    private int pageNumber = 1;
    /**
     * Handed to DetailTableAdapter at construction, and afterwards only cleared and appended to,
     * never reassigned.
     */
    private List<WalletList.DataDTO.ResultDTO> dataList;
    private DetailTableAdapter mDetailTableAdapter;

    /**
     * Month (1 to 12) and year of the selected period. Refresh and load-more reuse them, so paging
     * stays within one month.
     */
    private int mouth;
    private int years;

    public static void open(MBaseActivity mContext) {
        mContext.startActivity(null, DetailsTableActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("资金明细");
        dataList = new ArrayList<>();
        mDetailTableAdapter = new DetailTableAdapter(mContext, dataList);
        mList.setAdapter(mDetailTableAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mList.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        mList.setLayoutManager(layoutManager);

        Calendar calendar = Calendar.getInstance();
        years = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and is stored as 3.
        mouth = calendar.get(Calendar.MONTH) + 1;
        mTvTime.setText(years + "年" + mouth + "月");
        // Requests page 1 with 10 rows. Every later request uses the same page size of 10.
        getPresenter().getWalletLogList(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 10, pageNumber);
    }

    @OnClick({R.id.ll_base_list})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_base_list) {
            // Choosing a date resets paging to page 1, so showWallet clears the previous month's
            // rows before adding the new ones.
            PickerUtils.getInstance().pickerYearMouth(mContext, "请选择日期", new PickerUtils.onCallBackDate() {
                @Override
                public void onOptionPicked(String year, String mouth, String day) {
                    mTvTime.setText(year + "年" + mouth + "月");
                    // The picked strings are parsed and stored so later refresh and load-more
                    // requests stay on the chosen month; a month of "3" becomes 3.
                    DetailsTableActivity.this.years = Integer.parseInt(year);
                    DetailsTableActivity.this.mouth = Integer.parseInt(mouth);
                    pageNumber = 1;
                    getPresenter().getWalletLogList(Integer.parseInt(year), Integer.parseInt(mouth), 10, pageNumber);
                }
            });
        }
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNumber = 1;
                getPresenter().getWalletLogList(years, mouth, 10, pageNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The next page is requested before any response arrives. pageNumber is stepped
                // back if the request does not succeed.
                pageNumber++;
                getPresenter().getWalletLogList(years, mouth, 10, pageNumber);
            }
        });
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_details_table;
    }

    @Override
    public void showWallet(WalletList walletList) {
        // Success is recognized only by the message "ok". Any other message counts as failure and
        // is shown as a toast.
        if (walletList.getMessage().equals("ok")) {
            mTvFilter.setText("收入 ￥" + walletList.getData().getIncome() + "     转出 ￥" + walletList.getData().getExpenditure());
            // Page 1 replaces the list and later pages append to it. With full pages of 10,
            // loading page 3 leaves 30 rows.
            if (pageNumber == 1) {
                dataList.clear();
            }
            dataList.addAll(walletList.getData().getResult());
            mDetailTableAdapter.notifyDataSetChanged();
            mRefLayout.onLoad(walletList.getData().getResult().size());
            // An empty page triggers the toast for any page number, including a load-more past the
            // last entry.
            if (walletList.getData().getResult().size() == 0) {
                showToast("当月暂无明细");
            }
        } else {
            // On failure, the loading indicator is closed and the load-more increment is undone:
            // failing on page 3 returns pageNumber to 2, while page 1 stays at 1.
            mRefLayout.finishRefreshLoadingMore();
            if (pageNumber > 1) {
                pageNumber--;
            }
            showToast(walletList.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        mRefLayout.finishRefreshLoadingMore();
        if (pageNumber > 1) {
            pageNumber--;
        }
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String title, String message, boolean isDismiss) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
