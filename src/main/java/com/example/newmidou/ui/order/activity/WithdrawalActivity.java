/*
 * Shows the user's withdrawable funds and sends withdrawal requests through WithdrawalPresenter,
 * which reports back through showBanlance, showWithDraw and showErrorMessage. init asks for the
 * balance, and showBanlance fills the labels and stores the account that later withdrawals go to.
 * Tapping the withdraw button checks that an account is known and that the amount parses, then
 * asks for confirmation in a dialog before calling the presenter. A successful withdrawal reloads
 * the balance and posts event 500009 on EventBus, and onEvent reloads the balance whenever that
 * code arrives.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.order.presenter.WithdrawalPresenter;
import com.example.newmidou.ui.order.view.WithdrawalView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.HintDialog;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = WithdrawalPresenter.class)
public class WithdrawalActivity extends MBaseActivity<WithdrawalPresenter> implements WithdrawalView {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.zhibubao)
    TextView zhibubao;
    @BindView(R.id.img_zhifu)
    ImageView imgZhifu;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.btn_tixian)
    BGButton btnTixian;
    @BindView(R.id.et_alipay_account)
    EditText mEtAlipayAccount;

    /**
     * Starts this screen with no extras, which matches onGetBundle having nothing to read.
     */
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, WithdrawalActivity.class);
    }

    @Override
    public void showErrorMessage(String msg, String source, boolean showDialog) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // This is the same code that showWithDraw posts after a successful request.
        if (event.getCode() == 500009) {
            getPresenter().getBalance();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("提现");
        getPresenter().getBalance();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Set from each successful balance response and replaced by a non-empty typed account. The
     * withdraw button stops while CheckUtil.isNull reports it missing, for example before the
     * first balance arrives.
     */
    private String alipayAccount;

    @Override
    public void showBanlance(BalanceDto dto) {
        // Any message other than "ok" is shown as a toast, and the labels keep their old values.
        if (dto.getMessage().equals("ok")) {
            alipayAccount = dto.getData().getAlipayAccount();
            if (CheckUtil.isNull(alipayAccount)) {
                zhibubao.setText("支付宝（未认证）");
            } else {
                zhibubao.setText("支付宝（" + alipayAccount + "）");
            }
            // Missing amounts count as zero. The total shown is balance plus recharge balance, so
            // 10.50 and 2.00 show as 12.50. toPlainString keeps very large or small values out of
            // exponent notation.
            BigDecimal balance = ObjectUtils.getOrDefault(dto.getData().getBalance(), new BigDecimal("0"));
            BigDecimal recharge = ObjectUtils.getOrDefault(dto.getData().getRechargeBalance(), new BigDecimal("0"));
            BigDecimal withdraw = ObjectUtils.getOrDefault(dto.getData().getWithdrawBalance(), new BigDecimal("0"));
            BigDecimal amount = getBigDecimalSum(balance,recharge);
            tvAmount.setText(amount.toPlainString());
            tvTixian.setText(withdraw.toPlainString());
        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    public void showWithDraw(Basemodel result) {
        if (result.getMessage().equals("ok")) {
            showToast("提现申请成功，请等待人工打款");
            // Both the local reload and the broadcast run, so this screen and any receiver of code
            // 500009 pick up the new balance.
            getPresenter().getBalance();
            EventBus.getDefault().post(new MessageEvent(500009,"刷新余额"));
        } else {
            showToast(result.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Adds each extra value to sum in order and returns the total, so with no extra values sum
     * comes back unchanged. BigDecimal is immutable, so each add result has to be reassigned.
     */
    public static BigDecimal getBigDecimalSum(BigDecimal sum, BigDecimal... bds) {
        for (BigDecimal b : bds)
            sum = sum.add(b);
        return sum;
    }

    @OnClick({R.id.img_zhifu, R.id.img_weixin, R.id.btn_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_zhifu:
                // Records which of the two payment icons was chosen last and swaps their check
                // images to match.
                payState = 1;
                imgZhifu.setImageResource(R.mipmap.pay_check);
                imgWeixin.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.img_weixin:
                payState = 2;
                imgZhifu.setImageResource(R.mipmap.pay_uncheck);
                imgWeixin.setImageResource(R.mipmap.pay_check);
                break;

            case R.id.btn_tixian:
                // With no known account, either no balance has loaded yet or the last response
                // carried none, so the request stops before the inputs are read.
                if (CheckUtil.isNull(alipayAccount)) {
                    showToast("请先实名认证");
                    return;
                }
                String price = etPrice.getText().toString();
                String text = mEtAlipayAccount.getText().toString();

                // An empty or non-numeric amount stops here. The text is parsed as a double before
                // the dialog is shown.
                if (CheckUtil.isNull(price)) {
                    showToast("请输入金额");
                    return;
                }
                final double amount;
                try {
                    amount = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    showToast("请输入金额");
                    return;
                }

                // A typed account replaces the stored one for this request and later ones, until
                // the next balance response overwrites it.
                if (!CheckUtil.isNull(text)) {
                    alipayAccount = text;
                }

                String msg = "您确定提现到" + alipayAccount + "的账号吗？";
                HintDialog dialog = new HintDialog(this, "提示", msg, new String[]{"取消", "确定"});
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // Reads alipayAccount when the user confirms, not when the dialog was
                        // built. amount is final so that the callback can capture it.
                        getPresenter().withDraw(amount, alipayAccount);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.show();
                break;
        }
    }

    private int payState;
}
