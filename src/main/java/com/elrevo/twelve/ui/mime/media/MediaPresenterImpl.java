/*
 * Loads a list of local media files off the main thread and hands it to a MediaView. loadMedia
 * builds a one-item Observable whose map step calls FilesQuery for photos, videos or audio. That
 * step runs on the io scheduler, and the result is delivered on the Android main thread. A loading
 * dialog is shown when the subscription starts and dismissed when the stream ends. The context
 * passed in must be an Activity, because onSubscribe casts it to get a fragment manager.
 */
package com.elrevo.twelve.ui.mime.media;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.elrevo.twelve.entitys.FilesEntity;
import com.elrevo.twelve.utils.FilesQuery;
import com.elrevo.twelve.widget.view.LoadingDialogFragment;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MediaPresenterImpl extends BasePresenterImpl<MediaView> implements MediaPresenter {

    /**
     * Used for the FilesQuery calls and, cast to Activity, for showing the dialog.
     */
    private Context context;

    public MediaPresenterImpl(MediaView view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadMedia(int type) {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        // just(1) only starts the chain; map ignores the emitted value.
        Observable.just(1)
                .map(new Function<Integer, List<FilesEntity>>() {
                    @Override
                    public List<FilesEntity> apply(Integer integer) throws Exception {
                        List<FilesEntity> files = new ArrayList<>();
                        // Type 0 queries photos and 1 queries videos; any other value, including 2
                        // or a negative, falls through to audio.
                        if (type == 0){
                            files.addAll(FilesQuery.getPhoto(context));
                        }else if (type == 1){
                            files.addAll(FilesQuery.getVideo(context));
                        }else {
                            files.addAll(FilesQuery.getAudio(context));
                        }
                        return files;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FilesEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe fires synchronously on the thread that calls loadMedia,
                        // before the query starts, so the dialog is visible while FilesQuery runs.
                        dialog.showDialog(((Activity)context).getFragmentManager(), "  ");
                    }

                    @Override
                    public void onNext(List<FilesEntity> allPicFile) {
                        // With a null view the list is dropped, but onComplete still closes the
                        // dialog.
                        if (view != null) {
                            view.showAll(allPicFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into "null" rather than passing null
                        // to the log.
                        Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
                        if (view != null) {
                            dialog.dismissDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The single onNext is followed by this call, which closes the dialog.
                        dialog.dismissDialog();
                    }
                });
    }
}
