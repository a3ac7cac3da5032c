/*
 * Collects and submits a master certification form: category, title, service type, free or paid
 * status with a price, detail text, up to three top images, and a grid of detail images or one
 * video. When started with a non-zero authId, it first loads the existing record through the
 * presenter and fills the form in showMasterAuth; the submit button then sends an update after a
 * confirmation dialog instead of a new audit request. Image slots live in two lists padded with
 * the "no pic" placeholder. A pick goes through the permission check, the picture selector,
 * onActivityResult and an upload, and the returned paths replace placeholders. On submit,
 * getPicsParmas joins each list into a semicolon-separated string.
 */
package com.example.newmidou.ui.user.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.MasterAuth;
import com.example.newmidou.mInterface.OnClickSuccessListener;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.user.adapter.AuthSkillImageAdapter;
import com.example.newmidou.ui.user.presenter.MasterSubmitCommitPresenter;
import com.example.newmidou.ui.user.view.MasterSubmitCommit;
import com.example.newmidou.utils.BitmapUtils;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.example.newmidou.utils.RealPathFromUriUtils;
import com.example.newmidou.widget.PostSkillSuccessDialog;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLEditText;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.AppManager;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.NGridView;
import com.norsarix.library.widget.SelectPhotoDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @activity_describle 提交资料认证
 */
@CreatePresenter(presenter = MasterSubmitCommitPresenter.class)
public class MasterSubmitCommitActivity extends MBaseActivity<MasterSubmitCommitPresenter> implements MasterSubmitCommit, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    /**
     * Request codes that onActivityResult uses to tell the pickers apart: 1001 is the mixed
     * image-or-video picker for the detail grid, 1005 is the top-image picker, and 1000 is the
     * image-only picker opened for type 1 without the top flag.
     */
    private final static int REQUEST_CODE_CHOOSE_COMMENT = 1001;
    private final static int REQUEST_CODE_CHOOSE_COMMENT_IMAGE = 1000;
    private final static int REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1 = 1005;
    private int requestCode;
    private String videoUrl;
    private String thumbnail;
    private static final int REQUEST_CODE_PERMISSION = 10003;
    @BindView(R.id.gv_image)
    NGridView gvImage;
    @BindView(R.id.fl_type)
    FrameLayout flType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.fl_serve_type)
    FrameLayout flServeType;
    @BindView(R.id.tv_serve_type)
    TextView tvServeType;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_detail)
    BLEditText etDetail;
    @BindView(R.id.btn_next)
    BGButton btnNext;

    @BindView(R.id.l_fee)
    LinearLayout lFee;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.view_fee)
    View viewFee;
    @BindView(R.id.l_free)
    LinearLayout lFree;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.video_player)
    RotateVideoView videoPlayer;
    @BindView(R.id.rl_video)
    FrameLayout rlVideo;
    @BindView(R.id.view_free)
    View viewFree;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    private List<String> mCommentPics;
    private AuthSkillImageAdapter mImageAdapter;
    private List<String> mTopPics;
    private AuthSkillImageAdapter topImageAdapter;
    private long gameClassifyId;
    private int authId = 0;
    private Map<String, Object> params;
    private String classifyName;
    /**
     * 1 is online, 2 is offline and 3 is both; 0 means not chosen yet, which blocks submission.
     */
    private int chooseType = 1;
    private SelectPhotoDialog mDialog;
    private int dialogPosition = 0;
    /**
     * 1, 2 and 3 follow the order of the three entries in the service-type dialog; 0 means nothing
     * has been chosen yet, which blocks submission.
     */
    private int seviceType = 0;
    /**
     * Tracks what the detail grid holds: 0 at start and after any detail delete, 1 after an image
     * upload, 2 once a video and its cover have both uploaded. A new video pick is refused while
     * it is 2.
     */
    private int vedioStuda = 0;

    private PostSkillSuccessDialog postSkillSuccessDialog;

    @BindView(R.id.gv_top)
    NGridView gvTop;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * 1是免费，2是收费
     */
    private int chargeStatus = 2;

    /**
     * gameClassifyId is stored as an int, so onGetBundle must read it with getInt even though the
     * field is a long.
     */
    public static void open(MBaseActivity context, int gameClassifyId, String classifyName, int authId) {
        Bundle bundle = new Bundle();
        bundle.putString("classifyName", classifyName);
        bundle.putInt("gameClassifyId", gameClassifyId);
        bundle.putInt("authId", authId);
        context.startActivity(bundle, MasterSubmitCommitActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        authId = bundle.getInt("authId");
        classifyName = bundle.getString("classifyName");
        gameClassifyId = bundle.getInt("gameClassifyId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("认证资料");
        scrollView.smoothScrollTo(0, 0);
        viewFee.setBackgroundResource(R.drawable.shape_grey_circle_edge);
        viewFree.setBackgroundResource(R.drawable.shape_red_circle_edge);
        tvFee.setTextColor(getResources().getColor(R.color.text_999999));
        tvFree.setTextColor(getResources().getColor(R.color.red));
        mTopPics = new ArrayList<>();
        topImageAdapter = new AuthSkillImageAdapter(mContext, mTopPics, true);
        gvTop.setAdapter(topImageAdapter);
        initTopPics(mTopPics);
        mCommentPics = new ArrayList<>();
        mImageAdapter = new AuthSkillImageAdapter(mContext, mCommentPics, true);
        mImageAdapter.setVideoAble(true);
        gvImage.setAdapter(mImageAdapter);
        initDetailPics(mCommentPics);
        // A non-zero authId means an existing record is being edited: its data is requested, and
        // the category cannot be changed.
        if (authId != 0) {
            getPresenter().getMasterAuth(authId);
            flType.setEnabled(false);
        }
        etPrice.setSelected(true);
        tvUnit.setSelected(true);
        tvType.setText(classifyName);
        postSkillSuccessDialog = new PostSkillSuccessDialog(this);
        postSkillSuccessDialog.setOnClickSuccessListener(new OnClickSuccessListener() {
            @Override
            public void onClickSuccess() {
                // After a successful submit, every activity except MainActivity is finished, and
                // the main screen switches to its home page when the static instance is set.
                AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.gotoHome();
                }
            }
        });
        if (authId == 0) {
            btnNext.setText("提交认证");
        } else {
            btnNext.setText("修改认证");
        }

    }

    private void initTopPics(List<String> paths) {
        // Removes existing placeholders first. The i-- keeps the loop from skipping the element
        // that slides into the removed index.
        for (int i = 0; i < mTopPics.size(); i++) {
            if (mTopPics.get(i).equals("no pic")) {
                mTopPics.remove(i);
                i--;
            }
        }
        // Pads the top grid back to three slots so empty ones show as add buttons. If there are
        // already three or more real images, nothing is added.
        mTopPics.addAll(paths);
        for (int i = mTopPics.size(); i < 3; i++) {
            mTopPics.add("no pic");
        }
        topImageAdapter.notifyDataSetChanged();
    }

    private void initDetailPics(List<String> paths) {
        // Removes placeholders with the same index step-back as initTopPics, so new paths are
        // appended after the existing real entries.
        for (int i = 0; i < mCommentPics.size(); i++) {
            if (mCommentPics.get(i).equals("no pic")) {
                mCommentPics.remove(i);
                i--;
            }
        }
        mCommentPics.addAll(paths);
        // The grid grows from 5 to 9 slots once it holds five or more entries. For example, 3 real
        // pictures are padded to 5 with 2 placeholders, and 6 real pictures are padded to 9 with 3
        // placeholders.
        int maxCount = mCommentPics.size() >= 5 ? 9 : 5;
        for (int i = mCommentPics.size(); i < maxCount; i++) {
            mCommentPics.add("no pic");
        }
        // The adapter is given the list again before notifying.
        mImageAdapter.setData(mCommentPics);
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        topImageAdapter.setCallBack(new AuthSkillImageAdapter.ItemClickCallBack() {
            @Override
            public void onClickListener(int position) {
                requestPermissionsMain(1, true);
            }

            @Override
            public void onDeleteListener(int position) {
                // Deleting an image keeps the slot count fixed by appending a placeholder at the
                // end, so the remaining images shift left.
                mTopPics.remove(position);
                mTopPics.add("no pic");
                topImageAdapter.notifyDataSetChanged();
            }
        });

        mImageAdapter.setCallBack(new AuthSkillImageAdapter.ItemClickCallBack() {
            @Override
            public void onClickListener(int position) {
                requestPermissionsMain(2, false);
            }

            @Override
            public void onDeleteListener(int position) {
                // If the deleted slot is the uploaded video, videoUrl is cleared so the submit
                // sends no video. vedioStuda is reset on any delete, so a new video can be picked.
                if (mCommentPics.get(position).equals(videoUrl)) {
                    videoUrl = null;
                }
                mCommentPics.remove(position);
                mCommentPics.add("no pic");
                mImageAdapter.notifyDataSetChanged();
                vedioStuda = 0;
            }
        });
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the price field marks the paid side as selected.
                if (hasFocus) {
                    lFree.setSelected(false);
                    etPrice.setSelected(true);
                    tvUnit.setSelected(true);
                }
            }
        });

    }

    @OnClick({R.id.btn_next, R.id.iv_delete, R.id.fl_serve_type, R.id.l_fee, R.id.l_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Submission needs a category, a service type, a title, a detail text, at least
                // one real top image (getPicsParmas returns null when there is none), and a price
                // when the item is paid.
                if (gameClassifyId == 0 || seviceType == 0 || CheckUtil.isNull(etTitle.getText().toString().trim()) ||
                        CheckUtil.isNull(etDetail.getText().toString().trim()) || (chargeStatus == 2 && CheckUtil.isNull(etPrice.getText().toString().trim())) || getPicsParmas(mTopPics) == null) {
                    showToast("请完善认证信息条件");
                    return;
                }

                // Price checks apply only to paid items. The text must parse as a double of at
                // least 0.01, must pass CheckUtil.isNumeric, and must not start with a dot: for
                // example, "0.5" passes and ".5" is rejected.
                if (chargeStatus == 2 && !CheckUtil.isNull(etPrice.getText().toString().trim())) {
                    double price;
                    try {
                        price = Double.parseDouble(etPrice.getText().toString());
                    } catch (NumberFormatException e) {
                        showToast("请规范填写价格");
                        return;
                    }
                    if (price < 0.01) {
                        showToast("价格不能小于0.01元");
                        return;
                    }

                    if (!CheckUtil.isNumeric(etPrice.getText().toString())) {
                        showToast("请规范填写价格");
                        return;
                    }
                    if (etPrice.getText().toString().substring(0, 1).contains(".")) {
                        showToast("请规范填写价格");
                        return;
                    }
                }
                // authId 0 creates a new audit request. Otherwise the update call runs only after
                // the user confirms in the dialog, and cancelling closes the screen.
                if (authId == 0) {
                    getPresenter().getAuditMaster(
                            gameClassifyId,
                            etTitle.getText().toString().trim(),
                            seviceType,
                            etPrice.getText().toString().trim(),
                            etDetail.getText().toString().trim(),
                            getPicsParmas(mCommentPics),
                            getPicsParmas(mTopPics),
                            chargeStatus,
                            videoUrl);
                } else {
                    HintDialog dialog = new HintDialog(this, "提示", "修改认证资料将会重新提交到平台审核，请妥善选择!", new String[]{"取消", "确定"});
                    dialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void callback() {
                            getPresenter().getUpdataMaster(
                                    authId,
                                    gameClassifyId,
                                    etTitle.getText().toString().trim(),
                                    seviceType,
                                    etPrice.getText().toString().trim(),
                                    etDetail.getText().toString().trim(),
                                    getPicsParmas(mCommentPics),
                                    getPicsParmas(mTopPics),
                                    chargeStatus,
                                    videoUrl
                            );

                        }

                        @Override
                        public void cancle() {
                            finish();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.iv_delete:
                // Only hides the standalone player frame and clears the URL and cover fields; the
                // detail grid list is not touched here.
                videoUrl = "";
                thumbnail = "";
                rlVideo.setVisibility(View.GONE);
                break;
            case R.id.fl_serve_type:
                String[] items = {"线上服务", "线下服务", "线上&线下服务"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择服务类型");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog index is shifted by one so that 0 remains free to mean "not
                        // chosen"; showMasterAuth maps 1 to 3 back to the same labels.
                        seviceType = which + 1;
                        tvServeType.setText(items[which]);
                    }
                });
                builder.show();
                break;
            case R.id.l_fee:
                chargeStatus = 2;

                viewFee.setBackgroundResource(R.drawable.shape_red_circle_edge);
                viewFree.setBackgroundResource(R.drawable.shape_grey_circle_edge);
                tvFee.setTextColor(getResources().getColor(R.color.red));
                tvFree.setTextColor(getResources().getColor(R.color.text_999999));
                linPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.l_free:
                chargeStatus = 1;
                // Switching to free clears the price, so an empty price string is sent for free
                // items.
                etPrice.setText("");
                viewFee.setBackgroundResource(R.drawable.shape_grey_circle_edge);
                viewFree.setBackgroundResource(R.drawable.shape_red_circle_edge);
                tvFee.setTextColor(getResources().getColor(R.color.text_999999));
                tvFree.setTextColor(getResources().getColor(R.color.red));
                linPrice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Joins the real entries of a slot list with ";", skipping placeholders and the current
     * videoUrl. For example, ["a", "no pic", "b"] gives "a;b". It returns null when no real entry
     * remains, which is how submit detects a missing top image.
     */
    private String getPicsParmas(List<String> mCommentPics) {
        String pics = null;
        for (String item : mCommentPics) {
            if (item.equals("no pic") || item.equals(videoUrl)) {
                continue;
            }
            if (pics == null) {
                pics = item;
            } else {
                pics = pics + ";" + item;
            }
        }
        return pics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_master_submit_commit;
    }

    @Override
    public void showAuditMaster(Basemodel msg) {
        // The server reply counts as success only when its message is exactly "ok"; any other
        // message is shown as a toast.
        if (msg.getMessage().equals("ok")) {
            postSkillSuccessDialog.show();
        } else {
            showToast(msg.getMessage());
        }
    }


    @Override
    public void showUpdataMaster(Basemodel msg) {
        if (msg.getMessage().equals("ok")) {
            postSkillSuccessDialog.show();
        } else {
            showToast(msg.getMessage());
        }
    }

    /**
     * Fills the form from an existing record so it can be edited and resubmitted with the same
     * fields that the create path sends.
     */
    @Override
    public void showMasterAuth(MasterAuth msg) {
        if (msg.getMessage().equals("ok")) {
            gameClassifyId = msg.getData().getClassifyId().intValue();
            tvType.setText(msg.getData().getGameClassify());
            if (msg.getData().getServiceType() != null) {
                // The service type arrives as a string and is parsed to the same 1 to 3 codes that
                // the selection dialog produces.
                seviceType = Integer.parseInt(msg.getData().getServiceType());
            }

            etTitle.setText(msg.getData().getTitle());
            etDetail.setText(msg.getData().getDetailDescription());
            // The price is always written, including for free records, where the price row is then
            // hidden.
            etPrice.setText("" + msg.getData().getTimesPrice());
            if (!TextUtils.isEmpty(msg.getData().getTopImage())) {
                // Stored image lists are ";"-joined strings, the same format getPicsParmas
                // produces on submit.
                initTopPics(Arrays.asList(msg.getData().getTopImage().split(";")));
            }
            // Applies the same toggle styling and price-row visibility as the fee and free clicks,
            // according to the stored status.
            if (msg.getData().getChargeStatus() == 1) {
                chargeStatus = 1;
                viewFee.setBackgroundResource(R.drawable.shape_grey_circle_edge);
                viewFree.setBackgroundResource(R.drawable.shape_red_circle_edge);
                tvFee.setTextColor(getResources().getColor(R.color.text_999999));
                tvFree.setTextColor(getResources().getColor(R.color.red));
                linPrice.setVisibility(View.GONE);
            } else {
                chargeStatus = 2;
                viewFee.setBackgroundResource(R.drawable.shape_red_circle_edge);
                viewFree.setBackgroundResource(R.drawable.shape_grey_circle_edge);
                tvFee.setTextColor(getResources().getColor(R.color.red));
                tvFree.setTextColor(getResources().getColor(R.color.text_999999));
                linPrice.setVisibility(View.VISIBLE);
            }


            if (msg.getData().getChargeStatus() == 1) {
                lFree.setSelected(true);
                etPrice.setSelected(false);
                tvUnit.setSelected(false);
            } else {
                lFree.setSelected(false);
                etPrice.setSelected(true);
                tvUnit.setSelected(true);
            }
            if (seviceType == 1) {
                tvServeType.setText("线上服务");
            } else if (seviceType == 2) {
                tvServeType.setText("线下服务");
            } else if (seviceType == 3) {
                tvServeType.setText("线上&线下服务");
            }
            List<String> strings = new ArrayList<>();
            if (!TextUtils.isEmpty(msg.getData().getDetailPics())) {
                strings.addAll(Arrays.asList(msg.getData().getDetailPics().split(";")));
            }
            // The video is appended after the detail pictures and remembered in videoUrl, so
            // getPicsParmas leaves it out of the pictures string.
            if (!TextUtils.isEmpty(msg.getData().getVideo())) {
                videoUrl = msg.getData().getVideo();
                strings.add(msg.getData().getVideo());
            }
            initDetailPics(strings);

        } else {
            showToast(msg.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String msg, String code, boolean unUse) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }


    /**
     * The picker asked for last; requestPermissionsMain() opens it again once the permissions are
     * granted (EasyPermissions runs only methods without parameters).
     */
    private int pickType;
    private boolean pickTopImage;

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {
        requestPermissionsMain(pickType, pickTopImage);
    }

    /**
     * Stores the arguments before checking permissions, so the no-argument overload can replay the
     * same pick after EasyPermissions grants access.
     */
    private void requestPermissionsMain(int type, boolean isTopImage) {
        pickType = type;
        pickTopImage = isTopImage;
        String[] perms = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA

        };
        // 没有申请过权限，现在去申请
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        } else {
            int selectCount = 0;
            // Type 1 picks top images. The selection limit is the number of empty top slots, and
            // it stays 0 when isTopImage is false.
            if (type == 1) {

                if (isTopImage) {
                    for (String item : mTopPics) {
                        if (item.equals("no pic")) {
                            selectCount += 1;
                        }
                    }
                }
                PictureUtils.openAluamMore(this, isTopImage ? REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1 : REQUEST_CODE_CHOOSE_COMMENT_IMAGE, selectCount);
            } else if (type == 2) {
                // Type 2 picks detail media. The limit is the number of empty slots, plus 4 when
                // the grid has exactly five slots, because initDetailPics grows to nine once five
                // or more are filled.
                for (String item : mCommentPics) {
                    if (item.equals("no pic")) {
                        selectCount += 1;
                    }
                }
                if (mCommentPics.size() == 5) {
                    selectCount += 4;
                }
                // A first slot whose path contains both "_w" and "_h" is treated as an uploaded
                // video, matching the size suffix added at upload, and no further picks are
                // allowed.
                if (mCommentPics.size() > 0 && mCommentPics.get(0).contains("_w") && mCommentPics.get(0).contains("_h")) {
                    showToast("只能上传一段视频");
                    return;
                } else {
                    PictureUtils.openAluamAll(this, REQUEST_CODE_CHOOSE_COMMENT, selectCount);
                }

            }
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // Nothing to do: requestPermissionsMain() reopens the picker once all are granted.
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // A permanent denial can no longer be requested in-app, so the user is sent to the system
        // settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请").setRationale("申请获取相关权限")
                    .setPositiveButton(getString(R.string.comfir))
                    .setNegativeButton(getString(R.string.cancle))
                    .build().show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1) {
            List<String> mSelectList = new ArrayList<>();
            // Top images are uploaded from their compressed copies, and the returned paths fill
            // the top placeholders.
            for (LocalMedia item : PictureSelector.obtainMultipleResult(data)) {
                mSelectList.add(item.getCompressPath());
            }
            showLoading();
            QiniuUtils.uploadFileList(mSelectList, new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> paths) {
                    dismissLoading();
                    initTopPics(paths);
                    PictureUtils.clearCache(mContext);
                }

                @Override
                public void onError() {
                    dismissLoading();
                    showToast("上传失败");
                }
            });
        } else if (requestCode == REQUEST_CODE_CHOOSE_COMMENT_IMAGE) {
            List<String> mSelectList = new ArrayList<>();
            for (LocalMedia item : PictureSelector.obtainMultipleResult(data)) {
                mSelectList.add(item.getCompressPath());
            }
            // Image-only picks for the detail grid are uploaded the same way, and the returned
            // paths fill the grid.
            showLoading(true);
            QiniuUtils.uploadFileList(mSelectList, new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> paths) {
                    vedioStuda = 1;
                    dismissLoading();
                    initDetailPics(paths);
                    PictureUtils.clearCache(mContext);
                }

                @Override
                public void onError() {
                    dismissLoading();
                    showToast("上传失败");
                }
            });
        } else if (requestCode == REQUEST_CODE_CHOOSE_COMMENT) {
            Log.i("olj", (PictureSelector.obtainMultipleResult(data)).get(0).getPath() + "___path_____");
            // The first picked item is treated as a video when its path contains ".mp4" or
            // "media"; otherwise the whole selection is handled as images.
            if ((PictureSelector.obtainMultipleResult(data)).get(0).getPath().contains(".mp4") || (PictureSelector.obtainMultipleResult(data)).get(0).getPath().contains("media")) {
                //视频
                if (vedioStuda == 2) {
                    showToast("最多只能上传一段视频");
                    return;
                }
                String path = (PictureSelector.obtainMultipleResult(data)).get(0).getPath();
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                // Reads the video's first available frame to use as the cover image and to get its
                // width and height.
                media.setDataSource(mContext, Uri.parse(path));
                Bitmap bitmap = media.getFrameAtTime();
                try {
                    media.release();
                } catch (Exception e) {
                    Log.i("olj", "retriever release failed");
                }
                String picPath = "dynamic_cover";
                String imagePath = BitmapUtils.saveBitmap(picPath, bitmap);
                // Encodes the frame size as "/_w<width>/_h<height>" for the upload. The player
                // layout below parses those numbers back out of the returned URL.
                String sizeContent = "/_w" + bitmap.getWidth() + "/_h" + bitmap.getHeight();
                showLoading(true);
                String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(mContext, Uri.parse(path));
                // Uploads from the resolved file path when one is found, and otherwise from the
                // picked URI string.
                String filePath = !StringUtils.isEmpty(realPathFromUri) ? realPathFromUri : path;
                QiniuUtils.uploadFile(filePath, sizeContent, new QiniuUtils.onUploadImageCallBack() {
                    @Override
                    public void onResult(List<String> list) {
                        videoUrl = list.get(0);
                        videoPlayer.release();
                        // The grid is cleared first, so it holds only the video URL followed by
                        // four placeholders.
                        mCommentPics.clear();
                        initDetailPics(list);
                        // The cover frame is uploaded only after the video succeeds, and
                        // vedioStuda becomes 2 only after both uploads finish.
                        QiniuUtils.uploadFile(imagePath, "", new QiniuUtils.onUploadImageCallBack() {
                            @Override
                            public void onResult(List<String> list) {
                                dismissLoading();
                                thumbnail = list.get(0);
                                vedioStuda = 2;
                                RotateInFullscreenController aController = new RotateInFullscreenController(mContext);
                                aController.setTitle("");
                                videoPlayer.setUrl(videoUrl);
                                videoPlayer.setVideoController(aController);
                                GlideUtil.loadPicture(thumbnail, aController.getThumb());
                                // Parses the size back out of the URL. For ".../_w720/_h1280",
                                // width is the text between "/_w"+3 and the last "/_h", which is
                                // 720, and height is everything after "/_h"+3, which is 1280.
                                int width = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_w") + 3, videoUrl.lastIndexOf("/_h")));
                                int height = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_h") + 3));
                                FrameLayout.LayoutParams framelayout_params = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
                                // 竖屏视频固定尺寸，横屏视频按屏幕宽度等比缩放
                                if (height > width) {
                                    framelayout_params.width = 480;
                                    framelayout_params.height = 700;
                                    videoPlayer.setScreenScale(5);
                                } else {
                                    videoPlayer.setScreenScale(0);
                                    DisplayMetrics dm = new DisplayMetrics();
                                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                                    framelayout_params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                                    framelayout_params.height = (int) ((float) (dm.widthPixels - 80) * ((float) height / width));
                                }
                                videoPlayer.setLayoutParams(framelayout_params);

                                // The local cover file is removed after its upload, along with the
                                // picker's cache.
                                BitmapUtils.deleteFile(picPath);
                                PictureUtils.clearCache(mContext);
                            }

                            @Override
                            public void onError() {
                                dismissLoading();
                                showToast("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        showToast("上传失败");
                    }
                });


            } else {
                // A non-video selection from the mixed picker is uploaded as images, as in the
                // image-only branch.
                List<String> mSelectList = new ArrayList<>();
                for (LocalMedia item : PictureSelector.obtainMultipleResult(data)) {
                    mSelectList.add(item.getCompressPath());
                }
                showLoading(true);
                QiniuUtils.uploadFileList(mSelectList, new QiniuUtils.onUploadImageCallBack() {
                    @Override
                    public void onResult(List<String> paths) {
                        vedioStuda = 1;
                        dismissLoading();
                        initDetailPics(paths);
                        PictureUtils.clearCache(mContext);
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        showToast("上传失败");
                    }
                });
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions so it can invoke the granted and denied callbacks and
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player while the screen is in the background, and onResume resumes it.
        videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.resume();
    }


}
