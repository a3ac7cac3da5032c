/*
 * Collects a refund request for one order: open packs the order's id, display fields and price
 * into a Bundle, onGetBundle reads them back, and init fills the summary views and a photo grid.
 * The grid shows mCommentPics, a list of uploaded URLs padded with "no pic" placeholders that the
 * adapter, the picker count, the upload callback and submit all read or change. Picked files are
 * uploaded through QiniuUtils after a permission check, and their URLs are merged into the list.
 * Submit needs a chosen reason, and the presenter's reply arrives in showOrderRefund.
 */
package com.example.newmidou.ui.order.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.order.presenter.OrderRefundPresenter;
import com.example.newmidou.ui.order.view.OrderRefundView;
import com.example.newmidou.ui.user.adapter.AuthSkillImageAdapter;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = OrderRefundPresenter.class)
public class OrderRefundActivity extends MBaseActivity<OrderRefundPresenter> implements OrderRefundView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.gv_image)
    NGridView gvImage;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.ln_recommed)
    LinearLayout mLnRecommed;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.re_tuikuan)
    RelativeLayout mReTuikuan;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.recharge)
    TextView mRecharge;
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.btn_commit)
    BGButton mBtnCommit;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    private long orderId;
    private String image;
    private String title;
    private String content;
    private int isRecomment;
    private int serviceType;
    private double price;
    private String videoUrl;
    /**
     * Shared with the adapter. It holds uploaded URLs first, then "no pic" entries that fill the
     * grid to five or nine cells.
     */
    List<String> mCommentPics;
    AuthSkillImageAdapter adapter;
    /**
     * Marks the picker result in onActivityResult, apart from request code 25, which is used for
     * the reason screen.
     */
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 0X3E9;
    private static final int REQUEST_CODE_PERMISSION = 10003;

    /**
     * Bundle keys here must match those read in onGetBundle. A missing key leaves defaults such as
     * a zero id and price, or null strings.
     */
    public static void open(MBaseActivity activity, long orderId, String image, String title, String content, int isRecomment,
                            int serviceType, double price) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putString("image", image);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putInt("isRecomment", isRecomment);
        bundle.putInt("serviceType", serviceType);
        bundle.putDouble("price", price);
        activity.startActivity(bundle, OrderRefundActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getLong("orderId");
        image = bundle.getString("image");
        title = bundle.getString("title");
        content = bundle.getString("content");
        isRecomment = bundle.getInt("isRecomment");
        serviceType = bundle.getInt("serviceType");
        price = bundle.getDouble("price");
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("退款");
        mCommentPics = new ArrayList<>();
        // The adapter gets the same list instance that initDetailPics and the delete callback
        // change in place, so notifyDataSetChanged is enough to refresh it.
        adapter = new AuthSkillImageAdapter(mContext, mCommentPics, true);
        adapter.setVideoAble(true);
        gvImage.setAdapter(adapter);
        // The list is empty here, so this call only pads it with five placeholders.
        initDetailPics(mCommentPics);

        mAmount.setText("￥" + price);
        mTitle.setText(title);
        Log.i("olj", "content_______" + content);
        mContent.setText(content);
        mPrice.setText("￥" + price);
        mRecharge.setText("不可修改，商品金额￥" + price);
        GlideUtil.loadRoundPicture(image, mImage, R.drawable.default_image);
        // An isRecomment of 1 shows the recommend row; any other value hides it.
        if (isRecomment == 1) {
            mLnRecommed.setVisibility(View.VISIBLE);
        } else {
            mLnRecommed.setVisibility(View.GONE);
        }

        // serviceType 1 shows only the top label, 2 shows only the bottom one, and any other value
        // shows both.
        if (serviceType == 1) {
            mTvTop.setVisibility(View.VISIBLE);
            mTvBottom.setVisibility(View.GONE);
        } else if (serviceType == 2) {
            mTvTop.setVisibility(View.GONE);
            mTvBottom.setVisibility(View.VISIBLE);
        } else {
            mTvTop.setVisibility(View.VISIBLE);
            mTvBottom.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.re_tuikuan, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_tuikuan:
                Intent intent = new Intent(mContext, RefundReasonActivity.class);
                // Request code 25 is matched in onActivityResult, which copies the returned
                // "result" extra into mTvReason.
                startActivityForResult(intent, 25);
                break;
            case R.id.btn_commit:
                String reason = mTvReason.getText().toString();
                String detail = mEtDetail.getText().toString();
                // If the reason label still holds this literal, no reason was picked, so
                // submission stops with a prompt.
                if (reason.equals("请选择")) {
                    showToast("请选择退款原因");
                    return;
                }
                // With no uploaded images, getPicsParmas returns null, and the presenter receives
                // that null as the picture string.
                getPresenter().getApplyRefund(orderId, reason, detail, getPicsParmas(mCommentPics));
                break;
            default:
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String s, String s1, boolean b) {

    }

    /**
     * Strips placeholders, appends the new URLs, then pads with "no pic" to five cells, or to nine
     * once five or more real entries exist. Example: three uploads give three URLs plus two
     * placeholders; six uploads give six URLs plus three. The removal loop steps i back after each
     * remove so that the element shifted into slot i is checked too.
     */
    private void initDetailPics(List<String> list) {
        for (int i = 0; i < mCommentPics.size(); i++) {
            if (mCommentPics.get(i).equals("no pic")) {
                mCommentPics.remove(i);
                i--;
            }
        }
        mCommentPics.addAll(list);
        int size = 5;
        if (mCommentPics.size() >= 5)
            size = 9;

        for (int i = mCommentPics.size(); i < size; i++) {
            mCommentPics.add("no pic");
        }
        adapter.setData(mCommentPics);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        adapter.setCallBack(new AuthSkillImageAdapter.ItemClickCallBack() {
            @Override
            public void onClickListener(int position) {
                // Any cell tap, on a placeholder or on an image, goes through the permission check
                // and then opens the picker.
                requestPermissionsMain();
            }

            @Override
            public void onDeleteListener(int position) {
                // Removing one entry and appending a placeholder keeps the grid's length
                // unchanged, so five cells stay five. If the removed entry equals videoUrl, that
                // field is cleared as well.
                if (mCommentPics.get(position).equals(videoUrl)) {
                    videoUrl = null;
                }
                mCommentPics.remove(position);
                mCommentPics.add("no pic");
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins the real entries with ";", skipping placeholders and videoUrl. For ["a", "b", "no
     * pic"] it returns "a;b". For a list with no real entries it returns null.
     */
    private String getPicsParmas(List<String> list) {
        String pic = null;
        for (String s : list) {
            if (s.equals("no pic"))
                continue;
            if (s.equals(videoUrl))
                continue;
            if (pic == null) {
                pic = s;
            } else {
                pic += ";" + s;
            }
        }
        return pic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 25) {
            String s = data.getStringExtra("result");
            mTvReason.setText(s);
        }
        if (requestCode == REQUEST_CODE_CHOOSE_COMMENT) {
            List<String> mList = new ArrayList<>();
            // Compressed file paths are uploaded, and the grid then holds the strings returned by
            // the upload, not the local paths.
            List<LocalMedia> localMediasMain = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : localMediasMain) {
                mList.add(localMedia.getCompressPath());
            }

            showLoading(true);
            // The loading dialog stays up until either callback runs. On error, the grid is left
            // as it was.
            QiniuUtils.uploadFileList(mList, new QiniuUtils.onUploadImageCallBack() {
                @Override
                public void onResult(List<String> images) {
                    dismissLoading();
                    initDetailPics(images);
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

    /**
     * EasyPermissions calls this method again once all perms are granted under
     * REQUEST_CODE_PERMISSION, so the picker opens after the user accepts.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        } else {
            // Counts the free cells and passes that count to the picker. With five cells the grid
            // can still grow to nine, so four are added: two images in a five-cell grid give 3 + 4
            // = 7, while six images in a nine-cell grid give 3.
            int num = 0;
            for (String s : mCommentPics) {
                if (s.equals("no pic"))
                    num++;
            }
            int m = mCommentPics.size() == 5 ? num + 4 : num;
            PictureUtils.openAluamMore(OrderRefundActivity.this, REQUEST_CODE_CHOOSE_COMMENT, m);
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // The settings dialog is shown only when a permission was denied permanently. An ordinary
        // denial just leaves the picker closed.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to the granted or denied callbacks
        // and rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void showOrderRefund(Basemodel basemodel) {
        // Only a message of exactly "ok" counts as success and closes the screen. Any other
        // message is shown as is.
        if (basemodel.getMessage().equals("ok")) {
            showToast("退款申请成功");
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String s) {
        showToast(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler on this activity once the base
        // class's onCreate has returned.
        ButterKnife.bind(this);
    }
}
