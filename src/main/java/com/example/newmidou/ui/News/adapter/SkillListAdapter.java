/*
 * Lists the top-level GameClassListDTO classifications as name chips, using the same item layout
 * and drawables as SkillChildListAdapter. Each chip gets the light red background while isChecked
 * is true. A tap reports the chip's list position to one optional listener. Selection state lives
 * only in the data objects, and this adapter never writes it.
 */
package com.example.newmidou.ui.News.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

public class SkillListAdapter extends MutiRecyclerAdapter<GameClassifyDto2.DataDTO.GameClassListDTO> {
    public SkillListAdapter(List<GameClassifyDto2.DataDTO.GameClassListDTO> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_tutorial_screening_list_item, parent, false));
    }

    /**
     * Stays null until setOnClickListener is called, and taps are dropped while it is null.
     */
    private onClickListener mOnClickListener;

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(int position);
    }

    class ViewHolder extends BaseViewHolder<GameClassifyDto2.DataDTO.GameClassListDTO> {
        @BindView(R.id.tv_skill_name)
        TextView tv_skill_name;

        ViewHolder(View itemView) {
            // super must leave tv_skill_name bound, because the listener is attached to it on the
            // next line.
            super(itemView);
            tv_skill_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        // getLayoutPosition is read when the tap happens, so the reported index
                        // matches the current layout even after the holder is reused.
                        int layoutPosition = getLayoutPosition();
                        mOnClickListener.onClick(layoutPosition);
                    }
                }
            });
        }

        @Override
        public void build(GameClassifyDto2.DataDTO.GameClassListDTO data, int position) {
            tv_skill_name.setText(data.getClassifyName());

            // An unchecked item always resets to the selector drawable, which clears any highlight
            // left on a reused view.
            if (data.isChecked) {
                tv_skill_name.setBackgroundResource(R.drawable.shap_tv_tutorial_light_red);

            } else {
                tv_skill_name.setBackgroundResource(R.drawable.shap_tv_tutorial_selector);
            }
        }

    }
}
