/*
 * Fetches the movie catalogue in two requests. The first returns a result whose data field holds
 * the address of the list, and the second downloads that list and parses it for
 * MainView.queryJsonSuccess. Errors from either request go only to the base RequestCallback
 * handling.
 */
package com.elrevo.twelve.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.elrevo.twelve.entitys.MovieEntity;
import com.elrevo.twelve.entitys.VtbBaseResult;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.entity.ErrorInfo;
import com.viterbi.common.net.RequestCallback;

import java.util.List;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {
    public MainPresenterImpl(MainView viewer) {
        super(viewer);
    }


    @Override
    public void fetchOssUrl() {
        request(api.get("http://resource.media.example/data/getOssUrlByDataId?dataId=YOUR_DATA_ID"), new RequestCallback(){

            @Override
            public void onError(ErrorInfo errorInfo) {
                super.onError(errorInfo);
            }

            @Override
            public void onSuccess(Object t) {
                // Serialising the untyped response back to JSON and parsing it again turns it into
                // a VtbBaseResult.
                VtbBaseResult vtbBaseResult =gson.fromJson(gson.toJson(t), VtbBaseResult.class);
                // Only code 10000 counts as success. Any other code shows the server message, or a
                // fixed "request failed, reopen the app" text when that message is empty.
                if (vtbBaseResult.getCode()==10000){
                    loadMovieList(vtbBaseResult.getData().toString());
                }else{
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg())? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }
        });
    }

    private void loadMovieList(String url) {
        request(api.get(url), new RequestCallback(){

            @Override
            public void onError(ErrorInfo errorInfo) {
                super.onError(errorInfo);
            }

            @Override
            public void onSuccess(Object t) {
                // TypeToken keeps the generic List<MovieEntity> type, which a plain class literal
                // would lose to erasure.
                List<MovieEntity> list = gson.fromJson(gson.toJson(t), new TypeToken<List<MovieEntity>>(){}.getType());
                view.queryJsonSuccess(list);
            }
        });
    }
}
