/*
 * Shows one parent comment and a paged list of its replies, fetched ten at a time through
 * MoreCommentPresenter, and lets the user add a reply or delete their own replies. open packs the
 * ids and the paid-content flags into a Bundle, onGetBundle reads them back, and init builds the
 * list and asks for page 1. Results come back through showComment, showAddComment, showDelete or
 * showErrorMessage. pageNum and loadingMore are shared between the refresh listener and these
 * callbacks, so page 1 replaces the list and later pages append to it.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.example.newmidou.bean.SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO;
import com.example.newmidou.ui.Dyminc.adapter.ReplyAdapter;
import com.example.newmidou.ui.Dyminc.presenter.MoreCommentPresenter;
import com.example.newmidou.ui.Dyminc.view.MoreCommentView;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.widget.CommentDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {MoreCommentPresenter.class})
public class MoreCommentActivity extends MBaseActivity<MoreCommentPresenter> implements MoreCommentView {
    // Created on the first input tap and reused after that; its reply listener is set again on
    // every tap.
    private CommentDialog mDialog;
    private int commonId;
    private int dynamicId;
    private int type;
    // chargeStatus, chargeAmount and isBuy are used only to decide whether the input may open the
    // reply dialog.
    private int chargeStatus;
    private double chargeAmount;
    private int isBuy;

    private ReplyAdapter mReplyAdapter;
    // Replies shown by mReplyAdapter. showComment clears and refills this same list, and
    // long-press and avatar taps index into it by adapter position.
    private List<GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO> datas = new ArrayList<>();
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.listview)
    RecyclerView mListview;
    @BindView(R.id.btn_input)
    TextView mEtInput;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefresh;
    // Page number sent to the presenter, starting at 1; it is reset to 1 on refresh, after a reply
    // and after a delete.
    private int pageNum = 1;
    // True only while a load-more request is pending, so showErrorMessage knows whether to undo
    // the page increment.
    private boolean loadingMore;
    // Parent comment from the last successful response; it stays null until then, and the avatar
    // tap and reply send do nothing while it is.
    private GetSecondDynamicCommonListDTO commentBean;

    // The Bundle keys must match the ones onGetBundle reads. The parameter order puts type before
    // dynamicId.
    public static void open(MBaseActivity activity,
                            int commonId,
                            int type, int dynamicId,
                            double chargeAmount, int chargeStatus, int isBuy) {
        Bundle bundle = new Bundle();
        bundle.putInt("commonId", commonId);
        bundle.putInt("dynamicId", dynamicId);
        bundle.putInt("type", type);
        bundle.putDouble("chargeAmount", chargeAmount);
        bundle.putInt("chargeStatus", chargeStatus);
        bundle.putInt("isBuy", isBuy);
        activity.startActivity(bundle, MoreCommentActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_more_comment;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so chargeStatus would not be 2 and the paid
        // check would let replies through.
        dynamicId = bundle.getInt("dynamicId");
        commonId = bundle.getInt("commonId");
        type = bundle.getInt("type");
        chargeAmount = bundle.getDouble("chargeAmount");
        chargeStatus = bundle.getInt("chargeStatus");
        isBuy = bundle.getInt("isBuy");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("更多评论");
        mReplyAdapter = new ReplyAdapter(datas);
        mListview.setAdapter(mReplyAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mListview.setLayoutManager(manager);
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        // First request: page 1 with a page size of 10 for commonId; the response arrives in
        // showComment.
        getPresenter().getOneDynamicCommon(commonId, type, 10, pageNum);
    }

    @Override
    protected void initListener() {
        this.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MoreCommentActivity.this.commentBean == null) {
                    return;
                }
                PersonActivity.open(MoreCommentActivity.this.mContext, MoreCommentActivity.this.commentBean.getUserId());
            }
        });
        this.mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh restarts at page 1, so showComment clears the list before adding
                // rows.
                MoreCommentActivity.this.pageNum = 1;
                ((MoreCommentPresenter) MoreCommentActivity.this.getPresenter()).getOneDynamicCommon(MoreCommentActivity.this.commonId, MoreCommentActivity.this.type, 10, MoreCommentActivity.this.pageNum);
            }

            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageNum goes up before the request, and showComment appends whatever comes back
                // for that page. A failed request steps it back in showErrorMessage.
                MoreCommentActivity.this.loadingMore = true;
                MoreCommentActivity.this.pageNum++;
                ((MoreCommentPresenter) MoreCommentActivity.this.getPresenter()).getOneDynamicCommon(MoreCommentActivity.this.commonId, MoreCommentActivity.this.type, 10, MoreCommentActivity.this.pageNum);
            }
        });
        mEtInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: chargeStatus 2, chargeAmount 9.9 and isBuy 2 block the reply and show a
                // toast. If any one value differs, such as isBuy 1, the dialog opens.
                if (!(chargeStatus == 2 && chargeAmount != 0 && isBuy == 2)) {
                    if (MoreCommentActivity.this.mDialog == null) {
                        MoreCommentActivity.this.mDialog = new CommentDialog(MoreCommentActivity.this.mContext);
                    }
                    // Setting the listener on each tap means it reads the current commentBean. The
                    // reply goes to the parent's userId and commonId, and its result arrives in
                    // showAddComment.
                    MoreCommentActivity.this.mDialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
                        public void onClick(String editText) {
                            if (MoreCommentActivity.this.commentBean == null) {
                                return;
                            }
                            ((MoreCommentPresenter) MoreCommentActivity.this.getPresenter()).addCommentInfo(MoreCommentActivity.this.type, MoreCommentActivity.this.dynamicId, editText, 2, MoreCommentActivity.this.commentBean.getUserId(), commonId);
                        }
                    });
                    MoreCommentActivity.this.mDialog.show();
                } else {
                    showToast("请购买此教程后再评论回复！");
                }
            }
        });
        this.mReplyAdapter.setListener(new ReplyAdapter.onItemLongClickListener() {
            public void onItemClick(final int position) {
                // Delete is offered only when the reply's userId and the userId stored in Hawk
                // match as strings. The stored value is 0 when none has been saved.
                if (CheckUtil.checkEqual(((GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO) MoreCommentActivity.this.datas.get(position)).getUserId() + "", String.valueOf(Hawk.get("userId", Long.valueOf(0L))) + "")) {
                    HintDialog dialog = new HintDialog(MoreCommentActivity.this.mContext, "提示", "删除评论？", new String[]{"取消", "确定"});
                    dialog.setCallback(new HintDialog.Callback() {
                        public void callback() {
                            ((MoreCommentPresenter) MoreCommentActivity.this.getPresenter()).deleteOneComment(((GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO) MoreCommentActivity.this.datas.get(position)).getId(), MoreCommentActivity.this.dynamicId, MoreCommentActivity.this.type);
                        }

                        public void cancle() {
                        }
                    });
                    dialog.show();
                }
            }

            public void onItemAvatar(int position) {
                PersonActivity.open(MoreCommentActivity.this.mContext, ((GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO) MoreCommentActivity.this.datas.get(position)).getUserId());
            }
        });
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String message) {
        // Only a load-more failure undoes its increment: a failed request for page 3 puts pageNum
        // back to 2, so the next load-more asks for page 3 again.
        if (loadingMore) {
            pageNum--;
        }
        loadingMore = false;
        // Stops whichever of the refresh or load-more indicators was running.
        this.mRefresh.finishRefreshLoadingMore();
        dismissLoading();
        showToast(message);
    }

    @Override
    public void showErrorMessage(String message, String detail, boolean status) {

    }

    @Override
    public void showComment(SecondDynamicCommonDto secondDynamicCommonDto) {
        // Cleared first so that a later error is not treated as a load-more failure.
        loadingMore = false;
        // Only a message of exactly "ok" counts as success. Any other message becomes a toast and
        // the list stays as it was.
        if (secondDynamicCommonDto.getMessage().equals("ok")) {
            // The header and the total are rewritten from every page's response, not only from
            // page 1.
            this.commentBean = secondDynamicCommonDto.getData().getGetSecondDynamicCommonList();
            GlideUtil.loadPicture(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getAvatar(), this.mIvAvatar, R.drawable.default_image);
            mTvName.setText(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getNickname());
            mTvTime.setText(DateUtil.getTimeDistance(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getCreateTime()));
            mTvContent.setText(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getContent());
            mTvCommentNum.setText("相关评论共" + secondDynamicCommonDto.getData().getTotal() + "条");
            // Example: after a refresh pageNum is 1 and the list is cleared; a load-more with
            // pageNum 2 appends that page's rows below.
            if (pageNum == 1) {
                datas.clear();
            }
            datas.addAll(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getGetSecondDynamicCommonDtos());
            mReplyAdapter.notifyDataSetChanged();
            this.mRefresh.finishRefreshLoadingMore();
            return;
        }
        this.mRefresh.finishRefreshLoadingMore();
        showToast(secondDynamicCommonDto.getMessage());
    }

    @Override
    public void showDelete(Basemodel basemodel) {
        // The list reloads from page 1 instead of removing the row locally, so the total and the
        // header update as well.
        if (basemodel.getMessage().equals("ok")) {
            showToast("删除成功");
            pageNum = 1;
            this.getPresenter().getOneDynamicCommon(commonId, type, 10, pageNum);
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showAddComment(Basemodel basemodel) {
        // A successful reply also reloads page 1, which drops any pages loaded further down.
        if (basemodel.getMessage().equals("ok")) {
            showToast("评论成功");
            pageNum = 1;
            this.getPresenter().getOneDynamicCommon(commonId, type, 10, pageNum);
        } else {
            showToast(basemodel.getMessage());
        }
    }
}
