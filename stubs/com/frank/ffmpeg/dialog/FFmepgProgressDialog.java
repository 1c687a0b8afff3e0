// Stand-in for FFmpegAndroid's progress dialog: a horizontal ProgressDialog with a title and a percentage.
package com.frank.ffmpeg.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class FFmepgProgressDialog extends ProgressDialog {
    FFmepgProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setCancelable(false);
    }

    public static class Builder {
        private final FFmepgProgressDialog dialog;

        public Builder(Context context) {
            dialog = new FFmepgProgressDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setProgress(int progress) {
            dialog.setProgress(progress);
            return this;
        }

        public FFmepgProgressDialog create() {
            return dialog;
        }
    }
}
