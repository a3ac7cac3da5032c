/*
 * Shows wallet transaction rows in a RecyclerView. onCreateViewHolder inflates the same row layout
 * for every view type, and each ViewHolder's build writes one transaction's title, signed amount,
 * time and running balance into that row. The activity passed to the constructor is handed to
 * every holder so it can reach resources.
 */
package com.example.newmidou.ui.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.order.WalletList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;

import java.util.List;

public class DetailTableAdapter extends MutiRecyclerAdapter<WalletList.DataDTO.ResultDTO> {
    private MBaseActivity mContext;

    public DetailTableAdapter(MBaseActivity mContext, List<WalletList.DataDTO.ResultDTO> addressList) {
        super(addressList);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // because the RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_table_jiaoyi, parent, false), mContext);
    }

    class ViewHolder extends BaseViewHolder<WalletList.DataDTO.ResultDTO> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_shouyi)
        TextView mTvShouyi;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        public ViewHolder(View itemView, MBaseActivity mContext) {
            super(itemView);
            this.mContext = mContext;
            activity = mContext;
        }

        private MBaseActivity activity;

        @Override
        public void setOnItemClickListener(OnItemListener onItemListener) {
            super.setOnItemClickListener(onItemListener);
        }

        @Override
        public void build(WalletList.DataDTO.ResultDTO resultDTO, int position) {
            mTvTitle.setText(resultDTO.getDetailTitle());
            mTvShouyi.setText(resultDTO.getSignedPrice());
            // An amount containing a plus sign, such as "+20.00", is drawn in R.color.red.
            // Anything else, such as "-20.00", uses R.color.text_333333.
            if (resultDTO.getSignedPrice().contains("+")) {
                mTvShouyi.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                mTvShouyi.setTextColor(mContext.getResources().getColor(R.color.text_333333));
            }
            mTvTime.setText(resultDTO.getCreateTime());
            // The balance text follows a fixed label and two spaces.
            mTvMoney.setText("余额  " + resultDTO.getBalance());

        }
    }


}
