/*
 * Shows stored PhotosEntity items as center-cropped thumbnails, each with a delete control. A
 * delete removes the entity from the photo database through PhotosDao and from the adapter's list,
 * then redraws the list.
 */
package com.elrevo.twelve.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrevo.twelve.dao.MyDatabase;
import com.elrevo.twelve.dao.PhotosDao;
import com.elrevo.twelve.entitys.PhotosEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class PhotoAdapter extends BaseRecylerAdapter<PhotosEntity> {

    private Context context;
    private PhotosDao dao;

    public PhotoAdapter(Context context, List<PhotosEntity> mDatas, int item) {
        super(context, mDatas, item);
        this.context = context;
        // One DAO is opened per adapter and shared by every row's delete listener.
        dao = MyDatabase.getPhotoDatabase(context).photosEntityDao();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // A null path skips the image request entirely, so the placeholder and error images apply
        // only to non-null paths that are loading or fail.
        if (mDatas.get(position).getPath() != null) {
            // Center-crop fills the thumbnail cell, HIGH priority moves these loads ahead of
            // lower-priority requests, and DiskCacheStrategy.ALL caches both the source and the
            // transformed image.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_error)
                    .error(R.drawable.ic_error)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            holder.setImageByUrlHasTag(context, R.id.iv_photo, mDatas.get(position).getPath(), options);
        }
        TextView delete = holder.itemView.findViewById(R.id.tv_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                int current = holder.getAdapterPosition();
                // The position is read when the click happens rather than captured in convert,
                // because earlier deletions shift indices. NO_POSITION means the row is not
                // currently bound to an adapter position, so the click is ignored.
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // The database row is deleted before the in-memory entry at the same index; the
                // full notify then rebinds every remaining row.
                dao.delete(mDatas.get(current));
                mDatas.remove(current);
                notifyDataSetChanged();

            }
        });
    }
}
