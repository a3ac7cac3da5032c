/*
 * Lets a viewer watch one anchor's live stream while chatting in the room's IM group. It also
 * polls the room's state and handles follow, share and exit. onCreate reads three intent extras:
 * roomId, groupId and pullUrl. It starts the player and requests the room detail; that reply
 * stores the anchor data and joins the IM group. A Handler runnable and onResume both call
 * getRoomUserList, whose replies refresh the admin and mute flags and the viewer avatars, and
 * close the screen when the room has ended or the viewer is blocked. Chat lines are JSON custom
 * group messages: sendBarrage serializes through getCusMsgJsonStr and echoes on success, while
 * SimpleListener parses incoming ones, and both append to the same list. The exit path is
 * quitRoom, then quitGroup and onBackPressed; onDestroy stops the player and cancels pending
 * requests.
 */
package com.example.newmidou.ui.live.activity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.newmidou.bean.Follow;
import com.example.newmidou.bean.live.ChatRoomDetail;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.bean.live.TUIBarrageJson;
import com.example.newmidou.bean.live.TUIBarrageModel;
import com.example.newmidou.ui.live.adapter.TUIBarrageMsgListAdapter;
import com.example.newmidou.ui.live.adapter.UserListAdapter;
import com.example.newmidou.ui.live.util.TUIBarrageConstants;
import com.example.newmidou.ui.live.util.TUIBarrageMsgEntity;
import com.example.newmidou.widget.ShareDialog;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The base class supplies checkPermission and declares the onPermissionGranted hook, which is left
 * empty here, so a failed check in onCreate leaves the screen with only its layout inflated.
 */
public class VisitLiveAnchorActivity extends MLVBBaseActivity {
    private String TAG = "olj";
    private V2TXLivePlayer mLivePlayer;
    private TXCloudVideoView mPlayRenderView;
    /**
     * Set only when startPlay returned 0, and onDestroy calls stopPlay only when it is set.
     */
    private boolean mPlayFlag = false;

    private String pullUrl;

    /**
     * Stays 0 when the intent has no roomId extra, and both onResume and the polling runnable skip
     * the user list request in that case.
     */
    private int roomId;

    private CircleImageView mIvavtar;
    private TextView mTvName;
    private ImageView mImageShop;
    private ImageView mImageShare;
    private ImageView mImageClose;
    private EditText mEditTextMessage;
    private RecyclerView mRecyclerViewHead;
    private RecyclerView mRecyclerViewBrrige;

    private Button mBtnFollow;
    private TextView mTvNumbber;
    /**
     * Follow state from the room detail: 2 makes the button show the follow prompt and is the only
     * value on which a click sends a request, and 1 shows the followed label.
     */
    private int isFollow;

    private RetrofitHelper mRetrofitHelper;
    /**
     * Null until chatRoomDetail gets an ok reply; the share listener returns early while it is
     * null.
     */
    private ChatRoomDetail.DataDTO mDataDTO;

    //获取头像列表话布
    private UserListAdapter mUserListAdapter;
    /**
     * The same list instance is handed to UserListAdapter, so getRoomUserList clears and refills
     * it in place rather than replacing it.
     */
    private List<RoomUserList.DataDTO.RoomUserDTO> mRoomUserDTOS;

    private TUIBarrageMsgListAdapter mAdapter;

    /**
     * Shared with the barrage adapter; positions passed to its click listener index straight into
     * this list, with the system notice at position 0.
     */
    private ArrayList<TUIBarrageMsgEntity> mMsgList;
    private InputMethodManager mInputMethodManager;

    /**
     * IM group id from the intent, used to join, to send, to filter incoming messages and to quit.
     */
    private String mGroupId;

    /**
     * Created lazily by addSubscription and emptied by dispose.
     */
    private CompositeDisposable mDisposables;

    private Toast mToast;

    /**
     * Refreshed by every user list reply; while true, sendBarrage shows a toast and sends nothing.
     */
    private boolean ismute;

    @Override
    protected void onPermissionGranted() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming triggers an immediate fetch, so the list is filled without waiting the 5
        // seconds for the first runnable tick.
        if (roomId != 0) {
            getRoomUserList(roomId);
        }
    }

    /**
     * Anchor's user id from the room detail, passed to SkillDetailActivity by the shop button; it
     * stays 0 until the detail arrives.
     */
    private int userId;

    /**
     * Set from each user list reply; only the value 1 makes barrage items clickable for
     * moderation.
     */
    private int isAdmin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_visit_live_anchor);

        // A failed check stops setup here, so none of the views, adapters, player or listeners
        // below are created.
        if (!checkPermission()) {
            return;
        }
        mRetrofitHelper = new RetrofitHelper();
        mIvavtar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mImageShop = findViewById(R.id.img_shop);
        mImageShare = findViewById(R.id.img_share);
        mImageClose = findViewById(R.id.img_close);
        mPlayRenderView = findViewById(R.id.pusher_tx_cloud_view);
        mEditTextMessage = findViewById(R.id.et_input_message);
        mRecyclerViewHead = findViewById(R.id.recyclerView_head);
        mRecyclerViewBrrige = findViewById(R.id.recyclerView_brrige);
        mBtnFollow = findViewById(R.id.btn_follow);
        mTvNumbber = findViewById(R.id.tv_number);

        mMsgList = new ArrayList<>();

        // roomId defaults to 0 when absent, which turns off the user list requests; groupId and
        // pullUrl may be null.
        roomId = getIntent().getIntExtra("roomId", 0);
        mGroupId = getIntent().getStringExtra("groupId");
        pullUrl = getIntent().getStringExtra("pullUrl");

        mAdapter = new TUIBarrageMsgListAdapter(VisitLiveAnchorActivity.this, roomId, mMsgList);
        mRecyclerViewBrrige.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewBrrige.setAdapter(mAdapter);

        // The first poll runs 5 seconds from now, and the runnable reposts itself at the same
        // interval.
        handler.postDelayed(runnable, 5000);

        //显示系统提示消息
        TUIBarrageMsgEntity notice = new TUIBarrageMsgEntity();
        notice.userName = "";
        // The notice has an empty user name and no user id, and it always sits at index 0 of the
        // message list.
        notice.content = "示例应用官方倡导绿色聊天,禁止发布" +
                "包含色情/违法/违规等不良信息，对于发布违规用户，官方将采取禁言或封号处理!";
        mMsgList.add(notice);
        mAdapter.notifyDataSetChanged();

        // The IM group is joined inside this request's ok reply, so incoming barrage only arrives
        // after the detail loads.
        chatRoomDetail(roomId);

        startPlay(pullUrl);

        // Created before onCreate returns, which is earlier than onResume or the delayed runnable
        // can call getRoomUserList, whose reply clears this list.
        mRoomUserDTOS = new ArrayList<>();

        mUserListAdapter = new UserListAdapter(this, mRoomUserDTOS);

        mRecyclerViewHead.setAdapter(mUserListAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerViewHead.setLayoutManager(layoutManager);

        // The IM listener is registered now, but it drops every message whose group differs from
        // mGroupId.
        initIMListener();

        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mEditTextMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A send action is handled inside doWhichOperation; the done/enter branch below
                // only hides the keyboard or shows a toast, and returns true so the event is
                // consumed.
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

        // Opens the anchor's skill page using the userId from the room detail.
        mImageShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VisitLiveAnchorActivity.this, SkillDetailActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });

        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen stays open until the server answers ok; see quitRoom.
                quitRoom(roomId);
            }
        });

        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the not-followed state sends a request, with type 1; once setFollow
                // succeeds, isFollow becomes 1 and later clicks do nothing.
                if (isFollow == 2) {
                    setFollow(mDataDTO.getUserId(), 1);
                }
            }
        });

        mAdapter.setOnItemClickListener(new TUIBarrageMsgListAdapter.OnItemClickListener() {

            @Override
            public void onAgreeClick(int position) {
                // Moderation is for admins only; both ids are compared as text, so a message id of
                // 1001 matches a stored userId of "1001" or 1001, and that click shows the
                // own-message toast instead.
                if (isAdmin == 1) {
                    if (!CheckUtil.checkEqual("" + mMsgList.get(position).getUserId(), "" + Hawk.get("userId"))) {
                        Intent intent = new Intent(VisitLiveAnchorActivity.this, SettingBarrigeActivity.class);
                        intent.putExtra("roomId", roomId);
                        // SettingBarrigeActivity receives the room, the author of the tapped
                        // message, and type 2.
                        intent.putExtra("userId", mMsgList.get(position).getUserId());
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else {
                        showToast("这是您自己的发言哦！");
                    }
                }
            }
        });

        mImageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused, but its listener is replaced on every
                // share click.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(VisitLiveAnchorActivity.this);
                }
                shareDialog.setListener(new ShareDialog.onItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Sharing needs title, share url and cover from the room detail, so
                        // nothing happens before it loads.
                        if (mDataDTO == null) {
                            return;
                        }
                        ShareParams shareParams = new ShareParams();

                        // Positions 1, 2 and 5 first load the cover as a Bitmap with Glide and
                        // share the image data once it is ready; positions 3 and 4 pass the cover
                        // URL directly; any other position does nothing.
                        if (position == 1) {
                            Glide.with(VisitLiveAnchorActivity.this)
                                    .asBitmap()
                                    .load(mDataDTO.getCoverImage())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(mDataDTO.getTitle());
                                            shareParams.setText(mDataDTO.getTitle());
                                            shareParams.setUrl(mDataDTO.getShareUrl());
                                            shareParams.setImageData(resource);
                                            //调用分享接口
                                            JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        } else if (position == 2) {
                            Glide.with(VisitLiveAnchorActivity.this)
                                    .asBitmap()
                                    .load(mDataDTO.getCoverImage())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(mDataDTO.getTitle());
                                            shareParams.setText(mDataDTO.getTitle());
                                            shareParams.setUrl(mDataDTO.getShareUrl());
                                            shareParams.setImageData(resource);
                                            //调用分享接口
                                            JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        } else if (position == 3) {
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(mDataDTO.getTitle());
                            // Only the QQ branch runs the title through html2Text for the share
                            // text.
                            shareParams.setText(StringUtil.html2Text(mDataDTO.getTitle(), ""));
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageUrl(mDataDTO.getCoverImage());
                            //调用分享接口
                            JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                        } else if (position == 4) {
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(mDataDTO.getTitle());
                            shareParams.setText(mDataDTO.getTitle());
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageUrl(mDataDTO.getCoverImage());
                            //调用分享接口
                            JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                        } else if (position == 5) {
                            Glide.with(VisitLiveAnchorActivity.this)
                                    .asBitmap()
                                    .load(mDataDTO.getCoverImage())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(mDataDTO.getTitle());
                                            shareParams.setText(mDataDTO.getTitle());
                                            shareParams.setUrl(mDataDTO.getShareUrl());
                                            shareParams.setImageData(resource);
                                            //调用分享接口
                                            JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        }
                    }
                });
                shareDialog.show();
            }
        });

    }

    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String s = (String) msg.obj;
        }
    };

    private ShareDialog shareDialog;

    /**
     * Share results are posted to handler2 as text; a completed share is posted only for platforms
     * other than Wechat and WechatMoments, while errors and cancels are posted for every platform.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (handler2 != null && !platform.getName().equals(Wechat.Name) && !platform.getName().equals(WechatMoments.Name)) {
                Message message = handler2.obtainMessage();
                message.obj = "分享成功";
                handler2.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            if (handler2 != null) {
                Message message = handler2.obtainMessage();
                message.obj = "分享失败";
                handler2.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (handler2 != null) {
                Message message = handler2.obtainMessage();
                message.obj = "分享取消";
                handler2.sendMessage(message);
            }
        }
    };

    /**
     * Acts only on the IME send action: the trimmed text is sent as a barrage unless it is empty,
     * and the input is cleared in both cases.
     */
    private void doWhichOperation(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String message = mEditTextMessage.getText().toString().trim();
            if (!TextUtils.isEmpty(message)) {
                sendBarrage(createBarrageModel(message));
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
     * The extInfo keys userId, userName and userAvatar written here are the same keys read by
     * getCusMsgJsonStr and by sendBarrage's success callback.
     */
    private TUIBarrageModel createBarrageModel(String message) {
        TUIBarrageModel model = new TUIBarrageModel();
        model.message = message;
        model.extInfo.put("userId", TUILogin.getUserId());
        model.extInfo.put("userName", TUILogin.getNickName());
        model.extInfo.put("userAvatar", TUILogin.getFaceUrl());
        return model;
    }

    private SimpleListener mSimpleListener;

    /**
     * A single listener instance is kept, so the removeSimpleMsgListener calls in onBackPressed
     * and onDestroy remove the same object that was added here.
     */
    private void initIMListener() {
        V2TIMManager.getMessageManager();
        if (mSimpleListener == null) {
            mSimpleListener = new SimpleListener();
        }
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener);
    }

    Handler handler = new Handler();
    /**
     * Self-rescheduling poll: each run fetches the user list when roomId is set and posts itself
     * again 5 seconds later, until onDestroy removes it with removeCallbacks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (roomId != 0) {
                getRoomUserList(roomId);
            }
            //handler自带方法实现定时器
            handler.postDelayed(this, 5 * 1000);
        }
    };


    /**
     * 监听回调的实现类
     * onRecvGroupCustomMessage 中接收处理群内的弹幕消息
     */
    private class SimpleListener extends V2TIMSimpleMsgListener {
        /**
         * Plain text group messages are ignored; barrage travels only as custom messages.
         */
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
        }


        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            Log.d(TAG, "onRecvGroupCustomMessage: msgID = " + msgID + " , groupID = " + groupID + " , mGroupId = " + mGroupId + " , sender = " + sender + " , customData = " + customData.toString());
            // Messages from any other group, or with no group id, are dropped before parsing.
            if (groupID == null || !groupID.equals(mGroupId)) return;
            // The bytes are decoded with the default charset, the same one sendBarrage uses for
            // getBytes.
            String data = new String(customData);
            if (TextUtils.isEmpty(data)) {
                Log.d(TAG, "onRecvGroupCustomMessage customData is empty");
                return;
            }
            // Any exception while parsing or reading fields, such as malformed JSON or a missing
            // data or ext part, is caught and printed, so that message is dropped.
            try {
                TUIBarrageJson barrageJson = new Gson().fromJson(data, TUIBarrageJson.class);
                // A version other than 1.0 is only logged; the message is still processed.
                if (!"1.0".equals(barrageJson.getVersion())) {
                    Log.e(TAG, "protocol version is not match, ignore msg");
                }
                // Only payloads whose businessID is TUIBarrage, the value getCusMsgJsonStr writes,
                // are shown.
                if (!"TUIBarrage".equals(barrageJson.getBusinessID())) {
                    Log.d(TAG, "onRecvGroupCustomMessage error, this is not barrage msg");
                    return;
                }
                TUIBarrageJson.Data barrageJsonData = barrageJson.getData();
                TUIBarrageJson.Data.ExtInfo extInfo = barrageJsonData.getExtInfo();
                // The JSON ext info is copied into the same map shape that createBarrageModel
                // builds, so this path and the send echo read names and ids the same way.
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", extInfo.getUserID());
                map.put("userName", extInfo.getNickName());
                map.put("userAvatar", extInfo.getAvatarUrl());
                TUIBarrageModel model = new TUIBarrageModel();
                model.message = barrageJsonData.getMessage();
                model.extInfo = map;
                String message = model.message;
                Log.d(TAG, "receiveBarrage message = " + message);
                if (message.length() == 0) {
                    Log.d(TAG, "receiveBarrage message is empty");
                    return;
                }
                String userName = model.extInfo.get("userName");
                String userId = model.extInfo.get("userId");
                // An empty nickname falls back to the sender's user id.
                if (TextUtils.isEmpty(userName)) {
                    userName = userId;
                }
                TUIBarrageMsgEntity entity = new TUIBarrageMsgEntity();
                entity.userName = userName;
                entity.content = message;
                entity.userId = userId;
                Random random = new Random();
                // nextInt returns an index from 0 to length minus 1, so a table of 5 colors yields
                // indexes 0 through 4.
                int index = random.nextInt(TUIBarrageConstants.MESSAGE_USERNAME_COLOR.length);
                entity.color = getResources().getColor(TUIBarrageConstants.MESSAGE_USERNAME_COLOR[index]);
                // The list is appended on the calling thread, then the adapter is notified and the
                // view scrolls toward the end.
                mMsgList.add(entity);
                mAdapter.notifyDataSetChanged();
                mRecyclerViewBrrige.smoothScrollToPosition(mAdapter.getItemCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A muted viewer gets a toast and nothing is sent. Otherwise the model is serialized and sent
     * to mGroupId, and the sender's own line is added to the list only in onSuccess, so a failed
     * send shows nothing locally.
     */
    public void sendBarrage(TUIBarrageModel model) {
        if (ismute) {
            showToast("您已被主播禁言");
            return;
        }
        final String data = getCusMsgJsonStr(model);
        // getCusMsgJsonStr returns null only for a null model; that and an empty string both stop
        // here.
        if (TextUtils.isEmpty(data)) {
            Log.d(TAG, "sendBarrage data is empty");
            return;
        }
        Log.d(TAG, "sendBarrage: data = " + data.toString() + " , mGroupId = " + mGroupId);
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(), mGroupId, 1, new
                V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Log.e(TAG, "sendGroupCustomMessage success");
                        if (model == null) {
                            Log.d(TAG, "receiveBarrage model is empty");
                            return;
                        }
                        // The local echo repeats the receive path's checks: empty text is skipped,
                        // the name falls back to the id, and a random username color is chosen.
                        String message = model.message;
                        Log.d(TAG, "receiveBarrage message = " + message);
                        if (message.length() == 0) {
                            Log.d(TAG, "receiveBarrage message is empty");
                            return;
                        }
                        String userName = model.extInfo.get("userName");
                        String userId = model.extInfo.get("userId");
                        if (TextUtils.isEmpty(userName)) {
                            userName = userId;
                        }
                        TUIBarrageMsgEntity entity = new TUIBarrageMsgEntity();
                        entity.userName = userName;
                        entity.content = message;
                        entity.userId = userId;
                        Random random = new Random();
                        int index = random.nextInt(TUIBarrageConstants.MESSAGE_USERNAME_COLOR.length);
                        entity.color = getResources().getColor(TUIBarrageConstants.MESSAGE_USERNAME_COLOR[index]);
                        mMsgList.add(entity);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerViewBrrige.smoothScrollToPosition(mAdapter.getItemCount());
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Failures are only logged; the user sees no message and the typed text
                        // has already been cleared.
                        Log.e(TAG, "sendGroupCustomMessage error " + code + " errorMessage:" + desc);
                    }
                });
    }


    /**
     * Builds the wire format that SimpleListener accepts. The envelope has businessID TUIBarrage,
     * platform Android and version 1.0, and its data part holds the message plus an ext info of
     * user id, nickname and avatar url taken from the model's extInfo map. A null model gives
     * null.
     */
    public static String getCusMsgJsonStr(TUIBarrageModel model) {
        if (model == null) {
            return null;
        }

        TUIBarrageJson barrageJson = new TUIBarrageJson();
        barrageJson.setBusinessID("TUIBarrage");
        barrageJson.setPlatform("Android");
        barrageJson.setVersion("1.0");

        TUIBarrageJson.Data barrageJsonData = new TUIBarrageJson.Data();
        barrageJsonData.setMessage(model.message);

        TUIBarrageJson.Data.ExtInfo barrageJsonDataExtInfo = new TUIBarrageJson.Data.ExtInfo();
        barrageJsonDataExtInfo.setUserID(model.extInfo.get("userId"));
        barrageJsonDataExtInfo.setNickName(model.extInfo.get("userName"));
        barrageJsonDataExtInfo.setAvatarUrl(model.extInfo.get("userAvatar"));
        barrageJsonData.setExtInfo(barrageJsonDataExtInfo);
        barrageJson.setData(barrageJsonData);

        return new Gson().toJson(barrageJson);
    }

    /**
     * Called by onResume and by the 5 second runnable. An ok reply overwrites isAdmin, ismute, the
     * online count and the avatar list. It closes the screen through onBackPressed, without
     * calling quitRoom, when the room status is 2 or the viewer is blocked; if both hold,
     * onBackPressed runs twice.
     */
    public void getRoomUserList(int id) {
        Flowable<RoomUserList> flowable = mRetrofitHelper.getRoomUserList(id);
        ResourceSubscriber<RoomUserList> subscriber = new ResourceSubscriber<RoomUserList>() {
            @Override
            public void onNext(RoomUserList baseModel) {
                // The message text ok marks success; any other message is shown as a toast and no
                // state changes.
                if (baseModel.getMessage().equals("ok")) {
                    isAdmin = baseModel.getData().getIsAdmin();
                    ismute = baseModel.getData().isMute();
                    mTvNumbber.setText("在线" + baseModel.getData().getPopularity());
                    mRoomUserDTOS.clear();
                    // A null user list leaves the avatar row empty after the clear.
                    if (baseModel.getData().getRoomUser() != null) {
                        mRoomUserDTOS.addAll(baseModel.getData().getRoomUser());
                    }
                    mUserListAdapter.notifyDataSetChanged();

                    if (baseModel.getData().getRoomStatus() == 2) {
                        showToast("主播已关闭直播间");
                        onBackPressed();
                    }

                    if (baseModel.getData().isPullLlack()) {
                        showToast("您已被该主播拉黑，不能观看该直播");
                        onBackPressed();
                    }


                } else {
                    showToast(baseModel.getMessage());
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
        };
        // Keeping the disposable lets dispose cancel a request still in flight when the screen is
        // destroyed.
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    /**
     * Loads the room detail once, from onCreate. A status of 500000202 shows the server message
     * and finishes the screen. An ok reply stores the data, sets the follow label, shows the
     * anchor's avatar and name, and joins the IM group. Any other reply only shows a toast.
     */
    public void chatRoomDetail(int id) {
        Flowable<ChatRoomDetail> flowable = mRetrofitHelper.chatRoomDetail(id);
        ResourceSubscriber<ChatRoomDetail> subscriber = new ResourceSubscriber<ChatRoomDetail>() {
            @Override
            public void onNext(ChatRoomDetail baseModel) {
                if (baseModel.getStatus().equals("500000202")) {
                    showToast(baseModel.getMessage());
                    VisitLiveAnchorActivity.this.finish();
                } else if (baseModel.getMessage().equals("ok")) {
                    mDataDTO = baseModel.getData();

                    isFollow = baseModel.getData().getIsFollow();
                    if (baseModel.getData().getIsFollow() == 2) {
                        mBtnFollow.setText("+关注");
                    } else if (baseModel.getData().getIsFollow() == 1) {
                        mBtnFollow.setText("已关注");
                    }

                    userId = baseModel.getData().getUserId();
                    GlideUtil.loadPicture(baseModel.getData().getAvatar(), mIvavtar);
                    mTvName.setText("主播  " + baseModel.getData().getNickname());

                    // The join result is only logged; on failure no barrage from this group
                    // reaches the screen, although sending is still attempted.
                    V2TIMManager.getInstance().joinGroup(mGroupId, "进入直播间", new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            Log.i("olj", "加入成功");
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Log.i("olj", "code=" + code + "   message=" + desc);
                        }
                    });


                } else {
                    showToast(baseModel.getMessage());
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
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }


    /**
     * Sends the follow request with the token stored under authentication. On ok it sets isFollow
     * to 1 and the followed label without re-reading the room detail, and on any other reply or a
     * network error it only shows a toast.
     */
    public void setFollow(int id, int type) {
        Flowable<Follow> flowable = mRetrofitHelper.setFollow2(Hawk.get("authentication"), id, type);
        ResourceSubscriber<Follow> subscriber = new ResourceSubscriber<Follow>() {
            @Override
            public void onNext(Follow baseModel) {
                if (baseModel.getMessage().equals("ok")) {
                    isFollow = 1;
                    mBtnFollow.setText("已关注");
                } else {
                    showToast(baseModel.getMessage());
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
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    /**
     * Reports leaving to the server. On an ok reply it starts quitGroup, whose result is only
     * logged, and closes the screen at once without waiting for it. A non-ok reply or a network
     * error shows a toast and keeps the viewer in the room.
     */
    public void quitRoom(int id) {
        Flowable<Basemodel> flowable = mRetrofitHelper.quitRoom(id);
        ResourceSubscriber<Basemodel> subscriber = new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (baseModel.getMessage().equals("ok")) {
                    V2TIMManager.getInstance().quitGroup(mGroupId, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            Log.i("olj", "退出成功");
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Log.i("olj", "code=" + code + "   message=" + desc);
                        }
                    });
                    onBackPressed();
                } else {
                    showToast(baseModel.getMessage());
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
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    /**
     * Does not call super: it removes the IM listener and finishes the activity, and the polling
     * runnable is removed only in onDestroy.
     */
    @Override
    public void onBackPressed() {
        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
        finish();
        handler.removeMessages(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The server exit is requested here and the key is consumed. The screen closes through
        // onBackPressed once quitRoom's reply confirms the exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitRoom(roomId);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the player on mPlayRenderView with an observer that only logs; a start result of 0
     * marks playback as running so onDestroy knows to stop it.
     */
    private void startPlay(String pullUrl) {
        Log.i("olj", pullUrl);
        mLivePlayer = new V2TXLivePlayerImpl(this);
        mLivePlayer.setRenderView(mPlayRenderView);
        mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                Log.d(TAG, "[Player] Override: player-" + player + ", i-" + code + ", s-" + msg);
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                Log.d(TAG, "[Player] onError: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo);
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                Log.i(TAG, "[Player] onVideoLoading: player-" + player + ", extraInfo-" + extraInfo);
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                Log.i(TAG, "[Player] onVideoPlaying: player-" + player + " firstPlay-" + firstPlay + " info-" + extraInfo);
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                Log.i(TAG, "[Player] onVideoResolutionChanged: player-" + player + " width-" + width + " height-" + height);
            }

            @Override
            public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame v2TXLiveVideoFrame) {
                super.onRenderVideoFrame(player, v2TXLiveVideoFrame);
                Log.d(TAG, "[Player] onRenderVideoFrame: player-" + player + ", v2TXLiveVideoFrame-" + v2TXLiveVideoFrame);
            }
        });

        int result = mLivePlayer.startPlay(pullUrl);
        if (result == 0) {
            mPlayFlag = true;
        }
        Log.d(TAG, "startPlay : " + result);
    }

    /**
     * Teardown covers the IM listener, pending network requests and the polling runnable, then
     * stops playback only if it started, and drops the player reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSimpleListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
        }
        dispose();
        handler.removeCallbacks(runnable);
        if (mLivePlayer != null) {
            if (mPlayFlag) {
                mLivePlayer.stopPlay();
            }
            mLivePlayer = null;
        }
    }

    /**
     * 取消所有订阅，在onDestroy中调用
     */
    public void dispose() {
        if (mDisposables != null) {
            // clear disposes every held request but keeps the container usable, so later
            // addSubscription calls still work.
            mDisposables.clear();
        }
    }

    /**
     * 添加订阅事件
     */
    protected void addSubscription(Disposable d) {
        // A null disposable is ignored; the container is created on first use.
        if (d == null) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(d);
    }

    public void showToast(int message) {
        // Resolves a string resource id and delegates to the Object overload.
        this.showToast(getString(message));
    }

    /**
     * A null message is ignored. The body runs on the UI thread, so network and IM callbacks can
     * call it. The first call inflates the custom toast layout and builds the single Toast; later
     * calls only replace the text in that view and show it again.
     */
    public void showToast(final Object message) {
        if (message == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    View mToastView = View.inflate(VisitLiveAnchorActivity.this, R.layout.layout_toast, null);
                    TextView mToastText = mToastView.findViewById(R.id.toast_tv);
                    mToastText.setText(message.toString());
                    mToast = Toast.makeText(VisitLiveAnchorActivity.this, message + "", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(message.toString());
                    mToast.setView(mToastView);
                } else {
                    TextView tvTextToast = (TextView) mToast.getView().findViewById(R.id.toast_tv);
                    tvTextToast.setText(message.toString());
                }

                mToast.show();
            }
        });

    }

}
