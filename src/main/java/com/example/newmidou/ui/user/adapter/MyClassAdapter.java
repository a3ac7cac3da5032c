/*
 * RecyclerView adapter for TutorCourse.DataDTO courses that inflates item_myclass for each holder.
 * Each ViewHolder attaches its click handlers once, at construction, and reports the layout
 * position to the onItemAvatarClick listener. Tapping the image calls onItemClick, and
 * long-pressing the row calls onDelete. build puts the title in the row and loads the cover image.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.TutorCourse;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class MyClassAdapter extends MutiRecyclerAdapter<TutorCourse.DataDTO> {
    private MBaseActivity mMBaseActivity;

    public MyClassAdapter(MBaseActivity mMBaseActivity, List<TutorCourse.DataDTO> datas) {
        super(datas);
        this.mMBaseActivity = mMBaseActivity;
    }

    class ViewHolder extends BaseViewHolder<TutorCourse.DataDTO> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.video_player)
        ImageView mVideoPlayer;

        /**
         * mImage is used right after super(view), so the views must already be bound when that
         * call returns.
         */
        public ViewHolder(View view) {
            super(view);

            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read when the click happens, so a listener set after
                    // the holder was created still receives clicks. While it is null, clicks are
                    // ignored.
                    if (onItemAvatarClick != null) {
                        // getLayoutPosition is read when the click happens, not when the row was
                        // bound, so it stays current after items move.
                        onItemAvatarClick.onItemClick(getLayoutPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemAvatarClick != null) {
                        onItemAvatarClick.onDelete(getLayoutPosition());
                    }

                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        @Override
        public void build(TutorCourse.DataDTO model, int position) {
            mTitle.setText(model.getTitle());
            // The cover goes into mVideoPlayer, with R.mipmap.zan passed as the fallback resource.
            // mImage only handles taps.
            GlideUtil.loadRoundPicture(model.getCoverImage(), mVideoPlayer, R.mipmap.zan);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that the parent's layout params apply while RecyclerView adds
        // the view itself.
        return new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myclass, parent, false)));
    }

    public void setOnItemAvatarClick(onItemAvatarClick onItemAvatarClick) {
        this.onItemAvatarClick = onItemAvatarClick;
    }

    /**
     * Shared by all holders and null until setOnItemAvatarClick is called.
     */
    private onItemAvatarClick onItemAvatarClick;

    public interface onItemAvatarClick {
        void onItemClick(int position);

        void onDelete(int position);
    }


}
