/*
 * Binds MovieEntity items into RecyclerView rows, putting each entity's title into a text view and
 * loading its image URL into an image view through the base holder.
 */
package com.elrevo.twelve.ui.adapter;

import android.content.Context;

import com.elrevo.twelve.entitys.MovieEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class DataInfoAdapter extends BaseRecylerAdapter<MovieEntity> {

    /**
     * Kept because the holder's URL image loader needs a Context on every bind.
     */
    private Context context;
    public DataInfoAdapter(Context context, List<MovieEntity> mDatas, int item) {
        super(context, mDatas, item);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MovieEntity entity = mDatas.get(position);
        holder.setText(R.id.iv_dian_text, entity.getTitle());
        holder.setImageByUrl(context, R.id.iv_item_dian, entity.getImgUrl());

    }
}
