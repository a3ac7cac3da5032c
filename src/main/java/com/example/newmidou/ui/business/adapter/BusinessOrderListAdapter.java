/*
 * Shows after-sales orders as rows: onCreateViewHolder inflates item_business_order, and each
 * ViewHolder's build fills the row from one OrderSkill.DataDTO, choosing a cover image, title,
 * order number, description, price, recommend flag, status label and service labels. For status 4
 * it shows two refund buttons whose clicks go, with the row position, to the onViewItemClick
 * listener registered through setonViewItemClick. The listener is read at click time, so it may be
 * set before or after rows are bound.
 */
package com.example.newmidou.ui.business.adapter;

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
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.Arrays;
import java.util.List;

/**
 * des:售后列表适配器
 */
public class BusinessOrderListAdapter extends MutiRecyclerAdapter<OrderSkill.DataDTO> {

    private MBaseActivity baseActivity;
    /**
     * Null until setonViewItemClick is called; while null, clicks on the refund buttons do
     * nothing.
     */
    private onViewItemClick mOnViewItemClick;

    public BusinessOrderListAdapter(MBaseActivity context, List<OrderSkill.DataDTO> items) {
        super(items);
        this.baseActivity = context;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewType, int parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewType.getContext());
        return new ViewHolder(viewType.getContext(), layoutInflater.inflate(R.layout.item_business_order, viewType, false));
    }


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
        @BindView(R.id.tv_top)
        TextView mTvTop;
        @BindView(R.id.tv_bottom)
        TextView mTvBottom;
        @BindView(R.id.amount)
        TextView mAmount;
        @BindView(R.id.ju_refud)
        TextView mJuRefud;
        @BindView(R.id.commit_refud)
        TextView mCommitRefud;


        public ViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;

        }

        @Override
        public void build(OrderSkill.DataDTO data, int position) {
            // The cover is the first ';'-separated entry of topImage, falling back to the first
            // entry of detailPics when topImage is null or fails CheckUtil.isNull; e.g. topImage
            // "a.jpg;b.jpg" loads "a.jpg", and a string with no ';' is used whole.
            if (data.getTopImage()==null||CheckUtil.isNull(data.getTopImage())) {
                GlideUtil.loadRoundPicture(data.getDetailPics() == null ? "" : Arrays.asList(data.getDetailPics().split(";")).get(0), mImage, R.drawable.default_image);
            } else {
                GlideUtil.loadRoundPicture(Arrays.asList(data.getTopImage().split(";")).get(0), mImage, R.drawable.default_image);

            }
            mTitle.setText(data.getTitle());
            mTvNumber.setText("订单编号：" + data.getOrderSn());
            mContent.setText(data.getDetailDescription());
            // A total fee of exactly zero shows 免费 instead of a price; any other value follows a ￥
            // sign as string concatenation renders it.
            if (data.getTotalFee() == 0) {
                mAmount.setText("免费");
            } else {
                mAmount.setText("￥" + data.getTotalFee());
            }
            // Both branches set visibility because holders are reused for other orders; setting
            // only VISIBLE would leave the recommend row showing on a recycled row whose order is
            // not recommended.
            if (data.getIsRecommend() == 1) {//是否获推荐
                mLnRecommed.setVisibility(View.VISIBLE);
            } else {
                mLnRecommed.setVisibility(View.GONE);
            }
            // Status codes 2 to 8 each set a label, and only 4 (退款中) shows the two refund buttons.
            // Any other code clears the label and hides the buttons.
            if (data.getStatus() == 2) {
                mTvStatus.setText("待评价");
                // Every status branch sets both buttons' visibility for the same reuse reason: a
                // row last bound to a status-4 order would otherwise keep its refund buttons.
                mJuRefud.setVisibility(View.GONE);
                mCommitRefud.setVisibility(View.GONE);
            } else if (data.getStatus() == 3) {
                mTvStatus.setText("已完成");
                mJuRefud.setVisibility(View.GONE);
                mCommitRefud.setVisibility(View.GONE);
            } else if (data.getStatus() == 4) {
                mTvStatus.setText("退款中");
                mJuRefud.setVisibility(View.VISIBLE);
                mCommitRefud.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 5) {
                mTvStatus.setText("已退款");
                mJuRefud.setVisibility(View.GONE);
                mCommitRefud.setVisibility(View.GONE);
            } else if (data.getStatus() == 6) {
                mTvStatus.setText("退款失败");
                mJuRefud.setVisibility(View.GONE);
                mCommitRefud.setVisibility(View.GONE);
            } else if (data.getStatus() == 7) {
                mTvStatus.setText("拒绝退款");
                mJuRefud.setVisibility(View.GONE);
                mCommitRefud.setVisibility(View.GONE);
            } else if (data.getStatus() == 8) {
                mTvStatus.setText("申诉中");
                mJuRefud.setVisibility(View.GONE);
                mCommitRefud.setVisibility(View.GONE);
            } else {
                mTvStatus.setText("");
                mJuRefud.setVisibility(View.GONE);
                mCommitRefud.setVisibility(View.GONE);
            }
            // serviceType 1 shows only mTvTop, 2 shows only mTvBottom, and any other value shows
            // both.
            if (data.getServiceType() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
            } else if (data.getServiceType() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
            } else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the previous one on each bind, so a recycled row reports the
            // position passed to its latest build; mOnViewItemClick is checked when the click
            // happens, not at bind time.
            mJuRefud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnViewItemClick != null) {
                        mOnViewItemClick.onJuRefudClick(position);
                    }
                }
            });
            mCommitRefud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnViewItemClick != null) {
                        mOnViewItemClick.onCommitRefud(position);
                    }
                }
            });
        }
    }

    /**
     * Callbacks for the two refund buttons of a status-4 row, each given the position passed to
     * build for that row.
     */
    public interface onViewItemClick {
        void onJuRefudClick(int position);

        void onCommitRefud(int position);
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks off.
     */
    public void setonViewItemClick(onViewItemClick mOnViewItemClick) {
        this.mOnViewItemClick = mOnViewItemClick;
    }

}
