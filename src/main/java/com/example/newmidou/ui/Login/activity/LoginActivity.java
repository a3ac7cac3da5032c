/*
 * Signs a user in, either by phone and password or through WeChat or QQ authorization, once the
 * agreement checkbox is ticked. A click sets loginType and calls requestPermission, which asks the
 * presenter for a password login or starts the share SDK flow. mAuthListener chains authorization
 * and a profile request, then a handler message hands the profile to the presenter's thirdLogin.
 * The presenter answers through the LoginView callbacks. ShowLogin logs in to the IM service,
 * saves the session with Hawk and restarts the app at MainActivity. loginThirdError goes on to
 * phone verification, and showSystem shows an agreement article.
 */
package com.example.newmidou.ui.Login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.OriginDataDto;
import com.example.newmidou.bean.Register;
import com.example.newmidou.signature.GenerateTestUserSig;
import com.example.newmidou.ui.Login.presenter.LoginPresenter;
import com.example.newmidou.ui.Login.view.LoginView;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.utils.Utils;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.http.JsonUtil;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.LogUtil;
import com.norsarix.library.utils.StringUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = LoginPresenter.class)
public class LoginActivity extends MBaseActivity<LoginPresenter> implements LoginView {
    private final static int REQUEST_CODE_PERMISSION = 10002;
    @BindView(R.id.ll_bottom_hint)
    LinearLayout mLlBottomHint;
    @BindView(R.id.tv_xieyi)
    TextView mTvXieyi;
    @BindView(R.id.tv_xieyi_user)
    TextView mTvXieyiUser;
    @BindView(R.id.tv_xieyi_private)
    TextView mTvXieyiPrivate;
    @BindView(R.id.radio_iv)
    ImageView radioIv;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_passowrd)
    EditText mEtPassowrd;
    /**
     * The chosen login route: 1 for WeChat, 2 for QQ, 3 for phone and password, and
     * requestPermission branches on it. It starts at 0 and keeps its last value, which
     * btn_register also passes to VerifyPhoneActivity.
     */
    private int loginType;

    public static void open(MBaseActivity mContext) {
        mContext.startActivity(null, LoginActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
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
    }

    @Override
    protected void initListener() {
        // Acts as the agreement checkbox. Its selected state is what all three login routes check,
        // and the icon is swapped to match that state.
        radioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioIv.setSelected(!radioIv.isSelected());
                if (radioIv.isSelected()) {
                    radioIv.setImageResource(R.mipmap.check_icon_pre);
                } else {
                    radioIv.setImageResource(R.mipmap.check_icon_def);
                }
            }
        });
    }

    /**
     * A single handler for every bound clickable view, chosen by view id. Only the three login
     * routes need the agreement; back, register, forget password and the two agreement links work
     * without it.
     */
    @OnClick({R.id.iv_bind_wechat, R.id.iv_bind_qq, R.id.iv_back, R.id.btn_register, R.id.btn_login, R.id.btn_forget, R.id.tv_xieyi_private, R.id.tv_xieyi_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bind_wechat:
                if (!radioIv.isSelected()) {
                    showToast("请同意协议后再进行登录");
                    return;
                }
                // Set before requestPermission because that method reads the field rather than
                // taking an argument.
                loginType = 1;
                requestPermission();
                break;
            case R.id.iv_bind_qq:
                if (!radioIv.isSelected()) {
                    showToast("请同意协议后再进行登录");
                    return;
                }
                loginType = 2;
                requestPermission();
                break;
            case R.id.btn_register:
                VerifyPhoneActivity.open(mContext, 1001, 17, "", loginType);
                break;
            case R.id.btn_forget:
                ForgetPasswordActivity.open(mContext, 1002, 18);
                break;
            case R.id.btn_login:
                // When Utils.isFastClick() returns false, the tap is dropped before any validation
                // or toast.
                if (!Utils.isFastClick()) {
                    return;
                }
                String phone = mEtPhone.getText().toString();
                String passward = mEtPassowrd.getText().toString();
                // The checks run in order and stop at the first failure, so only one toast is
                // shown: empty phone, phone format by StringUtil.isMobile, empty password, then
                // unticked agreement.
                if (CheckUtil.isNull(phone)) {
                    showToast("请输入手机号码");
                    return;
                } else if (!StringUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                } else if (CheckUtil.isNull(passward)) {
                    showToast("请输入登录密码");
                    return;
                } else if (!radioIv.isSelected()) {
                    showToast("请同意协议后再进行登录");
                    return;
                }
                loginType = 3;
                requestPermission();
                break;
            case R.id.tv_xieyi_user:
                // The agreement links ask the presenter for article 1 or 15, and the reply arrives
                // in showSystem.
                getPresenter().getSystemArticle(1);
                break;
            case R.id.tv_xieyi_private:
                getPresenter().getSystemArticle(15);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the route held in loginType. For WeChat and QQ an existing authorization is removed
     * first, and mAuthListener authorizes again once the removal completes, so the platform is
     * always asked again. A value outside 1 to 3 does nothing.
     */
    private void requestPermission( ) {
        switch (loginType) {
            case 1:
                //已经授权
                if (JShareInterface.isAuthorize("Wechat")) {
                    JShareInterface.removeAuthorize("Wechat", mAuthListener);
                } else {
                    JShareInterface.authorize("Wechat", mAuthListener);
                }
                break;
            case 2:
                if (JShareInterface.isAuthorize("QQ")) {
                    JShareInterface.removeAuthorize("QQ", mAuthListener);
                } else {
                    JShareInterface.authorize("QQ", mAuthListener);
                }
                break;
            case 3:
                // Reads the input fields again instead of reusing the checked values from
                // onViewClicked; both reads happen within the same click.
                getPresenter().getLogin(mEtPhone.getText().toString(), mEtPassowrd.getText().toString());
                break;
            default:
                break;
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String title, String message, boolean canCancel) {

    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void ShowLogin(Register bean) {
        dismissLoading();
        if (bean.getMessage().equals("ok")) {
            GenerateTestUserSig.genTestUserSig("" + bean.getData().getId());
            // The session is stored and navigation happens only after the IM login succeeds. On an
            // IM error a message is shown and the user stays on this screen.
            TUILogin.login("" + bean.getData().getId(), bean.getData().getUserSig(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // Pushes the account's nickname and avatar to the IM profile. This runs on its
                    // own, and a failure only shows a toast without stopping the steps below.
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    info.setNickname(bean.getData().getNickname());
                    info.setFaceUrl(bean.getData().getAvatar());
                    V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            ToastUtil.toastShortMessage("Error code = " + errorCode + ", desc = " + errorMsg);
                        }

                        @Override
                        public void onSuccess() {
                            Log.i("olj","modifySelfProfile success");
                        }
                    });
                    // Session values for later screens. SplashActivity uses is_login, userId and
                    // userSig to restore this IM login on the next start.
                    Hawk.put("is_login",true);
                    Hawk.put("is_live",false);
                    Hawk.put("authentication", bean.getData().getSessionId());
                    Hawk.put("userId", bean.getData().getId());
                    Hawk.put("userSig", bean.getData().getUserSig());
                    Hawk.put("nick_name", bean.getData().getNickname());
                    Hawk.put("avatar", bean.getData().getAvatar());
                    Hawk.put("phone", bean.getData().getPhone());
                    Hawk.put("is_auth_status",bean.getData().getAuthStatus());
                    Hawk.put("userno",bean.getData().getUserNo());
                    // Subscribers are told to refresh before every activity is finished and
                    // MainActivity is started as the only screen.
                    EventBus.getDefault().post(new MessageEvent(500002, "登录成功，刷新界面"));
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(MainActivity.class);
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("olj",i+s);
                    ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
                }
            });

        } else {
            showErrorMessage(bean.getMessage());
        }
    }

    @Override
    public void loginThirdError(String openId, int type) {
        VerifyPhoneActivity.open(mContext, 1001, 19, openId, type);
    }

    @Override
    public void showSystem(ArticleDto bean) {
        if (bean.getMessage().equals("ok")) {
            WebViewActivity.open(mContext, bean.getData().getArticleName(), bean.getData().getContent(), false);
        } else {
            showErrorMessage(bean.getMessage());
        }
    }

    /**
     * Built with no Looper argument, this handler runs on the thread that created the activity.
     * The profile collected in the SDK callback therefore reaches thirdLogin on that thread. Only
     * what 1 is handled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle data = (Bundle) msg.obj;
                    String loginType = data.getString("loginType");
                    String openid = data.getString("openid");
                    String name = data.getString("name");
                    String imageUrl = data.getString("imageUrl");
                    int sex = data.getInt("sex");
                    // Maps the platform name to the presenter's type: exactly "Wechat" gives 1,
                    // and any other name, QQ here, gives 2.
                    getPresenter().thirdLogin(openid, imageUrl, name, sex, loginType.equals("Wechat") ? 1 : 2);
                    break;
            }
        }
    };

    /**
     * Passed to authorize, removeAuthorize and getUserInfo, so this one listener drives the whole
     * third-party chain. Each case below handles the completion of one of those calls, told apart
     * by action.
     */
    AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            switch (action) {
                // After authorization the token is read but not kept. It only triggers a profile
                // request on the same platform, and that result returns to this listener as a
                // UserInfo.
                case 1:
                    if (data instanceof AccessTokenInfo) {        //授权信息
                        ((AccessTokenInfo) data).getToken();
                        //授权成功获取用户信息
                        if (platform.getName().equals("Wechat")) {
                            JShareInterface.getUserInfo("Wechat", mAuthListener);
                        } else {
                            JShareInterface.getUserInfo("QQ", mAuthListener);
                        }
                    }
                    break;
                // Follows the removeAuthorize call in requestPermission; authorizing again here
                // continues the login. Any platform name other than "Wechat" is treated as QQ.
                case 7:
                    if (platform.getName().equals("Wechat")) {
                        JShareInterface.authorize("Wechat", mAuthListener);
                    } else {
                        JShareInterface.authorize("QQ", mAuthListener);
                    }
                    break;
                case 8:
                    // The raw origin data is parsed as OriginDataDto because WeChat logins use its
                    // unionid as the id, while QQ uses the SDK's openid. The values go in a Bundle
                    // to mHandler instead of calling the presenter here.
                    if (data instanceof UserInfo) {
                        OriginDataDto dataDto = JsonUtil.fromJson(data.getOriginData(), OriginDataDto.class);
                        String openid = platform.getName().equals("Wechat") ? dataDto.getUnionid() : ((UserInfo) data).getOpenid();//普通用户身份唯一标识
                        String name = ((UserInfo) data).getName();//昵称
                        String imageUrl = ((UserInfo) data).getImageUrl();//头像
                        int gender = ((UserInfo) data).getGender();//性别
                        Bundle bun = new Bundle();
                        bun.putString("loginType", platform.getName());
                        bun.putString("openid", openid);
                        bun.putString("name", name);
                        bun.putString("imageUrl", imageUrl);
                        bun.putInt("sex", gender);
                        Message message = new Message();
                        message.what = 1;
                        message.obj = bun;
                        mHandler.sendMessage(message);
                    }
                    break;
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            // Logs the failure and shows a toast for the step that failed: authorization, removal
            // of authorization or profile lookup.
            String errorInfo = null;
            LogUtil.e("LOGIN", "onError:" + platform + ",action:" + action + ",error:" + error);
            switch (action) {
                case 1:
                    errorInfo = "授权失败";
                    break;
                case 7:
                    errorInfo = "删除授权失败";
                    break;
                case 8:
                    errorInfo = "获取个人信息失败";
                    break;
            }
            showToast(errorInfo);


        }

        @Override
        public void onCancel(Platform platform, int action) {
            // Works the same way for a cancel, with messages only for the authorization and
            // profile steps.
            String cancelInfo = null;
            LogUtil.e("LOGIN", "onCancel:" + platform + ",action:" + action);
            switch (action) {
                case 1:
                    cancelInfo = "取消授权";
                    break;
                case 8:
                    cancelInfo = "取消获取个人信息";
                    break;
            }
            showToast(cancelInfo);
        }
    };

}
