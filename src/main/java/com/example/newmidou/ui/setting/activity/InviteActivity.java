/*
 * Shows the signed-in user's invite code, invite count, reward amount, a QR code of the share link
 * and the list of invitations, and lets the user copy the code, share the link or ask for a
 * withdrawal. init wires the list adapter and asks the presenter for the invite info. The
 * presenter answers through getInvitationCodeInfo, which fills code, mDataDTO, codeBitmap and
 * datas. The click handlers read those fields, so sharing and withdrawal do nothing until that
 * first answer succeeds. A successful withdrawal reloads the info so the screen shows the new
 * amount.
 */
package com.example.newmidou.ui.setting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.InviteDto;
import com.example.newmidou.ui.setting.adapter.InviteListAdapter;
import com.example.newmidou.ui.setting.presenter.InvitePresenter;
import com.example.newmidou.ui.setting.view.InviteView;
import com.example.newmidou.utils.EncodingUtils;
import com.example.newmidou.widget.ShareDialog;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(presenter = InvitePresenter.class)
public class InviteActivity extends MBaseActivity<InvitePresenter> implements InviteView {
    /**
     * The adapter keeps this same list instance, so getInvitationCodeInfo clears and refills it in
     * place instead of replacing it.
     */
    private List<InviteDto.DataDTO.InvitationCodeList> datas = new ArrayList<>();
    @BindView(R.id.invite_code)
    TextView mInviteCode;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.code_image2)
    ImageView enCodeImage2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set only by a successful getInvitationCodeInfo; the copy click reads it without checking
     * whether the info has loaded.
     */
    private String code;
    private InviteListAdapter mAdapter;
    private ShareDialog shareDialog;
    /**
     * Stays null until the first "ok" response; the share and withdrawal clicks check it before
     * use.
     */
    private InviteDto.DataDTO mDataDTO;
    /**
     * QR image of the share URL; besides being shown, it is the image attached to WeChat, Moments
     * and Weibo shares.
     */
    private Bitmap codeBitmap;

    public static void open(MBaseActivity context) {
        context.startActivity(null, InviteActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_invite;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        // No base title bar; the layout's own invite_back view handles going back in
        // onViewClicked.
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is set before the request goes out, so the response always has an adapter to
        // notify.
        mAdapter = new InviteListAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getPresenter().getInvitationCodeInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Rebuilds the QR image the same way getInvitationCodeInfo does; it reads mDataDTO, so it
     * needs the invite info to be loaded first.
     */
    public void qrCode2() {
        Bitmap qrLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_0);
        // Encodes the share URL as a 500 by 500 pixel QR code with the app logo placed over it.
        codeBitmap = EncodingUtils.createQRCode(mDataDTO.getShareUrl(), 500, 500, qrLogo);
        enCodeImage2.setImageBitmap(codeBitmap);
    }

    /**
     * One handler serves all four views; the generated binding forwards each click here and the
     * view id picks the action.
     */
    @OnClick({R.id.invite_back, R.id.tv_copy, R.id.img_share, R.id.img_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_back:
                onBackPressed();
                break;
            case R.id.tv_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", code));
                showToast("复制成功");
                break;
            case R.id.img_share:
                // invite info not loaded yet
                if (mDataDTO == null) {
                    break;
                }
                // The dialog is built once and reused, but the listener is set again on each open;
                // it reads mDataDTO when an item is tapped, so it always uses the latest info.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                shareDialog.setListener(new ShareDialog.onItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        ShareParams shareParams = new ShareParams();
                        // Positions 1 to 5 pick WeChat, Moments, QQ, QZone and Weibo; any other
                        // position shares nothing.
                        if (position == 1) {
                            shareParams.setShareType(3);
                            shareParams.setTitle("星河乐园");
                            shareParams.setText("星河乐园邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageData(codeBitmap);
                            JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                        } else if (position == 2) {
                            shareParams.setShareType(3);
                            shareParams.setTitle("星河乐园");
                            shareParams.setText("星河乐园邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageData(codeBitmap);
                            JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                        } else if (position == 3) {
                            shareParams.setShareType(3);
                            shareParams.setTitle("星河乐园");
                            shareParams.setText("星河乐园邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            // QQ and QZone get the share URL as the image URL instead of the QR
                            // bitmap.
                            shareParams.setImageUrl(mDataDTO.getShareUrl());
                            JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                        } else if (position == 4) {
                            shareParams.setShareType(3);
                            shareParams.setTitle("星河乐园");
                            shareParams.setText("星河乐园邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageUrl(mDataDTO.getShareUrl());
                            JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                        } else if (position == 5) {
                            shareParams.setShareType(3);
                            shareParams.setTitle("星河乐园");
                            shareParams.setText("星河乐园邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageData(codeBitmap);
                            JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
                        }
                    }

                });
                shareDialog.show();
                break;
            case R.id.img_tixian:
                // invite info not loaded yet
                if (mDataDTO == null) {
                    break;
                }
                // intValue drops any fractional part, so an amount of 12.5 is sent as 12.
                getPresenter().getTiXian(mDataDTO.getAmount().intValue());
                break;
        }
    }

    /**
     * The share callbacks post their result text here in msg.obj; a no-argument Handler built
     * while the activity is constructed runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
        }
    };

    /**
     * Each share result becomes a message to handler, except WeChat and Moments completions, which
     * post nothing; errors and cancels post for every platform.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (handler == null) {
                return;
            }
            if (platform.getName().equals(Wechat.Name) || platform.getName().equals(WechatMoments.Name)) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.obj = "分享成功";
            handler.sendMessage(msg);
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (handler == null) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.obj = "分享失败";
            handler.sendMessage(msg);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler == null) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.obj = "分享取消";
            handler.sendMessage(msg);
        }
    };

    @Override
    public void getInvitationCodeInfo(InviteDto dto) {
        // Only the message "ok" counts as success; any other message is shown as a toast and the
        // screen keeps its previous values.
        if (dto.getMessage().equals("ok")) {
            Bitmap qrLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_0);
            // The QR image is built from the response before mDataDTO is replaced, so both always
            // come from the same response.
            codeBitmap = EncodingUtils.createQRCode(dto.getData().getShareUrl(), 500, 500, qrLogo);
            enCodeImage2.setImageBitmap(codeBitmap);
            mDataDTO = dto.getData();
            code = dto.getData().getCode();
            mInviteCode.setText(dto.getData().getCode());
            // The count gets a unit suffix, for example 3 becomes "3人".
            mTvNumber.setText(dto.getData().getCount() + "人");
            mTvPrice.setText(dto.getData().getAmount() + "现金");
            datas.clear();
            datas.addAll(dto.getData().getInvitationCodeList());
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    public void showTixian(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("成功");
            // Reloads the invite info so the amount and the list reflect the withdrawal.
            getPresenter().getInvitationCodeInfo();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
    }

    @Override
    public void showErrorMessage(String error, String message, boolean isFinish) {

    }
}
