/*
 * Menu screen that opens one of three order lists. tv_menu1 opens OrderSkillActivity, tv_menu2
 * opens the course orders in OrderCenterActivity, tv_menu3 opens OrderLiveActivity, and the back
 * icon closes the screen. It extends the platform Activity directly, not the app's base activity,
 * so it sets its own layout and binds its own views.
 */
package com.example.newmidou.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.ui.user.activity.OrderLiveActivity;

public class OrderCenterChooseActivity extends Activity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_menu1)
    TextView tvMenu1;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;
    @BindView(R.id.ref_menu1)
    RelativeLayout refMenu1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // window's views.
        setContentView(R.layout.activity_order_center_choose);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_menu1, R.id.tv_menu2, R.id.tv_menu3})
    public void onClick(View view) {
        // One Intent serves every case and only its target class changes; the back case never uses
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu1:
                intent.setClass(this, OrderSkillActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_menu2:
                intent.setClass(this, OrderCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_menu3:
                intent.setClass(this, OrderLiveActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
