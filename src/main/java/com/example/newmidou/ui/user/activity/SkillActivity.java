/*
 * Shows one user's skill entries as a vertical list, and opens a detail screen when an entry is
 * tapped. open() puts the user id in a bundle, onGetBundle reads it back, and init builds the
 * adapter over the shared userAuth list before asking the presenter for data with that id. The
 * presenter answers through showUserAuthDto, which fills the same list, refreshes the adapter, and
 * shows the empty view when nothing came back.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.user.adapter.SkillAdapter;
import com.example.newmidou.ui.user.presenter.SkillPresenter;
import com.example.newmidou.ui.user.view.SkillView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = SkillPresenter.class)
public class SkillActivity extends MBaseActivity<SkillPresenter> implements SkillView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private int pageNum = 1;
    private SkillAdapter mSkillAdapter;
    /**
     * The adapter holds this same list instance, so adding to it and notifying the adapter updates
     * the rows; the click handler also uses it to turn a row position into an entry.
     */
    private List<UserAuthDto.DataDTO.MasterAuthListDTO> userAuth;
    private int userId;

    /**
     * Stores the id under "userId", the key onGetBundle reads back.
     */
    public static void open(MBaseActivity mContext, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        mContext.startActivity(bundle, SkillActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // If the key is absent, Bundle.getInt returns 0.
        userId = bundle.getInt("userId");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_skill;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("技能");
        userAuth = new ArrayList<>();
        mSkillAdapter = new SkillAdapter(mContext, userAuth);
        recyclerView.setAdapter(mSkillAdapter);
        // The override returns true in every case, so vertical scrolling is never turned off by
        // the layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        recyclerView.setLayoutManager(linearLayoutManager);
        showLoading();
        // The int id goes to the presenter as a string, e.g. 42 becomes "42".
        getPresenter().getUserAuth(userId + "");
    }

    @Override
    protected void initListener() {
        mSkillAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // The position indexes userAuth, the list the adapter shows, so each row maps to
                // its own entry id; the user id is passed along with it.
                HomeDetailActivity.open(mContext, userAuth.get(position).getId(), userId);
            }
        });
    }

    /**
     * Here this only hides the empty view; showUserAuthDto calls it when entries exist.
     */
    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String isNetWork, String msg, boolean pullToRefresh) {

    }

    @Override
    public void showErrorMessage(String msg) {
        Log.i("olj", msg);
        showToast(msg);
    }

    @Override
    public void showUserAuthDto(UserAuthDto userAuthDto) {
        dismissLoading();
        // Only the message "ok" counts as success; any other message is shown as a toast and the
        // list is left as it was.
        if (userAuthDto.getMessage().equals("ok")) {
            // The entries are appended to any already held, not swapped in for them.
            userAuth.addAll(userAuthDto.getData().getMasterAuthList());
            mSkillAdapter.notifyDataSetChanged();
            // The list is checked after the add, so the empty view shows only when the list is
            // still empty after this response.
            if (userAuth.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        } else {
            showToast(userAuthDto.getMessage());
        }
    }
}
