/*
 * Main screen with a four-page ViewPager2 kept in step with a row of radio buttons; it also seeds
 * movie data into the local database. initView creates MainPresenterImpl and, when the movie table
 * is empty, asks it to fetch. Results arrive in queryJsonSuccess, which gives each movie a random
 * read count before inserting the list. Page changes and button changes drive each other through
 * onPageSelected and the shared onCheckedChangeListener, and swiping is turned off.
 */
package com.elrevo.twelve.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elrevo.twelve.dao.DatabaseManager;
import com.elrevo.twelve.databinding.ActivityMainBinding;
import com.elrevo.twelve.entitys.MovieEntity;
import com.elrevo.twelve.ui.mime.main.fra.MyMainFragment;
import com.elrevo.twelve.ui.mime.main.fra.OneMainFragment;
import com.elrevo.twelve.ui.mime.main.fra.ThreeMainFragment;
import com.elrevo.twelve.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import wmkk.wmsj.zyhdwdx.R;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * Order must match mFragmentList, because button i selects page i in both listeners.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        createPresenter(new MainPresenterImpl(MainActivity.this));
        //判斷數據庫是否有數據,沒有直接重新拉取接口
        if (DatabaseManager.getInstance(mContext).getMovieDao().count()==0){
            // The fetch runs only while the table is empty, so once a list has been stored, later
            // launches read from the database alone.
            presenter.fetchOssUrl();
        }
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        // Page order is two, three, my, one, and the switch in onCheckedChangeListener uses the
        // same indices 0 to 3.
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        mFragmentList.add(oneFra);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);
        radiobuttons.add(binding.rbOne);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        // A limit equal to the page count (4) keeps every fragment's view alive instead of
        // recreating it on each switch.
        binding.mainPage.setOffscreenPageLimit(radiobuttons.size());
        binding.mainPage.setAdapter(mainPager2Adapter);
        //页面切换时更改RadioButton的选中状态
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while checking, so this programmatic setChecked doesn't
                // call setCurrentItem back into the pager.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        //点击RadioButton也需要由ViewPager切换页面
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // With swiping disabled, pages change only through the radio buttons.
        binding.mainPage.setUserInputEnabled(false);

        AdManager.getInstance().onMainCreated(this);
    }

    @Override
    public void queryJsonSuccess(List<MovieEntity> list) {
        // A null or empty result leaves the database untouched.
        if (list==null||list.size()==0){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Random random = new Random();
            // nextInt(49001) yields 0 to 49000, so the stored read count falls between 1000 and
            // 50000; a draw of 0 gives "1000", and a draw of 49000 gives "50000".
            int value = random.nextInt(49001) + 1000;
            list.get(i).setRead(String.valueOf(value));
        }
        DatabaseManager.getInstance(mContext).getMovieDao().insert(list);
    }

    @Override
    public void networkstateChange(boolean isConnect) {

    }

    public void hideBlack() {

    }

    public void showBlack() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Only the newly checked button acts; a button being unchecked fires with false and is
            // ignored.
            if (isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };


    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }

}
