// Stand-in for the video-edit module's GL filter preview (renderer not rebuilt): hands a SurfaceTexture to its listener and keeps the filter.
package com.example.videoedit.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.example.videoedit.videoeffect.filter.FilterType;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlVideoView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private OnSurfaceCreatedListener listener;
    private SurfaceTexture texture;
    private FilterType filter = FilterType.NONE;

    public interface OnSurfaceCreatedListener {
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        this.listener = listener;
        if (isAttachedToWindow()) {
            post(this::handOver);
        }
    }

    public void setFilter(FilterType filter) {
        this.filter = filter;
    }

    // Posted from attach, so it runs after the first layout, with or without a GL surface.
    private void handOver() {
        if (listener != null && texture == null) {
            texture = new SurfaceTexture(0);
            texture.setOnFrameAvailableListener(t -> requestRender());
            listener.onSurfaceCreated(texture);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::handOver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (texture != null) {
            texture.release();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (texture != null) {
            texture.updateTexImage();
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
