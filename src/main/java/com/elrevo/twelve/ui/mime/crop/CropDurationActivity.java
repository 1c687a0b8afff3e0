/*
 * Screen for cutting a time range out of a video. Two seek bars, measured in milliseconds, mark
 * the start and the end, and a VideoView previews the clip. The input path arrives in the "path"
 * extra, and once the video is prepared both bars are scaled to its length. Saving pauses
 * playback, builds an ffmpeg command from the two bar positions and passes it to runAndSave.
 * UpendActivity uses the same method to run its command under the progress dialog, copy the result
 * to the public Movies folder and close the screen.
 */
package com.elrevo.twelve.ui.mime.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.elrevo.twelve.databinding.ActivityCropDurationBinding;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.elrevo.twelve.utils.VTBTimeUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PathUtils;

import java.io.File;
import java.util.Locale;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import wmkk.wmsj.zyhdwdx.R;

public class CropDurationActivity extends WrapperBaseActivity<ActivityCropDurationBinding, BasePresenter> {
    private String inputPath;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * Starts the screen for the video at path, and initView reads the path back from the "path"
     * extra.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, CropDurationActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_duration);
    }

    @Override
    public void initView() {
        initToolBar("时长裁剪");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);

        // The builder is kept alongside the dialog because runAndSave changes the dialog's title
        // and progress through the builder.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        inputPath = getIntent().getStringExtra("path");
        // Both maxima become the duration in milliseconds, and the end bar starts at the far
        // right, so the default range is the whole video.
        binding.videoView.setOnPreparedListener(mp -> {
            binding.sbStart.setMax(mp.getDuration());
            binding.sbEnd.setMax(mp.getDuration());
            binding.sbEnd.setProgress(mp.getDuration());
            showTimes();
        });
        // When playback ends, the button shows the play icon again, which matches what playPause
        // finds through isPlaying.
        binding.videoView.setOnCompletionListener(mp -> binding.ivPlay.setImageResource(R.mipmap.icon_play_play));
        binding.videoView.setVideoPath(inputPath);
    }

    @Override
    public void bindEvent() {
        // The data-binding click variable sends every bound click to onClickCallback, which
        // handles only the play and save ids.
        binding.setOnClickListener(this::onClickCallback);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress call below, and those in onPrepared, call back into this method
                // with fromUser false. Returning here stops the recursion and leaves changes made
                // in code alone.
                if (!fromUser) {
                    return;
                }
                // the start stays before the end
                if (seekBar == binding.sbStart && progress > binding.sbEnd.getProgress()) {
                    progress = binding.sbEnd.getProgress();
                } else if (seekBar == binding.sbEnd && progress < binding.sbStart.getProgress()) {
                    progress = binding.sbStart.getProgress();
                }
                // Example: with the end bar at 5000 and the start bar dragged to 7000, the start
                // is written back as 5000. The range can shrink to zero length but never turns
                // around, and the preview jumps to the same millisecond.
                seekBar.setProgress(progress);
                binding.videoView.seekTo(progress);
                showTimes();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.sbStart.setOnSeekBarChangeListener(listener);
        binding.sbEnd.setOnSeekBarChangeListener(listener);
    }

    /**
     * Refreshes both time labels from the current bar positions. It runs after preparation and
     * after every drag.
     */
    private void showTimes() {
        binding.tvStart.setText(time(binding.sbStart.getProgress()));
        binding.tvEnd.setText(time(binding.sbEnd.getProgress()));
    }

    /**
     * Formats milliseconds as minutes, seconds and tenths. For example, 75300 gives 1 minute, 75 %
     * 60 = 15 seconds and 753 % 10 = 3 tenths, so the label reads "01:15.3".
     */
    private static String time(int ms) {
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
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
        switch (view.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.save:
                cutVideo();
                break;
        }
    }

    /**
     * Preview playback is paused first and the icon is reset, so the screen stays in a consistent
     * state while ffmpeg runs.
     */
    private void cutVideo() {
        binding.videoView.pause();
        binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        int start = binding.sbStart.getProgress();
        // Each position is split into whole seconds and a zero-padded millisecond part, so 61500
        // becomes 61.500 and 5 becomes 0.005 in the command.
        int end = binding.sbEnd.getProgress();
        // The file name ends in a timestamp taken to the second, so saves made in different
        // seconds get different files, and the -y flag overwrites a file that already exists.
        String outPath = PathUtils.getDirPath(mContext, "videoEd" + File.separator + "cropDuration")
                + File.separator + "时长裁剪" + VTBTimeUtils.getNowDate() + ".mp4";
        // -ss/-to after -i with re-encoding cuts at the exact times
        String[] command = VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -ss %d.%03d -to %d.%03d -strict -2 %s",
                inputPath, start / 1000, start % 1000, end / 1000, end % 1000, outPath);
        runAndSave(this, builder, dialog, "正在裁剪", command, outPath);
    }

    // Runs the ffmpeg command under the progress dialog, then saves the output and closes the screen.
    public static void runAndSave(WrapperBaseActivity<?, ?> activity, FFmepgProgressDialog.Builder builder, FFmepgProgressDialog dialog,
                                  String title, String[] command, String outPath) {
        // Call this on the main thread, because it shows the dialog directly before the work is
        // scheduled.
        dialog.show();
        // Observable.just(1) only carries the work. doOnNext runs executeSync on an io thread,
        // chosen by subscribeOn, and blocks that thread until ffmpeg finishes. Anything thrown
        // there goes to the printStackTrace error handler.
        Observable.just(1).doOnNext(i -> new FFmpegHandler(new Handler(Looper.getMainLooper())).executeSync(command, new OnHandleListener() {
            @Override
            public void onBegin() {
                // Every UI change made from a listener callback is posted to the main thread
                // through ThreadUtils.
                ThreadUtils.runOnUiThread(() -> builder.setTitle(title));
            }

            @Override
            public void onEnd(int resultCode, @NonNull String resultMsg) {
                // The result is judged by VTBStringUtils.save and not by resultCode. Only when the
                // copy to Movies succeeds is the scan broadcast sent and the screen finished, and
                // otherwise the screen stays open with the dialog closed.
                ThreadUtils.runOnUiThread(() -> {
                    dialog.dismiss();
                    if (VTBStringUtils.save(activity, outPath)) {
                        // This broadcast names outPath, the working file, while save has already
                        // asked the media scanner to scan the copy in Movies.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outPath)));
                        activity.finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, int progressMax) {
                // Only the current value reaches the builder, and progressMax is not passed on.
                ThreadUtils.runOnUiThread(() -> builder.setProgress(progress));
            }

            @Override
            public void onMsg(@NonNull String message) {
            }
        })).subscribeOn(Schedulers.io()).subscribe(i -> {
        }, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the VideoView's playback when the screen is destroyed.
        binding.videoView.stopPlayback();
    }
}
