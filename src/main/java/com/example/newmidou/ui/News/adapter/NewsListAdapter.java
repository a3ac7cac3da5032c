/*
 * Shows a list of articles in a RecyclerView. Each row carries author info, read, like and comment
 * counts, a skill-certification badge, a follow button, and either a cover image or an inline
 * video player. Every row is inflated from one layout. build fills a holder from one article each
 * time it is bound, re-setting most views so a recycled row drops the previous item's state.
 * Follow, like, avatar and buy taps go to the listener set through setOnClickFollowListener, with
 * the row position. Picture taps go to itemListener.
 */
package com.example.newmidou.ui.News.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.example.newmidou.bean.NewsListDto;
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

public class NewsListAdapter extends MutiRecyclerAdapter<NewsListDto.DataDTO.ArticleInfoListDTO> {

    /**
     * Optional: each tap handler checks it for null, so taps made before it is set are ignored.
     */
    private onClickFollowListener onClickFollowListener;
    /**
     * Read only to get the display width when sizing landscape videos.
     */
    private MBaseActivity activity;

    public NewsListAdapter(MBaseActivity activity, List<NewsListDto.DataDTO.ArticleInfoListDTO> articleInfoList) {
        super(articleInfoList);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses item_tutorials. The parent's context goes to the
        // holder for resources and for the video controller.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorials, parent, false), parent.getContext());
    }

    public void setOnClickFollowListener(NewsListAdapter.onClickFollowListener onClickFollowListener) {
        this.onClickFollowListener = onClickFollowListener;
    }


    /**
     * A non-static inner class, so its click handlers and sizing code can reach the adapter's
     * listener and activity.
     */
    class ViewHolder extends BaseViewHolder<NewsListDto.DataDTO.ArticleInfoListDTO> {

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.iv_name)
        TextView mIvName;
        @BindView(R.id.iv_info)
        TextView mIvInfo;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.gv_image)
        NineGridTestLayout mGvImage;
        @BindView(R.id.tv_commentNum)
        TextView mTvCommentNum;
        @BindView(R.id.tv_diggNum)
        TextView mTvDiggNum;
        @BindView(R.id.btn_follow)
        BGButton mBtnFollow;
        @BindView(R.id.ll_diggNum)
        LinearLayout llDiggNum;
        @BindView(R.id.nice_video_player)
        RotateVideoView mVideoPlayer;
        @BindView(R.id.ll_fee)
        LinearLayout ll_fee;
        @BindView(R.id.btn_buy_tutorial)
        BGButton btn_buy_tutorial;//购买教程
        @BindView(R.id.tv_read)
        TextView tv_read;
        @BindView(R.id.tv_skills_certification)
        TextView tv_skills_certification;
        /**
         * The article most recently bound. The asynchronous cover callback compares against it to
         * drop results meant for an earlier item.
         */
        private NewsListDto.DataDTO.ArticleInfoListDTO mBoundData;

        /**
         * Listeners are registered once per holder, not per bind. Each reads getLayoutPosition()
         * at tap time, so the reported position follows the row as items move.
         */
        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;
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
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickFollowListener != null) {
                        onClickFollowListener.onAvatarClick(getLayoutPosition());
                    }
                }
            });
            mGvImage.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int position, String imageUrl, List<String> imageUrlList, ImageView imageView) {
                    // Any picture tap reports the whole row; the tapped picture's index and URL
                    // are not passed on.
                    if (itemListener != null) {
                        itemListener.onItem(itemView, getLayoutPosition());
                    }
                }
            });
            //点击立即购买/xxx元
            btn_buy_tutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickFollowListener != null) {
                        onClickFollowListener.onBuyTutorial(getLayoutPosition());
                    }
                }
            });

        }

        /**
         * 绑定数据
         *
         * @param data 数据源
         **/
        @Override
        public void build(NewsListDto.DataDTO.ArticleInfoListDTO data, int position) {
            // Stored before any loading starts, so the stale check in the cover callback compares
            // against the current item.
            mBoundData = data;
            Log.i("olj", "" + data.getCoverImg());
            /**是自己不展示关注按钮*/
            if (!CheckUtil.checkEqual("" + data.getUserId(), "" + Hawk.get("userId"))) {
                mBtnFollow.setVisibility(View.VISIBLE);
            } else {
                mBtnFollow.setVisibility(View.GONE);
            }
            mTvContent.setSingleLine();
            mTvContent.setText(data.getTitle());
            tv_read.setText(data.getReadCount() + "");
            GlideUtil.loadPicture(data.getAvatar(), mIvAvatar, R.drawable.default_image);
            mIvName.setText(data.getNickname());
            mIvInfo.setText(DateUtil.parseToString(data.getCreateTime(), "yyyy-MM-dd HH:mm") + "    " + data.getAddress());
            mTvDiggNum.setText(String.valueOf(data.getPraiseCount()));
            mTvCommentNum.setText(String.valueOf(data.getCommentCount()));
            // A master auth id of 0 gets the not-certified icon and text. Any other value gets the
            // verified icon. Both keep a 4-pixel gap between icon and text.
            if (data.getMasterAuthId()==0){
                tv_skills_certification.setText("未技能认证");
                tv_skills_certification.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.not_certified), null, null
                        , null);
                tv_skills_certification.setCompoundDrawablePadding(4);
            }else {
                tv_skills_certification.setText("已技能认证");
                tv_skills_certification.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.verified), null, null
                        , null);
                tv_skills_certification.setCompoundDrawablePadding(4);
            }
            // Only 2 and 1 change the text. Any other value leaves whatever the recycled button
            // last showed.
            if (data.getIsFlow() == 2) {
                mBtnFollow.setText("+ 关注");
            } else if (data.getIsFlow() == 1) {
                mBtnFollow.setText("已关注");
            }
            if (data.getIsPraise() == 1) {
                Drawable drawable_classify = mContext.getResources().getDrawable(R.drawable.like_selector);
                // setCompoundDrawables draws nothing without bounds, unlike the
                // WithIntrinsicBounds call above, so the drawable's minimum size is applied first.
                drawable_classify.setBounds(0, 0, drawable_classify.getMinimumWidth(), drawable_classify.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable_classify, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                Drawable drawable_classify = mContext.getResources().getDrawable(R.drawable.unlike_selector);
                drawable_classify.setBounds(0, 0, drawable_classify.getMinimumWidth(), drawable_classify.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable_classify, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            }
            // Hidden first, so a recycled row does not keep the buy overlay from an earlier paid
            // video. Only the paid branch below shows it again.
            ll_fee.setVisibility(View.GONE);
            //类型1、2展示图片
            if (data.getArticleInfoType() == 1 || data.getArticleInfoType() == 2) {
                // Image types show only the cover, as a one-item grid, and hide the player.
                mVideoPlayer.setVisibility(View.GONE);
                ll_fee.setVisibility(View.GONE);
                mGvImage.setVisibility(View.VISIBLE);
                List<String> images = new ArrayList<>();
                images.add(data.getCoverImg());
                mGvImage.setUrlList(images);
            } else if (data.getArticleInfoType() == 3) {
                //视频
                RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
                // A fresh controller is built on every bind. This listener mutes or unmutes on
                // player states 11 and 10. It also mutes when play state 2 is reported outside
                // full screen.
                mVideoPlayer.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        if (playerState == 11) {
                            /**开启声音*/
                            mVideoPlayer.setMute(false);
                        } else if (playerState == 10) {
                            /**静音*/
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
                // Rotation stays off. The sizing below chooses between a fixed portrait box and a
                // full-width landscape box.
                mVideoPlayer.setAutoRotate(false);
                int w = 0, h = 0;
                // Width and height come from the URL. For a URL ending in /_w720/_h1280, w is the
                // text between /_w and the last /_h (720), and h is everything after the first /_h
                // (1280). A URL without these markers makes substring or parseInt throw, which
                // sends sizing to the cover-bitmap fallback.
                try {
                    //从视频地址中解析宽高（/_w宽/_h高）
                    w = Integer.parseInt(data.getArticleUrl().substring(data.getArticleUrl().indexOf("/_w") + 3, data.getArticleUrl().lastIndexOf("/_h")));
                    h = Integer.parseInt(data.getArticleUrl().substring(data.getArticleUrl().indexOf("/_h") + 3));
                    GlideUtil.loadPicture(data.getCoverImg(), controller.getThumb());
                    ViewGroup.LayoutParams videoParams = mVideoPlayer.getLayoutParams();

                    // Portrait videos get a fixed 480 by 700 box. Landscape keeps the aspect ratio
                    // across the screen width minus 80 pixels. For example, on a 1080-pixel screen
                    // a 1280x720 video gets height (1080 - 80) * 720 / 1280 = 562.
                    if (h > w) {
                        videoParams.width = 480;
                        videoParams.height = 700;
                        mVideoPlayer.setScreenScale(5);
                    } else {
                        mVideoPlayer.setScreenScale(0);
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        videoParams.height = (int) ((dm.widthPixels - 80) * ((float) h / w));
                    }
                    mVideoPlayer.setLayoutParams(videoParams);
                    // The fee overlay takes the same size so it covers the player exactly.
                    ll_fee.setLayoutParams(videoParams);
                } catch (Exception e) {
                    // Fallback: the cover is decoded to learn its shape, and the layout is set
                    // once the bitmap arrives.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(data.getCoverImg())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The row may have been rebound to another article before the
                                    // bitmap arrived. Applying it then would put the wrong cover
                                    // and size on that row.
                                    if (mBoundData != data) {
                                        return;
                                    }
                                    controller.getThumb().setImageBitmap(resource);

                                    ViewGroup.LayoutParams videoParams = mVideoPlayer.getLayoutParams();
                                    if (resource.getHeight() > resource.getWidth()) {
                                        videoParams.width = 480;
                                        videoParams.height = 700;
                                        mVideoPlayer.setScreenScale(5);
                                    } else {
                                        mVideoPlayer.setScreenScale(0);
                                        // Landscape covers are scaled to a height of 600, so a
                                        // 1920x1080 cover gives width 1920 * 600 / 1080 = 1066.
                                        videoParams.width = (int) (resource.getWidth() * 600.0F / resource.getHeight());
                                        videoParams.height = 600;
                                    }
                                    mVideoPlayer.setLayoutParams(videoParams);
                                    ll_fee.setLayoutParams(videoParams);
                                }
                            });
                }
                // The URL is set whichever sizing path ran. In the fallback path the size can
                // still change later, when the cover arrives.
                mVideoPlayer.setUrl(data.getArticleUrl(), null);
                controller.setTitle(data.getNickname());
                mVideoPlayer.setVisibility(View.VISIBLE);
                mGvImage.setVisibility(View.GONE);
                // Playback is locked only for charge status 2 with a non-zero price the viewer has
                // not bought, and only for viewers other than the author. When locked, the
                // controller is disabled. If the item's dialog flag is also set, the overlay shows
                // the price and the player is paused.
                if (data.getChargeStatus() == 2
                        && data.getPrice() != 0.0//0.0为免费
                        && data.getIsBuy() != 1) {
                    if (!CheckUtil.checkEqual("" + data.getUserId(), "" + Hawk.get("userId"))) {//是自己不控制
                        controller.setEnable(false);
                        mVideoPlayer.setVideoController(controller);
                        if (data.isDialog()) {
                            ll_fee.setVisibility(View.VISIBLE);
                            btn_buy_tutorial.setText("立即购买/" + data.getPrice() + "元");
                            mVideoPlayer.pause();
                        }
                    } else {
                        controller.setEnable(true);
                        mVideoPlayer.setVideoController(controller);
                    }

                } else {
                    // Free or bought videos get an enabled controller and no overlay.
                    controller.setEnable(true);
                    mVideoPlayer.setVideoController(controller);
                    ll_fee.setVisibility(View.GONE);
                }

            }

        }

    }


    /**
     * Each callback receives the tapped row's layout position; the caller looks up the article
     * itself.
     */
    public interface onClickFollowListener {
        void onClick(int position);

        void onDiggClick(int position);

        void onAvatarClick(int position);

        void onBuyTutorial(int position);
    }

}
