/*
 * Shows tutorial orders in a RecyclerView. onCreateViewHolder inflates item_tutorials_order for
 * each row, the ViewHolder installs its click handlers once, and build fills the views from one
 * OrderListDto.DataDTO. Avatar taps, row taps and long presses are all sent to one listener set
 * through setOnItemClickListener, along with the row's layout position. Every holder shares the
 * listener field, and the handlers read it at click time, so setting it later still works for rows
 * already created.
 */
package com.example.newmidou.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.OrderListDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class TutorialsOrderListAdapter extends MutiRecyclerAdapter<OrderListDto.DataDTO> {

    /**
     * Null until setOnItemClickListener is called; each handler checks it, so clicks before then
     * do nothing.
     */
    private onItemClickListener onItemClickListener;
    public interface onItemClickListener {
        void onItemClick(View view, int position);
        void onAvatarClick(int position);
        void onLongItemClick(View view, int position);
    }

    public TutorialsOrderListAdapter(List<OrderListDto.DataDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's parameters are resolved against it.
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorials_order, parent, false));
    }

    class ViewHolder extends BaseViewHolder<OrderListDto.DataDTO> {

        @BindView(R.id.tv_tutorial_order_title)
        TextView tv_tutorial_order_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_skill_flag)
        TextView tv_skill_flag;
        @BindView(R.id.tv_buy_time)
        TextView tv_buy_time;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public ViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            // The avatar has its own click handler, so a tap on it goes to onAvatarClick rather
            // than to the row's onItemClick.
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onAvatarClick(getLayoutPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onLongItemClick(v, getLayoutPosition());
                    // Returning true consumes the long press, so onItemClick does not also
                    // fire when the finger lifts.
                    return true;
                }
            });
        }


        @Override
        public void build(OrderListDto.DataDTO data, int position) {
            tv_tutorial_order_title.setText(data.getTitle());
            tv_buy_time.setText(data.getCreateTime());
            // The price is shown with the yuan sign appended, e.g. a price of 25 displays as
            // "25元".
            tv_price.setText(data.getPrice()+"元");
            // getAuthUser() is read without a null check here and on the next line, so each item
            // needs a non-null author to bind.
            GlideUtil.loadPicture(data.getAuthUser().getAvatar(), mIvAvatar, R.drawable.default_image);
            tv_name.setText(data.getAuthUser().getNickname());
            tv_skill_flag.setText(data.getGameClassifyName());
        }
    }

    public void setOnItemClickListener(TutorialsOrderListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
