// Stand-in for the viterbi base framework: what every screen a presenter drives offers.
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}
