/*
 * Shows the GetGameClassDtosDTO entries of one game classification as name chips, each highlighted
 * while its isChecked flag is set. A tap on a chip is reported by list position to one optional
 * listener. The adapter never changes isChecked itself, so a caller that flips the flag has to get
 * the list redrawn before the new background appears.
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

public class SkillChildListAdapter extends MutiRecyclerAdapter<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> {
    public SkillChildListAdapter(List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same item layout, which SkillListAdapter also uses.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_tutorial_screening_list_item, parent, false));
    }

    /**
     * Null until setOnClickListener is called; taps before then do nothing.
     */
    private onClickListener mOnClickListener;

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(int position);
    }

    class ViewHolder extends BaseViewHolder<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> {
        @BindView(R.id.tv_skill_name)
        TextView tv_skill_name;

        ViewHolder(View itemView) {
            // tv_skill_name is used right after super returns, so it must already be bound by
            // then, or setOnClickListener throws a NullPointerException.
            super(itemView);
            tv_skill_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        // The position is read at tap time instead of being captured in build, so
                        // the index follows the holder after items move or the holder is reused.
                        int layoutPosition = getLayoutPosition();
                        mOnClickListener.onClick(layoutPosition);
                    }
                }
            });
        }

        @Override
        public void build(GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO data, int position) {
            tv_skill_name.setText(data.getClassifyName());

            // Both branches set a background, so a reused holder never keeps the highlight of the
            // item it showed before.
            if (data.isChecked) {
                tv_skill_name.setBackgroundResource(R.drawable.shap_tv_tutorial_light_red);

            } else {
                tv_skill_name.setBackgroundResource(R.drawable.shap_tv_tutorial_selector);
            }
        }

    }
}
