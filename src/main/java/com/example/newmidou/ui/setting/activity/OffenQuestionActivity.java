/*
 * Lists common questions in a vertical RecyclerView and opens a question's article when it is
 * tapped. init connects the adapter to the datas list, sets up the refresh and status views, and
 * asks the presenter for the list. showData refills datas and switches between the empty and
 * success layouts. A tap sends the item's id to the presenter, and showDetails opens the returned
 * title and content in WebViewActivity.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.ArticleDetailDto;
import com.example.newmidou.bean.QuestionDto;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.setting.adapter.QuestionAdapter;
import com.example.newmidou.ui.setting.presenter.OffenQuestionPresenter;
import com.example.newmidou.ui.setting.view.OffenQuestionView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = OffenQuestionPresenter.class)
public class OffenQuestionActivity extends MBaseActivity<OffenQuestionPresenter> implements OffenQuestionView {
    @BindView(R.id.list)
    RecyclerView mListView;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;


    /**
     * Handed to the adapter in init and after that only changed in place. Click positions index
     * into this same list.
     */
    private List<QuestionDto.DataDTO> datas = new ArrayList<>();

    private QuestionAdapter mAdapter;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, OffenQuestionActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_offen_question;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle("常见问题");

        mRefLayout.enabelRefresh(true);
        mRefLayout.enableLoadMore(true);

        initStatus(mRefLayout);

        mAdapter = new QuestionAdapter(datas);
        mListView.setAdapter(mAdapter);
        LinearLayoutManager verticalLayout = new LinearLayoutManager(mContext);
        verticalLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(verticalLayout);

        // Adds a divider of 1 dp, converted to pixels for the screen density.
        mListView.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));

        getPresenter().getQuestionArticleList();

    }

    @Override
    protected void initListener() {

        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The id is turned into a string by concatenation. The position must still be
                // valid in datas, so the list must match what is on screen.
                getPresenter().getQuestionArticleDetail("" + datas.get(position).getId());
            }
        });
    }


    @Override
    public void showData(QuestionDto model) {
        if (model.getMessage().equals("ok")) {
            datas.clear();
            // Each successful response replaces the whole list. Nothing is appended, even though
            // load-more is enabled.
            datas.addAll(model.getData());
            mAdapter.notifyDataSetChanged();

            // A successful but empty response shows the empty layout instead of a blank list.
            if (datas.size() == 0) {
                statusLayoutManager.showEmptyLayout();
            } else {
                statusLayoutManager.showSuccessLayout();
            }

        } else {
            showToast(model.getMessage());
        }
    }

    @Override
    public void showDetails(ArticleDetailDto model) {
        if (model.getMessage().equals("ok")) {
            // Only a message of exactly "ok" opens the page. Otherwise the message is shown as a
            // toast and the screen stays as it is.
            WebViewActivity.open(mContext, model.getData().getTitle(), model.getData().getContent(), false);
        } else {
            showToast(model.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showErrorMessage(String message, String errCode, boolean dialog) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
