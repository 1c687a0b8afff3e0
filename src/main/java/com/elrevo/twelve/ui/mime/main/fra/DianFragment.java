/*
 * Movie list fragment that shows movies read from the local database and opens MoviesShowActivity
 * for the tapped item. The list is a grid or a single column. The id given to newInstance travels
 * as the "type" argument, is read back in onSetLayoutId, and then picks the layout manager in
 * initView.
 */
package com.elrevo.twelve.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrevo.twelve.dao.DatabaseManager;
import com.elrevo.twelve.databinding.FraDianBinding;
import com.elrevo.twelve.entitys.MovieEntity;
import com.elrevo.twelve.ui.adapter.DataInfoAdapter;
import com.elrevo.twelve.ui.mime.review.MoviesShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class DianFragment extends BaseFragment<FraDianBinding, BasePresenter> {
    private List<MovieEntity> dataInfos;
    private DataInfoAdapter dataInfoAdapter;
    private int id;
    public DianFragment() {
    }

    public static DianFragment newInstance( int id) {
        DianFragment fragment = new DianFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindEvent() {
        dataInfoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MovieEntity>() {
            @Override
            public void onItemClick(View v, int position, MovieEntity dataInfo) {
                // Hands the tapped entity straight to MoviesShowActivity.
                MoviesShowActivity.start(mContext,dataInfo);
            }
        });
    }

    @Override
    public void initView() {
        dataInfos = new ArrayList<>();
        // Type 1 gives a two-column grid; any other value gives a vertical list.
        if (id==1) {
            binding.rvDian.setLayoutManager(new GridLayoutManager(mContext,2));
        }else{
            binding.rvDian.setLayoutManager(new LinearLayoutManager(mContext));
        }
        dataInfoAdapter = new DataInfoAdapter(mContext, dataInfos, R.layout.item_dian_info);
        binding.rvDian.setAdapter(dataInfoAdapter);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadMovies();
    }

    // The lists are resumed with the activity, before the first fetch has stored the movies:
    // ThreeMainFragment loads them again when the reviews tab is shown.
    public void loadMovies() {
        // Only an empty list queries the DAO, so a resume after rows have loaded keeps them and
        // skips the database read.
        if (dataInfos.size()==0){
            //db
            dataInfos.addAll( DatabaseManager.getInstance(mContext).getMovieDao().queryList(20) );
            dataInfoAdapter.addAllAndClear(dataInfos);
        }

    }

    @Override
    public int onSetLayoutId() {
        // id is assigned only here. initView reads it, and bindEvent uses the adapter made in
        // initView, so both rely on the base class calling this method first.
        id = getArguments().getInt("type");
        return R.layout.fra_dian;
    }
}
