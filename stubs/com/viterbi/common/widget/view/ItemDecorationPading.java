// Stand-in for the viterbi base framework: equal spacing (in dp) around each list item.
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int dp;

    public ItemDecorationPading(int dp) {
        this.dp = dp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int p = (int) (dp * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(p, p, p, p);
    }
}
