/*
 * Lets the user place draggable image stickers over a looping video and burn them into a new MP4.
 * initView waits for the preview surface before building the MediaPlayer. initMediaPlayer fits the
 * preview into its container and records widthRatio and heightRatio between the source resolution
 * and the preview size. Picker taps add TouchView stickers to rlTuya, and a sticker released
 * beyond its limits is removed. On save, after the ad gate, addTags snapshots rlTuya, scales it
 * with those ratios, writes a PNG, runs an FFmpeg overlay on an io thread with a progress dialog,
 * then saves the result, finishes and asks the media scanner to index it.
 */
package com.elrevo.twelve.ui.mime.tags;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elrevo.twelve.utils.VTBTimeUtils;
import com.example.videoedit.utils.UIUtils;
import com.example.videoedit.view.TouchView;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.elrevo.twelve.databinding.ActivityEmojiBinding;
import com.elrevo.twelve.utils.VTBStringUtils;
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

public class EmojiActivity extends WrapperBaseActivity<ActivityEmojiBinding, BasePresenter> {

    /**
     * Drawable ids offered in the picker; their order sets each entry's grid cell (column index %
     * 5, row index / 5), so these 20 entries fill four rows.
     */
    private int[] expressions = new int[]{
            R.mipmap.iv_01_cat, R.mipmap.iv_02_dog, R.mipmap.iv_03_fish, R.mipmap.iv_04_flower, R.mipmap.iv_05_beach, R.mipmap.iv_06_stars, R.mipmap.iv_07_water, R.mipmap.iv_08_clouds, R.mipmap.iv_09_palm_tree, R.mipmap.iv_10_berries, R.mipmap.iv_11_mushrooms, R.mipmap.iv_12_fruits, R.mipmap.iv_13_rain, R.mipmap.iv_14_rainbow, R.mipmap.iv_15_vegetables, R.mipmap.iv_16_moon, R.mipmap.iv_17_butterfly, R.mipmap.iv_18_bug, R.mipmap.iv_19_comet, R.mipmap.iv_20_sun
    };

    /**
     * Path from the "videoPath" extra. It is the player's data source, the metadata source and
     * FFmpeg's first input.
     */
    private String mVideoPath;
    /**
     * Source pixels per preview pixel, set in onPrepared and zero until then. A 1920-wide video
     * shown 960 px wide gives 2.0.
     */
    private float widthRatio;
    private float heightRatio;


    /**
     * Each sticker is a 100dp square centred in rlTuya. Its X limit spans the display width and
     * its Y limit runs down to the top of the delete hint. Crossing a limit turns the hint red and
     * coming back turns it white. The hint shows while dragging and hides on release.
     */
    private void addExpressionToWindow(final int resid) {
        final TouchView view = new TouchView(this);
        view.setBackgroundResource(resid);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dp2px(100), UIUtils.dp2px(100));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(layoutParams);
        // The Y limit uses tvHintDelete's top as it is when the sticker is created, measured in
        // its parent's coordinates.
        view.setLimitsX(0, mContext.getWindowManager().getDefaultDisplay().getWidth());
        view.setLimitsY(0, binding.tvHintDelete.getTop());

        view.setOnLimitsListener(new TouchView.OnLimitsListener() {
            @Override
            public void onOutOfLimits(float left, float top) {
                binding.tvHintDelete.setTextColor(Color.RED);
            }

            @Override
            public void onInnerLimits(float left, float top) {
                binding.tvHintDelete.setTextColor(Color.WHITE);
            }
        });

        view.setOnTouchListener(new TouchView.OnTouchViewListener() {
            @Override
            public void onTouchUp(TouchView iv, MotionEvent event) {
                binding.tvHintDelete.setVisibility(View.INVISIBLE);
                // Releasing a sticker outside its limits, such as on the delete hint, removes it;
                // otherwise it stays where it was dropped.
                if (iv.isOutLimits()) {
                    binding.rlTuya.removeView(iv);
                }
            }

            @Override
            public void onMove(TouchView iv, MotionEvent event) {
                binding.tvHintDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTouchDown(TouchView iv, MotionEvent event) {

            }

        });
        // Stickers must live in rlTuya because addTags snapshots only that view.
        binding.rlTuya.addView(view);
    }


    /**
     * Runs only after the ad gate passes and assumes onPrepared has already set the two ratios.
     */
    private void addTags() {
        // The sticker layer is drawn here, on the UI thread; only scaling and saving run on io.
        Bitmap layer = ConvertUtils.view2Bitmap(binding.rlTuya);
        // just(1) only carries the work onto the io thread; the emitted value is never used.
        // onSubscribe runs on the subscribing thread before that work starts, so the dialog is
        // already showing when FFmpeg begins.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Both the sticker PNG and the output video go into the "videoEd/tagVideo"
                // directory returned by PathUtils.
                String videoAppDir = PathUtils.getDirPath(mContext, "videoEd" + File.separator + "tagVideo");
                // The PNG is named with the current time in milliseconds, so repeated saves do not
                // overwrite each other.
                String saveImageFilePath = videoAppDir + File.separator + System.currentTimeMillis() + ".png";
                // The preview-sized layer goes in with both ratios, height first. Because the
                // overlay is placed at 0:0, the size of the resulting image decides where the
                // stickers land on the video frame.
                Bitmap bitmap = VTBStringUtils.small(layer,heightRatio,widthRatio);
                ImageUtils.save(bitmap, saveImageFilePath, Bitmap.CompressFormat.PNG);
                String outFilePath = videoAppDir + File.separator + "视频贴纸" + VTBTimeUtils.getNowDate() + ".mp4";
                // The inputs fill the %s slots in order: video, sticker PNG, output. The overlay
                // filter draws the second input over the first at its top-left corner, -y
                // overwrites an existing output file and superfast trades compression for speed.
                String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s", mVideoPath, saveImageFilePath, outFilePath);
                Log.e("-------", "ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s");
                // The handler is built with a main-looper Handler. Each callback below still posts
                // its UI work through runOnUiThread.
                ffmpegHandler = new FFmpegHandler(new Handler(getMainLooper()));
                if (ffmpegHandler != null && cmd != null) {
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {

                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在添加贴纸");
                                }
                            });
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog closes in every case. The screen finishes and the
                                    // scanner broadcast is sent only when VTBStringUtils.save
                                    // returns true for the output file.
                                    dialog.dismiss();
                                    if (VTBStringUtils.save(mContext, outFilePath)) {
                                        finish();
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outFilePath)));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int progress, int duration) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // FFmpeg progress is forwarded to the dialog through its
                                    // builder.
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
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                dialog.show();
            }

            @Override
            public void onNext(@NonNull Integer integer) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // An exception thrown inside doOnNext, such as a failed PNG save, arrives here on
                // the main thread because of observeOn; the toast shows its message.
                dialog.dismiss();
                showToast("添加贴纸失败:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * The path is stored under "videoPath", the key that initView reads back.
     */
    public static void startActivity(Context context,String path) {
        Intent intent = new Intent(context, EmojiActivity.class);
        intent.putExtra("videoPath",path);
        context.startActivity(intent);
    }


    /**
     * Null until the preview surface exists, again after a setup failure and after onDestroy;
     * every method that uses it checks for null first.
     */
    private MediaPlayer mMediaPlayer;
    private FFmpegHandler ffmpegHandler;
    private FFmepgProgressDialog dialog;
    /**
     * The builder is kept after create() because the title and progress are set through it while
     * FFmpeg runs.
     */
    private FFmepgProgressDialog.Builder builder;

    /**
     * Called from the surface-created callback with the preview's SurfaceTexture. The player draws
     * into a Surface wrapped around that texture.
     */
    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);

            // 创建一个用SurfaceTexture作为缓冲的Surface
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();

            // The source resolution is read from file metadata. If a value is missing,
            // Integer.valueOf throws and the catch below tears the player down.
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            File file = new File(mVideoPath);
            retriever.setDataSource(file.getAbsolutePath());

            int srcWidth = Integer.valueOf (retriever.extractMetadata("video_width"));
            int srcHeight = Integer.valueOf (retriever.extractMetadata("video_height"));
            retriever.release();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 根据视频比例设置其在SurfaceView中的大小
                    ViewGroup.LayoutParams lp = binding.glsurfaceview.getLayoutParams();
                    // Looping keeps the preview running while stickers are placed.
                    mp.setLooping(true);
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    // Fit example: a 1920x1080 video (1.78) in a 1080x1920 container (0.5625) is
                    // wider, so lp becomes 1080 x 607. The ratios then come out as 1920/1080 ≈
                    // 1.78 and 1080/607 ≈ 1.78.
                    float videoProportion = (float) videoWidth / videoHeight;
                    // Get the size of the surface container
                    int width = binding.layoutSurfaceView.getWidth();
                    int height = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) width / height;

                    //获取比例
                    if (videoProportion > screenProportion) {
                        lp.width = width;
                        lp.height = (int) (width / videoProportion);
                    } else {
                        lp.width = (int) (videoProportion * height);
                        lp.height = height;
                    }
                    // The container must already be laid out; a zero width or height would make
                    // the proportions and these ratios meaningless.
                    widthRatio = srcWidth / (lp.width * 1f);
                    heightRatio = srcHeight / (lp.height * 1f);
                    binding.glsurfaceview.setLayoutParams(lp);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    // After any completed seek, playback restarts through videoStart.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            videoStart();
                        }
                    });
                }

            });

            mMediaPlayer.prepare();

            // Playback starts right after the synchronous prepare() returns, without waiting for
            // onPrepared.
            videoStart();

        } catch (Exception e) {
            // Any setup failure (data source, metadata or prepare) releases the player and nulls
            // it, so play/pause and onDestroy turn into no-ops.
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Toggles playback from the play button; it does nothing if the player failed to set up.
     */
    private void playPause() {
        if (null != mMediaPlayer) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }



    /**
     * 视频播放
     */
    private void videoStart() {
        if (null != mMediaPlayer) {
            // While playing the button shows icon_play_pause; videoPause switches it to
            // icon_play_play.
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    /**
     * 视频暂停
     */
    private void videoPause() {
        // pause() is called only while playing, so a stopped or unprepared player is left alone.
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            // 播放中可以暂停
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("视频涂鸦");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        // Null if the activity was started without the extra; the player setup then fails and is
        // caught.
        mVideoPath = getIntent().getStringExtra("videoPath");

        // Player creation waits until the GL surface view reports its SurfaceTexture.
        binding.glsurfaceview.setOnSurfaceCreatedListener(surface -> initMediaPlayer(surface));

        // The dialog exists before any save so that addTags can show, update and dismiss it.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initExpression();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.save:
                // addTags runs only when AdManager reports a pass.
                AdManager.getInstance().runAfterAd(this, new AdManager.OnPassListener() {
                    @Override
                    public void onPass() {
                        addTags();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void initExpression() {
        // dp50 is the row height; each cell is a fifth of the display width wide.
        int w = (int) getResources().getDimension(R.dimen.dp50);
        int padding = (int) getResources().getDimension(R.dimen.dp5);
        for (int index = 0; index < expressions.length; index++) {
            ImageView imageView = new ImageView(this);
            imageView.setPadding(padding, padding, padding, padding);
            final int resid = expressions[index];
            imageView.setImageResource(expressions[index]);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(mContext.getWindowManager().getDefaultDisplay().getWidth() / 5, w));
            // Lay the stickers out in a grid of five per row
            imageView.setX((index % 5) * mContext.getWindowManager().getDefaultDisplay().getWidth() / 5);
            imageView.setY((index / 5) * w);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // resid is captured per cell, so each tap adds that cell's drawable.
                    addExpressionToWindow(resid);
                }
            });
            binding.llSt.addView(imageView);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoji);
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base teardown, and nulling it stops later calls from
        // touching a released instance.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
