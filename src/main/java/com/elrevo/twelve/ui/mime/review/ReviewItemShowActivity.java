/*
 * Shows a single-column list of data items looked up by a code from the launching intent,
 * optionally preceded by a cover-image entry from a second extra. initView reads both extras,
 * builds the list, binds it to the RecyclerView and then attaches the banner ad. bindEvent routes
 * clicks from the bound layout to onClickCallback, where only the back view does anything. A
 * missing or empty code shows a toast and closes the screen before any list or ad setup.
 */
package com.elrevo.twelve.ui.mime.review;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elrevo.twelve.R;
import com.elrevo.twelve.databinding.ActivityReviewItemShowBinding;
import com.elrevo.twelve.entitys.DataInfo;
import com.elrevo.twelve.ui.adapter.DataItemInfoAdapter;
import com.elrevo.twelve.ui.mime.main.MainPresenter;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewItemShowActivity extends BaseActivity<ActivityReviewItemShowBinding, MainPresenter> {

    private String code;
    private DataItemInfoAdapter dataItemInfoAdapter;
    private String jpg;
    private List<DataInfo> dataInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_review_item_show);
    }

    @Override
    public void initView() {

        code = getIntent().getStringExtra("code_key");
        jpg = getIntent().getStringExtra("url_key");

        if (code == null || code.isEmpty()) {
            ToastUtils.showShort("数据有误，请稍后重试");
            finish();
            return;
        }

        dataInfos = new ArrayList<>();

        // Show the cover image first when one was passed in
        if (jpg != null && !jpg.isEmpty()) {
            // The cover entry has id -1 and empty strings in every field except the image, and it
            // sits at index 0, ahead of the looked-up items.
            dataInfos.add(new DataInfo(-1, "", "", jpg, "", ""));
        }

        dataInfos.addAll(VTBStringUtils.getDataItems(mContext, code));

        dataItemInfoAdapter = new DataItemInfoAdapter(
                mContext, dataInfos, R.layout.item_dian_raview_info
        );
        // A span count of 1 makes the grid lay items out as one vertical column.
        binding.rvReviewShowAll.setLayoutManager(new GridLayoutManager(mContext, 1));
        binding.rvReviewShowAll.setAdapter(dataItemInfoAdapter);

        for (int i = 0; i < dataInfos.size(); i++) {
            Log.i("dataInfos：" + i, dataInfos.get(i).toString());
        }

        AdManager.getInstance().attachToActivity(this);
        AdManager.getInstance().showBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        // One listener serves the whole layout, so onClickCallback must filter by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_review_back) {
            finish();
        }
    }
}
