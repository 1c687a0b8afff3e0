/*
 * Hosts a two-page ViewPager2 with a tab strip, a banner ad and a click target that opens
 * ReviewShowActivity. initView calls initTabs, which creates two DianFragment pages (arguments 1
 * and 2) and binds custom TextView tabs to the pager through a TabLayoutMediator, while a tab
 * listener recolours the selected tab. Each onResume reports the page to AdManager and calls
 * loadMovies on both pages, so initTabs must already have set dian and dian2.
 */
package com.elrevo.twelve.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elrevo.twelve.databinding.FraMainThreeBinding;
import com.elrevo.twelve.ui.mime.review.ReviewShowActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * Created only on the first initTabs call; later calls reuse it and just replace its
     * fragments.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a repeated initTabs can detach the old mediator before it binds a new one to the
     * same pager.
     */
    private TabLayoutMediator mMediator;
    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Only this view id is handled; clicks on any other view are ignored.
        if (id == R.id.tv_three_more_all){
            skipAct(ReviewShowActivity.class);
        }
    }

    @Override
    public void bindEvent() {
        // Passes onClickCallback to the data binding as its click listener.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        initTabs();
        AdManager.getInstance().showBanner(getActivity(), binding.container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page as THREE_PAGE, then asks both tab pages to reload their lists each
        // time the fragment returns to the foreground.
        AdManager.getInstance().onPageResume(getActivity(), AdPosition.THREE_PAGE);
        dian.loadMovies();
        dian2.loadMovies();
    }
    /**
     * Held so onResume can reach the pages; both are replaced on every initTabs call.
     */
    private DianFragment dian;
    private DianFragment dian2;
    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(mContext);
            // A limit of 3 exceeds the two pages, so both stay attached instead of being recreated
            // on swipe.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast assumes every tab carries the TextView custom view set in
                    // onConfigureTab.
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorOrange_c5b, null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.color99c, null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }

        // Clearing first stops repeated calls from stacking duplicate pages.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add("经典");
        titles.add("最新");
        // The adding order gives the page for argument 1 position 0, matching the first title, and
        // argument 2 position 1.
        dian = DianFragment.newInstance(1);
        dian2 = DianFragment.newInstance(2);
        v2Adapter.addFragment(dian);
        v2Adapter.addFragment(dian2);

        if (mMediator != null) {
            mMediator.detach();
        }

        // Each tab at position p gets a new TextView titled titles.get(p) in the unselected
        // colour; with two pages, positions 0 and 1 take the first and second title.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextColor(getResources().getColor(R.color.color99c, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        // attach builds the tabs from the adapter's current page count, so the pages are added
        // before this call.
        mMediator.attach();

        // Tells the pager that its fragment list was replaced.
        v2Adapter.notifyDataSetChanged();
    }

}
