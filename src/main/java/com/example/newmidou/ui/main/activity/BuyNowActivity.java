/*
 * Order screen for a single item identified by authId. It shows the item's first image, text and
 * price, and lets the user pick an order type (1 or 2) and a payment method (1 with the
 * pay-password check, 2 WeChat, 3 Alipay). On open it requests the balance. On commit, method 1
 * first asks the presenter for the pay-password state and collects the password in a dialog.
 * Methods 2 and 3 request the order directly with an empty password. showPayOrder then hands the
 * order data to PayUtils for WeChat or Alipay, or opens the success screen. WeChat results come
 * back through a registered broadcast receiver.
 */
package com.example.newmidou.ui.main.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.ui.main.View.BuyNowView;
import com.example.newmidou.ui.main.presenter.BuyNowPresenter;
import com.example.newmidou.ui.setting.activity.VerifyPayActivity;
import com.example.newmidou.widget.InputPayWordDialog;
import com.example.newmidou.widget.RoundCornerImageView;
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
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.HintDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Arrays;

@CreatePresenter(presenter = BuyNowPresenter.class)
public class BuyNowActivity extends MBaseActivity<BuyNowPresenter> implements BuyNowView, PayCallBack, WeiXinPayCallBack {


    @BindView(R.id.image)
    RoundCornerImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.img_xianshang)
    ImageView mImgXianshang;
    @BindView(R.id.img_xianxia)
    ImageView mImgXianxia;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.img_wall)
    ImageView mImgWall;
    @BindView(R.id.zhibubao)
    TextView mZhibubao;
    @BindView(R.id.img_zhifu)
    ImageView mImgZhifu;
    @BindView(R.id.img_weixin)
    ImageView mImgWeixin;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Item id sent with every getpayOrder call.
     */
    private int authId;
    /**
     * Price text as received; it is only displayed, prefixed with ￥, and never parsed.
     */
    private String amount;
    private String content;
    private String topImg;
    private String title;
    /**
     * 1 means the item is shown as free; any other value shows amount.
     */
    private int chargStatus;
    /**
     * Payment method code set by onClick: 1 wallet image, 2 WeChat, 3 Alipay. It also chooses the
     * branch in showPayOrder.
     */
    private int payType=1;
    /**
     * Order type code set by onClick, 1 or 2, and passed unchanged to getpayOrder.
     */
    private int orderType=1;
    /**
     * Registered in init and unregistered in onDestroy.
     */
    private WeiXinPayReceiver receiver;
    private PayUtils payUtils;
    private IWXAPI api;
    private InputPayWordDialog mDialog;
    /**
     * Last successful balance data stored by showBanlance.
     */
    private BalanceDto.DataDTO balance;

    /**
     * The Bundle keys written here must match the ones onGetBundle reads back.
     */
    public static void open(MBaseActivity mBaseActivity, int authId, String topImg, String title,
                            String content, int chargStatus, String amount) {
        Bundle bundle = new Bundle();
        bundle.putInt("chargStatus", chargStatus);
        bundle.putInt("authId", authId);
        bundle.putString("topImg", topImg);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("amount", amount);
        mBaseActivity.startActivity(bundle, BuyNowActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys give 0 for the ints and null for the strings.
        authId = bundle.getInt("authId");
        topImg = bundle.getString("topImg");
        title = bundle.getString("title");
        content = bundle.getString("content");
        amount = bundle.getString("amount");
        chargStatus = bundle.getInt("chargStatus");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("立即下单");

        // topImg holds ';'-separated images, and only the first is shown; for example
        // "a.jpg;b.jpg" loads "a.jpg". topImg must be non-null.
        GlideUtil.loadPicture(Arrays.asList(topImg.split(";")).get(0), mImage);
        mTitle.setText(title);
        mContent.setText(content);
        // For example, chargStatus 1 shows the free label in all three price views, while
        // chargStatus 0 with amount "9.90" shows "￥9.90" in each.
        if (chargStatus == 1) {
            mAmount.setText("免费");
            mPrice.setText("免费");
            mTvMoney.setText("免费");
        } else {
            mAmount.setText("￥" + amount);
            mPrice.setText("￥" + amount);
            mTvMoney.setText("￥"+ amount);
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // PayUtils gets this activity as both context and PayCallBack, so Alipay and WeChat
        // outcomes land in onPaySuccess, onPayFail and onPayCancel.
        payUtils = new PayUtils(this, this);
        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WEI_XI_PAY_CALLBACK");
        // The receiver listens only for the WEI_XI_PAY_CALLBACK action and is not exported, so
        // other apps cannot deliver to it.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The result arrives asynchronously in showBanlance.
        getPresenter().getBalance();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_buy_now;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showErrorMessage(String message, String code, boolean isError) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    /**
     * The two order-type images act as a two-way choice and the three payment images as a
     * three-way choice: each case sets the code and swaps check icons so exactly one in its group
     * shows checked.
     */
    @OnClick({R.id.img_xianshang, R.id.img_xianxia, R.id.img_wall, R.id.img_zhifu, R.id.img_weixin, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_xianshang:
                orderType = 1;
                mImgXianshang.setImageResource(R.mipmap.pay_check);
                mImgXianxia.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.img_xianxia:
                orderType = 2;
                mImgXianshang.setImageResource(R.mipmap.pay_uncheck);
                mImgXianxia.setImageResource(R.mipmap.pay_check);
                break;
            case R.id.img_wall:
                payType = 1;
                mImgWall.setImageResource(R.mipmap.pay_check);
                mImgZhifu.setImageResource(R.mipmap.pay_uncheck);
                mImgWeixin.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.img_zhifu:
                payType = 3;
                mImgWall.setImageResource(R.mipmap.pay_uncheck);
                mImgZhifu.setImageResource(R.mipmap.pay_check);
                mImgWeixin.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.img_weixin:
                payType = 2;
                mImgWall.setImageResource(R.mipmap.pay_uncheck);
                mImgZhifu.setImageResource(R.mipmap.pay_uncheck);
                mImgWeixin.setImageResource(R.mipmap.pay_check);
                break;
            case R.id.btn_commit:
                // Method 1 must pass the pay-password step first; the other methods create the
                // order at once with an empty password.
                if (payType == 1) {
                    getPresenter().getPayPassword();
                } else {
                    getPresenter().getpayOrder(authId, "", payType, orderType);
                }
                break;
        }
    }

    @Override
    public void showBanlance(BalanceDto data) {
        // The message "ok" marks success; any other message is shown as a toast.
        if (data.getMessage().equals("ok")) {
            balance = data.getData();
            // Adds recharge and withdraw balances, treating null as zero. For example, 12.50 and
            // null give 12.50. toPlainString keeps the figure free of exponent notation.
            BigDecimal bigDecimalSum = getBigDecimalSum(
                    ObjectUtils.getOrDefault(data.getData().getRechargeBalance(), new BigDecimal("0")),
                    ObjectUtils.getOrDefault(data.getData().getWithdrawBalance(), new BigDecimal("0")));
            mTvRecharge.setText("余额（可用余额"+ bigDecimalSum.toPlainString() + "元）");
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showPassWord(PayPassword data) {
        if (data.getMessage().equals("ok")) {

            // Code 2 means no pay password is set, and confirming the dialog opens
            // VerifyPayActivity. Code 1 asks for the password. Any other code does nothing.
            if (data.getData().getPayPassword() == 2) {//未设置支付密码
                HintDialog hintDialog = new HintDialog(this, "提示", "请先设置支付密码", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        VerifyPayActivity.open(mContext);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            } else if (data.getData().getPayPassword() == 1) {
                //输入密码弹窗
                mDialog = new InputPayWordDialog(mContext);
                // The entered password is sent with the order request; the WeChat check runs first
                // so the order is not created when payType is 2 and WeChat is unusable.
                mDialog.setCallback(new InputPayWordDialog.Callback() {
                    @Override
                    public void callback(String payPassword) {
                        if(payType==2&&!isWXAppInstalledAndSupported()){
                            showToast("您未安装微信或版本过低");
                            return;
                        }
                        getPresenter().getpayOrder( authId, payPassword, payType, orderType);
                    }
                });
                mDialog.show();
            }
        } else {
            showToast(data.getMessage());
        }

    }

    @Override
    public void showPayOrder(PayOrder data) {
        if (data.getMessage().equals("ok")) {
            // For WeChat, data.getData() is a JSON string parsed into PayWeixinDto; for Alipay it
            // is passed as is. Any other payType opens PaySuccessActivity with no third-party
            // step.
            if (payType == 2) {
                Gson gson = new Gson();
                PayWeixinDto m = new PayWeixinDto();
                // The empty instance only supplies the target class to Gson; the parsed object
                // replaces it.
                m = gson.fromJson(data.getData(), m.getClass());
                payUtils.payByWXPay(m);
            } else if(payType==3){
                payUtils.payByAliPay(data.getData());
            }else {
                PaySuccessActivity.open(mContext);
            }
        } else {
            showToast(data.getMessage());
        }
    }
    /**
     * Uses a separate API instance and registers the app id before querying. Both installation and
     * API support must be true.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this,null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID"); //注册到微信
        boolean isInstalled = msgApi.isWXAppInstalled(); //是否安装
        boolean isSupported = msgApi.isWXAppSupportAPI(); //微信版本是否支持
        return isInstalled && isSupported;

    }


    // BigDecimal 求和
    public static BigDecimal getBigDecimalSum(BigDecimal data1, BigDecimal... datas) {
        // Adds each extra value in order; with no extras data1 is returned unchanged, and a null
        // element throws. For example, 1.10, 2.05 and 0.85 sum to 4.00. BigDecimal is immutable,
        // so the caller's values are never changed.
        for (BigDecimal data2 : datas) {
            data1 = data1.add(data2);
        }
        return data1;
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method through
        // BuyNowActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onPaySuccess(PayType payType) {
        showToast("支付成功");
        PaySuccessActivity.open(mContext);
    }

    @Override
    public void onPayFail(PayType payType) {
        showToast("支付失败");
    }

    @Override
    public void onPayCancel(PayType payType) {
        showToast("取消支付");
    }

    @Override
    public void onWXPay(String s) {
        // Wraps the broadcast payload in a WXPAY event and lets payAction handle it with this
        // activity.
        PayCallBackEvent pay = new PayCallBackEvent(PayType.WXPAY, s);
        pay.payAction(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is only set in init, so the check skips unregistering if init never ran.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
