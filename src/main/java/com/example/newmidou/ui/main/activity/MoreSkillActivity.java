/*
 * Lists the masters for one skill in pages of ten, filtered by charge status. open packs the skill
 * id and name into extras that onGetBundle reads, and init sets up the list and requests page 1.
 * Pull to refresh, load more and the three filter tabs each change pageNumber or chardeStatus and
 * call getMasterList with them. showSkill then uses the same pageNumber to decide whether the
 * reply replaces or extends mDataDTOS. Tapping a row opens HomeDetailActivity for that entry's
 * auth id and user id.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.main.View.MoreSkillView;
import com.example.newmidou.ui.main.adapter.SkillMoreAdapter;
import com.example.newmidou.ui.main.presenter.MoreSkillPresenter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = MoreSkillPresenter.class)
public class MoreSkillActivity extends MBaseActivity<MoreSkillPresenter> implements MoreSkillView {
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_free)
    TextView mTvFree;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;

    /**
     * Skill id from the extras, sent unchanged with every page request.
     */
    private int id;
    /**
     * showSkill edits this list in place and then notifies the adapter that was built from it.
     */
    private List<SkillBean.DataDTO> mDataDTOS;
    private SkillMoreAdapter mSkillMoreAdapter;
    /**
     * Page last requested, starting at 1. showSkill reads it to tell a first page from a later
     * one, so it must be set before each request.
     */
    private int pageNumber = 1;
    private String name;
    private int chardeStatus = 0; //默认是所有 1-免费 2-收费

    public static void open(MBaseActivity context, int id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        context.startActivity(bundle, MoreSkillActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getInt gives 0 when "id" is absent.
        id = bundle.getInt("id");
        name = bundle.getString("name");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(name);
        mDataDTOS = new ArrayList<>();
        mSkillMoreAdapter = new SkillMoreAdapter(mDataDTOS);
        mRecyclerView.setAdapter(mSkillMoreAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        // Every request uses a page size of 10. chardeStatus 0 at start asks for all entries.
        getPresenter().getMasterList(id, 10, pageNumber, chardeStatus);


    }

    @Override
    protected void initListener() {

        mSkillMoreAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // position indexes mDataDTOS directly, so the list and the adapter must hold the
                // same entries.
                HomeDetailActivity.open(mContext, mDataDTOS.get(position).getAuthId(), mDataDTOS.get(position).getUserInfo().getUserId());
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes showSkill clear the list before adding the reply.
                pageNumber = 1;
                getPresenter().getMasterList(id, 10, pageNumber, chardeStatus);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page advances before the request, and a reply other than "ok" steps it back.
                // For example, at page 2 a load-more asks for page 3, and a failure returns
                // pageNumber to 2, so the next load-more asks for page 3 again.
                pageNumber++;
                getPresenter().getMasterList(id, 10, pageNumber, chardeStatus);
            }
        });

    }

    @OnClick({R.id.tv_fee, R.id.tv_all, R.id.tv_free})
    public void onClick(View view) {
        // Each tab sets chardeStatus, shows its own text in main_text and greys the other two,
        // then requests page 1, so the tab's list replaces the shown one.
        pageNumber = 1;
        switch (view.getId()) {
            case R.id.tv_all:
                chardeStatus = 0;
                mTvAll.setTextColor(getResources().getColor(R.color.main_text));
                mTvFree.setTextColor(getResources().getColor(R.color.text_666666));
                mTvFee.setTextColor(getResources().getColor(R.color.text_666666));
                getPresenter().getMasterList(id, 10, pageNumber, chardeStatus);
                break;
            case R.id.tv_fee:
                chardeStatus = 2;
                mTvAll.setTextColor(getResources().getColor(R.color.text_666666));
                mTvFree.setTextColor(getResources().getColor(R.color.text_666666));
                mTvFee.setTextColor(getResources().getColor(R.color.main_text));
                getPresenter().getMasterList(id, 10, pageNumber, chardeStatus);
                break;
            case R.id.tv_free:
                chardeStatus = 1;
                mTvAll.setTextColor(getResources().getColor(R.color.text_666666));
                mTvFree.setTextColor(getResources().getColor(R.color.main_text));
                mTvFee.setTextColor(getResources().getColor(R.color.text_666666));
                getPresenter().getMasterList(id, 10, pageNumber, chardeStatus);
                break;
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_more_skill;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showErrorMessage(String message) {
        // Logs the message under the tag "olj" before showing it as a toast.
        Log.i("olj", message);
        showToast(message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String errorMsg, String errorMethod, boolean responseIsNull) {

    }

    @Override
    public void showSkill(SkillBean skillBean) {
        // On "ok" page 1 replaces the list and later pages append, and mRefLayout.onLoad receives
        // the item count. Any other message is shown as a toast and the list stays as it was.
        if (skillBean.getMessage().equals("ok")) {
            if (pageNumber == 1) {
                mDataDTOS.clear();
            }
            mDataDTOS.addAll(skillBean.getData());
            mSkillMoreAdapter.notifyDataSetChanged();
            mRefLayout.onLoad(skillBean.getData().size());
        } else {
            showToast(skillBean.getMessage());
            // A failed load-more undoes its page step and stops the load-more indicator; a failed
            // first page stops the refresh indicator instead.
            if (pageNumber > 1) {
                pageNumber--;
                mRefLayout.finishLoadmore();
            } else {
                mRefLayout.finishRefreshing();
            }
        }
    }
}
