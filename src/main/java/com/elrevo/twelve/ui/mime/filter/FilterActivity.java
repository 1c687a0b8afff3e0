/*
 * Plays the video whose path arrives in the intent on a GL view, lets the user pick one of
 * fourteen filters from a horizontal strip of tiles, and exports the filtered video as an MP4.
 * initView builds a list of filter names in the same order as the filter-type array, and
 * addEffectView inflates one tile per entry. Tapping a tile stores its type in the FilterConfig
 * singleton and pushes the current filter to the preview. The MediaPlayer is created only once the
 * GL view reports its SurfaceTexture. Saving reads the same singleton through
 * FilterTypeHelper.getCurrentFilter, so the export uses the filter last chosen, and onDestroy
 * resets the singleton to NONE.
 */
package com.elrevo.twelve.ui.mime.filter;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.model.FilterModel;
import com.example.videoedit.model.VideoEditInfo;
import com.example.videoedit.utils.ExtractVideoInfoUtil;
import com.elrevo.twelve.utils.VTBTimeUtils;
import com.example.videoedit.utils.UIUtils;
import com.example.videoedit.videoeffect.FillMode;
import com.example.videoedit.videoeffect.GlVideoView;
import com.example.videoedit.videoeffect.composer.Mp4Composer;
import com.example.videoedit.videoeffect.config.FilterConfig;
import com.example.videoedit.videoeffect.filter.FilterType;
import com.example.videoedit.videoeffect.filter.FilterTypeHelper;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.elrevo.twelve.databinding.ActivityFilterBinding;
import com.elrevo.twelve.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PathUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class FilterActivity extends WrapperBaseActivity<ActivityFilterBinding, BasePresenter> {

    /**
     * Built anew on each save and kept in a field so onDestroy can cancel an export that is still
     * running.
     */
    private Mp4Composer mMp4Composer;

    private ProgressDialog mProgressDialog;

    /**
     * Null until the GL surface exists, and null again after a failed setup, which is why
     * playPause and videoPause check it first.
     */
    private MediaPlayer mMediaPlayer;
    private GlVideoView mSurfaceView;
    private RelativeLayout mRlVideo;
    private SurfaceTexture mSurfaceTexture;
    private HorizontalScrollView mHsvEffect;
    private LinearLayout mLlEffectContainer;

    /**
     * Index-parallel with mMagicFilterTypes and with the child views of mLlEffectContainer:
     * position i in all three is the same filter, and addEffectView and its click handler rely on
     * this.
     */
    private List<FilterModel> mVideoEffects = new ArrayList<>();
    private FilterType[] mMagicFilterTypes;

    private TrimVideoAdapter videoEditAdapter;
    private static final int MARGIN = UIUtils.dp2px(56);

    private long startTime;
    private long endTime;

    private String mVideoPath;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;

    /**
     * Holds the activity only weakly so queued messages do not keep a destroyed activity alive;
     * onDestroy also empties its queue.
     */
    private final ActivityHandler mUIHandler = new ActivityHandler(this);

    /**
     * Only the most recently started animator is kept, so onDestroy can cancel only that one.
     */
    private ValueAnimator mEffectAnimator;

    private boolean isSeeking;
    private Handler handler = new Handler();
    private Runnable run = new Runnable() {
        public void run() {
            handler.postDelayed(run, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_filter);
    }

    /**
     * A message with what 0 carries a VideoEditInfo that is appended to the adapter. Other codes
     * are ignored, and messages are dropped if the activity has been collected or the adapter is
     * null.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<FilterActivity> activityRef;

        ActivityHandler(FilterActivity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterActivity activity = activityRef.get();

            if (activity != null) {
                if (msg.what == 0 && activity.videoEditAdapter != null) {
                    final VideoEditInfo info = (VideoEditInfo) msg.obj;
                    activity.videoEditAdapter.addItemVideoInfo(info);
                }
            }
        }
    }

    /**
     * Passes the path under the "videoPath" extra, the same key initView reads back.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("视频滤镜");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        mSurfaceView = binding.glsurfaceview;
        mRlVideo = binding.layoutSurfaceView;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;
        // Read before the surface listener is set, because initMediaPlayer uses it as the data
        // source when the surface callback fires.
        mVideoPath = getIntent().getStringExtra("videoPath");
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(mVideoPath);
        // Player setup waits for this callback because the player needs the view's SurfaceTexture
        // to render into.
        mSurfaceView.setOnSurfaceCreatedListener(surfaceTexture -> {
            mSurfaceTexture = surfaceTexture;
            initMediaPlayer(surfaceTexture);
        });

        // 初始化滤镜信息
        mMagicFilterTypes = new FilterType[]{
                FilterType.NONE,
                FilterType.INVERT,
                FilterType.SEPIA,
                FilterType.BLACKANDWHITE,
                FilterType.TEMPERATURE,
                FilterType.OVERLAY,
                FilterType.BARRELBLUR,
                FilterType.POSTERIZE,
                FilterType.CONTRAST,
                FilterType.GAMMA,
                FilterType.HUE,
                FilterType.CROSSPROCESS,
                FilterType.GRAYSCALE,
                FilterType.CGACOLORSPACE
        };

        // Names come from the type array in its own order, so entry i of mVideoEffects describes
        // mMagicFilterTypes[i].
        for (int type = 0; type < mMagicFilterTypes.length; type++) {
            FilterModel model = new FilterModel();
            model.setName(UIUtils.getString(FilterTypeHelper.getFilterNameRes(mMagicFilterTypes[type])));
            mVideoEffects.add(model);
        }

        // Must run after both lists are filled, since it reads them by the same index.
        addEffectView();

        AdManager.getInstance().attachToActivity(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.save) {
            startMediaCodec();
        }
    }

    @Override
    protected void onDestroy() {
        // FilterConfig is a singleton that outlives this screen, so it is reset to NONE to keep
        // the next user of it from inheriting this choice.
        FilterConfig.getInstance().setFilterType(FilterType.NONE);
        if (mEffectAnimator != null) {
            mEffectAnimator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mMp4Composer != null) {
            mMp4Composer.cancel();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        // Clears both handlers so no message or repeating runnable runs against a destroyed
        // activity.
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume does not restart playback, so after returning the user resumes it with the play
        // button.
        videoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void startMediaCodec() {
        // The output name is the directory, a fixed title, and the current time from
        // VTBTimeUtils.getNowDate, so each save gets its own file.
        String dir = PathUtils.getDirPath(mContext, "videoEd" + File.separator + "filter");
        String path = dir + File.separator + "视频滤镜" + (VTBTimeUtils.getNowDate()) + ".mp4";
        // The filter is taken from FilterConfig at the moment of saving, so it matches whichever
        // tile was tapped last.
        mMp4Composer = new Mp4Composer(mVideoPath, path)
                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                .filter(FilterTypeHelper.getCurrentFilter())
                .mute(false)
                .flipHorizontal(false)
                .flipVertical(false).
                        listener(new Mp4Composer.Listener() {
                            // Closes the screen and asks the media scanner to index the file only
                            // when VTBStringUtils.save returns true; otherwise the activity stays
                            // open.
                            private void finishWithSavedFile(String curSavePath) {
                                if (VTBStringUtils.save(mContext, curSavePath)) {
                                    finish();
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + curSavePath)));
                                }
                            }

                            @Override
                            public void onProgress(double progress) {

                                // runOnUiThread makes sure the dialog is updated on the main
                                // thread, whichever thread reports progress.
                                runOnUiThread(() -> {
                                    WaitDialog.show("正在加载...", (float) progress);
                                });

                            }

                            @Override
                            public void onFailed(Exception exception) {

                                WaitDialog.dismiss();
                                runOnUiThread(() -> showToast("保存失败:" + exception.getMessage()));
                            }

                            @Override
                            public void onCompleted() {

                                WaitDialog.dismiss();
                                runOnUiThread(() -> {
                                    finishWithSavedFile(path);
                                });


                            }
                        }).start();
    }

    /**
     * 添加效果滤镜视图
     */
    private void addEffectView() {
        // Clearing first means a repeat call rebuilds the strip instead of appending duplicate
        // tiles.
        mLlEffectContainer.removeAllViews();
        for (int type = 0; type < mVideoEffects.size(); type++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_video_effect, mLlEffectContainer, false);
            TextView tv = view.findViewById(R.id.tv);
            ImageView iv = view.findViewById(R.id.iv);
            final FilterModel model = mVideoEffects.get(type);
            // Uses the same index as the model, so the thumbnail and the label always describe the
            // same filter type.
            int effectId = FilterTypeHelper.getFilterThumbRes(mMagicFilterTypes[type]);
            Glide.with(mContext).load(effectId).into(iv);
            tv.setText(model.getName());
            // A final copy of the loop index, so each tile's lambda remembers its own position.
            final int finalType = type;
            view.setOnClickListener(v -> {
                // Walks every tile. The tapped one grows only if it is not already checked, and
                // any other checked tile shrinks, so tapping the selected tile again does not
                // re-animate it; the filter is still re-applied.
                for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                    TextView textView = mLlEffectContainer.getChildAt(j).findViewById(R.id.tv);
                    FilterModel filterModel = mVideoEffects.get(j);
                    if (j == finalType) {
                        if (!filterModel.isChecked()) {
                            openEffectAnimation(textView, filterModel, true);
                        }
                        FilterConfig.getInstance().setFilterType(mMagicFilterTypes[j]);
                        mSurfaceView.setFilter(FilterTypeHelper.getCurrentFilter());
                    } else {
                        if (filterModel.isChecked()) {
                            openEffectAnimation(textView, filterModel, false);
                        }
                    }
                }
            });
            mLlEffectContainer.addView(view);
        }
    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {

            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Fits the video inside the container while keeping its aspect ratio. A
                    // 1920x1080 video (1.78) in a 1080x1600 container (0.675) is wider, so it
                    // becomes 1080x607; a 720x1280 video (0.5625) becomes 900x1600.
                    ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    float videoProportion = (float) videoWidth / videoHeight;
                    int screenWidth = mRlVideo.getWidth();
                    int screenHeight = mRlVideo.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight;
                    if (videoProportion > screenProportion) {
                        lp.width = screenWidth;
                        lp.height = (int) (screenWidth / videoProportion);
                    } else {
                        lp.width = (int) (videoProportion * screenHeight);
                        lp.height = screenHeight;
                    }
                    mSurfaceView.setLayoutParams(lp);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    //再次播放时进度还原
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }
            });
            // Synchronous prepare, so the videoStart call on the next line runs on a prepared
            // player.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Sets the checked flag before animating so the click handler sees the new state at once. The
     * label height animates from 30dp to 100dp when enlarging, or the reverse, over 300 ms.
     */
    private void openEffectAnimation(final TextView tv, FilterModel model, boolean enlarge) {
        model.setChecked(enlarge);
        int start = UIUtils.dp2px(30);
        int end = UIUtils.dp2px(100);
        if (!enlarge) {
            start = UIUtils.dp2px(100);
            end = UIUtils.dp2px(30);
        }
        // Replaces the previous field value; a single tap can start two animations (one grow, one
        // shrink), and only the last one stays referenced.
        mEffectAnimator = ValueAnimator.ofInt(start, end);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                // A new bottom-gravity FrameLayout.LayoutParams on each frame makes the label grow
                // upward from the tile's bottom edge.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h, Gravity.BOTTOM);
                tv.setLayoutParams(params);
                tv.requestLayout();
            }
        });
        mEffectAnimator.start();
    }


    /**
     * Toggles on the player's current state and does nothing while the player is null.
     */
    private void playPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    private void videoPause() {
        // Pauses only when the player exists and is playing, and stops the repeating runnable
        // along with it.
        isSeeking = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            handler.removeCallbacks(run);
        }
    }

    private void videoStart() {
        // Requires a non-null, prepared player. Callers reach it only after prepare, after
        // playPause's null check, or from the seek listener.
        mMediaPlayer.start();
        // Removing before posting keeps at most one chain of the self-reposting runnable queued,
        // even when start is called repeatedly.
        handler.removeCallbacks(run);
        handler.post(run);
    }

}
