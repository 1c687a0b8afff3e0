/*
 * Shows a three-column grid of stored photos for one album type, "public" or otherwise "privacy",
 * and opens any photo in an image viewer. initView reads the type extra and creates the presenter,
 * adapter and grid. onResume asks the presenter for the rows, which come back through showList. To
 * add photos, the activity requests storage permission and opens the picker; onActivityResult then
 * turns the returned Uris into paths and inserts them one by one, reloading after each.
 */
package com.elrevo.twelve.ui.mime.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.elrevo.twelve.dao.MyDatabase;
import com.elrevo.twelve.dao.PhotosDao;
import com.elrevo.twelve.databinding.ActivityPhotoShowBinding;
import com.elrevo.twelve.entitys.PhotosEntity;
import com.elrevo.twelve.ui.adapter.PhotoAdapter;
import com.elrevo.twelve.utils.GlideSimpleLoader;
import com.elrevo.twelve.utils.ImagePicker;
import com.elrevo.twelve.utils.ImageUtils;
import com.elrevo.twelve.utils.SDCardUtil;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.zhihu.matisse.Matisse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class PhotoShowActivity extends BaseActivity<ActivityPhotoShowBinding, PhotoPresenter> implements PhotoView {
    /**
     * Rows currently shown; it starts empty and is replaced by showList, so item clicks build the
     * viewer list from the latest query.
     */
    private List<PhotosEntity> list;
    private PhotoAdapter adapter;

    /**
     * Album type from the "type" intent extra; it selects the title, the rows loaded and the type
     * stored on new rows.
     */
    private String type;

    /**
     * Used directly for inserts in this activity, separately from the presenter's own DAO
     * instance.
     */
    private PhotosDao dao;
    private ImageWatcherHelper iwHelper;
    /**
     * Request code that onActivityResult treats as a finished picker selection.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    @Override
    public void onClickCallback(final View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.layout_add:
                // Storage read and write permissions are requested first; the picker opens only
                // when the callback reports they were granted.
                PermissionHelper.requestPermissions(this, true, true,"","当前功能需要使用存储权限,点击确定获取",true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean isOk) {
                        if (isOk){
                            callGallery();
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_photo_show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including on return from the picker; any type other than
        // "public" loads the "privacy" rows.
        if (type.equals("public")){
            presenter.loadPhotos("public");
        }else {
            presenter.loadPhotos("privacy");
        }
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.layoutAdd.setOnClickListener(this);

        // Builds one Uri per shown row, in list order, and opens the viewer at the tapped
        // position. For example, with three photos, tapping the second opens index 1 within all
        // three.
        adapter.setOnItemClickLitener((view, pos, model) -> {
            List<Uri> photoPaths = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String path =list.get(i).getPath();
                Uri uri = ImageUtils.getUriFromPath(path);
                photoPaths.add(uri);
            }

            iwHelper.show(photoPaths,pos);

        });
    }
    @Override
    public void initView() {
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());//在activity中注册

        type = getIntent().getStringExtra("type");
        // Any value other than "public" gets the private album title.
        if (type.equals("public")){
            binding.tvTitle.setText("公开相册");
        }else {
            binding.tvTitle.setText("私密相册");
        }

        // The presenter gets this activity as its PhotoView, so query results return through
        // showList.
        createPresenter(new PhotoPresenterImpl(this, mContext));
        dao = MyDatabase.getPhotoDatabase(mContext).photosEntityDao();
        list = new ArrayList<>();
        adapter = new PhotoAdapter(mContext, list, R.layout.photo_item);

        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(mContext,3,RecyclerView.VERTICAL,false);
        binding.ry.setLayoutManager(manager);
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(5));

    }

    @Override
    public void showList(List<PhotosEntity> list) {
        // A null result leaves the grid and the field unchanged. Otherwise the adapter receives
        // the new rows, and the field is pointed at the same list for click handling.
        if (list != null){
            adapter.addAllAndClear(list);
            this.list = list;
        }

    }

    @Override
    public void hideLoading() {

    }


    private void callGallery() {
        ImagePicker.getImagesPath(mContext,9,false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result that has data and the picker's request code leads to insertion;
        // request code 1 and a null Intent do nothing.
        if (resultCode != RESULT_OK){
            return;
        }else {
            if (data == null){

            }else {
                if (requestCode == 1){

                }else if (requestCode == REQUEST_CODE_CHOOSE){
                    insertImagesSync(data);
                }

            }
        }
    }
    /**
     * 使用观察者模式(rxjava)实现,将数据插入数据库
     *
     * 在Rxjava中
     * subscribeOn(AndroidSchedulers.是指定observable所发出的事件方法，在哪个线程中去执行，
     * 在不设置的情况下，subscribeOn方法所在哪个线程中，则observerable所发出的时间方法就在那个线程中
     *
     * observeOn(AndroidSchedulers.mainThread())，指定Observer在哪个线程中去观察，执行
     *
     * **/
    @SuppressLint("CheckResult")
    private void insertImagesSync(final Intent data) {
        // The loading dialog stays up until the stream ends and is hidden in both onError and
        // onComplete.
        showLoadingDialog();
        io.reactivex.rxjava3.core.Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {


                        try {
                            // Each picked Uri is resolved to a file path and emitted. An exception
                            // stops the loop and is reported through onError, but paths emitted
                            // before it stay inserted.
                            for (Uri uri : Matisse.obtainResult(data)) {
                                String path = SDCardUtil.getFilePathByUri(mContext, uri);
                                emitter.onNext(path);
                            }
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }

                    }


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String path) {
                        // Each path becomes its own row, so picking three images gives three
                        // inserts and three grid reloads.
                        PhotosEntity entity = new PhotosEntity();
                        if (type.equals("public")){
                            // The stored type follows the same public-or-privacy rule as onResume.
                            entity.setType("public");
                        }else {
                            entity.setType("privacy");
                        }

                        entity.setPath(path);
                        dao.insert(entity);
                        //刷新
                        presenter.loadPhotos(type);

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        // The failure message is shown to the user after the dialog is closed.
                        showToast("图片插入失败:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }

                });
    }

}
