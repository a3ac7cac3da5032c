/*
 * Shows the detail page for one course: it reads an item id and its owner's userId from the
 * launching bundle, asks the presenter for the detail, the comments, the rating labels and the
 * course catalog, and fills the views when the presenter calls back through the HomeDetailView
 * methods. Three tabs (intro, catalog, comments) swap which layout is visible, and they pause or
 * resume the intro video. mHomeDetail is set by showHomeDetail and is read by the catalog click
 * gate, the follow toggle, sharing, buying, chat and the live entry, so those paths need the
 * detail reply to have arrived. Login state and the current user id come from Hawk. Chat opens
 * through TUICore after EasyPermissions grants the runtime permissions, and share results come
 * back as toasts posted through a Handler.
 */
package com.example.newmidou.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.CommentDto;
import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.StarLableDto;
import com.example.newmidou.bean.TutorCourse;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.live.activity.SkillDetailActivity;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.example.newmidou.ui.main.View.HomeDetailView;
import com.example.newmidou.ui.main.adapter.ManitoCommentAdapter;
import com.example.newmidou.ui.main.adapter.TutoriListAdapter;
import com.example.newmidou.ui.main.presenter.HomeDetailPresenter;
import com.example.newmidou.ui.setting.activity.ComplaintActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.utils.GlideImageLoader;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.BannerLayout;
import com.example.newmidou.widget.RatingBar;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.example.newmidou.widget.ShareDialog;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.RecycleViewDivider;
import com.tencent.qcloud.tuicore.TUICore;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The annotation names HomeDetailPresenter as the presenter type. Every data request below goes
 * through getPresenter(), and every reply comes back through one of the HomeDetailView callbacks.
 */
@CreatePresenter(presenter = HomeDetailPresenter.class)
public class HomeDetailActivity extends MBaseActivity<HomeDetailPresenter> implements HomeDetailView, EasyPermissions.PermissionCallbacks {

    /**
     * Puts the detail id and the owner's userId under the keys "id" and "userId", which
     * onGetBundle and init read back. Bundle.getInt returns 0 for a missing key, so callers should
     * pass both values.
     */
    public static void open(MBaseActivity activity, int id, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("userId", userId);
        activity.startActivity(bundle, HomeDetailActivity.class);
    }

    /**
     * Overload for launches from SkillDetailActivity. It builds the same two-key bundle, so both
     * entry points start the screen in the same state.
     */
    public static void open(SkillDetailActivity activity, int id, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("userId", userId);
        activity.startActivity(bundle, HomeDetailActivity.class);
    }


    @BindView(R.id.bl_master_detail_banner)
    BannerLayout mBlMasterDetailBanner;//banner
    @BindView(R.id.tv_info)
    TextView mTvInfo;//简介
    @BindView(R.id.tv_mulu)
    TextView mTvMulu;//目录
    @BindView(R.id.tv_comment)
    TextView mTvComment;//评论
    @BindView(R.id.ll_intro)
    LinearLayout mllIntro;//简介布局
    @BindView(R.id.ll_mulu)
    LinearLayout mllMulu;//目录布局
    @BindView(R.id.ll_comment)
    LinearLayout mllComment;//评论布局
    @BindView(R.id.iv_score)
    RatingBar mIvScore;//评论星级
    @BindView(R.id.flow_comment)
    TagFlowLayout mTagFlowLayout;//评价标签
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;//头像
    @BindView(R.id.iv_name)
    TextView mTvname;//名字
    @BindView(R.id.tv_person_intro)
    TextView mTvPersonIntro;//简介
    @BindView(R.id.tv_content)
    TextView mTvContent;//描述
    @BindView(R.id.tv_read)
    TextView mTvRead;//学习人数
    @BindView(R.id.price)
    TextView mTvPrice;//价格
    @BindView(R.id.tv_title_detail)
    TextView mTvTitleDetail;//标题
    @BindView(R.id.image_live)
    ImageView mImageViewLive;//直播标识

    @BindView(R.id.recyclerView_comment)
    RecyclerView mRecycleViewComment;//评论列表

    @BindView(R.id.recyclerView_mulu)
    RecyclerView mRecycleViewMulu;//目录

    @BindView(R.id.video_player_intro)
    RotateVideoView mVideoPlayer;//视频介绍

    @BindView(R.id.tv_skills_certification)
    TextView mTvSkillCertification;

    @BindView(R.id.re_vedio)
    RelativeLayout mReVedio;

    @BindView(R.id.btn_follow)
    BGButton mBGButtonFollow;//关注

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private ShareDialog shareDialog;

    private TutoriListAdapter mTutoriListAdapter;

    private ManitoCommentAdapter mCommentAdapter;

    /**
     * Passed to ManitoCommentAdapter in init. showComment changes this list in place (it clears it
     * on page 1, otherwise appends) and then calls notifyDataSetChanged.
     */
    private List<CommentDto.DataDTO> comTiplist = new ArrayList<>();

    /**
     * Rating label entries shown in the tag flow. A tag click uses its position as an index into
     * this list to pick labelId, so the list and the TagAdapter built on it must stay in step.
     */
    private List<StarLableDto.DataDTO.CommentInfoDTO> tiplist = new ArrayList<>();

    /**
     * Catalog rows handed to TutoriListAdapter. Both catalog click listeners index this list by
     * adapter position.
     */
    private List<TutorCourse.DataDTO> mDataDTOS = new ArrayList<>();

    /**
     * Follow flag copied from the detail reply. When it is 1 the button reads as followed, so the
     * follow click requests 2; for any other value it requests 1.
     */
    private int isFollow;

    /**
     * Stays null until a detail reply carries a non-empty top image string. The banner's
     * full-screen preview passes this list as its image set.
     */
    private List<String> bannerUrlList;

    private int id;

    private int userId;

    /**
     * -1 while no rating tag has been tapped. It is sent as the label filter on every comment
     * request, so the last tag chosen keeps filtering when the comments tab is reopened.
     */
    private int labelId = -1;

    /**
     * Only ever set to 1 in this code; the tag click resets it. showComment and showTutor clear
     * their lists when it is 1, so each reply replaces the previous rows instead of appending to
     * them.
     */
    private int pageNum = 1;

    /**
     * Detail payload from the last successful showHomeDetail. Ownership checks, share parameters,
     * chat target and live room extras all read from it.
     */
    private HomeDetail.DataDTO mHomeDetail;

    /**
     * Charge status copied from the detail reply and forwarded to BuyNowActivity.
     */
    private int chargStatus;

    /**
     * First entry of the semicolon-split top image string; for example "a.jpg;b.jpg" yields
     * "a.jpg".
     */
    private String topImg;

    private String title;

    private String content;

    /**
     * Price turned into text by concatenating it with an empty string, then forwarded to
     * BuyNowActivity.
     */
    private String amount;

    /**
     * Copied from the detail reply and passed as the first argument of BuyNowActivity.open.
     */
    private int authId;

    @Override
    protected int getViewId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        // Opts out of the base title bar; back navigation comes from the iv_back click and from
        // the home menu item.
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Reads the keys written by open. init reads the same keys again from the intent extras
        // before it sends any request.
        id = bundle.getInt("id");
        userId = bundle.getInt("userId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCommentAdapter = new ManitoCommentAdapter(comTiplist);
        mRecycleViewComment.setAdapter(mCommentAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleViewComment.setLayoutManager(layoutManager);
        // The divider height is 1dp converted to pixels for the current screen density.
        mRecycleViewComment.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));

        // Relies on the activity being started with extras, as open does. getExtras() returns null
        // otherwise, and the chained getInt would throw.
        id = getIntent().getExtras().getInt("id");
        userId = getIntent().getExtras().getInt("userId");


        mTutoriListAdapter = new TutoriListAdapter(mDataDTOS);
        mRecycleViewMulu.setAdapter(mTutoriListAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecycleViewMulu.setLayoutManager(manager);

        mBlMasterDetailBanner.setImageLoader(new GlideImageLoader());
        // Tapping banner image number index opens a zoomable preview of bannerUrlList starting at
        // that index. Download is disabled and default_image is shown when loading fails.
        mBlMasterDetailBanner.setOnBannerListener(index -> ImagePreview.getInstance()
                .setContext(mContext)
                //当前位置
                .setIndex(index)
                .setShowDownButton(false)
                //所有需要预览的大图url集合
                .setImageList(bannerUrlList)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                //缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                //是否启动拖拽退出功能
                .setEnableDragClose(true)
                //加载失败占位图
                .setErrorPlaceHolder(R.drawable.default_image)
                .start());

        // The detail and comment requests go out together, so their replies can arrive in either
        // order. showComment does not read mHomeDetail, so its order does not matter. The argument
        // pattern (userId, labelId, 100, pageNum, 2) is repeated by the tag click and the comments
        // tab, so all three requests differ only in labelId.
        getPresenter().getHomeDetail(id);
        //请求获得评论
        getPresenter().getComment(userId, labelId, 100, pageNum, 2);


    }

    @Override
    protected void initListener() {
        // A tag tap takes labelId from tiplist at the tapped position and resets pageNum to 1 so
        // that showComment replaces the list. It then sends the comment request again. Returning
        // true consumes the tap.
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                labelId = tiplist.get(position).getLabelId();
                pageNum = 1;
                getPresenter().getComment(userId, labelId, 100, pageNum, 2);
                return true;
            }
        });


        // The avatar in a catalog row opens the full-screen player with that row's title and
        // video. It checks neither login nor purchase.
        mTutoriListAdapter.setOnItemAvatarClick(new TutoriListAdapter.onItemAvatarClick() {
            @Override
            public void onItemClick(int position) {

                FullScreeActivity.open(mContext, mDataDTOS.get(position).getTitle(), mDataDTOS.get(position).getVideo());

            }
        });

        // Gate for playing a catalog row. A user who is not logged in is sent to login. The owner
        // plays any row, and a buyer (isBuy 1) gets a play record sent first and then plays.
        // Anyone else may play only rows whose charge status is 1, the value showHomeDetail shows
        // as free; other rows show the unlock toast. Reads mHomeDetail, so the detail reply must
        // have arrived.
        mTutoriListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                if (isLogin()) {

                    // Both ids are turned into strings before comparison, so an int 42 and a
                    // stored "42" match. When Hawk holds no userId, the right side becomes "null"
                    // and never equals a number.
                    if (CheckUtil.checkEqual("" + mHomeDetail.getUserId(), "" + Hawk.get("userId"))) {
                        FullScreeActivity.open(mContext, mDataDTOS.get(position).getTitle(), mDataDTOS.get(position).getVideo());
                    } else if (mHomeDetail.getIsBuy() == 1) {

                        if(isLogin()){
                            // The row id is widened to long for the play record request, which is
                            // sent before the player opens.
                            getPresenter().playRecord((long) mDataDTOS.get(position).getId());
                        }

                        FullScreeActivity.open(mContext, mDataDTOS.get(position).getTitle(), mDataDTOS.get(position).getVideo());

                    } else {
                        if (mDataDTOS.get(position).getChargeStatus() == 1) {
                            FullScreeActivity.open(mContext, mDataDTOS.get(position).getTitle(), mDataDTOS.get(position).getVideo());
                        } else {
                            showToast("拜师后可解锁全部课程");
                        }
                    }
                } else {
                    LoginActivity.open(mContext);
                }
            }
        });
    }

    /**
     * Binds eleven view ids to this handler, and the switch below has one case for each of them.
     */
    @OnClick({R.id.iv_share, R.id.iv_back, R.id.zixun, R.id.btn_follow, R.id.btn_buy, R.id.ll_mine, R.id.tv_info, R.id.tv_mulu, R.id.tv_comment, R.id.icon_complaint, R.id.image_live})
    public void onClick(View view) {
        switch (view.getId()) {
            // The login flag is read from Hawk and defaults to false. The owner cannot consult
            // themselves; any other user goes through the permission check, which opens the chat
            // once all four permissions are held.
            case R.id.zixun:
                //咨询
                if (Hawk.get("is_login", false)) {
                    if (CheckUtil.checkEqual("" + mHomeDetail.getUserId(), "" + Hawk.get("userId"))) {
                        showToast("是您自己的课程哦！");
                        return;
                    }
                    requestPermissionsMain();
                } else {
                    LoginActivity.open(mContext);
                }


                break;
            case R.id.image_live:
                // Opens the live room with the room id, the chat room id (sent as "groupId") and
                // the pull URL from the detail. This icon is visible only when the detail's
                // roomStatus is 1.
                Intent intent = new Intent(mContext, VisitLiveAnchorActivity.class);
                intent.putExtra("roomId", mHomeDetail.getRoomId());
                intent.putExtra("groupId",mHomeDetail.getChatRoomId());
                intent.putExtra("pullUrl",mHomeDetail.getPullUrl());

                startActivity(intent);


                break;
            case R.id.icon_complaint:


                // A complaint needs login and is blocked for the owner. ComplaintActivity gets
                // type 1 and the item id; Long.parseLong(id + "") turns the int into the same long
                // value by way of its text.
                if (isLogin()) {
                    if (CheckUtil.checkEqual("" + mHomeDetail.getUserId(), "" + Hawk.get("userId"))) {
                        showToast("这是您自己的技能哦！");
                        return;
                    }
                    ComplaintActivity.open(mContext, 1, Long.parseLong(id + ""));
                } else {
                    showToast("请登录！");
                }

                break;
            case R.id.btn_buy:
                //立即购买
                if (CheckUtil.checkEqual("" + mHomeDetail.getUserId(), "" + Hawk.get("userId"))) {
                    showToast("是您自己的课程哦！");
                    return;
                }

                if (isLogin()) {

                    // Passes the raw top image string, which may hold several semicolon-separated
                    // URLs, together with the title, description, charge status and price text
                    // captured in showHomeDetail.
                    BuyNowActivity.open(mContext, authId, mHomeDetail.getTopImage(), mHomeDetail.getTitle(), content, chargStatus, amount);
                } else {
                    LoginActivity.open(mContext);


                }


                break;
            case R.id.btn_follow:
                //关注
                if (Hawk.get("is_login", false)) {
                    // Sends 2 when currently following and 1 otherwise. showFollow then flips the
                    // button according to mHomeDetail's own flag, not according to the value sent
                    // here.
                    getPresenter().setFollow(userId, isFollow == 1 ? 2 : 1);
                } else {
                    LoginActivity.open(mContext);
                }
                break;
            case R.id.ll_mine:
                //进入个人主页
                PersonActivity.open(mContext, userId);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                //分享
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                shareDialog.setListener(new ShareDialog.onItemClickListener() {
                    @Override
                    public void onClick(int type) {
                        // Each share uses a fresh ShareParams. Types 1, 2 and 5 first load the
                        // cover image as a Bitmap through Glide and share inside onResourceReady,
                        // so they share asynchronously and only after the bitmap is ready. Types 3
                        // and 4 pass the cover URL directly and share at once.
                        ShareParams shareParams = new ShareParams();
                        if (type == 1) {
                            //微信
                            List<String> urlList = Arrays.asList(mHomeDetail.getTopImage().split(";"));

                            // The share call sits inside the Glide target callback because
                            // setImageData needs the decoded Bitmap. Results come back through
                            // mPlatActionListener2.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(mHomeDetail.getCoverImage())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(mHomeDetail.getTitle());
                                            shareParams.setText(mHomeDetail.getTitle());
                                            shareParams.setUrl(mHomeDetail.getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener2);
                                        }
                                    });
                        } else if (type == 2) {
                            //朋友圈
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(mHomeDetail.getCoverImage())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(mHomeDetail.getTitle());
                                            shareParams.setText(mHomeDetail.getTitle());
                                            shareParams.setUrl(mHomeDetail.getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener2);
                                        }
                                    });
                        } else if (type == 3) {
                            //qq
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(mHomeDetail.getTitle());
                            shareParams.setText(mHomeDetail.getTitle());
                            shareParams.setUrl(mHomeDetail.getShareUrl());
                            shareParams.setImageUrl(mHomeDetail.getCoverImage());
                            JShareInterface.share(QQ.Name, shareParams, mPlatActionListener2);
                        } else if (type == 4) {
                            //qq空间
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(mHomeDetail.getTitle());
                            shareParams.setText(mHomeDetail.getTitle());
                            shareParams.setUrl(mHomeDetail.getShareUrl());
                            shareParams.setImageUrl(mHomeDetail.getCoverImage());
                            JShareInterface.share(QZone.Name, shareParams, mPlatActionListener2);
                        } else if (type == 5) {
                            //微博
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(mHomeDetail.getCoverImage())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(mHomeDetail.getTitle());
                                            shareParams.setText(mHomeDetail.getTitle());
                                            shareParams.setUrl(mHomeDetail.getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener2);
                                        }
                                    });
                        }
                    }
                });
                shareDialog.show();


                break;
            case R.id.tv_info:
                // The intro tab resumes the intro video, marks its own label black and the other
                // two grey, and shows only the intro layout.
                mVideoPlayer.resume();
                mTvInfo.setTextColor(getResources().getColor(R.color.black));
                mTvMulu.setTextColor(getResources().getColor(R.color.text_666666));
                mTvComment.setTextColor(getResources().getColor(R.color.text_666666));
                mllIntro.setVisibility(View.VISIBLE);
                mllMulu.setVisibility(View.GONE);
                mllComment.setVisibility(View.GONE);
                break;
            case R.id.tv_mulu:
                // The catalog tab pauses the video and requests page 1 of the owner's courses, 100
                // per page, each time it is selected. Because pageNum is 1, showTutor replaces the
                // rows instead of appending.
                mVideoPlayer.pause();
                mTvInfo.setTextColor(getResources().getColor(R.color.text_666666));
                mTvMulu.setTextColor(getResources().getColor(R.color.black));
                mTvComment.setTextColor(getResources().getColor(R.color.text_666666));
                mllIntro.setVisibility(View.GONE);
                mllMulu.setVisibility(View.VISIBLE);
                mllComment.setVisibility(View.GONE);
                getPresenter().getTutorCourse(100, 1, userId);
                break;
            case R.id.tv_comment:
                // The video is paused before the login check, so it stays paused even when the
                // user is sent to login instead of seeing the comments.
                mVideoPlayer.pause();
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }

                mTvInfo.setTextColor(getResources().getColor(R.color.text_666666));
                mTvMulu.setTextColor(getResources().getColor(R.color.text_666666));
                mTvComment.setTextColor(getResources().getColor(R.color.black));
                mllIntro.setVisibility(View.GONE);
                mllMulu.setVisibility(View.GONE);
                mllComment.setVisibility(View.VISIBLE);

                //获得评论信息
                getPresenter().getCommentInfo(2, userId);
                //获得评论列表
                getPresenter().getComment(userId, labelId, 100, pageNum, 2);
                break;


        }
    }

    /**
     * EventBus delivers this on the main thread. Code 500016 marks the button as followed and
     * stores the event message, parsed as an int, as mHomeDetail's follow flag. A message that is
     * not integer text makes parseInt throw.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 500016:
                mBGButtonFollow.setText("已关注");
                mHomeDetail.setIsFollow(Integer.parseInt(event.getMessage()));
                break;

        }
    }

    @Override
    public void showHomeDetail(HomeDetail message) {
        // A reply counts as success only when its message equals "ok"; any other message is shown
        // as a toast. mHomeDetail is stored first so the click handlers can rely on it afterwards.
        if (message.getMessage().equals("ok")) {
            mHomeDetail = message.getData();
            if (message.getData().getRoomStatus() == 1) {
                mImageViewLive.setVisibility(View.VISIBLE);
            } else {
                mImageViewLive.setVisibility(View.GONE);
            }
            // This tab label uses the total comment count from the detail. showComment later
            // overwrites it with the size of the page it loaded.
            mTvComment.setText("评价 （" + message.getData().getCommentCount() + ")");
            chargStatus = message.getData().getChargeStatus();
            title = message.getData().getTitle();
            content = message.getData().getDetailDescription();
            amount = message.getData().getTimesPrice() + "";
            authId = message.getData().getAuthId();

            mTvTitleDetail.setText(message.getData().getTitle());
            mTvContent.setText(message.getData().getDetailDescription());
            // Charge status 1 is shown as free; any other value shows the price with a yuan sign.
            if (message.getData().getChargeStatus() == 1) {
                mTvPrice.setText("免费");
            } else {
                mTvPrice.setText("￥" + message.getData().getTimesPrice());
            }

            isFollow = message.getData().getIsFollow();
            if (message.getData().getIsFollow() == 1) {
                mBGButtonFollow.setText("已关注");
            } else {
                mBGButtonFollow.setText("+关注");
            }
            mTvRead.setText(message.getData().getOrderCount() + "人已学习");
            GlideUtil.loadPicture(message.getData().getAvatar(), mIvAvatar, R.drawable.default_image);
            mTvname.setText(message.getData().getNickname());
            mTvPersonIntro.setText(message.getData().getIntro());

            // The detail pictures string is split on ';' into one ImageView per URL, each appended
            // to llContent. Java's split drops trailing empty pieces, so "a;b;" gives two images.
            // Tapping the second image opens the preview of all of them at index 1.
            if (!TextUtils.isEmpty(message.getData().getDetailPics())) {

                List<String> imgs = Arrays.asList(message.getData().getDetailPics().split(";"));
                for (int i = 0; i < imgs.size(); i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setAdjustViewBounds(true);
                    // The string is split again on each pass, which yields the same element as
                    // imgs.get(i).
                    GlideUtil.loadPicture(Arrays.asList(message.getData().getDetailPics().split(";")).get(i), imageView, R.drawable.default_image);
                    // 40px of bottom padding separates the stacked images.
                    imageView.setPadding(0, 0, 0, 40);
                    llContent.addView(imageView);
                    // The anonymous listener can capture only an effectively final variable, so
                    // the loop index is copied into finalI.
                    int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImagePreview.getInstance()
                                    .setContext(mContext)
                                    //当前位置
                                    .setIndex(finalI)
                                    .setShowDownButton(false)
                                    //所有需要预览的大图url集合
                                    .setImageList(imgs)
                                    .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                                    //缩放动画时长，单位ms
                                    .setZoomTransitionDuration(300)
                                    //是否启动拖拽退出功能
                                    .setEnableDragClose(true)
                                    //加载失败占位图
                                    .setErrorPlaceHolder(R.drawable.default_image)
                                    .start();

                        }
                    });
                }

            }

            // The player is shown only when a video URL exists. Autoplay depends on Hawk's
            // "video_setting", which defaults to 3: 2 starts playback at once, 3 starts it only
            // when getNetWorkStatus returns 1, and any other value waits for the user.
            if (!TextUtils.isEmpty(message.getData().getVideo())) {
                mVideoPlayer.setVisibility(View.VISIBLE);
                RotateInFullscreenController rotateInFullscreenController = new RotateInFullscreenController(this);
                rotateInFullscreenController.setTitle(message.getData().getNickname());
                mVideoPlayer.setUrl(message.getData().getVideo());
                mVideoPlayer.setVideoController(rotateInFullscreenController);
                mVideoPlayer.setEnableAudioFocus(true);

                if (Hawk.get("video_setting", 3) == 2) {
                    mVideoPlayer.start();
                }
                if (Hawk.get("video_setting", 3) == 3) {
                    if (NetWorkUtils.getNetWorkStatus(getApplicationContext()) == 1) {
                        mVideoPlayer.start();
                    }
                }

            } else {
                // Without a video, both the player and its container are hidden; onStop checks
                // this visibility before pausing.
                mVideoPlayer.setVisibility(View.GONE);
                mReVedio.setVisibility(View.GONE);
            }


            // The banner is always made visible, but it only gets images and starts when the top
            // image string is non-empty. In that case bannerUrlList is rebuilt from the split
            // pieces, and its first piece becomes topImg.
            mBlMasterDetailBanner.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(message.getData().getTopImage())) {
                List<String> bannerList = Arrays.asList(message.getData().getTopImage().split(";"));
                topImg = bannerList.get(0);
                bannerUrlList = new ArrayList<>();
                bannerUrlList.addAll(bannerList);
                mBlMasterDetailBanner.setImages(bannerUrlList);
                mBlMasterDetailBanner.start();
            }

        } else {
            showToast(message.getMessage());
        }
    }

    @Override
    public void showTutor(TutorCourse course) {
        // On success the rows are replaced (page 1) or appended, and the adapter is notified. It
        // is then given the detail's isBuy flag, which needs mHomeDetail to be loaded first.
        if (course.getMessage().equals("ok")) {
            if (pageNum == 1) {
                mDataDTOS.clear();
            }
            mDataDTOS.addAll(course.getData());
            mTutoriListAdapter.notifyDataSetChanged();
            mTutoriListAdapter.setIsBuy(mHomeDetail.getIsBuy());
        } else {
            showToast(course.getMessage());
        }

    }

    @Override
    public void showStarLable(StarLableDto dto) {
        // Rebuilds the tag list from scratch on each reply. intValue() drops the fraction of the
        // score, so a score of 4.7 shows 4 stars.
        if (dto.getMessage().equals("ok")) {
            tiplist.clear();
            mIvScore.setStar(dto.getData().getCommentScore().intValue());
            tiplist.addAll(dto.getData().getCommentInfo());
            // A new TagAdapter is built on tiplist for every reply. Each tag is item_tip inflated
            // as a BGButton, with text such as "Patient(3)" and 20px right and bottom margins. The
            // cast to MarginLayoutParams relies on inflating with the flow layout as parent.
            mTagFlowLayout.setAdapter(new TagAdapter<StarLableDto.DataDTO.CommentInfoDTO>(tiplist) {
                @Override
                public View getView(FlowLayout parent, int position, StarLableDto.DataDTO.CommentInfoDTO data) {
                    BGButton tv = (BGButton) LayoutInflater.from(mContext)
                            .inflate(R.layout.item_tip,
                                    mTagFlowLayout, false);
                    tv.setText(data.getLabelName() + "(" + data.getCommentCount() + ")");
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
                    tv.setNormalStroke(1, mContext.getResources().getColor(R.color.white));
                    tv.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                    ViewGroup.MarginLayoutParams options = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                    options.rightMargin = 20;
                    options.bottomMargin = 20;
                    tv.setLayoutParams(options);
                    return tv;
                }
            });


        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    public void showComment(CommentDto dto) {
        // The tab label shows the size of this page of comments. Page 1 clears the old rows before
        // the new ones are appended. A reply that is not "ok" is dropped without any message.
        if (dto.getMessage().equals("ok")) {
            mTvComment.setText("评价（" + dto.getData().size() + "）");
            if (pageNum == 1) {
                comTiplist.clear();
            }
            comTiplist.addAll(dto.getData());

            mCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFollow(Basemodel basemodel, int isFollow) {
        // The toggle follows mHomeDetail's current flag, not the isFollow argument. Flag 1 flips
        // to 2 with the "+关注" label; anything else flips to 1 with the followed label. Both
        // mHomeDetail and the isFollow field are updated, so the next click sends the opposite
        // value.
        if (basemodel.getMessage().equals("ok")) {

            if (mHomeDetail.getIsFollow() == 1) {
                showToast("操作成功");
                mBGButtonFollow.setText("+关注");
                mHomeDetail.setIsFollow(2);
                this.isFollow = 2;
            } else {
                showToast("操作成功");
                mBGButtonFollow.setText("已关注");
                mHomeDetail.setIsFollow(1);
                this.isFollow = 1;
            }


        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showplayRecord(Basemodel basemodel) {
        // A play record reply is surfaced only when it fails; success stays silent.
        if(!basemodel.getMessage().equals("ok")){
            showToast(basemodel.getMessage());
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mVideoPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pause is skipped when the player was hidden because the detail had no video.
        if (mVideoPlayer.getVisibility() == View.VISIBLE) {
            mVideoPlayer.pause();
        }


    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showErrorMessage(String action, String message, boolean showDialog) {
    }

    /**
     * This request code is shared by the requestPermissions call and the AfterPermissionGranted
     * annotation, which is how EasyPermissions matches a grant back to requestPermissionsMain.
     */
    private static final int REQUEST_CODE_PERMISSION = 10002;

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        } else {
            startChatActivity();
        }
    }


    /**
     * Opens the TUICore one-to-one chat screen by its registered name, with chat type 1, the
     * owner's userId as text for the chat id and the owner's nickname for the title. Needs
     * mHomeDetail.
     */
    private void startChatActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", mHomeDetail.getUserId() + "");
        bundle.putString("chatName", mHomeDetail.getNickname());
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial brings up the dialog that points to app settings; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("权限申请")
                    .setRationale("申请获取相关权限")
                    .setPositiveButton(getString(R.string.comfir))
                    .setNegativeButton(getString(R.string.cancle)).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions fire the granted and denied callbacks and the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    Bitmap myBitmap = null;


    /**
     * The no-argument Handler is bound to the thread that creates the activity, normally the main
     * thread. Share callbacks post their toast text through it instead of calling showToast
     * directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String content = (String) msg.obj;
            showToast(content);
        }

    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private PlatActionListener mPlatActionListener2 = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            // Success toasts are skipped for the Wechat and WechatMoments targets and shown for
            // every other platform.
            if (handler != null && !platform.getName().equals(Wechat.Name) && !platform.getName().equals(WechatMoments.Name)) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享成功";
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int action, int i, Throwable throwable) {
            if (handler != null) {
                // Logs the error code joined directly to the exception message, then posts the
                // failure toast.
                Log.i("olj", i + throwable.getMessage());
                Message msg = handler.obtainMessage();
                msg.obj = "分享失败";
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享取消";
                handler.sendMessage(msg);
            }
        }
    };

}
