/*
 * Shows a paged, pull-to-refresh list of notifications fetched through the presenter with first
 * argument 3, and opens a detail screen for the tapped item's target id. init builds the adapter
 * over the shared list and requests page 1, and the refresh listener resets or advances pageNumber
 * before asking again. The presenter answers through showNotication or showErrorMessage. A
 * successful reply replaces the list on page 1 or appends to it otherwise, then posts an event on
 * the "UPDATA_LIST_NOTIFICATION" channel. pageNumber is the one counter shared by requests and
 * replies, so a failed load-more steps it back.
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
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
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
public class NotificationDymincActivity extends MBaseActivity<NotificationDymincPresenter> implements NoticationDymicView {


    @BindView(R.id.list)
    RecyclerView mListView;

    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Created in init; initListener registers its click listener, so init must have run first.
     */
    private NoticationAdapter mNoticationAdapter;
    /**
     * Page most recently requested; starts at 1 and goes back to 1 on refresh.
     */
    private int pageNumber = 1;

    /**
     * Backing list handed to the adapter in init; it is changed in place so the adapter keeps
     * showing this same instance.
     */
    private List<NotificationDto.DataDTO> list = new ArrayList<>();
    private NotificationDto mDataDTO;


    /**
     * Starts this screen from another MBaseActivity without passing a bundle.
     */
    public static void open(MBaseActivity mActivity){
        mActivity.startActivity(null, NotificationDymincActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notification_dyminc;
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
        setTitle("动态消息");
        mNoticationAdapter = new NoticationAdapter(mContext, list);
        mListView.setAdapter(mNoticationAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mListView.setLayoutManager(linearLayoutManager);
        mListView.setHasFixedSize(true);
        // First request; pageNumber is 1 here, so the reply clears the list before adding.
        getPresenter().getUserMessageList(3,10,pageNumber);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes showNotication replace the list rather than append to
                // it.
                pageNumber = 1;
                getPresenter().getUserMessageList(3,10,pageNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advances before the request, and a failure steps it back. For example, page 2
                // becomes 3 on load more, then returns to 2 on a non-ok reply or an error, so the
                // next load more asks for 3 again.
                pageNumber++;
                getPresenter().getUserMessageList(3,10,pageNumber);
            }
        });
        mNoticationAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // position indexes the same list the adapter shows; the item's target id is passed
                // as an int together with -1.
                DymincDetailActivity.open(mContext,list.get(position).getTargetId().intValue(),-1);

            }
        });
    }

    @Override
    public void showErrorMessage(String error, String errorCode, boolean onlyShow) {

    }

    @Override
    public void showNotication(NotificationDto dataDTO) {
        // A reply counts as success only when its message equals "ok"; any other message is shown
        // as a toast.
        if (dataDTO.getMessage().equals("ok")) {
            mDataDTO = dataDTO;
            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(dataDTO.getData());
            mNoticationAdapter.notifyDataSetChanged();
            // Reports the number of items this page brought back to the refresh view.
            mRefLayout.onLoad(dataDTO.getData().size());
            // Empty-view visibility follows the size of the whole list.
            if (list.size() ==0){
                mLlEmpty.setVisibility(View.VISIBLE);
            }else{
                hideLoading();
            }
            // Posts a null payload after every successful load, so observers of this channel react
            // only to the fact that a post happened.
            LiveEventBus.get()
                    .with("UPDATA_LIST_NOTIFICATION")
                    .post(null);

        } else {
            // Undoes the increment from onLoadMore; page 1 is never decremented, so the counter
            // stays at least 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
            showToast(dataDTO.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        // Hides the empty view; showNotication also calls this when the list has items.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String e) {
        // Same rollback as a non-ok reply, so a failed load-more can be retried for the same page.
        if (pageNumber > 1) {
            pageNumber--;
        }
        showToast(e);
    }
}
