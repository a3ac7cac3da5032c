/*
 * Shows skill orders in a RecyclerView, one item_orderlist row per OrderSkill.DataDTO.
 * onCreateViewHolder inflates the row and wraps it in ViewHolder, whose build fills the image,
 * title, order number, description, price, recommendation badge and status text. build also picks
 * which action buttons and labels appear from the order status and service type. Cancel, pay and
 * delete taps go with the row position to the listener set by setonViewItemClick, while the
 * evaluate button opens EvaluateOrderActivity itself through the activity given to the
 * constructor.
 */
package com.example.newmidou.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.order.OrderSkill;
import com.example.newmidou.ui.order.activity.EvaluateOrderActivity;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.Arrays;
import java.util.List;

public class OrderListAdapter extends MutiRecyclerAdapter<OrderSkill.DataDTO> {

    /**
     * Activity used to start the evaluation screen; it is set once in the constructor and shared
     * by all holders.
     */
    private MBaseActivity baseActivity;
    public OrderListAdapter(MBaseActivity baseActivity, List<OrderSkill.DataDTO> models) {
        super(models);
        this.baseActivity=baseActivity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_orderlist, parent, false);
        // Passes the parent's context into the holder, which stores it in mContext.
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Receiver for row button taps. It may stay null, and each tap checks it at click time, so it
     * can be set before or after rows are bound.
     */
    private onViewItemClick mOnViewItemClick;

    public void setonViewItemClick(onViewItemClick onViewItemClick) {
        this.mOnViewItemClick = onViewItemClick;
    }

    /**
     * Each callback receives the position passed to build when the row was last bound.
     */
    public interface onViewItemClick {
        void onCanclClick(int positio);

        void onPay(int position);

        void onDeleteOrder(int position);
    }


    /**
     * A non-static inner class, so build can read the adapter's listener and activity. Its fields
     * are package-private so the matching ViewBinding class can assign them by id.
     */
    class ViewHolder extends BaseViewHolder<OrderSkill.DataDTO> {
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.line1)
        View mLine1;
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
        @BindView(R.id.line2)
        View mLine2;
        @BindView(R.id.evaluate)
        TextView mEvaluate;
        @BindView(R.id.ll_tutorials_item)
        LinearLayout mLlTutorialsItem;
        @BindView(R.id.btn_delete)
        TextView mBtnDelete;
        @BindView(R.id.btn_cancle)
        TextView mBtnCancle;
        @BindView(R.id.btn_pay)
        TextView mBtnPay;
        @BindView(R.id.tv_top)
        TextView mTvtop;
        @BindView(R.id.tv_bottom)
        TextView mTvbottom;
        @BindView(R.id.tv_hours)
        TextView mTvHours;

        public ViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void build(OrderSkill.DataDTO object, int position) {

            // Picks the cover image. When topImage is set, the first ';'-separated entry of
            // topImage is used; otherwise the first entry of detailPics. For example,
            // "a.jpg;b.jpg" loads "a.jpg".
            if (object.getTopImage() == null||CheckUtil.isNull(object.getTopImage())) {
                GlideUtil.loadRoundPicture(Arrays.asList(object.getDetailPics().split(";")).get(0), mImage, R.drawable.default_image);
            } else {
                GlideUtil.loadRoundPicture(Arrays.asList(object.getTopImage().split(";")).get(0), mImage, R.drawable.default_image);
            }

            mTitle.setText(object.getTitle());
            mTvNumber.setText("订单编号："+object.getOrderSn());
            mContent.setText(object.getDetailDescription());
            // A fee of exactly 0.0 shows the free label. Any other value is appended after the
            // yuan sign with Java's default number-to-text conversion, so 12.5 shows as ￥12.5.
            if (object.getTotalFee() == 0.0) {
                mAmount.setText("免费");

            } else {
                mAmount.setText("￥" + object.getTotalFee());

            }
            // Both branches set visibility explicitly because holders are reused, and a reused row
            // would otherwise keep the previous row's badge state.
            if (object.getIsRecommend()==1){
                mLnRecommed.setVisibility(View.VISIBLE);
            }else{
                mLnRecommed.setVisibility(View.GONE);
            }

            // Hidden first so that only the status 2 branch below turns the hours label on; a row
            // reused from a status 2 order would otherwise keep showing it.
            mTvHours.setVisibility(View.GONE);
//            1：待支付，2：待评价 3：已完成 4：退款中 5:退款成功 6:退款失败 7:退款拒绝 8：申诉中
            if(object.getStatus()==1){
                // Status 1 is the only state that offers cancel and pay.
                mTvStatus.setText("待支付");
                mBtnCancle.setVisibility(View.VISIBLE);
                mBtnPay.setVisibility(View.VISIBLE);
                mBtnDelete.setVisibility(View.GONE);
                mEvaluate.setVisibility(View.GONE);

            }else if(object.getStatus()==2){
                // Status 2 is the only state with the evaluate button and hours label visible,
                // alongside delete.
                mTvStatus.setText("待评价");
                mBtnCancle.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.VISIBLE);
                mEvaluate.setVisibility(View.VISIBLE);
                mTvHours.setVisibility(View.VISIBLE);

            }else if(object.getStatus()==3){
                mTvStatus.setText("已完成");
                mBtnCancle.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.VISIBLE);
                mEvaluate.setVisibility(View.GONE);

            }else if(object.getStatus()==4){
                // Statuses 4 and 8 hide all four action buttons, while 3, 5, 6 and 7 show only
                // delete.
                mTvStatus.setText("退款中");
                mBtnCancle.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.GONE);
                mEvaluate.setVisibility(View.GONE);

            }
            else if(object.getStatus()==5){
                mTvStatus.setText("退款成功");
                mBtnCancle.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.VISIBLE);
                mEvaluate.setVisibility(View.GONE);

            }
            else if(object.getStatus()==6){
                mTvStatus.setText("退款失败");
                mBtnCancle.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.VISIBLE);
                mEvaluate.setVisibility(View.GONE);

            }
            else if(object.getStatus()==7){
                mTvStatus.setText("拒绝退款");
                mBtnCancle.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.VISIBLE);
                mEvaluate.setVisibility(View.GONE);

            }
            else if(object.getStatus()==8){
                mTvStatus.setText("申诉中");
                mBtnCancle.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.GONE);
                mEvaluate.setVisibility(View.GONE);

            }
            // Service type 1 shows only the top label and 2 only the bottom one; any other value
            // shows both.
            if(object.getServiceType()==1){
                mTvtop.setVisibility(View.VISIBLE);
                mTvbottom.setVisibility(View.GONE);

            }else if(object.getServiceType()==2){
                mTvtop.setVisibility(View.GONE);
                mTvbottom.setVisibility(View.VISIBLE);

            }else {
                mTvtop.setVisibility(View.VISIBLE);
                mTvbottom.setVisibility(View.VISIBLE);

            }

            // Listeners are set again on every bind, so they capture this row's object and
            // position rather than those of the item the holder showed before.
            mEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the evaluation screen directly with the order id, without going
                    // through mOnViewItemClick.
                    EvaluateOrderActivity.open(baseActivity,object.getId());

                }
            });

            mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnViewItemClick != null) {
                        // Reports the position captured when build ran.
                        mOnViewItemClick.onDeleteOrder(position);
                    }
                }
            });
            mBtnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnViewItemClick != null) {
                        mOnViewItemClick.onPay(position);
                    }
                }
            });
            mBtnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnViewItemClick != null) {
                        mOnViewItemClick.onCanclClick(position);
                    }
                }
            });

        }
    }
}
