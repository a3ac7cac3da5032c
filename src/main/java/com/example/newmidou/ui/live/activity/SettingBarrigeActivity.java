/*
 * Presents a small action sheet for one user in a live room, offering to make them an
 * administrator, blacklist them or mute them. The room id, a mode flag and the target user id come
 * from the launching intent. The mode flag decides whether the administrator option is shown. Each
 * option sends one request. The screen closes when the reply is "ok", or shows the returned
 * message otherwise. Pending requests are cleared in onDestroy.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

public class SettingBarrigeActivity extends Activity {
    private RetrofitHelper                          mRetrofitHelper;
    private CompositeDisposable                     mDisposables;
    private Toast                                   mToast;
    private TextView mTvAdmin;
    private TextView mTvBlack;
    private TextView mTvForbiddenWords;
    private TextView mCancle;
    private int roomId;
    /**
     * Taken from the "type" extra, where 1 shows the administrator option and its divider and any
     * other value, including a missing extra, hides both.
     */
    private int type;
    /**
     * Kept as the raw string extra and converted to an int only when an option is clicked.
     */
    private String userId;
    /**
     * The divider that appears and disappears together with the administrator option.
     */
    private View viewAdmin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_barrige);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mRetrofitHelper = new RetrofitHelper();
        mTvAdmin = findViewById(R.id.tv_admin);
        mTvBlack = findViewById(R.id.tv_balck);
        mTvForbiddenWords = findViewById(R.id.tv_jinyan);
        mCancle = findViewById(R.id.tv_cancle);
        viewAdmin = findViewById(R.id.view_admin);
        roomId = getIntent().getIntExtra("roomId",0);
        type=getIntent().getIntExtra("type",0);
        userId=getIntent().getStringExtra("userId");
        if(type==1){
            mTvAdmin.setVisibility(View.VISIBLE);
            viewAdmin.setVisibility(View.VISIBLE);
        }else {
            mTvAdmin.setVisibility(View.GONE);
            viewAdmin.setVisibility(View.GONE);
        }
        mTvAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests change type 1 for this user. The administrator list screen sends type 2
                // for its removals. Integer.parseInt throws NumberFormatException if the userId
                // extra is missing or not a decimal integer.
                setAdmin(1,roomId, Integer.parseInt(userId));
            }
        });

        mTvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blacklisting sends muteBlack type 2.
                muteBlack(2,roomId, Integer.parseInt(userId));
            }
        });

        mTvForbiddenWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Muting uses the same request with type 1.
                muteBlack(1,roomId, Integer.parseInt(userId));
            }
        });

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Sends setAdministrator and closes the sheet after a successful reply. A toast still shows
     * because it is not tied to this view.
     */
    public void setAdmin(int type,int roomId,int admin) {
        Flowable<Basemodel> measuresFlowable = mRetrofitHelper.setAdministrator(type,roomId,admin);
        addSubscription(mRetrofitHelper.startObservable(measuresFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if(data.getMessage().equals("ok")){
                    showToast("操作成功");
                    // Closing only on success keeps the sheet open after a refusal so the user can
                    // see the message and try another option.
                    finish();
                }else {
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showToast(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }
    /**
     * Shared by the blacklist and mute options, which differ only in the type value they pass.
     */
    public void muteBlack(int type,int roomId,int admin) {
        Flowable<Basemodel> measuresFlowable = mRetrofitHelper.muteBlack(type,roomId,admin);
        addSubscription(mRetrofitHelper.startObservable(measuresFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if(data.getMessage().equals("ok")){
                    showToast("操作成功");
                    finish();
                }else {
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showToast(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Looks up a string resource and forwards its text.
     */
    public void showToast(final int msg) {
        showToast(getString(msg));
    }

    /**
     * Null is ignored. The work runs on the UI thread because it touches views.
     */
    public void showToast(final Object msg) {
        if (msg == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One Toast is built from the custom layout and kept. Later calls rewrite its text
                // view and show it again.
                if (mToast == null) {
                    View view = View.inflate(SettingBarrigeActivity.this, R.layout.layout_toast, null);
                    TextView textView = view.findViewById(R.id.toast_tv);
                    textView.setText(msg.toString());
                    mToast = Toast.makeText(SettingBarrigeActivity.this, "" + msg, Toast.LENGTH_SHORT);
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
     * Disposes every tracked request while keeping the container reusable.
     */
    public void dispose() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * Null is skipped, and the container is made on first use.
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
        // Stops pending callbacks from running after the screen is gone.
        dispose();
    }
}
