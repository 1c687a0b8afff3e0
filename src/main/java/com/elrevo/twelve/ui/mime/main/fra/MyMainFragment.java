/*
 * Settings tab with a switch for personalised ads and rows that open the terms page, the privacy
 * policy, the about page, the feedback page or the privacy settings dialog. Row clicks reach
 * onClickCallback through the listener set on the binding, which dispatches by view id. The switch
 * reads and writes its state through AdManager, and onResume reports this page to AdManager as
 * MY_PAGE.
 */
package com.elrevo.twelve.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.elrevo.twelve.common.App;
import com.elrevo.twelve.databinding.FraMainMyBinding;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacySettingHelper;

import wmkk.wmsj.zyhdwdx.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void initView() {
        boolean isOn = AdManager.getInstance().isPersonalizedEnabled(getActivity());
        // The switch is checked before its listener is attached, so loading the saved state
        // doesn't write it straight back.
        binding.stGxh.setChecked(isOn);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is handed to AdManager at once, with no separate save step here.
                AdManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_tiaokuan:
                Intent intenttiaokuan = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                // These are the same extras as the launcher's agreement link; the privacy case
                // below also adds the channel.
                intenttiaokuan.putExtra("type", UserPrivacyOrAgreementActivity.DocType.agreement.name());
                intenttiaokuan.putExtra("replayCompanyName", "示例传媒集团");
                intenttiaokuan.putExtra("replayAppName", "微剧吧剧场");
                intenttiaokuan.putExtra("app_terms", App.termsUrl);
                startActivity(intenttiaokuan);
                break;
            case R.id.ll_mine_yinsi:
                Intent intenyinsi = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intenyinsi.putExtra("type", UserPrivacyOrAgreementActivity.DocType.privacy.name());
                intenyinsi.putExtra("replayCompanyName", "示例传媒集团");
                intenyinsi.putExtra("replayAppName", "微剧吧剧场");
                intenyinsi.putExtra("channelType", App.channel);
                intenyinsi.putExtra("app_privacy", App.privacyUrl);
                startActivity(intenyinsi);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            // A new PrivacySettingHelper is created for each tap and shown against the host
            // activity.
            case R.id.ll_yinsi_setting:
                //隐私设置弹框
                    new PrivacySettingHelper(getActivity()).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().onPageResume(getActivity(),AdPosition.MY_PAGE);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
