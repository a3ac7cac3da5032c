/*
 * Fills a list of image slots for a dynamic, with one String per slot. newView stores a ViewHolder
 * in the item's tag, and holderView reads it back on each bind. Entries equal to "no pic" are
 * placeholder slots, and all other entries are image sources loaded with Glide. Taps go to the
 * ItemClickCallBack along with the slot position.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.norsarix.library.adapter.MBaseAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class ReleaseDymincAdapter extends MBaseAdapter<String> {
    private boolean videoAble;
    private ItemClickCallBack callBack;
    /**
     * Set at construction: true shows a delete icon on real images, and false hides it.
     */
    private boolean isRelease;
    public ReleaseDymincAdapter(Context context, List<String> data,boolean release) {
        super(context, data, R.layout.item_release_dyminc);
        isRelease = release;
    }

    public void setVideoAble(boolean videoAble) {
        this.videoAble = videoAble;
    }


    @Override
    protected void newView(View view, int position) {
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, String name, int position) {

        ViewHolder holder = (ViewHolder) view.getTag();
        holder.delete.setVisibility(View.GONE);
        // name must not be null. For a placeholder, the position decides the icon: in ["no pic"],
        // slot 0 shows upload_pic_video, while in ["a.jpg", "no pic"], slot 1 shows add_more.
        if (name.equals("no pic") ) {
            holder.delete.setVisibility(View.GONE);
            if (position == 0){
                holder.mIvCover.setImageResource(R.mipmap.upload_pic_video);
            }else {
                Log.i("olj", name+"______posotion____"+position);
                holder.mIvCover.setImageResource(R.mipmap.add_more);
            }

        } else {
            Log.i("olj", name+"______posotionPPPP____"+position);
            GlideUtil.loadPicture(name, holder.mIvCover, R.drawable.default_image);
            if (isRelease){
                //可编辑
                holder.delete.setVisibility(View.VISIBLE);
            }else {
                //不可编辑
                holder.delete.setVisibility(View.GONE);
                //展示更多
                holder.mIvCover.setImageResource(R.mipmap.add_more);
            }

        }
        // Listeners are set again on every bind because item views are reused; each closure keeps
        // the position and name from this bind.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.onDeleteListener(position);
            }
        });
        holder.mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only placeholder slots report a cover tap; taps on loaded images do nothing
                // here.
                if (name.equals("no pic") ) {
                    if (callBack != null)
                        callBack.onClickListener(position);
                }
            }
        });
    }
    public void setCallBack(ItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ItemClickCallBack {
        void onDeleteListener(int position);
        void onClickListener(int position);
    }

    class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
