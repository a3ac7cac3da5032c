/*
 * Verifies a phone number for one of two flows chosen by requestType: registering a new account or
 * binding a phone to a third-party login. open packs the flow, the request code, loginType and
 * token into a Bundle, and onGetBundle reads them back into fields. The SMS button validates the
 * number and requests a code; an ok reply starts a 60-second countdown. The register button checks
 * the code, the password length and, for registration, the agreement box. It then either calls
 * thirdRegister, or obtains permissions and a location fix and calls getregist with the city. A
 * successful registration logs into Tencent IM, stores session data in Hawk and restarts the app
 * at MainActivity.
 */
package com.example.newmidou.ui.Login.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Register;
import com.example.newmidou.signature.GenerateTestUserSig;
import com.example.newmidou.ui.Login.presenter.VerifyPhonePresenter;
import com.example.newmidou.ui.Login.view.VerifyPhoneView;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.utils.LocationUtil;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.widget.BGButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = {VerifyPhonePresenter.class})
public class VerifyPhoneActivity extends MBaseActivity<VerifyPhonePresenter>  implements VerifyPhoneView {


    // These fields are filled by ButterKnife.bind in onCreate and must stay non-private so the
    // binding class can assign them.
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_passowrd)
    EditText etPassowrd;
    @BindView(R.id.btn_register)
    BGButton btnRegister;
    @BindView(R.id.lin_login_cleaning_phone)
    LinearLayout linLoginCleaningPhone;
    @BindView(R.id.radio_iv)
    ImageView radioIv;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_xieyi_user)
    TextView tvXieyiUser;
    @BindView(R.id.tv_xieyi_private)
    TextView tvXieyiPrivate;
    @BindView(R.id.ll_bottom_hint)
    LinearLayout llBottomHint;
    /**
     * 当前请求类型
     */
    private int requestType;
    private int requestCode;
    /**
     * 绑定手机跳转
     */
    public static final int REQUEST_CODE_BIND_PHONE =19;
    /**
     * 忘记密码验证码跳转
     */
    public static final int REQUEST_CODE_FORGET_PASSWORD =18;
    /**
     * 注册跳转
     */
    public static final int REQUEST_CODE_REGISTER =17;
    /**
     * 重设密码 检验老手机号
     */
    public static final int REQUEST_CODE_CHECK_PHONE_BY_RESET_PWD =20;
    /**
     * 第三方登录类型
     */
    private int loginType;
    /**
     * 第三方登录token
     */
    private String token;

    /**
     * 验证码倒计时计时器
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        // Fires about once a second for 60 s; integer division truncates, so 59870 ms left shows
        // as 59s. Disabling tvSms here blocks another code request until onFinish enables it
        // again.
        @Override public void onTick(long millisUntilFinished) {
            if (tvSms != null) {
                if (millisUntilFinished != 0) {
                    tvSms.setText(millisUntilFinished / 1000 + "s后重新获取");
                    tvSms.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                    tvSms.setEnabled(false);
                }
            }
        }

        // Restores the clickable state and the main colour so a new code can be requested.
        @Override public void onFinish() {
            tvSms.setText("重新获取");
            tvSms.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            tvSms.setEnabled(true);
        }
    };
    @BindView(R.id.et_invitecode)
    EditText mEtInviteCode;
    // Bundle.getInt returns 0 and getString returns null for missing keys; 0 matches none of the
    // request constants, so neither flow would make a presenter call.
    @Override protected void onGetBundle(Bundle bundle) {
        requestType =bundle.getInt("requestType");
        requestCode =bundle.getInt("requestCode");
        loginType =bundle.getInt("loginType");
        token =bundle.getString("token");
    }

    @Override protected void init(Bundle savedInstanceState) {
        setTitle("");
    }

    // ButterKnife.bind looks up required views, so the layout from getViewId must already be in
    // place here; a missing id throws.
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override protected int getViewId() {
        return R.layout.activity_verify_phone;
    }

    @Override protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void initListener() {
        // Toggles the agreement box. The register check reads the selected state, not the image,
        // so both must be changed together.
        radioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioIv.setSelected(!radioIv.isSelected());
                if (radioIv.isSelected()){
                    radioIv.setImageResource(R.mipmap.check_icon_pre);
                }else{
                    radioIv.setImageResource(R.mipmap.check_icon_def);
                }
            }
        });
    }

    // Starts the screen for a result through the base class's startForResult. The same requestCode
    // is both the result code and the value stored in the bundle, and type is stored as loginType.
    public static void open(MBaseActivity activity, int requestCode,int requestType,String token,int type){
        Bundle bundle =new Bundle();
        bundle.putInt("requestType",requestType);
        bundle.putInt("requestCode",requestCode);
        bundle.putInt("loginType",type);
        bundle.putString("token",token);
        activity.startForResult(bundle,requestCode,VerifyPhoneActivity.class);
    }

    @OnClick({R.id.tv_sms, R.id.btn_register, R.id.iv_back,R.id.tv_xieyi_user,R.id.tv_xieyi_private})
    public void onViewClicked(View view) {
        // All five bound click ids arrive here through the debouncing listeners.
        switch (view.getId()) {
            case R.id.tv_sms:
                String phone =  etPhone.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                //输入手机号--获取验证码
                if (requestType==REQUEST_CODE_BIND_PHONE){//绑定手机--按第三方登录类型获取
                    // loginType 1 or 2 becomes the third argument, and registration passes 0. The
                    // second argument is 1 in every branch, and any other loginType sends no
                    // request.
                    if (loginType==1){
                        getPresenter().getSmsCode(phone,1,1);
                    }else if (loginType==2){
                        getPresenter().getSmsCode(phone,1,2);
                    }
                }else if (requestType ==REQUEST_CODE_REGISTER){//注册
                    getPresenter().getSmsCode(phone,1,0);
                }


                break;
            case R.id.btn_register:
                // Only the bind flow uses phone2; registration reads the phone field again once
                // permissions and location are available.
                String phone2 =etPhone.getText().toString();
                String sms = etSms.getText().toString();
                String password = etPassowrd.getText().toString();
                if (CheckUtil.isNull(sms)) {
                    showToast("请输入手机验证码");
                    return;
                }

                if (CheckUtil.isNull(password)) {
                    // An empty password gets the same hint as one of the wrong length. For
                    // example, a 5-character password fails the range check below.
                    showToast("6-16位数字、英文及下划线");
                    return;
                }
                if (password.length()>16||password.length()<6) {
                    showToast("6-16位数字、英文及下划线");
                    return;
                }
                // The agreement box is required only for registration; binding skips this check.
                if (requestType==REQUEST_CODE_REGISTER&&!radioIv.isSelected()){
                    showToast("请同意协议后再进行注册");
                    return;
                }
                // On the registration path, the location callback or a permission refusal calls
                // dismissLoading, and so does a successful registration reply.
                showLoading(true);
                if (requestType==REQUEST_CODE_REGISTER){//注册

                    // Registration needs the city, so permission and location come before the
                    // presenter call. If permissions must be asked for, the flow continues in
                    // onRequestPermissionsResult.
                    requestPermission();


                }else if (requestType==REQUEST_CODE_BIND_PHONE){//绑定手机号
                    getPresenter().thirdRegister(loginType,token,phone2,sms,password);//第三方登录绑定手机号

                }

                break;
            case R.id.tv_xieyi_user:
                getPresenter().getSystemArticle(1);
                break;
            case R.id.tv_xieyi_private:
                getPresenter().getSystemArticle(15);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private static final int REQUEST_CODE_PERMISSION = 10002;
    // If any of the three permissions is missing, all of them are requested and this method
    // returns. The answer arrives in onRequestPermissionsResult under REQUEST_CODE_PERMISSION.
    private void requestPermission() {
        String[] perms = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        if (!EasyPermissions.hasPermissions(mContext, perms)) {//没有获取到相关权限
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        }else {//权限满足
            // Phone, code and password are read before the asynchronous location callback, so
            // edits made while locating are not sent. The invite code is read inside the callback
            // instead.
            String mphone =etPhone.getText().toString();
            String code =etSms.getText().toString();
            String password =etPassowrd.getText().toString();
            LocationUtil.get().getLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Stopping on the first update keeps later updates from firing more getregist
                    // calls.
                    LocationUtil.get().stopLocation();
                    dismissLoading();
                    if (location!=null){
                        getPresenter().getregist(mphone, password,code,location.getCity(),mEtInviteCode.getText().toString());
                    }else {
                        mContext.showToast("您未打开定位权限，请前往打开定位权限");
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This repeats the granted branch of requestPermission once location permission is held.
        if (requestCode==REQUEST_CODE_PERMISSION
                && !EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)){
            dismissLoading();
            showToast("您未打开定位权限，请前往打开定位权限");
        }else if (requestCode==REQUEST_CODE_PERMISSION){//返回权限的情况
            String mphone =etPhone.getText().toString();
            String code =etSms.getText().toString();
            String password =etPassowrd.getText().toString();
            LocationUtil.get().getLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    LocationUtil.get().stopLocation();
                    dismissLoading();
                    if (location!=null){
                        getPresenter().getregist(mphone, password,code,location.getCity(),mEtInviteCode.getText().toString());
                    }else {
                        mContext.showToast("您未打开定位权限，请前往打开定位权限");
                    }
                }
            });
        }
    }

    // Left empty, so loading is hidden only by the explicit dismissLoading calls in this class.
    @Override public void hideLoading() {

    }

    // This three-argument variant shows nothing; only the one-argument form shows a toast.
    @Override public void showErrorMessage(String message, String errorCode, boolean retry) {

    }

    @Override public void showErrorMessage(String message) {
        showToast(message);
    }

    // Only the exact message ok counts as sent. Any other message is shown as-is and the countdown
    // does not start, so the user can ask again at once.
    @Override public void showSmsCode(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")){
            showToast("验证码已发送，请注意查收");
            mTimer.start();
        }else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void ShowgRegist(Register bean) {
        // dismissLoading runs only on ok; on failure the message goes out as a toast through
        // showErrorMessage.
        if (bean.getMessage().equals("ok")) {
            dismissLoading();
            // The returned signature is not used; TUILogin receives the userSig sent back by the
            // server.
            GenerateTestUserSig.genTestUserSig("" + bean.getData().getId());
            TUILogin.login("" + bean.getData().getId(), bean.getData().getUserSig(), new V2TIMCallback() {

                @Override
                public void onSuccess() {
                    // The profile update runs asynchronously next to the Hawk writes below. If it
                    // fails, only a toast appears and navigation still happens.
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    info.setNickname(bean.getData().getNickname());
                    info.setFaceUrl(bean.getData().getAvatar());
                    V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            Log.i("olj", "modifySelfProfile success");
                        }
                    });

                    // These values are written only after IM login succeeds, so an IM login error
                    // leaves none of them stored.
                    Hawk.put("is_login", true);
                    Hawk.put("authentication", bean.getData().getSessionId());
                    Hawk.put("userId", bean.getData().getId());
                    Hawk.put("userSig", bean.getData().getUserSig());
                    Hawk.put("nick_name", bean.getData().getNickname());
                    Hawk.put("avatar", bean.getData().getAvatar());
                    Hawk.put("phone", bean.getData().getPhone());
                    Hawk.put("is_auth_status", bean.getData().getAuthStatus());
                    Hawk.put("userno", bean.getData().getUserNo());
                    // Finishing every activity first means back cannot return to the login screens
                    // from MainActivity.
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(MainActivity.class);
                }

                @Override
                public void onError(int code, String desc) {
                    // On IM login failure the user stays on this screen, and loading has already
                    // been dismissed.
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }
            });
        } else {
            showErrorMessage(bean.getMessage());
        }

    }

    // Opens the returned article's name and content in WebViewActivity; the two agreement text
    // clicks request it with ids 1 and 15.
    @Override
    public void showSystem(ArticleDto dto) {
        if (dto.getMessage().equals("ok")){
            WebViewActivity.open(mContext,dto.getData().getArticleName(), dto.getData().getContent(),false);
        }else{
            showErrorMessage(dto.getMessage());
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish no longer touch tvSms after
        // destruction.
        mTimer.cancel();
        mTimer = null;
    }
}
