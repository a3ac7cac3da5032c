/*
 * Shows picture paths in a grid with an add tile. The constructor appends an empty entry to the
 * caller's list, and convert shows that entry as the add icon and every other entry as a thumbnail
 * loaded with Glide. Clicking the add icon calls onAdd on the registered OnAddPicturesListener
 * when one is set. setOnAddPicturesListener can be called at any time, because the click reads the
 * field when it happens.
 */
package com.example.newmidou.ui.order.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.newmidou.R;
import com.example.newmidou.mInterface.OnAddPicturesListener;
import com.norsarix.library.activity.MBaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NineGridAdapter extends CommonAdapter<String> {

    private MBaseActivity mContext;

    public NineGridAdapter(MBaseActivity context, List<String> strings, RecyclerView recyclerView) {
        super(context, R.layout.item_img, strings);
        this.mContext = context;
        // Appends to the caller's own list object. convert draws the add tile for the empty entry
        // wherever it sits, so its place in the list decides where the tile appears.
        strings.add("");
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ImageView iv_thumb = (ImageView) holder.getView(R.id.iv_thum);
        ImageView iv_add = (ImageView) holder.getView(R.id.iv_add);
        Log.i("olj",item);
        if (item.equals("")) {
            iv_thumb.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            iv_thumb.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item).into(iv_thumb);

        // Each listener captures the position it was bound at. Only clicks on the add icon reach
        // the listener, so taps on a thumbnail do nothing here.
        iv_thumb.setOnClickListener(new PicturesClickListener(position));
        iv_add.setOnClickListener(new PicturesClickListener(position));
    }

    private class PicturesClickListener implements View.OnClickListener {
        int position;

        public PicturesClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add:
                    if (listener != null) {
                        listener.onAdd();
                    }
                    break;

            }
        }
    }


    OnAddPicturesListener listener;

    public void setOnAddPicturesListener(OnAddPicturesListener listener) {
        this.listener = listener;
    }
}
