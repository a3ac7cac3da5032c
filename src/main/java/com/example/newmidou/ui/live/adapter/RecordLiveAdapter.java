/*
 * A RecyclerView adapter for recorded lives. Each row shows a cover image taken from the video
 * URL, a title, the owner's avatar and a price, plus a buy button whose visibility depends on
 * charge status, ownership and purchase state. Buy taps and long presses on the whole row report
 * the bound position through one onClickBuyListener that the caller sets. The ViewHolder's views
 * are package-private @BindView fields, so RecordLiveAdapter$ViewHolder_ViewBinding can assign
 * them.
 */
package com.example.newmidou.ui.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.RecordList;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;

import java.util.List;

public class RecordLiveAdapter extends MutiRecyclerAdapter<RecordList.DataDTO> {

    private MBaseActivity mContext;

    private onClickBuyListener mOnClickBuyListener;

    public RecordLiveAdapter(MBaseActivity context, List<RecordList.DataDTO> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_record_live, parent, false), mContext);
    }


    public void setOnClickBuyListener(onClickBuyListener onClickBuyListener) {
        this.mOnClickBuyListener = onClickBuyListener;
    }


    /**
     * Both callbacks receive a position in the adapter's data list, captured when the row was last
     * bound.
     */
    public interface onClickBuyListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    class ViewHolder extends BaseViewHolder<RecordList.DataDTO> {

        @BindView(R.id.image)
        ImageView mImageView;

        @BindView(R.id.title)
        TextView mTvTitle;

        @BindView(R.id.iv_logo)
        CircleImageView mIvLogo;

        @BindView(R.id.btn_buy)
        BGButton mBtnBuy;

        @BindView(R.id.tv_price)
        TextView mTvPrice;


        private MBaseActivity activity;

        public ViewHolder(View itemView, MBaseActivity mContext) {
            super(itemView);
            this.mContext = mContext;
            this.activity = mContext;
        }

        @Override
        public void setOnItemClickListener(OnItemListener onItemListener) {
            super.setOnItemClickListener(onItemListener);
        }

        @Override
        public void build(RecordList.DataDTO data, final int position) {

            GlideUtil.loadRoundPicture(data.getVideoUrl(), mImageView, R.mipmap.vedio_model);

            mTvTitle.setText(data.getTitle());

            GlideUtil.loadPicture(data.getAvatar(), mIvLogo);

            // When chargeStatus is 1, the price text gets a fixed label and the button is hidden.
            // Otherwise the button is hidden for the viewer's own item or one already bought.
            // Example: chargeStatus 0, stored userId 9, item userId 7, isBuy 0 and price 12.5 give
            // a visible button and "￥12.5". Every branch sets visibility explicitly, which a
            // recycled row needs.
            if (data.getChargeStatus()==1){
                mTvPrice.setText("免费");
                mBtnBuy.setVisibility(View.GONE);
            }else {
                // Both ids are compared as strings. If Hawk holds no "userId", the left side
                // becomes "null", which cannot match a numeric id's text.
                if (CheckUtil.checkEqual(Hawk.get("userId") + "", data.getUserId()+"")) {
                    mBtnBuy.setVisibility(View.GONE);
                }else {
                    if (data.getIsBuy()==1){
                        mBtnBuy.setVisibility(View.GONE);
                    }else {
                        mBtnBuy.setVisibility(View.VISIBLE);
                    }
                }

                mTvPrice.setText("￥" + data.getPrice());
            }

            // The listener is set even when the button is hidden; a hidden button simply cannot be
            // tapped.
            mBtnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickBuyListener != null) {
                        mOnClickBuyListener.onClick(position);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnClickBuyListener != null) {
                        mOnClickBuyListener.onLongClick(position);
                    }
                    // Returning false leaves the long press unconsumed after the listener is
                    // notified.
                    return false;
                }
            });

        }
    }

}
