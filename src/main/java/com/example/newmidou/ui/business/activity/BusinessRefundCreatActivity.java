/*
 * Shows one business order's refund result. The order id is read from the Bundle that open fills,
 * init asks the presenter for the order detail, and showOrderDetail fills the screen from the
 * answer. The title and the refusal rows depend on order status 5 or 7, and which of the top and
 * bottom texts are visible depends on serviceType. A message other than "ok" ends in a toast
 * through showErrorMessage.
 */
package com.example.newmidou.ui.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.business.presenter.BusinessRefundCreatPresenter;
import com.example.newmidou.ui.business.view.BusinessRefundCreatView;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.Arrays;

/**
 * 退款结果页面（已退款 / 拒绝退款）
 */

@CreatePresenter(presenter = BusinessRefundCreatPresenter.class)
public class BusinessRefundCreatActivity extends MBaseActivity<BusinessRefundCreatPresenter> implements BusinessRefundCreatView {


    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.tv_ordersn)
    TextView mTvOrdersn;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_reason_detail)
    TextView mTvReasonDetail;
    @BindView(R.id.tv_ju_time)
    TextView mTvJuTime;
    @BindView(R.id.ll_ju_time)
    LinearLayout mLlJuTime;
    @BindView(R.id.tv_ju_reason)
    TextView mTvJuReason;
    @BindView(R.id.ll_ju_reason)
    LinearLayout mLlJuReason;
    /**
     * Read from the "orderId" key that open writes; init sends it to getMyOrderDetail.
     */
    private long orderId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong gives 0 when the key is absent, so the key must match the one used in
        // open.
        orderId = bundle.getLong("orderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_refund_creat;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    /**
     * Stores the id as a long under "orderId"; BusinessOrderActivity passes an int id, which is
     * widened here.
     */
    public static void open(MBaseActivity activity, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        activity.startActivity(bundle, BusinessRefundCreatActivity.class);

    }

    @Override
    protected void init(Bundle bundle) {
        getPresenter().getMyOrderDetail(orderId);
    }

    /**
     * Also reached from showOrderDetail when the message is not "ok".
     */
    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    /**
     * Only the message "ok" fills the views. Status 5 titles the page "已退款" and hides the refusal
     * reason and time rows. Status 7 titles it "拒绝退款" and shows them. Any other status keeps the
     * current title and row visibility.
     */
    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        if (orderDetail.getMessage().equals("ok")) {
            if (orderDetail.getData().getOrderDetail().getStatus().intValue() == 5) {
                setTitle("已退款");
                mLlJuReason.setVisibility(View.GONE);
                mLlJuTime.setVisibility(View.GONE);
            } else if (orderDetail.getData().getOrderDetail().getStatus().intValue() == 7) {
                setTitle("拒绝退款");
                mLlJuReason.setVisibility(View.VISIBLE);
                mLlJuTime.setVisibility(View.VISIBLE);
            }
            // Shows the first entry of the ';'-separated topImage, or of detailPics when topImage
            // is null. For example, "a.jpg;b.jpg" shows a.jpg, and a string without ';' is used
            // whole.
            if (orderDetail.getData().getOrderDetail().getTopImage() != null) {
                GlideUtil.loadRoundPicture(Arrays.asList(orderDetail.getData().getOrderDetail().getTopImage().split(";")).get(0), mImage, R.drawable.default_image);
            } else {
                GlideUtil.loadRoundPicture(Arrays.asList(orderDetail.getData().getOrderDetail().getDetailPics().split(";")).get(0), mImage, R.drawable.default_image);
            }
            mTitle.setText(orderDetail.getData().getOrderDetail().getTitle());
            mContent.setText(orderDetail.getData().getOrderDetail().getDetailDescription());
            // serviceType 1 shows only mTvTop, 2 shows only mTvBottom, and any other value shows
            // both.
            if (orderDetail.getData().getOrderDetail().getServiceType().intValue() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
            } else if (orderDetail.getData().getOrderDetail().getServiceType().intValue() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
            } else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
            }
            // The same totalFee appears in three views, each prefixed with ￥.
            mAmount.setText("￥" + orderDetail.getData().getOrderDetail().getTotalFee());
            mTvPrice.setText("￥" + orderDetail.getData().getOrderDetail().getTotalFee());
            mTvRecharge.setText("￥" + orderDetail.getData().getOrderDetail().getTotalFee());
            mTvOrdersn.setText(orderDetail.getData().getOrderDetail().getOrderSn());
            // createTime and refundTime are both formatted by GetTimeAgo.timeStamp2Date with an
            // empty second argument.
            mTvTime.setText(GetTimeAgo.timeStamp2Date(orderDetail.getData().getOrderDetail().getCreateTime().longValue(), ""));
            mTvReason.setText(orderDetail.getData().getOrderDetail().getRefundReason());
            mTvReasonDetail.setText(orderDetail.getData().getOrderDetail().getContent());
            // The refusal reason and time are set for every status, including 5, where their rows
            // are hidden.
            mTvJuReason.setText(orderDetail.getData().getOrderDetail().getRefuseReason());
            mTvJuTime.setText(GetTimeAgo.timeStamp2Date(orderDetail.getData().getOrderDetail().getRefundTime().longValue(), ""));

        } else {
            showErrorMessage(orderDetail.getMessage());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }



    @Override
    public void hideLoading() {

    }

    /**
     * Left empty: coded errors here show nothing, and only the one-argument showErrorMessage
     * toasts.
     */
    @Override
    public void showErrorMessage(String message, String code, boolean flag) {

    }
}
