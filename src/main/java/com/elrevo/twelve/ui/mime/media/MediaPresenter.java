/*
 * Presenter contract whose one call loads local media by type.
 */
package com.elrevo.twelve.ui.mime.media;

import com.viterbi.common.base.BasePresenter;

public interface MediaPresenter extends BasePresenter {
    void loadMedia(int type);
}
