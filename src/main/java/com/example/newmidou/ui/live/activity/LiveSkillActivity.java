/*
 * Opens a page built from activity_live_skill. It stretches the window to match its parent in both
 * directions, then looks up the image, title, content, recommendation, amount and count views by
 * id and attaches a click listener to the back view.
 */
package com.example.newmidou.ui.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

/**
 * 技艺信息
 */

public class LiveSkillActivity extends Activity {

    private TextView mBack;
    private RoundCornerImageView mImage;
    private TextView mTitle;
    private TextView mContent;
    private LinearLayout mLnRecommed;
    private TextView mTvTop;
    private TextView mTvBottom;
    private TextView mAmount;
    private TextView mNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.activity_live_skill);
        // Each view found here is kept in a field, so later code can fill it without another
        // lookup.
        mBack = findViewById(R.id.back);
        mImage = findViewById(R.id.image);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
        mLnRecommed = findViewById(R.id.ln_recommed);
        mTvTop = findViewById(R.id.tv_top);
        mTvBottom = findViewById(R.id.tv_bottom);
        mAmount = findViewById(R.id.amount);
        mNumber = findViewById(R.id.number);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
