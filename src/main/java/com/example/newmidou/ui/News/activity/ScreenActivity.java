/*
 * Keeps the filter state in chargeStatus, articleInfoType and the checked flags on the loaded
 * category and sub-category objects, and redraws it after each tap. open puts the feed title in
 * the bundle and onGetBundle reads it back. init sets up two four-column grids and asks the
 * presenter for categories, and showGameClassify2 fills the first grid with nothing chosen.
 * Choosing a category fills the second grid with its sub-categories. Sure turns the state into one
 * event chosen by the title and finishes; Cancel finishes without posting anything.
 */
package com.example.newmidou.ui.News.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.event.ScreenNewsEventBean;
import com.example.newmidou.event.ScreenSameCityEventBean;
import com.example.newmidou.event.ScreenTutorialsEventBean;
import com.example.newmidou.ui.News.adapter.SkillChildListAdapter;
import com.example.newmidou.ui.News.adapter.SkillListAdapter;
import com.example.newmidou.ui.News.presenter.ScreenPresenter;
import com.example.newmidou.ui.News.view.ScreenView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.BGButton;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for a feed of NewsFragment (the tab title it was opened for): charge (free or paid),
 * kind (article or video) and a category with its sub-category. Sure posts the filter as the
 * event that feed's fragment subscribes to and closes; reset clears the choices.
 */
@CreatePresenter(presenter = ScreenPresenter.class)
public class ScreenActivity extends MBaseActivity<ScreenPresenter> implements ScreenView {

    /**
     * postFilter compares mTitle with these by exact string equality to pick the event class; any
     * other title posts nothing.
     */
    private static final String TITLE_NEWS = "热门";
    private static final String TITLE_TUTORIALS = "教程";
    private static final String TITLE_SAME_CITY = "同城";
    /**
     * Article types of the feeds (the type field of getArticleInfoList).
     */
    private static final int TYPE_NEWS = 2;
    private static final int TYPE_TUTORIALS = 4;
    private static final int TYPE_SAME_CITY = 5;
    /**
     * chargeStatus: 0 either, 1 free, 2 paid.
     */
    private static final int CHARGE_FREE = 1;
    private static final int CHARGE_FEE = 2;
    /**
     * articleInfoType: 0 either, 1 article (text), 3 video.
     */
    private static final int INFO_ARTICLE = 1;
    private static final int INFO_VIDEO = 3;
    /**
     * Category list type used across the app's release and skill screens.
     */
    private static final int CLASSIFY_TYPE = 2;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.title1)
    LinearLayout title1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.skill_list)
    RecyclerView skillList;
    @BindView(R.id.skill_child_list)
    RecyclerView skillChildList;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.sv_screen)
    ScrollView svScreen;
    @BindView(R.id.tv_reset)
    BGButton tvReset;
    @BindView(R.id.tv_sure)
    BGButton tvSure;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.tv_wenzhang)
    TextView tvWenZhang;
    @BindView(R.id.tv_vedio)
    TextView tvVedio;

    private String mTitle;
    /**
     * 0 when neither charge option is chosen; the taps switch it among 0, CHARGE_FREE and
     * CHARGE_FEE.
     */
    private int chargeStatus;
    /**
     * 0 when neither kind is chosen; the taps switch it among 0, INFO_ARTICLE and INFO_VIDEO.
     */
    private int articleInfoType;
    /**
     * The loaded categories. Their isChecked flags hold the category choice, and the click handler
     * lets at most one be set.
     */
    private List<GameClassifyDto2.DataDTO.GameClassListDTO> gamalist = new ArrayList<>();
    /**
     * The sub-categories shown now, which are the chosen category's own objects. postFilter reads
     * only this list for the sub-category choice.
     */
    private List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> childList = new ArrayList<>();
    private SkillListAdapter mSkillListAdapter;
    private SkillChildListAdapter mSkillChildListAdapter;

    /**
     * title is the NewsFragment tab the filter is for: "热门", "教程" or "同城".
     */
    public static void open(MBaseActivity activity, String title) {
        Bundle bundle = new Bundle();
        // The key "title" must match the one onGetBundle reads.
        bundle.putString("title", title);
        activity.startActivity(bundle, ScreenActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_screen;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Stays null if the bundle has no title. In that case postFilter matches no feed and posts
        // nothing.
        mTitle = bundle.getString("title");
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mSkillListAdapter = new SkillListAdapter(gamalist);
        skillList.setLayoutManager(new GridLayoutManager(mContext, 4));
        skillList.setNestedScrollingEnabled(false);
        skillList.setAdapter(mSkillListAdapter);

        mSkillChildListAdapter = new SkillChildListAdapter(childList);
        skillChildList.setLayoutManager(new GridLayoutManager(mContext, 4));
        skillChildList.setNestedScrollingEnabled(false);
        skillChildList.setAdapter(mSkillChildListAdapter);

        // Draws all four options unchosen, because both fields start at 0.
        showChoices();
        // The answer arrives in showGameClassify2; until then both grids are empty.
        getPresenter().loadHomeGameClassify2(CLASSIFY_TYPE);
    }

    @Override
    protected void initListener() {
        // A second tap on a chosen option clears it.
        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: free with nothing chosen gives 1, and free again gives 0. Fee while
                // free gives 2, so the two options exclude each other.
                chargeStatus = chargeStatus == CHARGE_FREE ? 0 : CHARGE_FREE;
                showChoices();
            }
        });
        tvFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chargeStatus = chargeStatus == CHARGE_FEE ? 0 : CHARGE_FEE;
                showChoices();
            }
        });
        tvWenZhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One field holds both kinds, so tapping article and then video leaves 3.
                articleInfoType = articleInfoType == INFO_ARTICLE ? 0 : INFO_ARTICLE;
                showChoices();
            }
        });
        tvVedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                articleInfoType = articleInfoType == INFO_VIDEO ? 0 : INFO_VIDEO;
                showChoices();
            }
        });
        mSkillListAdapter.setOnClickListener(new SkillListAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                GameClassifyDto2.DataDTO.GameClassListDTO group = gamalist.get(position);
                // Read before the loop clears every flag. Otherwise the tapped category would
                // always end up checked, and a second tap could not unchoose it.
                boolean checked = !group.isChecked;
                // One category at a time; its sub-categories replace the second list, none chosen.
                for (GameClassifyDto2.DataDTO.GameClassListDTO dto : gamalist) {
                    dto.setChecked(false);
                }
                group.setChecked(checked);
                // Unchoosing passes null, which empties and hides the second grid, so postFilter
                // finds no sub-category.
                showChildren(checked ? group.getGetGameClassDtos() : null);
                mSkillListAdapter.notifyDataSetChanged();
            }
        });
        mSkillChildListAdapter.setOnClickListener(new SkillChildListAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO skill = childList.get(position);
                // Taken before the flags are cleared, so a second tap on the chosen sub-category
                // unchecks it.
                boolean checked = !skill.isChecked;
                for (GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO dto : childList) {
                    dto.setChecked(false);
                }
                skill.setChecked(checked);
                mSkillChildListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Nothing is posted, so the feed keeps the filter it had.
                finish();
                break;
            case R.id.tv_reset:
                chargeStatus = 0;
                articleInfoType = 0;
                for (GameClassifyDto2.DataDTO.GameClassListDTO dto : gamalist) {
                    dto.setChecked(false);
                }
                // Emptying the second grid also drops any sub-category choice, because postFilter
                // reads only childList.
                showChildren(null);
                mSkillListAdapter.notifyDataSetChanged();
                showChoices();
                break;
            case R.id.tv_sure:
                // A title that matches none of the three posts nothing, yet the screen still
                // closes.
                postFilter();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the filter to the feed of mTitle. The category is the chosen sub-category, else the
     * chosen category, else 0 for all.
     */
    private void postFilter() {
        // Example: category 7 with sub-category 12 chosen gives 12, category 7 alone gives 7, and
        // nothing chosen gives 0. The sub-category loop runs second, so its value wins.
        long gameClassifyId = 0;
        for (GameClassifyDto2.DataDTO.GameClassListDTO group : gamalist) {
            if (group.isChecked) {
                gameClassifyId = group.getId().longValue();
            }
        }
        for (GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO skill : childList) {
            if (skill.isChecked) {
                gameClassifyId = skill.getId().longValue();
            }
        }
        if (TITLE_TUTORIALS.equals(mTitle)) {
            EventBus.getDefault().post(new ScreenTutorialsEventBean(TYPE_TUTORIALS, mTitle, chargeStatus, gameClassifyId, articleInfoType));
        } else if (TITLE_SAME_CITY.equals(mTitle)) {
            // Unlike the other two events, this one is built without the title.
            EventBus.getDefault().post(new ScreenSameCityEventBean(TYPE_SAME_CITY, chargeStatus, gameClassifyId, articleInfoType));
        } else if (TITLE_NEWS.equals(mTitle)) {
            EventBus.getDefault().post(new ScreenNewsEventBean(TYPE_NEWS, mTitle, chargeStatus, gameClassifyId, articleInfoType));
        }
    }

    /**
     * Shows children (none when null) in the second list with nothing chosen.
     */
    private void showChildren(List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> children) {
        childList.clear();
        if (children != null) {
            for (GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO dto : children) {
                // These are the same objects the category keeps. Clearing them stops an earlier
                // sub-category choice from showing again when the category is chosen again.
                dto.setChecked(false);
            }
            childList.addAll(children);
        }
        // Hidden when empty, which happens when no category is chosen or the category has no
        // sub-categories.
        skillChildList.setVisibility(childList.size() == 0 ? View.GONE : View.VISIBLE);
        mSkillChildListAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the chosen charge and kind options.
     */
    private void showChoices() {
        mark(tvFree, chargeStatus == CHARGE_FREE);
        mark(tvFee, chargeStatus == CHARGE_FEE);
        mark(tvWenZhang, articleInfoType == INFO_ARTICLE);
        mark(tvVedio, articleInfoType == INFO_VIDEO);
    }

    private void mark(TextView option, boolean chosen) {
        // All four options use the same two backgrounds for chosen and unchosen.
        option.setBackgroundResource(chosen ? R.drawable.shap_tv_tutorial_light_red : R.drawable.shap_tv_tutorial_selector);
    }

    @Override
    public void showGameClassify2(GameClassifyDto2 classifyDto2) {
        // Any message other than "ok" keeps the current lists and shows the message as a toast.
        if (classifyDto2.getMessage().equals("ok")) {
            gamalist.clear();
            gamalist.addAll(classifyDto2.getData().getGameClassList());
            for (GameClassifyDto2.DataDTO.GameClassListDTO dto : gamalist) {
                // Each load starts with nothing chosen and an empty second grid, so an old choice
                // cannot survive a reload.
                dto.setChecked(false);
            }
            showChildren(null);
            mSkillListAdapter.notifyDataSetChanged();
        } else {
            showToast(classifyDto2.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String title, String error, boolean isRefresh) {

    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
    }
}
