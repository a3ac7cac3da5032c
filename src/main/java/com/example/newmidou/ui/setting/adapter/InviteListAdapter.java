/*
 * Shows invitation records in a RecyclerView: the adapter inflates one item_invite_person row per
 * record, and its holder fills in the amount, the user name and a masked phone number. The holder
 * fields carry the ids that the matching binding class looks up.
 */
package com.example.newmidou.ui.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.InviteDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;

import java.util.List;

public class InviteListAdapter extends MutiRecyclerAdapter<InviteDto.DataDTO.InvitationCodeList> {
    public InviteListAdapter(List<InviteDto.DataDTO.InvitationCodeList> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to its
        // parent; the view type is ignored, so every row uses the same layout.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_person, viewGroup, false));

    }

    class ViewHolder extends BaseViewHolder<InviteDto.DataDTO.InvitationCodeList> {
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.phone)
        TextView mTvphone;

        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setOnItemClickListener(OnItemListener onItemListener) {
            super.setOnItemClickListener(onItemListener);
        }

        @Override
        public void build(InviteDto.DataDTO.InvitationCodeList bean, int position) {
            mTvPrice.setText(bean.getAmount() + "");
            mTvName.setText(bean.getUserName());

            // Mask the middle digits of the phone number
            StringBuilder stringBuilder = new StringBuilder(bean.getPhone());
            // Replaces characters 3 to 6, so 13812345678 becomes 138****5678. A phone of 3 to 7
            // characters becomes its first three plus ****, one shorter than 3 makes replace
            // throw, and a null phone already fails in the StringBuilder constructor.
            stringBuilder.replace(3, 7, "****");
            String phone = stringBuilder.toString();
            mTvphone.setText(phone);
        }

    }
}
