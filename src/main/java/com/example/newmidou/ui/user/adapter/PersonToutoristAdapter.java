/*
 * Shows a user's published posts in a RecyclerView, one inflated row per Tutorialist.DataDTO.
 * onCreateViewHolder inflates a row and wires its click handling once per holder. build then fills
 * the texts and like state, and shows either a cover image grid or a video player depending on the
 * article type. For paid videos it decides whether to lock the player and show a purchase bar.
 * Taps are forwarded by list position to two listener interfaces held on the adapter and set by
 * the host screen; picture taps go to itemListener instead.
 */
package com.example.newmidou.ui.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.example.newmidou.R;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;

import java.util.ArrayList;
import java.util.List;

public class PersonToutoristAdapter extends MutiRecyclerAdapter<Tutorialist.DataDTO> {

    /**
     * Used only to read the display width when sizing a landscape video.
     */
    private MBaseActivity activity;

    public PersonToutoristAdapter(MBaseActivity activity, List<Tutorialist.DataDTO> objects) {
        super(objects);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but with attachToRoot false, so the
        // RecyclerView attaches the row itself. The parent's context goes to the holder for
        // resources and the video controller.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_home_tutorials,
                parent, false),parent.getContext());
    }

    /**
     * One row. Listeners are set in the constructor, once per holder, and read the position at
     * click time. build runs on every rebind and must reset any state that a previous item left on
     * the recycled views.
     */
    public class ViewHolder extends BaseViewHolder<Tutorialist.DataDTO> {

        @BindView(R.id.tv_Topic)
        TextView tvTopic;

        @BindView(R.id.tv_content)
        TextView mTvContent;

        @BindView(R.id.iv_info)
        TextView mIvInfo;

        //九宫郭
        @BindView(R.id.gv_image)
        NineGridTestLayout mGvImage;

        @BindView(R.id.nice_video_player)
        RotateVideoView mVideoPlayer;

        @BindView(R.id.video_tip)
        TextView videoTip;

        @BindView(R.id.btn_buy_tutorial)
        BGButton btn_buy_tutorial;

        @BindView(R.id.ll_fee)
        LinearLayout ll_fee;

        @BindView(R.id.tv_read)
        TextView tvRead;

        @BindView(R.id.ll_read)
        LinearLayout llRead;

        @BindView(R.id.tv_commentNum)
        TextView mTvCommentNum;

        @BindView(R.id.ll_commentNum)
        LinearLayout llCommentNum;

        @BindView(R.id.tv_diggNum)
        TextView mTvDiggNum;

        @BindView(R.id.ll_diggNum)
        LinearLayout llDiggNum;

        @BindView(R.id.ll_listView)
        LinearLayout llListView;

        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        /**
         * Item from the latest build call. The asynchronous cover load compares against it to drop
         * results that arrive after the holder was rebound.
         */
        private Tutorialist.DataDTO boundData;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;
            // The bound fields are used right after super(itemView), so they must already be
            // filled when it returns, or these calls would throw NullPointerException. A long
            // press always returns true, consuming the event even when no listener is set.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnClickLongListener != null) {
                        mOnClickLongListener.onDelete(getLayoutPosition());
                    }
                    return true;
                }
            });

            // Reports getLayoutPosition() at tap time rather than the position given to build, so
            // it reflects the row's current place after items move.
            llDiggNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickLongListener != null) {
                        mOnClickLongListener.onDiggClick(getLayoutPosition());
                    }
                }
            });

            //图片点击
            mGvImage.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int position, String msgId, List<String> urlList, ImageView mImageView) {
                    // Any picture tap is reported as a tap on the whole row; the picture index,
                    // message id, URL list and image view are ignored.
                    if (itemListener != null) {
                        itemListener.onItem(itemView, getLayoutPosition());
                    }
                }
            });

            btn_buy_tutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buy button goes to the separate follow listener, with the row's current
                    // position.
                    if (onClickFollowListener != null) {
                        onClickFollowListener.onBuyTutorial(getLayoutPosition());
                    }
                }
            });
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void build(Tutorialist.DataDTO data, int position) {
            boundData = data;
            mTvContent.setSingleLine();
            mTvContent.setText(data.getTitle());
            tvRead.setText(data.getReadCount() + "");
            // Shows the creation time in the given pattern, then four spaces and the address, in
            // one text.
            mIvInfo.setText(DateUtil.parseToString(data.getCreateTime(), "yyyy-MM-dd HH:mm") + "    " + data.getAddress());
            mTvDiggNum.setText(String.valueOf(data.getPraiseCount()));
            mTvCommentNum.setText(String.valueOf(data.getCommentCount()));

            // Liked items get the like drawable and main colour, the others the unlike drawable
            // and grey. setBounds with the drawable's minimum size is needed because
            // setCompoundDrawables draws nothing for a drawable without bounds.
            if (data.isPraise()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.like_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.unlike_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            }
            // Hides the purchase bar up front, so a recycled row from a paid video does not keep
            // showing it. Only the paid branch below shows it again.
            ll_fee.setVisibility(View.GONE);
            //0  1图文 2-动态 3--视频
            if (data.getArticleInfoType() == 1 || data.getArticleInfoType() == 2) {
                mVideoPlayer.setVisibility(View.GONE);
                ll_fee.setVisibility(View.GONE);
                mGvImage.setVisibility(View.VISIBLE);

                List<String> urlList = new ArrayList<>();
                urlList.add(data.getCoverImg());
                mGvImage.setUrlList(urlList);

            } else if (data.getArticleInfoType() == 3) {
                // A fresh controller is made on every bind. It is attached to the player after the
                // URL and title are set, and again once the paid check has enabled or disabled it.
                RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
                // Player callbacks toggle sound: one player state unmutes and another mutes. One
                // play state mutes again unless the player is in full screen.
                mVideoPlayer.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        if (playerState == 11) {
                            mVideoPlayer.setMute(false);
                        } else if (playerState == 10) {
                            mVideoPlayer.setMute(true);
                        }
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == 2) {
                            if (!mVideoPlayer.isFullScreen()) {
                                mVideoPlayer.setMute(true);
                            }
                        }
                    }
                });
                mVideoPlayer.setAutoRotate(false);
                try {
                    // Reads the video size from the URL. Width is the text between the first "/_w"
                    // and the last "/_h"; height is everything after "/_h". For example,
                    // ".../_w720/_h1280" gives width 720 and height 1280.
                    String trim = data.getUrl().substring(data.getUrl().indexOf("/_w") + 3, data.getUrl().lastIndexOf("/_h"));
                    int width = Integer.parseInt(trim);
                    int height = Integer.parseInt(data.getUrl().substring(data.getUrl().indexOf("/_h") + 3));
                    GlideUtil.loadPicture(data.getCoverImg(), controller.getThumb());
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                    // A portrait video (720x1280, since 1280 > 720) gets a fixed 480x700 box and
                    // screen scale 5. Otherwise the width is match parent (-1) and the height
                    // keeps the ratio against the screen width minus 80. On a 1080-pixel screen, a
                    // 1280x720 video gives 1000 × 720/1280 = 562.
                    if (height > width) {
                        layoutParams.width = 480;
                        layoutParams.height = 700;
                        mVideoPlayer.setScreenScale(5);
                    } else {
                        mVideoPlayer.setScreenScale(0);
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int scaleWidth = dm.widthPixels - 80;
                        layoutParams.width = -1;
                        layoutParams.height = (int) (scaleWidth * ((float) height / width));
                    }
                    mVideoPlayer.setLayoutParams(layoutParams);
                    // The purchase bar gets the same params object as the player, so it covers the
                    // same area.
                    ll_fee.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    Glide.with(mContext).asBitmap().load(data.getCoverImg()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Drops the bitmap if the holder was rebound to another item in the
                            // meantime, so a late image never resizes or re-covers a different
                            // post.
                            if (boundData != data) {
                                return;
                            }
                            controller.getThumb().setImageBitmap(resource);
                            ViewGroup.LayoutParams layoutParams = mVideoPlayer.getLayoutParams();
                            // Portrait covers get the same 480x700 box. Others get height 600 and
                            // a width that keeps the ratio; for example, a 1280x720 cover gives
                            // 600 × 1280/720 = 1066.
                            if (resource.getHeight() > resource.getWidth()) {
                                layoutParams.width = 480;
                                layoutParams.height = 700;
                                mVideoPlayer.setScreenScale(5);
                            } else {
                                mVideoPlayer.setScreenScale(0);
                                layoutParams.width = (int) (600 * (float) resource.getWidth() / (float) resource.getHeight());
                                layoutParams.height = 600;
                            }
                            mVideoPlayer.setLayoutParams(layoutParams);
                            ll_fee.setLayoutParams(layoutParams);
                        }
                    });
                }
                mVideoPlayer.setUrl(data.getUrl(), null); //设置视频地址
                controller.setTitle(data.getUserNickname());
                mVideoPlayer.setVideoController(controller);
                mVideoPlayer.setVisibility(View.VISIBLE);
                mGvImage.setVisibility(View.GONE);
                //是否收费
                if (data.getChargeStatus() == 2 && data.getChargeAmount() != 0 && data.getIsBuy() != 1) {
                    if (!CheckUtil.checkEqual(data.getUserId() + "", String.valueOf((Object) Hawk.get("userId")))) {
                        // Disables the controller. The purchase bar with the price, and the pause,
                        // happen only when the item's isDialog flag is set; otherwise the player
                        // stays locked with the bar hidden.
                        controller.setEnable(false);
                        mVideoPlayer.setVideoController(controller);
                        if (data.isDialog()) {
                            ll_fee.setVisibility(View.VISIBLE);
                            btn_buy_tutorial.setText("立即购买/" + data.getChargeAmount() + "元");
                            mVideoPlayer.pause();
                        }
                    }
                } else {
                    // Reached when the item is free, has a zero amount or is already bought. The
                    // viewer's own paid, unbought videos match neither branch.
                    controller.setEnable(true);
                    mVideoPlayer.setVideoController(controller);
                    ll_fee.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives long presses (reported as onDelete) and like taps, each with the row's layout
     * position. The adapter stores it and the holders read it at click time, so it can be set
     * after rows exist.
     */
    public interface onClickLongListener {
        void onDelete(int position);
        void onDiggClick(int position);
    }

    private onClickLongListener mOnClickLongListener;

    public void setOnClickLongListener(onClickLongListener mOnClickLongListener) {
        this.mOnClickLongListener = mOnClickLongListener;
    }

    /**
     * Receives buy-button taps. It is kept apart from onClickLongListener and set through its own
     * setter.
     */
    public interface onClickFollowListener {
        void onBuyTutorial(int position);
    }

    private onClickFollowListener onClickFollowListener;

    public void setOnClickFollowListener(PersonToutoristAdapter.onClickFollowListener listener) {
        onClickFollowListener = listener;
    }
}
