/*
 * Shows the signed-in user's avatar, nickname, ID and counters, and sends taps on its rows to
 * other screens. init first fills the avatar, name and ID from values cached in Hawk. Each
 * onResume, if the Hawk flag is_login is true, asks MinePresenter for personal-center data and the
 * visitor count. The Mineview callbacks showUserInfo and showVisit write MineUser replies into the
 * views. showUserInfo also stores isAuth, which onViewClicked reads to allow or refuse three gated
 * entries; one of them also needs runtime permissions from checkPermission.
 */
package com.example.newmidou.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.live.activity.ShowLiveAnchorActivity;
import com.example.newmidou.ui.main.View.Mineview;
import com.example.newmidou.ui.main.presenter.MinePresenter;
import com.example.newmidou.ui.order.activity.MyWalletActivity;
import com.example.newmidou.ui.order.activity.OrderCenterChooseActivity;
import com.example.newmidou.ui.setting.activity.InviteActivity;
import com.example.newmidou.ui.setting.activity.MoreHandlerActivity;
import com.example.newmidou.ui.setting.activity.SettingActivity;
import com.example.newmidou.ui.user.activity.AuthSkillActivity;
import com.example.newmidou.ui.user.activity.CollectionOrMyNewsActivity;
import com.example.newmidou.ui.user.activity.FanceActivity;
import com.example.newmidou.ui.user.activity.FollowActivity;
import com.example.newmidou.ui.user.activity.MyClassActivity;
import com.example.newmidou.ui.user.activity.MyNewsActivity;
import com.example.newmidou.ui.user.activity.MyStudentActivity;
import com.example.newmidou.ui.user.activity.MyTeacherListActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.ui.user.activity.VisitListActivity;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

/**
 * Names MinePresenter as this fragment's presenter, and the generic parameter types getPresenter
 * to it.
 */
@CreatePresenter(presenter = {MinePresenter.class})
public class MineFragment extends MBaseFragment<MinePresenter> implements Mineview {
    // Audit value copied from the last successful showUserInfo reply. It stays 0 until one
    // arrives, so before then every entry that checks it shows the error toast.
    private int isAuth;
    private int authStatus;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idNum)
    TextView tvIdNum;
    @BindView(R.id.cl_userinfo)
    LinearLayout clUserinfo;
    @BindView(R.id.tv_followNum)
    TextView tvFollowNum;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_visitNum)
    TextView tvVisitNum;
    @BindView(R.id.tv_nowVisit)
    TextView tvNowVisit;
    @BindView(R.id.l_visit)
    LinearLayout lVisit;
    @BindView(R.id.tv_collectNum)
    TextView tvCollectNum;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.cl_wallet)
    LinearLayout clWallet;
    @BindView(R.id.cl_auth_skill)
    LinearLayout clAuthSkill;
    @BindView(R.id.tv_nowOrder)
    TextView tvNowOrder;
    @BindView(R.id.cl_order)
    RelativeLayout clOrder;
    @BindView(R.id.cl_my_news)
    LinearLayout clMyNews;
    @BindView(R.id.cl_service)
    LinearLayout clService;
    @BindView(R.id.cl_more)
    LinearLayout clMore;
    @BindView(R.id.cl_setting)
    LinearLayout clSetting;
    @BindView(R.id.cl_class)
    LinearLayout clClass;
    @BindView(R.id.cl_my_student)
    LinearLayout clMyStudent;
    @BindView(R.id.cl_my_master)
    LinearLayout clMyMaster;
    @BindView(R.id.cl_receiver_status)
    LinearLayout clReceiverStatus;
    @BindView(R.id.cl_invite)
    LinearLayout clInvite;

    // The layout must contain every id bound here and every id in the OnClick list, because the
    // binding looks each one up as required.
    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the header from cached values so it is not blank while the refresh started in
        // onResume is pending; default_image is handed to GlideUtil as the fallback picture.
        GlideUtil.loadPicture(Hawk.get("avatar"), ivAvatar, R.drawable.default_image);
        tvName.setText(Hawk.get("nick_name"));
        tvIdNum.setText("ID:"+Hawk.get("userno"));
    }

    // One handler serves all listed ids. An id added to this list also needs a case in the switch,
    // or the tap falls to default and does nothing.
    @OnClick({R.id.cl_userinfo, R.id.l_visit, R.id.cl_wallet, R.id.cl_auth_skill, R.id.cl_order, R.id.cl_my_news, R.id.cl_service, R.id.cl_more, R.id.cl_setting, R.id.cl_class, R.id.cl_my_student, R.id.cl_my_master, R.id.cl_receiver_status, R.id.cl_invite, R.id.ll_fance, R.id.ll_follow, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_userinfo:
                PersonActivity.open(mContext, (Integer)Hawk.get("userId"));
                break;
            case R.id.l_visit:
                VisitListActivity.open(mContext);
                break;
            case R.id.cl_wallet:
                MyWalletActivity.open(mContext);
                break;
            case R.id.cl_auth_skill:
                AuthSkillActivity.open(mContext);
                break;
            case R.id.cl_order:
                Intent i = new Intent();
                i.setClass(mContext, OrderCenterChooseActivity.class);
                startActivity(i);
                break;
            case R.id.cl_my_news:
                MyNewsActivity.open(mContext);
                break;
            case R.id.cl_service:
                startChatActivity();
                break;
            case R.id.cl_more:
                MoreHandlerActivity.open(mContext);
                break;
            case R.id.cl_setting:
                SettingActivity.open(mContext);
                break;
            // This entry needs both isAuth equal to 2 and all four permissions. If any permission
            // is missing, checkPermission requests it and returns false, so this tap opens nothing
            // and the user must tap again once it is granted.
            case R.id.cl_class:
                if (isAuth == 2) {
                    if (checkPermission())
                        startActivity(new Intent(mContext, ShowLiveAnchorActivity.class));
                } else {
                    // The message tells the user to pass the qualification review first; the same
                    // text guards the my-student and receiver-status entries.
                    showErrorMessage("请先通过资质认证审核");
                }
                break;
            case R.id.cl_my_student:
                if (isAuth == 2) {
                    MyStudentActivity.open(mContext);
                } else {
                    showErrorMessage("请先通过资质认证审核");
                }
                break;
            case R.id.cl_my_master:
                MyTeacherListActivity.open(mContext);
                break;
            case R.id.cl_receiver_status:
                if (isAuth == 2) {
                    MyClassActivity.open(mContext);
                } else {
                    showErrorMessage("请先通过资质认证审核");
                }
                break;
            case R.id.cl_invite:
                InviteActivity.open(mContext);
                break;
            case R.id.ll_fance:
                FanceActivity.open(mContext);
                break;
            case R.id.ll_follow:
                FollowActivity.open(mContext);
                break;
            case R.id.ll_collect:
                CollectionOrMyNewsActivity.open(mContext, 1);
                break;
            default:
                break;
        }
    }

    // Opens a one-to-one chat with a fixed service contact. TUICore finds the screen by its
    // registered name, TUIC2CChatActivity, and the screen reads the keys chatType, chatId,
    // chatName and isTopChat from the bundle.
    private void startChatActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", "1544");
        bundle.putString("chatName", "在线客服");
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    // The three-argument variant that the view interface requires is left empty, so errors routed
    // through it show nothing; only the one-argument overload shows a toast.
    @Override
    public void showErrorMessage(String errorMsg, String type, boolean isError) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // is_login defaults to false when the key was never written. The logged-out branch resets
        // only the name and avatar, so the ID and counters keep whatever they showed before.
        if (Hawk.get("is_login", false)) {
            getPresenter().getPersonalCenterInfo();
            getPresenter().getVisitorCount();
        } else {
            tvName.setText("请登录");
            ivAvatar.setImageResource(R.drawable.default_image);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showToast(message);
    }

    @Override
    public void showUserInfo(MineUser mJiaYuan) {

        // Only a message of exactly "ok" counts as success. Any other message is shown as a toast
        // and leaves the views and isAuth unchanged.
        if (mJiaYuan.getMessage().equals("ok")) {
            authStatus = mJiaYuan.getData().getAuthStatus();
            isAuth = mJiaYuan.getData().getIsAudit();
            GlideUtil.loadPicture(mJiaYuan.getData().getAvatar(), ivAvatar, R.drawable.default_image);
            tvName.setText(mJiaYuan.getData().getNickname());

            // Each count is joined to an empty string so setText receives text; a bare int passed
            // to setText would be taken as a string resource id.
            tvFansNum.setText("" + mJiaYuan.getData().getFansCount());
            tvFollowNum.setText("" + mJiaYuan.getData().getFollowCount());
            tvCollectNum.setText("" + mJiaYuan.getData().getCollectCount());
        } else {
            mContext.showToast(mJiaYuan.getMessage());
        }

    }

    @Override
    public void showVisit(MineUser mineUser) {
        // Uses the same "ok" rule as showUserInfo; on success the count from the reply's data
        // fills the visit number.
        if (mineUser.getMessage().equals("ok")) {
            tvVisitNum.setText("" + mineUser.getData().getCount());
        } else {
            mContext.showToast(mineUser.getMessage());
        }
    }
    //判断当前android系统是否是6.0以上，并验证是否已全部授予权限
    protected boolean checkPermission() {
        // Below Android 6.0, permissions are granted at install time, so there is nothing to check
        // at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // Collects only the permissions not yet granted, so the request asks for exactly
            // those. For example, with storage granted but camera and microphone denied, the array
            // is CAMERA, RECORD_AUDIO.
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                // The request goes through the activity, so the answer arrives with
                // REQ_PERMISSION_CODE at the activity's onRequestPermissionsResult. The method
                // returns false at once because the user's answer comes later.
                ActivityCompat.requestPermissions(mContext,
                        permissions.toArray(new String[0]),
                        REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    // Request code 0x1000, which is 4096; it identifies this permission request in the result
    // callback.
    protected static final int REQ_PERMISSION_CODE = 0x1000;
}
