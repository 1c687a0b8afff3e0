/*
 * View contract through which the presenter delivers a loaded list of photo rows.
 */
package com.elrevo.twelve.ui.mime.photo;

import com.elrevo.twelve.entitys.PhotosEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface PhotoView extends BaseView {
    void showList(List<PhotosEntity> list);

}
