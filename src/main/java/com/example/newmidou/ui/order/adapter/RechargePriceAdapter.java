/*
 * Lists recharge price options from RechargeDto.DataDTO through MBaseAdapter with the
 * item_recharge layout. newView creates a ViewHolder for each new row and stores it as the view's
 * tag, and holderView reads that tag back on every bind. So newView must have run for a view
 * before holderView receives it. The row whose position equals selectId gets the selected
 * background; every other row gets the unselected one.
 */
package com.example.newmidou.ui.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.RechargeDto;
import com.norsarix.library.adapter.MBaseAdapter;

import java.util.List;

public class RechargePriceAdapter extends MBaseAdapter<RechargeDto.DataDTO> {

    /**
     * Position, not item id, of the highlighted row. -1 matches no position, so nothing is
     * highlighted until a caller sets it, and a change shows only after rows are bound again.
     */
    public int selectId = -1;

    public RechargePriceAdapter(Context context, List<RechargeDto.DataDTO> models) {
        super(context, models, R.layout.item_recharge);
    }

    @Override
    protected void newView(View contentView, int position) {

        // The holder lives in the view's tag, so a recycled view keeps its holder and the lookups
        // run only once per view.
        ViewHolder viewHolder = new ViewHolder(contentView);
        contentView.setTag(viewHolder);
    }

    class ViewHolder {

        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_doubi)
        TextView mTvDoubi;
        @BindView(R.id.ll_choose)
        LinearLayout llChoose;

        ViewHolder(View view) {
            // Fills the three annotated fields from view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void holderView(View contentView, RechargeDto.DataDTO model, int position) {

        ViewHolder viewHolder = (ViewHolder) contentView.getTag();
        Log.i("olj",position+"___position");
        Log.i("olj",selectId+"___selet");
        // Compares against the bind position, so the highlight follows the list index if items are
        // reordered.
        if (selectId == position) {
            viewHolder.mTvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.color_3699FF));
            viewHolder.mTvDoubi.setTextColor(ContextCompat.getColor(mContext,R.color.color_3699FF));

            viewHolder.llChoose.setBackgroundResource(R.mipmap.draw_check_select_red);
        } else {
            viewHolder.mTvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.color_3699FF));
            viewHolder.mTvDoubi.setTextColor(ContextCompat.getColor(mContext,R.color.color_3699FF));
            viewHolder.llChoose.setBackgroundResource(R.mipmap.draw_check_yes);
        }

        viewHolder.mTvDoubi.setVisibility(View.GONE);

        // The price is prefixed with the yuan sign, so 30 becomes ￥30.
        viewHolder.mTvPrice.setText("￥"+model.getPrice());
        viewHolder.mTvDoubi.setText(model.getPriceDesc());
    }


}
