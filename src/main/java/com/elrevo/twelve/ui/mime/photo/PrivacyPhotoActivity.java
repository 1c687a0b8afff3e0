/*
 * Unlocks the private album by comparing the typed password with the value saved under "pwd" in
 * the "pwd" preferences file. On a match it opens PhotoShowActivity with type "privacy". The hint
 * shown comes from the caller's "tishi" intent extra, not from the preferences.
 */
package com.elrevo.twelve.ui.mime.photo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrevo.twelve.databinding.ActivityPrivacyPhotoBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import wmkk.wmsj.zyhdwdx.R;

public class PrivacyPhotoActivity extends BaseActivity<ActivityPrivacyPhotoBinding, BasePresenter> {
    private SharedPreferences sp;

    @Override
    public void onClickCallback(final View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                // The entry is read from the etRePsw field and must equal the stored value
                // exactly, with no trimming.
                String psw = binding.etRePsw.getText().toString();
                String pwd = sp.getString("pwd","");
                if (psw.equals(pwd)){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","privacy");
                    skipAct(PhotoShowActivity.class,bundle);

                    // Closing on success keeps the unlock screen out of the back stack behind the
                    // album.
                    finish();
                }else {
                    showToast("密码错误");
                }
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_privacy_photo);
    }

    @Override
    public void bindEvent() {
        binding.btnOk.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }
    @Override
    public void initView() {

        sp = getSharedPreferences("pwd",MODE_PRIVATE);

        // The hint is shown exactly as the caller supplied it.
        String tishi = getIntent().getStringExtra("tishi");
        binding.tvTishi.setText(tishi);
    }


}
