// Stand-in for BigImageViewPager's preview screen (cc.shinichi.library.view): pages through the given images, starting at the given index.
package cc.shinichi.library.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.newmidou.R;

import java.util.ArrayList;

/**
 * One page per image url (loaded with Glide, the error placeholder on failure) and a
 * "position/count" label for the page shown.
 */
public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGES = "cc.shinichi.library.images";
    public static final String EXTRA_INDEX = "cc.shinichi.library.index";
    public static final String EXTRA_ERROR_PLACEHOLDER = "cc.shinichi.library.errorPlaceHolder";

    private ArrayList<String> images;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_image_preview);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        final int errorPlaceHolder = getIntent().getIntExtra(EXTRA_ERROR_PLACEHOLDER, 0);
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        indexView = findViewById(R.id.stub_preview_index);
        ViewPager pager = findViewById(R.id.stub_preview_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView at FIT_CENTER, so images can't be pinch-zoomed or
                // dragged here, unlike the library's preview, which shows every image in a
                // zoomable view.
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ImagePreviewActivity.this).load(images.get(position))
                        .error(errorPlaceHolder).into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(index, false);
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        indexView.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
