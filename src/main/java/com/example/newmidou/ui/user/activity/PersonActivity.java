/*
 * Shows one user's profile page. The user id comes from the bundle, and init compares it with the
 * logged-in id stored in Hawk to show either the follow button or the edit entry. init then asks
 * the presenter for the user's dynamics, skill certifications and tutorials, while the profile
 * itself is reloaded on every onResume. The three replies fill three separate lists, and selectTab
 * swaps which adapter the single RecyclerView shows; showEmpty recomputes the empty view from the
 * current tab's list after each tab change or reply. A follow tap flips isFollow at once, and an
 * error after that reloads the profile so the button matches the server again.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.example.newmidou.R;
import com.example.newmidou.bean.DynamicList;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.Dyminc.activity.DymincDetailActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.live.activity.RecordLiveActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.user.adapter.DynamicAdapter;
import com.example.newmidou.ui.user.adapter.PersonToutoristAdapter;
import com.example.newmidou.ui.user.adapter.SkillAdapter;
import com.example.newmidou.ui.user.presenter.PersonInfoPresenter;
import com.example.newmidou.ui.user.view.PersonInfoview;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 个人主页: a user's profile, follow button (edit button on one's own page), and tabs with
 * the first page of the user's dynamics, skills and tutorials; "查看全部" opens the full list.
 */
@CreatePresenter(presenter = {PersonInfoPresenter.class})
public class PersonActivity extends MBaseActivity<PersonInfoPresenter> implements PersonInfoview, OnItemPictureClickListener {

    // tab holds one of these ids; showEmpty, selectTab and the 查看全部 handler treat any value other
    // than the first two as the tutorial tab.
    private static final int TAB_DYNAMIC = 1;
    private static final int TAB_SKILL = 2;
    private static final int TAB_TUTORIAL = 3;

    /**
     * The user id travels under "userId", the key onGetBundle reads back.
     */
    public static void open(MBaseActivity activity, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        activity.startActivity(bundle, PersonActivity.class);
    }

    private CircleImageView mIvAvatar;
    private TextView mTvNickname;
    private ImageView mIvSex;
    private TextView mTvAddress;
    private TextView mTvIntro;
    private TextView mBtnFollow;
    private TextView mTvEdit;
    private TextView mTvTabDynamic;
    private TextView mTvTabSkill;
    private TextView mTvTabTutorial;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlEmpty;

    // This is 0 when the bundle lacks "userId", and that 0 is then sent in every request below.
    private int userId;
    /**
     * True when the page belongs to the logged-in user: ids compared as text, so the stored id
     * may be an Integer or a Long.
     */
    private boolean isMine;
    /**
     * 1 following, 2 not following: as the profile reply says, then flipped on each tap.
     */
    private int isFollow = 2;
    /**
     * True once a follow request has been sent, so an error reloads the profile's follow state.
     */
    private boolean followSent;
    // Starts on dynamics, matching the selectTab(TAB_DYNAMIC) call in init.
    private int tab = TAB_DYNAMIC;

    // Each list is bound once to its own adapter in init; replies clear and refill it in place, so
    // the adapters always hold the same list objects.
    private List<DynamicList.DataDTO> mDynamics = new ArrayList<>();
    private List<UserAuthDto.DataDTO.MasterAuthListDTO> mSkills = new ArrayList<>();
    private List<Tutorialist.DataDTO> mTutorials = new ArrayList<>();
    private DynamicAdapter mDynamicAdapter;
    private SkillAdapter mSkillAdapter;
    private PersonToutoristAdapter mTutorialAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt gives 0 when the key is absent.
        userId = bundle.getInt("userId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("个人主页");
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNickname = findViewById(R.id.tv_nickname);
        mIvSex = findViewById(R.id.iv_sex);
        mTvAddress = findViewById(R.id.tv_address);
        mTvIntro = findViewById(R.id.tv_intro);
        mBtnFollow = findViewById(R.id.btn_follow);
        mTvEdit = findViewById(R.id.tv_edit);
        mTvTabDynamic = findViewById(R.id.tv_tab_dynamic);
        mTvTabSkill = findViewById(R.id.tv_tab_skill);
        mTvTabTutorial = findViewById(R.id.tv_tab_tutorial);
        mRecyclerView = findViewById(R.id.recyclerView);
        mLlEmpty = findViewById(R.id.ll_empty);

        // Example: userId 12 becomes "12", and a stored Long 12 also prints as "12", so the page
        // counts as one's own; a null from Hawk becomes the text "null", which does not match an
        // int id.
        isMine = CheckUtil.checkEqual(userId + "", Hawk.get("userId") + "");
        mBtnFollow.setVisibility(isMine ? View.GONE : View.VISIBLE);
        mTvEdit.setVisibility(isMine ? View.VISIBLE : View.GONE);
        // Shows "+ 关注" at first, because isFollow starts at 2, until showUserInfo supplies the
        // real state.
        showFollowState();

        mDynamicAdapter = new DynamicAdapter(mContext, mDynamics, this);
        mSkillAdapter = new SkillAdapter(mContext, mSkills);
        mTutorialAdapter = new PersonToutoristAdapter(mContext, mTutorials);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Runs before any reply arrives, so the empty view shows until the dynamics come in.
        selectTab(TAB_DYNAMIC);

        // Asks for page 1 with 10 rows; the longer lists are reached through 查看全部.
        getPresenter().getDynamicList(userId + "", 1, 10);
        getPresenter().getUserAuth(userId + "");
        getPresenter().getTutorialist(userId + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so edits made in UserInfoActivity show here.
        getPresenter().getUserInfo(userId + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video playing in the dynamics list when the screen leaves the foreground.
        VideoViewManager.instance().release();
    }

    @Override
    public void onBackPressed() {
        // The player manager handles the back key first, for example to leave full screen; the
        // activity closes only when the manager did not consume the key.
        if (!VideoViewManager.instance().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void initListener() {
        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, the login screen opens and the follow state
                // stays as it is.
                if (!isLogin()) {
                    LoginActivity.open(mContext);
                    return;
                }
                // The presenter reports only failures, so the state flips as the request goes.
                int type = isFollow == 1 ? 2 : 1;
                // Example: with isFollow 1 (following) the request sends type 2 and the button
                // shows "+ 关注" at once; from 2 it sends 1 and shows "已关注". The flag lets the next
                // showErrorMessage reload the profile.
                followSent = true;
                getPresenter().setFollow(0, userId, type);
                isFollow = type;
                showFollowState();
            }
        });
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor for one's own profile; onResume reloads the profile on return.
                UserInfoActivity.open(mContext);
            }
        });
        mTvTabDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_DYNAMIC);
            }
        });
        mTvTabSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_SKILL);
            }
        });
        mTvTabTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_TUTORIAL);
            }
        });
        findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list matches the tab on screen: dynamics, skills, or tutorials for any
                // other tab value.
                if (tab == TAB_DYNAMIC) {
                    DymincListActivity.open(mContext, userId);
                } else if (tab == TAB_SKILL) {
                    SkillActivity.open(mContext, userId);
                } else {
                    TouriListActivity.open(mContext, userId);
                }
            }
        });
        findViewById(R.id.cl_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recorded lives of this page's user, reachable from both one's own page and
                // other users' pages.
                RecordLiveActivity.open(mContext, userId);
            }
        });
        mDynamicAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The row position travels with the dynamic id.
                DymincDetailActivity.open(mContext, mDynamics.get(position).getDynamicId(), position);
            }
        });
        mSkillAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opens the skill detail with the certification's id and the page owner's id.
                HomeDetailActivity.open(mContext, mSkills.get(position).getId(), userId);
            }
        });
        mTutorialAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                NewsDetailActivity.open(mContext, mTutorials.get(position).getId(), position, false, 2);
            }
        });
    }

    private void showFollowState() {
        // Only 1 reads as following; 2 and every other value show the follow prompt.
        mBtnFollow.setText(isFollow == 1 ? "已关注" : "+ 关注");
    }

    /**
     * Shows the rows of one tab in the list, with its label in the main colour.
     */
    private void selectTab(int which) {
        tab = which;
        // Releases the player before the dynamics adapter may be swapped out of the list.
        VideoViewManager.instance().release();
        mTvTabDynamic.setTextColor(ContextCompat.getColor(mContext, which == TAB_DYNAMIC ? R.color.main_color : R.color.text_999999));
        mTvTabSkill.setTextColor(ContextCompat.getColor(mContext, which == TAB_SKILL ? R.color.main_color : R.color.text_999999));
        mTvTabTutorial.setTextColor(ContextCompat.getColor(mContext, which == TAB_TUTORIAL ? R.color.main_color : R.color.text_999999));
        // One RecyclerView serves all three tabs and only its adapter changes, so each list keeps
        // its rows between switches.
        if (which == TAB_DYNAMIC) {
            mRecyclerView.setAdapter(mDynamicAdapter);
        } else if (which == TAB_SKILL) {
            mRecyclerView.setAdapter(mSkillAdapter);
        } else {
            mRecyclerView.setAdapter(mTutorialAdapter);
        }
        // The empty view follows the new tab's list: for example, skills already loaded with 3
        // rows hide it even when the dynamics list is empty.
        showEmpty();
    }

    private void showEmpty() {
        int size;
        if (tab == TAB_DYNAMIC) {
            size = mDynamics.size();
        } else if (tab == TAB_SKILL) {
            size = mSkills.size();
        } else {
            size = mTutorials.size();
        }
        // Replies call this as well, but it always checks the current tab, so a reply for a tab
        // that is not on screen leaves the view as the current list sets it.
        mLlEmpty.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo.getMessage().equals("ok")) {
            GlideUtil.loadPicture(userInfo.getData().getUserInfo().getAvatar(), mIvAvatar, R.drawable.default_image);
            mTvNickname.setText(userInfo.getData().getUserInfo().getNickname());
            // Same rule as the profile editor: 1 is male, anything else female.
            mIvSex.setImageResource(userInfo.getData().getUserInfo().getSex() == 1 ? R.mipmap.sex_nan : R.mipmap.sex_nv);
            mTvAddress.setText(userInfo.getData().getUserInfo().getAddress());
            mTvIntro.setText(userInfo.getData().getUserInfo().getIntro());
            // The server value replaces any state set by a tap, so the button matches the server
            // after every resume.
            isFollow = userInfo.getData().getUserInfo().getIsFollow();
            showFollowState();
        } else {
            showToast(userInfo.getMessage());
        }
    }

    @Override
    public void showDynamicList(DynamicList dynamicList) {
        if (dynamicList.getMessage().equals("ok")) {
            // The list is replaced as a whole, so loading it again adds no duplicate rows.
            mDynamics.clear();
            mDynamics.addAll(dynamicList.getData());
            mDynamicAdapter.notifyDataSetChanged();
            showEmpty();
        } else {
            showToast(dynamicList.getMessage());
        }
    }

    @Override
    public void showUserAuthDto(UserAuthDto userAuthDto) {
        if (userAuthDto.getMessage().equals("ok")) {
            mSkills.clear();
            // The skills are the masterAuthList inside the certification reply.
            mSkills.addAll(userAuthDto.getData().getMasterAuthList());
            mSkillAdapter.notifyDataSetChanged();
            showEmpty();
        } else {
            showToast(userAuthDto.getMessage());
        }
    }

    @Override
    public void showTutorialist(Tutorialist tutorialist) {
        if (tutorialist.getMessage().equals("ok")) {
            mTutorials.clear();
            mTutorials.addAll(tutorialist.getData());
            mTutorialAdapter.notifyDataSetChanged();
            showEmpty();
        } else {
            showToast(tutorialist.getMessage());
        }
    }

    @Override
    public void onItemPictureClick(int position, String url, List<String> urlList, ImageView imageView) {
        // init passes this activity to DynamicAdapter as its picture listener, so picture taps in
        // the dynamics list land here and the viewer opens at the tapped index of that dynamic's
        // picture list.
        ImagePreview
                .getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(urlList)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                .setZoomTransitionDuration(300)
                .setEnableDragClose(true)
                .setShowDownButton(false)
                .setErrorPlaceHolder(R.drawable.default_image)
                .start();
    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
        // While the flag is set, the next error from any request reloads the profile, so isFollow
        // and the button return to the server's value; the flag is cleared first, so the reload
        // happens once.
        if (followSent) {
            followSent = false;
            getPresenter().getUserInfo(userId + "");
        }
    }

    @Override
    public void showErrorMessage(String title, String error, boolean isRefresh) {

    }

    @Override
    public void hideLoading() {
        // Closes the base activity's loading dialog.
        dismissLoading();
    }
}
