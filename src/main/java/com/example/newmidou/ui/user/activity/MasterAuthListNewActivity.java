/*
 * Shows the skill categories a user can be certified in, and starts or cancels a certification for
 * each skill. init sets up the category list and the skill grid and asks the presenter for data.
 * showGameClassify2 fills the category list and selects the first category, which fills the grid
 * through selectCat1. A grid tap asks the presenter to validate that skill, and showMaster later
 * opens the submit screen or reports a pending review. The delete callback confirms with a dialog,
 * and showDelete resets the skill's status on success; both callbacks get back the grid position
 * they were sent with.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.BaseRecyclerAdapter;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.ui.main.adapter.Level1CategoryAdapter;
import com.example.newmidou.ui.user.adapter.MasterCategoryNewAdapter;
import com.example.newmidou.ui.user.presenter.MasterAuthListPresenter;
import com.example.newmidou.ui.user.view.MasterAuthView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.HintDialog2;
import com.norsarix.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = MasterAuthListPresenter.class)
public class MasterAuthListNewActivity extends MBaseActivity<MasterAuthListPresenter> implements MasterAuthView {

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MasterAuthListNewActivity.class);
    }

    @BindView(R.id.gv_mine)
    NGridView gvMine;
    @BindView(R.id.rv_cat1)
    RecyclerView rvCat1;

    private MasterCategoryNewAdapter masterCategoryAdapter;
    private Level1CategoryAdapter level1CategoryAdapter;

    /**
     * Position of the skill whose delete dialog is open; it is read later in the dialog's confirm
     * callback.
     */
    private int clickPos;

    /**
     * Starts empty; showMaster reads it only after a grid tap has filled it.
     */
    private List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> validatingSkills = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_master_auth_list_new2;
    }


    @Override
    protected void onGetBundle(Bundle savedInstance) {

    }

    @Override
    protected void init(Bundle savedInstance) {

        setTitle("技能认证");


        initCat1();

        masterCategoryAdapter = new MasterCategoryNewAdapter(this, new ArrayList<>());
        gvMine.setAdapter(masterCategoryAdapter);

        //大神技能列表
        getPresenter().loadHomeGameClassify2(2);
    }

    @Override
    protected void initListener() {

        //点击技能申请
        gvMine.setOnItemClickListener((parent, view, position, id) -> {

            // The position is passed along, and the grid data is kept, so that showMaster can find
            // the same grid item when the response arrives.
            validatingSkills = new ArrayList<>(masterCategoryAdapter.getData());
            getPresenter().validateSkills(masterCategoryAdapter.getData().get(position).getAuthId(), position);
        });

        masterCategoryAdapter.setOnClick(new MasterCategoryNewAdapter.onClick() {
            @Override
            public void delete(int position) {
                //弹窗
                clickPos = position;
                HintDialog2 hintDialog = new HintDialog2(mContext, "注销", "提交注销技能将不在拥有此导师资格，如想拥有收学员资格，需要重新认证此技能资格，请妥善操作！！", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog2.Callback() {
                    @Override
                    public void callback() {
                        // Reads clickPos rather than the position argument, so it uses the last
                        // position stored by delete.
                        getPresenter().getvDeleteAuth(masterCategoryAdapter.getData().get(clickPos).getAuthId(), clickPos);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }
        });
    }

    private void initCat1() {


        level1CategoryAdapter = new Level1CategoryAdapter();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCat1.setLayoutManager(layoutManager);
        rvCat1.setAdapter(level1CategoryAdapter);
        level1CategoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

                // Switching category rebuilds the grid with that category's skills.
                selectCat1(position);

            }
        });


    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
    }

    @Override
    public void showErrorMessage(String url, String error, boolean shouldFinish) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showGameClassify2(GameClassifyDto2 gameClassifyDto) {

        level1CategoryAdapter.setNewData(gameClassifyDto.getData().getGameClassList());
        // Always selects the first category after a load, so the grid shows its skills; this needs
        // at least one category in the list.
        selectCat1(0);
    }


    /**
     * Keeps exactly one category marked as selected: all flags are cleared, the one at index is
     * set, and the grid adapter is given that category's skill list. For example, with three
     * categories and index 2, the first two end unselected and the grid shows the third one's
     * skills.
     */
    private void selectCat1(int index) {
        List<GameClassifyDto2.DataDTO.GameClassListDTO> gameClassList = level1CategoryAdapter.getData();

        for (GameClassifyDto2.DataDTO.GameClassListDTO bean : gameClassList) {

            bean.setSelect(false);

        }

        gameClassList.get(index).setSelect(true);

        level1CategoryAdapter.notifyDataSetChanged();

        masterCategoryAdapter.setData(gameClassList.get(index).getGetGameClassDtos());
        masterCategoryAdapter.notifyDataSetChanged();

    }

    @Override
    public void showDelete(Basemodel loginModelDto, int position) {
        // Only the message "ok" counts as success; any other message is shown to the user as it
        // is.
        if (loginModelDto.getMessage().equals("ok")) {
            showToast("注销成功");
            // On success the skill is set back to audit status 0 and authId 0 in place, so the
            // grid redraws it without reloading.
            masterCategoryAdapter.getData().get(position).setAuditStatus(0);
            masterCategoryAdapter.getData().get(position).setAuthId(0);
            masterCategoryAdapter.notifyDataSetChanged();
        } else {
            showToast(loginModelDto.getMessage());
        }
    }

    @Override
    public void showMaster(Basemodel loginModelDto, int position) {
        if (loginModelDto.getMessage().equals("ok")) {
            // Audit status 1 means a review is pending, so no new submission is opened; any other
            // status opens MasterSubmitCommitActivity with the skill's id, name and authId.
            if (validatingSkills.get(position).getAuditStatus() == 1) {
                showToast("认证审核中,请耐心等待");
            } else {
                GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO bean = validatingSkills.get(position);
                MasterSubmitCommitActivity.open(mContext,bean.getId(),bean.getClassifyName(),bean.getAuthId());
            }
        } else {
            showToast(loginModelDto.getMessage());
        }
    }
}
