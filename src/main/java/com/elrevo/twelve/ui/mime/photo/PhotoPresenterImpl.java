/*
 * Loads the photo rows of a given type from the photo database without blocking the main thread,
 * then hands them to the attached view. The constructor gets the DAO once from the shared
 * database. Each loadPhotos call starts its own one-item stream: the query runs on an io
 * scheduler, and the result is delivered on the main thread to showList.
 */
package com.elrevo.twelve.ui.mime.photo;

import android.content.Context;
import android.util.Log;

import com.elrevo.twelve.dao.MyDatabase;
import com.elrevo.twelve.dao.PhotosDao;
import com.elrevo.twelve.entitys.PhotosEntity;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PhotoPresenterImpl extends BasePresenterImpl<PhotoView> implements PhotoPresenter {
    /**
     * DAO fetched once in the constructor and reused by every load.
     */
    private PhotosDao photoDao;

    public PhotoPresenterImpl(PhotoView iView, Context context) {
        super(iView);
        photoDao = MyDatabase.getPhotoDatabase(context).photosEntityDao();
    }

    @Override
    public void loadPhotos(String type) {
        // just(1) only starts the chain; the emitted number is ignored, and map runs the query on
        // the io thread chosen below.
        io.reactivex.rxjava3.core.Observable
                .just(1)
                .map(new Function<Integer,List<PhotosEntity>>() {
                    @Override
                    public List<PhotosEntity> apply(Integer integer) throws Exception {
                        return photoDao.queryByType(type);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<PhotosEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PhotosEntity> list) {
                        // The view field is checked for null before use; if it is null, the result
                        // is dropped.
                        if (view != null) {
                            view.showList(list);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Query failures are only logged, so the view gets no update.
                        Log.e("-----error",String.valueOf(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
