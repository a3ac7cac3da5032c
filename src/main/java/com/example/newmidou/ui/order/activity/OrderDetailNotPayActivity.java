/*
 * Shows one unpaid order and lets the user chat about it, pay for it or cancel it. The order id
 * arrives through the Bundle written by open, init asks OrderDetailPresenter to load it, and the
 * presenter answers through the OrderDetaillView callbacks showOrderDetail and showDeleteOrder.
 * showOrderDetail fills the views and keeps the loaded order in mDataDTO, which the shop-chat and
 * pay clicks need. Cancelling goes through a confirmation dialog and the presenter's
 * getDeleteOrder; an "ok" reply posts a MessageEvent on the default EventBus and closes the
 * screen.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norsarix.library.widget.HintDialog;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = OrderDetailPresenter.class)
public class OrderDetailNotPayActivity extends MBaseActivity<OrderDetailPresenter> implements OrderDetaillView {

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
    @BindView(R.id.call_shop)
    RelativeLayout mCallShop;
    @BindView(R.id.call_guan)
    RelativeLayout mCallGuan;
    @BindView(R.id.tv_ordersn)
    TextView mTvOrdersn;
    @BindView(R.id.tv_skill)
    TextView mTvSkill;
    @BindView(R.id.tv_fuwu)
    TextView mTvFuwu;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Order id read in onGetBundle; it is used to load the order, to cancel it and to start
     * PayOrderActivity.
     */
    private Long id;

    /**
     * Null until showOrderDetail gets an "ok" reply; the call_shop and tv_gopay branches do
     * nothing while it is null, so taps before loading finishes are ignored.
     */
    private OrderDetail.DataDTO mDataDTO;

    /**
     * Stores the id under "id", the key onGetBundle reads back; a null Long would throw on
     * unboxing in putLong.
     */
    public static void open(MBaseActivity activity, Long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        activity.startActivity(bundle, OrderDetailNotPayActivity.class);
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
        // Only starts the request; the result comes back later through the OrderDetaillView
        // methods below.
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
        // ButterKnife looks the views up in the window's decor view, so binding has to follow
        // super.onCreate, where the layout from getViewId is expected to be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_detail_not_pay;
    }

    @OnClick({R.id.call_guan, R.id.call_shop, R.id.tv_cancle, R.id.tv_gopay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_guan:
                // The fixed chat id and title open the same support conversation whatever the
                // order.
                startChatActivity("1544", "在线客服");

                break;
            case R.id.call_shop:

                if (mDataDTO == null) break;
                // Chats with the order's other party: concatenating with "" turns the numeric user
                // id into the String chat id, and the nickname becomes the chat title.
                startChatActivity("" + mDataDTO.getOrderDetail().getBeUserId(), mDataDTO.getOrderDetail().getNickName());


                break;
            case R.id.tv_cancle:
                // The order is cancelled only from the dialog's confirm callback; the cancel
                // callback sends no request.
                HintDialog deleteDialog = new HintDialog(this, "提示", "您确定取消订单？", new String[]{"取消", "确定"});
                deleteDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        getPresenter().getDeleteOrder(id);  //取消订单
                    }

                    @Override
                    public void cancle() {

                    }
                });
                deleteDialog.show();
                break;
            case R.id.tv_gopay:
                if (mDataDTO == null) break;
                // Hands the order id and its total fee to PayOrderActivity, with 2 passed as its
                // last argument.
                PayOrderActivity.open(mContext, id, mDataDTO.getOrderDetail().getTotalFee(), 2);
                break;
        }
    }

    /**
     * 启动会话聊天
     *
     * @param chatId   chatId
     * @param chatName 会话的title
     */
    private void startChatActivity(String chatId, String chatName) {
        // Builds the parameters TUICore hands to the page registered as TUIC2CChatActivity;
        // chatType 1 and isTopChat false are the same for both chat buttons.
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
        // Errors are shown as a toast; the three-argument variant and hideLoading below do nothing
        // here.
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
        // views and mDataDTO unchanged.
        if (orderDetail.getMessage().equals("ok")) {
            mDataDTO = orderDetail.getData();
            // The picture comes from getTopImage when that is non-null, else from getDetailPics;
            // both are ";"-separated lists and only the first entry is loaded, e.g. "a.jpg;b.jpg"
            // shows a.jpg.
            if (orderDetail.getData().getOrderDetail().getTopImage() != null) {
                String imageUrls = orderDetail.getData().getOrderDetail().getTopImage();
                List<String> imageList = Arrays.asList(imageUrls.split(";"));
                GlideUtil.loadRoundPicture(imageList.get(0), mImage, R.drawable.default_image);
            } else {
                String imageUrls = orderDetail.getData().getOrderDetail().getDetailPics();
                List<String> imageList = Arrays.asList(imageUrls.split(";"));
                GlideUtil.loadRoundPicture(imageList.get(0), mImage, R.drawable.default_image);
            }

            mTitle.setText(orderDetail.getData().getOrderDetail().getTitle());
            mContent.setText(orderDetail.getData().getOrderDetail().getDetailDescription());
            // The ln_recommed block is shown only when isCommented equals 1 and hidden for any
            // other value.
            if (orderDetail.getData().getOrderDetail().getIsCommented() == 1) {
                mLnRecommed.setVisibility(View.VISIBLE);
            } else {
                mLnRecommed.setVisibility(View.GONE);
            }
            // serviceType 1 shows only tv_top and the online label, 2 only tv_bottom and the
            // offline label; any other value shows both views and joins both labels with four
            // spaces.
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
            // chargeStatus 1 puts the free label in both price views; otherwise both show the
            // fee's text prefixed with ￥.
            if (orderDetail.getData().getOrderDetail().getChargeStatus() == 1) {
                mAmount.setText("免费");
                mTvPrice.setText("免费");
            } else {
                mAmount.setText("￥" + orderDetail.getData().getOrderDetail().getTotalFee());
                mTvPrice.setText("￥" + orderDetail.getData().getOrderDetail().getTotalFee());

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
        // On "ok" the 50045 MessageEvent goes to any subscribers of the default EventBus before
        // the screen closes; otherwise the message is toasted and the screen stays open.
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }
}
