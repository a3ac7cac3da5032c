/*
 * Fills rows of the item_category2 layout with classify entries, each showing an image, a name and
 * an audit-status label. newView builds a ViewHolder, which binds its views through ButterKnife,
 * and stores it as the row's tag. holderView reads that tag back, so newView must already have run
 * on the same view. Taps on the delete icon go to the listener given to setOnClick, along with the
 * row position.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.norsarix.library.adapter.MBaseAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class MasterCategoryNewAdapter extends MBaseAdapter<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> {

    public MasterCategoryNewAdapter(Context mContext, List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> mList) {
        super(mContext, mList, R.layout.item_category2);
    }

    @Override
    protected void newView(View itemView, int type) {
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO item, int position) {
        // The cast relies on newView having stored a ViewHolder as this view's tag.
        final ViewHolder holder = (ViewHolder) convertView.getTag();

        GlideUtil.loadPicture(item.getClassifyImage(), holder.ivLogo, R.drawable.default_image);
        holder.tvName.setText(item.getClassifyName());

        // Both views are reset on every bind because convertView may be a reused row still showing
        // an earlier item's state. With a status outside 0–3, the label stays visible and keeps
        // whatever text it already had.
        holder.tvAuth.setVisibility(View.VISIBLE);
        holder.ivDelete.setVisibility(View.GONE);
        //审核状态(1:待审核 2:已审核 3:审核失败)
        if (item.getAuditStatus() == 0) {
            // Status 0 uses INVISIBLE rather than GONE, so the empty label still takes up its
            // space in the row.
            holder.tvAuth.setVisibility(View.INVISIBLE);
        } else if (item.getAuditStatus() == 1) {
            holder.tvAuth.setVisibility(View.VISIBLE);
            holder.tvAuth.setText("待审核");
        } else if (item.getAuditStatus() == 2) {
            holder.tvAuth.setVisibility(View.VISIBLE);
            holder.tvAuth.setText("已审核");
        } else if (item.getAuditStatus() == 3) {
            holder.tvAuth.setVisibility(View.VISIBLE);
            holder.tvAuth.setText("审核失败");
        }

        // A new listener is attached on each bind so that it captures this row's position.
        // setOnClick must have been called before any tap, because the field is used directly.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.delete(position);
            }
        });


    }

    /**
     * Receives delete taps from every row. It stays null until setOnClick is called.
     */
    public onClick onClick;

    public void setOnClick(MasterCategoryNewAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void delete(int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and read by holderView through
     * the row tag.
     */
    class ViewHolder {
        @BindView(R.id.iv_logo)
        CircleImageView ivLogo;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_auth)
        TextView tvAuth;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
