/*
 * Shows the details of one movie handed over by the launching screen. start() packs a MovieEntity
 * into the intent under "data", and initView() reads it back to set the toolbar title and fill the
 * image, title, score, content, type, year and director views. The back icon and the white title
 * colour are applied on top of the base activity's toolbar. onCreate only supplies the
 * data-binding layout.
 */
package com.elrevo.twelve.ui.mime.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrevo.twelve.databinding.ActivityMoviesShowBinding;
import com.elrevo.twelve.entitys.MovieEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import wmkk.wmsj.zyhdwdx.R;

public class MoviesShowActivity extends WrapperBaseActivity<ActivityMoviesShowBinding, BasePresenter> {

    /**
     * Entity read from the intent in initView; it stays null before that.
     */
    private MovieEntity movieEn;

    /**
     * The entity travels as an extra under "data" and initView reads it back with getSerializable,
     * so the key must match in both places.
     */
    public static void start(Context context, MovieEntity movieEntity) {
        Intent intent = new Intent(context, MoviesShowActivity.class);
        intent.putExtra("data", movieEntity);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // Requires the intent to carry extras: with none, getExtras() returns null and this line
        // throws before anything is shown.
        movieEn = (MovieEntity) getIntent().getExtras().getSerializable("data");
        initToolBar(movieEn.getTitle());
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        // The same image URL is loaded into two views; with DiskCacheStrategy.ALL Glide keeps both
        // the source and the transformed result on disk, so the second load can be served from
        // cache.
        Glide.with(mContext).load(movieEn.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(binding.ivImage);
        binding.tvTitle.setText(movieEn.getTitle());
        Glide.with(mContext).load(movieEn.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(binding.iv02);
        // The score is written into two views, tvScore here and tv04 below.
        binding.tvScore.setText(movieEn.getScore());
        // Strip the JSON-like wrapper around the stored content text
        binding.tvContent.setText(movieEn.getContent().replace("[{'type': '1', 'ct': '", "").replace("'}]", ""));
        binding.tv04.setText(movieEn.getScore());
        binding.tv03.setText(movieEn.getType());
        binding.tv02.setText(movieEn.getYear());
        binding.tv01.setText(movieEn.getDirector());
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_movies_show);
    }
}
