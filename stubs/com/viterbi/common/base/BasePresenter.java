// Stand-in for the viterbi base framework: marker for a screen's presenter.
package com.viterbi.common.base;

public interface BasePresenter {
}
