/*
 * Lets a user create or edit a course through a title field, a charge checkbox and a video
 * preview. After storage and camera permissions are granted, it picks a video from the gallery. It
 * then uploads the video and a frame grabbed from it as a cover, and submits the title, charge
 * status and the two upload keys through the presenter. A nonzero id from the bundle switches the
 * screen to edit mode and routes the commit to the edit call instead of the save call. The
 * presenter answers through showUplod or showEdit, which on an "ok" message post a refresh event
 * on EventBus and close the screen.
 */
package com.example.newmidou.ui.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.user.presenter.UplodClassPresenter;
import com.example.newmidou.ui.user.view.UplodClassView;
import com.example.newmidou.utils.BitmapUtils;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.example.newmidou.utils.RealPathFromUriUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = {UplodClassPresenter.class})
public class UplodClassActivity extends MBaseActivity<UplodClassPresenter> implements UplodClassView, EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE_CHOOSE_COMMENT_IMAGE = 1000;
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 1001;
    private static final int REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1 = 1005;
    private static final int REQUEST_CODE_PERMISSION = 10003;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.release_same_city_check_box)
    CheckBox mReleaseSameCityCheckBox;
    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.btn_commit)
    BGButton mBtnCommit;
    private int vedioStuda = 0;
    // Zero means a new course; any other value comes from the bundle and makes both init and
    // commit take the edit path.
    private int id;
    private String title;
    private int chargeStatus;
    // Upload key sent on commit: it comes from the bundle when editing, is replaced after a
    // successful video upload and is cleared by delete.
    private String videoUrl;
    private String coverImage;
    // Set to the same key as coverImage after a cover upload and used only for loading the
    // preview.
    private String thumbnail;

    // Packs the existing course into a bundle under the keys read back in onGetBundle, so the key
    // strings must match on both sides.
    public static void open(MBaseActivity mActivity, int id, String title,int chargeStatus,String videoUrl,String coverImage) {
        Bundle bundle = new Bundle();
        bundle.putString("coverImage", coverImage);
        bundle.putInt("id", id);
        bundle.putString("title", title);
        bundle.putInt("chargeStatus", chargeStatus);
        bundle.putString("videoUrl", videoUrl);
        mActivity.startActivity(bundle, UplodClassActivity.class);
    }
    // Starts with no bundle, so id keeps its default 0 and the screen acts as a new upload.
    public static void open(MBaseActivity mActivity) {
        mActivity.startActivity(null, UplodClassActivity.class);
    }

    // Missing int keys read as 0 and missing strings as null, so a bundle without "id" still means
    // create mode.
    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getInt("id");
        title = bundle.getString("title");
        chargeStatus = bundle.getInt("chargeStatus");
        videoUrl = bundle.getString("videoUrl");
        coverImage = bundle.getString("coverImage");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("上传课程");
        Log.i("olj",id + title + chargeStatus);
        // In edit mode the checkbox follows chargeStatus: 1 leaves it unchecked and any other
        // value, for example 2, checks it, which mirrors the mapping used on commit.
        if(id != 0){
            mEtTitle.setText(title);
            if(chargeStatus == 1){
                mReleaseSameCityCheckBox.setChecked(false);
            }else{
                mReleaseSameCityCheckBox.setChecked(true);
            }
            // Shows the stored cover with a default drawable as placeholder and reveals delete so
            // the old video can be dropped.
            GlideUtil.loadPicture(coverImage,mPicture,R.drawable.default_image);
            mDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_uplod_class;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.picture, R.id.delete, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.picture:
                requestPermissionsMain();
                break;
            case R.id.delete:
                // The video and its cover go with the preview, so a later commit sends neither.
                videoUrl = null;
                coverImage = null;
                mPicture.setImageResource(R.mipmap.uplod_class);
                mDelete.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                title = mEtTitle.getText().toString();
                // Checked maps to chargeStatus 2 and unchecked to 1; a user who unticks the box on
                // an edited course with status 2 submits 1.
                if(mReleaseSameCityCheckBox.isChecked()){
                    chargeStatus = 2;
                }else{
                    chargeStatus = 1;
                }
                // Only an empty title blocks the commit; videoUrl and coverImage are not checked,
                // so a commit can go out with them null.
                if (CheckUtil.isNull(title)) {
                    showToast("请填写标题");
                } else {
                    // Nonzero id edits that course and zero saves a new one; the loading dialog
                    // shown here is dismissed later in showEdit, showUplod or showErrorMessage.
                    if(id != 0){
                        showLoading();
                        getPresenter().getEditTutorCourse(id,chargeStatus,title,videoUrl,coverImage);
                    }else{
                        showLoading();
                        getPresenter().getsaveTutorCourse(chargeStatus,title,videoUrl,coverImage);
                    }
                }
                break;
        }
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showErrorMessage(String message, String code, boolean isShowErrorView) {

    }

    // Error path for presenter calls: ends the loading dialog started at commit and toasts the
    // message.
    @Override
    public void showErrorMessage(String message) {
        dismissLoading();
        showToast(message);
    }

    @Override
    public void showUplod(Basemodel basemodel) {
        dismissLoading();
        // Success is recognised only by the exact message "ok"; any other message is toasted and
        // the screen stays open so the user can try again.
        if(basemodel.getMessage().equals("ok")){
            showToast("上传成功");
            // Listeners on EventBus react to this event code, so it must match what subscribers
            // check.
            EventBus.getDefault().post(new MessageEvent(50023,"刷新列表"));
            onBackPressed();
        }else{
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showEdit(Basemodel basemodel) {
        dismissLoading();
        if(basemodel.getMessage().equals("ok")){
            showToast("修改成功");
            EventBus.getDefault().post(new MessageEvent(50023,"刷新列表"));
            onBackPressed();
        }else{
            showToast(basemodel.getMessage());
        }
    }

    // The annotation makes EasyPermissions call this method again once all permissions for
    // REQUEST_CODE_PERMISSION are granted, so the picker opens without a second tap.
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        //判断是否有存储和相机权限
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            //没有权限，申请权限
            EasyPermissions.requestPermissions(this, "申请获取相关权限",
                    REQUEST_CODE_PERMISSION, perms);
        } else {
            // Opens the video picker with the request code that onActivityResult handles; 360000
            // is passed straight through to PictureUtils.
            PictureUtils.openAluamOneByVideo(this, 360000, REQUEST_CODE_CHOOSE_COMMENT);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    // Only a permanent denial leads to the settings dialog; a plain denial does nothing, and the
    // next tap on the picture asks again.
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //如果有一个或多个被拒绝的
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("申请获取相关权限")
                    .setPositiveButton(getString(R.string.comfir))
                    .setNegativeButton(getString(R.string.cancle))
                    .build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks are ignored, leaving the current video and cover unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CHOOSE_COMMENT) {
            // Only the first selected item is examined, and it counts as a video when its path
            // contains ".mp4" or "media"; any other pick falls through with no feedback.
            if (PictureSelector.obtainMultipleResult(data).get(0).getPath().contains(".mp4") || PictureSelector.obtainMultipleResult(data).get(0).getPath().contains("media")) {
                if (vedioStuda == 1) {
                    showToast("最多只能上传一段视频");
                    return;
                }
                String path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                // A frame from MediaMetadataRetriever becomes the local cover file, and its width
                // and height form the ratio string sent with the video upload, e.g. a 720x1280
                // frame gives "/_w720/_h1280".
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(mContext, Uri.parse(path));
                String imagePath = BitmapUtils.saveBitmap("dynamic_cover", media.getFrameAtTime());
                String ratio = "/_w" + media.getFrameAtTime().getWidth() + "/_h" + media.getFrameAtTime().getHeight();
                // A failing release is only logged, since the frame and the ratio were already
                // taken.
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showLoading(true);
                // Prefers a filesystem path resolved from the URI and falls back to the raw picker
                // path when that comes back empty.
                String videoPath = RealPathFromUriUtils.getRealPathFromUri(mContext, Uri.parse(path));
                if(StringUtils.isEmpty(videoPath)){
                    videoPath = path;
                }
                // The uploads run in sequence: the cover goes up only after the video succeeds, so
                // videoUrl may already hold the new key when the cover upload fails.
                QiniuUtils.uploadFile(videoPath, ratio, new QiniuUtils.onUploadImageCallBack() {
                    @Override
                    public void onResult(List<String> imageUrlTemp) {
                        String videoKey = imageUrlTemp.get(0);
                        videoUrl = videoKey;
                        QiniuUtils.uploadFile(imagePath, "", new QiniuUtils.onUploadImageCallBack() {
                            @Override
                            public void onResult(List<String> imageUrlTemp) {
                                String imageKey = imageUrlTemp.get(0);
                                // Loading ends only here or in an onError, so a failure at either
                                // stage dismisses it once.
                                dismissLoading();
                                thumbnail = imageKey;
                                // One key serves as the cover for commit and as the thumbnail for
                                // the preview; the picker cache is cleared only after both uploads
                                // succeed.
                                coverImage = imageKey;
                                GlideUtil.loadPicture(thumbnail,mPicture);
                                mDelete.setVisibility(View.VISIBLE);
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
            }
        }
    }

    // Hands the system result to EasyPermissions so it can call onPermissionsGranted or
    // onPermissionsDenied and rerun the annotated requestPermissionsMain.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //设置当前Activity接受申请权限的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
