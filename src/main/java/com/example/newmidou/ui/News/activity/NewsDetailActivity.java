/*
 * Shows one article or tutorial by id. initData, run on every resume and on event code 5000034,
 * asks the presenter for the detail and for page 1 of comments, and the presenter answers through
 * showDetail, showComment and the other show* callbacks. detailDto is assigned only in showDetail
 * and holds the current article state: click handlers read it, and the follow, praise and collect
 * callbacks flip its flags locally once the server answers "ok". A paid item (charge status 2,
 * nonzero amount, not bought, and not by the stored userId) is shown locked, with a buy panel,
 * purchaser avatars and a video preview that StateThread pauses once it passes five seconds. The
 * comment and share dialogs are created on first use and then reused.
 */
package com.example.newmidou.ui.News.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.NewsDetail;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.example.newmidou.ui.Dyminc.activity.MoreCommentActivity;
import com.example.newmidou.ui.Dyminc.adapter.CommentAdapter;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.adapter.NewsPeolpleListAdapter;
import com.example.newmidou.ui.News.presenter.NewsDetailPresenter;
import com.example.newmidou.ui.News.view.NewsDetailView;
import com.example.newmidou.ui.setting.activity.ComplaintActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.CommentDialog;
import com.example.newmidou.widget.ProgressWebView;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.example.newmidou.widget.ShareDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章详情
 */
@CreatePresenter(presenter = NewsDetailPresenter.class)
public class NewsDetailActivity extends MBaseActivity<NewsDetailPresenter> implements NewsDetailView {

    /**
     * ButterKnife binds these fields to ids in activity_news_detail, so each id must exist in that
     * layout. The fields can be used from init onward.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_name)
    TextView mIvName;
    @BindView(R.id.iv_info)
    TextView mIvInfo;
    @BindView(R.id.btn_follow)
    BGButton mBtnFollow;
    @BindView(R.id.tv_tutorial_details_title)
    TextView mTvTutorialDetailsTitle;
    @BindView(R.id.tv_skills_certification)
    TextView mTvSkillsCertification;
    @BindView(R.id.tv_read)
    TextView mTvRead;

    @BindView(R.id.listview)
    RecyclerView mListview;
    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    @BindView(R.id.tv_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.tv_diggNum)
    TextView mTvDiggNum;
    @BindView(R.id.ll_read)
    LinearLayout mLlRead;
    @BindView(R.id.ll_commentNum)
    LinearLayout mLlCommentNum;
    @BindView(R.id.tv_shoucang)
    TextView mTvShoucang;
    @BindView(R.id.ll_shoucang)
    LinearLayout mLlShoucang;
    @BindView(R.id.ll_diggNum)
    LinearLayout mLlDiggNum;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Created on the first share tap and reused; a new item listener is set on it before each
     * show.
     */
    private ShareDialog shareDialog;//分享dialog
    private HintDialog hintDialog;//提示dialog
    /**
     * Rebuilt in showDetail whenever the server returns a non-empty buyAvatar list.
     */
    private NewsPeolpleListAdapter newsPeolpleListAdapter;
    @BindView(R.id.nice_video_player)
    RotateVideoView mVideoPlayer;
    @BindView(R.id.rv_purchaserlist)
    RecyclerView mRvPurchaserlist;
    @BindView(R.id.btn_buy_tutorial)
    BGButton mBtnBuyTutorial;
    @BindView(R.id.ll_tutorial_details_content)
    LinearLayout mLlTutorialDetailsContent;
    @BindView(R.id.btn_fee)
    BGButton mBtnFee;
    @BindView(R.id.tv_purchaser_num)
    TextView mTvPurchaserNum;
    @BindView(R.id.ll_fee)
    LinearLayout mLlFee;

    /**
     * Replaced by the server's list in showDetail and may become null there, which is why each use
     * checks for null and for size greater than zero.
     */
    private List<String> buyAvatar = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    /**
     * List position handed in by the caller; here it is only forwarded to PayTutorialSkipActivity.
     */
    private int position;
    /**
     * Article id used in every presenter request and as the target of comments, complaints and the
     * praise event.
     */
    private int newsId;

    /**
     * This overload puts no "type" extra, so onGetBundle reads 0 for type and that 0 is later
     * forwarded to the payment screen.
     */
    public static void open(MBaseActivity activity, int newsid, int position, boolean isShowDelete) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putInt("newsId", newsid);
        b.putBoolean("isShowDelete", isShowDelete);
        activity.startActivity(b, NewsDetailActivity.class);
    }

    /**
     * Same as the shorter overload, but also carries the caller's type through to
     * PayTutorialSkipActivity.
     */
    public static void open(MBaseActivity activity, int newsid, int position, boolean isShowDelete, int type) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putInt("newsId", newsid);
        b.putBoolean("isShowDelete", isShowDelete);
        b.putInt("type", type);
        activity.startActivity(b, NewsDetailActivity.class);
    }

    /**
     * Copies the launch extras into fields. Bundle.getInt and getBoolean return 0 and false for
     * missing keys, so an absent extra never throws here.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        this.position = bundle.getInt("position");
        this.newsId = bundle.getInt("newsId");
        isShowDelete = bundle.getBoolean("isShowDelete");
        type = bundle.getInt("type");
    }

    /**
     * Null until the first successful showDetail; the click handlers, onResume and the show*
     * callbacks read it.
     */
    private NewsDetail.DataDTO.ArticleInfoDetailsDTO detailDto;
    private CommentAdapter mCommentAdapter;
    /**
     * The same list instance is handed to CommentAdapter, so changing it in place and calling
     * notifyDataSetChanged redraws the list; click positions index into it.
     */
    private List<Comment.DataDTO.GetOneDynamicCommonDTO> commonList = new ArrayList<>();
    /**
     * The comment page last requested. Reloads reset it to 1, load-more increments it first, and
     * showComment steps it back when a later page fails.
     */
    private int commentPageNum = 1, praisePageNum = 1;
    private boolean isShowDelete;
    /**
     * One dialog is shared by top-level comments and replies. Its reply listener is replaced
     * before each show, so submitted text goes to whichever target was chosen last.
     */
    private CommentDialog mDialog;
    private int type;

    @Override
    protected int getViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    /**
     * Wires the comment list to the shared commonList, with a 1dp divider converted to pixels. Web
     * view settings are applied here, before showDetail loads any content.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mCommentAdapter = new CommentAdapter(commonList);
        mListview.setAdapter(mCommentAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListview.setLayoutManager(linearLayoutManager);
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        mWebView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        mWebView.defaultSetting();
    }

    /**
     * The loading indicator shown here is dismissed by showDetail or showErrorMessage. The comment
     * request always restarts at page 1 with a page size of 10. The constant 2 is the same value
     * passed in that slot by every comment call in this class.
     */
    private void initData() {
        showLoading();
        getPresenter().getArticleInfoDetails(newsId);
        commentPageNum = 1;
        getPresenter().getOneDynamicCommon(newsId, 2, commentPageNum, 10);
    }

    /**
     * Only code 5000034 triggers a full reload; every other event code is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode() == 5000034) {
            //重新获取数据
            initData();
        }
    }

    /**
     * All handlers registered here read detailDto or commonList when they run, not when they are
     * registered.
     */
    @Override
    protected void initListener() {
        mCommentAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                //判断是否登录
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }

                // This is the purchase gate also used in onResume and showDetail. For example,
                // status 2, amount 9.9 and isBuy 0 blocks the reply, while status 2 with amount
                // 0.0 lets it through. This copy does not exempt the author.
                if (detailDto.getChargeStatus() == 2 && detailDto.getChargeAmount() != 0.0 &&
                        detailDto.getIsBuy() != 1) {
                    showToast("请购买此教程后再评论回复！");
                    return;
                }

                if (mDialog == null) {
                    mDialog = new CommentDialog(mContext);
                }
                // The listener is replaced so the submitted text is tied to the tapped comment.
                // The fourth argument 2, plus that comment's user id and comment id, marks this
                // call as a reply, whereas a top-level comment passes 1, 0, 0.
                mDialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
                    @Override
                    public void onClick(String content) {
                        //评论回复
                        getPresenter().addCommentInfo(2, newsId, content, 2, commonList.get(position).getUserId(),
                                commonList.get(position).getCommonId());
                    }
                });
                mDialog.show();
                // The replied-to nickname is applied after show().
                String userName = commonList.get(position).getNickname();
                mDialog.setRespondentView(userName);

            }
        });

        mCommentAdapter.setOnClickReadMoreListener(new CommentAdapter.onClickReadMoreListener() {
            @Override
            public void onClick(int position) {
                // Passes the comment id along with the article's charge amount, charge status and
                // purchase flag.
                MoreCommentActivity.open(mContext, commonList.get(position).getCommonId(), 2, newsId, detailDto.getChargeAmount(),
                        detailDto.getChargeStatus(), detailDto.getIsBuy());
            }

            @Override
            public void onDelete(int position) {
                // Only the comment's author may delete it. Both ids are compared as strings, and
                // the Hawk default 0L makes a missing userId read as "0".
                if (!CheckUtil.checkEqual("" + commonList.get(position).getUserId(), "" + Hawk.get("userId", 0L))) {
                    return;
                }

                //确认弹窗
                HintDialog hintDialog = new HintDialog(mContext, "提示", "删除评论？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        getPresenter().deleteOneComment(commonList.get(position).getCommonId(), newsId, 2);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }

            @Override
            public void onAvatar(int position) {
                //跳转到别人主页
                PersonActivity.open(mContext, commonList.get(position).getUserId());
            }
        });

        // Pull-to-refresh reloads the detail and restarts the comments at page 1. mListview is
        // given only CommentAdapter in this class, so the type check passes after init.
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getPresenter().getArticleInfoDetails(newsId);
                if (mListview.getAdapter() instanceof CommentAdapter) {
                    commentPageNum = 1;
                    getPresenter().getOneDynamicCommon(newsId, 2, commentPageNum, 10);
                }
            }

            // The page is incremented before the request. If page 3 fails, showComment moves
            // commentPageNum back to 2, so the next pull requests page 3 again.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (mListview.getAdapter() instanceof CommentAdapter) {
                    commentPageNum++;
                    getPresenter().getOneDynamicCommon(newsId, 2, commentPageNum, 10);
                }
            }
        });

        // The author id is narrowed from long to int before opening the profile.
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到别人主页
                PersonActivity.open(mContext, (int) detailDto.getUserId());
            }
        });
    }

    @OnClick({R.id.iv_share, R.id.ll_shoucang, R.id.ll_diggNum, R.id.icon_complaint,
            R.id.ll_commentNum, R.id.btn_follow, R.id.iv_back, R.id.btn_buy_tutorial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_tutorial:
                // "0.00" always gives two decimals, so an amount of 9.9 is sent as "9.90". The
                // constant 18 is passed through as it stands.
                DecimalFormat df = new DecimalFormat("0.00");
                PayTutorialSkipActivity.open(mContext, 18, newsId, df.format(detailDto.getChargeAmount()),
                        position, type);
                break;
            case R.id.icon_complaint://投诉
                // isLogin comes from the base activity. Hawk.get("userId") has no default here, so
                // a missing id becomes the string "null" in the comparison below.
                if (!isLogin()) {
                    showToast("请登录！");
                    return;
                }
                if (CheckUtil.checkEqual("" + detailDto.getUserId(), "" + Hawk.get("userId"))) {
                    showToast("这是您自己的教程哦！");
                    return;
                }
                // The int newsId goes through a string to become the long that ComplaintActivity
                // takes.
                ComplaintActivity.open(mContext, 2, Long.parseLong("" + newsId));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_follow:
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // Users cannot follow themselves. The request sends 2 when the current flag is 1
                // and 1 otherwise, and showFollow flips the local flag after an "ok".
                if (CheckUtil.checkEqual("" + Hawk.get("userId", 0L), "" + detailDto.getUserId())) {
                    showToast("无法关注自己");
                    return;
                }
                getPresenter().setFollow((int) detailDto.getUserId(), detailDto.getIsFollow() == 1 ? 2 : 1);
                break;
            case R.id.ll_shoucang:
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // Same toggle rule as follow: 1 becomes a request for 2, any other value a request
                // for 1. showCollect updates the label once the server confirms.
                getPresenter().collectArticle(newsId, detailDto.getIsCollect() == 1 ? 2 : 1);
                break;
            case R.id.ll_diggNum:
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // Praise uses the same toggle plus a trailing constant 2. showParise adjusts the
                // count locally on success.
                getPresenter().setPraise(newsId, detailDto.getIsPraise() == 1 ? 2 : 1, 2);
                break;
            case R.id.ll_commentNum://添加评论
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }

                // Same gate as the reply path: a paid, unbought item cannot receive top-level
                // comments, and the author is not exempted here.
                if (detailDto.getChargeStatus() == 2 && detailDto.getChargeAmount() != 0.0 &&
                        detailDto.getIsBuy() != 1) {
                    showToast("请购买此教程后再评论！");
                    return;
                }
                if (mDialog == null) {
                    mDialog = new CommentDialog(mContext);
                }
                // Resets the shared dialog's listener to a top-level comment (1, 0, 0), replacing
                // any reply target left from an earlier tap.
                mDialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
                    @Override
                    public void onClick(String content) {
                        getPresenter().addCommentInfo(2, newsId, content, 1, 0, 0);
                    }
                });
                mDialog.show();
                break;
            case R.id.iv_share:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                shareDialog.setListener(new ShareDialog.onItemClickListener() {
                    @Override
                    public void onClick(int type) {
                        // A fresh ShareParams is built for each pick. The listener's parameter
                        // type hides the activity's type field inside this block. All branches use
                        // share type 3, the title, the content with HTML stripped, and the share
                        // URL.
                        ShareParams shareParams = new ShareParams();

                        if (type == 1) {//微信
                            // For this target and for targets 2 and 5, the cover is first decoded
                            // to a Bitmap by Glide and passed as image data, and the share starts
                            // only when the bitmap is ready. If the load never succeeds, nothing
                            // is shared.
                            Glide.with(mContext).asBitmap()
                                    .load(detailDto.getCoverImg())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(3);
                                            shareParams.setTitle(detailDto.getTitle());
                                            shareParams.setText(StringUtil.html2Text(detailDto.getContent(), ""));
                                            shareParams.setUrl(detailDto.getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        } else if (type == 2) {//微信朋友圈
                            Glide.with(mContext).asBitmap()
                                    .load(detailDto.getCoverImg())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(3);
                                            shareParams.setTitle(detailDto.getTitle());
                                            shareParams.setText(StringUtil.html2Text(detailDto.getContent(), ""));
                                            shareParams.setUrl(detailDto.getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        } else if (type == 3) {//QQ
                            // Targets 3 and 4 pass the cover URL instead of a bitmap, so the share
                            // starts at once without waiting on Glide.
                            shareParams.setShareType(3);
                            shareParams.setTitle(detailDto.getTitle());
                            shareParams.setText(StringUtil.html2Text(detailDto.getContent(), ""));
                            shareParams.setUrl(detailDto.getShareUrl());
                            shareParams.setImageUrl(detailDto.getCoverImg());
                            JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                        } else if (type == 4) {//QQ空间
                            shareParams.setShareType(3);
                            shareParams.setTitle(detailDto.getTitle());
                            shareParams.setText(StringUtil.html2Text(detailDto.getContent(), ""));
                            shareParams.setUrl(detailDto.getShareUrl());
                            shareParams.setImageUrl(detailDto.getCoverImg());
                            JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                        } else if (type == 5) {//新浪微博
                            Glide.with(mContext).asBitmap()
                                    .load(detailDto.getCoverImg())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(3);
                                            shareParams.setTitle(detailDto.getTitle());
                                            shareParams.setText(StringUtil.html2Text(detailDto.getContent(), ""));
                                            shareParams.setUrl(detailDto.getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        }

                    }
                });
                shareDialog.show();
                break;
        }
    }

    /**
     * 接收分享结果
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
        }
    };
    /**
     * 分享回调
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            // Successful shares to Wechat and WechatMoments post nothing; errors and cancels post
            // for every platform.
            if (handler == null || platform.getName().equals(Wechat.Name) ||
                    platform.getName().equals(WechatMoments.Name)) {
                return;
            }
            Message message = handler.obtainMessage();
            message.obj = "分享成功";
            handler.sendMessage(message);

        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (handler == null) {
                return;
            }
            Message message = handler.obtainMessage();
            message.obj = "分享失败";
            handler.sendMessage(message);

        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler == null) {
                return;
            }
            Message message = handler.obtainMessage();
            message.obj = "分享取消";
            handler.sendMessage(message);

        }
    };

    /**
     * Message 111 comes from StateThread, a background thread, or from showDetail. Handling it
     * here keeps the view change on the main thread: it sets the detail's dialog flag and shows
     * the fee panel.
     */
    public Handler mHandle = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                detailDto.setDialog(true);
                mLlFee.setVisibility(View.VISIBLE);
            }
        }

        ;
    };

    /**
     * Counts how often the preview pause has fired. Once it is nonzero, later showDetail calls for
     * a locked video pause at once and show the fee panel instead of starting another StateThread.
     */
    private int dialogCount;//付费提示次数

    /**
     * Clears the spinner left by initData as well as showing the message.
     */
    @Override
    public void showErrorMessage(String message) {
        dismissLoading();
        showToast(message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.pause();
    }

    /**
     * Clearing the handler's queue and nulling it stops queued share results from reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Every resume re-fetches, so returning from the payment screen shows the new purchase state.
     * The play decision below runs before that answer arrives and uses the previous detailDto: on
     * the first resume it is null and playback resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();

        //没有购买时不播放视频
        if (detailDto != null && detailDto.getChargeStatus() == 2 && detailDto.getChargeAmount() != 0.0 &&
                detailDto.getIsBuy() != 1) {
            // A locked video still resumes for its own author, matching the author exemption in
            // showDetail.
            if (CheckUtil.checkEqual("" + detailDto.getUserId(), "" + Hawk.get("userId", 0L))) {
                mVideoPlayer.resume();
            }
            return;
        }
        //恢复播放
        mVideoPlayer.resume();
    }

    /**
     * Waits 4 s, then polls the player for as long as it is playing. The first time the position
     * passes 5000 ms while dialogCount is 0, it counts the pause, posts 111 and pauses. Pausing
     * ends the loop, and any exception ends the thread silently.
     */
    class StateThread extends Thread {

        public void run() {
            try {
                Thread.sleep(4000);
                while (mVideoPlayer.isPlaying()) {
                    //提示弹窗
                    if (mVideoPlayer.getCurrentPosition() > 5000 && dialogCount == 0) {
                        dialogCount++;
                        mHandle.sendEmptyMessage(111);
                        mVideoPlayer.pause();
                    }
                }
            } catch (Exception e) {
            }
        }

        ;
    }

    /**
     * Sizes the locked content box from the display. On API 19 and later, getRealSize includes the
     * system bars; older versions use the usable size.
     */
    private void setTutorialHeight() {
        WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm;
        Point point = new Point();
        Display display = wm.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 19) {
            // 包含虚拟按键的真实尺寸
            display.getRealSize(point);
        } else {
            // 可用显示尺寸
            display.getSize(point);
        }
        int realWidth = point.y;
        int realHeight = point.x;
        dm =
                getApplicationContext()
                        .getResources()
                        .getDisplayMetrics();
        //获取屏幕高度
        int screenHeight = dm.heightPixels;
        //获取屏幕宽度
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = mLlTutorialDetailsContent.getLayoutParams();
        // The height takes point.x, which was stored as realHeight. For example, point.x 1080,
        // densityDpi 480 and density 3.0 give 1080 × 480 / 3 = 172800, and divided by 198.532…
        // that is about 870 px.
        layoutParams.height = (int) ((realHeight * dm.densityDpi / dm.density) / 198.53210376625);//调整内容区域高度
        mLlTutorialDetailsContent.setLayoutParams(layoutParams);
    }

    @Override
    public void showDetail(NewsDetail newsDetail) {
        dismissLoading();
        // Only a message of "ok" renders anything; any other message is shown as a toast and the
        // screen keeps its previous state.
        if (newsDetail.getMessage().equals("ok")) {
            // For the author's own article, INVISIBLE keeps the follow button's space in the
            // layout, while GONE removes the collect entry.
            if (CheckUtil.checkEqual("" + newsDetail.getData().getArticleInfoDetails().getUserId(), "" + Hawk.get("userId", 0L))) {
                mBtnFollow.setVisibility(View.INVISIBLE);
                mLlShoucang.setVisibility(View.GONE);
            }

            //购买头像
            buyAvatar = newsDetail.getData().getBuyAvatar();
            // detailDto is replaced before any view reads it, so all of the branches below see the
            // new state.
            detailDto = newsDetail.getData().getArticleInfoDetails();
            GlideUtil.loadPicture(detailDto.getAvatar(), mIvAvatar, R.drawable.default_image);
            mIvName.setText(detailDto.getNickname());
            // Shows the date as yyyy-MM-dd, four spaces, then the address.
            mIvInfo.setText(DateUtil.parseToString(detailDto.getCreateTime(), "yyyy-MM-dd") + "    " + detailDto.getAddress());
            mTvTutorialDetailsTitle.setText(detailDto.getTitle());
            mTvRead.setText(detailDto.getReadCount() + "阅读");
            // A masterAuthId of 0 shows the uncertified label and icon; any other value shows the
            // certified ones.
            if (detailDto.getMasterAuthId() == 0) {
                mTvSkillsCertification.setText("未技能认证");
                mTvSkillsCertification.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.not_certified), null, null, null);
                mTvSkillsCertification.setCompoundDrawablePadding(4);
            } else {
                mTvSkillsCertification.setText("已技能认证");
                mTvSkillsCertification.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.verified), null, null, null);
                mTvSkillsCertification.setCompoundDrawablePadding(4);
            }
            // Content that passes the URL check is loaded as a page. Anything else is treated as
            // an HTML string, with no base URL and UTF-8 encoding.
            if (CheckUtil.checkURL(detailDto.getContent()) || CheckUtil.checkURL(detailDto.getContent())) {
                mWebView.loadUrl(detailDto.getContent());
            } else {
                //加载HTML内容
                mWebView.loadDataWithBaseURL(null, detailDto.getContent(), "text/html", "UTF-8", null);
            }

            mTvDiggNum.setText(String.valueOf(detailDto.getPraiseCount()));
            mTvCommentNum.setText(String.valueOf(detailDto.getCommentCount()));
            // An isCollect of 2 shows the uncollected icon; every other value shows "已收藏" with the
            // checked icon.
            if (detailDto.getIsCollect() == 2) {
                mTvShoucang.setText("收藏");

                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shoucang);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvShoucang.setCompoundDrawables(drawable, null, null, null);
            } else {
                mTvShoucang.setText("已收藏");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shoucang_check);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvShoucang.setCompoundDrawables(drawable, null, null, null);
            }

            // Values other than 1 and 2 leave the button text unchanged.
            if (detailDto.getIsFollow() == 2) {
                mBtnFollow.setText("+ 关注");
            } else if (detailDto.getIsFollow() == 1) {
                mBtnFollow.setText("已关注");
            }
            // Only the icon differs between the praised and unpraised states; both use the same
            // text color.
            if (detailDto.getIsPraise() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zan_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            }

            // Types 1 and 2 render as web content and type 3 as video. Any other type skips both
            // branches and leaves the player's visibility as it was.
            if (detailDto.getArticleInfoType() == 1 || detailDto.getArticleInfoType() == 2) {
                mVideoPlayer.setVisibility(View.GONE);

                images.clear();
                images.add(detailDto.getCoverImg());
                // Locked only if paid, unbought and not by the stored user. The price is joined to
                // the string as a double, so 9.9 is shown as "9.9", unlike the two-decimal amount
                // sent to the payment screen.
                if (detailDto.getChargeStatus() == 2 && detailDto.getChargeAmount() != 0.0 &&
                        detailDto.getIsBuy() != 1 && !CheckUtil.checkEqual("" + detailDto.getUserId(), "" + Hawk.get("userId", 0L))) {
                    mBtnFee.setVisibility(View.GONE);
                    mBtnBuyTutorial.setText("立即购买/" + detailDto.getChargeAmount() + "元");
                    setTutorialHeight();
                    mTvPurchaserNum.setText("已购买的人数" + detailDto.getPeoples() + "人");
                    // Disabling the box and the web view stops the reader from interacting with
                    // locked content; setTutorialHeight has already fixed the box height.
                    mLlTutorialDetailsContent.setEnabled(false);
                    mLlTutorialDetailsContent.setClickable(false);
                    mWebView.setEnabled(false);
                    mWebView.setClickable(false);

                    if (buyAvatar != null && buyAvatar.size() > 0) {
                        newsPeolpleListAdapter = new NewsPeolpleListAdapter(buyAvatar);
                        // Purchaser avatars are laid out six per row for articles (the video
                        // branch uses three).
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
                        mRvPurchaserlist.setLayoutManager(gridLayoutManager);
                        mRvPurchaserlist.setAdapter(newsPeolpleListAdapter);
                        newsPeolpleListAdapter.notifyDataSetChanged();
                    }
                    mLlFee.setVisibility(View.VISIBLE);
                } else {
                    mLlFee.setVisibility(View.GONE);
                    mLlTutorialDetailsContent.setEnabled(true);
                    mLlTutorialDetailsContent.setClickable(true);
                    mWebView.setEnabled(true);
                    mWebView.setClickable(true);
                    //创建js执行接口，简单暴露给web端
                    mWebView.addJavascriptInterface(new NewsWebActivity.JavaScriptInterface(mContext), "imagelistner");

                    //重置内容区域布局参数
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                            , FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 40, 0, 0);
                    mLlTutorialDetailsContent.setLayoutParams(lp);
                }
            } else if (detailDto.getArticleInfoType() == 3) {
                mVideoPlayer.setVisibility(View.VISIBLE);

                // A new controller is built on each showDetail and attached to the player in both
                // charge branches below.
                RotateInFullscreenController controller = new RotateInFullscreenController(this);
                controller.setTitle(detailDto.getNickname());
                mVideoPlayer.setUrl(detailDto.getUrl());
                try {
                    //从视频地址中解析宽高
                    int width = Integer.parseInt(detailDto.getUrl().substring(detailDto.getUrl().indexOf("/_w") + 3,
                            detailDto.getUrl().lastIndexOf("/_h")));
                    int height = Integer.parseInt(detailDto.getUrl().substring(detailDto.getUrl().indexOf("/_h") + 3));
                    GlideUtil.loadPicture(detailDto.getCoverImg(), controller.getThumb());
                    LinearLayout.LayoutParams lp =
                            (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                    if (height > width) {
                        lp.width = 480;
                        lp.height = 700;
                        mVideoPlayer.setScreenScale(5);
                    } else {
                        mVideoPlayer.setScreenScale(0);
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        // For a landscape video, a screen width of 1080 and a 1280×720 video give
                        // (1080 − 80) × 0.5625 = 562 px.
                        lp.height = (int) ((dm.widthPixels - 80) * ((float) height / width));
                    }
                    mVideoPlayer.setLayoutParams(lp);
                } catch (Exception e) {
                    // If the URL has no markers or non-numeric sizes, the cover bitmap's own width
                    // and height pick the layout, using the same portrait and landscape rules.
                    Glide.with(mContext).asBitmap()
                            .load(detailDto.getCoverImg())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    controller.getThumb().setImageBitmap(resource);
                                    LinearLayout.LayoutParams lp =
                                            (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                                    if (resource.getHeight() > resource.getWidth()) {
                                        lp.width = 480;
                                        lp.height = 700;
                                        mVideoPlayer.setScreenScale(5);
                                    } else {
                                        mVideoPlayer.setScreenScale(0);
                                        DisplayMetrics dm = new DisplayMetrics();
                                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                                        lp.height = (int) ((dm.widthPixels - 80) * ((float) resource.getHeight() / resource.getWidth()));
                                    }
                                    mVideoPlayer.setLayoutParams(lp);
                                }
                            });
                }
                // Hawk falls back to 3 when "video_setting" is unset. A setting of 2 always
                // autoplays; 3 autoplays only when the network status is 1.
                if ((int) Hawk.get("video_setting", 3) == 2) {
                    mVideoPlayer.start();
                }
                if ((int) Hawk.get("video_setting", 3) == 3 && NetWorkUtils.getNetWorkStatus(getApplicationContext()) == 1) {
                    mVideoPlayer.start();
                }

                //当前文章收费并且不是已经购买状态
                if (detailDto.getChargeStatus() == 2 && detailDto.getChargeAmount() != 0.0 &&
                        detailDto.getIsBuy() != 1 && !CheckUtil.checkEqual("" + detailDto.getUserId(), "" + Hawk.get("userId", 0L))) {
                    mBtnFee.setVisibility(View.GONE);
                    setTutorialHeight();
                    mLlTutorialDetailsContent.setEnabled(false);
                    mBtnBuyTutorial.setText("立即购买/" + detailDto.getChargeAmount() + "元");
                    mTvPurchaserNum.setText("已购买的人数" + detailDto.getPeoples() + "人");

                    //禁用播放器控制
                    controller.setEnable(false);
                    mVideoPlayer.setVideoController(controller);

                    if (buyAvatar != null && buyAvatar.size() > 0) {
                        newsPeolpleListAdapter = new NewsPeolpleListAdapter(buyAvatar);
                        mRvPurchaserlist.setLayoutManager(new GridLayoutManager(mContext, 3));
                        mRvPurchaserlist.setAdapter(newsPeolpleListAdapter);
                        newsPeolpleListAdapter.notifyDataSetChanged();
                    }

                    mLlTutorialDetailsContent.setEnabled(false);
                    mVideoPlayer.setClickable(false);
                    mVideoPlayer.setEnable(false);

                    // After the first preview pause, reopening or refreshing pauses at once
                    // instead of allowing another five seconds.
                    if (dialogCount != 0) {
                        mHandle.sendEmptyMessage(111);
                        mVideoPlayer.pause();
                    } else {
                        new StateThread().start();
                    }
                } else {
                    //需要隐藏付费
                    mLlFee.setVisibility(View.GONE);
                    mLlTutorialDetailsContent.setEnabled(true);

                    //未播放时恢复播放
                    if (!mVideoPlayer.isPlaying()) {
                        mVideoPlayer.resume();
                    }
                    //启用播放器控制
                    controller.setEnable(true);
                    mVideoPlayer.setVideoController(controller);
                    mLlTutorialDetailsContent.setEnabled(true);
                    mVideoPlayer.setClickable(true);
                    mVideoPlayer.setEnable(true);

                    //重置内容区域布局参数
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                            , FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 40, 0, 0);
                    mLlTutorialDetailsContent.setLayoutParams(lp);
                }
            }

        } else {
            showToast(newsDetail.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Page 1 replaces the list and later pages append to it. On failure, a page above 1 is rolled
     * back, and the refresh indicator is finished either way.
     */
    @Override
    public void showComment(Comment comment) {
        if (comment.getMessage().equals("ok")) {
            if (commentPageNum == 1) {
                commonList.clear();
            }
            commonList.addAll(comment.getData().getGetOneDynamicCommon());
            mCommentAdapter.notifyDataSetChanged();
            //结束刷新加载
            mRefLayout.finishRefreshLoadingMore();
        } else {
            if (commentPageNum > 1) {
                commentPageNum--;
            }
            mRefLayout.finishRefreshLoadingMore();
            showToast(comment.getMessage());
        }
    }

    /**
     * After a delete, the list is reloaded from page 1 rather than having the row removed locally,
     * so any later pages that were loaded are dropped.
     */
    @Override
    public void showDelete(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("删除成功");
            commentPageNum = 1;
            getPresenter().getOneDynamicCommon(newsId, 2, commentPageNum, 10);
        } else {
            showToast(basemodel.getMessage());
        }
    }

    /**
     * A new comment or reply also reloads page 1, so it appears in the server's order.
     */
    @Override
    public void showAddComment(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("评论成功");
            commentPageNum = 1;
            getPresenter().getOneDynamicCommon(newsId, 2, commentPageNum, 10);
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message, String title, boolean isShowSingleBtn) {

    }

    /**
     * The local follow flag and label flip only after the server confirms. Event 500007 carries
     * the author id as a string.
     */
    @Override
    public void showFollow(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            if (detailDto.getIsFollow() == 1) {
                mBtnFollow.setText("+关注");
                detailDto.setIsFollow(2);
            } else {
                mBtnFollow.setText("已关注");
                detailDto.setIsFollow(1);
            }
            //发送通知
            EventBus.getDefault().post(new MessageEvent(500007,
                    String.valueOf(detailDto.getUserId())));
        } else {
            showToast(basemodel.getMessage());
        }
    }

    /**
     * Flips the praise state and moves the local count by one (for example 12 becomes 13 on a
     * praise), then posts event 500006 with the article id.
     */
    @Override
    public void showParise(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            if (detailDto.getIsPraise() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                detailDto.setIsPraise(2);
                detailDto.setPraiseCount(detailDto.getPraiseCount() - 1);
                mTvDiggNum.setText(String.valueOf(detailDto.getPraiseCount()));
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zan_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                detailDto.setIsPraise(1);
                detailDto.setPraiseCount(detailDto.getPraiseCount() + 1);
                mTvDiggNum.setText(String.valueOf(detailDto.getPraiseCount()));
            }

            //通知列表
            EventBus.getDefault().post(new MessageEvent(500006,
                    String.valueOf(newsId)));
        } else {
            showToast(basemodel.getMessage());
        }
    }

    /**
     * Flips the local collect state to match the toggle sent from the click handler; isCollect 1
     * becomes 2 and anything else becomes 1.
     */
    @Override
    public void showCollect(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            if (detailDto.getIsCollect() == 1) {
                mTvShoucang.setText("收藏");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shoucang);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvShoucang.setCompoundDrawables(drawable, null, null, null);
                detailDto.setIsCollect(2);
            } else {
                mTvShoucang.setText("已收藏");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shoucang_check);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvShoucang.setCompoundDrawables(drawable, null, null, null);
                detailDto.setIsCollect(1);
            }
        } else {
            showToast(basemodel.getMessage());
        }
    }

    /**
     * Only a failed order is reported here; an "ok" result causes no change on this screen.
     */
    @Override
    public void showCreatTutori(CreatTutorialOrderBean creatTutorialOrderBean) {
        if (!creatTutorialOrderBean.getMessage().equals("ok")) {
            showToast(creatTutorialOrderBean.getMessage());
        }
    }
}
