// Stand-in for the viterbi base framework: the first-start dialog asking to accept the privacy policy and user agreement.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {
    public interface OnDialogListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onRefuse();

        void onAgree();
    }

    private final LinearLayout root;

    public PermissionsDialog(Context context, OnDialogListener listener) {
        super(context);
        setCancelable(false);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        TextView message = new TextView(context);
        message.setText("用户协议与隐私政策\n\n欢迎使用！请您阅读并同意《隐私政策》和《用户协议》后开始使用。");
        root.addView(message);
        addButton("《隐私政策》", v -> listener.onPrivacyClick());
        addButton("《用户协议》", v -> listener.onAgreementClick());
        addButton("不同意", v -> {
            dismiss();
            listener.onRefuse();
        });
        addButton("同意", v -> {
            dismiss();
            listener.onAgree();
        });
        setContentView(root);
    }

    private void addButton(String text, View.OnClickListener click) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(click);
        root.addView(button);
    }
}
