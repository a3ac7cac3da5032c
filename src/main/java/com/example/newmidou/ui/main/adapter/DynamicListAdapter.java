/*
 * Binds feed posts (DynamicListDto.DataDTO) to item_dynamic rows through the library's
 * MutiRecyclerAdapter. Each ViewHolder sends follow-button, like-area and avatar taps to one
 * shared onClickFollowListener, passing the row's layout position. build() fills the avatar, name,
 * text, a time-and-address line, the counters and the like and follow state. The post's dynamic
 * type picks the media: nothing for 1, an image grid of ";"-separated URLs for 2, or a video
 * player for 3. The player is sized from "/_w…/_h…" in the URL, or from the thumbnail bitmap if
 * parsing fails.
 */
package com.example.newmidou.ui.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.example.newmidou.R;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicListAdapter extends MutiRecyclerAdapter<DynamicListDto.DataDTO> {
    /**
     * Null until setOnClickFollowListener is called. Until then every tap handler finds it null
     * and does nothing.
     */
    private onClickFollowListener onClickFollowListener;
    /**
     * Used only to read the display width when a landscape video's height is computed.
     */
    private MBaseActivity activity;
    /**
     * Handed to each post's image grid in build() for type-2 posts.
     */
    private OnItemPictureClickListener listener;
    /**
     * Compared with "附近" on every bind to decide whether a distance is appended. It must not be
     * null, since equals is called on it.
     */
    private String title;

    public DynamicListAdapter(MBaseActivity activity, List<DynamicListDto.DataDTO> dataDTOS, OnItemPictureClickListener listener, String title) {
        super(dataDTOS);
        this.listener = listener;
        this.title = title;
        this.activity = activity;
    }

    /**
     * Adds 0.5 before the int cast so positive values round to the nearest pixel. For example,
     * 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself. The
        // parent's context goes to the holder for Glide and resource lookups.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dynamic, viewGroup, false), viewGroup.getContext());
    }

    public void setOnClickFollowListener(DynamicListAdapter.onClickFollowListener onClickListener) {
        this.onClickFollowListener = onClickListener;
    }

    public class ViewHolder extends BaseViewHolder<DynamicListDto.DataDTO> {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.iv_name)
        TextView mIvName;
        @BindView(R.id.iv_info)
        TextView mIvInfo;
        @BindView(R.id.btn_follow)
        Button mBtnFollow;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_commentNum)
        TextView mTvCommentNum;
        @BindView(R.id.tv_diggNum)
        TextView mTvDiggNum;
        @BindView(R.id.gv_image)
        NineGridTestLayout mGvImage;
        @BindView(R.id.nice_video_player)
        RotateVideoView mVideoPlayer;
        @BindView(R.id.ll_diggNum)
        LinearLayout llDiggNum;
        private SimpleTarget<Bitmap> mThumbTarget;

        public ViewHolder(View view, Context mContext) {
            super(view);
            this.mContext = mContext;
            // These listeners use the bound fields straight after super(view). getLayoutPosition()
            // is read at tap time, so it reports where the row is now, not where it was when it
            // was bound.
            mBtnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickFollowListener != null) {
                        onClickFollowListener.onClick(getLayoutPosition());
                    }
                }
            });
            llDiggNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickFollowListener != null) {
                        onClickFollowListener.onDiggClick(getLayoutPosition());
                    }
                }
            });
            try {
                mIvAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickFollowListener != null) {
                            onClickFollowListener.onAvatrClick(getLayoutPosition());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void build(DynamicListDto.DataDTO data, int position) {
            // A recycled holder may still have a thumbnail bitmap load pending from its previous
            // post. Clearing it stops that old bitmap from later resizing the player for this
            // post.
            if (mThumbTarget != null) {
                Glide.with(mContext).clear(mThumbTarget);
                mThumbTarget = null;
            }
            // The same default image covers three cases: while loading, when the avatar URL is
            // null, and when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_image) //图片加载出来前，显示的图片
                    .fallback(R.drawable.default_image) //url为空的时候,显示的图片
                    .error(R.drawable.default_image);//图片加载失败后，显示的图片
            Glide.with(mContext).load(data.getAvatar()).apply(options).into(mIvAvatar);
            mIvName.setText(data.getNickname());
            mTvContent.setText(data.getContent());
            // In the "附近" list, distances over 1000 are divided by 1000, passed through
            // StringUtil.to2Double and suffixed "km". Otherwise the raw value gets "m". For
            // example, 2345 goes out as to2Double(2.345)+"km", while exactly 1000 shows as
            // "1000m".
            if (title.equals("附近")){
                if (data.getDistance() > 1000){
                    mIvInfo.setText(DateUtil.parseToString(data.getCreateTime(), "yyyy-MM-dd HH:mm") + "  " + data.getAddress() + "  " + StringUtil.to2Double(data.getDistance() / 1000.0) + "km");
                }else {
                    mIvInfo.setText(DateUtil.parseToString(data.getCreateTime(), "yyyy-MM-dd HH:mm") + "  " + data.getAddress() + "  " + data.getDistance() + "m");
                }
            }else {
                mIvInfo.setText(DateUtil.parseToString(data.getCreateTime(), "yyyy-MM-dd HH:mm") + "  " + data.getAddress());
            }
            // An empty or null content text hides the text view, so it takes no space in the row.
            mTvContent.setVisibility(CheckUtil.isNull(data.getContent()) ? View.GONE : View.VISIBLE);
            mTvDiggNum.setText(String.valueOf(data.getPraiseCount()));
            mTvCommentNum.setText(String.valueOf(data.getCommentCount()));
            // Only 2 and 1 set the button text. Any other value keeps whatever text the recycled
            // row showed last.
            if (data.getIsFollow() == 2) {
                mBtnFollow.setText("+关注");
            } else if (data.getIsFollow() == 1) {
                mBtnFollow.setText("已关注");
            }
            // A praise value of 1 gets like_selector and main_color. Every other value gets
            // unlike_selector and text_666666.
            if (data.getIsPraise() == 1) {
                Drawable drawable= mContext.getResources().getDrawable(R.drawable.like_selector);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor( ContextCompat.getColor(mContext, R.color.main_color));
            }else {
                Drawable drawable= mContext.getResources().getDrawable(R.drawable.unlike_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor( ContextCompat.getColor(mContext, R.color.text_666666));
            }
            // Type 1 is text only and hides both media views. Values other than 1, 2 and 3 change
            // no visibility.
            if (data.getDynamicType() == 1) {
                mVideoPlayer.setVisibility(View.GONE);
                mGvImage.setVisibility(View.GONE);
            } else if (data.getDynamicType() == 2) {
                mVideoPlayer.setVisibility(View.GONE);
                mGvImage.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // For example, "a.jpg;b.jpg" becomes two grid cells. The strings are copied into
                // an ArrayList before the grid gets them.
                list.addAll(Arrays.asList(data.getUrl().split(";")));
                mGvImage.setListener(listener);
                mGvImage.setIsShowAll(false);
                mGvImage.setUrlList(list);
            } else if (data.getDynamicType() == 3) {
                // A new controller is made on every type-3 bind and attached to the player at the
                // end of this branch.
                final RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
                mVideoPlayer.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        // Only player states 11 and 10 change mute, unmuting and muting the player
                        // respectively. Other states leave mute as it is.
                        if (playerState == 11) {
                            mVideoPlayer.setMute(false);
                        }else if(playerState == 10){
                            mVideoPlayer.setMute(true);
                        }
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // Reaching play state 2 mutes the player unless it is currently full
                        // screen.
                        if (playState == 2 && !mVideoPlayer.isFullScreen()) {
                            mVideoPlayer.setMute(true);

                        }
                    }
                });
                mVideoPlayer.setAutoRotate(false);
                try{
                    // Any exception in this block, including a failed parse or layout-params cast,
                    // falls back to sizing from the thumbnail bitmap in the catch.
                    Glide.with(mContext).load(data.getThumbnail()).into(controller.getThumb());
                    // the url carries the video size as ".../_w<width>/_h<height>"
                    int width = Integer.parseInt(data.getUrl().substring(data.getUrl().indexOf("/_w") + 3, data.getUrl().lastIndexOf("/_h")));
                    // For ".../_w720/_h1280", the width is taken from after "/_w" up to the last
                    // "/_h", giving 720. The height is taken from after "/_h" to the end, giving
                    // 1280.
                    int height = Integer.parseInt(data.getUrl().substring(data.getUrl().indexOf("/_h") + 3));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                    // A portrait video gets a fixed 480×700 px box and screen scale 5. A landscape
                    // video fills the width and keeps its aspect ratio against the screen width
                    // minus 80. For example, on a 1080 px screen a 1280×720 video gets 1000 ×
                    // 0.5625 = 562 px height.
                    if (height > width){
                        layoutParams.width = 480;
                        layoutParams.height = 700;
                        mVideoPlayer.setScreenScale(5);
                    }else {
                        mVideoPlayer.setScreenScale(0);
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = (int) ((dm.widthPixels - 80) * ((float) height / (float) width));
                    }
                    mVideoPlayer.setLayoutParams(layoutParams);
                }catch (Exception e){
                    // The fallback keeps its target in mThumbTarget so the next build() on this
                    // holder can cancel it.
                    mThumbTarget = Glide.with(mContext).asBitmap().load(data.getThumbnail()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            controller.getThumb().setImageBitmap(resource);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                            // Same portrait and landscape rule as above, but using the decoded
                            // thumbnail's pixel size. It runs whenever the bitmap arrives, which
                            // can be after setUrl below.
                            if (resource.getHeight() > resource.getWidth()){
                                layoutParams.width = 480;
                                layoutParams.height = 700;
                                mVideoPlayer.setScreenScale(5);
                            }else {
                                mVideoPlayer.setScreenScale(0);
                                DisplayMetrics dm = new DisplayMetrics();
                                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                                layoutParams.height = (int) ((dm.widthPixels - 80) * ((float) resource.getHeight() / (float) resource.getWidth()));
                            }
                            mVideoPlayer.setLayoutParams(layoutParams);
                        }
                    });
                }
                // The URL is set whether or not sizing succeeded. The raw URL, including its
                // "/_w…/_h…" part, is what gets played.
                mVideoPlayer.setUrl(data.getUrl(), null);
                controller.setTitle(data.getNickname());
                mVideoPlayer.setVideoController(controller);
                mVideoPlayer.setVisibility(View.VISIBLE);
                mGvImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All three callbacks receive the row's layout position at the time of the tap.
     */
    public interface onClickFollowListener {
        void onClick(int pos);
        void onDiggClick(int pos);
        void onAvatrClick(int pos);
    }
}
