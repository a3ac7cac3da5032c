/*
 * Recharge screen where the user picks a preset amount or types one, chooses a payment channel,
 * and pays. init loads the preset amounts through the presenter, which come back in showPrice, and
 * registers a receiver for WeChat pay broadcasts. onClick checks the amount and asks the presenter
 * for an order. showRecharge passes the returned order data to PayUtils for either WeChat or
 * Alipay. Results come back through the PayCallBack methods, with WeChat codes first arriving at
 * onWXPay. Typing an amount clears any grid selection, so mAdapter.selectId of -1 means the typed
 * text is used.
 */
package com.example.newmidou.ui.order.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.RechargeDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.ui.order.adapter.RechargePriceAdapter;
import com.example.newmidou.ui.order.presenter.RechargePresenter;
import com.example.newmidou.ui.order.view.RechargeView;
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
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = RechargePresenter.class)
public class RechargeActivity extends MBaseActivity<RechargePresenter> implements RechargeView, AdapterView.OnItemClickListener, PayCallBack, WeiXinPayCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nv_price)
    NGridView nvPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.zhibubao)
    TextView zhibubao;
    @BindView(R.id.img_zhifu)
    ImageView imgZhifu;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.btn_tixian)
    BGButton btnTixian;
    private RechargePriceAdapter mAdapter;
    /**
     * The same list given to mAdapter; showPrice refills it in place, and onClick reads it with
     * mAdapter.selectId as the index.
     */
    private List<RechargeDto.DataDTO> datas = new ArrayList<>();
    /**
     * Selected channel: 1 for the img_zhifu option, which is the default, and 2 for WeChat; it is
     * passed to rechargeOrder.
     */
    private int payType = 1;
    private WeiXinPayReceiver receiver;
    private PayUtils payUtils;
    private IWXAPI api;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    public static void open(MBaseActivity context) {
        context.startActivity(null, RechargeActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new RechargePriceAdapter(mContext, datas);
        nvPrice.setAdapter(mAdapter);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(this, this);
        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        // The receiver gets this activity as its callback and only listens for the
        // WEI_XI_PAY_CALLBACK action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WEI_XI_PAY_CALLBACK");
        // The flags overload exists from Android 13 (API 33); RECEIVER_NOT_EXPORTED stops other
        // apps' broadcasts from reaching the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.receiver, intentFilter);
        }
        // The preset amounts arrive asynchronously in showPrice; until then the grid is empty.
        getPresenter().getRechargePrice(2);
    }

    @Override
    protected void initListener() {
        nvPrice.setOnItemClickListener(this);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("olj", "____afterTextChanged___" + editable);
                // Any non-empty text clears the grid selection. Emptying the box does not restore
                // the earlier selection.
                if(!CheckUtil.isNull(editable+"")){
                    mAdapter.selectId = -1;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_back,  R.id.img_zhifu, R.id.img_weixin,R.id.btn_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_zhifu:
                payType = 1;
                imgZhifu.setImageResource(R.mipmap.pay_check);
                imgWeixin.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.img_weixin:
                payType = 2;
                imgZhifu.setImageResource(R.mipmap.pay_uncheck);
                imgWeixin.setImageResource(R.mipmap.pay_check);
                break;
            case R.id.btn_tixian:
                // The WeChat install check runs before any amount check, so a missing app is
                // reported first.
                if (payType == 2) {
                    //先判断微信软件是否安装
                    if (!isWXAppInstalledAndSupported()) {
                        showToast("您未安装微信或版本过低");
                        return;
                    }
                }
                String inputPrice = etPrice.getText().toString();
                // selectId -1 means no grid item is chosen; with an empty box as well there is no
                // amount, so the order is not placed.
                if (mAdapter.selectId == -1 && CheckUtil.isNull(inputPrice)) {
                    showToast("请选择充值的金额");
                    return;
                }
                // A grid selection takes priority over typed text, and the item's price is turned
                // into a string so both paths share the parsing below.
                String rm_price = "";
                if (mAdapter.selectId == -1) {
                    rm_price = inputPrice;
                } else {
                    rm_price = datas.get(mAdapter.selectId).getPrice() + "";
                }
                // etype is 1 whenever the input box has text and 0 otherwise, whichever source
                // supplied rm_price.
                int etype = 0;
                if(!CheckUtil.isNull(inputPrice)){
                    etype = 1;
                }
                // This is a string comparison, so it matches the text "0" exactly.
                if (rm_price.equals("0")) {
                    showToast("金额不能为0");
                    return;
                }
                Log.i("olj", inputPrice + "____" + mAdapter.selectId + "____" + datas.size() + "_____" + rm_price);
                double price;
                // Text that is not a number ends the click with a toast instead of throwing out of
                // the handler.
                try {
                    price = Double.parseDouble(rm_price);
                } catch (NumberFormatException e) {
                    showToast("请输入正确的金额");
                    return;
                }
                // The presenter's answer arrives in showRecharge with the channel that was used.
                getPresenter().rechargeOrder(payType, price,2,etype);
                break;
        }
    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWXAppInstalledAndSupported() {
        //下面的方法会自动判断微信是否安装
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // A separate API instance is registered before querying. Both the install check and the
        // supported-API check must pass.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void showErrorMessage(String title, String content, boolean flag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用ButterKnife框架
        ButterKnife.bind(this);
    }

    @Override
    public void showPrice(RechargeDto rechargeDto) {
        // The contents are replaced, not the list object, because mAdapter was built around datas.
        datas.clear();
        datas.addAll(rechargeDto.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecharge(PayOrder orderDto, int payTypeCoed) {
        // Any message other than "ok" is shown as a toast and no payment starts. For channel 2 the
        // data is JSON parsed into PayWeixinDto; otherwise the raw string goes to the Alipay call.
        if (orderDto.getMessage().equals("ok")){
            if(payTypeCoed==2){
                Gson gson = new Gson();
                PayWeixinDto payWeixinDto = new PayWeixinDto();
                // The new instance only supplies the class to Gson; fromJson returns a separate
                // object.
                payWeixinDto = gson.fromJson(orderDto.getData(), payWeixinDto.getClass());
                payUtils.payByWXPay(payWeixinDto);
            }else {
                payUtils.payByAliPay(orderDto.getData());
            }
        }else {
            showToast(orderDto.getMessage());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the index into datas when the order is placed.
        mAdapter.selectId = position;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPaySuccess(PayType payType) {
        showToast("充值成功");
        // Posts event code 500009 on EventBus for subscribers that track the balance.
        EventBus.getDefault().post(new MessageEvent(500009,"刷新余额"));
    }

    @Override
    public void onPayFail(PayType payType) {
        showToast("充值失败");
    }

    @Override
    public void onPayCancel(PayType payType) {
        showToast("取消充值");
    }

    @Override
    public void onWXPay(String errcode) {
        // Wraps the WeChat error code in a PayCallBackEvent tagged WXPAY and dispatches it to this
        // activity's PayCallBack methods.
        new PayCallBackEvent(PayType.WXPAY, errcode).payAction(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is only set in init; the null check covers destruction before init has run.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
