/*
 * Binds FilesEntity items into media rows whose layout depends on the type value. Type 2 shows a
 * fixed audio icon with the visible file name, and every other type loads its path as an image and
 * hides the name.
 */
package com.elrevo.twelve.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.elrevo.twelve.entitys.FilesEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class MediaAdapter extends BaseRecylerAdapter<FilesEntity> {

    private Context context;

    public MediaAdapter(Context context, List<FilesEntity> mDatas, int item) {
        super(context, mDatas, item);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Visibility is set in both branches because rows are recycled, and a row last bound as
        // audio would otherwise keep its name shown under an image.
        if (mDatas.get(position).getType() == 2) {
            holder.setImageResource(R.id.iv_media, R.mipmap.audio);
            holder.setText(R.id.media_name, mDatas.get(position).getName());
            holder.getView(R.id.media_name).setVisibility(View.VISIBLE);
        } else {
            holder.setImageByUrl(context,R.id.iv_media,mDatas.get(position).getPath());
            Log.e("-------path",mDatas.get(position).getPath()) ;
            holder.getView(R.id.media_name).setVisibility(View.GONE);
        }
    }
}
