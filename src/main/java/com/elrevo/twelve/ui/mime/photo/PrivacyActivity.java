/*
 * Sets the password and hint for the private album, then opens PhotoShowActivity with type
 * "privacy". On confirm, the two password fields and the hint are validated. On success, the
 * password and hint are written to the "pwd" preferences file under the keys "pwd" and "tishi";
 * the "pwd" key is the value PrivacyPhotoActivity checks entries against.
 */
package com.elrevo.twelve.ui.mime.photo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elrevo.twelve.databinding.ActivityPrivacyBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import wmkk.wmsj.zyhdwdx.R;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding, BasePresenter> {
    private SharedPreferences sp;

    @Override
    public void onClickCallback(final View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                savePsw();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_privacy);
    }

    @Override
    public void bindEvent() {
        binding.btnOk.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }
    @Override
    public void initView() {

        // Same preferences file name that PrivacyPhotoActivity opens.
        sp = getSharedPreferences("pwd",MODE_PRIVATE);
    }

    private void savePsw() {
        String psw = binding.etPsw.getText().toString();
        String rePsw = binding.etRePsw.getText().toString();
        String tishi = binding.etTishi.getText().toString();

        // The length and hint check runs first: "123" is rejected whatever the hint, while "1234"
        // with a matching repeat and a non-empty hint passes both checks.
        if (psw.length() < 4|| tishi.length()<=0){
            showToast("密码不能少于四位或提示不能为空");
        }else if (!psw.equals(rePsw)){
            showToast("两次密码不一致");
        }else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("pwd",psw);
            editor.putString("tishi",tishi);
            // commit writes synchronously, so the values are stored before the album opens.
            editor.commit();

            Bundle bundle = new Bundle();
            bundle.putString("type","privacy");
            skipAct(PhotoShowActivity.class,bundle);


            // Finishing removes this setup screen, so leaving the album does not come back here.
            finish();
        }
    }
}
