/*
 * Lists a user's master-auth skill entries in a RecyclerView, one item_skill row each. The adapter
 * only inflates rows. build fills each recycled row with the first cover image, the title, the
 * description and a free label or per-times price, and it shows one of two service-type labels.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.UserAuthDto;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.Arrays;
import java.util.List;

public class SkillAdapter extends MutiRecyclerAdapter<UserAuthDto.DataDTO.MasterAuthListDTO> {

    private MBaseActivity activity;

    public SkillAdapter(MBaseActivity activity, List<UserAuthDto.DataDTO.MasterAuthListDTO> objects) {
        super(objects);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill,
                parent, false),parent.getContext());
    }

    public class ViewHolder extends BaseViewHolder<UserAuthDto.DataDTO.MasterAuthListDTO> {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;
        }

        @Override
        public void build(UserAuthDto.DataDTO.MasterAuthListDTO data, int position) {
            // topImage holds URLs separated by ';' and only the first is shown. For example,
            // "a.jpg;b.jpg" gives "a.jpg", and a value with no ';' is used whole.
            String url = Arrays.asList(data.getTopImage().split(";")).get(0);
            GlideUtil.loadPicture(url,image, R.drawable.default_image);
            title.setText(data.getTitle());
            // A null description shows as empty text rather than the word null.
            content.setText(data.getDetailDescription()==null?"":data.getDetailDescription()+"");
            // Charge status 1 shows the free label; any other status shows the per-times price.
            if(data.getChargeStatus()==1){
                amount.setText("免费");
            }else{
                amount.setText(data.getTimesPrice()+"");
            }
            // Service type is boxed, so this null check prevents an unboxing NullPointerException.
            // Type 1 shows only the top label and type 2 only the bottom one. Null or any other
            // value leaves both labels as they were.
            if(data.getServiceType()!=null){
                if(data.getServiceType()==1){
                    tvTop.setVisibility(View.VISIBLE);
                    tvBottom.setVisibility(View.GONE);
                }else if(data.getServiceType()==2){
                    tvTop.setVisibility(View.GONE);
                    tvBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
