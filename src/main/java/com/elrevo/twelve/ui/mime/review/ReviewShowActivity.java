/*
 * Lists movies from the local database in a two-column grid and lets the user open one. initView
 * fills a list from the movie DAO, hands it to a DataInfoAdapter and wires two listeners. A
 * pull-to-refresh re-runs the same query, and a tap on an item opens MoviesShowActivity with that
 * item's entity. The back image finishes the screen through onClickCallback.
 */
package com.elrevo.twelve.ui.mime.review;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrevo.twelve.dao.DatabaseManager;
import com.elrevo.twelve.databinding.ActivityReviewShowBinding;
import com.elrevo.twelve.entitys.MovieEntity;
import com.elrevo.twelve.ui.adapter.DataInfoAdapter;
import com.elrevo.twelve.ui.mime.main.MainPresenter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class ReviewShowActivity extends BaseActivity<ActivityReviewShowBinding, MainPresenter> {

    /**
     * Backing list shared with the adapter, which receives it at construction; the refresh
     * listener clears and refills this same list.
     */
    private List<MovieEntity> dataInfos;
    private DataInfoAdapter dataInfoAdapter;

    @Override
    public void bindEvent() {
        // The binding passes clicks from the layout's views to onClickCallback, which decides by
        // view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        dataInfos = new ArrayList<>();
        // The query runs on the UI thread while the screen is built. The refresh listener repeats
        // it with the same argument 20, so both calls must change together.
        dataInfos.addAll(DatabaseManager.getInstance(mContext).getMovieDao().queryList(20));
        dataInfoAdapter = new DataInfoAdapter(mContext, dataInfos, R.layout.item_dian_info);
        // A span count of 2 gives two items per row.
        binding.rvReview.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rvReview.setAdapter(dataInfoAdapter);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first so the refreshed result replaces the old rows instead
                // of being appended after them.
                dataInfos.clear();
                dataInfos.addAll(DatabaseManager.getInstance(mContext).getMovieDao().queryList(20));
                dataInfoAdapter.addAllAndClear(dataInfos);
                // Stops the refresh spinner once the synchronous reload has finished; without this
                // call the indicator keeps spinning.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        dataInfoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MovieEntity>() {
            @Override
            public void onItemClick(View view, int i, MovieEntity itemData) {
                // The tapped entity is passed on whole; MoviesShowActivity reads it back from its
                // "data" extra.
                MoviesShowActivity.start(mContext, itemData);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Only the back image is handled; clicks from any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_review_back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_review_show);
    }
}
