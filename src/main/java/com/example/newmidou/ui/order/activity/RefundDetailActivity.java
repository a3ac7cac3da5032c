/*
 * Shows the refund state of one order and lets the user act on it. open stores the order id in a
 * bundle under "id", onGetBundle reads it back, and init hands it to the presenter.
 * showOrderDetail renders the returned detail, keeping its data in mDataDTO and the first picture
 * URL in image so the click handlers can reuse them. The buttons open chats through TUICore, ask
 * the presenter to cancel the refund or request platform arbitration after a confirmation dialog,
 * or reopen the refund form. The two Basemodel callbacks report those presenter actions, posting a
 * refresh event and closing the screen on success.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.example.newmidou.ui.order.presenter.RefundDetailPresenter;
import com.example.newmidou.ui.order.view.RefundDetailView;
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

@CreatePresenter(presenter = {RefundDetailPresenter.class})
public class RefundDetailActivity extends MBaseActivity<RefundDetailPresenter> implements RefundDetailView {


    // The view fields below are filled in by ButterKnife.bind in onCreate; each id must exist in
    // the layout from getViewId, or binding fails.
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.image_status)
    ImageView mImageStatus;
    @BindView(R.id.tv_shop_status)
    TextView mTvShopStatus;
    @BindView(R.id.ll_refund)
    LinearLayout mLlRefund;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.ll_refund_fail)
    LinearLayout mLlRefundFail;
    @BindView(R.id.tv_zhifu_time)
    TextView mTvZhifuTime;
    @BindView(R.id.ll_refund_success)
    LinearLayout mLlRefundSuccess;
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
    @BindView(R.id.tv_refund_restart)
    TextView mTvRefundRestart;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_refund_detail)
    TextView mTvRefundDetail;
    @BindView(R.id.tv_ordersn)
    TextView mTvOrdersn;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_chexiao)
    TextView mBtnChexiao;
    @BindView(R.id.btn_edit)
    TextView mBtnEdit;
    @BindView(R.id.btn_bottom)
    RelativeLayout mBtnBottom;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_paytype)
    TextView mTvPaytype;
    @BindView(R.id.tv_type_price)
    TextView mTvTypePrice;

    // Order whose refund is shown; read from the launch bundle and passed to every presenter call
    // in this class.
    private long orderId;
    // First picture URL of the order, set in showOrderDetail and forwarded to the refund edit
    // screen; it stays null until a detail has been shown.
    private String image;

    // Starts this screen for one order; the "id" key must match the one onGetBundle reads.
    public static void open(MBaseActivity activity, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", orderId);
        activity.startActivity(bundle, RefundDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is missing, so an absent id becomes order 0.
        orderId = bundle.getLong("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers of this activity once the base class
        // has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_refund_detail;
    }


    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title reads "refund details"; the presenter is then asked for the order so that
        // showOrderDetail can fill the views.
        setTitle("退款详情");
        getPresenter().getMyOrderDetail(orderId);
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        // Errors are both logged under the tag "olj" and shown as a toast; showOrderDetail routes
        // non-ok messages here too.
        Log.i("olj", message);
        showToast(message);
    }

    // Last successful detail payload; it is null until showOrderDetail succeeds, which is why the
    // call_shop branch checks it first.
    private OrderDetail.DataDTO mDataDTO;

    @Override
    public void showErrorMessage(String message, String status, boolean needReLogin) {

    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // Only the message "ok" counts as success; any other message is shown as an error and
        // leaves the views as they were.
        if (orderDetail.getMessage().equals("ok")) {
            mDataDTO = orderDetail.getData();
            // Status picks the visible panel: 4 shows the in-progress panel plus the bottom cancel
            // and edit buttons, 5 the success panel, and 6 or 7 the failure panel with the
            // arbitration button. Statuses 6 and 7 differ only in the shop status text, and any
            // other status leaves visibility and texts untouched.
            if (orderDetail.getData().getOrderDetail().getStatus() == 4) {
                mImageStatus.setImageResource(R.mipmap.refund);
                mLlRefund.setVisibility(View.VISIBLE);
                mLlRefundSuccess.setVisibility(View.GONE);
                mLlRefundFail.setVisibility(View.GONE);
                mBtnBottom.setVisibility(View.VISIBLE);
                mTvRefundRestart.setVisibility(View.GONE);
                mTvStatus.setText("退款申请中");
                mTvShopStatus.setText("商家同意退款");
            } else if (orderDetail.getData().getOrderDetail().getStatus() == 5) {
                mImageStatus.setImageResource(R.mipmap.refund_success);
                mLlRefund.setVisibility(View.GONE);
                mLlRefundSuccess.setVisibility(View.VISIBLE);
                mLlRefundFail.setVisibility(View.GONE);
                mBtnBottom.setVisibility(View.GONE);
                mTvRefundRestart.setVisibility(View.GONE);
                mTvStatus.setText("退款成功");
                mTvShopStatus.setText("商家同意退款");
            } else if (orderDetail.getData().getOrderDetail().getStatus() == 6) {
                mImageStatus.setImageResource(R.mipmap.refund_fail);
                mLlRefund.setVisibility(View.GONE);
                mLlRefundSuccess.setVisibility(View.GONE);
                mLlRefundFail.setVisibility(View.VISIBLE);
                mBtnBottom.setVisibility(View.GONE);
                mTvRefundRestart.setVisibility(View.VISIBLE);
                mTvStatus.setText("退款失败");
                mTvShopStatus.setText("商家退款失败");
            } else if (orderDetail.getData().getOrderDetail().getStatus() == 7) {
                mImageStatus.setImageResource(R.mipmap.refund_fail);
                mLlRefund.setVisibility(View.GONE);
                mLlRefundSuccess.setVisibility(View.GONE);
                mLlRefundFail.setVisibility(View.VISIBLE);
                mBtnBottom.setVisibility(View.GONE);
                mTvRefundRestart.setVisibility(View.VISIBLE);
                mTvStatus.setText("退款失败");
                mTvShopStatus.setText("商家拒绝退款");
            }
            // Picture fields hold semicolon-separated URLs and only the first is used, so
            // "a.jpg;b.jpg" loads "a.jpg". The detail pictures are the fallback when there is no
            // top image.
            if (orderDetail.getData().getOrderDetail().getTopImage() != null) {
                List<String> image_urls = Arrays.asList(orderDetail.getData().getOrderDetail().getTopImage().split(";"));
                GlideUtil.loadRoundPicture(image_urls.get(0),mImage,R.drawable.default_image);
                image = image_urls.get(0);
            }
            else {
                List<String> image_urls = Arrays.asList(orderDetail.getData().getOrderDetail().getDetailPics().split(";"));
                GlideUtil.loadRoundPicture(image_urls.get(0),mImage,R.drawable.default_image);
                image = image_urls.get(0);
            }
            mTitle.setText(orderDetail.getData().getOrderDetail().getTitle());
            mContent.setText(orderDetail.getData().getOrderDetail().getDetailDescription());
            // Service type 1 shows only the top label, 2 only the bottom one, and every other
            // value shows both.
            if (orderDetail.getData().getOrderDetail().getServiceType() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
            } else if (orderDetail.getData().getOrderDetail().getServiceType() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
            } else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
            }
            mTvRefundDetail.setText(orderDetail.getData().getOrderDetail().getContent());
            mTvRefundReason.setText(orderDetail.getData().getOrderDetail().getRefundReason());
            mTvReason.setText(orderDetail.getData().getOrderDetail().getRefuseReason());
            mTvRefundTime.setText(GetTimeAgo.timeStamp2Date(orderDetail.getData().getOrderDetail().getRefundTime(), ""));
            // The same total fee fills four views, each prefixed with the yuan sign; a fee of 9.9
            // shows as "￥9.9", and on the refund-amount line as "实退金额   ￥9.9".
            mTvMoney.setText("实退金额   ￥"+orderDetail.getData().getOrderDetail().getTotalFee());
            mAmount.setText("￥"+orderDetail.getData().getOrderDetail().getTotalFee());
            mTvPrice.setText("￥"+orderDetail.getData().getOrderDetail().getTotalFee());
            mTvOrdersn.setText(orderDetail.getData().getOrderDetail().getOrderSn());
            mTvTime.setText(GetTimeAgo.timeStamp2Date(orderDetail.getData().getOrderDetail().getCreateTime(), ""));
            mTvRecharge.setText("￥"+orderDetail.getData().getOrderDetail().getTotalFee());
            // Pay types 1, 2 and 3 each set a processing message and a note that arrival time
            // depends on that payment channel; other values leave both texts as laid out.
            if (orderDetail.getData().getOrderDetail().getPayType()==1)
            {
                mTvPaytype.setText("退款处理中");
                mTvTypePrice.setText("具体以余额到账时间为准");
            }
            else if (orderDetail.getData().getOrderDetail().getPayType()==2)
            {
                mTvPaytype.setText("微信处理中");
                mTvTypePrice.setText("具体以微信到账时间为准");
            }
            else if (orderDetail.getData().getOrderDetail().getPayType()==3)
            {
                mTvPaytype.setText("支付宝处理中");
                mTvTypePrice.setText("具体以支付宝到账时间为准");
            }
        } else {
            showErrorMessage(orderDetail.getMessage());
        }
    }

    @Override
    public void showRefundAritication(Basemodel basemodel) {
        // Result of the arbitration request. On "ok" a MessageEvent with code 50045 is posted on
        // the default EventBus before the screen closes; otherwise the server message is toasted
        // and the screen stays open.
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showRefundorder(Basemodel basemodel) {
        // Result of cancelling the refund, handled the same way as showRefundAritication.
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @OnClick({R.id.call_shop, R.id.call_guan, R.id.tv_refund_restart, R.id.btn_chexiao, R.id.btn_edit})
    public void onClick(View view) {
        // Each id listed in @OnClick reaches this switch through the listeners set up by the
        // binding class.
        switch (view.getId()) {
            case R.id.call_shop:
                if (mDataDTO != null) {
                    // Opens a one-to-one chat with the order's counterpart user, whose numeric id
                    // is converted to text for the chat bundle.
                    startChatActivity(mDataDTO.getOrderDetail().getBeUserId() + "",mDataDTO.getOrderDetail().getNickName());
                }
                break;

            case R.id.call_guan: //打开在线客服的聊天界面
                // Uses a fixed chat id and name rather than anything taken from the order.
                startChatActivity("1544","在线客服");
                break;
            //申请平台仲裁
            case R.id.tv_refund_restart:
                // Arbitration is only requested after the user confirms; the dialog's cancel
                // callback just closes it.
                HintDialog hintDialog2 = new HintDialog(mContext, "提示", "是否申请平台介入？", new String[]{"取消", "确定"});
                hintDialog2.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // orderId comes from the launch bundle, so this request does not depend on
                        // the detail having loaded.
                        getPresenter().getRefundArbitration(orderId);
                    }

                    @Override
                    public void cancle() {
                        hintDialog2.cancel();
                    }
                });
               hintDialog2.show();
                break;
            //撤销退款申请
            case R.id.btn_chexiao:
                HintDialog hintDialog = new HintDialog(mContext, "提示", "取消本次退款吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // Cancels the pending refund for orderId once the user confirms.
                        getPresenter().cancelRefund(orderId);
                    }

                    @Override
                    public void cancle() {
                        hintDialog.cancel();
                    }
                });
               hintDialog.show();
                break;
            case R.id.btn_edit:
                // Reopens the refund form with the order's id narrowed to int, the first picture
                // URL, title, refund content, comment flag, service type and total fee. All of
                // these except image are read from mDataDTO, which showOrderDetail sets.
                OrderRefundActivity.open(mContext,mDataDTO.getOrderDetail().getId().intValue(),image,mDataDTO.getOrderDetail().getTitle(),mDataDTO.getOrderDetail().getContent(),mDataDTO.getOrderDetail().getIsCommented(),mDataDTO.getOrderDetail().getServiceType(),mDataDTO.getOrderDetail().getTotalFee());
                break;
            default:
                break;
        }
    }

    /**
     * 打开聊天界面
     * @param chatId 聊天id
     * @param chatName 聊天昵称
     */
    private void startChatActivity(String chatId,String chatName){
        // TUICore starts the chat screen by its registered name "TUIC2CChatActivity"; chatType 1
        // and isTopChat false are passed along with the target id and display name.
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }




}
