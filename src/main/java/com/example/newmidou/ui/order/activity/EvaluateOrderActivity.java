/*
 * Lets the user rate an order with stars, exactly one label from a list fetched at start-up,
 * optional text and a checkbox that selects the comment type. init installs a tag adapter over
 * alllables and asks the presenter for labels, which arrive in showLabel. The listeners keep
 * labelId and startCount current, and the commit button checks both before submitting. On an "ok"
 * reply, showComment posts an EventBus event, sets RESULT_OK and finishes.
 */
package com.example.newmidou.ui.order.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.CommentOrder;
import com.example.newmidou.ui.business.presenter.EvaluatePresenter;
import com.example.newmidou.ui.business.view.EvaluateView;
import com.example.newmidou.widget.RatingBar;
import com.noober.background.view.BLEditText;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.BGButton;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = EvaluatePresenter.class)
public class EvaluateOrderActivity extends MBaseActivity<EvaluatePresenter> implements EvaluateView {

    @BindView(R.id.rat_test)
    RatingBar mRatTest;
    @BindView(R.id.tg_allTag)
    TagFlowLayout mTgAllTag;
    @BindView(R.id.et_detail)
    BLEditText mEtDetail;
    @BindView(R.id.release_same_city_check_box)
    CheckBox mReleaseSameCityCheckBox;
    @BindView(R.id.btn_commit)
    BGButton mBtnCommit;
    /**
     * Request code under which open starts this screen for a result. A successful comment sets
     * RESULT_OK.
     */
    public static final int COMMENT_CODE = 1663;
    /**
     * Order id read from the extras. Bundle.getInt yields 0 when the key is missing.
     */
    private Integer id;
    /**
     * Labels shown as tags. Tag positions index into this list, so showLabel only refills it in
     * place.
     */
    private List<CommentOrder.DataDTO> alllables = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Id of the chosen label. The commit button refuses to submit while it is 0.
     */
    private int labelId;
    /**
     * Whole stars from the rating bar. It stays 0 until the user rates, and commit is blocked
     * while it is 0.
     */
    private int startCount;
    private int commType;

    public static void open(MBaseActivity mContext, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        mContext.startForResult(bundle, COMMENT_CODE, EvaluateOrderActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getInt("id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("发表评价");
        tagAdapter = new TagAdapter<CommentOrder.DataDTO>(alllables) {
            @Override
            public View getView(FlowLayout parent, int position, CommentOrder.DataDTO item) {
                // Each tag inflates its own TextView with a 30 px right margin and a 20 px bottom
                // margin. attachToRoot false lets the params be edited before the flow layout adds
                // the view.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_comment_tip, mTgAllTag, false);
                tv.setText(item.getLabelName());
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                params.rightMargin = 30;
                params.bottomMargin = 20;
                tv.setLayoutParams(params);
                return tv;
            }

        };
        mTgAllTag.setAdapter(tagAdapter);
        getPresenter().getCommentStaticInfo();

    }

    @Override
    protected void initListener() {
        mTgAllTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // labelId follows the shown selection: it is set only while exactly one tag is
                // selected, and is 0 otherwise.
                Set<Integer> selected = mTgAllTag.getSelectedList();
                labelId = selected.size() == 1 ? alllables.get(selected.iterator().next()).getId() : 0;
                return true;
            }
        });
        mRatTest.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                // Casting truncates, so a rating of 3.5 counts as 3 stars.
                startCount = (int) rating;
            }
        });
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluate_order;
    }

    @Override
    public void showErrorMessage(String title, String message, boolean isDismiss) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            // Checks run in order and stop at the first failure, so a missing label is reported
            // before a missing rating.
            if (labelId == 0) {
                showToast("请选择评价标签");
                return;
            }
            if (startCount == 0) {
                showToast("请给出评价星级");
                return;
            }
            String comment = mEtDetail.getText().toString();
            // When CheckUtil.isNull reports the text empty, a fixed default text is sent in its
            // place.
            if (CheckUtil.isNull(comment)) {
                comment = "此用户没有填写评价";
            }
            if (mReleaseSameCityCheckBox.isChecked()) {
                commType = 1;
            } else {
                commType = 2;
            }
            getPresenter().getCommentOrder(id, labelId, startCount, comment, commType);
        }
    }

    @Override
    public void showLabel(CommentOrder commentOrder) {
        if (commentOrder.getMessage().equals("ok")) {
            // Clears and refills the shared list, then calls notifyDataChanged so the tag views
            // are rebuilt from it.
            alllables.clear();
            alllables.addAll(commentOrder.getData());
            tagAdapter.notifyDataChanged();
        } else {
            showToast(commentOrder.getMessage());
        }

    }

    @Override
    public void showComment(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("感谢您的评价");
            // Posts a MessageEvent with code 50045 on the default EventBus before setting the
            // result and finishing.
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }
}
