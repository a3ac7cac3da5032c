/*
 * Screen for composing and publishing a post, either an article with an inserted cover image or a
 * video whose first frame becomes the cover, chosen by the posType extra set through open(). The
 * presenter loads categories, which showGameClassify turns into a two-level picker that sets
 * gameId. Picking media goes through a permission check, then the picker, then onActivityResult,
 * which uploads to Qiniu and fills coverImg and videoUrl; a delayed handler message shows a
 * failure toast unless the upload finishes within a minute. submit() checks the fields, gets a
 * fresh location and hands everything to the presenter; releseSuccess broadcasts an EventBus event
 * and closes the screen.
 */
package com.example.newmidou.ui.News.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.ui.News.presenter.ReleaseNewsPresenter;
import com.example.newmidou.ui.News.view.ReleaseNewsView;
import com.example.newmidou.utils.BitmapUtils;
import com.example.newmidou.utils.CashierInputFilter;
import com.example.newmidou.utils.CustomEditTextDialog;
import com.example.newmidou.utils.LocationUtil;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.example.newmidou.utils.RealPathFromUriUtils;
import com.example.newmidou.widget.InsetFrameLayout;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.HintDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = {ReleaseNewsPresenter.class})
public class ReleaseNewsActivity extends MBaseActivity<ReleaseNewsPresenter> implements ReleaseNewsView, EasyPermissions.PermissionCallbacks {

    // Request code for the video picker, routed to the video branch of onActivityResult.
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 1001;
    // Request code for the single-image picker used for the article cover.
    private static final int REQUEST_CODE_CHOOSE_COMMENT_IMAGE = 1000;
    // Permission request code; requestPermissionsMain is tied to it through
    // @AfterPermissionGranted, so EasyPermissions calls it again once all three permissions are
    // granted.
    private static final int REQUEST_CODE_PERMISSION_2 = 10002;
    @BindView(R.id.activity_rootview)
    InsetFrameLayout activityRootview;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.editor)
    RichEditor editor;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_gameCate)
    TextView tvGameCate;
    @BindView(R.id.cl_gameCate)
    ConstraintLayout clGameCate;
    @BindView(R.id.tv_newsCate2)
    TextView tvNewsCate2;
    @BindView(R.id.cl_newsCate2)
    ConstraintLayout clNewsCate2;
    @BindView(R.id.tv_newsCate3)
    TextView tvNewsCate3;
    @BindView(R.id.cl_newsCate3)
    ConstraintLayout clNewsCate3;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_chooseImage)
    ImageView ivChooseImage;
    private HintDialog hintDialog;
    @BindView(R.id.rl_video)
    FrameLayout mRlVideo;
    @BindView(R.id.nice_video_player)
    RotateVideoView mVideoPlayer;
    @BindView(R.id.iv_chooseVideo)
    ImageView ivChooseVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.release_location)
    TextView locationText;
    @BindView(R.id.imga71)
    ImageView imga71;
    @BindView(R.id.txt_up61)
    TextView txtUp61;
    @BindView(R.id.ry21)
    RelativeLayout ry21;
    @BindView(R.id.imga81)
    ImageView imga81;
    @BindView(R.id.txt_up71)
    TextView txtUp71;
    @BindView(R.id.ry2)
    RelativeLayout ry2;
    @BindView(R.id.gray_line2)
    View grayLine2;
    @BindView(R.id.release_same_city_check_box)
    CheckBox releaseSameCityCheckBox;
    @BindView(R.id.fl_immediately_release)
    FrameLayout flImmediatelyRelease;
    @BindView(R.id.fl_city_release)
    FrameLayout flCityRelease;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    // Top-level categories from the server, kept in the same order as options1Items so picker
    // indexes map straight back to entries here.
    private List<GameClassifyDto2.DataDTO.GameClassListDTO> gamalist = new ArrayList<>();
    // Remote URL of the cover: the uploaded image for articles, or the uploaded video frame for
    // videos; an empty string means none chosen.
    private String coverImg = "";
    private String videoUrl = "";
    private int newId = -1;
    private OptionsPickerView mHobbyPickerView;
    // Selected category id; -1 means nothing picked yet, and submit() refuses to publish in that
    // state.
    private long gameId = -1;
    private String address;
    private double locLng;
    private double locLat;

    // First picker column (category names), rebuilt by setSkillData on every category load.
    private ArrayList<String> options1Items = new ArrayList<>();
    // Second picker column, one inner list per top-level category at the same index.
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private int posType;// 1是发布文章，2是发布视频
    private int chargeStatus = 1;//付费状态 1=免费，2=收费
    private int articleInfoType ;//文章类型 1是文字，2是图文，3是视频
    private double chargeAmount;//付费金额
    // posType 1 opens the article flow and 2 the video flow; init shows a chooser only for these
    // two values.
    public static void open(MBaseActivity mContext, int posType) {
        Bundle bundle = new Bundle();
        bundle.putInt("posType", posType);
        mContext.startActivity(bundle, ReleaseNewsActivity.class);
    }

    // Runs on the chooser taps and again after the user grants the permissions, so the picker
    // opens without a second tap.
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_2)
    private void requestPermissionsMain() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // Any posType other than 1 takes the video branch here, even though init only shows the
        // video chooser for 2.
        if (EasyPermissions.hasPermissions(mContext, perms)) {//已授权
            if (posType == 1) {
                PictureUtils.openAluamOne(this, REQUEST_CODE_CHOOSE_COMMENT_IMAGE);//选择图片封面
            } else {
                PictureUtils.openAluamOneByVideo(this, 6 * 60 * 1000, REQUEST_CODE_CHOOSE_COMMENT);//选择视频封面
            }

        } else {//未有权限

            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION_2, perms);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestPermissionsMain opens the picker itself once every permission is granted.
        if (requestCode == REQUEST_CODE_PERMISSION_2) return;

        if (posType == 1) {
            PictureUtils.openAluamOne(this, REQUEST_CODE_CHOOSE_COMMENT_IMAGE);//选择图片封面
        } else {
            PictureUtils.openAluamOneByVideo(this, 6 * 60 * 1000, REQUEST_CODE_CHOOSE_COMMENT);//选择视频封面
        }
    }

    // Nothing happens on a plain denial; only a permanent denial ("don't ask again") opens the
    // app-settings dialog, because the system prompt can no longer be shown.
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")//当用户拒绝并且选中“不再提醒”，弹窗的标题
                    .setRationale("申请获取相关权限")//弹窗内容
                    .setPositiveButton(getString(R.string.comfir))//确定按钮
                    .setNegativeButton(getString(R.string.cancle))//取消按钮
                    .build()
                    .show();//展示弹窗
        }
    }

    // Both pickers return here; every successful result first arms the one-minute timeout message,
    // and each upload callback removes it again.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> imgPath = new ArrayList<>();
        // A cancelled picker returns before the timeout is armed, so no failure toast appears.
        if (resultCode != Activity.RESULT_OK) return;
        handler.sendEmptyMessageDelayed(1, 1 * 60 * 1000);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_COMMENT_IMAGE://本地资源
                List<LocalMedia> selectImage = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectImage) {
                    // Uploads the compressed copy of each picked image rather than the original
                    // file.
                    imgPath.add(media.getCompressPath());
                }
                showLoading();
                QiniuUtils.uploadFileList(imgPath, new QiniuUtils.onUploadImageCallBack() {
                    @Override
                    public void onResult(List<String> imgUrl) {
                        dismissLoading();
                        // Only the first uploaded URL is used, as both the cover and the image
                        // inserted into the editor.
                        coverImg = imgUrl.get(0);
                        // The alt text ends with a closing quote and a style fragment, so that
                        // when the editor puts it inside the img tag's quoted alt attribute the
                        // tag also gets a full-width style.
                        editor.insertImage(imgUrl.get(0), imgUrl.get(0) + "\" style=\"width:100%;");
                        PictureUtils.clearCache(mContext);
                        handler.removeMessages(1);
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        showToast("上传失败");
                        handler.removeMessages(1);
                    }
                });

                break;
            // Video flow: grab a frame, upload the video, then upload the frame as the cover; the
            // player is set up only after both uploads succeed.
            case REQUEST_CODE_CHOOSE_COMMENT://本地视频

                List<LocalMedia> selectList_video = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; the selection is assumed to be non-empty.
                LocalMedia media = selectList_video.get(0);
                String path = media.getPath();
                MediaMetadataRetriever media1 = new MediaMetadataRetriever();
                media1.setDataSource(mContext, Uri.parse(path));// videoPath 本地视频的路径
                Bitmap localBitmap = media1.getFrameAtTime();// 得到视频第一帧的图片
                try {
                    media1.release();
                } catch (Exception e) {
                    Log.e("ReleaseNews", "retriever release", e);
                }
                // The frame is written to a local file under the "dynamic_cover" name so it can be
                // uploaded like any other file, and the file is deleted once the upload succeeds.
                String pathVideo = BitmapUtils.saveBitmap("dynamic_cover", localBitmap);//封面本地地址
                String localPath = path;
                // Encodes the frame size into the upload key suffix, e.g. a 1080×1920 frame gives
                // "/_w1080/_h1920"; the player layout later reads the size back from the returned
                // URL.
                String pathu = "/_w" + localBitmap.getWidth() + "/_h" + localBitmap.getHeight();
                showLoading(true);
                // Uploads from the resolved file path when the URI can be resolved, otherwise from
                // the raw path string the picker returned.
                String realIdRoad = RealPathFromUriUtils.getRealPathFromUri(mContext, Uri.parse(path));
                QiniuUtils.uploadFile(StringUtils.isEmpty(realIdRoad) ? localPath : realIdRoad, pathu, new QiniuUtils.onUploadImageCallBack() {
                    @Override
                    public void onResult(List<String> imgUrl) {
                        // Stores the video URL as soon as the first upload succeeds, so it is set
                        // even if the cover upload then fails.
                        videoUrl = imgUrl.get(0);
                        // Releases the player before it gets a new URL, in case an earlier video
                        // was loaded.
                        mVideoPlayer.release();
                        QiniuUtils.uploadFile(pathVideo, "", new QiniuUtils.onUploadImageCallBack() {
                            @Override
                            public void onResult(List<String> imgUrl) {
                                handler.removeMessages(1);
                                dismissLoading();
                                coverImg = imgUrl.get(0);
                                RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
                                controller.setTitle("");
                                mVideoPlayer.setUrl(videoUrl);
                                mVideoPlayer.setVideoController(controller); //设置控制器
                                //封面
                                GlideUtil.loadPicture(coverImg, controller.getThumb());
                                // Reads the size back from the URL: the text between "/_w" and the
                                // last "/_h" is the width, and everything after "/_h" is the
                                // height; this works only if the returned URL ends with the suffix
                                // built above.
                                int width = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_w") + 3, videoUrl.lastIndexOf("/_h")));
                                int height = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_h") + 3));
                                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                                // Portrait videos get a fixed 480×700 pixel box and screen scale
                                // 5; landscape and square videos fill the width instead.
                                if (height > width) {
                                    linearParams.width = 480;
                                    linearParams.height = 700;
                                    mVideoPlayer.setScreenScale(5);
                                } else {
                                    mVideoPlayer.setScreenScale(0);
                                    DisplayMetrics outMetrics = new DisplayMetrics();
                                    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);//获取屏幕大小
                                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//控件的宽强制设成全屏
                                    // Height follows the video's aspect ratio over the screen
                                    // width minus 80 pixels, e.g. a 1080-pixel screen and a
                                    // 1920×1080 video give (1080-80)×(1080/1920) = 562.
                                    linearParams.height = (int) (((outMetrics.widthPixels) - 80) * ((float) height / width));
                                }
                                mVideoPlayer.setLayoutParams(linearParams);
                                mRlVideo.setVisibility(View.VISIBLE);
                                // 清除缓存
                                BitmapUtils.deleteFile("dynamic_cover");
                                PictureUtils.clearCache(mContext);
                            }

                            @Override
                            public void onError() {
                                handler.removeMessages(1);
                                dismissLoading();
                                showToast("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        handler.removeMessages(1);
                        dismissLoading();
                        showToast("上传失败");
                    }
                });
        }
    }

    // Acts as an upload timeout: any message that reaches it shows a retry toast, and only what
    // onActivityResult posts (what = 1, one minute delay) is sent here.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            showToast("上传失败,请重试");
        }
    };

    // Passing the result to EasyPermissions is what triggers onPermissionsGranted/Denied and the
    // @AfterPermissionGranted rerun.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // Reads the mode set by open(); a missing key gives 0, which matches neither mode in init.
    @Override
    protected void onGetBundle(Bundle bundle) {
        posType = bundle.getInt("posType");
    }

    // Sets up the screen for the chosen mode, configures the editor, starts the category load and
    // fills the location label from the first location fix.
    @Override
    protected void init(Bundle savedInstanceState) {
        if (posType == 1) {
            setTitle("发布文章");
            ivChooseImage.setVisibility(View.VISIBLE);
        } else if (posType == 2) {
            setTitle("发布视频");
            ivChooseVideo.setVisibility(View.VISIBLE);
            tvVideo.setVisibility(View.VISIBLE);
        }
        editor.setEditorFontSize(16);
        editor.setEditorHeight(300);
        editor.setVerticalScrollBarEnabled(true);
        editor.setEditorFontColor(ContextCompat.getColor(this, R.color.text_222222));
        editor.setPadding(15, 15, 15, 15);
        editor.setPlaceholder("请输入正文");
        editor.setInputEnabled(true);
        // The categories arrive asynchronously in showGameClassify, which builds the picker.
        getPresenter().loadHomeGameClassify2(2);

        // Stops locating after the first callback; this fix is shown on screen only, and submit()
        // asks for a fresh one.
        LocationUtil.get().getLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LocationUtil.get().stopLocation();
                locationText.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_release_news;
    }

    @Override
    protected void initListener() {

    }

    // tv_submit, the two choosers, the category row, the delete icon and the two pricing options
    // all go through this one handler.
    @OnClick({
            R.id.cl_gameCate, R.id.iv_delete, R.id.tv_submit, R.id.iv_chooseImage, R.id.iv_chooseVideo,
            R.id.tv_free, R.id.tv_charge
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_free:  //免费
                tvFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.pay_icon_selected),null,null,null);
                tvFree.setCompoundDrawablePadding(4);
                tvCharge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.pay_mode_selector),null,null,null);
                tvCharge.setCompoundDrawablePadding(4);
                chargeStatus = 1;
                break;
            case R.id.tv_charge:   // 付费
                showPaidDialog();

                break;

            case R.id.cl_gameCate:
                Log.i("olj", gamalist.size() + "______");
                // mHobbyPickerView is built only after categories load, so an empty list means
                // there is no picker yet; the tap retries the load, and the user must tap again
                // once it arrives.
                if (gamalist.size() == 0) {
                    getPresenter().loadHomeGameClassify2(2);
                    return;
                }
                mHobbyPickerView.show();
                break;
            case R.id.iv_chooseImage:
                requestPermissionsMain();
                break;
            case R.id.iv_chooseVideo:
                requestPermissionsMain();
                break;
            // Clears both the video and the cover so submit() asks for a new cover; the player is
            // only hidden.
            case R.id.iv_delete:
                videoUrl = "";
                coverImg = "";
                mRlVideo.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    // Validates in this order: the article cover is still in the body, then category, title,
    // cover, then some content; each failure stops with a toast, except the first, which returns
    // silently.
    private void submit() {
        editor.setFocusable(true);
        editor.setFocusableInTouchMode(true);
        editor.requestFocus();
        String title = etTitle.getText().toString();
        String content = editor.getHtml();
        // If the user deleted the inserted cover image from the article body, the stale cover is
        // dropped; an empty coverImg is contained in any string, so it passes here and fails at
        // the cover check below.
        if (posType == 1 && content != null) {//是文章
            if (!content.contains(coverImg)) {
                coverImg = "";
                return;
            }
        }
        if (gameId == -1) {
            showToast("请选择分类");
            return;
        }
        if (CheckUtil.isNull(title)) {
            showToast("请输入标题");
            return;
        }

        if (CheckUtil.isNull(coverImg)) {
            showToast("请选择一张当封面图");
            return;
        }
       // A post needs either an uploaded video or body HTML; a video post may have an empty body.
       if(CheckUtil.isNull(videoUrl) && CheckUtil.isNull(content)){
           showToast("请编辑文章内容");
            return;
        }

        showLoading();
        // Location is fetched again at submit time, and publishing happens only inside this
        // callback; without a fix the post is not sent.
        LocationUtil.get().getLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LocationUtil.get().stopLocation();
                dismissLoading();
                if (aMapLocation == null) {
                    showToast("无法获取定位信息，请前往权限中心打开定位权限");
                    return;
                }
                //文章类型 1是文字，2是图文，3是视频
                if(!CheckUtil.isNull(videoUrl)){
                    // An uploaded video wins over body content; otherwise any "img" text in the
                    // HTML makes it picture-and-text, e.g. an article with one inserted image
                    // becomes type 2 and a plain-text body becomes type 1.
                    articleInfoType = 3;
                }else if(content.contains("img")){
                    articleInfoType = 2;
                }else {
                    articleInfoType = 1;
                }
                locLng = aMapLocation.getLongitude();
                locLat = aMapLocation.getLatitude();
                address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict();
                // Checked maps to 1 and unchecked to 2 in the request.
                boolean sameCity = releaseSameCityCheckBox.isChecked();
                // The body is sent after getNewContent has rewritten its images; chargeAmount
                // keeps its last value even when chargeStatus is 1.
                getPresenter().getaddArticleInfo(articleInfoType,(int)gameId,videoUrl,title,address,locLng,locLat,coverImg,getNewContent(content),
                        sameCity?1:2,chargeStatus,chargeAmount);

            }
        });

    }

    //设置img标签自适应屏幕
    private String getNewContent(String htmltext) {
        // Empty or null HTML gives an empty string, so Jsoup is never handed null.
        if (CheckUtil.isNull(htmltext)) return "";
        // Jsoup parsing wraps the fragment in a full html/head/body document, so the returned
        // string is a whole document, not the original fragment.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        // Sets width 100% and height auto on every img tag so images scale to the viewer's width.
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String s, String s1, boolean b) {

    }

    // Back never closes the screen directly; it finishes only when the user confirms the exit
    // dialog, and cancelling keeps the draft.
    @Override
    public void onBackPressed() {
        hintDialog = new HintDialog(mContext, "提示", "您确定要退出编辑文章吗？", new String[]{"取消", "确定退出"});
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void callback() {
                finish();
            }

            @Override
            public void cancle() {

            }
        });
        hintDialog.show();
    }

    // Any message other than "ok" is shown as a toast and the previous category list is kept.
    @Override
    public void showGameClassify(GameClassifyDto2 homeGameClassifyDto) {
        // On success, replaces the whole list and rebuilds both picker columns and the picker
        // itself.
        if (homeGameClassifyDto.getMessage().equals("ok")) {
            gamalist.clear();
            gamalist.addAll(homeGameClassifyDto.getData().getGameClassList());
            setSkillData();
        } else {
            showToast(homeGameClassifyDto.getMessage());
        }
    }

    // Closes the screen only when the server answers "ok"; any other message is shown and the
    // draft stays open.
    @Override
    public void releseSuccess(Basemodel basemodel) {
        if(basemodel.getMessage().equals("ok")){
            EventBus.getDefault().post(new MessageEvent(5000034, "发布成功，刷新界面"));
            // Free posts are reported as published; paid ones as submitted and waiting for review.
            if(chargeStatus==1){
                showToast("发布成功");
            }else {
                showToast("操作成功，请等待审核");
            }
            finish();
        }else {
            showToast(basemodel.getMessage());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens over the editor.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);

    }

    // Drops any pending timeout message so its toast cannot fire after the screen is gone.
    @Override
    protected void onDestroy() {
        // Null clears every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    @Override
    public void hideLoading() {

    }

    //游戏技能二级联动
    public void initSkillSelector() {
        // Builds a new picker each time categories load, mounted on the root layout and fed the
        // two column lists.
        mHobbyPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                if (gamalist.get(options1).getGetGameClassDtos() == null || gamalist.get(options1).getGetGameClassDtos().size() == 0) {
                    // A category without subcategories is selected itself, using its own name and
                    // id.
                    tvGameCate.setText(gamalist.get(options1).getClassifyName());
                    gameId = gamalist.get(options1).getId().intValue();
                } else {
                    // Otherwise option2 indexes that category's subcategory list, which matches
                    // the inner list built in setSkillData.
                    tvGameCate.setText(gamalist.get(options1).getGetGameClassDtos().get(option2).getClassifyName());
                    gameId = gamalist.get(options1).getGetGameClassDtos().get(option2).getId().intValue();
                }
            }

        })
                .setDecorView(activityRootview) //选择器挂载的根布局
                .setTitleText("请选择技能")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();
        // Two lists make a linked two-level picker: the second column shows options2Items at the
        // index picked in the first.
        mHobbyPickerView.setPicker(options1Items, options2Items);//二级选择器

    }

    // Rebuilds the column lists from gamalist by index, then recreates the picker.
    private void setSkillData() {
        options1Items.clear();
        options2Items.clear();

        for (int j = 0; j < gamalist.size(); j++) {
            options1Items.add(gamalist.get(j).getClassifyName());
            ArrayList<String> options2Items_01 = new ArrayList<String>();

            List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> getGameClassDtos = gamalist.get(j).getGetGameClassDtos();
            // A null subcategory list gets one empty entry so the second column still has a row;
            // an empty list stays empty.
            if (getGameClassDtos == null) {
                options2Items_01.add("");
            } else {
                for (int i = 0; i < getGameClassDtos.size(); i++) {

                    options2Items_01.add(getGameClassDtos.get(i).getClassifyName());
                }

            }
            options2Items.add(options2Items_01);
        }

        //添加选项数据
        initSkillSelector();
    }


    //弹出付费价格输入框
    private void showPaidDialog() {
        // Pricing dialog; tv_charge and the paid state change only when a valid non-zero price is
        // confirmed.
        CustomEditTextDialog customDialog = new CustomEditTextDialog(ReleaseNewsActivity.this);
        final EditText editText = (EditText) customDialog.getEditText();
        //1、使用自定义的输入过滤器
        editText.setFilters(new InputFilter[] {new CashierInputFilter()});
        // Input filtering is done by CashierInputFilter set on the dialog's EditText.
        customDialog.setTile("付费服务价格");
        customDialog.setOnSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price keeps the dialog open with a prompt.
                if(editText.getText().toString().equals("")||editText.getText().toString()==null){
                    Toast.makeText(ReleaseNewsActivity.this,"请输入价格！",Toast.LENGTH_SHORT).show();
                }else {
                    // Any value equal to zero, such as "0" or "0.00", is rejected and the dialog
                    // stays open.
                    if(Double.parseDouble(editText.getText().toString())==0){
                        Toast.makeText(ReleaseNewsActivity.this,"付费价格不能为0，请重新输入！",Toast.LENGTH_SHORT).show();
                    }else {
                        tvCharge.setText(editText.getText().toString()+"元");

                        tvFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.pay_mode_selector),null,null,null);
                        tvFree.setCompoundDrawablePadding(4);
                        tvCharge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.pay_icon_selected),null,null,null);
                        tvCharge.setCompoundDrawablePadding(4);
                        // Switches to paid mode and stores the parsed price; the tv_free branch
                        // sets chargeStatus back to 1 but leaves chargeAmount as it was.
                        chargeStatus = 2;
                        chargeAmount = Double.parseDouble(editText.getText().toString());

                        customDialog.dismiss();
                    }
                }

            }
        });
        // Cancelling only closes the dialog, so the previous pricing choice stays in effect.
        customDialog.setOnCanlceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setHint("请输入价格");
        customDialog.show();
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }
}
