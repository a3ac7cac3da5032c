/*
 * Runs the order payment screen: it reads an order id, price and type from the launching Intent,
 * shows the price and the user's available balance, and lets the user pick one of three payment
 * methods before submitting. Choosing the img_wall method first asks the server whether a pay
 * password is set, then collects the password in a dialog. The other two methods submit with an
 * empty password and pass the returned data string to PayDailogUtils for WeChat or AliPay. Server
 * calls share one CompositeDisposable that onDestroy clears, and SDK outcomes come back through
 * the PayCallBack and WeiXinPayCallBack methods.
 */
package com.example.newmidou.ui.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.ui.setting.activity.VerifyPayActivity;
import com.example.newmidou.widget.InputPayWordDialog2;
import com.google.gson.Gson;
import com.lxj.pay.PayCallBack;
import com.lxj.pay.PayCallBackEvent;
import com.lxj.pay.PayDailogUtils;
import com.lxj.pay.PayType;
import com.lxj.pay.PayWeixinDto;
import com.lxj.pay.WeiXinPayCallBack;
import com.lxj.pay.WeiXinPayReceiver;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.BaseView;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.widget.HintDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BaseView so that server errors are reported as toasts, PayCallBack to receive payment
 * outcomes, and WeiXinPayCallBack to receive the broadcast WeChat result.
 */
public class PayOrderActivity extends Activity implements BaseView, PayCallBack, WeiXinPayCallBack {
    @BindView(R.id.back)
    TextView mBack;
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
    @BindView(R.id.sure)
    Button mSure;
    /**
     * Order id, price and type are copied from the extras in onCreate; a type of 1 routes
     * submission through createOrderSnByLivePlayback, and any other value routes it through
     * payOrder.
     */
    private long id;
    private double price;
    private int type;
    /**
     * Set by showBanlance when the balance reply is ok.
     */
    private BalanceDto.DataDTO balance;
    private IWXAPI api;
    private PayDailogUtils payUtils;
    private WeiXinPayReceiver receiver;

    /**
     * Selected payment method, which defaults to 1 (the img_wall choice); onClick sets it to 1, 2
     * or 3. At submit time 1 goes through the pay password, 2 through WeChat, and any other value
     * through AliPay.
     */
    private int payType = 1;
    private InputPayWordDialog2 mDialog;


    /**
     * Starts this screen through MBaseActivity.startActivity with the same three extras that
     * openall and onCreate use, so the keys "id", "price" and "type" must match on both sides.
     */
    public static void open(MBaseActivity activity, long id, double price, int type) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putDouble("price", price);
        bundle.putInt("type", type);
        activity.startActivity(bundle, PayOrderActivity.class);
    }

    /**
     * Variant for a plain Activity caller, which builds the Intent directly.
     */
    public static void openall(Activity activity, long id, double price, int type) {
        Intent intent = new Intent(activity, PayOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putDouble("price", price);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        // Must run after setContentView so that the annotated views can be found.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        id = bundle.getLong("id");
        price = bundle.getDouble("price");
        type = bundle.getInt("type");
        // The double is concatenated as is, so 10 shows as ￥10.0 and 10.5 shows as ￥10.5.
        mPrice.setText("￥" + price);
        getBalance();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // PayDailogUtils gets this activity both as its context and as its callback; clienPayInfo
        // later starts payments through it.
        payUtils = new PayDailogUtils(this, this);
        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        //注册广播
        IntentFilter filter = new IntentFilter();
        // The receiver hands the WeChat result to onWXPay, and it must be unregistered in
        // onDestroy.
        filter.addAction("WEI_XI_PAY_CALLBACK");
        // From Android 13 an export flag can be passed, and RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Holds every request subscription so that dispose can cancel them together; addSubscription
     * creates it on first use.
     */
    private CompositeDisposable mDisposables;//订阅管理
    /**
     * Replaced by a new instance each time a request method is called.
     */
    private RetrofitHelper mRetrofitHelper;

    public void dispose() {//取消订阅
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * Null disposables are ignored, and the first non-null one creates the container.
     */
    protected void addSubscription(Disposable disposable) {//添加订阅
        if (disposable == null) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }


    /**
     * Fetches the balance with the token stored in Hawk under "authentication"; the reply goes to
     * showBanlance, and a failure shows its message as a toast.
     */
    public void getBalance() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<BalanceDto> observable = mRetrofitHelper.getBalance(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BalanceDto>() {
            @Override
            public void onNext(BalanceDto s) {
                showBanlance(s);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * Asks the server whether a pay password is set; showPassWord decides what to show next.
     */
    public void getPayPassword() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<PayPassword> observable = mRetrofitHelper.getPayPassword(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<PayPassword>() {
            @Override
            public void onNext(PayPassword s) {
                showPassWord(s);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * payType is captured as final, so the reply is handled with the method passed at submit time
     * even if the field changes before the reply arrives.
     */
    public void payOrder(long id, String payPass, final int payType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<PayOrder> observable = mRetrofitHelper.payOrder(id, payPass,payType);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<PayOrder>() {
            @Override
            public void onNext(PayOrder s) {
                showPayOrder(s, payType);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * Same flow as payOrder but against the createOrderSnByLivePlayback endpoint, which is used
     * when type is 1.
     */
    public void createOrderSnByLivePlayback(Long id, String payPass, final int payType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<PayOrder> observable = mRetrofitHelper.createOrderSnByLivePlayback(id, payPass,payType);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<PayOrder>() {
            @Override
            public void onNext(PayOrder s) {
                showPayOrder(s, payType);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void showBanlance(BalanceDto balanceDto) {
        // Only the message "ok" counts as success; any other message is shown as a toast.
        if (balanceDto.getMessage().equals("ok")) {
            balance = balanceDto.getData();
            // Recharge and withdraw balances are added with null treated as zero. For example,
            // 12.50 and null give 12.50, shown as 余额（可用余额12.50元）. toPlainString keeps a value such
            // as 1E+3 from appearing in exponent form.
            BigDecimal decimal = getBigDecimalSum(ObjectUtils.getOrDefault(balanceDto.getData().getRechargeBalance(), new BigDecimal("0")),
                    ObjectUtils.getOrDefault(balanceDto.getData().getWithdrawBalance(), new BigDecimal("0")));
            mTvRecharge.setText("余额（可用余额" + decimal.toPlainString() + "元）");
        } else {
            showErrorMessage(balanceDto.getMessage());
        }
    }

    public void showPassWord(PayPassword payPassword) {
        if (payPassword.getMessage().equals("ok")) {

            // A flag of 2 sends the user to VerifyPayActivity to set a password, a flag of 1 opens
            // the password entry dialog, and any other value does nothing.
            if (payPassword.getData().getPayPassword() == 2) {
                HintDialog dialog = new HintDialog(PayOrderActivity.this, "提示", "请先设置支付密码", new String[]{"取消", "确定"});
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        Intent intent = new Intent(PayOrderActivity.this, VerifyPayActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.show();
            } else if (payPassword.getData().getPayPassword() == 1) {
                mDialog = new InputPayWordDialog2(PayOrderActivity.this);
                mDialog.setCallback(new InputPayWordDialog2.Callback() {
                    @Override
                    public void callback(String value) {
                        // The entered password is sent with the current payType field, and type
                        // picks the endpoint.
                        if (type == 1) {
                            createOrderSnByLivePlayback(PayOrderActivity.this.id, value, payType);
                        } else {
                            payOrder(PayOrderActivity.this.id, value, payType);
                        }

                    }
                });
                mDialog.show();
            }
        } else {
            showErrorMessage(payPassword.getMessage());
        }
    }

    /**
     * Public form that falls back to the currently selected payType field.
     */
    public void showPayOrder(PayOrder payOrder) {
        showPayOrder(payOrder, payType);
    }

    private void showPayOrder(PayOrder payOrder, int payType) {
        if (payOrder.getMessage().equals("ok")) {
            // Method 1 is settled by the server alone, so success finishes at once; the other
            // methods carry a payment string in getData for the SDK.
            if (payType == 1) {
                clienPaySuccess();
            } else {
                clienPayInfo(payOrder.getData(), payType);
            }

        } else {
            showErrorMessage(payOrder.getMessage());
        }
    }


    /**
     * Starts from the first argument and adds each extra one in order, so with no extras it
     * returns the first argument unchanged.
     */
    public static BigDecimal getBigDecimalSum(BigDecimal decimal, BigDecimal... decimals) {
        for (BigDecimal bd : decimals) {
            decimal = decimal.add(bd);
        }
        return decimal;
    }

    /**
     * The loading hooks and the three-argument error form are empty, so requests show no progress
     * indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String title, String message, boolean isCloseAcitivity) {

    }

    /**
     * img_wall, img_zhifu and img_weixin set payType to 1, 3 and 2 and show the check icon only on
     * the tapped image; sure submits the order.
     */
    @OnClick({R.id.back, R.id.sure,R.id.img_wall, R.id.img_zhifu, R.id.img_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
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
            case R.id.sure:
                // WeChat availability is checked before any request, so no order call is made when
                // WeChat is missing or too old.
                if (payType == 2 && !isWXAppInstalledAndSupported()) {
                    Toast.makeText(PayOrderActivity.this, "您未安装微信或版本过低", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Balance payment needs the password first, while the other methods submit with an
                // empty password.
                if (payType == 1) {
                    getPayPassword();
                } else if (type == 1) {
                    createOrderSnByLivePlayback(id, "", payType);
                } else {
                    payOrder(id, "", payType);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the subscriptions stops replies from reaching the views after the activity is
        // destroyed.
        dispose();//取消订阅
        // Pairs with the registration in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public void clienPaySuccess() {
        // Posts a MessageEvent with code 50045 so that subscribed screens can refresh, then
        // closes; onPaySuccess repeats the same steps for SDK-confirmed payments.
        EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
        Toast.makeText(this, "支付成功,请耐心等待审核", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void clienPayInfo(String payInfo, int payType) {
        if (payType == 2) {
            Gson gson = new Gson();
            PayWeixinDto payWeixinDto = new PayWeixinDto();
            // For method 2, payInfo must be JSON that matches PayWeixinDto; any other method's
            // string is passed to AliPay as is.
            payWeixinDto = gson.fromJson(payInfo, payWeixinDto.getClass());
            payUtils.payByWXPay(payWeixinDto);
        } else {
            payUtils.payByAliPay(payInfo);
        }
    }

    private boolean isWXAppInstalledAndSupported() {
        // A separate API instance is created for this check, and WeChat must be both installed and
        // API-supported.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(PayOrderActivity.this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        if (msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI()) {
            return true;
        }
        return false;
    }


    @Override
    public void onPaySuccess(PayType type) {
        EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
        Toast.makeText(this, "支付成功,请耐心等待审核", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onPayFail(PayType type) {
        // Failure and cancel keep the screen open so the user can retry or pick another method.
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayCancel(PayType type) {
        Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWXPay(String result) {
        new PayCallBackEvent(PayType.WXPAY, result).payAction(this);
    }
}
