/*
 * Shows local media files of one type in a three-column grid and opens a tapped file in an
 * external app. startActivity puts the type into the intent. initView creates the presenter and
 * the adapter, then asks MediaPresenterImpl to load that type, and showAll replaces the grid
 * contents with the result. bindEvent uses adapter, so initView has to run before it. A tap builds
 * an ACTION_VIEW intent whose MIME family follows the tapped item's type.
 */
package com.elrevo.twelve.ui.mime.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elrevo.twelve.databinding.ActivityMediaShowBinding;
import com.elrevo.twelve.entitys.FilesEntity;
import com.elrevo.twelve.ui.adapter.MediaAdapter;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class MediaShowActivity extends WrapperBaseActivity<ActivityMediaShowBinding, MediaPresenter> implements MediaView {


    /**
     * The "type" extra set here is read in initView, which falls back to 1 when it is absent.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MediaShowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_media_show);
    }
    private MediaAdapter adapter;
    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<FilesEntity>() {
            @Override
            public void onItemClick(View view, int position, FilesEntity item) {
                // The item's own type, not the screen's type, picks the MIME family.
                playVideo(item.getPath(), item.getType());
            }
        });
    }

    // type: 0 image, 1 video, 2 audio
    private void playVideo(String filePath, int type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext,
                    "wmkk.wmsj.zyhdwdx.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (type == 0) {
            intent.setDataAndType(uri, "image/*");
        } else if (type == 1) {
            intent.setDataAndType(uri, "video/*");

        } else if (type == 2) {
            intent.setDataAndType(uri, "audio/*");

        }
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        initToolBar("本地文件");
        createPresenter(new MediaPresenterImpl(this, mContext));
        // Starts with no items; showAll fills it once the query finishes.
        adapter = new MediaAdapter(mContext, null, R.layout.item_media);
        binding.ryMedia.setLayoutManager(new GridLayoutManager(mContext,3, GridLayoutManager.VERTICAL,false));
        // Adds 16 units of padding around each grid cell.
        binding.ryMedia.addItemDecoration(new ItemDecorationPading(16));
        binding.ryMedia.setAdapter(adapter);
        // Without an extra, type 1 loads videos.
        presenter.loadMedia(getIntent().getIntExtra("type", 1));
        AdManager.getInstance().attachToActivity(this);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showAll(List<FilesEntity> all) {
        // A null list is ignored, and the grid keeps what it already shows.
        if (all != null){
            adapter.addAllAndClear(all);
        }
    }
}
