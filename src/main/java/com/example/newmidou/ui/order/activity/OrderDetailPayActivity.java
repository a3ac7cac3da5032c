/*
 * Shows one paid order with its status label, price and a refund entry. As on the unpaid screen,
 * open writes the id into the Bundle, init asks OrderDetailPresenter for the order, and
 * showOrderDetail fills the views while caching the order in mDataDTO and its first picture in
 * image. The click handler reads both cached values: the shop chat and OrderRefundActivity need
 * the loaded order, while the support chat works at any time. showDeleteOrder handles a delete
 * reply by toasting, posting a MessageEvent and closing on "ok".
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.example.newmidou.ui.order.view.OrderDetaillView;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = OrderDetailPresenter.class)
public class OrderDetailPayActivity extends MBaseActivity<OrderDetailPresenter> implements OrderDetaillView {

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.ln_recommed)
    LinearLayout mLnRecommed;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.tv_ordersn)
    TextView mTvOrdersn;
    @BindView(R.id.tv_skill)
    TextView mTvSkill;
    @BindView(R.id.tv_fuwu)
    TextView mTvFuwu;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_tuikuan)
    TextView mTvTuikuan;
    /**
     * Order id read in onGetBundle and sent to the presenter in init.
     */
    private Long id;

    /**
     * Null until an "ok" detail reply arrives; onClick returns early for every view except tv_guan
     * while it is null.
     */
    private OrderDetail.DataDTO mDataDTO;

    /**
     * First picture entry chosen in showOrderDetail; it is passed to OrderRefundActivity as the
     * order image and stays null until loading succeeds.
     */
    private String image;

    public static void open(MBaseActivity activity, Long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        activity.startActivity(bundle, OrderDetailPayActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is absent, so a launch without open's Bundle asks
        // for order 0.
        id = bundle.getLong("id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("订单详情");
        getPresenter().getMyOrderDetail(id);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views in the decor view, so this has to run after super.onCreate,
        // where the layout is expected to be set.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_detail_pay;
    }

    @OnClick({R.id.tv_guan, R.id.tv_shop, R.id.tv_tuikuan})
    public void onClick(View view) {
        // The support chat needs no order data, whereas tv_shop and tv_tuikuan dereference
        // mDataDTO, so those two are ignored until the order has loaded.
        if (mDataDTO == null && view.getId() != R.id.tv_guan) return;
        switch (view.getId()) {
            case R.id.tv_guan:    //在线客服聊天
                startChatActivity("1544", "在线客服");
                break;
            case R.id.tv_shop:   //聊天
                // Concatenating with "" turns the numeric user id into the String chat id; the
                // nickname becomes the chat title.
                startChatActivity("" + mDataDTO.getOrderDetail().getBeUserId(), mDataDTO.getOrderDetail().getNickName());
                break;
            case R.id.tv_tuikuan:
                // Passes the order id narrowed to int with intValue, then the cached image and the
                // order's title, description, comment flag, service type and total fee.
                OrderRefundActivity.open(mContext, mDataDTO.getOrderDetail().getId().intValue(), image, mDataDTO.getOrderDetail().getTitle(), mDataDTO.getOrderDetail().getDetailDescription(), mDataDTO.getOrderDetail().getIsCommented(),
                        mDataDTO.getOrderDetail().getServiceType(), mDataDTO.getOrderDetail().getTotalFee());
                break;

        }

    }


    /**
     * 启动会话聊天
     *
     * @param chatId chatId
     */
    private void startChatActivity(String chatId, String chatName) {
        // Same chat parameters as the unpaid screen: chatType 1, the given id and title, and
        // isTopChat false, passed to the page registered as TUIC2CChatActivity.
        Bundle param = new Bundle();
        //传必要参数
        param.putInt("chatType", 1);
        param.putString("chatId", chatId);
        param.putString("chatName", chatName);
        param.putBoolean("isTopChat", false);

        TUICore.startActivity("TUIC2CChatActivity", param);
    }


    @Override
    public void showErrorMessage(String message) {
        // Errors are shown as a toast; the three-argument variant and hideLoading do nothing here.
        showToast(message);
    }

    @Override
    public void showErrorMessage(String message, String tips, boolean isShowOne) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // Only the message "ok" counts as success; any other message is toasted and leaves the
        // views, mDataDTO and image unchanged.
        if (orderDetail.getMessage().equals("ok")) {
            mDataDTO = orderDetail.getData();
            // Prefers getTopImage, falling back to getDetailPics; only the first ";"-separated
            // entry is shown and stored in image, e.g. "a.jpg;b.jpg" gives a.jpg.
            if (orderDetail.getData().getOrderDetail().getTopImage() != null) {
                String imageUrls = orderDetail.getData().getOrderDetail().getTopImage();
                List<String> imageList = Arrays.asList(imageUrls.split(";"));
                GlideUtil.loadRoundPicture(imageList.get(0), mImage, R.drawable.default_image);
                image = imageList.get(0);
            } else {
                String imageUrls = orderDetail.getData().getOrderDetail().getDetailPics();
                List<String> imageList = Arrays.asList(imageUrls.split(";"));
                GlideUtil.loadRoundPicture(imageList.get(0), mImage, R.drawable.default_image);
                image = imageList.get(0);

            }

            // Status 2 and 8 only set the label, status 3 also hides tv_tuikuan, and any other
            // status leaves the label as the layout defines it.
            if (orderDetail.getData().getOrderDetail().getStatus() == 2) {
                mTvStatus.setText("已支付");
            } else if (orderDetail.getData().getOrderDetail().getStatus() == 3) {
                mTvStatus.setText("已完成");
                mTvTuikuan.setVisibility(View.GONE);
            } else if (orderDetail.getData().getOrderDetail().getStatus() == 8) {
                mTvStatus.setText("申诉中");
            }
            mTitle.setText(orderDetail.getData().getOrderDetail().getTitle());
            mContent.setText(orderDetail.getData().getOrderDetail().getDetailDescription());
            if (orderDetail.getData().getOrderDetail().getIsCommented() == 1) {
                mLnRecommed.setVisibility(View.VISIBLE);
            } else {
                mLnRecommed.setVisibility(View.GONE);
            }
            // serviceType 1 shows only tv_top, 2 only tv_bottom, and any other value shows both
            // with both labels joined by four spaces.
            if (orderDetail.getData().getOrderDetail().getServiceType() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
                mTvFuwu.setText("线上服务");
            } else if (orderDetail.getData().getOrderDetail().getServiceType() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
                mTvFuwu.setText("线下服务");
            } else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
                mTvFuwu.setText("线上服务" + "    " + "线下服务");
            }

            // The zero test compares text, so only the spellings "0", "0.0" and "0.00" count as
            // free; status 3 also hides the refund view. Because this runs after the status block,
            // it decides tv_tuikuan's final visibility.
            String fee = orderDetail.getData().getOrderDetail().getTotalFee() + "";
            if (fee.equals("0") || fee.equals("0.0") || fee.equals("0.00")  //如果是0元
                    || orderDetail.getData().getOrderDetail().getStatus() == 3) {
                mTvTuikuan.setVisibility(View.GONE);
            } else {
                mTvTuikuan.setVisibility(View.VISIBLE);
            }
            // chargeStatus 1 shows the free label in both views; otherwise mAmount prefixes the
            // fee with ￥ while mTvPrice appends 元 instead.
            if (orderDetail.getData().getOrderDetail().getChargeStatus() == 1) {
                mAmount.setText("免费");
                mTvPrice.setText("免费");
            } else {
                mAmount.setText("￥" + orderDetail.getData().getOrderDetail().getTotalFee());
                mTvPrice.setText(orderDetail.getData().getOrderDetail().getTotalFee()+"元");

            }
            mTvOrdersn.setText(orderDetail.getData().getOrderDetail().getOrderSn());
            mTvSkill.setText(orderDetail.getData().getOrderDetail().getClassifyName());
            mTvTime.setText(GetTimeAgo.timeStamp2Date(orderDetail.getData().getOrderDetail().getCreateTime(), ""));
        } else {
            showToast(orderDetail.getMessage());
        }
    }

    @Override
    public void showDeleteOrder(Basemodel basemodel) {
        // On "ok" the 50045 MessageEvent is posted on the default EventBus before finish;
        // otherwise the message is toasted and the screen stays open.
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }
}
