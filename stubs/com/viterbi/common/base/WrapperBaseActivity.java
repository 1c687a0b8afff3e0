// Stand-in for the viterbi base framework: BaseActivity whose layout sits under a toolbar (back button, title).
package com.viterbi.common.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WrapperBaseActivity<V extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<V, P> {
    private FrameLayout toolBar;
    private ImageView left;
    private TextView title;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        int h = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolBar = new FrameLayout(this);
        toolBar.setBackgroundColor(Color.WHITE);
        title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        toolBar.addView(title, -1, -1);
        left = new ImageView(this);
        left.setScaleType(ImageView.ScaleType.CENTER);
        left.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        left.setOnClickListener(v -> finish());
        toolBar.addView(left, h, h);
        root.addView(toolBar, -1, h);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, root, false);
        root.setBackground(binding.getRoot().getBackground());
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        initView();
        bindEvent();
    }

    public void initToolBar(String text) {
        title.setText(text);
    }

    public void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    public ImageView getImageViewLeft() {
        return left;
    }

    public TextView getTopicTitle() {
        return title;
    }
}
