/*
 * Callback through which the main presenter hands the parsed movie list to the main screen for
 * storing.
 */
package com.elrevo.twelve.ui.mime.main;

import com.elrevo.twelve.entitys.MovieEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MainView extends BaseView {
    /**
     * 数据请求成功
     * @param list
     */
    void queryJsonSuccess(List<MovieEntity> list);
}
