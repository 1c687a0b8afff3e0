/*
 * Screen that previews a video and saves a reversed copy of it, with both picture and sound
 * running backwards, made by ffmpeg. The path arrives in the "path" extra. The play button toggles
 * the VideoView. Save pauses the preview, builds the command and runs it through
 * CropDurationActivity.runAndSave, which shows progress, copies the result to the public Movies
 * folder and closes this screen when the copy succeeds.
 */
package com.elrevo.twelve.ui.mime.upend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.elrevo.twelve.databinding.ActivityUpendBinding;
import com.elrevo.twelve.ui.mime.crop.CropDurationActivity;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.elrevo.twelve.utils.VTBTimeUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PathUtils;

import java.io.File;

import wmkk.wmsj.zyhdwdx.R;

public class UpendActivity extends WrapperBaseActivity<ActivityUpendBinding, BasePresenter> {
    private String inputPath;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * Starts the screen for the video at path, and initView reads the path back from the "path"
     * extra.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, UpendActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_upend);
    }

    @Override
    public void initView() {
        initToolBar("视频倒放");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);

        // The builder is kept because runAndSave sets the dialog's title and progress through it.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        inputPath = getIntent().getStringExtra("path");
        // When playback ends, the icon goes back to play, so playPause and the icon stay in step.
        binding.videoView.setOnCompletionListener(mp -> binding.ivPlay.setImageResource(R.mipmap.icon_play_play));
        binding.videoView.setVideoPath(inputPath);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * The icon always shows the action the next tap will perform.
     */
    private void playPause() {
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            binding.videoView.start();
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only the play and save ids are handled, and any other bound click is ignored.
        switch (view.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.save:
                upendVideo();
                break;
        }
    }

    private void upendVideo() {
        // The preview is paused and its icon reset before the command starts.
        binding.videoView.pause();
        binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        // The output name carries a timestamp taken to the second, and the -y flag in the command
        // overwrites an existing file of the same name.
        String outPath = PathUtils.getDirPath(mContext, "videoEd" + File.separator + "upend")
                + File.separator + "视频倒放" + VTBTimeUtils.getNowDate() + ".mp4";
        // The -vf reverse filter reverses the video and -af areverse reverses the audio, while the
        // two paths each stay one argument through getFFmpegCmd.
        String[] command = VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vf reverse -af areverse -strict -2 %s", inputPath, outPath);
        CropDurationActivity.runAndSave(this, builder, dialog, "正在倒放", command, outPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the VideoView's playback when the screen is destroyed.
        binding.videoView.stopPlayback();
    }
}
