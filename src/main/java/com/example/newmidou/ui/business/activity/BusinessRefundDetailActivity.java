/*
 * Shows the details of a pending refund for one order and lets the user agree to or refuse it.
 * open() passes the order id in a Bundle, and onGetBundle() reads it back. init() prepares a
 * five-column image grid and asks BusinessRefundPresenter for the order detail, which comes back
 * through showOrderDetail(). Each of the two buttons asks for confirmation in a HintDialog before
 * sending the decision to the presenter, whose reply arrives in showCommit(); on success the
 * screen posts an EventBus event and closes.
 */
package com.example.newmidou.ui.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.business.adapter.BusinessImageAdapter;
import com.example.newmidou.ui.business.presenter.BusinessRefundPresenter;
import com.example.newmidou.ui.business.view.BusinessRefundView;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.HintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = {BusinessRefundPresenter.class })
public class BusinessRefundDetailActivity extends MBaseActivity<BusinessRefundPresenter> implements BusinessRefundView {


    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.ln_recommed)
    LinearLayout mLnRecommed;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ordersn)
    TextView mTvOrdersn;
    @BindView(R.id.tv_skill)
    TextView mTvSkill;
    @BindView(R.id.tv_fuwu)
    TextView mTvFuwu;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.btn_refuse)
    TextView mBtnRefuse;
    @BindView(R.id.btn_commit)
    TextView mBtnCommit;
    // Set only from the launching Bundle; Bundle.getLong returns 0 if the key is absent, and that
    // 0 would then be sent to the presenter.
    private long orderId;
    // Refund photo URLs, filled in showOrderDetail() and displayed through mBusinessImageAdapter,
    // which is given this list when it is built.
    private List<String> imageList;
    private BusinessImageAdapter mBusinessImageAdapter;


    // Stores the id under the key "orderId", the same key onGetBundle() reads; renaming one
    // without the other leaves orderId at 0.
    public static void open(MBaseActivity mContext, long aLong) {
        Bundle bundle = new Bundle();
       bundle.putLong("orderId",aLong);
      mContext.startActivity(bundle, BusinessRefundDetailActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_refund_detail;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getLong("orderId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("待退款");
        imageList = new ArrayList<>();
        mBusinessImageAdapter = new BusinessImageAdapter(mContext, imageList);
        mRecyclerView.setAdapter(mBusinessImageAdapter);
        // With five columns, refund photos wrap to a new row after every fifth image.
        final GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(manager);
        // Runs after the adapter and layout manager are set, so the reply can fill imageList and
        // refresh a RecyclerView that is ready.
        getPresenter().getMyOrderDetail(orderId);
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_refuse, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse:
                // Refusing sends decision code 2 and agreeing sends code 1 to
                // getWhetherToRefund(), in both cases only after the user confirms in the dialog;
                // cancelling just closes the dialog.
                HintDialog hintDialog = new HintDialog(mContext, "提示", "确定拒绝退款吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        getPresenter().getWhetherToRefund(orderId, 2);
                    }

                    @Override
                    public void cancle() {
                        hintDialog.cancel();
                    }
                });
                hintDialog.show();
                break;
            case R.id.btn_commit:
                HintDialog hintDialog2 = new HintDialog(mContext, "提示", "确定同意退款吗？", new String[]{"取消", "确定"});
                hintDialog2.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        getPresenter().getWhetherToRefund(orderId, 1);
                    }

                    @Override
                    public void cancle() {
                        hintDialog2.cancel();
                    }
                });
                hintDialog2.show();
                break;

        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showOrderDetail(OrderDetail basemodel) {
        // Only a message of exactly "ok" counts as success; any other message is shown as a toast
        // and no view is filled.
        if (basemodel.getMessage().equals("ok")) {
            //订单详情
            if (basemodel.getData().getOrderDetail().getTopImage() != null) {
                GlideUtil.loadRoundPicture(Arrays.asList(basemodel.getData().getOrderDetail().getTopImage().split(";")).get(0), mImage, R.drawable.default_image);
            } else {
                GlideUtil.loadRoundPicture(Arrays.asList(basemodel.getData().getOrderDetail().getDetailPics().split(";")).get(0), mImage, R.drawable.default_image);
            }
            mTitle.setText(basemodel.getData().getOrderDetail().getTitle());
            mContent.setText(basemodel.getData().getOrderDetail().getDetailDescription());
            // The mLnRecommed row is shown only when isCommented equals 1.
            if (basemodel.getData().getOrderDetail().getIsCommented() == 1) {
                mLnRecommed.setVisibility(View.VISIBLE);
            } else {
                mLnRecommed.setVisibility(View.GONE);
            }
            // Service type 1 shows only mTvTop with the online label, 2 shows only mTvBottom with
            // the offline label, and any other value shows both views with both labels.
            if (basemodel.getData().getOrderDetail().getServiceType() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
                mTvFuwu.setText("线上服务");
            } else if (basemodel.getData().getOrderDetail().getServiceType() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
                mTvFuwu.setText("线下服务");
            } else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
                mTvFuwu.setText("线上服务    线下服务");
            }
            // One total fee feeds three views: a fee of 88 reads ￥88 in mAmount and mTvPrice and
            // 88元 in mTvRecharge.
            mAmount.setText("￥" + basemodel.getData().getOrderDetail().getTotalFee());
            mTvPrice.setText("￥" + basemodel.getData().getOrderDetail().getTotalFee());
            mTvRecharge.setText(basemodel.getData().getOrderDetail().getTotalFee() + "元");
            mTvOrdersn.setText(basemodel.getData().getOrderDetail().getOrderSn());
            mTvSkill.setText(basemodel.getData().getOrderDetail().getClassifyName());
            mTvReason.setText(basemodel.getData().getOrderDetail().getRefundReason());
            mTvDetail.setText(basemodel.getData().getOrderDetail().getContent());
            mTvTime.setText(GetTimeAgo.timeStamp2Date(basemodel.getData().getOrderDetail().getCreateTime(), ""));
            if (basemodel.getData().getOrderDetail().getRefundImage() != null) {
                // The refund images are split on semicolons like the cover, appended to the list
                // the adapter was given, and then the adapter is told its whole data set changed.
                List<String> stringList = Arrays.asList(basemodel.getData().getOrderDetail().getRefundImage().split(";"));
                imageList.addAll(stringList);
                mBusinessImageAdapter.notifyDataSetChanged();
            }

        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showCommit(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            // On success it shows a toast, posts MessageEvent 50067 with a refresh text to any
            // EventBus subscriber and closes this screen; any other reply keeps the screen open
            // and shows the server message.
            showToast("操作成功");
            EventBus.getDefault().post(new MessageEvent(50067,"刷新界面"));
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message, String title, boolean isActionSubmitCommand) {

    }

    @Override
    public void hideLoading() {

    }
}
