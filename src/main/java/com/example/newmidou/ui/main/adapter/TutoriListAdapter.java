/*
 * Shows a list of TutorCourse.DataDTO items as numbered rows, each with a title, a duration, an
 * icon and a button. How a row looks depends on two things: the item's charge status, and the
 * isBuy flag set through setIsBuy, which applies to every row. A click on a row's button passes
 * that row's layout position to the listener set through setOnItemAvatarClick, if one is set.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.TutorCourse;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.widget.BGButton;

import java.util.List;

public class TutoriListAdapter extends MutiRecyclerAdapter<TutorCourse.DataDTO> {

    /**
     * May be null. Button clicks are then ignored.
     */
    private onItemAvatarClick onItemAvatarClick;

    public void setOnItemAvatarClick(TutoriListAdapter.onItemAvatarClick onItemAvatarClick) {
        this.onItemAvatarClick = onItemAvatarClick;
    }

    /**
     * Purchase flag shared by all rows, where 1 means bought. It starts at 0, so paid items show
     * the lock icon until setIsBuy(1) is called.
     */
    private int isBuy;

    public TutoriListAdapter(List<TutorCourse.DataDTO> mData) {
        super(mData);

    }
    @Override
    public com.norsarix.library.adapter.recyclerview.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the parent's container adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorilist, parent, false));
    }

    class ViewHolder extends com.norsarix.library.adapter.recyclerview.BaseViewHolder<TutorCourse.DataDTO> {

        @BindView(R.id.image)
        ImageView ivScore;
        @BindView(R.id.title)
        TextView tvName;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.btn_visit)
        BGButton mBGButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Set once per holder. The position is read at click time, so a reused holder reports
            // the row it shows now.
            mBGButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAvatarClick != null) {
                        onItemAvatarClick.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public void build(TutorCourse.DataDTO data, int position) {

            // Numbers rows from 1. For example, position 0 with title "Intro" shows "1、Intro".
            tvName.setText(position + 1 + "、" + data.getTitle());
            tvTime.setText(data.getDuration());

            // Every branch sets both the button visibility and the icon, so a reused row keeps
            // nothing from its previous item. The button is visible only for free items, so clicks
            // only come from those rows.
            if (data.getChargeStatus() == 1) { //免费的
                mBGButton.setVisibility(View.VISIBLE);
                ivScore.setBackgroundResource(R.mipmap.bofang_main); //免费的显示试听
            } else {
                if (isBuy == 1) { //已购课程的
                    mBGButton.setVisibility(View.GONE);
                    ivScore.setBackgroundResource(R.mipmap.bofang_main);
                } else {
                    mBGButton.setVisibility(View.GONE);
                    ivScore.setBackgroundResource(R.mipmap.suo); //没购买的需要显示加锁
                }
            }

        }


    }


    /**
     * Only stores the value. Rows already on screen change only when they are bound again.
     */
    public void setIsBuy(int status) {
        this.isBuy = status;
    }

    /**
     * Receives the adapter position of the row whose button was clicked.
     */
    public interface onItemAvatarClick {
        public void onItemClick(int position);
    }
}
