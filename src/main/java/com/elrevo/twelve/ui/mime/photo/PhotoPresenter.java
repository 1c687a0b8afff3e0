/*
 * Contract for asking the presenter to load the stored photos of one type.
 */
package com.elrevo.twelve.ui.mime.photo;

import com.viterbi.common.base.BasePresenter;

public interface PhotoPresenter extends BasePresenter {
    void loadPhotos(String type);

}
