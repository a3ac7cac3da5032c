/*
 * Lists purchase records from RecordOrder.DataDTO in a RecyclerView, each row inflated from
 * item_order_live. build fills in the title, a formatted purchase time, the price in yuan and an
 * image loaded from the item's video URL. It also attaches a long-press handler that reports the
 * view, the item id and the position to the listener set through setOnItemLongClickListener.
 */
package com.example.newmidou.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.RecordOrder;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class OrderLiveListAdapter extends MutiRecyclerAdapter<RecordOrder.DataDTO> {

    public OrderLiveListAdapter(List<RecordOrder.DataDTO> models) {
        super(models);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_order_live, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }



    /**
     * Despite its name, this holds the long-click listener. It is null until set and is checked on
     * every long press.
     */
    private onItemLongClickListener onItemClickListener;

    public void setOnItemLongClickListener(onItemLongClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemLongClickListener {
        void onItemLongClick(View view,long skillId,int position);
    }

    class ViewHolder extends BaseViewHolder<RecordOrder.DataDTO> {

        @BindView(R.id.tv_title)
        TextView tv_tutorial_order_title;
        @BindView(R.id.image)
        ImageView mImageView;
        @BindView(R.id.tv_buy_time)
        TextView tv_buy_time;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public ViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
        }

        @Override
        public void build(RecordOrder.DataDTO object, int position) {
            tv_tutorial_order_title.setText(object.getTitle());
            // The creation timestamp is formatted by GetTimeAgo.timeStamp2Date with an empty
            // second argument, then prefixed with the purchase-time label.
            tv_buy_time.setText("购买时间：" + GetTimeAgo.timeStamp2Date(object.getCreateTime(), ""));
            // The price is followed by the yuan character, so 9.9 shows as 9.9元.
            tv_price.setText(object.getPrice() + "元");

            GlideUtil.loadRoundPicture(object.getVideoUrl(), mImageView, R.drawable.default_image);
            // Replaced on each bind, so a reused row reports its current item's id and position.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemLongClick(view,object.getId(),position);
                    }
                    // Returning false marks the long press as not consumed, even when a listener
                    // ran.
                    return false;
                }
            });
        }
    }
}
