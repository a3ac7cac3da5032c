/*
 * Shows a list of image URL strings as item views, where the sentinel "no pic" marks an empty
 * upload slot rather than a picture. newView stores a ViewHolder as each view's tag, and
 * holderView reads it back to set the cover image and delete button for the current item. Taps are
 * reported by position to the single ItemClickCallBack set through setCallBack.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.norsarix.library.adapter.MBaseAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class AuthSkillImageAdapter extends MBaseAdapter<String> {
    private ItemClickCallBack callBack;
    /**
     * Set once at construction; when true, real pictures show a delete button, otherwise it stays
     * hidden.
     */
    private boolean isRelease;
    private boolean videoAble;

    public AuthSkillImageAdapter(Context context, List<String> list, boolean isRelease) {
        super(context, list, R.layout.item_auth_skill_image);
        this.isRelease = isRelease;
    }

    public void setVideoAble(boolean videoAble) {
        this.videoAble = videoAble;
    }

    @Override
    protected void newView(final View retView, int posion) {
        retView.setTag(new ViewHolder(retView));
    }

    @Override
    protected void holderView(final View retView, String itemObject, final int position) {
        ViewHolder holder = (ViewHolder) retView.getTag();
        // An empty slot at position 0 shows the upload icon, and at any later position the
        // add-more icon. Its delete button is always hidden, so an empty slot can't be removed.
        if (itemObject.equals("no pic")) {
            holder.delete.setVisibility(View.GONE);
            if (position == 0) {
                holder.mIvCover.setImageResource(R.mipmap.upload_pic_video);
            } else {
                holder.mIvCover.setImageResource(R.mipmap.add_more);
            }
        } else {
            GlideUtil.loadPicture(itemObject, holder.mIvCover, R.drawable.default_image);
            if (isRelease) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
        }
        // Both listeners are set again on every bind so they capture this call's position and
        // item. This replaces the listeners left on the recycled view by its previous item.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onDeleteListener(position);
                }
            }
        });
        holder.mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty slots report a click; tapping a real picture does nothing.
                if (itemObject.equals("no pic")) {
                    if (callBack != null) {
                        callBack.onClickListener(position);
                    }
                }
            }
        });
    }

    public void setCallBack(ItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * onClickListener fires when an empty slot is tapped and onDeleteListener when the delete
     * button is tapped. Both receive the adapter position given at bind time.
     */
    public interface ItemClickCallBack {
        void onClickListener(int position);

        void onDeleteListener(int position);
    }

    class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.delete)
        ImageView delete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
