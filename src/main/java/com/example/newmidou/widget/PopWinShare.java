package com.example.newmidou.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.newmidou.R;

/**
 * The release menu popup: "发布图文" (R.id.rel1) and "发布视频" (R.id.rel2), both reported to the
 * given click listener. A touch outside closes it.
 */
public class PopWinShare extends PopupWindow {

    public PopWinShare(Activity context, View.OnClickListener onClickListener, int width, int height) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_win_share, null);
        view.findViewById(R.id.rel1).setOnClickListener(onClickListener);
        view.findViewById(R.id.rel2).setOnClickListener(onClickListener);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
