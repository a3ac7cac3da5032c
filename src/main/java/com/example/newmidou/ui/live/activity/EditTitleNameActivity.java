/*
 * Lets the user type a new title and submits it with RetrofitHelper.updateTitle. The screen closes
 * when the server answers "ok" and otherwise shows the returned message. onCreate wires the back
 * and confirm buttons. updateTitle runs the request and registers its Disposable in mDisposables,
 * which onDestroy clears. Toasts reuse one custom Toast instance.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

public class EditTitleNameActivity extends Activity {

    private TextView mBack;
    private EditText mEdtitle;
    private Button mButton;
    private Toast mToast;
    private CompositeDisposable mDisposables;
    private RetrofitHelper mRetrofitHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_title_name);
        // The window fills the screen with its content anchored to the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        mRetrofitHelper = new RetrofitHelper();
        mBack = findViewById(R.id.back);
        mEdtitle = findViewById(R.id.et_title);
        mButton = findViewById(R.id.btn_sure);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, with no trimming or empty check, so an empty
                // field submits an empty title.
                String title = mEdtitle.getText().toString();
                updateTitle(title);
            }
        });
    }


    /**
     * Success means only a message equal to "ok", and finish then closes the screen. Any other
     * message is toasted and the screen stays open for another try. Each tap starts a separate
     * request, so repeated taps can have several pending at once.
     */
    public void updateTitle(String title) {
        Flowable<Basemodel> mapFlowable = mRetrofitHelper.updateTitle(title);
        Disposable disposable = mRetrofitHelper.startObservable(mapFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (basemodel.getMessage().equals("ok")) {
                    finish();
                } else {
                    showToast(basemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the exception message and leaves the screen open.
                e.printStackTrace();
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscription(disposable);
    }

    /**
     * 通过资源id来弹出toast
     */
    public void showToast(int resid) {
        // Looks up the string resource and delegates to the Object overload.
        showToast(getString(resid));
    }

    /**
     * 弹出toast
     */
    public void showToast(Object msg) {
        // A null message is ignored. The first call builds a centered Toast from the custom
        // layout. Later calls just replace that layout's text and show it again. Posting through
        // runOnUiThread makes calls from any thread safe for the views.
        if (msg == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    View view = View.inflate(EditTitleNameActivity.this, R.layout.layout_toast, null);
                    TextView text_toast = view.findViewById(R.id.toast_tv);
                    text_toast.setText(msg.toString());
                    mToast = Toast.makeText(EditTitleNameActivity.this, msg + "",
                            Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(msg.toString());
                    mToast.setView(view);
                } else {
                    TextView view = mToast.getView().findViewById(R.id.toast_tv);
                    view.setText(msg.toString());
                }
                mToast.show();
            }
        });
    }

    /**
     * clear disposes the held subscriptions but leaves the container usable.
     */
    public void dispose() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * A null disposable is ignored, and the container is created on first use.
     */
    protected void addSubscription(Disposable subscription) {
        if (subscription == null) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(subscription);
    }

    /**
     * Clearing after super.onDestroy stops a pending response from calling finish or showToast on
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除订阅事件
        dispose();
    }
}
