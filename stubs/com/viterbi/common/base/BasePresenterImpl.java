// Stand-in for the viterbi base framework: presenter base with a JSON GET client (HttpURLConnection, gson).
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.entity.ErrorInfo;
import com.viterbi.common.net.RequestCallback;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    protected V view;
    protected final Gson gson = new Gson();
    protected final Api api = new Api();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected void request(Observable<Object> call, RequestCallback callback) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(new ErrorInfo(String.valueOf(e))));
    }

    public class Api {
        public Observable<Object> get(String url) {
            return Observable.fromCallable(() -> {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try (Reader r = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                    return gson.fromJson(r, Object.class);
                } finally {
                    c.disconnect();
                }
            });
        }
    }
}
