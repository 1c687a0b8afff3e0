/*
 * View contract that receives the loaded media list for display.
 */
package com.elrevo.twelve.ui.mime.media;

import com.elrevo.twelve.entitys.FilesEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MediaView extends BaseView {
    void showAll(List<FilesEntity> all);
}
