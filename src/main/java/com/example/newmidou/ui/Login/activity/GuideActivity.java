package com.example.newmidou.ui.Login.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.ui.Login.presenter.GuidePresenter;
import com.example.newmidou.ui.Login.view.GuideView;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.orhanobut.hawk.Hawk;

/**
 * Shown on the first launch: the user first agrees to the user agreement and privacy policy (each
 * readable as a system article), then pages through the guide; the confirm button on the last
 * page stores first_in = false and opens MainActivity.
 */
@CreatePresenter(presenter = GuidePresenter.class)
public class GuideActivity extends MBaseActivity<GuidePresenter> implements GuideView {

    /**
     * System article positions of the user agreement and the privacy policy.
     */
    private static final int ARTICLE_USER = 1;
    private static final int ARTICLE_PRIVATE = 15;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_confirm)
    ImageButton btnConfirm;

    private final int[] mPages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
    private Dialog mAgreementDialog;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, GuideActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewPager.setAdapter(new GuideAdapter());
        showAgreement();
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The confirm button belongs to the last page only.
                btnConfirm.setVisibility(position == mPages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showAgreement() {
        mAgreementDialog = new Dialog(this, R.style.Dialog);
        mAgreementDialog.setContentView(R.layout.dialog_guide_agreement);
        // Only the two buttons close it.
        mAgreementDialog.setCancelable(false);
        mAgreementDialog.findViewById(R.id.tv_xieyi_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getSystemArticle(ARTICLE_USER);
            }
        });
        mAgreementDialog.findViewById(R.id.tv_xieyi_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getSystemArticle(ARTICLE_PRIVATE);
            }
        });
        mAgreementDialog.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgreementDialog.dismiss();
            }
        });
        // Without the agreement the app is left; the guide shows again on the next launch.
        mAgreementDialog.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgreementDialog.dismiss();
                finish();
            }
        });
        mAgreementDialog.show();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // The splash reads first_in; false sends later launches past the guide.
        Hawk.put("first_in", false);
        MainActivity.open(mContext);
        finish();
    }

    @Override
    public void showSystem(ArticleDto data) {
        if (data.getMessage().equals("ok")) {
            WebViewActivity.open(mContext, data.getData().getArticleName(), data.getData().getContent(), false);
        } else {
            showErrorMessage(data.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        if (mAgreementDialog != null) {
            mAgreementDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String title, String error, boolean isRefresh) {

    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
    }

    /**
     * One full-screen image per guide page.
     */
    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(mPages[position]);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
