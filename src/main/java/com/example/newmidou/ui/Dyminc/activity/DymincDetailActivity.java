/*
 * Shows one post, picked by the dymincId that open() puts in the bundle, with its author header,
 * text, image grid or video, like and comment counts, and a paged comment list below. init asks
 * DymincDetailPresenter for the details and the first comment page, and the presenter answers
 * through the show* callbacks of DymincDetailCView. The detail callback stores the post in bean,
 * which the follow, like and complaint taps read and which showFollow and showParise then change
 * in place. pageNumber and commonList together drive paging, and the comment adapter shares
 * commonList. Every write action sends the user to LoginActivity when the "is_login" flag in Hawk
 * is false.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.DynamicDetailDto;
import com.example.newmidou.ui.Dyminc.adapter.CommentAdapter;
import com.example.newmidou.ui.Dyminc.presenter.DymincDetailPresenter;
import com.example.newmidou.ui.Dyminc.view.DymincDetailCView;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.setting.activity.ComplaintActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.example.newmidou.utils.Utils;
import com.example.newmidou.widget.CommentDialog;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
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
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = {DymincDetailPresenter.class})
public class DymincDetailActivity extends MBaseActivity<DymincDetailPresenter> implements DymincDetailCView {
    // Id of the post being shown. Every presenter call in this class passes it, and onGetBundle
    // sets it before init runs any request.
    private int dymincId;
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
    @BindView(R.id.gv_image)
    NineGridTestLayout mGvImage;
    @BindView(R.id.nice_video_player)
    RotateVideoView mVideoPlayer;
    @BindView(R.id.tv_diggNum)
    TextView mTvDiggNumDetail;
    @BindView(R.id.tv_commentNum)
    TextView mTvCommentNumDetail;
    @BindView(R.id.listview)
    RecyclerView mListview;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    // Comment page to request next, in pages of 10. It starts at 1 and goes back to 1 on refresh,
    // after a delete and after a new comment. showComment uses a value of 1 to replace the list
    // rather than append to it.
    private int pageNumber = 1;
    // Reused image list for the grid. It is cleared and refilled on each detail load, so a refresh
    // does not stack old URLs.
    private List<String> images = new ArrayList();
    // Read from the bundle but not used anywhere else in this class.
    private int position;
    // The loaded post. It stays null until the first successful detail reply, and until then the
    // follow, like and complaint taps return without doing anything.
    private DynamicDetailDto.DataDTO.GetDynamicDetailsDtoDTO bean;
    // This same list instance is handed to CommentAdapter, so showComment changes it directly and
    // then calls notifyDataSetChanged. Listener positions index into it.
    private List<Comment.DataDTO.GetOneDynamicCommonDTO> commonList = new ArrayList();
    private CommentAdapter mCommentAdapter;
    // Created lazily and shared by the top-level comment button and by replies to a comment. Each
    // path replaces its submit listener before showing it, so whatever opened it last decides what
    // a submit sends.
    private CommentDialog mDialog;

    // The keys here must match the ones read in onGetBundle. The position is not used to load
    // data.
    public static void open(MBaseActivity activity, int dymincId2, int position2) {
        Bundle bundle = new Bundle();
        bundle.putInt("dymincId", dymincId2);
        bundle.putInt("position", position2);
        activity.startActivity(bundle, DymincDetailActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dyminc_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        this.dymincId = bundle.getInt("dymincId");
        this.position = bundle.getInt("position");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter has to exist before initListener attaches its item, read-more, delete and
        // avatar listeners.
        this.mCommentAdapter = new CommentAdapter(this.commonList);
        this.mListview.setAdapter(this.mCommentAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mListview.setLayoutManager(layoutManager);
        // Divider between comment rows, 1 dp thick converted to pixels for this screen.
        this.mListview.addItemDecoration(new RecycleViewDivider(this.mContext, Dp2PxUtil.dip2px(this.mContext, 1.0f)));
        // The two requests are sent one after the other. Their replies come back separately
        // through showDymincDetail and showComment.
        getPresenter().getDynamicDetails(this.dymincId);
        getPresenter().getOneDynamicCommon(this.dymincId, 1, this.pageNumber, 10);
    }

    @Override
    protected void initListener() {
        this.mGvImage.setListener(new OnItemPictureClickListener() {

            @Override // com.example.newmidou.utils.OnItemPictureClickListener
            public void onItemPictureClick(int index, String url, List<String> imageList, ImageView imageView) {
                ImagePreview.getInstance().setContext(DymincDetailActivity.this.mContext).setIndex(index).setShowDownButton(false).setImageList(imageList).setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto).setZoomTransitionDuration(300).setEnableDragClose(true).setErrorPlaceHolder(R.drawable.default_image).start();
            }
        });
        this.mCommentAdapter.setOnItemClickListener(new OnItemListener() {

            @Override // com.norsarix.library.adapter.recyclerview.OnItemListener
            public void onItem(View v, final int position) {
                if (!Hawk.get("is_login", false).booleanValue()) {
                    LoginActivity.open(DymincDetailActivity.this.mContext);
                } else {
                    if (DymincDetailActivity.this.mDialog == null) {
                        DymincDetailActivity.this.mDialog = new CommentDialog(DymincDetailActivity.this.mContext);
                    }
                    DymincDetailActivity.this.mDialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {

                        // Sends a reply with type 2 plus the target comment's userId and commonId.
                        // It reads commonList at submit time, not at tap time, so a reload that
                        // happens while the dialog is open changes which entry the captured
                        // position points to.
                        @Override // com.example.newmidou.widget.CommentDialog.onClickReplyListenter
                        public void onClick(String content) {
                            ((DymincDetailPresenter) DymincDetailActivity.this.getPresenter()).addCommentInfo(1, DymincDetailActivity.this.dymincId, content, 2, ((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getUserId(), ((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getCommonId());
                        }
                    });
                    DymincDetailActivity.this.mDialog.show();
                    String nickname = ((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getNickname();
                    // The nickname is passed to the dialog after show() so it can display who the
                    // reply goes to.
                    DymincDetailActivity.this.mDialog.setRespondentView(nickname);
                }
            }
        });
        this.mCommentAdapter.setOnClickReadMoreListener(new CommentAdapter.onClickReadMoreListener() {

            @Override // com.example.newmidou.ui.Dyminc.adapter.CommentAdapter.onClickReadMoreListener
            public void onClick(int position) {
                // Opens the full reply thread for the comment at this position, passing its
                // commonId and this post's id.
                MoreCommentActivity.open(DymincDetailActivity.this.mContext, ((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getCommonId(), 1, DymincDetailActivity.this.dymincId, 0.0d, 0, 0);
            }

            @Override // com.example.newmidou.ui.Dyminc.adapter.CommentAdapter.onClickReadMoreListener
            public void onDelete(final int position) {
                // Deletion is only offered when the comment's userId, as a string, equals the
                // stored "userId" with 0 as the default. For anyone else the tap does nothing.
                if (CheckUtil.checkEqual(((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getUserId() + "", Hawk.get("userId", 0L) + "")) {
                    HintDialog dialog = new HintDialog(DymincDetailActivity.this.mContext, "提示", "删除评论？", new String[]{"取消", "确定"});
                    dialog.setCallback(new HintDialog.Callback() {

                        // On confirm, deletes the comment by its commonId. showDelete then reloads
                        // the first page.
                        @Override // com.norsarix.library.widget.HintDialog.Callback
                        public void callback() {
                            ((DymincDetailPresenter) DymincDetailActivity.this.getPresenter()).deleteOneComment(((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getCommonId(), DymincDetailActivity.this.dymincId, 1);
                        }

                        @Override // com.norsarix.library.widget.HintDialog.Callback
                        public void cancle() {
                        }
                    });
                    dialog.show();
                }
            }

            @Override // com.example.newmidou.ui.Dyminc.adapter.CommentAdapter.onClickReadMoreListener
            public void onAvatar(int position) {
                // Both branches open PersonActivity with the commenter's userId.
                if (CheckUtil.checkEqual(((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getUserId() + "", Hawk.get("userId", 0L) + "")) {
                    PersonActivity.open(DymincDetailActivity.this.mContext, ((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getUserId());
                    return;
                }
                PersonActivity.open(DymincDetailActivity.this.mContext, ((Comment.DataDTO.GetOneDynamicCommonDTO) DymincDetailActivity.this.commonList.get(position)).getUserId());
            }
        });
        this.mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override // com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the post and resets paging to page 1, so showComment
                // replaces the list instead of appending.
                super.onRefresh(refreshLayout);
                ((DymincDetailPresenter) DymincDetailActivity.this.getPresenter()).getDynamicDetails(DymincDetailActivity.this.dymincId);
                if (DymincDetailActivity.this.mListview.getAdapter() instanceof CommentAdapter) {
                    DymincDetailActivity.this.pageNumber = 1;
                    ((DymincDetailPresenter) DymincDetailActivity.this.getPresenter()).getOneDynamicCommon(DymincDetailActivity.this.dymincId, 1, DymincDetailActivity.this.pageNumber, 10);
                }
            }

            @Override // com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (DymincDetailActivity.this.mListview.getAdapter() instanceof CommentAdapter) {
                    // pageNumber goes up before the request. With three pages loaded, for example,
                    // it becomes 4 and asks for items 31 to 40, and showComment appends them
                    // because the page is not 1.
                    DymincDetailActivity.this.pageNumber++;
                    ((DymincDetailPresenter) DymincDetailActivity.this.getPresenter()).getOneDynamicCommon(DymincDetailActivity.this.dymincId, 1, DymincDetailActivity.this.pageNumber, 10);
                }
            }
        });
    }

    // One handler covers back, the complaint icon, like, follow and the comment bar. The nested
    // ifs check the comment bar first, then like, then switch on the rest.
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_diggNum, R.id.btn_follow, R.id.ll_commentNum})
    public void OnClick(View v) {
        int id = v.getId();
        if (id != R.id.ll_commentNum) {
            // i holds the value 2 that both toggles send when the current state is 1. The follow
            // request gets 2 when isFollow is 1 and 1 otherwise, and the like request does the
            // same with isPraise.
            int i = 2;
            if (id != R.id.tv_diggNum) {
                switch (id) {
                    case R.id.btn_follow:
                        if (!Hawk.get("is_login", false).booleanValue()) {
                            LoginActivity.open(this.mContext);
                            return;
                        } else if (this.bean == null) {
                            return;
                        } else if (CheckUtil.checkEqual(this.bean.getUserId() + "", Hawk.get("userId", 0L) + "")) {
                            this.mContext.showToast("无法关注自己");
                            return;
                        } else {
                            getPresenter().setFollow(this.bean.getUserId(), this.bean.getIsFollow().intValue() != 1 ? 1 : i);
                            return;
                        }
                    case R.id.iv_back:
                        finish();
                        return;
                    case R.id.iv_right:
                        if (!isLogin()) {
                            showToast("请登录！");
                            return;
                        } else if (this.bean == null) {
                            return;
                        } else if (!CheckUtil.checkEqual(this.bean.getUserId() + "", String.valueOf((Object) Hawk.get("userId")))) {
                            ComplaintActivity.open(this.mContext, 3, Long.parseLong(this.dymincId + ""));
                            return;
                        } else {
                            showToast("这是您自己的动态哦！");
                            return;
                        }
                    default:
                        return;
                }
            } else if (!Hawk.get("is_login", false).booleanValue()) {
                LoginActivity.open(this.mContext);
            } else if (this.bean == null) {
                return;
            } else if (!Utils.isFastClick()) {
                showErrorMessage("请勿频繁快速点击");
            } else {
                // The last argument 1 is the same constant this class passes to every comment and
                // delete call.
                getPresenter().setPraise(this.dymincId, this.bean.getIsPraise().intValue() != 1 ? 1 : i, 1);
            }
        } else if (!Hawk.get("is_login", false).booleanValue()) {
            LoginActivity.open(this.mContext);
        } else {
            if (this.mDialog == null) {
                this.mDialog = new CommentDialog(this.mContext);
            }
            this.mDialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {

                // A top-level comment is sent with type 1 and zeros for the reply target. This
                // replaces any reply listener left on the shared dialog.
                @Override // com.example.newmidou.widget.CommentDialog.onClickReplyListenter
                public void onClick(String content) {
                    ((DymincDetailPresenter) DymincDetailActivity.this.getPresenter()).addCommentInfo(1, DymincDetailActivity.this.dymincId, content, 1, 0, 0);
                }
            });
            this.mDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated layout.
        ButterKnife.bind(this);
    }

    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void showDymincDetail(final DynamicDetailDto dto) {
        // Only a message equal to "ok" counts as success. Any other message is shown as a toast
        // and the screen is left as it was.
        if (dto.getMessage().equals("ok")) {
            this.bean = dto.getData().getGetDynamicDetailsDto();
            GlideUtil.loadPicture(dto.getData().getGetDynamicDetailsDto().getAvatar(), this.mIvAvatar, R.drawable.default_image);
            this.mIvName.setText(dto.getData().getGetDynamicDetailsDto().getNickname());
            // The creation time is formatted as yyyy-MM-dd, followed by two spaces and the
            // address.
            this.mIvInfo.setText(DateUtil.parseToString(dto.getData().getGetDynamicDetailsDto().getCreateTime().longValue(), "yyyy-MM-dd") + "  " + dto.getData().getGetDynamicDetailsDto().getAddress());
            this.mTvContent.setText(dto.getData().getGetDynamicDetailsDto().getContent());
            // 8 and 0 are View.GONE and View.VISIBLE, so empty content hides the text view. The
            // same constants are used for the media views below.
            this.mTvContent.setVisibility(CheckUtil.isNull(dto.getData().getGetDynamicDetailsDto().getContent()) ? 8 : 0);
            this.mTvDiggNumDetail.setText(String.valueOf(dto.getData().getGetDynamicDetailsDto().getPraiseCount()));
            this.mTvCommentNumDetail.setText(String.valueOf(dto.getData().getGetDynamicDetailsDto().getCommentCount()));
            // isFollow 2 shows the follow prompt and 1 shows the followed label. Any other value
            // leaves the button text as it was.
            if (dto.getData().getGetDynamicDetailsDto().getIsFollow().intValue() == 2) {
                this.mBtnFollow.setText("+关注");
            } else if (dto.getData().getGetDynamicDetailsDto().getIsFollow().intValue() == 1) {
                this.mBtnFollow.setText("已关注");
            }
            if (dto.getData().getGetDynamicDetailsDto().getIsPraise().intValue() == 1) {
                // setCompoundDrawables only draws a drawable whose bounds are set, so bounds are
                // set to the drawable's minimum size first. The text color is the same for both
                // like states.
                Drawable drawable = this.mContext.getResources().getDrawable(R.mipmap.zan_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.mTvDiggNumDetail.setCompoundDrawables(drawable, null, null, null);
                this.mTvDiggNumDetail.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_666666));
            } else if (dto.getData().getGetDynamicDetailsDto().getIsPraise().intValue() == 2) {
                Drawable drawable2 = this.mContext.getResources().getDrawable(R.mipmap.zan);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                this.mTvDiggNumDetail.setCompoundDrawables(drawable2, null, null, null);
                this.mTvDiggNumDetail.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_666666));
            }
            // dynamicType 1 is text only, 2 is images and 3 is a single video. Any other value
            // leaves the media views as the layout set them.
            if (dto.getData().getGetDynamicDetailsDto().getDynamicType().intValue() == 1) {
                this.mVideoPlayer.setVisibility(8);
                this.mGvImage.setVisibility(8);
            } else if (dto.getData().getGetDynamicDetailsDto().getDynamicType().intValue() == 2) {
                this.mVideoPlayer.setVisibility(8);
                this.mGvImage.setVisibility(0);
                this.images.clear();
                // The image field is one string split on semicolons, so "a.jpg;b.jpg" gives two
                // grid cells. An empty string gives a single empty entry.
                this.images.addAll(Arrays.asList(dto.getData().getGetDynamicDetailsDto().getUrl().split(";")));
                this.mGvImage.setUrlList(this.images);
            } else if (dto.getData().getGetDynamicDetailsDto().getDynamicType().intValue() == 3) {
                this.mVideoPlayer.setVisibility(0);
                this.mGvImage.setVisibility(8);
                // The controller supplies the title and the thumbnail view, and the thumbnail is
                // filled once Glide has decoded the cover image.
                final RotateInFullscreenController controller = new RotateInFullscreenController(this);
                controller.setTitle(dto.getData().getGetDynamicDetailsDto().getNickname());
                this.mVideoPlayer.setUrl(dto.getData().getGetDynamicDetailsDto().getUrl());
                this.mVideoPlayer.setVideoController(controller);
                try {
                    Glide.with(this.mContext).asBitmap().load(dto.getData().getGetDynamicDetailsDto().getThumbnail()).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            controller.getThumb().setImageBitmap(resource);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) DymincDetailActivity.this.mVideoPlayer.getLayoutParams();
                            // A portrait cover, taller than wide, gets a fixed 480 x 700 player. A
                            // landscape cover keeps a 600 px height, and the width follows from
                            // its aspect ratio: a 1280 x 720 cover gives 1280 * 600 / 720 = 1066
                            // px after truncation.
                            if (resource.getHeight() > resource.getWidth()) {
                                layoutParams1.width = 480;
                                layoutParams1.height = 700;
                                DymincDetailActivity.this.mVideoPlayer.setScreenScale(5);
                            } else {
                                DymincDetailActivity.this.mVideoPlayer.setScreenScale(0);
                                layoutParams1.width = (int) ((((float) resource.getWidth()) * 600.0f) / ((float) resource.getHeight()));
                                layoutParams1.height = 600;
                            }
                            DymincDetailActivity.this.mVideoPlayer.setLayoutParams(layoutParams1);
                        }
                    });
                } catch (Exception e) {
                    Glide.with(this.mContext).asBitmap().load(dto.getData().getGetDynamicDetailsDto().getThumbnail()).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            controller.getThumb().setImageBitmap(resource);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) DymincDetailActivity.this.mVideoPlayer.getLayoutParams();
                            if (resource.getHeight() > resource.getWidth()) {
                                layoutParams1.width = 480;
                                layoutParams1.height = 700;
                                DymincDetailActivity.this.mVideoPlayer.setScreenScale(5);
                            } else {
                                DymincDetailActivity.this.mVideoPlayer.setScreenScale(0);
                                DisplayMetrics dm = new DisplayMetrics();
                                DymincDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                                layoutParams1.width = -1;
                                layoutParams1.height = (int) (((float) (dm.widthPixels - 80)) * (((float) resource.getHeight()) / ((float) resource.getWidth())));
                            }
                            DymincDetailActivity.this.mVideoPlayer.setLayoutParams(layoutParams1);
                        }
                    });
                }
                // The stored "video_setting" defaults to 3. A value of 2 always autoplays. A value
                // of 3 autoplays only when NetWorkUtils.getNetWorkStatus returns 1.
                if (Hawk.get("video_setting", 3).intValue() == 2) {
                    this.mVideoPlayer.start();
                }
                if (Hawk.get("video_setting", 3).intValue() == 3 && NetWorkUtils.getNetWorkStatus(getApplicationContext()) == 1) {
                    this.mVideoPlayer.start();
                }
            }
        } else {
            showToast(dto.getMessage());
        }
    }

    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void showComment(Comment comment) {
        if (comment.getMessage().equals("ok")) {
            // Page 1 replaces the list and later pages are appended. The refresh or load-more
            // indicator is stopped only on success.
            if (this.pageNumber == 1) {
                this.commonList.clear();
            }
            this.commonList.addAll(comment.getData().getGetOneDynamicCommon());
            this.mCommentAdapter.notifyDataSetChanged();
            this.mRefLayout.finishRefreshLoadingMore();
        } else {
            showToast(comment.getMessage());
        }
    }

    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void showDelete(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("删除成功");
            // After a delete, paging resets and the first page is fetched again, so the removed
            // comment disappears without any local edit to the list.
            this.pageNumber = 1;
            getPresenter().getOneDynamicCommon(this.dymincId, 1, this.pageNumber, 10);
            return;
        }
        showToast(basemodel.getMessage());
    }

    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void showAddComment(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("评论成功");
            // Same reload as after a delete, which lets the new comment or reply appear in the
            // list.
            this.pageNumber = 1;
            getPresenter().getOneDynamicCommon(this.dymincId, 1, this.pageNumber, 10);
            return;
        }
        showToast(basemodel.getMessage());
    }

    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void showFollow(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            // The follow state is flipped in bean without a refetch, so the next tap sends the
            // opposite value. A MessageEvent with code 500003 and the author's userId as a string
            // is then posted on the default EventBus.
            if (this.bean.getIsFollow().intValue() == 1) {
                this.mBtnFollow.setText("关注TA");
                this.bean.setIsFollow(2);
            } else {
                this.mBtnFollow.setText("已关注");
                this.bean.setIsFollow(1);
            }
            EventBus.getDefault().post(new MessageEvent(500003, String.valueOf(this.bean.getUserId())));
            return;
        }
        showToast(basemodel.getMessage());
    }

    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void showParise(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            // The like state and count are flipped locally, with 1 becoming 2 and count - 1, or
            // the reverse with count + 1. The event carries the dynamic id.
            if (this.bean.getIsPraise().intValue() == 1) {
                Drawable drawable = this.mContext.getResources().getDrawable(R.mipmap.zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.mTvDiggNumDetail.setCompoundDrawables(drawable, null, null, null);
                this.mTvDiggNumDetail.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_666666));
                this.bean.setIsPraise(2);
                int i = this.bean.getPraiseCount();
                this.bean.setPraiseCount(i - 1);
                this.mTvDiggNumDetail.setText(String.valueOf(this.bean.getPraiseCount()));
            } else {
                Drawable drawable2 = this.mContext.getResources().getDrawable(R.mipmap.zan_select);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                this.mTvDiggNumDetail.setCompoundDrawables(drawable2, null, null, null);
                this.mTvDiggNumDetail.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_666666));
                this.bean.setIsPraise(1);
                int i2 = this.bean.getPraiseCount();
                this.bean.setPraiseCount(i2 + 1);
                this.mTvDiggNumDetail.setText(String.valueOf(this.bean.getPraiseCount()));
            }
            EventBus.getDefault().post(new MessageEvent(500004, String.valueOf(this.dymincId)));
            return;
        }
        showToast(basemodel.getMessage());
    }

    @Override
    protected void onPause() {
        // Pausing the player here keeps video from playing while the activity is not in the
        // foreground. onResume resumes it.
        super.onPause();
        this.mVideoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mVideoPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RotateVideoView rotateVideoView = this.mVideoPlayer;
        // The null check covers destruction before the views were bound. release() frees the
        // player.
        if (rotateVideoView != null) {
            rotateVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. When it reports that it handled the press, the
        // activity is not closed.
        if (!this.mVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    // These DymincDetailCView callbacks have empty bodies, so loading and error reports from the
    // presenter change nothing on screen.
    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void hideLoading() {
    }

    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void showErrorMessage(String message) {
    }

    @Override // com.example.newmidou.ui.Dyminc.view.DymincDetailCView
    public void showErrorMessage(String title, String message, boolean isLogin) {
    }
}
