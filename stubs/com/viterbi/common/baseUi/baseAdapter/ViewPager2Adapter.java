// Stand-in for the viterbi base framework: ViewPager2 adapter whose fragments are added one by one.
package com.viterbi.common.baseUi.baseAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class ViewPager2Adapter extends MainPager2Adapter {
    public ViewPager2Adapter(FragmentActivity activity) {
        super(activity, new ArrayList<>());
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void clearAllFragment() {
        fragments.clear();
    }
}
