/*
 * Startup screen that holds the app until the user accepts the terms, then initialises the ad SDK
 * and shows a splash ad before opening MainActivity. onCreate checks the stored agreement flag. If
 * the flag is absent, a PermissionsDialog links to the privacy and agreement pages, exits the app
 * on refusal, and on consent records it and asks the presenter to prepare the launch. The
 * presenter reports back through toMain, which initialises AdManager, then shows the splash ad,
 * then switches to MainActivity once the ad closes.
 */
package com.elrevo.twelve.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.elrevo.twelve.common.App;
import com.elrevo.twelve.databinding.ActivityLauncherBinding;
import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import wmkk.wmsj.zyhdwdx.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void bindEvent() {
        // The masker view consumes touches while AdManager reports an ad on screen, so taps can't
        // reach the views beneath it; returning false otherwise lets them through.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(AdManager.getInstance().isShowing()){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck runs, because the already-agreed branch
        // calls it straight away.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    private void permissionsCheck() {
        // A stored agreement skips the dialog entirely, so the dialog appears only until the user
        // first agrees.
        if (!AgreementUtils.isAgreed(this)) {
            showPermissionsDialog();
        }else {
            presenter.prepareLaunch();
        }
    }
    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this,
                new PermissionsDialog.OnDialogListener() {
                    @Override
                    public void onPrivacyClick() {
                        // The privacy link passes the channel and the privacy URL from App; the
                        // agreement link below sends the terms URL instead and no channel.
                        Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                        intent.putExtra("type", UserPrivacyOrAgreementActivity.DocType.privacy.name());
                        intent.putExtra("replayCompanyName", "示例传媒集团");
                        intent.putExtra("replayAppName", "微剧吧剧场");
                        intent.putExtra("channelType", App.channel);
                        intent.putExtra("app_privacy", App.privacyUrl);
                        startActivity(intent);
                    }

                    @Override
                    public void onAgreementClick() {
                        Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                        intent.putExtra("type", UserPrivacyOrAgreementActivity.DocType.agreement.name());
                        intent.putExtra("replayCompanyName", "示例传媒集团");
                        intent.putExtra("replayAppName", "微剧吧剧场");
                        intent.putExtra("app_terms", App.termsUrl);
                        startActivity(intent);
                    }

                    @Override
                    public void onRefuse() {
                        // Refusal closes the whole application, not only this screen.
                        VTBApplication.getInstance().exit();
                    }

                    @Override
                    public void onAgree() {
                        VTBApplication.getInstance().onAgreed();
                        presenter.prepareLaunch();
                        // This flag is what makes permissionsCheck skip the dialog on later
                        // launches; it is written after prepareLaunch has been called.
                        AgreementUtils.setAgreed(LauncherActivity.this,true);
                    }
                });
        // A finishing activity can't host a new window, so the dialog is shown only while this one
        // is still live.
        if(!mContext.isFinishing()){
            dialog.show();
        }
    }


    @Override
    public void toMain() {
        // The splash is requested only from the init callback, so it never runs before AdManager
        // has finished initialising.
        AdManager.getInstance().init(LauncherActivity.this, App.channel, new AdManager.InitCallback() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }

    private void start() {
        AdManager.getInstance().showSplash(LauncherActivity.this, binding.container, new AdManager.SplashCallback() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from the main screen
                // doesn't return to it.
                finish();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onClickCallback(View v) {

    }
}
