/*
 * Home tab page with a banner ad and three buttons: one chooses between PrivacyActivity and
 * PrivacyPhotoActivity, one opens PhotoShowActivity in public mode and one starts
 * MediaShowActivity with type 1. The first button reads the "pwd" key from the private
 * SharedPreferences file named "pwd". An empty value routes to PrivacyActivity; otherwise
 * PrivacyPhotoActivity opens with the stored "tishi" string. The other two buttons first request
 * read and write storage permission through PermissionHelper and navigate only when it is granted.
 */
package com.elrevo.twelve.ui.mime.main.fra;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrevo.twelve.databinding.FraMainTwoBinding;
import com.elrevo.twelve.ui.mime.media.MediaShowActivity;
import com.elrevo.twelve.ui.mime.photo.PhotoShowActivity;
import com.elrevo.twelve.ui.mime.photo.PrivacyActivity;
import com.elrevo.twelve.ui.mime.photo.PrivacyPhotoActivity;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;

import wmkk.wmsj.zyhdwdx.R;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.bt_two_fun2) {
            // Reopened on every click, so the check always sees the currently stored value.
            sp = getBaseActivity().getSharedPreferences("pwd",
                    Context.MODE_PRIVATE);
            String pwd = sp.getString("pwd", /* 此代表读取不到pwd数据时给予pwd默认值 */"");
            // Because of the empty default, a missing key and a stored empty string both lead to
            // PrivacyActivity.
            if (pwd.equals("")) {
                skipAct(PrivacyActivity.class);
            } else {
                Bundle bundle = new Bundle();
                // Forwards "tishi", which is empty when it was never stored.
                bundle.putString("tishi", sp.getString("tishi", ""));
                skipAct(PrivacyPhotoActivity.class,bundle);

            }
        } else if (id == R.id.bt_two_fun3) {
            // The callback receives the user's decision; a denial leads nowhere.
            PermissionHelper.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(boolean isAllow) {
                            if (isAllow) {
                                //进公共相册
                                Bundle bundle = new Bundle();
                                // "type" set to "public" is the only extra PhotoShowActivity
                                // receives from here.
                                bundle.putString("type", "public");
                                skipAct(PhotoShowActivity.class, bundle);
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.bt_video_all) {
            // Type 1 selects the video branch in MediaPresenterImpl.loadMedia.
            startMedia(1);
        }
    }

    /**
     * Assigned on each click of the first button before it is read.
     */
    private SharedPreferences sp;
    /**
     * Navigation runs only after both storage permissions are granted; the callback captures type
     * and forwards it to MediaShowActivity.
     */
    private void startMedia(int type) {
        PermissionHelper.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllow) {
                        if (isAllow) {
                            MediaShowActivity.startActivity(mContext, type);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {
        AdManager.getInstance().showBanner(getActivity(), binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to the ad manager as TWO_PAGE on every resume.
        AdManager.getInstance().onPageResume(getActivity(), AdPosition.TWO_PAGE);
    }
}
