/*
 * Shows a dialog with a transparent background, no title and one line of message text, and closes
 * it when the back key is pressed. Callers show it through showDialog, which sets two private
 * DialogFragment flags by reflection. It then adds the fragment in a transaction that may commit
 * after state has been saved. dismissDialog removes it again. Whether a touch outside the dialog
 * cancels it comes from a field that is false by default.
 */
package com.elrevo.twelve.widget.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.lang.reflect.Field;

import wmkk.wmsj.zyhdwdx.R;

public class LoadingDialogFragment extends DialogFragment  implements DialogInterface.OnKeyListener {

    private String message = "正在加载";   //消息文字
    private boolean cancelOnTouchOutside = false;  //点击外部是否取消

    public void dismissDialog() {
        dismiss();
    }

    public void showDialog(FragmentManager fragmentMgn, String tag) {

        //通过反射重置 mDismissed 和 mShownByMe，再以 commitAllowingStateLoss 添加
        try {
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        FragmentTransaction transaction = fragmentMgn.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        View rootView = inflater.inflate(R.layout.ios_dialog_loading, container);
        TextView msgView = rootView.findViewById(R.id.tv_ios_loading_dialog_hint);
        msgView.setText(message);
        dialog.setOnKeyListener(this);
        return rootView;
    }


    /**
     * Returning false leaves the key event unconsumed, so the dialog's own key handling still runs
     * after dismiss.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }
}
