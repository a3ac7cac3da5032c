/*
 * Payment screen for buying a tutorial. It shows the price passed to open, lets the user pick the
 * wallet (payType 1), WeChat (2) or Alipay (3), and sends the choice to PayTutorialPresenter,
 * whose replies come back through the PayTutorialView callbacks. For a play order paid from the
 * wallet, a pay tap first asks the presenter for the pay-password state, then opens a password
 * dialog whose input goes to payOrder. WeChat and Alipay payments call payOrder with an empty
 * password and hand the returned payload to PayUtils. WeChat outcomes arrive as a broadcast on the
 * receiver registered in init and removed in onDestroy. The payType field is shared by the radio
 * listener, the click handler and the order reply.
 */
package com.example.newmidou.ui.News.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.ui.News.presenter.PayTutorialPresenter;
import com.example.newmidou.ui.News.view.PayTutorialView;
import com.example.newmidou.ui.setting.activity.VerifyPayActivity;
import com.example.newmidou.widget.InputPayWordDialog;
import com.google.gson.Gson;
import com.lxj.pay.PayCallBack;
import com.lxj.pay.PayCallBackEvent;
import com.lxj.pay.PayType;
import com.lxj.pay.PayUtils;
import com.lxj.pay.PayWeixinDto;
import com.lxj.pay.WeiXinPayCallBack;
import com.lxj.pay.WeiXinPayReceiver;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.HintDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

@CreatePresenter(presenter = PayTutorialPresenter.class)
public class PayTutorialSkipActivity extends MBaseActivity<PayTutorialPresenter> implements PayTutorialView, PayCallBack, WeiXinPayCallBack {

    @BindView(R.id.rb_pay_wallet)
    RadioButton mRbPayWallet;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.total_price)
    TextView total_price;
    /**
     * Starts at 1 (wallet); init forces 2 for PAY_MASTER orders and the radio listener overwrites
     * it on each selection change.
     */
    private int payType = 1;
    private InputPayWordDialog mDialog;
    /**
     * Order types passed to open: PAY_MASTER hides the wallet and pays by WeChat or Alipay,
     * PAY_CREAT_PLAY_ORDER also allows the wallet with a pay password; onViewClicked does nothing
     * for any other value.
     */
    public static final int PAY_MASTER = 17;
    public static final int PAY_CREAT_PLAY_ORDER = 18;
    private long articleId;
    private int orderType;
    private IWXAPI api;
    private PayUtils payUtils;
    private String TAG = getClass().getSimpleName();
    private WeiXinPayReceiver receiver;
    /**
     * Wallet data from the last successful balance reply; stays null for PAY_MASTER orders, where
     * no balance is requested.
     */
    private BalanceDto.DataDTO balance;
    private String amount;
    private int type, position;

    /**
     * Puts the order data into the extras bundle; the keys must match those read back in
     * onGetBundle.
     */
    public static void open(MBaseActivity activity, int orderType, long articleId, String amount, int type, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putLong("articleId", articleId);
        bundle.putString("amount", amount);
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        activity.startActivity(bundle, PayTutorialSkipActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pay_tutorial_skip;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderType = bundle.getInt("orderType");
        articleId = bundle.getLong("articleId");
        amount = bundle.getString("amount");
        type = bundle.getInt("type");
        position = bundle.getInt("position");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("购买教程");
        // amount is shown exactly as passed, without formatting, so "9.9" appears as ￥9.9.
        total_price.setText("￥" + amount);
        // Master orders preselect WeChat, hide the wallet button and skip the balance request, so
        // showBanlance is not reached for them; payType is set directly rather than left to the
        // radio listener.
        if (orderType == PAY_MASTER) {
            payType = 2;
            mRadioGroup.check(R.id.rb_pay_wechat);
            mRbPayWallet.setVisibility(View.GONE);
        } else {
            getPresenter().getBalance();
        }
        api = WXAPIFactory.createWXAPI(this, "your_wx_app_id");
        payUtils = new PayUtils(this, this);
        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        // The receiver listens only for the WEI_XI_PAY_CALLBACK action and, being registered as
        // not exported, does not take that broadcast from other apps; its callback is this
        // activity's onWXPay.
        IntentFilter filter = new IntentFilter();
        filter.addAction("WEI_XI_PAY_CALLBACK");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before init has registered the receiver; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to the payType codes read by onViewClicked, showPayOrder and
                // clienPayInfo; any other id leaves payType unchanged.
                if (checkedId == R.id.rb_pay_wallet) {
                    payType = 1;
                } else if (checkedId == R.id.rb_pay_wechat) {
                    payType = 2;
                } else if (checkedId == R.id.rb_pay_alipay) {
                    payType = 3;
                }
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String msgCode, String message, boolean isSelfDeal) {

    }

    @Override
    public void showBanlance(BalanceDto dto) {
        // Only the message "ok" counts as success; any other message is shown as a toast and the
        // wallet label keeps its layout text.
        if (dto.getMessage().equals("ok")) {
            balance = dto.getData();
            // Missing balances count as zero so the sum below never adds null; for example
            // recharge 10.50 and withdraw null give 10.50, shown as 余额(可用余额10.50元).
            BigDecimal rechargeBalance = ObjectUtils.getOrDefault(balance.getRechargeBalance(), new BigDecimal("0"));
            BigDecimal withdrawBalance = ObjectUtils.getOrDefault(balance.getWithdrawBalance(), new BigDecimal("0"));
            BigDecimal bigDecimalSum = getBigDecimalSum(rechargeBalance, withdrawBalance);
            mRbPayWallet.setText("余额(可用余额" + bigDecimalSum.toPlainString() + "元)");
            ForegroundColorSpan blackFor = new ForegroundColorSpan(getResources().getColor(R.color.text_999999));
            Spannable span = new SpannableString(mRbPayWallet.getText().toString());
            // Both spans start at index 2, so the first two characters (余额) keep the button's own
            // style while the bracketed amount is drawn at 36 px in the text_999999 color.
            span.setSpan(new AbsoluteSizeSpan(36), 2, mRbPayWallet.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(blackFor, 2, mRbPayWallet.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mRbPayWallet.setText(span);
        } else {
            showErrorMessage(dto.getMessage());
        }
    }

    /**
     * Adds every extra value to the first, each add producing a new BigDecimal; with no extras the
     * first value comes back unchanged, and 1.5 plus 2.25 gives 3.75. A null argument throws
     * NullPointerException, so callers substitute zero first.
     */
    public static BigDecimal getBigDecimalSum(BigDecimal param1, BigDecimal... params) {
        for (BigDecimal param : params) {
            param1 = param1.add(param);
        }
        return param1;
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // WeChat availability is checked before any request, so no order is placed that this
        // device cannot pay.
        if (payType == 2 && !isWXAppInstalledAndSupported()) {
            showToast("您未安装微信或版本过低");
            return;
        }
        // A wallet payment for a play order needs the pay-password state first, answered in
        // showPassWord; the other methods go straight to payOrder with an empty password.
        if (orderType == PAY_CREAT_PLAY_ORDER) {
            if (payType == 1) {
                getPresenter().getPayPassword();
            } else {
                getPresenter().payOrder(articleId, "", payType);
            }
        } else if (orderType == PAY_MASTER) {
            getPresenter().payOrder(articleId, "", payType);
        }
    }

    @Override
    public void showPassWord(PayPassword payPassword) {
        if (payPassword.getMessage().equals("ok")) {
            // State 2 means no password is set, so the user is offered VerifyPayActivity and the
            // payment stops here; state 1 asks for the password; any other value does nothing.
            if (payPassword.getData().getPayPassword() == 2) {
                //需要设置支付密码
                HintDialog dialog = new HintDialog(this, "提示", "请先设置支付密码", new String[]{"取消", "确定"});
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        VerifyPayActivity.open(mContext);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.show();
            } else if (payPassword.getData().getPayPassword() == 1) {
                mDialog = new InputPayWordDialog(this);
                mDialog.setCallback(new InputPayWordDialog.Callback() {
                    @Override
                    public void callback(String password) {
                        // The entered password is sent with payType as it stands when the dialog
                        // returns.
                        getPresenter().payOrder(articleId, password, payType);
                    }
                });
                mDialog.show();
            }
        } else {
            showErrorMessage(payPassword.getMessage());
        }
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        if (payOrder.getMessage().equals("ok")) {
            // The branch reads payType as it is when the reply arrives: 1 is treated as a finished
            // wallet payment, anything else hands getData to WeChat or Alipay.
            if (payType == 1) {
                //余额支付成功
                clienPaySuccess();
            } else {
                //第三方支付
                clienPayInfo(payOrder.getData(), payType);
            }
        } else {
            showErrorMessage(payOrder.getMessage());
        }

    }

    /**
     * 客户端确定支付
     */
    public void clienPaySuccess() {
        // Same ending as onPaySuccess: a review notice for master orders, then the screen closes.
        if (orderType == PAY_MASTER) {
            showToast("支付成功,请耐心等待审核");
        }
        finish();
    }

    /**
     * For WeChat (2) data is parsed as JSON into PayWeixinDto; every other code treats data as the
     * Alipay order string.
     */
    public void clienPayInfo(String data, int payType) {
        if (payType == 2) {
            Gson gson = new Gson();
            PayWeixinDto weixinDto = new PayWeixinDto();
            weixinDto = gson.fromJson(data, PayWeixinDto.class);
            payUtils.payByWXPay(weixinDto);
        } else {
            payUtils.payByAliPay(data);
        }

    }

    /**
     * 判断微信是否可用
     */
    private boolean isWXAppInstalledAndSupported() {
        // A separate API instance, registered with the app id, answers the check; true only when
        // WeChat is installed and supports the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("your_wx_app_id");
        return msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
    }

    @Override
    public void onPaySuccess(PayType type) {
        if (orderType == PAY_MASTER) {
            showToast("支付成功,请耐心等待审核");
        }
        finish();
    }

    @Override
    public void onPayFail(PayType type) {
        // Failure and cancel only show a toast, leaving the screen open so the user can pay again.
        showToast("支付失败");
    }

    @Override
    public void onPayCancel(PayType type) {
        showToast("取消支付");
    }

    @Override
    public void onWXPay(String data) {
        // Wraps the broadcast data as a WXPAY event and passes this activity, which implements
        // PayCallBack, to payAction.
        new PayCallBackEvent(PayType.WXPAY, data).payAction(this);
    }
}
