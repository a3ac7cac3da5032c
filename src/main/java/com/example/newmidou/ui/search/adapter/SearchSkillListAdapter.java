/*
 * Lists recommended search keywords as tappable rows and reports a tapped keyword to a single
 * listener held by the adapter. The base adapter holds the records. Each holder shows a record's
 * entry text and, on click, passes that same entry to the listener if one is set.
 */
package com.example.newmidou.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.SearchRecommed;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

public class SearchSkillListAdapter extends MutiRecyclerAdapter<SearchRecommed.DataDTO> {
    public SearchSkillListAdapter(List<SearchRecommed.DataDTO> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_skill, parent,
                false));
    }

    /**
     * A non-static inner class, so holders read the adapter's mOnClickListener at click time; a
     * listener set after rows are bound is still used.
     */
    class ViewHolder extends BaseViewHolder<SearchRecommed.DataDTO> {

        @BindView(R.id.tv_skill_name)
        TextView tv_skill_name;
        ViewHolder(View view) {
            super(view);
        }
        @Override
        public void build(SearchRecommed.DataDTO itemObject, int position) {
            tv_skill_name.setText(itemObject.getEntry());
            tv_skill_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     if (mOnClickListener != null){
                         mOnClickListener.onClick(itemObject.getEntry());
                     }
                }
            });
        }
    }
    /**
     * Null until setOnClickListener is called, and taps are ignored while it is null.
     */
    private  onClickListener mOnClickListener;
    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(String keyword);
    }
}
