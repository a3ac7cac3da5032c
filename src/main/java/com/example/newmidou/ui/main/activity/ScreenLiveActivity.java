/*
 * A filter screen that fetches game classes from the server and shows top-level classes and their
 * child classes in two three-column grids. The user picks one class and a free or paid option. The
 * chosen class id and charge status live in fields shared by the click handlers. Confirm posts
 * them on the default EventBus with a code picked by the title given to open, then closes; a title
 * matching neither known string posts nothing. The screen extends plain Activity and has its own
 * toast helper and a CompositeDisposable that onDestroy clears.
 */
package com.example.newmidou.ui.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.ui.News.adapter.SkillChildListAdapter;
import com.example.newmidou.ui.News.adapter.SkillListAdapter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.widget.BGButton;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScreenLiveActivity extends Activity {

    @BindView(R.id.skill_list)
    RecyclerView skillList;
    @BindView(R.id.skill_child_list)
    RecyclerView skillChildList;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.sv_screen)
    ScrollView svScreen;
    @BindView(R.id.tv_reset)
    BGButton tvReset;
    @BindView(R.id.tv_sure)
    BGButton tvSure;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.view_price)
    View mViewPrice;
    private Toast mToast;
    /**
     * Children shown in the second grid; it is refilled in place with clear and addAll, then the
     * adapter is notified.
     */
    private List<GameClassifyDto2.DataDTO.GameClassListDTO.GetGameClassDtosDTO> datalist;
    private SkillListAdapter skillListAdapter;
    private SkillChildListAdapter skillChildListAdapter;
    /**
     * Top-level classes, filled by the network response and refilled in place the same way.
     */
    private List<GameClassifyDto2.DataDTO.GameClassListDTO> gamelist;
    /**
     * 0 means no class chosen. Either grid overwrites it, so the last tap wins: a top class
     * followed by one of its children leaves the child's id.
     */
    private long gameClassifyId = 0;
    /**
     * 0 means no choice, 1 is set by tapping tvFree and 2 by tapping tvFee.
     */
    private int chargeStatus = 0;
    private String titleNmae;
    private String gameName = "";
    private RetrofitHelper mRetrofitHelper;

    /**
     * The title travels under the key "title"; onCreate reads it back to set up the price row, and
     * the confirm branch reads it to pick the event.
     */
    public static void open(MBaseActivity activity, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        activity.startActivity(bundle, ScreenLiveActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_live);
        ButterKnife.bind(this);
        // Stretches the window to full width and height in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mRetrofitHelper = new RetrofitHelper();
        titleNmae = getIntent().getExtras().getString("title");
        // The first title hides the price label, row and divider, and the second shows them; any
        // other title leaves the layout's default visibility.
        if (titleNmae.equals("正在直播")) {
            mTvPrice.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.GONE);
            mViewPrice.setVisibility(View.GONE);
        } else if (titleNmae.equals("直播回放")) {
            mTvPrice.setVisibility(View.VISIBLE);
            mLlPrice.setVisibility(View.VISIBLE);
            mViewPrice.setVisibility(View.VISIBLE);
        }
        datalist = new ArrayList<>();
        gamelist = new ArrayList<>();
        skillListAdapter = new SkillListAdapter(gamelist);
        skillList.setLayoutManager(new GridLayoutManager(this, 3));
        skillList.setAdapter(skillListAdapter);
        skillChildListAdapter = new SkillChildListAdapter(datalist);
        skillChildList.setLayoutManager(new GridLayoutManager(this, 3));
        skillChildList.setAdapter(skillChildListAdapter);
        // The lists are still empty here; real data arrives in onNext below.
        skillListAdapter.notifyDataSetChanged();
        skillChildListAdapter.notifyDataSetChanged();
        Flowable<GameClassifyDto2> gameClassify = mRetrofitHelper.getGameClassify(2);
        // The disposable is registered so onDestroy can cancel the request if the screen closes
        // before the response.
        addSubscription(mRetrofitHelper.startObservable(gameClassify, new ResourceSubscriber<GameClassifyDto2>() {
            @Override
            public void onNext(GameClassifyDto2 gameClassifyDto2) {
                // Only the message "ok" counts as success; any other message is shown as a toast.
                // On success the first class's children fill the second grid, so this path needs
                // at least one class in the response.
                if (gameClassifyDto2.getMessage().equals("ok")) {
                    gamelist.clear();
                    gamelist.addAll(gameClassifyDto2.getData().getGameClassList());
                    datalist.clear();
                    datalist.addAll(gameClassifyDto2.getData().getGameClassList().get(0).getGetGameClassDtos());
                    skillListAdapter.notifyDataSetChanged();
                    skillChildListAdapter.notifyDataSetChanged();
                } else {
                    showToast(gameClassifyDto2.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // showToast returns early on a null message, so an error without a message shows
                // nothing.
                showToast(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
        skillListAdapter.setOnClickListener(new SkillListAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Swaps the child grid to the tapped class's children, leaves that class as the
                // only one checked, unchecks all children, and records the class's id and name.
                // Example: tapping position 2 sets gameClassifyId to gamelist[2]'s id, so
                // confirming without a child filters by that top class.
                datalist.clear();
                datalist.addAll(gamelist.get(position).getGetGameClassDtos());
                for (int i = 0; i < gamelist.size(); i++) {
                    gamelist.get(i).setChecked(false);
                }
                gamelist.get(position).setChecked(true);
                if (datalist.size() > 0) {
                    for (int i = 0; i < datalist.size(); i++) {
                        datalist.get(i).setChecked(false);
                    }
                }
                gameClassifyId = gamelist.get(position).getId().intValue();
                gameName = gamelist.get(position).getClassifyName();
                skillListAdapter.notifyDataSetChanged();
                skillChildListAdapter.notifyDataSetChanged();
            }
        });
        skillChildListAdapter.setOnClickListener(new SkillChildListAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Only the tapped child stays checked and its id replaces the current one; the
                // top-level check marks are left as they are.
                for (int i = 0; i < datalist.size(); i++) {
                    datalist.get(i).setChecked(false);
                }
                datalist.get(position).setChecked(true);
                gameClassifyId = datalist.get(position).getId().intValue();
                gameName = datalist.get(position).getClassifyName();
                skillChildListAdapter.notifyDataSetChanged();
            }
        });
        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped option is highlighted and the other is reset, so only one shows as
                // chosen at a time.
                tvFree.setBackgroundResource(R.drawable.shap_tv_tutorial_light_red);
                tvFee.setBackgroundResource(R.drawable.shap_tv_tutorial_selector);
                chargeStatus = 1;
            }
        });
        tvFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvFee.setBackgroundResource(R.drawable.shap_tv_tutorial_light_red);
                tvFree.setBackgroundResource(R.drawable.shap_tv_tutorial_selector);
                chargeStatus = 2;
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                finish();
                break;
            }
            case R.id.tv_reset: {
                // Sets chargeStatus and the chosen class back to 0, clears the free/fee highlight,
                // unchecks every class and shows the first class's children again.
                chargeStatus = 0;
                gameClassifyId = 0;
                gameName = "";
                tvFree.setBackgroundResource(R.drawable.shap_tv_tutorial_selector);
                tvFee.setBackgroundResource(R.drawable.shap_tv_tutorial_selector);
                datalist.clear();
                // Before the fetch completes gamelist is empty, so reset then leaves the child
                // grid empty.
                if (!gamelist.isEmpty()) {
                    datalist.addAll(gamelist.get(0).getGetGameClassDtos());
                }
                for (int i = 0; i < datalist.size(); i++) {
                    datalist.get(i).setChecked(false);
                }
                for (int i = 0; i < gamelist.size(); i++) {
                    gamelist.get(i).setChecked(false);
                }
                skillListAdapter.notifyDataSetChanged();
                skillChildListAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_sure: {
                // The event carries the class id and charge status; gameName is not sent. The two
                // codes let receivers tell the two titles apart. finish runs whichever branch is
                // taken.
                if (titleNmae.equals("正在直播")) {
                    EventBus.getDefault().post(new MessageEvent(500672, "正在直播筛选", gameClassifyId, chargeStatus));
                } else if (titleNmae.equals("直播回放")) {
                    EventBus.getDefault().post(new MessageEvent(500673, "直播回放筛选", gameClassifyId, chargeStatus));
                }
                finish();
                break;
            }
        }
    }

    /**
     * Resolves the string resource, then follows the Object path below.
     */
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * Reuses a single Toast with a custom layout. The first call inflates the layout and installs
     * it as the toast's view; later calls only change the text inside that kept view.
     * runOnUiThread allows calls from any thread, and msg's toString is what is shown.
     */
    public void showToast(Object msg) {
        if (msg == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    View v = View.inflate(ScreenLiveActivity.this, R.layout.layout_toast, null);
                    TextView tv = v.findViewById(R.id.toast_tv);
                    tv.setText(msg.toString());
                    mToast = Toast.makeText(ScreenLiveActivity.this, msg + "", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(msg.toString());
                    mToast.setView(v);
                } else {
                    View v = mToast.getView();
                    TextView tv = v.findViewById(R.id.toast_tv);
                    tv.setText(msg.toString());
                }
                mToast.show();
            }
        });
    }

    private CompositeDisposable mDisposables;

    /**
     * CompositeDisposable.clear disposes every held subscription but keeps the container usable,
     * so later additions still work.
     */
    public void dispose() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * Creates the container on first use; a null disposable is ignored.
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
        // Cancels a pending fetch so its callbacks no longer update this screen's adapters after
        // it is destroyed.
        dispose();
    }
}
