/*
 * Runs the anchor's side of a live broadcast. The screen starts as a setup form where the anchor
 * enters a title and can upload a cover image. Pressing start calls openChatRoom, and its
 * successful reply supplies the room id, chat group id and push URL. startPush then streams the
 * camera to that URL, and roomId becoming nonzero switches the close and back paths from a plain
 * exit to a confirmed leaveRoom. Barrage messages go out through sendBarrage as JSON custom group
 * messages and come in through SimpleVisterListener; both paths append to mMsgList. A 5 second
 * handler loop and onResume refresh the viewer list while roomId is set, and network subscriptions
 * collect in a CompositeDisposable that is cleared on destroy.
 */
package com.example.newmidou.ui.live.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.live.ChatRoom;
import com.example.newmidou.bean.live.Recording;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.bean.live.TUIBarrageJson;
import com.example.newmidou.bean.live.TUIBarrageModel;
import com.example.newmidou.ui.live.adapter.TUIBarrageMsgListAdapter;
import com.example.newmidou.ui.live.adapter.UserListAdapter;
import com.example.newmidou.ui.live.util.TUIBarrageConstants;
import com.example.newmidou.ui.live.util.TUIBarrageMsgEntity;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.example.newmidou.widget.LiveMoreDialog;
import com.example.newmidou.widget.ShareDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.SelectPhotoDialog;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShowLiveAnchorActivity extends MLVBBaseActivity {
    private String TAG = "olj";
    private V2TXLivePusher mLivePusher;
    private TXCloudVideoView mTXCloudVideoView;
    private boolean mIsFrontCamera = true;
    private TextView mTvSkill, mBtnStart;
    private EditText mEditTiltle;
    private TextView mTvNumber;
    private ImageView mImageMore;
    private ImageView mImageClose;
    private CircleImageView mIvavtar;
    private TextView mTvName;
    private RecyclerView mRecyclerViewHead;
    private UserListAdapter mUserListAdapter;
    private List<RoomUserList.DataDTO.RoomUserDTO> mRoomUserDTOS;
    private EditText mEditTextMessage;
    private RetrofitHelper mRetrofitHelper;
    private ChatRoom.DataDTO mChatData;
    /**
     * Recording state, starting at 0. startRecording sets it to 1 on an "ok" reply, and
     * MessageEvent code 500674 sets it to 2. Only the value 1 makes the close button and back key
     * open StartPayActivity before the confirmation dialog.
     */
    private int isRecord = 0;
    /**
     * Task id returned by a successful startRecording reply. It stays null until then and is
     * passed as the "taskId" extra to StartPayActivity.
     */
    private String taskId;
    /**
     * Picker choice from the avatar dialog: 1 opens the camera and 2 opens the album. It is stored
     * before requesting permissions because requestPermissionsMain may run again later, after the
     * grant, and must still know which picker to open.
     */
    private int chooseType = 1;
    private V2TXLiveDef.V2TXLiveAudioQuality mAudioQuality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault;
    private TextView mTvNumbber, mTvCover;
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 1000;
    private LiveMoreDialog mLiveMoreDialog;
    private ShareDialog shareDialog;
    private SelectPhotoDialog mDialog;
    /**
     * Cover image URL from the last successful upload in onActivityResult. It is null until an
     * upload succeeds. The WeChat, Moments and Weibo share branches fill it from the stored avatar
     * when it is empty, and that value then stays for later shares.
     */
    private String faceUrl;


    private ArrayList<TUIBarrageMsgEntity> mMsgList;
    private TUIBarrageMsgListAdapter mAdapter;
    private RecyclerView mRecyclerViewBrrige;
    /**
     * Stays 0 until openChatRoom succeeds, so 0 means no room exists. The viewer refresh, the
     * close button, the back key and the administrator, blacklist and forbidden-words screens all
     * read it.
     */
    private int roomId;
    private static final int REQUEST_CODE_PERMISSION = 10002;
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 10009;
    /**
     * Both are filled by the openChatRoom reply. mGroupId is both the target of outgoing barrage
     * messages and the filter for incoming ones, so nothing is shown before a room is opened.
     */
    private String pushStreamUrl, mGroupId;
    /**
     * Created lazily by addSubscription and cleared in onDestroy through dispose.
     */
    private CompositeDisposable mDisposables;
    private InputMethodManager mInputMethodManager;
    /**
     * One instance is kept so that onBackPressed removes the same listener object that
     * initIMListener added.
     */
    private SimpleVisterListener mSimpleListener;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the viewer list each time the screen returns to the front, for example after
        // one of the management screens started from the menu closes. It does this only once a
        // room exists.
        if (roomId != 0) {
            getRoomUserList(roomId);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole broadcast, since the camera preview and push run
        // in this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_show_live_anchor);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // If checkPermission returns false, none of the views, listeners, the pusher or the
        // refresh loop below are set up.
        if (checkPermission()) {
            mTXCloudVideoView = findViewById(R.id.pusher_tx_cloud_view);

            mTvSkill = findViewById(R.id.tv_skill);
            mBtnStart = findViewById(R.id.btn_start);
            mEditTiltle = findViewById(R.id.edit_title);
            mTvNumber = findViewById(R.id.tv_number);
            mImageMore = findViewById(R.id.img_more);
            mImageClose = findViewById(R.id.img_cloes);
            mIvavtar = findViewById(R.id.iv_avatar);
            mTvName = findViewById(R.id.tv_name);
            mRecyclerViewHead = findViewById(R.id.recyclerView_head);
            mEditTextMessage = findViewById(R.id.et_input_message);
            mRecyclerViewBrrige = findViewById(R.id.recyclerView_brrige);
            // This is bound to the same tv_number view as mTvNumber. The online count written by
            // getRoomUserList therefore appears in the view that the start button makes visible.
            mTvNumbber = findViewById(R.id.tv_number);
            mTvCover = findViewById(R.id.tv_cover);

            mRoomUserDTOS = new ArrayList<>();
            mUserListAdapter = new UserListAdapter(this, mRoomUserDTOS);
            mRecyclerViewHead.setAdapter(mUserListAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHead.setLayoutManager(linearLayoutManager);

            mMsgList = new ArrayList<>();
            // roomId is still 0 at this point because it is set only when openChatRoom succeeds,
            // so the adapter is built with 0.
            mAdapter = new TUIBarrageMsgListAdapter(ShowLiveAnchorActivity.this, roomId, mMsgList);
            mRecyclerViewBrrige.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerViewBrrige.setAdapter(mAdapter);

            // Starts the self-rescheduling refresh loop. The runnable posts itself again every 5
            // seconds and is removed only in onDestroy.
            handler.postDelayed(runnable, 5 * 1000);
            // Shows the nickname stored under nick_name until openChatRoom replaces it with the
            // server's nickname.
            mTvName.setText("主播  " + Hawk.get("nick_name"));
            GlideUtil.loadPicture((String) Hawk.get("avatar"), mIvavtar);

            mRetrofitHelper = new RetrofitHelper();
            // An alpha of 100 out of 255 makes these backgrounds translucent over the full-screen
            // camera preview.
            mTvSkill.getBackground().setAlpha(100);
            mBtnStart.getBackground().setAlpha(100);
            mEditTiltle.getBackground().setAlpha(100);

            // The pusher is created in RTMP mode with preview only. startCamera(true) uses the
            // front camera to match the initial mIsFrontCamera. Actual pushing waits for the URL
            // from openChatRoom.
            mLivePusher = new V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
            mLivePusher.setRenderView(mTXCloudVideoView);
            mLivePusher.startCamera(true);
            // The IM listener is registered before any room exists. Incoming messages are still
            // dropped until mGroupId is set.
            initIMListener();

            mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mEditTextMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // doWhichOperation handles the send action. The checks below handle the done
                    // action, or an actionId equal to the enter key code, by hiding the keyboard;
                    // returning true consumes the action.
                    doWhichOperation(actionId);
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                        if (mEditTextMessage.getText().length() > 0) {
                            mInputMethodManager.hideSoftInputFromWindow(mEditTextMessage.getWindowToken(), 0);
                        } else {
                            showToast("请输入内容");
                        }
                        return true;
                    }
                    return false;
                }
            });

            mAdapter.setOnItemClickListener(new TUIBarrageMsgListAdapter.OnItemClickListener() {
                @Override
                public void onAgreeClick(int i) {
                    // Opens barrage settings for the sender of the tapped message, identified by
                    // the userId stored in that list entry, with type 1.
                    Intent intent = new Intent(ShowLiveAnchorActivity.this, SettingBarrigeActivity.class);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("userId", mMsgList.get(i).getUserId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

            });

            mImageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Before a room exists this simply leaves. Afterwards, if recording is active
                    // (isRecord 1), it first starts StartPayActivity with the task id and then
                    // shows the end-live confirmation. The room is left only if the anchor
                    // confirms.
                    if (roomId != 0) {
                        if (isRecord == 1) {
                            Intent intent = new Intent(ShowLiveAnchorActivity.this, StartPayActivity.class);
                            intent.putExtra("taskId", taskId);
                            startActivity(intent);
                        }
                        closeLive();
                    } else {
                        onBackPressed();
                    }
                }
            });

            mImageMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openMore();

                }
            });

            mBtnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blank title is rejected with a toast. Otherwise the UI switches to live
                    // mode at once, before the server replies; if openChatRoom fails, only a toast
                    // appears.
                    String title = mEditTiltle.getText().toString();
                    if (CheckUtil.isNull(title)) {
                        showErrorMessage("请输入标题");
                        return;
                    }
                    mTvNumber.setVisibility(View.VISIBLE);
                    mTvSkill.setVisibility(View.VISIBLE);
                    mImageMore.setVisibility(View.VISIBLE);
                    mEditTiltle.setVisibility(View.GONE);
                    mBtnStart.setVisibility(View.GONE);
                    mEditTextMessage.setVisibility(View.VISIBLE);
                    hideSoftKeyboard();
                    // faceUrl may still be null if no cover was uploaded. In that case
                    // openChatRoom shows the avatar from the server reply instead.
                    openChatRoom(title, faceUrl);
                }
            });

            mIvavtar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on every tap. Both options set chooseType and then go
                    // through the same permission check before a picker opens.
                    mDialog = new SelectPhotoDialog(ShowLiveAnchorActivity.this);
                    mDialog.setOnClickItem(new SelectPhotoDialog.onClickItem() {
                        @Override
                        public void onOneClick() {
                            chooseType = 1;
                            requestPermissionsMain();

                        }

                        @Override
                        public void onTwoClick() {
                            chooseType = 2;
                            requestPermissionsMain();
                        }
                    });
                    mDialog.show();

                }
            });


            // Tapping any avatar in the horizontal viewer strip opens the full visitor list for
            // this room.
            mUserListAdapter.setOnClickBlackListener(new UserListAdapter.onClickBlackListener() {
                @Override
                public void onClick(int position) {

                    Intent intent = new Intent(ShowLiveAnchorActivity.this, VisitUserListActivity.class);
                    intent.putExtra("roomId", roomId);
                    startActivity(intent);
                }
            });
        }


    }

    /**
     * Delivered on the main thread. Only code 500674 is handled; it sets isRecord to 2, so the
     * close paths stop opening StartPayActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 500674:
                isRecord = 2;
                break;
        }
    }

    /**
     * Hides the keyboard opened from the message box and drops its focus. It is called when going
     * live, so the form's keyboard does not stay over the preview.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEditTextMessage.getWindowToken(), 0);
        mEditTextMessage.clearFocus();
    }

    /**
     * Only the IME send action sends anything. The text is trimmed, so input of only spaces gets
     * the empty-content toast. The box is cleared in both branches, and the message appears
     * locally only once sendBarrage's send succeeds.
     */
    private void doWhichOperation(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String inputMessage = mEditTextMessage.getText().toString().trim();
            if (!TextUtils.isEmpty(inputMessage)) {
                TUIBarrageModel model = createBarrageModel(inputMessage);
                sendBarrage(model);
                mInputMethodManager.showSoftInput(mEditTextMessage, InputMethodManager.SHOW_FORCED);
                mInputMethodManager.hideSoftInputFromWindow(mEditTextMessage.getWindowToken(), 0);
                mEditTextMessage.setText("");
            } else {
                showToast("输入的内容不能为空");
            }
            mEditTextMessage.setText("");
        }
    }


    /**
     * Tags the text with the current login's id, nickname and avatar under the keys userId,
     * userName and userAvatar. getCusMsgJsonStr reads these same keys, and the receive listener
     * writes them.
     */
    private TUIBarrageModel createBarrageModel(String str) {
        TUIBarrageModel model = new TUIBarrageModel();
        model.message = str;
        model.extInfo.put("userId", TUILogin.getUserId());
        model.extInfo.put("userName", TUILogin.getNickName());
        model.extInfo.put("userAvatar", TUILogin.getFaceUrl());
        return model;
    }


    /**
     * The dialog is reused, but its listener is replaced on each open. Item numbers map to: 1
     * administrators, 2 edit title, 3 share, 4 flip camera, 5 start recording, 6 blacklist, 7
     * forbidden words and 8 StartPayActivity.
     */
    private void openMore() {
        if (mLiveMoreDialog == null) {
            mLiveMoreDialog = new LiveMoreDialog(this);
        }
        mLiveMoreDialog.setListener(new LiveMoreDialog.onItemClickListener() {
            @Override
            public void onClick(int i) {
                if (i == 1) {
                    Intent intent = new Intent(ShowLiveAnchorActivity.this, SettingAdministratorsActivity.class);
                    intent.putExtra("roomId", roomId);
                    startActivity(intent);
                } else if (i == 2) {
                    Intent intent = new Intent(ShowLiveAnchorActivity.this, EditTitleNameActivity.class);
                    startActivity(intent);
                } else if (i == 3) {
                    // Every share target reads title and link from mChatData, which only
                    // openChatRoom sets. Targets 1 WeChat, 2 Moments and 5 Weibo load the cover as
                    // a bitmap first. Targets 3 QQ and 4 QZone pass faceUrl as an image URL
                    // without the stored-avatar fallback.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(ShowLiveAnchorActivity.this);
                    }
                    shareDialog.setListener(new ShareDialog.onItemClickListener() {
                        @Override
                        public void onClick(int i) {
                            ShareParams shareParams = new ShareParams();
                            if (i == 1) {
                                // When no cover was uploaded, the avatar saved under the avatar
                                // key is used and written into faceUrl.
                                if (CheckUtil.isNull(faceUrl)) {
                                    faceUrl = "" + Hawk.get("avatar");
                                }
                                Glide.with(ShowLiveAnchorActivity.this)
                                        .asBitmap()
                                        .load(faceUrl)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // The share is issued inside onResourceReady, so it
                                                // waits for Glide to deliver the bitmap, which is
                                                // passed as image data.
                                                shareParams.setShareType(3);
                                                shareParams.setTitle(mChatData.getTitle());
                                                shareParams.setText(mChatData.getTitle());
                                                shareParams.setUrl(mChatData.getShareUrl());
                                                shareParams.setImageData(resource);
                                                JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);

                                            }
                                        });

                            } else if (i == 2) {
                                if (CheckUtil.isNull(faceUrl)) {
                                    faceUrl = "" + Hawk.get("avatar");
                                }
                                Glide.with(ShowLiveAnchorActivity.this)
                                        .asBitmap()
                                        .load(faceUrl)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                shareParams.setShareType(3);
                                                shareParams.setTitle(mChatData.getTitle());
                                                shareParams.setText(mChatData.getTitle());
                                                shareParams.setUrl(mChatData.getShareUrl());
                                                shareParams.setImageData(resource);
                                                JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);

                                            }
                                        });

                            } else if (i == 3) {
                                shareParams.setShareType(3);
                                shareParams.setTitle(mChatData.getTitle());
                                shareParams.setText(mChatData.getTitle());
                                shareParams.setUrl(mChatData.getShareUrl());
                                shareParams.setImageUrl(faceUrl);
                                JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                            } else if (i == 4) {
                                shareParams.setShareType(3);
                                shareParams.setTitle(mChatData.getTitle());
                                shareParams.setText(mChatData.getTitle());
                                shareParams.setUrl(mChatData.getShareUrl());
                                shareParams.setImageUrl(faceUrl);
                                JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                            } else if (i == 5) {
                                if (CheckUtil.isNull(faceUrl)) {
                                    faceUrl = "" + Hawk.get("avatar");
                                }
                                Glide.with(ShowLiveAnchorActivity.this)
                                        .asBitmap()
                                        .load(faceUrl)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                shareParams.setShareType(3);
                                                shareParams.setTitle(mChatData.getTitle());
                                                shareParams.setText(mChatData.getTitle());
                                                shareParams.setUrl(mChatData.getShareUrl());
                                                shareParams.setImageData(resource);
                                                JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);

                                            }
                                        });

                            }
                        }
                    });
                    shareDialog.show();
                } else if (i == 4) {
                    // Flips the camera flag and restarts capture on the other camera. Repeated
                    // taps alternate between front and back.
                    mIsFrontCamera = !mIsFrontCamera;
                    mLivePusher.startCamera(mIsFrontCamera);
                } else if (i == 5) {
                    // Asks the server to start recording. A later close then shows
                    // StartPayActivity when the reply was "ok".
                    startRecording();
                } else if (i == 6) {
                    Intent intent = new Intent(ShowLiveAnchorActivity.this, BlackListActivity.class);
                    intent.putExtra("roomId", roomId);
                    startActivity(intent);
                } else if (i == 7) {
                    Intent intent = new Intent(ShowLiveAnchorActivity.this, ForbiddenWordsActivity.class);
                    intent.putExtra("roomId", roomId);
                    startActivity(intent);
                } else if (i == 8) {
                    Intent intent = new Intent(ShowLiveAnchorActivity.this, StartPayActivity.class);
                    intent.putExtra("taskId", taskId);
                    startActivity(intent);
                }
            }
        });
        mLiveMoreDialog.show();
    }

    /**
     * Leaving the room happens only on confirm, through leaveRoom. Cancel leaves the broadcast
     * running.
     */
    private void closeLive() {

        HintDialog hintDialog = new HintDialog(this, "提示", "您确定要结束直播吗？", new String[]{"取消", "确定结束"});
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void callback() {
                leaveRoom(roomId);
            }

            @Override
            public void cancle() {

            }
        });
        hintDialog.show();
    }


    /**
     * Sets audio quality and an error-logging observer before pushing. The first startPush return
     * is compared with -5, which the log reports as a license check failure. The microphone is
     * then started, and the return of a second startPush call with the same URL is what gets
     * logged.
     */
    private void startPush(String url) {
        Log.d(TAG, "版本号：" + TXLiveBase.getSDKVersionStr());
        mLivePusher.setAudioQuality(mAudioQuality);
        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                Log.i(TAG, code + "_____________" + msg);
            }
        });

        // 启动推流
        if (mLivePusher.startPush(url) == -5) {
            Log.i(TAG, "startRTMPPush: license 校验失败");
        }
        mLivePusher.startMicrophone();
        Log.i(TAG, "startPush return: " + mLivePusher.startPush(url));
    }

    /**
     * The listener is created once per activity and added to the IM instance. onBackPressed
     * removes it again through mSimpleListener.
     */
    private void initIMListener() {
        V2TIMManager.getMessageManager();
        if (mSimpleListener == null) {
            mSimpleListener = new SimpleVisterListener();
        }
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rules as the close button: plain exit before a room
        // exists, and confirmation (plus StartPayActivity when recording) afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (roomId != 0) {
                if (isRecord == 1) {
                    Intent intent = new Intent(ShowLiveAnchorActivity.this, StartPayActivity.class);
                    intent.putExtra("taskId", taskId);
                    startActivity(intent);
                }
                closeLive();
            } else {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns custom group messages for the current room into list entries. A message must carry
     * businessID TUIBarrage and a non-empty message. The sender's name falls back to their userId,
     * a random name color is chosen, and text containing the filtered phrase is dropped before the
     * entry is appended.
     */
    private class SimpleVisterListener extends V2TIMSimpleMsgListener {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            Log.d(TAG, "onRecvGroupCustomMessage: msgID = " + msgID + " , groupID = " + groupID + " , mGroupId = " + mGroupId + " , sender = " + sender + " , customData = " + customData.toString());
            // mGroupId is null until openChatRoom succeeds, so every message is ignored before
            // then, and messages for other groups are always ignored.
            if (groupID == null || !groupID.equals(mGroupId)) {
                return;
            }
            // Decoded with the platform default charset, matching sendBarrage, which encodes with
            // getBytes and no charset.
            String data = new String(customData);
            if (TextUtils.isEmpty(data)) {
                Log.d(TAG, "onRecvGroupCustomMessage customData is empty");
                return;
            }
            // Any parse or field error is caught and only printed, so a malformed message is
            // silently skipped.
            try {
                Gson gson = new Gson();
                TUIBarrageJson barrageJson = gson.fromJson(data, TUIBarrageJson.class);
                // A version other than 1.0 is only logged. The message is still processed when its
                // businessID matches.
                if (!"1.0".equals(barrageJson.getVersion())) {
                    Log.e(TAG, "protocol version is not match, ignore msg");
                }
                if (!"TUIBarrage".equals(barrageJson.getBusinessID())) {
                    Log.d(TAG, "onRecvGroupCustomMessage error, this is not barrage msg");
                    return;
                }
                TUIBarrageJson.Data content = barrageJson.getData();
                TUIBarrageJson.Data.ExtInfo extInfo = content.getExtInfo();
                HashMap<String, String> extInfoMap = new HashMap<>();
                extInfoMap.put("userId", extInfo.getUserID());
                extInfoMap.put("userName", extInfo.getNickName());
                extInfoMap.put("userAvatar", extInfo.getAvatarUrl());

                TUIBarrageModel model = new TUIBarrageModel();
                model.message = content.getMessage();
                model.extInfo = extInfoMap;
                String message = model.message;
                Log.d(TAG, "receiveBarrage message = " + message);
                if (message.length() == 0) {
                    Log.d(TAG, "receiveBarrage message is empty");
                    return;
                }

                String userNameFromExtInfo = model.extInfo.get("userName");
                String userId = model.extInfo.get("userId");

                //2. 获取用户的名字，没有的话就以userId 显示
                String userName = TextUtils.isEmpty(userNameFromExtInfo) ? userId : userNameFromExtInfo;
                TUIBarrageMsgEntity msgEntity = new TUIBarrageMsgEntity();
                msgEntity.userName = userName;
                //3. 设置消息内容
                msgEntity.content = message;
                //4. 设置用户id
                msgEntity.userId = userId;
                //5. 设置消息颜色
                Random random = new Random();
                // nextInt returns 0 to length minus 1, so the index is always valid. Because a
                // color is picked per message, the same sender can appear in different colors.
                int nextInt = random.nextInt(TUIBarrageConstants.MESSAGE_USERNAME_COLOR.length);
                msgEntity.color = getResources().getColor(
                        TUIBarrageConstants.MESSAGE_USERNAME_COLOR[nextInt]);
                // Messages whose content contains this phrase are dropped after the entry is
                // built. The local echo in sendBarrage has no such check.
                if (msgEntity.content.contains("示例应用官方")) {
                    return;
                }
                mMsgList.add(msgEntity);
                mAdapter.notifyDataSetChanged();
                // Scrolls toward the end of the list so the newest entry comes into view.
                mRecyclerViewBrrige.smoothScrollToPosition(mAdapter.getItemCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {

        }

    }


    /**
     * The anchor's own message is added to the list only inside onSuccess, so a failed send leaves
     * just a log line. A null model yields null data and returns early.
     */
    public void sendBarrage(TUIBarrageModel model) {
        String data = getCusMsgJsonStr(model);
        if (TextUtils.isEmpty(data)) {
            Log.d(TAG, "sendBarrage data is empty");
            return;
        }
        Log.d(TAG, "sendBarrage: data = " + data.toString() + " , mGroupId = " + mGroupId);
        // Sent at high priority to the group from openChatRoom, as the UTF bytes of the JSON that
        // the receive listener parses.
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(), mGroupId, V2TIMMessage.V2TIM_PRIORITY_HIGH, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log.e(TAG, "sendGroupCustomMessage success");

                if (model == null) {
                    Log.d(TAG, "receiveBarrage model is empty");
                    return;
                }
                String message = model.message;
                Log.d(TAG, "receiveBarrage message = " + message);
                if (message.length() == 0) {
                    Log.d(TAG, "receiveBarrage message is empty");
                    return;
                }

                String userNameFromExtInfo = model.extInfo.get("userName");
                String userId = model.extInfo.get("userId");
                //2. 获取用户的名字，没有的话就以userId 显示
                String userName = TextUtils.isEmpty(userNameFromExtInfo) ? userId : userNameFromExtInfo;
                Log.d(TAG, "userId_____" + userId);

                TUIBarrageMsgEntity msgEntity = new TUIBarrageMsgEntity();
                msgEntity.userName = userName;
                //3. 设置消息内容
                msgEntity.content = message;
                //4. 设置用户id
                msgEntity.userId = userId;
                //5. 设置消息颜色
                Random random = new Random();
                int nextInt = random.nextInt(TUIBarrageConstants.MESSAGE_USERNAME_COLOR.length);
                msgEntity.color = getResources().getColor(
                        TUIBarrageConstants.MESSAGE_USERNAME_COLOR[nextInt]);
                mMsgList.add(msgEntity);
                mAdapter.notifyDataSetChanged();
                mRecyclerViewBrrige.smoothScrollToPosition(mAdapter.getItemCount());
            }

            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "sendGroupCustomMessage error " + code + " errorMessage:" + msg);

            }
        });
    }


    /**
     * Wraps the model in the envelope the receiver checks: businessID TUIBarrage, platform Android
     * and version 1.0, with the message and the sender's id, nickname and avatar. It returns null
     * for a null model, which sendBarrage treats as empty.
     */
    public static String getCusMsgJsonStr(TUIBarrageModel model) {
        if (model == null) {
            return null;
        }
        TUIBarrageJson barrageJson = new TUIBarrageJson();
        barrageJson.setBusinessID("TUIBarrage");
        barrageJson.setPlatform("Android");
        barrageJson.setVersion("1.0");
        TUIBarrageJson.Data data = new TUIBarrageJson.Data();
        data.setMessage(model.message);
        TUIBarrageJson.Data.ExtInfo extInfo = new TUIBarrageJson.Data.ExtInfo();

        extInfo.setUserID(model.extInfo.get("userId"));
        extInfo.setNickName(model.extInfo.get("userName"));
        extInfo.setAvatarUrl(model.extInfo.get("userAvatar"));
        data.setExtInfo(extInfo);
        barrageJson.setData(data);
        Gson gson = new Gson();
        return gson.toJson(barrageJson);
    }

    /**
     * EasyPermissions calls this method again after all three permissions are granted under
     * REQUEST_CODE_PERMISSION. The else branch then opens the picker chosen by chooseType. Both
     * pickers report under REQUEST_CODE_CHOOSE_IMAGE.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION,
                    perms);
        } else {
            // Have permissions, do the thing!
            if (chooseType == 1) {
                PictureUtils.openCameraRectangle(this, REQUEST_CODE_CHOOSE_IMAGE);
            } else if (chooseType == 2) {
                PictureUtils.openAluamMore(this, REQUEST_CODE_CHOOSE_IMAGE, 1);
            }

        }
    }


    /**
     * Empty override of the base activity's permission hook; this screen reacts to grants through
     * requestPermissionsMain instead.
     */
    @Override
    protected void onPermissionGranted() {

    }

    /**
     * Cancelled or failed results are ignored, and only the image request is handled. Every picked
     * path is uploaded, and only the first returned URL becomes the cover and the avatar image.
     * The picker cache is cleared after success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> imagePaths = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                imagePaths.add(localMedia.getPath());
            }
            QiniuUtils.uploadFileList(imagePaths, new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> urls) {
                    faceUrl = urls.get(0);
                    GlideUtil.loadPicture(urls.get(0), mIvavtar);
                    PictureUtils.clearCache(ShowLiveAnchorActivity.this);
                }

                @Override
                public void onError() {
                    showToast("上传失败");
                }
            });
            return;

        }

    }


    /**
     * Success requires the reply message to equal "ok" exactly. It then sets isRecord to 1 and
     * stores the task id. Any other message, or a network error, is shown as a toast and leaves
     * isRecord unchanged.
     */
    public void startRecording() {
        Flowable<Recording> flowable = mRetrofitHelper.startRecording();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Recording>() {
            @Override
            public void onNext(Recording recording) {
                if (recording.getMessage().equals("ok")) {
                    isRecord = 1;
                    taskId = recording.getData().getTaskId();
                    showToast("您已开始录制");
                } else {
                    showToast(recording.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showToast(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));

    }


    /**
     * On an "ok" reply this stores the room data and shows the server nickname. It keeps the
     * uploaded cover if there is one and otherwise loads the server avatar. It records roomId and
     * the group id, which enables refresh, barrage and the close confirmation, and starts the
     * push. It then hides the cover hint and disables the avatar so the cover cannot change while
     * live.
     */
    public void openChatRoom(String title, String coverUrl) {
        Flowable<ChatRoom> flowable = mRetrofitHelper.openChatRoom(title, coverUrl);

        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ChatRoom>() {
            @Override
            public void onNext(ChatRoom dataDTOBasemodel) {
                if (dataDTOBasemodel.getMessage().equals("ok")) {
                    mChatData = dataDTOBasemodel.getData();
                    pushStreamUrl = dataDTOBasemodel.getData().getPushStreamUrl();
                    mTvName.setText("主播" + "  " + dataDTOBasemodel.getData().getNickname());
                    if (CheckUtil.isNull(faceUrl)) {
                        GlideUtil.loadPicture(dataDTOBasemodel.getData().getAvatar(), mIvavtar);
                    } else {
                        GlideUtil.loadPicture(faceUrl, mIvavtar);
                    }
                    roomId = dataDTOBasemodel.getData().getRoomId();
                    mGroupId = dataDTOBasemodel.getData().getChatRoomId();
                    mTvSkill.setText(dataDTOBasemodel.getData().getClassifyName());
                    startPush(pushStreamUrl);
                    mTvCover.setVisibility(View.GONE);
                    mIvavtar.setEnabled(false);
                } else {
                    showErrorMessage(dataDTOBasemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));

    }


    /**
     * Called from onResume and the 5 second loop. On "ok" it shows the popularity count, then
     * clears the list and refills it from roomUser. The adapter is notified only inside the
     * non-null branch.
     */
    public void getRoomUserList(int roomId) {
        Flowable<RoomUserList> flowable = mRetrofitHelper.getRoomUserList(roomId);

        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<RoomUserList>() {
            @Override
            public void onNext(RoomUserList dataDTOBasemodel) {
                if (dataDTOBasemodel.getMessage().equals("ok")) {
                    mTvNumbber.setText("在线" + dataDTOBasemodel.getData().getPopularity());
                    mRoomUserDTOS.clear();
                    if (dataDTOBasemodel.getData().getRoomUser() != null) {
                        mRoomUserDTOS.addAll(dataDTOBasemodel.getData().getRoomUser());
                        mUserListAdapter.notifyDataSetChanged();
                    }

                } else {
                    showErrorMessage(dataDTOBasemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));

    }


    /**
     * The room is left only on an "ok" reply, and then onBackPressed removes the IM listener and
     * finishes. Any other reply or error keeps the screen open with a toast.
     */
    public void leaveRoom(int roomId) {
        Flowable<Basemodel> flowable = mRetrofitHelper.leaveRoom(roomId);

        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel dataDTOBasemodel) {
                if (dataDTOBasemodel.getMessage().equals("ok")) {
                    onBackPressed();
                } else {
                    showErrorMessage(dataDTOBasemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));

    }


    private void showErrorMessage(String msg) {
        showToast(msg);
    }

    /**
     * Tears down in order. It unregisters from EventBus and clears pending network subscriptions
     * so their callbacks stop. It then removes the refresh loop, stops the camera and stops the
     * push only if isPushing reports 1. The null check covers the case where checkPermission
     * failed and no pusher was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dispose();
        handler.removeCallbacks(runnable);
        if (mLivePusher != null) {
            mLivePusher.stopCamera();
            if (mLivePusher.isPushing() == 1) {
                mLivePusher.stopPush();
            }
            mLivePusher = null;
        }
    }

    /**
     * Replaces the default back behaviour. It removes the IM listener and finishes without calling
     * super.
     */
    @Override
    public void onBackPressed() {
        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
        finish();
    }

    /**
     * Created on the UI thread during construction, so posted runnables run there. The runnable
     * posts itself again every 5000 ms whether or not a room exists, and only requests the viewer
     * list once roomId is nonzero.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 定时刷新房间在线用户列表
            if (roomId != 0) {
                getRoomUserList(roomId);
            }

            handler.postDelayed(this, 5000);
        }
    };


    /**
     * clear, rather than dispose, cancels current subscriptions but leaves the composite usable
     * for later additions.
     */
    public void dispose() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * Null disposables are skipped, and the composite is created on first use.
     */
    protected void addSubscription(Disposable disposable) {
        if (disposable == null) return;
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    /**
     * Receives the share result text from mPlatActionListener as msg.obj.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
        }
    };
    /**
     * A completed share posts the success text only for platforms other than WeChat and Moments.
     * Errors and cancels post their text for every platform.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (handler2 != null && !platform.getName().equals(Wechat.Name) && !platform.getName().equals(WechatMoments.Name)) {
                Message message = handler2.obtainMessage();
                message.obj = "分享成功";
                handler2.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (handler2 != null) {
                Message message = handler2.obtainMessage();
                message.obj = "分享失败";
                handler2.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler2 != null) {
                Message message = handler2.obtainMessage();
                message.obj = "分享取消";
                handler2.sendMessage(message);
            }
        }
    };


    /**
     * Resolves the string resource and delegates to the object overload.
     */
    public void showToast(final int resId) {
        showToast(getString(resId));
    }


    private Toast mToast;

    /**
     * Null messages are ignored. The work is posted to the UI thread because network and IM
     * callbacks may call this from elsewhere. The first call builds one Toast with the custom
     * centered layout, and later calls only change its text and show it again.
     */
    public void showToast(final Object message) {
        if (message == null) {
            return;
        }

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    View layout = View.inflate(ShowLiveAnchorActivity.this, R.layout.layout_toast, null);
                    TextView text = (TextView) layout.findViewById(R.id.toast_tv);

                    text.setText(message.toString());
                    mToast = Toast.makeText(ShowLiveAnchorActivity.this, message + "", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(message.toString());
                    mToast.setView(layout);
                } else {
                    TextView textView = mToast.getView().findViewById(R.id.toast_tv);
                    textView.setText(message.toString());
                }
                mToast.show();
            }
        });
    }


}
