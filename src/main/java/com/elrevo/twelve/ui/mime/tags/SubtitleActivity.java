/*
 * Lets the user place text stickers over a looping video preview and burns them into a new video
 * file. The video path arrives in the launching Intent. Once the GL surface supplies its
 * SurfaceTexture, a MediaPlayer plays onto it, the surface view is resized to the video's aspect
 * ratio, and widthRatio and heightRatio record how many source pixels map to one on-screen pixel.
 * Touching or adding a sticker sets mSticker, which the colour picker, the text field and the size
 * seek bar all edit. Saving snapshots the sticker layer and passes it with those ratios to
 * VTBStringUtils.small, then has FFmpeg overlay that image on the video on an io thread while a
 * progress dialog is shown.
 */
package com.elrevo.twelve.ui.mime.tags;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elrevo.twelve.utils.VTBTimeUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.elrevo.twelve.databinding.ActivitySubtitleBinding;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PathUtils;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wmkk.wmsj.zyhdwdx.R;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 添加字幕
 */
public class SubtitleActivity extends WrapperBaseActivity<ActivitySubtitleBinding, BasePresenter> {

    /**
     * Path from the "videoPath" extra; it is both the player's data source and FFmpeg's first
     * input.
     */
    private String mVideoPath;
    /**
     * Null until the surface exists, and reset to null when setup fails or the activity is
     * destroyed, so every use checks it first.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Sticker that colour, text and size edits apply to; null until a sticker is first added or
     * touched.
     */
    private TextSticker mSticker;
    /**
     * Source video width from the file metadata divided by the on-screen surface width, set in
     * onPrepared; a 1920-wide video shown 1080 wide gives about 1.78. It stays 0 if the player
     * never prepared.
     */
    private float widthRatio;
    /**
     * Same as widthRatio but for height: metadata height divided by the displayed surface height.
     */
    private float heightRatio;
    /**
     * The dialog is built from this once in initView; the title and progress are later updated
     * through the builder.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Created anew on every save, inside the io-thread work.
     */
    private FFmpegHandler ffmpegHandler;

    /**
     * The path travels under the "videoPath" key that initView reads back.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, SubtitleActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initToolBar("添加字幕");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        // Null if the activity was started without the extra; setDataSource in initMediaPlayer
        // then throws and the player is discarded.
        mVideoPath = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // The player can only be created once a SurfaceTexture exists, so setup waits for this
        // callback rather than running here.
        binding.glsurfaceview.setOnSurfaceCreatedListener(surfaceTexture -> {
            initMediaPlayer(surfaceTexture);
        });
        binding.stickerView.setLocked(false);
        binding.stickerView.setConstrained(true);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // New stickers start white with placeholder text; resizeText fits the sticker to
                // that text before it is added.
                TextSticker sticker = new TextSticker(getApplicationContext());
                sticker.setText("双击编辑文字");
                sticker.setTextColor(Color.WHITE);
                sticker.resizeText();
                // Adding fires onStickerAdded, which makes this the sticker being edited.
                binding.stickerView.addSticker(sticker, 2);
                break;
            case R.id.save:
                addTags();
                break;
            case R.id.cl_color:
                clickColor();
                break;
            case R.id.iv_play:
                playPause();
                break;
        }
    }


    /**
     * 初始化多媒体播放
     */
    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        // Order matters: the data source and surface are set first, the file's real pixel size is
        // read, then prepare() and start().
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            // Dimensions come from the file metadata, not from the player, so the ratios map
            // screen pixels onto the source file's pixel grid.
            FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(new File(mVideoPath).getAbsolutePath());
            // Integer.valueOf throws when a dimension tag is missing. The catch below then
            // releases the player, so it is never prepared or started.
            int metaWidth = Integer.valueOf(mediaMetadataRetriever.extractMetadata("video_width"));
            int metaHeight = Integer.valueOf(mediaMetadataRetriever.extractMetadata("video_height"));
            mediaMetadataRetriever.release();
            // Registered before prepare() so it is in place when the player reports ready.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    ViewGroup.LayoutParams params = binding.glsurfaceview.getLayoutParams();
                    mediaPlayer.setLooping(true);
                    int videoWidth = mediaPlayer.getVideoWidth();
                    int videoHeight = mediaPlayer.getVideoHeight();
                    float videoProportion = (float) videoWidth / videoHeight;
                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    int screenHeight = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight;
                    // Fits the video inside the container. Video 1920x1080 (1.78) in a 1080x1920
                    // container (0.56) is wider, so it gets width 1080 and height 607. Video
                    // 720x1280 (0.56) in a 1080x1000 container (1.08) takes the else branch: width
                    // 562, height 1000.
                    if (videoProportion > screenProportion) {
                        params.width = screenWidth;
                        params.height = (int) (screenWidth / videoProportion);
                    } else {
                        params.width = (int) (videoProportion * screenHeight);
                        params.height = screenHeight;
                    }
                    // With metaWidth 1920 and width 1080, widthRatio is about 1.78; with
                    // metaHeight 1080 and height 607, heightRatio is also about 1.78.
                    widthRatio = metaWidth / (params.width * 1.0f);
                    heightRatio = metaHeight / (params.height * 1.0f);
                    binding.glsurfaceview.setLayoutParams(params);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    // Any completed seek restarts playback and resets the icon.
                    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mediaPlayer) {
                            videoStart();
                        }
                    });
                }
            });
            // prepare() blocks until the source is ready, so videoStart can follow directly.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void playPause() {
        if (mMediaPlayer != null) {
            // Toggles on the player's own state, so the icon follows whatever videoStart or
            // videoPause last set.
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            // icon_play_pause is the icon shown while the video is playing.
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    private void videoPause() {
        // The isPlaying guard means pausing an already-paused player leaves the icon unchanged.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }

    /**
     * 点击颜色
     */
    private void clickColor() {
        // On confirm, the colour goes to the current sticker (replace redraws it) and to the
        // swatch view; the swatch updates even when no sticker exists yet.
        new ColorPickerDialog.Builder(this, R.style.MyDialog)
                .setTitle("画笔颜色")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton("确定", new ColorEnvelopeListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
                        if (mSticker != null) {
                            mSticker.setTextColor(colorEnvelope.getColor());
                            binding.stickerView.replace(mSticker);
                        }
                        binding.view.setBackgroundColor(colorEnvelope.getColor());
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                .attachAlphaSlideBar(true)
                .attachBrightnessSlideBar(true)
                .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
                .show();
    }

    @Override
    public void bindEvent() {
        // Every click in the bound layout goes through onClickCallback's switch on the view id.
        binding.setOnClickListener(this::onClickCallback);
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                // Every sticker comes from the add button as a TextSticker, so the cast holds.
                // mSticker is the sticker last added or touched, and colour, size and text edits
                // go to it.
                mSticker = ((TextSticker) sticker);
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                // Touching any sticker makes it the target of later edits.
                mSticker = ((TextSticker) sticker);
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // Opens the edit field prefilled with the sticker's text; setting that text also
                // runs afterTextChanged once with the unchanged text.
                binding.etText.setVisibility(View.VISIBLE);
                // The double-tapped sticker was touched down first, so mSticker is that sticker.
                binding.etText.setText(mSticker.getText());
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }
        });
        binding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action hides the field; returning false leaves the action unconsumed
                // so default handling still runs.
                binding.etText.setVisibility(View.INVISIBLE);
                return false;
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke rewrites the sticker text and re-fits it, and replace redraws it
                // in place.
                if (mSticker != null) {
                    mSticker.setText(binding.etText.getText().toString());
                    mSticker.resizeText();
                    binding.stickerView.replace(mSticker);
                }
            }
        });
        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The seek bar's integer progress is used directly as the text size.
                if (mSticker != null) {
                    mSticker.setTextSize(progress);
                    binding.stickerView.replace(mSticker);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    private void addTags() {
        // Hide the handles and border before the snapshot so they are not drawn into the overlay
        // image, and show them again after it. The snapshot is taken here, on the UI thread.
        binding.stickerView.setShowIcons(false);
        binding.stickerView.setShowBorder(false);
        // The bitmap is captured here as a final local, so the io thread reads only the bitmap and
        // never the views.
        Bitmap bitmap = ConvertUtils.view2Bitmap(binding.rlTuya);
        binding.stickerView.setShowIcons(true);
        binding.stickerView.setShowBorder(true);
        // just(1) only carries the work: subscribeOn puts doOnNext on an io thread, while
        // onSubscribe runs on the calling UI thread and shows the dialog.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Image and output share one directory; the millisecond timestamp keeps repeated
                // saves from reusing a PNG name.
                String outDir = PathUtils.getDirPath(mContext, "videoEd" + File.separator + "tagVideo");
                String imagePath = outDir + File.separator + System.currentTimeMillis() + ".png";
                // Written as PNG, which keeps the transparency around the stickers so only they
                // cover the video.
                ImageUtils.save(VTBStringUtils.small(bitmap, heightRatio, widthRatio), imagePath, Bitmap.CompressFormat.PNG);
                String outFilePath = outDir + File.separator + "添加字幕" + VTBTimeUtils.getNowDate() + ".mp4";
                // -y overwrites the output; input 0 is the video and input 1 the image;
                // overlay=0:0 pins the image to the top-left. Sticker positions line up only if
                // the image matches the video's pixel size, which is why the snapshot goes through
                // the ratios.
                String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s", mVideoPath, imagePath, outFilePath);
                Log.e("-------", "ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s");
                // runs on an io thread without a Looper, so the main Looper is used
                ffmpegHandler = new FFmpegHandler(new Handler(Looper.getMainLooper()));
                if (ffmpegHandler != null && cmd != null) {
                    // Callbacks hop to the UI thread through ThreadUtils before touching the
                    // builder or dialog.
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {

                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在添加字幕");
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only progress is forwarded; duration is ignored.
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog closes whatever the result code; the activity
                                    // finishes and the media scanner is told about the file only
                                    // when VTBStringUtils.save returns true.
                                    dialog.dismiss();
                                    if (VTBStringUtils.save(mContext, outFilePath)) {
                                        finish();
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outFilePath)));
                                    }
                                }
                            });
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

            // Exceptions thrown inside doOnNext, such as a failed PNG save, arrive here on the
            // main thread; results reported only through onEnd do not.
            @Override
            public void onError(@NonNull Throwable e) {
                dialog.dismiss();
                showToast("添加字幕失败:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound through the base class right after super.onCreate.
        setDataBindingLayout(R.layout.activity_subtitle);
    }

    @Override
    protected void onDestroy() {
        // Null when setup failed or the surface never appeared, so release runs only on a live
        // player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
