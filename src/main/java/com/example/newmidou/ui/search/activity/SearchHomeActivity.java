/*
 * Shows a four-column grid of recommended keywords, loaded once in init, above a vertically paged
 * result list. A search starts from a recommendation tap, the keyboard's search action or the
 * search button. Each of these stores the keyword in keyBord, resets pageNumber to 1 and asks the
 * presenter for page 1 with 10 rows. Pull-to-refresh and load-more reuse keyBord with page 1 or
 * the next page. showSearch receives each result page and reads pageNumber to decide between
 * replacing and appending rows, so pageNumber must be set before a request goes out. Tapping a row
 * opens HomeDetailActivity for that row's id and user id.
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
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.search.adapter.HomeSearchAdapter;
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
public class SearchHomeActivity extends MBaseActivity<SearchAllPresenter> implements SearchAllView {
    @BindView(R.id.skill_list)
    RecyclerView mSkillList;
    // Backing list of the recommendation grid; showMoreSkill clears and refills this same instance
    // before notifying the adapter built with it.
    private List<SearchRecommed.DataDTO> mSearch;
    private SearchSkillListAdapter mSearchSkillListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_keyWord)
    EditText mEtKeyWord;
    // Keyword of the latest search, reused by refresh and load-more; it stays null until a
    // recommendation tap, the keyboard action or the search button sets it.
    private String keyBord;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    // Page of the latest request, starting at 1; showSearch treats 1 as a fresh result set and any
    // higher value as a page to append.
    private int pageNumber = 1;
    // Rows shown in the result list, filled by showSearch and indexed by the row-click handler.
    private List<SearchHome.DataDTO.MasterAuthDTO> datalist;
    private HomeSearchAdapter mHomeSearchAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        // The layout carries its own back button (iv_back), so the base title bar is turned off.
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mSearch = new ArrayList<>();
        mSearchSkillListAdapter = new SearchSkillListAdapter(mSearch);
        // Recommended keywords sit four per row.
        mSkillList.setLayoutManager(new GridLayoutManager(this, 4));
        mSkillList.setAdapter(mSearchSkillListAdapter);
        datalist = new ArrayList<>();
        mHomeSearchAdapter = new HomeSearchAdapter(datalist);
        mRecyclerView.setAdapter(mHomeSearchAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, Dp2PxUtil.dip2px(mContext, 1)));

        // Recommendations load once here with argument 1; the news search screen passes 2 for the
        // same call.
        getPresenter().getSearchRecommed(1);
    }

    @Override
    protected void initListener() {
        //推荐点击调整
        mSearchSkillListAdapter.setOnClickListener(new SearchSkillListAdapter.onClickListener() {
            @Override
            public void onClick(String keyBord) {
                // A tapped recommendation starts a new search, so paging restarts at 1 before
                // keyBord is replaced and page 1 is requested.
                pageNumber = 1;
                SearchHomeActivity.this.keyBord = keyBord;
                getPresenter().loadSearch(keyBord, pageNumber, 10);
            }
        });
        mEtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, and an empty field shows a prompt
                // without sending a request; returning false leaves the action unconsumed.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    String text = mEtKeyWord.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        showToast("请输入搜索内容");
                    } else {
                        keyBord = text;
                        pageNumber = 1;
                        getPresenter().loadSearch(keyBord, pageNumber, 10);
                    }
                }
                return false;
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh repeats the current keyword from page 1, which makes showSearch
                // replace the rows.
                pageNumber = 1;
                getPresenter().loadSearch(keyBord, pageNumber, 10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more moves to the next page before requesting it, e.g. page 2 becomes 3, so
                // showSearch appends that page's rows of up to 10 to the list.
                pageNumber++;
                getPresenter().loadSearch(keyBord, pageNumber, 10);
            }
        });
        mHomeSearchAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The clicked position indexes datalist directly, so it relies on the list
                // matching what the adapter shows.
                HomeDetailActivity.open(mContext,datalist.get(position).getId(),datalist.get(position).getUserId());
            }
        });
    }

    public static void open(MBaseActivity baseActivity) {
        // Passes null where extras would go; onGetBundle reads nothing.
        baseActivity.startActivity(null, SearchHomeActivity.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Unlike the keyboard path, the button sends whatever the field holds, including
                // an empty string.
                keyBord = mEtKeyWord.getText().toString();
                pageNumber = 1;
                getPresenter().loadSearch(keyBord, pageNumber, 10);
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showErrorMessage(String message, String errorCode, boolean activitySwitch) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSearch(SearchHome searchHome) {
        // Only the message "ok" counts as success; any other message is shown as a toast and the
        // rows stay as they were.
        if (searchHome.getMessage().equals("ok")) {
            // The refresh view gets the size of this page alone, not the running total.
            mRefLayout.onLoad(searchHome.getData().getMasterAuth().size());
            // Page 1 clears the adapter's list in place and later pages append to it, keeping the
            // instance the adapter holds.
            if (pageNumber == 1) {
                datalist.clear();
            }
            datalist.addAll(searchHome.getData().getMasterAuth());
            mHomeSearchAdapter.notifyDataSetChanged();
            // The empty placeholder and the list swap visibility by what the list holds now.
            if (datalist.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            showToast(searchHome.getMessage());
        }
    }

    @Override
    public void showNewsList(NewsListDto newsListDto) {

    }

    @Override
    public void showMoreSkill(SearchRecommed searchRecommed) {
        // A successful reply replaces the whole recommendation grid; a failed one leaves it
        // untouched and shows the message.
        if (searchRecommed.getMessage().equals("ok")) {
            mSearch.clear();
            mSearch.addAll(searchRecommed.getData());
            mSearchSkillListAdapter.notifyDataSetChanged();
        } else {
            showToast(searchRecommed.getMessage());
        }
    }
}
