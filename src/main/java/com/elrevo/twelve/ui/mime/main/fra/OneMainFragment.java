/*
 * Video tools tab. Each button picks a tool, asks for storage permission, lets the user choose one
 * video from the album, and opens the matching editing activity with that video's path.
 * onClickCallback maps button ids to the codes below. start runs the permission request, and
 * selectVideo opens the EasyPhotos picker and dispatches on the same code. A banner is shown in
 * container5 when the view is set up, and onResume reports the page to AdManager as ONE_PAGE.
 */
package com.elrevo.twelve.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elrevo.twelve.databinding.FraMainOneBinding;
import com.elrevo.twelve.ui.mime.crop.CropDurationActivity;
import com.elrevo.twelve.ui.mime.crop.CropSizeActivity;
import com.elrevo.twelve.ui.mime.filter.FilterActivity;
import com.elrevo.twelve.ui.mime.tags.EmojiActivity;
import com.elrevo.twelve.ui.mime.tags.SubtitleActivity;
import com.elrevo.twelve.ui.mime.upend.UpendActivity;
import com.elrevo.twelve.utils.GlideEngine;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;

import java.util.ArrayList;

import wmkk.wmsj.zyhdwdx.R;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    /**
     * These codes pass through start and selectVideo to choose the target activity once the
     * selection returns.
     */
    public static final int VIDEO_CROP = 1001;  //视频裁剪
    public static final int VIDEO_CROP_DURATION = 1002;
    public static final int VIDEO_SUBTITLE = 1008;
    public static final int VIDEO_TRANSFER = 1004;
    public static final int VIDEO_PAINT = 1006;
    public static final int VIDEO_UPEND = 10011;
    public static final int VIDEO_FILTER = 10015;  //视频滤镜
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        // Routes clicks from the layout's buttons to onClickCallback through the binding.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        AdManager.getInstance().showBanner(getActivity(),binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            //裁剪
            case R.id.bt_one3_fun4:
                // Every tool asks for a single video, so count is 1 in each case.
                start(VIDEO_CROP,1);
                break;
                //时间截取
            case R.id.bt_one2_fun2:
                start(VIDEO_CROP_DURATION,1);
                break;
                //倒放
            case R.id.bt_one3_fun3:
                start(VIDEO_UPEND,1);
                break;
                //字幕
            case R.id.bt_one2_fun1:
                start(VIDEO_SUBTITLE,1);
                break;
            // The paint button opens EmojiActivity through the VIDEO_PAINT code.
            case R.id.bt_one3_fun2:
                start(VIDEO_PAINT,1);
                break;
                //滤镜
            case R.id.bt_one3_fun1:
                start(VIDEO_FILTER,1);
                break;

        }
    }

    private ActivityResultLauncher launcher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
            }
        }
    });

    private void start(int type,int count) {
        // The picker opens only when the callback reports the storage permissions as allowed;
        // otherwise selectVideo is never called.
        PermissionHelper.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",  true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean isAllow) {
                if (isAllow) {
                    selectVideo(type,count);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    private void selectVideo(int type,int count) {
        // The album is limited to videos, with a 3-second minimum, and lets the user pick as many
        // as count.
        EasyPhotos.createAlbum(mContext, false, true, new GlideEngine())
                .onlyVideo()                               //仅显示视频
                .setVideoMinSecond(3)
                .setCount(count)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // An empty selection opens nothing, and only the first chosen video is
                        // used.
                        if (photos.size() > 0){
                            String url = photos.get(0).path;
                            if (type==VIDEO_CROP){
                                // Cropping accepts files up to 50*1024*1024 = 52,428,800 bytes; a
                                // 60 MB video fails this check and nothing is opened.
                                if (photos.get(0).size<=50*1024*1024){
                                    CropSizeActivity.startActivity(mContext,url);
                                }

                            }else if (type==VIDEO_CROP_DURATION){
                                CropDurationActivity.startActivity(mContext,url);
                            }else if (type==VIDEO_PAINT){
                                EmojiActivity.startActivity(mContext,url);
                            }else if (type==VIDEO_SUBTITLE){
                                SubtitleActivity.startActivity(mContext,url);
                            }else if (type==VIDEO_UPEND){
                                //视频倒放
                                UpendActivity.startActivity(mContext,url);
                            }else if (type==VIDEO_FILTER){
                                //视频滤镜
                                FilterActivity.startActivity(mContext,url);
                            }
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().onPageResume(getActivity(),AdPosition.ONE_PAGE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
