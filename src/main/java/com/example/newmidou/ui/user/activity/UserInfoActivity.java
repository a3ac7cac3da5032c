/*
 * Edits the signed-in user's profile: avatar, nickname, sex, address and introduction. init shows
 * a loading state and asks UserInfoPresenter for the profile. showUserInfo then fills the rows,
 * keeps the returned UserInfo, and copies the nickname and avatar into Hawk and into the Tencent
 * IM self profile. Each row click either opens a picker and sends the choice straight to the
 * presenter, or opens another screen whose result returns through onActivityResult. The avatar
 * path first asks for storage and camera permissions, then uploads through QiniuUtils, and every
 * update callback that gets "ok" reloads the whole profile.
 */
package com.example.newmidou.ui.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.user.adapter.ImagePhotoAdapter;
import com.example.newmidou.ui.user.presenter.UserInfoPresenter;
import com.example.newmidou.ui.user.view.UserInfoview;
import com.example.newmidou.utils.PickerUtils;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.SelectPhotoDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = {UserInfoPresenter.class})
public class UserInfoActivity extends MBaseActivity<UserInfoPresenter> implements UserInfoview {

    // Remote URL of the last avatar uploaded on this screen, taken from the first key URL the
    // Qiniu upload returns.
    private String faceUrl;
    // Request code shared by the EasyPermissions request and the @AfterPermissionGranted marker on
    // requestPermissionsMain, so a grant for this code runs that method again.
    private static final int REQUEST_CODE_PERMISSION = 10002;
    // Result code for every image picker; onActivityResult treats any result under it as images to
    // upload as the avatar.
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 1000;
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 10009;
    private ImagePhotoAdapter mImagePhotoAdapter;
    private static final int MAX_IMAGE_PHOTO = 5;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.cl_avatar)
    ConstraintLayout clAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.cl_nickname)
    ConstraintLayout clNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.cl_sex)
    ConstraintLayout clSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.cl_introdution)
    ConstraintLayout clIntrodution;
    private SelectPhotoDialog mDialog;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    // Starts this screen from any MBaseActivity, passing null where extras would go, which fits
    // the empty onGetBundle.
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, UserInfoActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("编辑资料");
        // Shows the loading state before the profile request; showUserInfo or showErrorMessage
        // dismisses it. Appending "" turns the stored userId, whatever its stored type, into the
        // String the presenter takes.
        showLoading();
        getPresenter().getUserInfo(Hawk.get("userId")+"");

    }

    // Ends the loading state left by init or by any reload, then reports the message.
    @Override
    public void showErrorMessage(String message) {
        dismissLoading();
        showToast(message);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showErrorMessage(String message, String detail, boolean needCancel) {

    }


    // One handler serves all five profile rows, and each branch checks the row id. The nickname
    // and introduction rows need the loaded profile; the other three do not.
    @OnClick({R.id.cl_address, R.id.cl_avatar, R.id.cl_introdution, R.id.cl_nickname, R.id.cl_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_address:
                PickerUtils.getInstance().pickerAddress(mContext, new PickerUtils.onCallBackAddress() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Joins the three names with no separator, e.g. 广东省 + 深圳市 + 南山区 gives
                        // 广东省深圳市南山区. The joined string and the three parts are sent together with
                        // the value stored under "authentication".
                        String address = province.getName() + city.getName() + county.getName();
                        getPresenter().getAddress(Hawk.get("authentication"),address,
                                province.getName(),city.getName(),county.getName());
                    }
                });

                break;
            case R.id.cl_avatar:
                // A new dialog is built on each tap. Its two items only record chooseType (1 for
                // camera, 2 for album) before calling requestPermissionsMain, which reads it.
                mDialog = new SelectPhotoDialog(mContext);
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

                break;
            case R.id.cl_introdution:

                // infoDto stays null until a profile load succeeds, so a tap before then does
                // nothing instead of failing on getData().
                if (infoDto == null) break;
                InputIntroductionActivity.open(mContext,infoDto.getData().getUserInfo().getIntro());

                break;
            case R.id.cl_nickname:
                if (infoDto == null) break;
                NIckNameActivity.open(mContext,infoDto.getData().getUserInfo().getNickname());

                break;
            case R.id.cl_sex:
                PickerUtils.getInstance().pickerOption(mContext, "请选择性别", new String[]{
                        "男", "女"
                }, new PickerUtils.onCallBackOptions() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // position is 0-based, so the first option 男 sends 1 and 女 sends 2. This
                        // matches showUserInfo, which shows 男 only for sex 1.
                        getPresenter().getSex(Hawk.get("authentication"),position+1);
                    }
                });

                break;
        }
    }


    // Called from the avatar dialog, and again by EasyPermissions once the user grants
    // REQUEST_CODE_PERMISSION. The picker therefore opens after the grant, using the chooseType
    // already set.
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA};
        // Without all three permissions it only asks and returns; nothing opens until a grant
        // re-enters this method.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        } else {
            // chooseType selects the picker. All image branches report back under
            // REQUEST_CODE_CHOOSE_IMAGE, so onActivityResult uploads whatever they return.
            if (chooseType == 1) {
                //拍照单张图片
                PictureUtils.openCamera(UserInfoActivity.this, REQUEST_CODE_CHOOSE_IMAGE);
            } else if (chooseType == 2) {
                //相册多张图片
                PictureUtils.openAluamMore(UserInfoActivity.this, REQUEST_CODE_CHOOSE_IMAGE, 1);
            } else if (chooseType == 3) {
                //拍照单张长方形
                PictureUtils.openCameraRectangle(UserInfoActivity.this, REQUEST_CODE_CHOOSE_IMAGE);
            } else if (chooseType == 4) {
                //不做处理
            } else if (chooseType == 5) {
                //相册单张长方形
                PictureUtils.openAluamOneRectangle(UserInfoActivity.this, REQUEST_CODE_CHOOSE_IMAGE);
            } else if (chooseType == 6) {
                //选择视频
                PictureUtils.openAluamOneByVideo(UserInfoActivity.this, 6 * 60 * 1000, REQUEST_CODE_CHOOSE_COMMENT);
            }
        }
    }

    // Defaults to the camera; onOneClick and onTwoClick overwrite it before each permission check.
    private int chooseType = 1;

    // Cancelled results return early. Image results are uploaded. A result under 1001 carries a
    // new nickname in the "nick" extra, and one under 1002 carries a new introduction in
    // "content"; each is forwarded to the presenter.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            // Loading stays on through the upload and the avatar update; only the upload error
            // path or showHradurl ends it.
            showLoading();
            //上传图片
            List<String> listData = new ArrayList<>();
            // Collects the local path of every selected item, in selection order.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                listData.add(selectList.get(i).getPath());
            }
            QiniuUtils.uploadFileList(listData, new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> keyUrl) {

                    // Shows the first uploaded URL right away, before the server confirms, then
                    // sends that same URL as the new avatar; showHradurl reloads the profile on
                    // "ok".
                    GlideUtil.loadPicture(keyUrl.get(0),ivAvatar,R.drawable.default_image);
                    faceUrl =keyUrl.get(0);
                    getPresenter().getHeadUrl(Hawk.get("authentication"),keyUrl.get(0));

                    // The picker cache is cleared only on this success path.
                    PictureUtils.clearCache(mContext);

                }

                @Override
                public void onError() {
                    dismissLoading();
                    showToast("上传失败");
                }
            });


        }else if (requestCode==1001){
            //提交昵称
            getPresenter().getNIckName(Hawk.get("authentication"),data.getExtras().getString("nick"));
        }
        else if (requestCode==1002){
            //提交简介
            getPresenter().getIntro(Hawk.get("authentication"),data.getExtras().getString("content"));
        }

    }

    // Last profile received with "ok". It is null until then, and it gates the nickname and
    // introduction rows.
    private UserInfo infoDto;

    // Binds the @BindView fields and the @OnClick handler through UserInfoActivity_ViewBinding
    // after the base onCreate.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }




    // Only an "ok" message refreshes the rows, stores infoDto and caches values. Any other message
    // leaves the screen as it was, but loading is still dismissed.
    @Override
    public void showUserInfo(UserInfo infoDto) {
        dismissLoading();
        if (infoDto.getMessage().equals("ok")) {
            GlideUtil.loadPicture(infoDto.getData().getUserInfo().getAvatar(),ivAvatar,R.drawable.default_image);
            tvNickname.setText(infoDto.getData().getUserInfo().getNickname());
            this.infoDto =infoDto;

            // Caches the nickname and avatar under "nick_name" and "avatar", so other code can
            // read them through Hawk.
            Hawk.put("nick_name",infoDto.getData().getUserInfo().getNickname());
            Hawk.put("avatar",infoDto.getData().getUserInfo().getAvatar());
            // Any value other than 1, including 0, shows 女.
            if (infoDto.getData().getUserInfo().getSex()==1){
                tvSex.setText("男");
            }else {
                tvSex.setText("女");

            }
            tvAddress.setText(infoDto.getData().getUserInfo().getAddress());

            mTvIntro.setText(infoDto.getData().getUserInfo().getIntro());
            //更新自己信息

            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
            // Reads the nickname back from the view just set, so the IM profile gets the server's
            // nickname. The IM avatar is the server's avatar, not faceUrl.
            v2TIMUserFullInfo.setNickname(tvNickname.getText().toString());
            v2TIMUserFullInfo.setFaceUrl(infoDto.getData().getUserInfo().getAvatar());
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.i("olj", "modifySelfProfile success");
                }

                @Override
                public void onError(int code, String desc) {
                    // Shows the IM error code and description; the on-screen profile has already
                    // been updated by this point.
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }
            });

        }

        // Runs whatever the message was: it asks IM for the logged-in user's profile and only logs
        // the first entry.
        String userId = V2TIMManager.getInstance().getLoginUser();
        List<String> uidList = new ArrayList<String>();
        uidList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(uidList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infoResults) {
                Log.i("olj", infoResults.get(0).toString());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

    }

    // Each show* callback below does the same thing: on "ok" it reloads the full profile, so the
    // screen shows what the server stored. Other messages are ignored and the loading stays as it
    // is, except in showHradurl, which dismisses the loading shown for the upload.
    @Override
    public void showHradurl(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")){
            showLoading();
            getPresenter().getUserInfo(Hawk.get("userId")+"");

        } else {
            dismissLoading();
        }
    }

    @Override
    public void showSex(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")){
            showLoading();
            getPresenter().getUserInfo(Hawk.get("userId")+"");

        }
    }

    @Override
    public void showAddress(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")){
            showLoading();
            getPresenter().getUserInfo(Hawk.get("userId")+"");

        }
    }

    @Override
    public void showNickname(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")){
            showLoading();
            getPresenter().getUserInfo(Hawk.get("userId")+"");

        }
    }

    @Override
    public void showIntro(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")){
            showLoading();
            getPresenter().getUserInfo(Hawk.get("userId")+"");

        }
    }

    // Empty here; this screen ends loading through dismissLoading in the callbacks above.
    @Override
    public void hideLoading() {

    }
}
