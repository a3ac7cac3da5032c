/*
 * Shows the skill detail for the user id passed in the intent. One request fills a cover image,
 * title, description, price, service labels and learner count. The loaded record's id is kept, and
 * tapping the content area opens HomeDetailActivity with that id and the user id. Requests are
 * tracked in a CompositeDisposable that is cleared in onDestroy. Toasts reuse one custom-view
 * Toast.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.live.RecordDetail;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.widget.RoundCornerImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.Arrays;
import java.util.List;

public class SkillDetailActivity extends Activity {
    private TextView mBack;
    private RoundCornerImageView mImage;
    private TextView mTitle;
    private TextView mContent;
    private LinearLayout mLnRecommed;
    private TextView mTvTop;
    private TextView mTvBottom;
    private TextView mAmount;
    private TextView mNumber;
    private LinearLayout mLlContetn;
    private RetrofitHelper                          mRetrofitHelper;
    private CompositeDisposable                     mDisposables;
    private Toast mToast;
    /**
     * Stays 0 until a successful load sets it, and taps on the content are ignored while it is 0.
     */
    private int id;
    private int roomId;
    /**
     * Read from the "userId" extra, 0 if absent. Used both for the request and when opening the
     * detail screen.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_detail);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mBack = findViewById(R.id.back);
        mImage = findViewById(R.id.image);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
        mLnRecommed = findViewById(R.id.ln_recommed);
        mTvTop = findViewById(R.id.tv_top);
        mTvBottom = findViewById(R.id.tv_bottom);
        mAmount = findViewById(R.id.amount);
        mNumber = findViewById(R.id.number);
        mLlContetn = findViewById(R.id.ll_content);
        mRetrofitHelper = new RetrofitHelper();
        roomId=getIntent().getIntExtra("roomId",0);
        userId=getIntent().getIntExtra("userId",0);
        // The load starts before the click listeners are attached. The content tap then depends on
        // id, which stays 0 until this load succeeds.
        getSkillDetails(userId);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLlContetn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (id == 0) return;
                // Passes the loaded record's id along with the user id this screen was opened
                // with.
                HomeDetailActivity.open(SkillDetailActivity.this,id,userId);
            }
        });
    }

    /**
     * Builds an explicit intent for the class and attaches the bundle only when it is non-null.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void getSkillDetails(int mUserId) {
        // Replaces the helper created in onCreate with a new one on every call before building the
        // request.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<RecordDetail> measuresFlowable = mRetrofitHelper.getSkillDetails(mUserId);
        addSubscription(mRetrofitHelper.startObservable(measuresFlowable, new ResourceSubscriber<RecordDetail>() {
            @Override
            public void onNext(RecordDetail data) {
                if(data.getMessage().equals("ok")){
                    // Setting id here is what allows the content tap to open the detail screen.
                    id=data.getData().getId();
                    // The cover field holds several paths joined by semicolons, and only the first
                    // is shown. "a.jpg;b.jpg" splits into two entries and loads "a.jpg". A value
                    // without ';' is used whole.
                    List<String> topImage = Arrays.asList(data.getData().getTopImage().split(";"));
                    GlideUtil.loadPicture(topImage.get(0),mImage);
                    mTitle.setText(data.getData().getTitle());
                    mContent.setText(data.getData().getDetailDescription());
                    // Charge status 1 shows the free label. Any other status shows the times price
                    // after a yuan sign, so 30 gives "￥30".
                    if(data.getData().getChargeStatus()==1){
                        mAmount.setText("免费");
                    }else {
                        mAmount.setText("￥"+data.getData().getTimesPrice());
                    }
                    // Service type 1 shows only the top label and 2 only the bottom label. Any
                    // other value shows both.
                    if(data.getData().getServiceType()==1){
                        mTvTop.setVisibility(View.VISIBLE);
                        mTvBottom.setVisibility(View.GONE);
                    }else if(data.getData().getServiceType()==2){
                        mTvTop.setVisibility(View.GONE);
                        mTvBottom.setVisibility(View.VISIBLE);
                    }else {
                        mTvTop.setVisibility(View.VISIBLE);
                        mTvBottom.setVisibility(View.VISIBLE);
                    }
                    // The order count is joined with the literal text, so 12 becomes "12人已学习".
                    mNumber.setText(data.getData().getOrderCount()+"人已学习");
                }else {
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors are logged and their message is shown as a toast. A null message is
                // dropped.
                t.printStackTrace();
                showToast(t.getMessage());
            }

            @Override
            public void onComplete() {

            }

        }));
    }
    /**
     * Resolves a string resource id to text before showing it.
     */
    public void showToast(final int msg) {
        showToast(getString(msg));
    }

    /**
     * Null messages are ignored. runOnUiThread keeps the view work on the UI thread whichever
     * thread calls it.
     */
    public void showToast(final Object msg) {
        if (msg == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Toast and its inflated view are created once. After that only the text in
                // toast_tv changes before each show.
                if (mToast == null) {
                    View view = View.inflate(SkillDetailActivity.this, R.layout.layout_toast, null);
                    TextView textView = view.findViewById(R.id.toast_tv);
                    textView.setText(msg.toString());
                    mToast = Toast.makeText(SkillDetailActivity.this, "" + msg, Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(msg.toString());
                    mToast.setView(view);
                } else {
                    TextView textView = mToast.getView().findViewById(R.id.toast_tv);
                    textView.setText(msg.toString());
                }
                mToast.show();
            }
        });
    }
    /**
     * Clears and disposes all tracked requests. The container can still accept new ones.
     */
    public void dispose() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * Ignores null and creates the container lazily on the first subscription.
     */
    protected void addSubscription(Disposable disposable) {
        if (disposable == null) return;
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any request still running so it cannot update views after the screen is destroyed.
        dispose();
    }

}
