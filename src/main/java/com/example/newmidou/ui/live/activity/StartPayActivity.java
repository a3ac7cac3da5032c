/*
 * A full-screen screen that ends a recording task and sends the price to charge for it. onCreate
 * reads the "taskId" extra and wires up the views. The checkbox only shows or hides the price row.
 * The confirm button reads the price field, uses zero when it is empty, and calls stopRecording.
 * stopRecording sends the request through RetrofitHelper and tracks it with addSubscription so
 * that onDestroy can clear it. An "ok" reply posts a MessageEvent on the default EventBus, shows a
 * toast and finishes the screen; any other reply, or an error, only shows a toast.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import org.greenrobot.eventbus.EventBus;

public class StartPayActivity extends Activity {


    private TextView mBack;

    private CheckBox mCheckBox;

    private LinearLayout mLinPrice;

    private EditText mEditPrice;

    private Button mButtonSure;

    private RetrofitHelper mRetrofitHelper;


    /**
     * Read once in onCreate from the intent and passed unchanged to the stop request; it is null
     * when the extra is absent.
     */
    private String taskId;

    /**
     * showToast creates this on its first call and reuses it afterwards, so repeated messages
     * update one toast instead of stacking new ones.
     */
    private Toast mToast;

    /**
     * Created on the first addSubscription call, so it stays null if no request was ever started;
     * dispose allows for that.
     */
    private CompositeDisposable mDisposables;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_pay);
        // Makes the window fill the screen in both directions, whatever size its theme would
        // otherwise give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBack = findViewById(R.id.back);
        mCheckBox = findViewById(R.id.price_check_box);
        mLinPrice = findViewById(R.id.lin_price);
        mEditPrice = findViewById(R.id.et_price);
        mButtonSure = findViewById(R.id.btn_sure);
        mRetrofitHelper = new RetrofitHelper();

        taskId = getIntent().getStringExtra("taskId");

        // This changes visibility only: the price field keeps its text while hidden, and the
        // confirm handler reads it whatever the checkbox state.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLinPrice.setVisibility(View.VISIBLE);
                } else {
                    mLinPrice.setVisibility(View.GONE);
                }
            }
        });

        mButtonSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String price = mEditPrice.getText().toString();

                // When CheckUtil.isNull reports the text as empty, "0.0" is used instead, so the
                // request carries 0.0. Text that is not a number makes parseDouble throw
                // NumberFormatException.
                if (CheckUtil.isNull(price)) {
                    price = "0.0";
                }
                stopRecording(taskId, Double.parseDouble(price));
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void stopRecording(String taskId, double charging_price) {
        Flowable<Basemodel> observable = mRetrofitHelper.stopRecording(taskId, charging_price);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // Comparing the reply message with "ok" separates success from a refusal by the
                // server.
                if (basemodel.getMessage().equals("ok")) {
                    // 500674 is the event code sent with the text; subscribers registered on the
                    // default bus receive it before this screen finishes.
                    EventBus.getDefault().post(new MessageEvent(500674, "结束录制通知"));
                    showToast("录制已结束");
                    finish();
                } else {
                    showToast(basemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // If the error has no message, showToast(Object) receives null and returns without
                // showing anything.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    /**
     * Turns a string resource id into text and passes it to the Object overload.
     */
    public void showToast(int id) {
        showToast(getString(id));
    }

    /**
     * Can be called from any thread: a null argument is ignored and the rest runs on the UI
     * thread. The first call inflates layout_toast, puts the text in toast_tv and builds a short,
     * centred toast using that view. Later calls only replace the text in the stored view and show
     * the toast again.
     */
    public void showToast(final Object id) {
        if (null == id) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    View view = View.inflate(StartPayActivity.this, R.layout.layout_toast, null);
                    TextView text = view.findViewById(R.id.toast_tv);
                    text.setText(id.toString());
                    mToast = Toast.makeText(StartPayActivity.this, "" + id, Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(id.toString());
                    mToast.setView(view);
                } else {
                    View view = mToast.getView();
                    ((TextView) view.findViewById(R.id.toast_tv)).setText(id.toString());
                }
                mToast.show();
            }
        });
    }

    /**
     * clear() disposes every tracked subscription but leaves the container usable, so
     * addSubscription can keep adding to it.
     */
    public void dispose() {
        if (null != mDisposables) {
            mDisposables.clear();
        }
    }

    /**
     * A null subscription is skipped, and the container is created on first use.
     */
    protected void addSubscription(Disposable subscription) {
        if (null == subscription) {
            return;
        }

        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing here cancels a stop request still in flight, so its callbacks do not run
        // against a destroyed activity.
        dispose();
    }
}
