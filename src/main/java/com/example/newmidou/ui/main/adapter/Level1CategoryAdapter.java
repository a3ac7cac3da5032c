/*
 * Binds first-level categories into item_level1_category rows, each showing the category name and
 * whether it is selected.
 */
package com.example.newmidou.ui.main.adapter;

import com.aplus.kira.kiralibrary.BaseRecyclerAdapter;
import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;

public class Level1CategoryAdapter extends BaseRecyclerAdapter<GameClassifyDto2.DataDTO.GameClassListDTO> {

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        holder.setText(R.id.tv_name,getItem(position).getClassifyName());
        // Sets the row's selected state from isSelect on every bind, so a recycled row never keeps
        // another item's state.
        holder.getView(R.id.l_item).setSelected(getItem(position).isSelect());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_level1_category;
    }
}
