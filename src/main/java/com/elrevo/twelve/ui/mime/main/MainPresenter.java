/*
 * Presenter contract MainActivity calls to fetch movie data when its table is empty.
 */
package com.elrevo.twelve.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {
    /**
     * 获取OSS文件地址
     */
    void fetchOssUrl();
}
