/*
 * Shows MyTutorialsList.DataDTO items as item_mynews rows in a RecyclerView. onCreateViewHolder
 * inflates a row and wraps it in ViewHolder, whose constructor wires long-press, digg-area and
 * picture taps to listeners; build then fills the row each time it is bound. Depending on the
 * article type, a row shows either a nine-grid holding the cover image or a video player. The
 * player is sized from a width and height read out of the video URL, or from the cover bitmap's
 * size when that parse fails. The digg and long-press listeners are static fields, so one setter
 * call affects every instance of this adapter.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.example.newmidou.R;
import com.example.newmidou.bean.MyTutorialsList;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MyNewsAdapter extends MutiRecyclerAdapter<MyTutorialsList.DataDTO> {

    /**
     * Used only to read the display width when sizing landscape videos.
     */
    private MBaseActivity activity;

    public MyNewsAdapter(MBaseActivity context, List<MyTutorialsList.DataDTO> objectList) {
        super(objectList);
        this.activity = context;
    }

    /**
     * Static: setListen sets it, every adapter of this type shares it, and it is read at click
     * time, so setting it after rows exist still takes effect.
     */
    private static onItemClickListen listen;
    private static onLongClickListen mOnLong;

    public static void setListen(onItemClickListen listen) {
        MyNewsAdapter.listen = listen;
    }

    public static void setLongClick(onLongClickListen onLong) {
        mOnLong = onLong;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the parent's context, which it later uses for resources, colors and
        // Glide.
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mynews, parent, false));
    }

    class ViewHolder extends BaseViewHolder<MyTutorialsList.DataDTO> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.gv_image)
        NineGridTestLayout mGvImage;
        @BindView(R.id.nice_video_player)
        RotateVideoView mVideoPlayer;
        @BindView(R.id.tv_read)
        TextView mTvRead;
        @BindView(R.id.ll_read)
        LinearLayout mLlRead;
        @BindView(R.id.tv_commentNum)
        TextView mTvCommentNum;
        @BindView(R.id.ll_commentNum)
        LinearLayout mLlCommentNum;
        @BindView(R.id.tv_diggNum)
        TextView mTvDiggNum;
        @BindView(R.id.ll_diggNum)
        LinearLayout mLlDiggNum;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        // The item this holder was last bound to.
        private MyTutorialsList.DataDTO mBoundItem;

        public ViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLong != null) {
                        // getLayoutPosition is read at press time, so the reported index follows
                        // the row even after items move. Returning false leaves the long press
                        // unconsumed.
                        mOnLong.onItemLongClick(getLayoutPosition());
                    }
                    return false;
                }
            });
            mLlDiggNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listen != null) {
                        listen.onDiggClick(getLayoutPosition());
                    }
                }
            });
            mGvImage.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int position, String picUrl, List<String> picUrlList, ImageView imageView) {
                    // A tap on any grid picture is reported as a tap on the whole item at its
                    // current position; the picture arguments are ignored.
                    if (itemListener != null) {
                        itemListener.onItem(itemView, getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public void build(MyTutorialsList.DataDTO object, int position) {
            // Remembered so the asynchronous cover load below can tell whether this holder has
            // since been rebound to another item.
            mBoundItem = object;
            // The read count is placed before a fixed suffix; for example, 12 gives "12阅读".
            mTvRead.setText(object.getReadCount()+"阅读");
            mTitle.setText(object.getTitle());
            mTime.setText(DateUtil.getTimeDistance(object.getCreateTime()));
            mTvCommentNum.setText(String.valueOf(object.getCommentCount()));
            mTvDiggNum.setText(String.valueOf(object.getPraiseCount()));
            // setCompoundDrawables needs explicit bounds, so each drawable is sized to its minimum
            // width and height before it is set as the left icon. The icon and the text color both
            // follow the praise flag.
            if (object.getIsPraise()) {
                Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.like_selector);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawableLeft, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.unlike_selector);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawableLeft, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            }
            // Types 1 and 2 show the grid and type 3 shows the video. Any other value leaves both
            // views' visibility as the previous binding left it.
            switch (object.getArticleInfoType()) {
                case 1:
                case 2:
                    mVideoPlayer.setVisibility(View.GONE);
                    mGvImage.setVisibility(View.VISIBLE);
                    // The grid receives a one-element list holding only the cover image.
                    List<String> list = new ArrayList<>();
                    list.add(object.getCoverImg());
                    mGvImage.setUrlList(list);
                    break;
                case 3:
                    // A new controller is created on every bind of a video row.
                    RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
                    // The listener unmutes on player state 11 and mutes on player state 10. It
                    // also mutes on play state 2 whenever the player is not full screen.
                    mVideoPlayer.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                        @Override
                        public void onPlayerStateChanged(int playerState) {
                            // 11: full screen, 10: normal
                            if (playerState == 11) {
                                mVideoPlayer.setMute(false);
                            } else if (playerState == 10) {
                                mVideoPlayer.setMute(true);
                            }
                        }

                        @Override
                        public void onPlayStateChanged(int playState) {
                            if (playState == 2 && !mVideoPlayer.isFullScreen()) {
                                mVideoPlayer.setMute(true);
                            }
                        }
                    });
                    mVideoPlayer.setAutoRotate(false);
                    try {
                        GlideUtil.loadPicture(object.getCoverImg(), controller.getThumb());
                        // The size is parsed from markers in the URL: the text between "/_w" and
                        // the last "/_h" is the width, and the text after the first "/_h" is the
                        // height. For example, a URL ending "/_w720/_h1280" gives w 720 and h
                        // 1280. Any exception in this block, such as a slice that is not a number,
                        // switches to the cover-bitmap fallback in the catch.
                        int w = Integer.parseInt(object.getUrl().substring(object.getUrl().indexOf("/_w")+3,object.getUrl().lastIndexOf("/_h")));
                        int h = Integer.parseInt(object.getUrl().substring(object.getUrl().indexOf("/_h")+3));
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                        // A video taller than it is wide gets a fixed 480 by 700 box. Otherwise
                        // the player fills the width and its height keeps the video's aspect
                        // ratio.
                        if (h > w){
                            lp.width = 480;
                            lp.height = 700;
                            mVideoPlayer.setScreenScale(5);
                        }else{
                            mVideoPlayer.setScreenScale(0);
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            // Height is the display width minus 80 pixels, times h/w. For example,
                            // a 1080-pixel-wide display and a 1280x720 video give (1080-80)*0.5625
                            // = 562.5, truncated to 562.
                            lp.height = (int) ((outMetrics.widthPixels-80)*((float)h/(float)w));
                        }
                        mVideoPlayer.setLayoutParams(lp);
                    }catch (Exception e){
                        // size not encoded in the url: measure the cover image instead
                        Glide.with(mContext).asBitmap().load(object.getCoverImg()).into(new SimpleTarget<Bitmap>(){
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        Transition<? super Bitmap> transition) {
                                // Glide delivers the bitmap later. If the holder was rebound to
                                // another item in the meantime, the result is dropped so it cannot
                                // resize or re-thumbnail the wrong row.
                                if (mBoundItem != object) {
                                    return;
                                }
                                // In the fallback, the thumbnail comes from this bitmap. The same
                                // portrait/landscape sizing as above then runs on the bitmap's own
                                // dimensions.
                                controller.getThumb().setImageBitmap(resource);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                                if (resource.getHeight() > resource.getWidth()){
                                    lp.width = 480;
                                    lp.height = 700;
                                    mVideoPlayer.setScreenScale(5);
                                }else{
                                    mVideoPlayer.setScreenScale(0);
                                    DisplayMetrics outMetrics = new DisplayMetrics();
                                    activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    lp.height = (int) ((outMetrics.widthPixels-80)*((float)resource.getHeight()/(float)resource.getWidth()));
                                }
                                mVideoPlayer.setLayoutParams(lp);
                            }
                        });
                    }
                    // URL, title and controller are set whichever sizing path ran; the fallback
                    // sizing may finish after this point.
                    mVideoPlayer.setUrl(object.getUrl(),null);
                    controller.setTitle(object.getUserNickname());
                    mVideoPlayer.setVideoController(controller);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    mGvImage.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Receives the layout position of a long-pressed row; it is registered through setLongClick.
     */
    public interface onLongClickListen {
        void onItemLongClick(int pos);
    }

    /**
     * Receives the layout position of a row whose digg area was tapped; it is registered through
     * setListen.
     */
    public interface onItemClickListen {
        void onDiggClick(int pos);
    }


}
