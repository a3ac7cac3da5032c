/*
 * Shows the administrators of one live room in a list and lets the user remove them. The room id
 * comes from the launching intent. One request fills the shared list and adapter. Tapping a row
 * opens a confirmation dialog, and confirming sends a change request for that row's user. On
 * success that row is dropped from the same list. Every request's Disposable goes into one
 * CompositeDisposable, which is cleared in onDestroy so callbacks stop with the screen.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.live.Administrator;
import com.example.newmidou.ui.live.adapter.SettingAdminAdapter;
import com.example.newmidou.widget.AdminDialog;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.RecycleViewDivider;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

public class SettingAdministratorsActivity extends Activity {
    TextView mBack;
    RecyclerView mRecyclerView;
    private RetrofitHelper                          mRetrofitHelper;
    private CompositeDisposable                     mDisposables;
    private Toast mToast;
    private SettingAdminAdapter mSettingAdminAdapter;
    /**
     * Passed to the adapter's constructor and afterwards only changed in place (clear, addAll,
     * remove), never reassigned. Each change is followed by notifyDataSetChanged so the rows are
     * redrawn.
     */
    private List<Administrator.DataDTO> mlists;
    /**
     * Read from the "roomId" extra and 0 when the extra is absent. It is passed unchanged to both
     * the list request and the change request.
     */
    private int roomId;
    /**
     * Created on the first row tap and reused for later taps.
     */
    private AdminDialog mAdminDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_administrators);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mRecyclerView = findViewById(R.id.recyclerView);
        mBack = findViewById(R.id.back);
        mRetrofitHelper = new RetrofitHelper();
        // A missing extra yields 0, which is still sent to the server rather than stopping the
        // screen.
        roomId = getIntent().getIntExtra("roomId",0);
        // The list must exist before the adapter is built, because the adapter is constructed
        // around this instance.
        mlists=new ArrayList<>();
        mSettingAdminAdapter=new SettingAdminAdapter(this,mlists);
        mRecyclerView.setAdapter(mSettingAdminAdapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, Dp2PxUtil.dip2px(this, 1)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the load right away. Rows appear only when onNext fills mlists.
        getAdministrator(roomId);
        mSettingAdminAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                if(mAdminDialog==null){
                    mAdminDialog=new AdminDialog(SettingAdministratorsActivity.this);
                }
                // The listener is replaced on every tap, so the position it captures is always
                // that of the row just tapped.
                mAdminDialog.setListener(new AdminDialog.onItemClickListener() {
                    @Override
                    public void onClick(int type) {
                        // Dialog result 1 confirms and sends change type 2 for this row's user.
                        // Result 2 only closes the dialog. Any other value leaves it open.
                        if(type==1){
                            mAdminDialog.dismiss();
                            setAdmin(position,2,roomId,mlists.get(position).getUserId());
                        }else if(type==2){
                            mAdminDialog.dismiss();
                        }
                    }
                });
                mAdminDialog.show();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Fetches the room's administrators. When the reply message is "ok" the list contents are
     * swapped for the new data; otherwise the message is shown as a toast.
     */
    public void getAdministrator(int roomId) {
        Flowable<Administrator> measuresFlowable = mRetrofitHelper.getAdministrator(roomId);
        addSubscription(mRetrofitHelper.startObservable(measuresFlowable, new ResourceSubscriber<Administrator>() {
            @Override
            public void onNext(Administrator data) {
                if(data.getMessage().equals("ok")){
                    // Clearing before addAll replaces the rows instead of appending, so calling
                    // this twice does not show duplicates.
                    mlists.clear();
                    mlists.addAll(data.getData());
                    mSettingAdminAdapter.notifyDataSetChanged();
                }else {
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Failures are logged and their message is shown. A null message is dropped by
                // showToast.
                t.printStackTrace();
                showToast(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * The position is the list index to delete on success. The type, roomId and admin values go
     * straight to setAdministrator.
     */
    public void setAdmin(int position,int type,int roomId,int admin) {
        Flowable<Basemodel> measuresFlowable = mRetrofitHelper.setAdministrator(type,roomId,admin);
        addSubscription(mRetrofitHelper.startObservable(measuresFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if(data.getMessage().equals("ok")){
                    showToast("操作成功");
                    // Removes by the index captured at tap time. With three rows, tapping the
                    // third removes index 2 and leaves two rows.
                    mlists.remove(position);
                    mSettingAdminAdapter.notifyDataSetChanged();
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
     * Turns a string resource id into its text and delegates to the Object overload.
     */
    public void showToast(final int msg) {
        showToast(getString(msg));
    }

    /**
     * Null messages are ignored. runOnUiThread runs the block at once on the UI thread, or posts
     * it there from any other thread.
     */
    public void showToast(final Object msg) {
        if (msg == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call inflates the custom layout and builds the single Toast. Later
                // calls only replace the text in that toast's view, so a new message overwrites
                // the old one instead of stacking.
                if (mToast == null) {
                    View view = View.inflate(SettingAdministratorsActivity.this, R.layout.layout_toast, null);
                    TextView textView = view.findViewById(R.id.toast_tv);
                    textView.setText(msg.toString());
                    mToast = Toast.makeText(SettingAdministratorsActivity.this, "" + msg, Toast.LENGTH_SHORT);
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
     * CompositeDisposable.clear disposes every held subscription but leaves the container usable
     * for later adds.
     */
    public void dispose() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * Null disposables are skipped. The container is created on the first add.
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
        // Cancels outstanding requests so their callbacks do not update this destroyed screen's
        // views.
        dispose();
    }
}
