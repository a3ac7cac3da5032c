/*
 * Builds the news screen: three child list fragments in a ViewPager under a sliding tab strip,
 * plus header buttons for category screening, search and a publish popup. Tapping a tab stores its
 * title in titles, which the category button later passes to ScreenActivity. The publish popup
 * stores the chosen kind in posType and asks the presenter for the user's profile. The reply
 * arrives in showUserAuthDto, which reads posType to choose between login, an auth toast or a
 * release screen.
 */
package com.example.newmidou.ui.main.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.activity.ReleaseNewsActivity;
import com.example.newmidou.ui.News.activity.ReleaseNewsVedioActivity;
import com.example.newmidou.ui.News.activity.ScreenActivity;
import com.example.newmidou.ui.main.View.NewsView;
import com.example.newmidou.ui.main.presenter.NewsPresenter;
import com.example.newmidou.ui.search.activity.SearchNewsActivity;
import com.example.newmidou.widget.PopWinShare;
import com.example.newmidou.widget.SlidingTabLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = NewsPresenter.class)
public class NewsFragment extends MBaseFragment<NewsPresenter> implements NewsView {
    /**
     * Request code handed to EasyPermissions so the location-permission result can be matched to
     * this request.
     */
    private static final int REQUEST_CODE_PERMISSION = 10002;


    @BindView(R.id.acty_main_tab)
    SlidingTabLayout mActyMainTab;
    @BindView(R.id.acty_main_vp)
    ViewPager mActyMainVp;
    @BindView(R.id.tv_cate_name)
    TextView mTvCateName;
    /**
     * Bound to tv_receiver despite the name; it is the publish button and the anchor the popup
     * drops down from.
     */
    @BindView(R.id.tv_receiver)
    ImageView mIv1;
    @BindView(R.id.ll_cate)
    LinearLayout ll_cate;
    private String TAG = getClass().getSimpleName();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Page titles by position; must match mFragments in count and order, because getPageTitle
     * indexes this array with the adapter position.
     */
    private String[] mTitles = {"热门", "教程", "同城"};
    private MyPagerAdapter mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    /**
     * Pages are added in the same order as mTitles, and the adapter uses the child fragment
     * manager so the pages belong to this fragment; the tab strip is linked only after the pager
     * has its adapter.
     */
    @Override
    protected void firstInit(Bundle savedInstanceState) {
        mFragments.add(new NewsListFragment());
        mFragments.add(new TutorialsListFragment());
        mFragments.add(new SameCityFragment());

        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mActyMainVp.setAdapter(mAdapter);
        mActyMainTab.setViewPager(mActyMainVp);
        mActyMainTab.setOnTabViewClickListener(new SlidingTabLayout.OnTabViewClickListener() {
            @Override
            public boolean onTabClick(String title, View view) {
                // Stored before the permission check, so the title is kept even when the check
                // below returns true.
                titles = title;
                // Only the "同城" tab needs location; if either permission is missing both are
                // requested and true is returned, otherwise false for every tab.
                if (title.equals("同城")) {
                    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    if (!EasyPermissions.hasPermissions(mContext, perms)) {
                        EasyPermissions.requestPermissions(NewsFragment.this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
                        return true;
                    }
                }
                return false;

            }
        });

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showErrorMessage(String errorCode, String message, boolean isNetWorkError) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Starts as the first tab's title so the category screen gets a value before any tab is
     * tapped.
     */
    private String titles = "热门";

    @OnClick({R.id.view1, R.id.ll_cate, R.id.view_search, R.id.tv_receiver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view1:

                break;
            case R.id.ll_cate:
                ScreenActivity.open(mContext, titles);
                break;
            case R.id.view_search:
                //搜索
                SearchNewsActivity.open(mContext);

                break;
            case R.id.tv_receiver:
                // The popup is built on the first tap and reused afterwards; its 160dp by 160dp
                // size is converted to pixels for the current display.
                if (popWinShare == null) {
                    OnClickLintener onClickLintener = new OnClickLintener();
                    popWinShare = new PopWinShare(getActivity(), onClickLintener,
                            Dp2PxUtil.dp2px(getActivity(),160),
                            Dp2PxUtil.dp2px(getActivity(),160));
                    popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                popWinShare.dismiss();
                            }
                        }
                    });
                }
                // Made focusable before showing so its content can take focus, which lets the
                // focus listener above dismiss it when focus moves away.
                popWinShare.setFocusable(true);
                popWinShare.showAsDropDown(mIv1, 0, 0);
                popWinShare.update();
                break;
        }
    }

    /**
     * Each popup row closes the popup, sets posType and then starts the profile request; posType
     * must be set first because showUserAuthDto reads it when the reply arrives. Other ids are
     * ignored.
     */
    class OnClickLintener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rel1:
                    popWinShare.dismiss();
                    posType = 1;
                    getPresenter().getPersonalCenterInfo();

                    break;
                case R.id.rel2:
                    //发布视频
                    popWinShare.dismiss();
                    posType = 2;
                    getPresenter().getPersonalCenterInfo();

                    break;
            }

        }
    }

    /**
     * Kind of post picked in the popup: 1 for the news row, 2 for the video row, 0 before any row
     * is tapped.
     */
    private int posType;

    @Override
    public void showUserAuthDto(MineUser mineUser) {
        // Any message other than "ok" is only shown as a toast. With "ok", a user not marked
        // logged in under is_login is sent to login first.
        if (mineUser.getMessage().equals("ok")) {
            if (!Hawk.get("is_login", false)) {
                LoginActivity.open(mContext);
            } else {
                // Auth status 3 or 1 blocks publishing with a toast; any other status reaches the
                // release screens.
                if (3 == mineUser.getData().getAuthStatus()) {
                    mContext.showToast("身份认证审核中,审核成功后，才能发布教程");
                } else if (1 == mineUser.getData().getAuthStatus()) {
                    mContext.showToast("需要完成身份认证才可发布教程");
                } else {
                    // Only posType 1 opens ReleaseNewsActivity; any other value opens the video
                    // screen, e.g. posType 2 with auth status 2 opens ReleaseNewsVedioActivity.
                    if (posType == 1) {
                        ReleaseNewsActivity.open(mContext, posType);
                    }else{
                        ReleaseNewsVedioActivity.open(mContext, posType);
                    }
                }
            }
        } else {
            mContext.showToast(mineUser.getMessage());
        }
    }


    private PopWinShare popWinShare;

    /**
     * Serves pages straight from mFragments; position 2 gives SameCityFragment titled "同城".
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }

}
