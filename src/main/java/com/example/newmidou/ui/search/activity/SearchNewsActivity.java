/*
 * Shows a four-column grid of recommended keywords, loaded once in init, above a vertically paged
 * list of article rows. A recommendation tap, the keyboard's search action or the search button
 * sets keyBord, resets pageNumber to 1 and asks the presenter for 10 rows. Pull-to-refresh and
 * load-more reuse keyBord with page 1 or the next page. showNewsList replaces the rows on page 1
 * and appends them otherwise. Both showNewsList and showErrorMessage stop the refresh view's
 * indicators and step pageNumber back after a failed later page. Tapping a row opens
 * NewsDetailActivity for that article.
 */
package com.example.newmidou.ui.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.bean.SearchRecommed;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.News.adapter.NewsListAdapter;
import com.example.newmidou.ui.search.adapter.SearchSkillListAdapter;
import com.example.newmidou.ui.search.presenter.SearchAllPresenter;
import com.example.newmidou.ui.search.view.SearchAllView;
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

@CreatePresenter(presenter = {SearchAllPresenter.class})
public class SearchNewsActivity extends MBaseActivity<SearchAllPresenter> implements SearchAllView {
    @BindView(R.id.skill_list)
    RecyclerView mSkillList;
    // Backing list of the recommendation grid, refilled in place by showMoreSkill.
    private List<SearchRecommed.DataDTO> mSearch;
    private SearchSkillListAdapter mSearchSkillListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_keyWord)
    EditText mEtKeyWord;
    // Keyword reused by refresh and load-more; the keyboard path stores the field's text before
    // checking it, so an empty submission still replaces this value though no request is sent.
    private String keyBord;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    // Page of the latest request; failures step it back when above 1, so a failed page 3 returns
    // it to 2 and the next load-more asks for 3 again.
    private int pageNumber = 1;
    // Article rows of the result list, indexed by the row-click handler.
    private List<NewsListDto.DataDTO.ArticleInfoListDTO> datalist;
    private NewsListAdapter mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_search_news;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mSearch = new ArrayList<>();
        mSearchSkillListAdapter = new SearchSkillListAdapter(mSearch);
        mSkillList.setLayoutManager(new GridLayoutManager(this, 4));
        mSkillList.setAdapter(mSearchSkillListAdapter);
        datalist = new ArrayList<>();
        mAdapter = new NewsListAdapter(mContext, datalist);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, Dp2PxUtil.dip2px(mContext, 1)));

        // Recommendations load once, with argument 2 rather than the 1 used by SearchHomeActivity.
        getPresenter().getSearchRecommed(2);
    }

    @Override
    protected void initListener() {
        //推荐点击调整
        mSearchSkillListAdapter.setOnClickListener(new SearchSkillListAdapter.onClickListener() {
            @Override
            public void onClick(String keyBord) {
                // A recommendation tap restarts paging at 1 and requests the tapped keyword.
                pageNumber = 1;
                SearchNewsActivity.this.keyBord = keyBord;
                getPresenter().getInformationLike(keyBord,pageNumber,10);
            }
        });
        mEtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; an empty field shows a prompt and
                // sends nothing, and returning false leaves the action unconsumed.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    keyBord = mEtKeyWord.getText().toString();
                    if (TextUtils.isEmpty(keyBord)) {
                        showToast("请输入搜索内容");
                    } else {
                        pageNumber = 1;
                        getPresenter().getInformationLike(keyBord,pageNumber,10);
                    }
                }
                return false;
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh repeats the current keyword from page 1, so showNewsList replaces the
                // rows.
                pageNumber = 1;
                getPresenter().getInformationLike(keyBord,pageNumber,10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more advances the page before the request; if the reply fails, the page is
                // stepped back.
                pageNumber++;
                getPresenter().getInformationLike(keyBord,pageNumber,10);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The click passes the article id, its list position and the fixed values false
                // and 2 to the detail screen.
                NewsDetailActivity.open(mContext,datalist.get(position).getId(), position,false,2);
            }
        });
    }

    public static void open(MBaseActivity baseActivity) {
        baseActivity.startActivity(null, SearchNewsActivity.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The button path skips the empty check and requests page 1 with whatever the
                // field holds.
                keyBord = mEtKeyWord.getText().toString();
                pageNumber = 1;
                getPresenter().getInformationLike(keyBord,pageNumber,10);
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
        // The decrement undoes a load-more increment; page 1 is left alone so the value never
        // drops below 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Ends whichever refresh or load-more indicator is running.
        mRefLayout.finishRefreshLoadingMore();
    }

    @Override
    public void showErrorMessage(String message, String errorCode, boolean activitySwitch) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSearch(SearchHome searchHome) {
    }

    @Override
    public void showNewsList(NewsListDto newsListDto) {
        // Only the message "ok" counts as success; rows are cleared first only when the reply is
        // for page 1.
        if (newsListDto.getMessage().equals("ok")) {
            if (pageNumber==1){
                datalist.clear();
            }
            datalist.addAll(newsListDto.getData().getArticleInfoList());
            mAdapter.notifyDataSetChanged();
            // The empty placeholder and the list swap visibility by what the list holds now.
            if (datalist.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            // Indicators stop only after the rows and placeholder are updated, on success and
            // failure alike.
            mRefLayout.finishRefreshLoadingMore();
        } else {
            showToast(newsListDto.getMessage());
            // A rejected later page is rolled back the same way as in showErrorMessage.
            if (pageNumber > 1) {
                pageNumber--;
            }
            mRefLayout.finishRefreshLoadingMore();
        }
    }

    @Override
    public void showMoreSkill(SearchRecommed searchRecommed) {
        // A successful reply replaces the whole recommendation grid; otherwise the grid is kept
        // and the message shown.
        if (searchRecommed.getMessage().equals("ok")) {
            mSearch.clear();
            mSearch.addAll(searchRecommed.getData());
            mSearchSkillListAdapter.notifyDataSetChanged();
        } else {
            showToast(searchRecommed.getMessage());
        }
    }
}
