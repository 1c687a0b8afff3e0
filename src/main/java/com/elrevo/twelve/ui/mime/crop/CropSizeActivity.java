/*
 * Lets the user choose a rectangle over a playing video and exports that region as a new MP4 with
 * FFmpeg. The source path arrives as an Intent extra; initView checks the file, builds the player
 * and passes width, height and rotation to the crop view, while the radio group only changes the
 * overlay's aspect lock. Saving passes through an ad gate, then cutVideo runs the crop on an
 * RxJava io thread and hops to the UI thread for progress, saving and closing. outPath is shared
 * between the worker and the completion callback, and the player is released in onDestroy.
 */
package com.elrevo.twelve.ui.mime.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.elrevo.twelve.databinding.ActivityCropSizeBinding;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.elrevo.twelve.utils.VTBTimeUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PathUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wmkk.wmsj.zyhdwdx.R;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class CropSizeActivity extends WrapperBaseActivity<ActivityCropSizeBinding, BasePresenter> implements VideoPlayer.VideoProgressListener {

    /**
     * Stays null when the input file is missing, because initPlayer finishes before creating it;
     * onDestroy checks for that.
     */
    private VideoPlayer mVideoPlayer;

    private String inputPath;
    /**
     * Set by playPause to the state the toggle switches to.
     */
    private boolean isVideoPlaying;
    /**
     * Written on the io thread when the command is built and read again on the UI thread in onEnd
     * to save and announce the result.
     */
    private String outPath;

    private FFmpegHandler ffmpegHandler;
    /**
     * Kept alongside the dialog because title and progress updates go through the builder, while
     * show and dismiss go through the dialog.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * The path is stored under the "path" key that initView reads back.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, CropSizeActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_size);

    }

    @Override
    public void initView() {
        initToolBar("区域裁剪");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);

        // One dialog is built up front and reused by every export, so it exists before any save
        // click.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        inputPath = getIntent().getStringExtra("path");
        initPlayer(inputPath);
    }


    /**
     * Precondition: input must name an existing file. Otherwise the screen shows a toast, returns
     * RESULT_CANCELED and finishes, leaving mVideoPlayer null.
     */
    private void initPlayer(String input) {
        File file = new File(input);
        if (!file.exists()) {
            Toast.makeText(CropSizeActivity.this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        mVideoPlayer = new VideoPlayer(this);
        binding.mCropVideoView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setProgressListener(this);
        // Frame size and rotation are read from the file itself and handed to the crop view
        // alongside the player.
        fetchVideoInfo(input);
    }


    @Override
    public void onProgressUpdate(long currentPosition, long duration, long bufferedPosition) {

    }


    @Override
    public void onFirstTimeUpdate(long currentPosition, long duration) {
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // Maps each option to an aspect rule: r1 frees the rectangle, r2 locks 1:1, r3 3:4, r4
        // 4:3, r5 9:16 and r6 16:9. Any other id leaves the current setting unchanged.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) { //1:1 ,9:16,16:9,3:4,4:3
                    case R.id.r1:
                        binding.mCropVideoView.setFixedAspectRatio(false);
                        break;
                    case R.id.r2:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(1, 1);
                        break;
                    case R.id.r3:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(3, 4);
                        break;
                    case R.id.r4:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(4, 3);
                        break;
                    case R.id.r5:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(9, 16);
                        break;
                    case R.id.r6:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(16, 9);
                        break;
                }
            }
        });
    }

    /**
     * Pausing clears play-when-ready and shows the play icon; resuming first seeks to the current
     * position, then sets play-when-ready and shows the pause icon.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {

            mVideoPlayer.setPlayWhenReady(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlayWhenReady(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    /**
     * Width and height go through Integer.valueOf, which throws NumberFormatException on a null
     * tag, while a missing rotate tag defaults to 0. The retriever is released before the values
     * reach the crop view.
     */
    private void fetchVideoInfo(String input) {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(new File(input).getAbsolutePath());
        int videoWidth = Integer.valueOf(retriever.extractMetadata("video_width"));
        int videoHeight = Integer.valueOf(retriever.extractMetadata("video_height"));
        String rotate = retriever.extractMetadata("rotate");
        int rotation = rotate == null ? 0 : Integer.valueOf(rotate);
        retriever.release();
        binding.mCropVideoView.setVideoInfo(videoWidth, videoHeight, rotation);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.mIvPlay:
                playPause();
                break;
            case R.id.save:
                // Save proceeds to cutVideo only from the ad manager's onPass callback; play
                // toggles at once.
                AdManager.getInstance().runAfterAd(CropSizeActivity.this, new AdManager.OnPassListener() {
                    @Override
                    public void onPass() {
                        cutVideo();
                    }
                });
                break;
        }
    }


    /**
     * Pauses playback, then runs the export off the main thread. Observable.just(1) only carries
     * one unit of work: doOnNext runs it on Schedulers.io(), and any exception thrown there
     * reaches onError on the main thread.
     */
    private void cutVideo() {
        mVideoPlayer.setPlayWhenReady(false);

        // The output directory is the videoEd/cropVideo folder that PathUtils resolves for this
        // context.
        String outDir = PathUtils.getDirPath(mContext, "videoEd" + File.separator + "cropVideo");
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        // The file name carries VTBTimeUtils.getNowDate() and ends in .mp4.
                        outPath = outDir + File.separator + "区域裁剪" + VTBTimeUtils.getNowDate() + ".mp4";
                        // Read at export time, so it reflects the overlay as the user last left
                        // it.
                        Rect rect = binding.mCropVideoView.getCropRect();
                        // Fills ffmpeg's crop=w:h:x:y filter with right and bottom as width and
                        // height and left and top as the offset; new Rect(20, 40, 640, 360) yields
                        // crop=640:360:20:40. exact=0 lets ffmpeg round to fit chroma subsampling,
                        // and -strict -2 permits experimental encoders.
                        String[] command = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s",
                                inputPath,
                                rect.right,
                                rect.bottom,
                                rect.left,
                                rect.top,
                                outPath);
                        Log.e("-------", "ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s");
                        // The listener callbacks below wrap dialog and file work in
                        // ThreadUtils.runOnUiThread, so they run on the UI thread whichever thread
                        // delivers them.
                        ffmpegHandler = new FFmpegHandler(new Handler(getMainLooper()));

                        if (ffmpegHandler != null && command != null) {
                            ffmpegHandler.executeSync(command, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setTitle("正在裁剪");
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            boolean saveResult = VTBStringUtils.save(mContext, outPath);
                                            if (saveResult) {
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outPath)));
                                                finish();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, int progressMax) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);

                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String message) {

                                }
                            });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dialog.dismiss();
                        showToast("裁剪失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
