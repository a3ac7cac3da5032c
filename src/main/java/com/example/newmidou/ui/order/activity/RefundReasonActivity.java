/*
 * Lets the user pick a refund reason from a fixed list and hands the choice back to the caller.
 * initView fills the list and the adapter. Choosing a row writes the reason into the launching
 * intent under "result" and finishes with RESULT_OK, while the cancel view finishes without
 * setting a result.
 */
package com.example.newmidou.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.ui.order.adapter.RefundReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonActivity extends Activity {


    @BindView(R.id.cancl)
    TextView cancl;
    @BindView(R.id.tuikuan)
    TextView tuikuan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<String> datalist;
    private RefundReasonAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_reason);
        // The window is stretched to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        datalist = new ArrayList<>();
        List<String> temps = new ArrayList<>();
        temps.add("多拍/拍错/不想要");
        temps.add("与商家协商一致退款");
        temps.add("联系不上商家");
        temps.add("不知道如何观看课程");
        temps.add("未收到课程/资料/服务等");
        // The six reasons are fixed here; the adapter shows them in this order.
        temps.add("其他");
        datalist.addAll(temps);
        mAdapter = new RefundReasonAdapter(datalist);
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);  //布局管理器
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The result reuses the launching intent, so it carries that intent's extras along with
        // "result".
        Intent intent=getIntent();
        mAdapter.setOnClickListener(new RefundReasonAdapter.onClickListener() {
            @Override
            public void onClick(String data) {
                intent.putExtra("result",data);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @OnClick(R.id.cancl)
    public void onClick(View view) {
        if (view.getId() == R.id.cancl) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
        }
    }
}
