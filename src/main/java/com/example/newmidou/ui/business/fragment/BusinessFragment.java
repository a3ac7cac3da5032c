/*
 * Backs the after-sales list screen with a BusinessPresenter and the BusinessView callbacks.
 * getViewId supplies fragment_business as its layout, whose list, refresh layout, empty panel and
 * error panel are bound into the four fields by BusinessFragment_ViewBinding, and init sets their
 * starting visibility.
 */
package com.example.newmidou.ui.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.business.presenter.BusinessPresenter;
import com.example.newmidou.ui.business.view.BusinessView;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.widget.CoustomRefreshView;

/**
 * des:售后列表页面
 */
public class BusinessFragment extends MBaseFragment<BusinessPresenter> implements BusinessView {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ref_layout)
    CoustomRefreshView refLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_error)
    LinearLayout llError;

    @Override
    protected void init(Bundle instance) {
        // Starts with the empty and error panels gone and the refresh layout visible, so the list
        // area rather than a status panel is what first shows.
        llEmpty.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        refLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showOrderDetail(OrderDetail orderDetailBean) {

    }

    @Override
    public void showErrorMessage(String message, String title, boolean showReLoad) {

    }
}
