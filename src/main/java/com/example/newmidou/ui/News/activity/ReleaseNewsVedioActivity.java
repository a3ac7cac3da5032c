/*
 * Lets the user compose and publish either an article (posType 1) or a video post (posType 2). The
 * launch bundle sets posType, and init sets up the rich-text editor, asks the presenter for the
 * game classification tree and fills the location label. Choosing media first checks storage and
 * camera permissions and then opens the picture selector. onActivityResult uploads the chosen
 * image, or the video plus a cover taken from its first frame, through QiniuUtils and stores the
 * returned URLs in coverImg and videoUrl. showGameClassify builds the two-column picker that sets
 * gameId, the paid dialog sets chargeStatus and chargeAmount, and submit validates all of this,
 * takes a fresh location fix and passes everything to the presenter.
 */
package com.example.newmidou.ui.News.activity;

import android.Manifest;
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

/**
 * getPresenter() returns a ReleaseNewsPresenter, matching the base class type argument; its
 * results come back through the ReleaseNewsView methods below.
 */
@CreatePresenter(presenter = ReleaseNewsPresenter.class)
public class ReleaseNewsVedioActivity extends MBaseActivity<ReleaseNewsPresenter> implements ReleaseNewsView, EasyPermissions.PermissionCallbacks {
    /**
     * Result code for the single-image pick; onActivityResult uploads the compressed image and
     * inserts it into the editor.
     */
    private static final int REQUEST_CODE_CHOOSE_COMMENT_IMAGE = 1000;
    /**
     * Result code for the video pick; onActivityResult uploads the video, then an extracted cover
     * frame, and shows the player.
     */
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 1001;
    private static final int REQUEST_CODE_PERMISSION_2 = 10002;
    @BindView(R.id.editor)
    RichEditor editor;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_gameCate)
    TextView tvGameCate;
    @BindView(R.id.tv_newsCate2)
    TextView tvNewsCate2;
    @BindView(R.id.tv_newsCate3)
    TextView tvNewsCate3;
    @BindView(R.id.iv_chooseImage)
    ImageView ivChooseImage;
    @BindView(R.id.activity_rootview)
    InsetFrameLayout activityRootview;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_chooseVideo)
    ImageView ivChooseVideo;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.ry2)
    RelativeLayout ry2;
    @BindView(R.id.txt_up61)
    TextView txtUp61;
    @BindView(R.id.txt_up71)
    TextView txtUp71;
    @BindView(R.id.gray_line2)
    View grayLine2;
    @BindView(R.id.ry21)
    RelativeLayout ry21;
    @BindView(R.id.imga71)
    ImageView imga71;
    @BindView(R.id.rl_video)
    FrameLayout mRlVideo;
    @BindView(R.id.nice_video_player)
    RotateVideoView mVideoPlayer;
    @BindView(R.id.imga81)
    ImageView imga81;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.release_same_city_check_box)
    CheckBox releaseSameCityCheckBox;
    @BindView(R.id.fl_city_release)
    FrameLayout flCityRelease;
    @BindView(R.id.release_location)
    TextView locationText;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.fl_immediately_release)
    FrameLayout flImmediatelyRelease;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cl_gameCate)
    ConstraintLayout clGameCate;
    @BindView(R.id.cl_newsCate2)
    ConstraintLayout clNewsCate2;
    @BindView(R.id.cl_newsCate3)
    ConstraintLayout clNewsCate3;
    /**
     * Created anew on every back press.
     */
    private HintDialog hintDialog;
    /**
     * Computed in submit just before sending: 3 when a video URL is set, 2 when the HTML contains
     * "img", otherwise 1.
     */
    private int articleInfoType;
    private double locLng;
    private double locLat;
    private String address;
    /**
     * Stays 0.0 until the paid dialog accepts a nonzero price, and is sent with every submission,
     * even when chargeStatus is 1.
     */
    private double chargeAmount;


    /**
     * Null until initSkillSelector runs after classification data arrives, which is why the
     * cl_gameCate click checks gamalist before calling show().
     */
    private OptionsPickerView mHobbyPickerView;
    /**
     * Top-level classifications; the picker's first-column index is used directly as an index into
     * this list.
     */
    private List<GameClassifyDto2.DataDTO.GameClassListDTO> gamalist = new ArrayList<>();
    /**
     * Empty means no cover. Either upload path sets it; iv_delete clears it, and submit clears it
     * when the article HTML no longer contains it.
     */
    private String coverImg = "";
    /**
     * Set only after a video upload succeeds; the layout code later reads the width and height
     * from the "/_w" and "/_h" markers in this URL.
     */
    private String videoUrl = "";

    private int newId = -1;
    /**
     * -1 means no classification chosen yet, and submit refuses to continue while it stays -1.
     */
    private long gameId = -1L;

    //***************************************选择游戏类型
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Second picker column: one list per top-level entry, holding a single empty string when that
     * entry has no children, so both columns stay aligned.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * @param activity
     * @param posType  1为发布文章；2为发布视频
     */
    public static void open(MBaseActivity activity, int posType) {
        Bundle bundle = new Bundle();
        // The key must match the one onGetBundle reads back.
        bundle.putInt("posType", posType);
        activity.startActivity(bundle, ReleaseNewsVedioActivity.class);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_2)
    private void requestPermissionsMain() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // Once all three permissions are held, posType chooses the picker: the image album for 1,
        // and the video picker for any other value.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            if (posType == 1) {
                PictureUtils.openAluamOne(ReleaseNewsVedioActivity.this, REQUEST_CODE_CHOOSE_COMMENT_IMAGE);
            } else {
//                限制录制时长为360秒
                PictureUtils.openAluamOneByVideo(ReleaseNewsVedioActivity.this, 360000, REQUEST_CODE_CHOOSE_COMMENT);
            }
        } else {
            // The outcome comes back through onRequestPermissionsResult into the EasyPermissions
            // callbacks below.
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION_2, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // The annotated requestPermissionsMain runs again once all permissions are granted.
        if (requestCode == REQUEST_CODE_PERMISSION_2) {
            // Returning here keeps the picker from opening twice, because the annotated method
            // already opens it.
            return;
        }
        if (posType == 1) {
            PictureUtils.openAluamOne(ReleaseNewsVedioActivity.this, REQUEST_CODE_CHOOSE_COMMENT_IMAGE);
        } else {
//                限制录制时长为360秒
            PictureUtils.openAluamOneByVideo(ReleaseNewsVedioActivity.this, 360000, REQUEST_CODE_CHOOSE_COMMENT);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // The settings dialog appears only for permissions the user blocked permanently; an
        // ordinary denial is ignored, and the user can tap the button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).setTitle("权限申请").setRationale("申请获取相关权限")
                    .setPositiveButton(getString(R.string.comfir)).setNegativeButton(getString(R.string.cancle)).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Collects the compressed image paths for the upload.
        List<String> selectList = new ArrayList<>();
        // A cancelled pick returns before the timeout is scheduled, so no stray failure toast
        // appears.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Schedules message 1 for 60 s later; each success and error callback removes it,
        // otherwise the handler shows the retry toast while the upload is still running.
        handler.sendEmptyMessageDelayed(1, 60 * 1000);
        if (requestCode == REQUEST_CODE_CHOOSE_COMMENT_IMAGE) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : images) {
                // Uses the compressed path, so the image picker must produce compressed output for
                // this to be non-null.
                selectList.add(localMedia.getCompressPath());
            }
            showLoading();
            QiniuUtils.uploadFileList(selectList, new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> list) {
                    dismissLoading();
                    // Only the first returned URL is used, both as the cover and as the inserted
                    // image.
                    coverImg = list.get(0);
                    // The alt text closes its own quote and adds a style attribute, so the
                    // inserted img tag renders at full width; getNewContent later sets width
                    // attributes on every img as well.
                    editor.insertImage(list.get(0), list.get(0) + "\" style=\"width:100%;");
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
        } else if (requestCode == REQUEST_CODE_CHOOSE_COMMENT) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Only the first selection is used; its path may be a content URI string, hence the
            // Uri parsing here and the real-path lookup below.
            String localPath = images.get(0).getPath();
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(mContext, Uri.parse(localPath));
            Bitmap bitmap = retr.getFrameAtTime(); //获得视频一帧的Bitmap对象
            // Writes the frame to a temporary file named "dynamic_cover", which is deleted after
            // the cover upload succeeds.
            String cover_path = BitmapUtils.saveBitmap("dynamic_cover", bitmap);
            //  视频播放控件设置视频尺寸比例，添加后在视频播放时会按照这个比例，我这里使用的是视频的原始宽高
            String suffix_img_scale = "/_w" + retr.getFrameAtTime().getWidth() + "/_h" + retr.getFrameAtTime().getHeight();
            // Release runs inside try/catch so that a failure while freeing the retriever does not
            // stop the upload.
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            showLoading(true);
            // Falls back to the raw path string when no file path can be resolved from the URI.
            String path = RealPathFromUriUtils.getRealPathFromUri(mContext, Uri.parse(localPath));
            if (StringUtils.isEmpty(path)) {
                path = localPath;
            }
            // The suffix goes with the upload so that the returned URL carries the size markers
            // parsed once the cover upload finishes.
            QiniuUtils.uploadFile(path, suffix_img_scale, new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> list) {
                    videoUrl = list.get(0);
                    // Frees any video loaded earlier before a new URL is set.
                    mVideoPlayer.release();
                    // The cover uploads only after the video succeeds, so on full success videoUrl
                    // and coverImg belong to the same clip.
                    QiniuUtils.uploadFile(cover_path, "", new QiniuUtils.onUploadImageCallBack() {
                        @Override
                        public void onResult(List<String> list) {
                            handler.removeMessages(1);
                            dismissLoading();
                            coverImg = list.get(0);
                            // A new controller is made for each upload; its thumbnail shows the
                            // uploaded cover until playback starts.
                            RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
                            controller.setTitle("");
                            mVideoPlayer.setUrl(videoUrl);
                            mVideoPlayer.setVideoController(controller);
                            GlideUtil.loadPicture(coverImg, controller.getThumb());

                            // For a URL ending in "/_w1080/_h1920", width takes the text between
                            // "/_w" and the last "/_h" (1080), and height takes the text after
                            // "/_h" (1920).
                            int screen_width = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_w") + 3, videoUrl.lastIndexOf("/_h")));
                            int screen_height = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_h") + 3));
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                            // A portrait clip gets a fixed 480x700 px box; otherwise the player
                            // fills the width and its height follows the clip ratio.
                            if (screen_height > screen_width) {
                                layoutParams.width = 480;
                                layoutParams.height = 700;
                                mVideoPlayer.setScreenScale(5);
                            } else {
                                mVideoPlayer.setScreenScale(0);
                                DisplayMetrics dm = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                int screenWidth = dm.widthPixels;     //取到屏幕宽度

                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                float f = (float) screen_height / screen_width;
                                // Example: screen 1080 px wide and a 1920x1080 clip give f =
                                // 0.5625 and a height of (1080 - 80) * 0.5625 = 562 px.
                                layoutParams.height = (int) ((screenWidth - 80) * f);
                            }
                            mVideoPlayer.setLayoutParams(layoutParams);
                            mRlVideo.setVisibility(View.VISIBLE);
                            // Removes the temporary cover file written above.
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


    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the activity. Only message 1 is ever sent, and handling it shows a toast but leaves
     * the loading view up.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            showToast("上传失败,请重试");
        }
    };

    @Override
    protected void onGetBundle(Bundle extras) {
        // getInt returns 0 when the key is absent; then init sets no title and shows neither
        // choose button.
        posType = extras.getInt("posType");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_release_news_vedio;
    }

    /**
     * 1 publishes an article, 2 a video; requestPermissionsMain treats every value other than 1 as
     * video.
     */
    private int posType;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the choose button that matches the post type is made visible.
        if (posType == 1) {
            setTitle("发布文章");
            ivChooseImage.setVisibility(View.VISIBLE);
        } else if (posType == 2) {
            setTitle("发布视频");
            ivChooseVideo.setVisibility(View.VISIBLE);
            tvVideo.setVisibility(View.VISIBLE);
        }
        editor.setEditorFontSize(16);
        editor.setVerticalScrollBarEnabled(true);
        editor.setEditorFontColor(ContextCompat.getColor(this, R.color.text_222222));
        editor.setPadding(15, 15, 15, 15);
        editor.setPlaceholder("请输入正文");
        editor.setInputEnabled(true);

        // The reply arrives in showGameClassify, which fills gamalist and builds the picker.
        getPresenter().loadHomeGameClassify2(2);

        // This fix only fills the label; submit takes its own fix. stopLocation in the callback
        // makes the request one-shot.
        LocationUtil.get().getLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LocationUtil.get().stopLocation();
                locationText.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @OnClick({R.id.cl_gameCate, R.id.iv_chooseImage, R.id.iv_chooseVideo, R.id.iv_delete, R.id.tv_submit, R.id.tv_free, R.id.tv_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_gameCate:
                Log.i("olj", gamalist.size() + "______");
                // If the list has not arrived or came back empty, the tap only asks for it again;
                // the picker opens on a later tap.
                if (gamalist.size()==0){
                    getPresenter().loadHomeGameClassify2(2);
                }else {
                    mHobbyPickerView.show();
                }
                break;
            case R.id.iv_chooseImage:
                requestPermissionsMain();
                break;
            case R.id.tv_submit:
                submit();
                break;
            // Both choose buttons go through the same permission path; posType decides between
            // image and video.
            case R.id.iv_chooseVideo:
                requestPermissionsMain();
                break;
            // Clears both URLs and hides the player, so submit will then ask for a cover again.
            case R.id.iv_delete:
                videoUrl = "";
                coverImg = "";
                mRlVideo.setVisibility(View.GONE);
                break;
            case R.id.tv_charge:
                showPaidDialog();
                break;
            // Marks the free option and resets chargeStatus to 1; chargeAmount keeps its last
            // value.
            case R.id.tv_free:
                tvFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.pay_icon_selected),
                        null, null, null);
                tvFree.setCompoundDrawablePadding(4);
                tvCharge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.pay_mode_selector), null, null, null);
                tvCharge.setCompoundDrawablePadding(4);
                chargeStatus = 1;
                break;
        }
    }

    /**
     * 1 means free and 2 means paid; it also chooses the toast shown after a successful release.
     */
    private int chargeStatus = 1;

    private void showPaidDialog() {
        CustomEditTextDialog customDialog = new CustomEditTextDialog(ReleaseNewsVedioActivity.this);
        EditText editText = (EditText) customDialog.getEditText();
        InputFilter[] filters = {new CashierInputFilter()};
        editText.setFilters(filters);
        customDialog.setTile("付费服务价格");
        customDialog.setOnSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected first so that parseDouble only sees text that passed the
                // input filter.
                if (editText.getText().toString().equals("") || editText.getText().toString() == null) {
                    Toast.makeText(ReleaseNewsVedioActivity.this, "请输入价格！", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(editText.getText().toString()) == 0) {
                    Toast.makeText(ReleaseNewsVedioActivity.this, "付费价格不能为0，请重新输入！", Toast.LENGTH_SHORT).show();
                } else {
                    tvCharge.setText(editText.getText().toString() + "元");
                    tvFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.pay_mode_selector),
                            null, null, null);
                    tvFree.setCompoundDrawablePadding(4);
                    tvCharge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.pay_icon_selected)
                            , null, null, null);
                    tvCharge.setCompoundDrawablePadding(4);
                    chargeStatus = 2;
                    chargeAmount = Double.parseDouble(editText.getText().toString());
                    customDialog.dismiss();
                }
            }
        });
        customDialog.setOnCanlceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setHint("请输入价格");
        customDialog.show();
    }

    private void submit() {
        editor.setFocusable(true);
        editor.setFocusableInTouchMode(true);
        editor.requestFocus();
        final String title = etTitle.getText().toString();
        final String content = editor.getHtml();
        if (posType == 1) {
            // Articles only: if the user deleted the cover image from the HTML, the cover is
            // cleared and submit stops silently; the next tap then fails the cover check below
            // with a toast. An empty coverImg always passes this test.
            if (content != null && !content.contains(coverImg)) {
                coverImg = "";
                return;
            }
        }
        // Checks run in order (category, title, cover, then text or video), and the first failure
        // shows its toast and stops.
        if (gameId == -1) {
            showToast("请选择分类");
            return;
        } else if (CheckUtil.isNull(title)) {
            showToast("请输入标题");
            return;
        } else if (CheckUtil.isNull(coverImg)) {
            showToast("请选择一张当封面图");
            return;
        } else if (CheckUtil.isNull(videoUrl) && CheckUtil.isNull(content)) {
            showToast("请编辑文章内容");
            return;
        }
        showLoading();
        // Submission waits for a fresh location fix; a null location stops it with a toast asking
        // for the location permission.
        LocationUtil.get().getLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LocationUtil.get().stopLocation();
                dismissLoading();
                if (aMapLocation == null) {
                    showToast("无法获取定位信息，请前往权限中心打开定位权限");
                    return;
                }
                // Example: no video and HTML with an img tag gives type 2; plain text gives 1; any
                // uploaded video gives 3, whatever the text holds.
                if (!CheckUtil.isNull(videoUrl)) {
                    articleInfoType = 3;
                } else {
                    // A plain substring test, so any text containing "img" also counts.
                    if (content.contains("img")) {
                        articleInfoType = 2;
                    } else {
                        articleInfoType = 1;
                    }
                }
                locLng = aMapLocation.getLongitude();
                locLat = aMapLocation.getLatitude();
                address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict();
                boolean releaseSameCity = releaseSameCityCheckBox.isChecked();
                // The checkbox maps to 1 when checked and 2 when not; gameId is narrowed to int,
                // and the HTML is rewritten by getNewContent before it is sent.
                getPresenter().getaddArticleInfo(articleInfoType, (int) gameId, videoUrl, title, address, locLng, locLat, coverImg, getNewContent(content), releaseSameCity ? 1 : 2, chargeStatus, chargeAmount);
            }
        });
    }


    //    修改插入图片尺寸
    private String getNewContent(String htmltext) {
        // Null or empty HTML is sent as an empty string.
        if (CheckUtil.isNull(htmltext)) return "";
        // Jsoup.parse wraps the fragment in a full html/head/body document, so the returned string
        // is a whole document rather than the bare fragment.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Every img tag gets width 100% and height auto, replacing any values already set.
            element.attr("width", "100%").attr("height", "auto");

        }
        return doc.toString();
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        // Each back press asks for confirmation; only the dialog's callback finishes the activity,
        // and the cancel hook does nothing.
        hintDialog = new HintDialog(mContext, "提示", "您确定要退出编辑文章吗？", new String[]{"取消", "确定退出"});
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void cancle() {

            }

            @Override
            public void callback() {
                finish();
            }
        });
        hintDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans, rather than resizing, when the soft keyboard opens over the editor.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void showGameClassify(GameClassifyDto2 message) {
        // The message text "ok" means success; any other text is shown to the user as a toast.
        if (message.getMessage().equals("ok")) {
            // Replaces the cached classifications and then rebuilds the picker columns from them.
            gamalist.clear();
            gamalist.addAll(message.getData().getGameClassList());
            setSkillData();
        } else {
            showToast(message.getMessage());
        }
    }

    @Override
    public void releseSuccess(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            // Tells EventBus subscribers that a post was published so they can refresh.
            EventBus.getDefault().post(new MessageEvent(5000034, "发布成功，刷新界面"));
            // Paid posts get the message saying they await approval; free posts get a plain
            // success message.
            if (chargeStatus == 1) {
                showToast("发布成功");
            } else {
                showToast("操作成功，请等待审核");
            }
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }



    //    选择游戏类型
    public void initSkillSelector() {
        mHobbyPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An entry with no children selects its own id; otherwise the child at the
                // second-column index is used. The Long id is narrowed to int and then stored in
                // the long gameId.
                if (gamalist.get(options1).getGetGameClassDtos() == null || gamalist.get(options1).getGetGameClassDtos().size() == 0) {
                    tvGameCate.setText(gamalist.get(options1).getClassifyName());
                    gameId = gamalist.get(options1).getId().intValue();

                } else {
                    tvGameCate.setText(gamalist.get(options1).getGetGameClassDtos().get(options2).getClassifyName());
                    gameId = gamalist.get(options1).getGetGameClassDtos().get(options2).getId().intValue();
                }
            }
        })
                .setDecorView((ViewGroup) findViewById(R.id.activity_rootview))
                .setTitleText("请选择技能")//标题文字
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color)) //设置选中项的颜色
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)//默认选中项
                .build();
        // options2Items.get(i) holds the children of options1Items.get(i), so both lists must be
        // appended in step.
        mHobbyPickerView.setPicker(options1Items, options2Items);
    }

    private void setSkillData() {
        // Builds the two parallel column lists from gamalist.
        for (int i = 0; i < gamalist.size(); i++) {
            options1Items.add(gamalist.get(i).getClassifyName());
            ArrayList<String> skillName = new ArrayList<>();
            List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> skillList = gamalist.get(i).getGetGameClassDtos();
            // A null child list adds a single empty entry so the second column is not missing; an
            // empty non-null list leaves an empty column, and the selection listener treats both
            // as a leaf.
            if (skillList == null) {
                String empty = "";
                skillName.add(empty);
            } else {
                for (int k = 0; k < skillList.size(); k++) {
                    GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO s = skillList.get(k);
                    skillName.add(s.getClassifyName());
                }
            }
            options2Items.add(skillName);
        }
        // The picker is rebuilt every time classification data loads.
        initSkillSelector();
    }

    /**
     * Does nothing; the upload and location callbacks end loading through dismissLoading.
     */
    @Override
    public void hideLoading() {
    }

    /**
     * Does nothing; errors reach the user through the one-argument showErrorMessage.
     */
    @Override
    public void showErrorMessage(String message, String extra, boolean flag) {
    }
}
