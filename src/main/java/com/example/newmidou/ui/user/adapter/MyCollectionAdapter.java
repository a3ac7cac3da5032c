/*
 * Shows a user's collected posts in a RecyclerView, with one row per CollectInfoDto.DataDTO.
 * onCreateViewHolder inflates item_collet for each row, and ViewHolder wires its buttons once.
 * Those buttons pass taps on as row positions to a single static onItemClickListen that every
 * adapter instance shares. build fills the row on each bind: author, counts, follow and
 * certification labels, and like state. It then shows either one image in the grid or a video
 * player sized from the video's dimensions. For paid videos, build uses the charge fields and the
 * stored user id to decide whether the player controller is enabled and whether the purchase
 * overlay shows.
 */
package com.example.newmidou.ui.user.adapter;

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

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.example.newmidou.R;
import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends MutiRecyclerAdapter<CollectInfoDto.DataDTO> {

    /**
     * This field is static, so calling setListen on any instance replaces the callback for all
     * instances. Rows read the field at tap time, so a listener set after the rows exist still
     * receives their clicks.
     */
    private static onItemClickListen listen;
    /**
     * Used only to read the display width when sizing landscape videos.
     */
    private MBaseActivity activity;

    public static void setListen(onItemClickListen listen) {
        MyCollectionAdapter.listen = listen;
    }

    public MyCollectionAdapter(MBaseActivity activity, List<CollectInfoDto.DataDTO> mData) {
        super(mData);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView, while leaving the actual attaching to it.
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collet, parent, false));
    }

    //---------------------Item类-----------------------
    class ViewHolder extends BaseViewHolder<CollectInfoDto.DataDTO> {

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_tutorial_details_title)
        TextView mTitle;
        @BindView(R.id.iv_info)
        TextView mIvInfo;
        @BindView(R.id.iv_name)
        TextView mTvName;
        @BindView(R.id.tv_skills_certification)
        TextView mTvSkillsCertification;
        @BindView(R.id.tv_read)
        TextView mTvRead;
        @BindView(R.id.tv_commentNum)
        TextView mTvCommentNum;
        @BindView(R.id.tv_diggNum)
        TextView mTvDiggNum;
        @BindView(R.id.tv_collect)
        TextView mTvCollect;
        @BindView(R.id.ll_collect)
        LinearLayout mLlCollect;
        @BindView(R.id.btn_follow)
        BGButton mBtnFollow;
        @BindView(R.id.nice_video_player)
        RotateVideoView mVideoPlayer;
        @BindView(R.id.gv_image)
        NineGridTestLayout mGvImage;
        @BindView(R.id.ll_fee)
        LinearLayout ll_fee;
        @BindView(R.id.btn_buy_tutorial)
        BGButton btn_buy_tutorial;
        @BindView(R.id.ll_diggNum)
        LinearLayout mLlDiggNum;
        /**
         * Pending Glide target for the fallback cover load. It is kept so the next build of this
         * reused holder can cancel it before it resizes the player for the wrong item.
         */
        private SimpleTarget<Bitmap> mCoverTarget;

        public ViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap reports the holder's layout position at the time of the tap, not
                    // the position it was built with, so the host must look the item up itself.
                    // Taps do nothing while no listener is set.
                    if (listen != null)
                        listen.onAvatarClick(getLayoutPosition());
                }
            });
            mBtnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listen != null)
                        listen.onClickFollow(getLayoutPosition());
                }
            });
            mLlCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listen != null)
                        listen.onClickRemoveCollect(getLayoutPosition());
                }
            });
            mLlDiggNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listen != null)
                        listen.onDiggClick(getLayoutPosition());
                }
            });
            //购买教程按钮
            btn_buy_tutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listen != null)
                        listen.onBuyTutorial(getLayoutPosition());
                }
            });

            // Picture taps ignore which picture was hit and are passed to the base adapter's item
            // listener with the whole row view, the same as a tap on the row.
            mGvImage.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int index, String url, List<String> urlList, ImageView imageView) {
                    if (itemListener != null) {
                        itemListener.onItem(itemView, getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public void build(CollectInfoDto.DataDTO data, int position) {
            // Holders are recycled, so this clearing matters: without it, a cover requested for an
            // earlier item could arrive after this bind and overwrite the thumbnail and player
            // size.
            if (mCoverTarget != null) {
                Glide.with(mContext).clear(mCoverTarget);
                mCoverTarget = null;
            }
            // Both ids are turned into strings, so the Integer stored in Hawk is compared with the
            // item's id as text. With nothing stored, the default 0 is used. Follow is hidden on
            // the viewer's own posts.
            if (CheckUtil.checkEqual("" + data.getUserId(), "" + Hawk.get("userId", 0))) {
                mBtnFollow.setVisibility(View.GONE);
            } else {
                mBtnFollow.setVisibility(View.VISIBLE);
            }

            mTvRead.setText(data.getReadCount() + "阅读");

            mTitle.setText(data.getTitle());
            GlideUtil.loadPicture(data.getAvatar(), mIvAvatar, R.drawable.default_image);
            mIvInfo.setText(DateUtil.getTimeDistance(data.getPublishTime()) + "    " + data.getAddress());
            mTvName.setText(data.getNickname());
            mTvCommentNum.setText(String.valueOf(data.getCommentCount()));
            mTvDiggNum.setText(String.valueOf(data.getPraiseCount()));

            // Only the values 2 and 1 set a label. Any other value leaves whatever label this
            // recycled button last showed.
            if (data.getIsFollow() == 2) {
                mBtnFollow.setText("+关注");
            } else if (data.getIsFollow() == 1) {
                mBtnFollow.setText("已关注");
            }

            // A masterAuthId of 0 counts as uncertified. Any other id, including a negative one,
            // counts as certified.
            if (data.getMasterAuthId() == 0) {
                mTvSkillsCertification.setText("未技能认证");
                mTvSkillsCertification.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.not_certified), null, null, null);
                mTvSkillsCertification.setCompoundDrawablePadding(4);
            } else {
                mTvSkillsCertification.setText("已技能认证");
                mTvSkillsCertification.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.verified), null, null, null);
                mTvSkillsCertification.setCompoundDrawablePadding(4);
            }


            if (data.isPraise()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.like_selector);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the
                // drawable is first given its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.unlike_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            }
            //动态
            if (data.getArticleType() == 1 || data.getArticleType() == 2) {
                mVideoPlayer.setVisibility(View.GONE);
                ll_fee.setVisibility(View.GONE);
                mGvImage.setVisibility(View.VISIBLE);
                final List<String> list = new ArrayList<>();
                list.add(data.getCoverImg());
                mGvImage.setUrlList(list);
            } else if (data.getArticleType() == 3) {
                //视频
                RotateInFullscreenController controller = new RotateInFullscreenController(mContext);

                // Sound follows the reported states: player state 11 turns it on, player state 10
                // turns it off, and play state 2 turns it off again unless the player is full
                // screen.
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
                    // video dimensions are encoded in the url as ".../_w<width>/_h<height>"
                    int width = Integer.parseInt(data.getArticleUrl().substring(data.getArticleUrl().indexOf("/_w") + 3, data.getArticleUrl().lastIndexOf("/_h")));
                    int hight = Integer.parseInt(data.getArticleUrl().substring(data.getArticleUrl().indexOf("/_h") + 3));

                    // The thumbnail is loaded here only when both numbers parse; otherwise the
                    // catch block loads it itself.
                    GlideUtil.loadPicture(data.getCoverImg(), controller.getThumb());

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                    //竖屏
                    if (hight > width) {
                        layoutParams.width = 480;
                        layoutParams.height = 700;
                        mVideoPlayer.setScreenScale(5);
                    } else {
                        //横屏
                        mVideoPlayer.setScreenScale(0);

                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // Example: on a display 1080 pixels wide, a 1280 by 720 video gives (1080
                        // - 80) * 0.5625 = 562 pixels of height.
                        layoutParams.height = (int) (((dm.widthPixels - 80) * ((float) hight / width)));
                    }

                    mVideoPlayer.setLayoutParams(layoutParams);
                    // The fee overlay receives the same params object so that it covers exactly
                    // the player's area. Any later change to that object affects both views.
                    ll_fee.setLayoutParams(layoutParams);

                } catch (Exception e) {
                    // Fallback for when the url has no usable size: the cover is fetched as a
                    // bitmap, and its own proportions size the player once it loads.
                    mCoverTarget = Glide.with(mContext).asBitmap().load(data.getCoverImg()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            controller.getThumb().setImageBitmap(resource);
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                            if (resource.getHeight() > resource.getWidth()) {
                                lp.width = 480;
                                lp.height = 700;
                                mVideoPlayer.setScreenScale(5);
                            } else {
                                mVideoPlayer.setScreenScale(0);
                                // The height is fixed at 600 and the width scales with the aspect
                                // ratio. Example: an 800 by 450 cover gives 600 * 800 / 450 = 1066
                                // by 600.
                                lp.width = (int) (600f * resource.getWidth() / resource.getHeight());
                                lp.height = 600;
                            }

                            mVideoPlayer.setLayoutParams(lp);
                            ll_fee.setLayoutParams(lp);
                        }
                    });
                }

                // The url is set whether or not its size could be parsed.
                mVideoPlayer.setUrl(data.getArticleUrl(), null); //设置视频地址

                controller.setTitle(data.getNickname());

                mVideoPlayer.setVisibility(View.VISIBLE);
                mGvImage.setVisibility(View.GONE);

                // Hidden first so that an overlay left visible by the previous item on this
                // recycled row does not carry over.
                ll_fee.setVisibility(View.GONE);
                //需要购买
                if (data.getChargeStatus() == 2 && data.getChargeAmount() != 0 && data.getIsBuy() != 1) {
                    if (!CheckUtil.checkEqual("" + data.getUserId(), "" + Hawk.get("userId"))) {
                        // Non-buyers get a disabled controller. The price overlay and the pause
                        // happen only when the item's isDialog flag is set.
                        controller.setEnable(false);
                        mVideoPlayer.setVideoController(controller);

                        if (data.isDialog()) {
                            ll_fee.setVisibility(View.VISIBLE);
                            btn_buy_tutorial.setText("立即购买/" + data.getChargeAmount() + "元");
                            mVideoPlayer.pause();
                        }
                    } else {
                        controller.setEnable(true);
                        mVideoPlayer.setVideoController(controller);
                    }
                } else {
                    controller.setEnable(true);
                    mVideoPlayer.setVideoController(controller);
                    ll_fee.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Callbacks for the row's controls. Each one receives the row's layout position at the time of
     * the tap.
     */
    public interface onItemClickListen {
        void onAvatarClick(int position);

        void onClickFollow(int position);

        void onClickRemoveCollect(int position);

        void onDiggClick(int position);

        void onBuyTutorial(int position);
    }
}
