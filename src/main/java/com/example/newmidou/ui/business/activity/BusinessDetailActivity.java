/*
 * Shows one order's details for reading only. open() packs the order id into a Bundle, onGetBundle
 * reads it back, and init asks BusinessPresenter for the order detail. The presenter answers
 * through showOrderDetail, which fills the views from a single OrderDetail response: image,
 * status, service type, price, order number, skill, creation time and, when present, the
 * evaluation. Views are bound by ButterKnife in onCreate, and error messages surface as toasts.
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
import com.example.newmidou.ui.business.presenter.BusinessPresenter;
import com.example.newmidou.ui.business.view.BusinessView;
import com.example.newmidou.utils.GetTimeAgo;
import com.example.newmidou.widget.RatingBar;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.Arrays;

/**
 * The annotation names BusinessPresenter as this screen's presenter, matching the generic type
 * that getPresenter() returns.
 */
@CreatePresenter(presenter = BusinessPresenter.class)
public class BusinessDetailActivity extends MBaseActivity<BusinessPresenter> implements BusinessView{
    /**
     * Starts this screen through the base activity's startActivity(Bundle, Class) helper, passing
     * the order id under the key "orderId" that onGetBundle reads back; the two keys must stay
     * identical.
     */
    public static void open(MBaseActivity context,long orderId){
        Bundle bundle =new Bundle();
        bundle.putLong("orderId",orderId);
        context.startActivity(bundle,BusinessDetailActivity.class);
    }
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.ln_recommed)
    LinearLayout mLnRecommed;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.tv_ordersn)
    TextView mTvOrdersn;
    @BindView(R.id.tv_skill)
    TextView mTvSkill;
    @BindView(R.id.tv_fuwu)
    TextView mTvFuwu;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.price)
    TextView mPrice;

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_name)
    TextView mIvName;
    @BindView(R.id.iv_score)
    RatingBar mIvScore;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_comm_time)
    TextView mTvCommTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_comment)
    LinearLayout mLLComent;
    /**
     * Order id taken from the launching Bundle; init sends it to the presenter, so it has to be
     * read from the Bundle first.
     */
    private long orderId;
    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is missing, so a screen started without open()
        // requests order 0.
        orderId = bundle.getLong("orderId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("详情");
        // The presenter reports the result through showOrderDetail, which is the only place the
        // views get filled.
        getPresenter().getMyOrderDetail(orderId);
    }

    /**
     * No click handlers are registered; the screen is display only.
     */
    @Override
    protected void initListener() {

    }

    @Override
    public void showErrorMessage(String message, String errorCode, boolean isNetWorkError) {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    protected int getViewId() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showOrderDetail(OrderDetail detail) {
         // Only a response whose message equals "ok" fills the views; any other message goes to
         // the one-argument showErrorMessage and is shown as a toast.
         if (detail.getMessage().equals("ok")){
             // Cover image: first of the top images, otherwise first of the detail pictures
             if (detail.getData().getOrderDetail().getTopImage()!= null){
                 // Splits the semicolon-separated list and keeps the first entry, e.g.
                 // "a.jpg;b.jpg" loads "a.jpg"; a single URL without a semicolon is used as is.
                 GlideUtil.loadRoundPicture(Arrays.asList(detail.getData().getOrderDetail().getTopImage().split(";")).get(0), mImage, R.drawable.default_image);
             }else {
                 // Same first-entry rule, applied to the detail pictures when no top image is set.
                 GlideUtil.loadRoundPicture(Arrays.asList(detail.getData().getOrderDetail().getDetailPics().split(";")).get(0), mImage, R.drawable.default_image);
             }

            // Status codes other than 2, 3, 8 and 6 leave the status text unchanged.
            if (detail.getData().getOrderDetail().getStatus()==2){
                mTvStatus.setText("已支付");
            }else if (detail.getData().getOrderDetail().getStatus()==3){
                mTvStatus.setText("已完成");
            }else if (detail.getData().getOrderDetail().getStatus()==8){
                mTvStatus.setText("申诉中");
            }else if (detail.getData().getOrderDetail().getStatus()==6){
                mTvStatus.setText("退款失败");
            }
            // An isCommented of 0 hides the comment block and labels it "暂无评价"; any other value
            // shows it with "评价".
            if (detail.getData().getOrderDetail().getIsCommented()==0){
                mLLComent.setVisibility(View.GONE);
                mTvType.setText("暂无评价");
            }else {
                mLLComent.setVisibility(View.VISIBLE);
                mTvType.setText("评价");
            }
            mTitle.setText(detail.getData().getOrderDetail().getTitle());
            mContent.setText(detail.getData().getOrderDetail().getDetailDescription());

             // This check tests for exactly 1, unlike the one above, so a value such as 2 shows
             // ll_comment but hides ln_recommed.
             if (detail.getData().getOrderDetail().getIsCommented()==1){

              mLnRecommed.setVisibility(View.VISIBLE);
              }else {
                  mLnRecommed.setVisibility(View.GONE);
             }

            // Service type 1 shows only tv_top and type 2 only tv_bottom. Any other value, e.g. 0
            // or 3, shows both views with both labels.
            if (detail.getData().getOrderDetail().getServiceType() == 1){
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
                mTvFuwu.setText("线上服务");
            }else if (detail.getData().getOrderDetail().getServiceType() == 2){
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
                mTvFuwu.setText("线下服务");
            }else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
                mTvFuwu.setText("线上服务    线下服务");
            }

            // A chargeStatus of 1 puts "免费" in both price fields. Otherwise the fee's string form
            // is concatenated, e.g. a totalFee printing as 25 gives "￥25" and "25元".
            if (detail.getData().getOrderDetail().getChargeStatus() == 1){
                mAmount.setText("免费");
                mPrice.setText("免费");
            }else {
                mAmount.setText("￥"+detail.getData().getOrderDetail().getTotalFee());
                mPrice.setText(detail.getData().getOrderDetail().getTotalFee()+"元");
            }

             mTvOrdersn.setText(detail.getData().getOrderDetail().getOrderSn());
              mTvSkill.setText(detail.getData().getOrderDetail().getClassifyName());

              // createTime is cast to long because timeStamp2Date takes a long timestamp; the
              // evaluation time below goes through the same call.
              mTvTime.setText(GetTimeAgo.timeStamp2Date((long)detail.getData().getOrderDetail().getCreateTime(),""));
            // Without an evaluation, the review views keep their layout defaults; the block above
            // already hides them when isCommented is 0.
            if (detail.getData().getEvaluation() != null){
            mTvCommTime.setText(GetTimeAgo.timeStamp2Date((long)detail.getData().getEvaluation().getCreateTime(),""));
            GlideUtil.loadPicture(detail.getData().getEvaluation().getAvatar(), mIvAvatar, R.drawable.default_image);

            mIvName.setText(detail.getData().getEvaluation().getNickname());

            // The score is cast to int, so a fractional score is truncated, e.g. 4.5 sets 4 stars.
            mIvScore.setStar((int) detail.getData().getEvaluation().getStart());

            mTvContent.setText(detail.getData().getEvaluation().getCommentContent());
            }

         }else {
             showErrorMessage(detail.getMessage());
         }
    }

    @Override
    public void showErrorMessage(String error) {
           showToast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) locates BusinessDetailActivity_ViewBinding and fills every
        // @BindView field from the window's decor view, so the layout must already be set when it
        // runs.
        ButterKnife.bind(this);
    }
}
