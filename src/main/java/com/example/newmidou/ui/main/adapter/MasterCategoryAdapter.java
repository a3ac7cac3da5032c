/*
 * Fills a list of second-level categories, each row showing a logo, a name and a tutor count.
 * newView makes a ViewHolder for a freshly inflated row and stores it in the view's tag.
 * holderView then reads that tag to bind an item. A row tap reports the item's id and name to the
 * listener given to setOnViewClick.
 */
package com.example.newmidou.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.norsarix.library.adapter.MBaseAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class MasterCategoryAdapter extends MBaseAdapter<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> {

    public MasterCategoryAdapter(Context context,List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> data) {
        // Passes item_category to the base adapter as the row layout.
        super(context, data, R.layout.item_category);
    }

    public onClick onClick;


    public void setOnClick(MasterCategoryAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected  void newView(View view, int i) {
        // ButterKnife binds the holder's fields here, and the tag stores the holder. holderView
        // depends on both, so it needs newView to have run first for the same view.
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
    }

    public MasterCategoryAdapter.onViewClick mOnViewClick;

    public void setOnViewClick(MasterCategoryAdapter.onViewClick onViewClick) {
        mOnViewClick = onViewClick;
    }

    @Override
    protected void holderView(View view, GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO itemObject, int i) {
        // The cast holds only for views that went through newView, whose tag is this adapter's
        // ViewHolder.
        MasterCategoryAdapter.ViewHolder holder = (MasterCategoryAdapter.ViewHolder) view.getTag();

        GlideUtil.loadPicture(itemObject.getClassifyImage(), holder.ivLogo,R.drawable.default_image);


        holder.tvName.setText(itemObject.getClassifyName());
        // Wraps the tutor count in fixed text; for example 8 gives "共8位导师".
        holder.mNumber.setText("共"+itemObject.getTutorCount()+"位导师");
        // The click listener is replaced on every bind and captures the current item. A recycled
        // row therefore reports the item it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnViewClick must be called before any row is
                // tapped.
                mOnViewClick.onClick(itemObject.getId(),itemObject.getClassifyName());
            }
        });


    }

    class ViewHolder {
        @BindView(R.id.iv_logo)
        CircleImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.number)
        TextView mNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface onClick {
        void delete(int position);
    }

    public interface onViewClick {
        void onClick(int id,String title);
    }
}
