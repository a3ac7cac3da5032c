/*
 * Lets the user compose and publish a post made of text, picked images, or one video. Picked media
 * is uploaded through QiniuUtils first, and the remote URLs it returns are appended to `datas`,
 * which the grid adapter displays. `vedioStuda` records which kind of media is held (0 none, 1
 * images, 2 video). At publish time onClick turns that value into `posType` and passes it to the
 * presenter's getaddDynamic, and the presenter reports back through showRelease. A location fix is
 * requested whenever the grid is refreshed, to fill `address`, and a fresh fix is requested at
 * publish time for coordinates when the same-city box is checked.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.StringUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.Dyminc.adapter.ReleaseDymincAdapter;
import com.example.newmidou.ui.Dyminc.presenter.ReleaseDymincPresenter;
import com.example.newmidou.ui.Dyminc.view.ReleaseDymincView;
import com.example.newmidou.ui.main.adapter.GridViewAddImgesAdpter;
import com.example.newmidou.utils.BitmapUtils;
import com.example.newmidou.utils.LocationUtil;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.example.newmidou.utils.RealPathFromUriUtils;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布动态页
 */
@CreatePresenter(presenter = ReleaseDymincPresenter.class)
public class ReleaseDymincActivity extends MBaseActivity<ReleaseDymincPresenter> implements ReleaseDymincView, EasyPermissions.PermissionCallbacks {
    /**
     * Request code used to open the media picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 1001;//选择评论回调到发布页的图片
    private static final int REQUEST_CODE_PERMISSION = 10003;//多个权限申请
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    BGButton tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_image)
    NGridView gvImage;
    @BindView(R.id.release_same_city_check_box)
    CheckBox releaseSameCityCheckBox;
    @BindView(R.id.fl_city_release)
    FrameLayout flCityRelease;
    @BindView(R.id.video_player)
    RotateVideoView videoPlayer;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_video)
    FrameLayout rlVideo;
    private ReleaseDymincAdapter releaseDymincAdapter;
    /**
     * Remote URLs shown in the grid. The adapter holds this same list instance, so edits made here
     * show up after notifyDataSetChanged.
     */
    private List<String> datas;
    private GridViewAddImgesAdpter mGridViewAddImgesAdpter;
    /**
     * Media parameter worked out at publish time. It is a field because the same-city location
     * callback reads it later.
     */
    private String url;
    /**
     * City from the most recent location fix in initDetailPics; it is sent only when the same-city
     * box is checked.
     */
    private String address;//地址
    private int posType;//1:文字、2:图片、3:视频
    private String videoUrl;//视频地址
    /**
     * Remote URL of the uploaded video cover frame; it stays null for text and image posts.
     */
    private String thumbnail;//封面图
    /**
     * Set to 1 after an image upload, to 2 after both the video and its cover upload, and back to
     * 0 when the grid becomes empty.
     */
    private int vedioStuda=0;/*0：无,1:图片，2：视频*/

    /**
     * open这个页面
     */
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, ReleaseDymincActivity.class);
    }


    /**
     * 界面初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The same list instance is handed to the adapter and mutated later, so the grid and this
        // class always see the same entries.
        datas = new ArrayList<>();
        mGridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, mContext);
        gvImage.setAdapter(mGridViewAddImgesAdpter);
        // Called with `datas` itself while it is still empty, so nothing is added; the call
        // refreshes the grid and starts the first location request that fills `address`.
        initDetailPics(datas);
    }

    /**
     * Drops "no pic" placeholders, appends the new URLs, refreshes the grid, then asks for one
     * location fix. It runs after every upload too, so each upload also refreshes `address`.
     */
    private void initDetailPics(List<String> urls) {
        // Stepping i back after a removal re-checks the element that shifted into that slot. For
        // ["a","no pic","no pic"], removing index 1 moves the second placeholder to index 1, which
        // is then tested again.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).equals("no pic")) {
                datas.remove(i);
                i--;
            }
        }
        datas.addAll(urls);
        if (datas.size() >= 3) {
            for (int i = datas.size(); i < 9; i++) {
            }
        } else {
            for (int i = datas.size(); i < 3; i++) {
            }
        }
        mGridViewAddImgesAdpter.setData(datas);
        mGridViewAddImgesAdpter.notifyDataSetChanged();
        LocationUtil.get().getLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Location is stopped on the first callback, so only one fix is used per request.
                LocationUtil.get().stopLocation();//停止定位
                ReleaseDymincActivity.this.dismissLoading();
                if (aMapLocation != null) {
                    address = aMapLocation.getCity();
                } else {
                    mContext.showToast("您未打开定位权限，请前往打开定位权限");
                }
            }
        });

    }


    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // A grid item click goes through the permission check before the picker opens. A delete
        // removes that entry and refreshes the grid.
        mGridViewAddImgesAdpter.setCallBack(new GridViewAddImgesAdpter.ItemClickCallBack() {
            @Override
            public void onClickListener(int postion) {
                requestPermissionsMain();
            }

            @Override
            public void onDeleteListener(int postion) {
                // Clearing videoUrl when its entry is deleted makes publishing fall back to the
                // joined image list from getPicsParmas.
                if (datas.get(postion).equals(videoUrl)) {
                    videoUrl=null;
                }
                datas.remove(postion);
                mGridViewAddImgesAdpter.notifyDataSetChanged();
                // The media type is dropped only when nothing is left in the grid.
                if (datas.isEmpty()) {
                    vedioStuda=0;
                }
            }
        });
    }

    /**
     * 将图片集合链接成imgurl
     */
    private String getPicsParmas(List<String> mPics) {
        // Joins the entries with ";" and skips placeholders and the video URL, e.g. ["a","no
        // pic","b"] gives "a;b". It returns null when nothing qualifies, as in a text-only post.
        String url = null;
        for (String pic : mPics) {
            if (pic.equals("no pic")) {
                continue;
            }
            if(pic.equals(videoUrl)){
                continue;
            }
            if (url == null) {
                url = pic;
            } else {
                url += ";" + pic;
            }
        }
        return url;
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void showErrorMessage(String msg, String errorCode, boolean activityFinish) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_release_dyminc;
    }

    /**
     * A click on the checkbox matches no case; only its checked state matters, and it is read when
     * publishing.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.release_same_city_check_box})
    public void onClick(View view) {
        String content;
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_right://发布
                content = etContent.getText().toString();
                // Media kind takes priority over text. vedioStuda 1 gives 2, 2 gives 3, and 0 with
                // non-empty text gives 1; otherwise posType stays 0 and publishing stops. Text
                // "hi" with images therefore gives 2.
                posType = 0;
                if(vedioStuda==1){
                    posType=2;
                }else if(vedioStuda==2){
                    posType=3;
                }else if(!CheckUtil.isNull(content)&&vedioStuda==0){
                    posType = 1;
                }
                if (posType == 0) {
                    showToast("请输入你发布的内容");
                    return;
                }
                // The video URL wins when set; otherwise the images are joined, which may yield
                // null.
                if(CheckUtil.isNull(videoUrl)){
                    url = getPicsParmas(datas);
                }else{
                    url=videoUrl;
                }


                if (!releaseSameCityCheckBox.isChecked()) {//不允许同城
                    // Without the same-city option, empty strings are sent for address, latitude
                    // and longitude.
                    showLoading();
                    getPresenter().getaddDynamic(posType, content, url, "", "", "", thumbnail);
                } else {//同城嗷
                    showLoading();
                    // A fresh fix supplies the coordinates. The city still comes from `address`,
                    // filled by the earlier fix in initDetailPics.
                    LocationUtil.get().getLocation(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            LocationUtil.get().stopLocation();//停止定位
                            // Without a fix, loading is dismissed and nothing is sent.
                            if (aMapLocation == null) {
                                dismissLoading();
                                showToast("您未打开定位权限，请前往打开定位权限");
                                return;
                            }
                            // posType and url are fields, so the values sent are the ones held
                            // when this callback fires. The coordinates are turned into strings by
                            // concatenation.
                            getPresenter().getaddDynamic(posType, content, url, address, aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "", thumbnail);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showRelease(Basemodel baseModel) {
        dismissLoading();
        // Only the message "ok" counts as success. It toasts, posts a MessageEvent with code
        // 500001 to EventBus subscribers and closes the page. Any other message is shown, and the
        // page stays open.
        if (baseModel.getMessage().equals("ok")) {
            showToast("发布成功");
            EventBus.getDefault().post(new MessageEvent(500001, "发布成功，刷新列表"));
            ReleaseDymincActivity.this.finish();
        } else {
            showToast(baseModel.getMessage());
        }
    }


    /**
     * 请求权限
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // 检测是否有权限
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            // 没有申请过权限，现在去申请
            /**
             *@param host Context对象
             *@param rationale  权限弹窗上的提示语。
             *@param requestCode 请求权限的requestCode。
             *@param perms 一个或者多个权限，
             */
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        } else {
            int length = datas.size();
            if (datas.size() > 0) {
                // The picker is refused when the first entry contains both "_w" and "_h", the size
                // markers the video branch of onActivityResult builds into its upload and parses
                // back out of videoUrl. Otherwise the picker opens with 9 as its limit argument.
                if (datas.get(0).contains("_w") && datas.get(0).contains("_h")) {
                    showToast("只能上传一段视频");
                } else {
                    PictureUtils.openAluamAll(ReleaseDymincActivity.this, REQUEST_CODE_CHOOSE_COMMENT, 9);
                }
            } else {
                PictureUtils.openAluamAll(ReleaseDymincActivity.this, REQUEST_CODE_CHOOSE_COMMENT, 9);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 一些权限被授予。
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 权限被拒绝。
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only for permanently denied permissions; any other
            // denial does nothing.
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("申请获取相关权限")
                    .setPositiveButton(getString(R.string.comfir))
                    .setNegativeButton(getString(R.string.cancle))
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //选择评论回调到发布页的图片
        if (requestCode == REQUEST_CODE_CHOOSE_COMMENT) {
            // Only the first selected item decides. A path containing ".mp4" or a content Uri of a
            // video type is handled as a video, and the rest of the selection is ignored.
            if (PictureSelector.obtainMultipleResult(data).get(0).getPath().contains(".mp4") || String.valueOf(getContentResolver().getType(Uri.parse(PictureSelector.obtainMultipleResult(data).get(0).getPath()))).startsWith("video/")) {
                // A video is rejected while the grid holds any entry, whether images or an earlier
                // video.
                if (datas.size() > 0) {
                    showToast("视频与图片不能同时上传");
                } else {
                    // A second guard rejects the video while the state still marks images.
                    if (vedioStuda == 1) {
                        showToast("最多只能上传一段视频");
                    } else {
                        String path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                        // One frame is taken as the cover and saved to a file. Its width and
                        // height build the key suffix "/_w{width}/_h{height}", e.g. 1080×1920
                        // gives "/_w1080/_h1920".
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(mContext, Uri.parse(path));//视频路径
                        Bitmap bitmap = media.getFrameAtTime();
                        String bitPath = BitmapUtils.saveBitmap("dynamic_cover", bitmap);
                        String bitUrl = "/_w" + media.getFrameAtTime().getWidth() + "/_h" + media.getFrameAtTime().getHeight();
                        try {
                            media.release();
                        } catch (Exception e) {
                        }
                        showLoading(true);
                        // Falls back to the raw picker path when no real file path can be
                        // resolved.
                        String getRealPathFromUri = RealPathFromUriUtils.getRealPathFromUri(mContext, Uri.parse(path));
                        if (StringUtils.isEmpty(getRealPathFromUri)) {
                            getRealPathFromUri = path;
                        }
                        // Two uploads run in sequence. The video goes first; on success it sets
                        // videoUrl and appends the URL to the grid. The cover goes next; on
                        // success it sets thumbnail, sets vedioStuda to 2 and sets up the player.
                        // On either failure, loading is dismissed and a toast is shown.
                        QiniuUtils.uploadFile(getRealPathFromUri, bitUrl, new QiniuUtils.onUploadImageCallBack() {
                            @Override
                            public void onResult(List<String> urlList) {
                                videoUrl = (urlList.get(0));
                                videoPlayer.release();
                                initDetailPics(urlList);
                                QiniuUtils.uploadFile(bitPath, "", new QiniuUtils.onUploadImageCallBack() {
                                    @Override
                                    public void onResult(List<String> urlList) {
                                        dismissLoading();
                                        thumbnail = urlList.get(0);
                                        vedioStuda = 2;
                                        RotateInFullscreenController mRotateInFullscreenController = new RotateInFullscreenController(mContext);
                                        mRotateInFullscreenController.setTitle("");
                                        videoPlayer.setUrl(videoUrl);
                                        videoPlayer.setVideoController( mRotateInFullscreenController);
                                        GlideUtil.loadPicture(thumbnail, mRotateInFullscreenController.getThumb());
                                        // Width is the text between the first "/_w" and the last
                                        // "/_h"; height is everything after the first "/_h".
                                        // ".../_w1080/_h1920" gives "1080" and "1920". parseInt
                                        // needs both parts to be plain digits.
                                        String w = videoUrl.substring(videoUrl.indexOf("/_w") + 3, videoUrl.lastIndexOf("/_h"));
                                        String h = videoUrl.substring(videoUrl.indexOf("/_h") + 3);
                                        ViewGroup.LayoutParams viewGroupParams = videoPlayer.getLayoutParams();
                                        int ww = Integer.parseInt(w);
                                        int hh = Integer.parseInt(h);
                                        // Portrait video gets a fixed 480×700 box with scale 5.
                                        // Otherwise the player spans the width, and its height
                                        // keeps the aspect ratio: on a 1080px-wide screen a
                                        // 1920×1080 video gives (1080-80)×1080/1920 = 562.
                                        if (hh > ww) {
                                            viewGroupParams.width = 480;
                                            viewGroupParams.height = 700;
                                            videoPlayer.setScreenScale(5);
                                        } else {
                                            videoPlayer.setScreenScale(0);
                                            DisplayMetrics dm = new DisplayMetrics();
                                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                                            viewGroupParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                            viewGroupParams.height = (int) ((dm.widthPixels - 80) * ((hh) / ((float) ww)));
                                        }
                                        videoPlayer.setLayoutParams(viewGroupParams);
                                        // Removes the saved cover file and the picker cache once
                                        // both uploads have finished.
                                        BitmapUtils.deleteFile("dynamic_cover");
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
            } else {
                // Non-video picks upload their compressed paths together. On success vedioStuda
                // becomes 1 and the URLs are appended to the grid.
                List<String> zoomPhotoPaths = new ArrayList<>();
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    zoomPhotoPaths.add(localMedia.getCompressPath());
                }
                showLoading(true);
                QiniuUtils.uploadFileList(zoomPhotoPaths, new QiniuUtils.onUploadImageCallBack() {
                    @Override
                    public void onResult(List<String> urlList) {
                        vedioStuda = 1;
                        ReleaseDymincActivity.this.dismissLoading();
                        initDetailPics(urlList);
                        PictureUtils.clearCache(mContext);
                    }

                    @Override
                    public void onError() {
                        ReleaseDymincActivity.this.dismissLoading();
                        showToast("上传失败");
                    }
                });
            }
        }
    }

    /**
     * 权限回调－权限管理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the @AfterPermissionGranted rerun.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick listeners through
        // ReleaseDymincActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
