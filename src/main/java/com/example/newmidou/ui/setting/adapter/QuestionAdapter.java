/*
 * Lists question articles by title: the adapter inflates one item_quest row per entry, and its
 * holder writes the entry's title into the bound TextView.
 */
package com.example.newmidou.ui.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.QuestionDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

public class QuestionAdapter extends MutiRecyclerAdapter<QuestionDto.DataDTO> {
    public QuestionAdapter(List<QuestionDto.DataDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so all rows share one layout; attachToRoot is false because
        // the RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quest, parent, false));
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class ViewHolder extends BaseViewHolder<QuestionDto.DataDTO> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(QuestionDto.DataDTO bean, int position) {
            mTvTitle.setText(bean.getTitle());
        }
    }
}
