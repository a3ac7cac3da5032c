package com.example.newmidou.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.View.MainView;
import com.example.newmidou.ui.main.fragment.DynamicFragment;
import com.example.newmidou.ui.main.fragment.HomeFragment;
import com.example.newmidou.ui.main.fragment.MessageFragment;
import com.example.newmidou.ui.main.fragment.MineFragment;
import com.example.newmidou.ui.main.fragment.NewsFragment;
import com.example.newmidou.ui.main.presenter.MainPresenter;
import com.example.newmidou.widget.VersionDialog;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;

/**
 * The app's home after the splash: five tabs (home, news, dynamics, messages, mine) over one
 * fragment container. The message tab needs a login and shows the unread count; a newer version
 * reported by the server is offered in a VersionDialog.
 */
@CreatePresenter(presenter = MainPresenter.class)
public class MainActivity extends MBaseActivity<MainPresenter> implements MainView {

    /**
     * The running instance, null when none lives.
     */
    public static MainActivity mainActivity;

    private static final int TAB_HOME = 0;
    private static final int TAB_MESSAGE = 3;
    private static final String TAG_TAB = "main_tab_";
    /**
     * 1 is the Android device type of the version request.
     */
    private static final int DEVICE_ANDROID = 1;
    /**
     * Keys written by a login; a logout removes them.
     */
    private static final String[] LOGIN_KEYS = {"is_live", "authentication", "userId", "userSig",
            "nick_name", "avatar", "phone", "is_auth_status", "userno"};

    @BindView(R.id.tv_tab_home)
    TextView mTvTabHome;
    @BindView(R.id.tv_tab_news)
    TextView mTvTabNews;
    @BindView(R.id.tv_tab_dynamic)
    TextView mTvTabDynamic;
    @BindView(R.id.tv_tab_message)
    TextView mTvTabMessage;
    @BindView(R.id.tv_tab_mine)
    TextView mTvTabMine;
    @BindView(R.id.tv_message_count)
    TextView mTvMessageCount;

    /**
     * The tab views in tab order.
     */
    private TextView[] mTabs;
    private Fragment[] mFragments = new Fragment[5];
    private int mCurrentTab = -1;

    /**
     * Sent with action "login_out" (logout, new phone, expired session): the login is dropped, the
     * screens above this one close, and the login screen opens over the home tab.
     */
    private BroadcastReceiver mLoginOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Hawk.put("is_login", false);
            for (String key : LOGIN_KEYS) {
                Hawk.delete(key);
            }
            String toast = intent.getStringExtra("toast");
            if (toast != null) {
                showToast(toast);
            }
            updateMessageCount(0);
            AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
            gotoHome();
            LoginActivity.open(mContext);
        }
    };

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MainActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mainActivity = this;
        mTabs = new TextView[]{mTvTabHome, mTvTabNews, mTvTabDynamic, mTvTabMessage, mTvTabMine};
        // After a re-creation the fragment manager already holds the tabs that were shown.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = fm.findFragmentByTag(TAG_TAB + i);
        }
        selectTab(TAB_HOME);
        ContextCompat.registerReceiver(this, mLoginOutReceiver, new IntentFilter("login_out"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        getPresenter().getDevice(versionCode(), DEVICE_ANDROID);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_news, R.id.tv_tab_dynamic, R.id.tv_tab_message, R.id.tv_tab_mine})
    public void onTabClicked(View view) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                // Messages belong to a user, so the tab asks for a login first.
                if (i == TAB_MESSAGE && !isLogin()) {
                    LoginActivity.open(mContext);
                    return;
                }
                selectTab(i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return, so messages read on other screens leave the badge.
        if (isLogin()) {
            getPresenter().getUnReadMessageCount();
        } else {
            updateMessageCount(0);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mLoginOutReceiver);
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Selects the home tab.
     */
    public void gotoHome() {
        selectTab(TAB_HOME);
    }

    /**
     * Shows the fragment of tab index (made on its first selection) and hides the others.
     */
    private void selectTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                if (mFragments[i] == null) {
                    mFragments[i] = createFragment(i);
                }
                if (mFragments[i].isAdded()) {
                    transaction.show(mFragments[i]);
                } else {
                    transaction.add(R.id.fl_main_content, mFragments[i], TAG_TAB + i);
                }
            } else if (mFragments[i] != null && mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.main_color : R.color.text_999999));
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new NewsFragment();
            case 2:
                return new DynamicFragment();
            case 3:
                return new MessageFragment();
            case 4:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * The installed version code, as the manifest gives it.
     */
    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Shows count on the message tab; 0 hides the badge and more than 99 shows "99+".
     */
    private void updateMessageCount(int count) {
        if (count <= 0) {
            mTvMessageCount.setVisibility(View.GONE);
        } else {
            mTvMessageCount.setText(count > 99 ? "99+" : String.valueOf(count));
            mTvMessageCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUnReadMessageCount(UnReadOrderCountDto unReadOrderCountDto) {
        if (unReadOrderCountDto.getMessage().equals("ok")) {
            UnReadOrderCountDto.DataDTO data = unReadOrderCountDto.getData();
            updateMessageCount(data.getUnreadSystemMessageCount() + data.getUnreadOrderMessageCount()
                    + data.getUnreadDynamicMessageCount() + data.getUnreadNewsMessageCount());
        } else {
            showToast(unReadOrderCountDto.getMessage());
        }
    }

    @Override
    public void checkVersion(DeviceVersionDto versionDto) {
        if (!versionDto.getMessage().equals("ok")) {
            return;
        }
        final DeviceVersionDto.DataDTO data = versionDto.getData();
        // Only a version above the installed one is offered.
        if (data.getVersion() <= versionCode()) {
            return;
        }
        VersionDialog versionDialog = new VersionDialog(this, data.getContent(), data.getForce());
        versionDialog.setListenter(new VersionDialog.onClickListenter() {
            @Override
            public void onClick() {
                // The download address opens in the browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl()));
                startActivity(intent);
            }
        });
        versionDialog.show();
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
