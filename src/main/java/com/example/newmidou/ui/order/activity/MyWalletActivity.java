/*
 * Shows the user's wallet. init asks MyWalletPresenter for the balance, and the presenter answers
 * through showBanlance, which fills in the total, recharge and withdrawal amounts. The two buttons
 * and the detail row open the recharge, withdrawal and details screens. A bus event with code
 * 500009 triggers a fresh balance request.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.ui.order.presenter.MyWalletPresenter;
import com.example.newmidou.ui.order.view.MyWalletView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.widget.BGButton;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:我的钱包
 */
@CreatePresenter(presenter = MyWalletPresenter.class)
public class MyWalletActivity extends MBaseActivity<MyWalletPresenter> implements MyWalletView {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.btn_chongzhi)
    BGButton btnChongzhi;
    @BindView(R.id.btn_tixian)
    BGButton btnTixian;

    /**
     * Passes no bundle, which matches the empty onGetBundle: the screen takes no arguments.
     */
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MyWalletActivity.class);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的钱包");
        getPresenter().getBalance();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showBanlance(BalanceDto balanceDto) {
        // Only a message of exactly "ok" counts as success. Any other message is shown as a toast,
        // and the three texts keep their earlier values.
        if (balanceDto.getMessage().equals("ok")){
            // Missing amounts fall back to zero, so neither the sum nor the texts see null. For
            // example, a balance of 12.50 with no recharge balance shows a total of 12.50, a
            // recharge amount of 0 and a withdrawal amount of 12.50.
            BigDecimal balance = ObjectUtils.getOrDefault(balanceDto.getData().getBalance(), new BigDecimal("0"));
            BigDecimal rechargeBalance = ObjectUtils.getOrDefault(balanceDto.getData().getRechargeBalance(), new BigDecimal("0"));

            BigDecimal bigDecimalSum = getBigDecimalSum(balance,rechargeBalance);

            // toPlainString keeps values out of exponent notation, so 1E+3 is shown as 1000.
            tvAmount.setText(bigDecimalSum.toPlainString());
            tvChongzhi.setText(rechargeBalance.toPlainString());
            tvTixian.setText(balance.toPlainString());
        }else {
            showToast(balanceDto.getMessage());
        }
    }

    /**
     * Adds each extra value to the first, in order, and returns the result; with no extras it
     * returns num1 unchanged. BigDecimal is immutable, so the caller's values are not altered.
     * Adding 2.5 to 10.00 gives 12.50, which takes the larger of the two scales.
     */
    public static BigDecimal getBigDecimalSum(BigDecimal num1, BigDecimal... num2){
        for (BigDecimal num : num2){
            num1 = num1.add(num);
        }
        return num1;
    }

    @OnClick({R.id.btn_chongzhi, R.id.btn_tixian,R.id.re_detail})
    public void onClick(View view) {
        // Each id opens a different screen from mContext; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                RechargeActivity.open(mContext);
                break;
            case R.id.btn_tixian:
                WithdrawalActivity.open(mContext);
                break;
            case R.id.re_detail:
                DetailsTableActivity.open(mContext);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The base handler runs first, so its handling of other event codes is kept.
        super.onEvent(event);
        // balance changed elsewhere: reload it
        if (event.getCode() == 500009) {
            getPresenter().getBalance();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message, String to, boolean state) {

    }
}
