/*
 * Collects a user's real name, ID card number, two ID photos and an Alipay account, and submits
 * them for identity verification. Each photo slot opens a dialog whose two options set chooseType
 * and the slot's request code. requestPermissionsMain then checks storage and camera permissions
 * before opening the picker. The picked image comes back in onActivityResult and is uploaded
 * through QiniuUtils; the returned address is kept in imageOne or imageTwo and shown in its slot.
 * The next button validates all fields and asks the presenter for a deposit order, and
 * showMasterSubmitAuthInfo then shows a success dialog whose cancel closes the screen.
 */
package com.example.newmidou.ui.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.DepositOrderIdDto;
import com.example.newmidou.mInterface.OnClickCancelListener;
import com.example.newmidou.mInterface.OnClickSuccessListener;
import com.example.newmidou.ui.user.presenter.MasterSubmitAuthInfo1Presenter;
import com.example.newmidou.ui.user.view.MasterSubmitAuthInfo;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.example.newmidou.widget.PostIdSuccessDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.SelectPhotoDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * desc 大神提交认证信息
 */
@CreatePresenter(presenter = MasterSubmitAuthInfo1Presenter.class)
public class MasterSubmitAuthInfoActivity extends MBaseActivity<MasterSubmitAuthInfo1Presenter> implements MasterSubmitAuthInfo, EasyPermissions.PermissionCallbacks {

    /**
     * Request code passed to startForResult, so the caller can match this screen's result.
     */
    public static final int REQUEST_CODE_AUTH = 10003;


    public static void open(MBaseActivity activity) {
        activity.startForResult(null, REQUEST_CODE_AUTH, MasterSubmitAuthInfoActivity.class);
    }

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard)
    EditText mEtIdcard;
    @BindView(R.id.iv_image_1)
    ImageView mIvImage1;
    @BindView(R.id.iv_image_2)
    ImageView mIvImage2;
    @BindView(R.id.et_alipay_account)
    EditText mEtAlipayAccount;

    /**
     * chooseType and requestCode live in fields because requestPermissionsMain takes no arguments.
     * When permission is granted later, the method runs again and must still know which picker
     * mode and which photo slot were chosen.
     */
    private int chooseType = 1;
    private int requestCode;
    /**
     * Uploaded image addresses for the two photo slots. They stay null until an upload succeeds,
     * and btn_next refuses to submit while either is missing.
     */
    private String imageOne, imageTwo;
    private SelectPhotoDialog mDialog;
    private PostIdSuccessDialog postIdSuccessDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_master_submit_auth_info;
    }

    @Override
    protected void onGetBundle(Bundle savedInstance) {

    }

    @Override
    protected void init(Bundle savedInstance) {

        setTitle("身份认证");

        postIdSuccessDialog = new PostIdSuccessDialog(this);
        postIdSuccessDialog.setOnClickSuccessListener(new OnClickSuccessListener() {
            @Override
            public void onClickSuccess() {
            }
        });

        postIdSuccessDialog.setOnClickCancelListener(new OnClickCancelListener() {
            @Override
            public void onClickCancel() {
                finish();
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_image_1, R.id.iv_image_2, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image_1:
                mDialog = new SelectPhotoDialog(mContext);
                mDialog.setOnClickItem(new SelectPhotoDialog.onClickItem() {
                    @Override
                    public void onOneClick() {
                        // Option one passes chooseType 1 to PictureUtils.openCompress and option
                        // two passes 2; the request code marks the result for the first photo
                        // slot.
                        chooseType = 1;
                        requestCode = REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1;
                        requestPermissionsMain();
                    }

                    @Override
                    public void onTwoClick() {
                        chooseType = 2;
                        requestCode = REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1;
                        requestPermissionsMain();
                    }
                });
                mDialog.show();
                break;
            case R.id.iv_image_2:
                mDialog = new SelectPhotoDialog(mContext);
                mDialog.setOnClickItem(new SelectPhotoDialog.onClickItem() {
                    @Override
                    public void onOneClick() {
                        chooseType = 1;
                        // Same as the first slot except for the request code, which routes the
                        // result to imageTwo and mIvImage2.
                        requestCode = REQUEST_CODE_CHOOSE_COMMENT_IMAGE_2;
                        requestPermissionsMain();
                    }

                    @Override
                    public void onTwoClick() {
                        chooseType = 2;
                        requestCode = REQUEST_CODE_CHOOSE_COMMENT_IMAGE_2;
                        requestPermissionsMain();
                    }
                });
                mDialog.show();
                break;
            case R.id.btn_next:
                String name = mEtName.getText().toString();
                String idcard = mEtIdcard.getText().toString();
                // Only the Alipay account is trimmed; the name and ID card are checked as typed.
                String alipayAccount = mEtAlipayAccount.getText().toString().trim();
                if (CheckUtil.isNull(name)||CheckUtil.isNull(idcard)||CheckUtil.isNull(imageOne)||CheckUtil.isNull(imageTwo)||CheckUtil.isNull(alipayAccount)){
                    showToast("请先完善您的个人资料");
                    return;
                }

                // The ID card must be exactly 18 characters. Since the field is not trimmed, 18
                // digits followed by a space count as 19 and are rejected.
                if (idcard.length()!=18){
                    showToast("请输入正确的身份证号码");
                    return;
                }

                // Submission happens through the presenter; the reply comes back in
                // showMasterSubmitAuthInfo.
                getPresenter().getDepositOrderId(name,idcard,imageOne,imageTwo,alipayAccount);
                break;
        }
    }

    private static final int REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1 = 1000;
    private static final int REQUEST_CODE_CHOOSE_COMMENT_IMAGE_2 = 1001;

    //请求授权
    private static final int REQUEST_CODE_PERMISSION = 10002;

    /**
     * EasyPermissions calls this method again once every permission for REQUEST_CODE_PERMISSION is
     * granted, so the picker opens after the system prompt without another tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        } else {
            // Starts the picker with requestCode as its result code, so onActivityResult knows
            // which slot the image belongs to.
            PictureUtils.openCompress(chooseType, this, requestCode);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // Nothing to do: requestPermissionsMain runs again through @AfterPermissionGranted and
        // opens the picker once.

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // When the user has chosen not to be asked again, the system prompt can no longer appear,
        // so a dialog offers to open the app's settings page. Any other denial is left alone.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("权限申请").setRationale("申请获取相关权限").setPositiveButton(getString(R.string.comfir)).setNegativeButton(getString(R.string.cancle)).build().show();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method when all permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here with no change to either slot.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The requestCode parameter here shadows the field; it is the code the picker was started
        // with.
        if (requestCode == REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1) {

            showLoading();

            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item's compressed file is uploaded; the loading indicator
            // stays up until onResult or onError.
            QiniuUtils.uploadFile(list.get(0).getCompressPath(), "", new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> s) {
                    dismissLoading();
                    // The first returned address becomes imageOne, which btn_next requires before
                    // submitting.
                    imageOne = s.get(0);
                    GlideUtil.loadPicture(imageOne, mIvImage1, R.drawable.default_image);
                    PictureUtils.clearCache(mContext);
                }

                @Override
                public void onError() {
                    dismissLoading();
                    showToast("上传失败");
                }
            });

        }

        if (requestCode == REQUEST_CODE_CHOOSE_COMMENT_IMAGE_2) {

            showLoading();

            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            QiniuUtils.uploadFile(list.get(0).getCompressPath(), "", new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> s) {
                    dismissLoading();
                    imageTwo = s.get(0);
                    GlideUtil.loadPicture(imageTwo, mIvImage2, R.drawable.default_image);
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

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void showErrorMessage(String url, String error, boolean shouldFinish) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showMasterSubmitAuthInfo(DepositOrderIdDto depositOrderIdDto) {
        // Only the message "ok" opens the success dialog; any other message is shown as a toast
        // and the form stays open.
        if (depositOrderIdDto.getMessage().equals("ok")){
            postIdSuccessDialog.show();
        }else {
            showToast(depositOrderIdDto.getMessage());
        }
    }
}
