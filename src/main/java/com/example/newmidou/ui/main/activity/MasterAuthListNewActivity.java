/*
 * Shows a two-level skill catalogue: a vertical list of first-level categories and a grid holding
 * the skills of the selected one. init builds both adapters and asks the presenter for the
 * catalogue with argument 2; showGameClassify2 receives the result, fills the category list and
 * selects its first entry. selectCat1 is the one place that moves the selection. It clears every
 * entry's flag, marks one entry, updates the name text and swaps the grid's data. Tapping a skill
 * in the grid opens MoreSkillActivity with the position and name the adapter reports.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.BaseRecyclerAdapter;
import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.ui.main.View.MasterAuthListView;
import com.example.newmidou.ui.main.adapter.Level1CategoryAdapter;
import com.example.newmidou.ui.main.adapter.MasterCategoryAdapter;
import com.example.newmidou.ui.main.presenter.MasterAuthListPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = MasterAuthListPresenter.class)
public class MasterAuthListNewActivity extends MBaseActivity<MasterAuthListPresenter> implements MasterAuthListView {
    @BindView(R.id.gv_mine)
    NGridView gvMine;
    private MasterCategoryAdapter masterCategoryAdapter; //技能
    private Level1CategoryAdapter level1CategoryAdapter;   //一级分类名称
    @BindView(R.id.rv_cat1)
    RecyclerView rvCat1;     //一级分类
    @BindView(R.id.tv_name)
    TextView mTvname;
    @BindView(R.id.banner)
    ImageView mImageView;

    /**
     * Starts the activity with no extras, so onGetBundle has nothing to read.
     */
    public static void open(MBaseActivity context) {
        context.startActivity(null, MasterAuthListNewActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("更多技能");
        initCat1();
        //技能
        masterCategoryAdapter = new MasterCategoryAdapter(this, new ArrayList<>());
        gvMine.setAdapter(masterCategoryAdapter);


        // The grid adapter starts with an empty list and is filled only when selectCat1 runs after
        // the catalogue arrives.
        getPresenter().loadHomeGameClassify2(2);
    }

    @Override
    protected void initListener() {

        masterCategoryAdapter.setOnViewClick(new MasterCategoryAdapter.onViewClick() {
            @Override
            public void onClick(int position, String name) {
                // The position and name come from MasterCategoryAdapter's callback;
                // MoreSkillActivity reads them back as its "id" and "name" extras.
                MoreSkillActivity.open(mContext, position, name);
            }
        });
    }

    private void initCat1() {
        level1CategoryAdapter = new Level1CategoryAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCat1.setLayoutManager(linearLayoutManager);

        rvCat1.setAdapter(level1CategoryAdapter);

        // Tapping a category row moves the selection to that row.
        level1CategoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int itemPos) {
                selectCat1(itemPos);
            }
        });
    }

    @OnClick({R.id.re_back})
    public void onclick(View v) {
        if (v.getId() == R.id.re_back) {
            finish();
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_master_auth_list_new;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String errorMsg, String errorMethod, boolean responseIsNull) {

    }

    @Override
    public void showGameClassify2(GameClassifyDto2 gameClassifyDto2) {
        // Only the message "ok" counts as success; any other message is shown as a toast through
        // showErrorMessage.
        if (gameClassifyDto2.getMessage().equals("ok")) {
            level1CategoryAdapter.setNewData(gameClassifyDto2.getData().getGameClassList());

            // A non-empty list selects the first category and loads its classifyImage into the
            // banner. An empty list leaves the grid, name text and banner as they were. Later
            // selections do not change the banner.
            if (!gameClassifyDto2.getData().getGameClassList().isEmpty()) {
                selectCat1(0);
                String classifyImage = gameClassifyDto2.getData().getGameClassList().get(0).getClassifyImage();
                GlideUtil.loadRoundPicture(classifyImage,mImageView,0);
            }
        } else {
            showErrorMessage(gameClassifyDto2.getMessage());
        }
    }

    /**
     * index must lie within the adapter's data. For example, selectCat1(2) on three categories
     * clears all three flags, marks the third, shows its classifyName in mTvname and hands its
     * getGetGameClassDtos list to the grid. Both adapters are then notified, because the flags and
     * the grid's list changed in place.
     */
    private void selectCat1(int index) {
        //置空
        List<GameClassifyDto2.DataDTO.GameClassListDTO> data = level1CategoryAdapter.getData();

        for (GameClassifyDto2.DataDTO.GameClassListDTO datum : data) {
            datum.setSelect(false);
        }

        data.get(index).setSelect(true);
        mTvname.setText(data.get(index).getClassifyName());
        level1CategoryAdapter.notifyDataSetChanged();
        masterCategoryAdapter.setData(data.get(index).getGetGameClassDtos());
        masterCategoryAdapter.notifyDataSetChanged();

    }
}
