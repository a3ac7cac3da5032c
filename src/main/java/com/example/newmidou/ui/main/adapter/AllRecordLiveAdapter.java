/*
 * Lists recorded lives, one row per RecordList.DataDTO, and decides for each row whether a price
 * and a buy button appear. build picks the label and the button state from the charge status, the
 * viewer's stored user id and the purchase flag. A tap on buy reports the row position to a single
 * listener that the adapter holds and that is registered through setOnClickBuyListener.
 */
package com.example.newmidou.ui.main.adapter;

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

public class AllRecordLiveAdapter extends MutiRecyclerAdapter<RecordList.DataDTO> {
    private MBaseActivity mContext;

    public AllRecordLiveAdapter(MBaseActivity mContext, List<RecordList.DataDTO> mDataSet) {
        super(mDataSet);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record_live, parent, false);
        return new ViewHolder(view, mContext);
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

        public ViewHolder(View itemView, MBaseActivity context) {
            super(itemView);
            this.mContext = context;
            this.activity = context;
        }

        @Override
        public void setOnItemClickListener(OnItemListener onItemClickListener) {
            super.setOnItemClickListener(onItemClickListener);
        }

        @Override
        public void build(RecordList.DataDTO data, int position) {
            // The video URL is handed to the round image loader as the cover source.
            GlideUtil.loadRoundPicture(data.getVideoUrl(), mImageView, R.mipmap.vedio_model);
            mTvTitle.setText(data.getTitle());
            GlideUtil.loadPicture(data.getAvatar(),mIvLogo);

            // Status 1 means free: the label reads "免费" and no button shows. Any other status
            // shows the price, so 9.9 becomes "￥9.9".
            if (data.getChargeStatus()==1){
                mTvPrice.setText("免费");
                mBtnBuy.setVisibility(View.GONE);
            }else{
                // Both ids are turned into strings before they are compared, so numbers of
                // different boxed types still match and an absent stored id becomes "null". The
                // viewer's own recording never shows the button.
                if (CheckUtil.checkEqual(""+Hawk.get("userId"),""+data.getUserId())){
                    mBtnBuy.setVisibility(View.GONE);
                }else {
                    // An isBuy of 1 marks the recording as already bought, so the button is
                    // hidden; otherwise it stays visible.
                    if (data.getIsBuy()==1){
                        mBtnBuy.setVisibility(View.GONE);
                    }else {
                        mBtnBuy.setVisibility(View.VISIBLE);
                    }
                }

                mTvPrice.setText("￥"+data.getPrice());
            }

            // A new listener is set on every bind, replacing the one from the row's previous data,
            // and it reports the position captured at bind time.
            mBtnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickBuyListener!=null)
                        mOnClickBuyListener.onClick(position);
                }
            });
        }
    }

    /**
     * One listener serves all rows; while it is null, buy taps do nothing.
     */
    private onClickBuyListener mOnClickBuyListener;

    public void setOnClickBuyListener(onClickBuyListener onClickBuyListener) {
        mOnClickBuyListener = onClickBuyListener;
    }

    public interface onClickBuyListener{
        void onClick(int position);
    }
}
