/*
 * Hosts one DynamicListFragment page per title in mTitles inside a ViewPager, with a
 * SlidingTabLayout over it and a button that opens ReleaseDymincActivity. Tab clicks are checked
 * first. If the "is_login" flag in Hawk is not set, the login screen opens. The "附近" tab also
 * needs both location permissions, and they are requested when missing. The check returns true
 * after either redirect and false otherwise. The pager adapter reads mFragments and mTitles by the
 * same index, so both lists must keep the same length and order. Only the one-argument error
 * callback does anything: it shows a toast.
 */
package com.example.newmidou.ui.main.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.ReleaseDymincActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.View.DynamicView;
import com.example.newmidou.ui.main.presenter.DynamicPresenter;
import com.example.newmidou.widget.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = DynamicPresenter.class)
public class DynamicFragment extends MBaseFragment<DynamicPresenter> implements DynamicView {
    @BindView(R.id.acty_main_tab)
    SlidingTabLayout mActyMainTab;
    @BindView(R.id.acty_main_vp)
    ViewPager mActyMainVp;
    @BindView(R.id.tv_receiver)
    ImageView mTvReceiver;
    /**
     * The order here is the page order, and each title is passed to its page when the page is
     * created.
     */
    final private String[] mTitles = {
            "热门"
            , "关注"
            , "附近"
    };
    /**
     * Filled in firstInit. Entry i pairs with mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private static final int REQUEST_CODE_PERMISSION = 10002;
    /**
     * Index of the last tab selected through the tab bar. It stays 0 until a tab is selected.
     */
    private int curPosition;

    @Override
    protected int getViewId() {
        return R.layout.fragment_dynmic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void showErrorMessage(String msg) {
        mContext.showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean isActive) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // The list is not cleared first, so each call appends another full set of pages.
        for (String title : mTitles) {
            mFragments.add(DynamicListFragment.getInstance(title));
        }
        // The child fragment manager ties the pages to this fragment rather than to its activity.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mActyMainVp.setAdapter(mAdapter);
        mActyMainTab.setViewPager(mActyMainVp);
        mActyMainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        mActyMainTab.setOnTabViewClickListener(new SlidingTabLayout.OnTabViewClickListener() {
            @Override
            public boolean onTabClick(String title, View v) {
                // A missing stored value counts as not logged in.
                boolean isLogin = Hawk.get("is_login", false);
                if (!isLogin) {
                    LoginActivity.open(mContext);
                    return true;
                }

                // The match is on the title text, so renaming this entry in mTitles drops the
                // permission check for that tab.
                if (title.equals("附近")) {
                    //需要获取定位权限
                    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    // Fine and coarse location must both be granted for the click to return false.
                    if (EasyPermissions.hasPermissions(mContext, perms)) {
                        return false;
                    } else {
                        // Asks for both permissions with request code 10002 and the rationale
                        // text, and the click returns true.
                        EasyPermissions.requestPermissions(DynamicFragment.this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
                        return true;
                    }

                }
                return false;
            }
        });
    }

    /**
     * Bound to tv_receiver only. Any other id falls through the switch with no action.
     */
    @OnClick({R.id.tv_receiver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_receiver:
                //发布图文动态
                ReleaseDymincActivity.open(mContext);
                break;
        }
    }

    /**
     * Pages come from the prebuilt mFragments list, so getItem hands back the same instance for an
     * index instead of creating a new one.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles directly, which holds while mTitles and mFragments have the same
            // size.
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


}
