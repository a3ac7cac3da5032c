/*
 * Shows four unread-message badges and opens the matching notification list when a row is tapped.
 * Counts are requested from the presenter each time the fragment becomes visible, either by
 * resuming while not hidden or by being shown again. The answer comes back through
 * getUnReadMessageCount, which fills the badges through showCount or toasts the server's message.
 * Errors without a title are toasted, and the three-argument variant does nothing.
 */
package com.example.newmidou.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.example.newmidou.ui.message.activity.NotificationDymincActivity;
import com.example.newmidou.ui.message.activity.NotificationListActivity;
import com.example.newmidou.ui.message.activity.NotificationNewsActivity;
import com.example.newmidou.ui.message.activity.NotificationOrderActivity;
import com.example.newmidou.ui.message.presenter.MessagePresenter;
import com.example.newmidou.ui.message.view.MessageView;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;

/**
 * The message tab: one row per kind of notification (system, orders, dynamics, news) with its
 * unread count; each row opens that kind's list.
 */
@CreatePresenter(presenter = MessagePresenter.class)
public class MessageFragment extends MBaseFragment<MessagePresenter> implements MessageView {

    @BindView(R.id.tv_system_count)
    TextView mTvSystemCount;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_dynamic_count)
    TextView mTvDynamicCount;
    @BindView(R.id.tv_news_count)
    TextView mTvNewsCount;

    @Override
    protected int getViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Counts are loaded whenever the tab comes into sight, also on return from a list (which marks
     * its messages read).
     */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume along with its host, so this check keeps a tab
        // that isn't showing from loading; such a tab loads instead when onHiddenChanged reports
        // it shown.
        if (!isHidden()) {
            getPresenter().getUnReadMessageCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getPresenter().getUnReadMessageCount();
        }
    }

    @OnClick({R.id.rl_system, R.id.rl_order, R.id.rl_dynamic, R.id.rl_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_system:
                NotificationListActivity.open(mContext);
                break;
            case R.id.rl_order:
                NotificationOrderActivity.open(mContext);
                break;
            case R.id.rl_dynamic:
                NotificationDymincActivity.open(mContext);
                break;
            case R.id.rl_news:
                NotificationNewsActivity.open(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Shows count in a badge; 0 hides it and more than 99 shows "99+".
     */
    private void showCount(TextView badge, int count) {
        // Negative counts are hidden too. The cap applies only to the text, so 99 shows "99" and
        // 100 shows "99+".
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUnReadMessageCount(UnReadOrderCountDto countDto) {
        // Success is judged by the message being exactly "ok". Any other message, including an
        // error text from the server, is shown as a toast and the badges keep their last state.
        if (countDto.getMessage().equals("ok")) {
            UnReadOrderCountDto.DataDTO data = countDto.getData();
            showCount(mTvSystemCount, data.getUnreadSystemMessageCount());
            showCount(mTvOrderCount, data.getUnreadOrderMessageCount());
            showCount(mTvDynamicCount, data.getUnreadDynamicMessageCount());
            showCount(mTvNewsCount, data.getUnreadNewsMessageCount());
        } else {
            mContext.showToast(countDto.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showToast(message);
    }

    /**
     * Left empty, so errors reported through this variant show nothing.
     */
    @Override
    public void showErrorMessage(String title, String error, boolean isRefresh) {

    }
}
