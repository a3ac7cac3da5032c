/*
 * Backs a GridView of picked image paths with a trailing "add" cell that stays until maxImages (9
 * by default) is reached. getView shows a real path as its picture with a delete icon. The
 * trailing cell, or any path equal to "no pic", shows the add_more image with no delete icon. Taps
 * on either image go to ItemClickCallBack with the cell position. The adapter never edits the list
 * itself, so the caller updates the data and calls notifyDataSetChanged(List) to redraw.
 */
package com.example.newmidou.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.example.newmidou.R;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class GridViewAddImgesAdpter extends BaseAdapter {

    /**
     * The caller's list is held as given, not copied, so changes the caller makes show up on the
     * next redraw.
     */
    private List<String> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The cell cap used by getCount(). Changing it has no effect until the grid is redrawn.
     */
    private int maxImages;
    private ItemClickCallBack callBack;

    public  interface ItemClickCallBack{
        /**
         * The position can equal datas.size() when the trailing add cell is tapped.
         */
        void onClickListener(int pos);
        void onDeleteListener(int pos);
    }

    public GridViewAddImgesAdpter(List<String> datas, Context context) {
        this.maxImages = 9;
        this.datas = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCallBack(ItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only replaces the list reference. The grid does not redraw until a notify call.
     */
    public void setData(List<String> datas) {
        this.datas = datas;
    }

    public List<String> getData() {
        return datas;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    @Override
    public int getCount() {
        // One cell per path plus the add cell, until the count exceeds maxImages; then the add
        // cell is dropped. With 9, 8 paths give 9 cells and 9 paths give 9 cells with no add cell.
        // Null data gives a single add cell.
        int count = datas == null ? 1 : datas.size() + 1;
        if (count > maxImages) {
            count = datas.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Items are read straight from datas in getView, so getItem and getItemId return
        // constants.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Swaps in the new list and redraws in one step.
     */
    public void notifyDataSetChanged(List<String> data) {
        datas = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view is inflated only when the GridView has none to recycle. A recycled view
        // reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_release_dyminc, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A position past the list, which is the add cell, or a "no pic" entry both fall to the
        // add-image branch.
        if (datas != null && position < datas.size() && !datas.get(position).equals("no pic")) {
            GlideUtil.loadPicture(datas.get(position), holder.mIvCover, R.drawable.default_image);
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context)
                    .load(R.mipmap.add_more)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .into(holder.mIvCover);
            holder.mIvCover.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.delete.setVisibility(View.GONE);
        }
        // Listeners are set again on every getView so a recycled view reports its current
        // position, not an old one.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    callBack.onDeleteListener(position);
                }
            }
        });

        holder.mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    callBack.onClickListener(position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        ImageView mIvCover;
        ImageView delete;
        public final View root;

        /**
         * Looks up the cover and delete images once per inflated view, so scrolling does not
         * repeat findViewById.
         */
        public ViewHolder(View root) {
            this.mIvCover = (ImageView) root.findViewById(R.id.iv_cover);
            this.delete = (ImageView) root.findViewById(R.id.delete);
            this.root = root;

        }
    }
}
