// Stand-in for AndEngine GLES2's Engine: ticks the game on the main looper and hands touches to the HUD and scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While running, a tick every 20 ms of SystemClock.uptimeMillis() (posted with a Handler on the
 * main looper) updates the engine's own update handlers, then the current scene, then the
 * camera's HUD, by the seconds passed since the last tick. Touches are taken only while running.
 */
public class Engine implements View.OnTouchListener {
    /**
     * Ticks come every 20 ms on the main looper. AndEngine's Engine instead runs its updates on a
     * separate update thread.
     */
    private static final long TICK_MILLIS = 20;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::onTick;
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
        mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mLastTickMillis = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    /** Halts the ticks; safe to call from inside an update. */
    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public boolean isRunning() {
        return mRunning;
    }

    private void onTick() {
        if (!mRunning) {
            return;
        }
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = (now - mLastTickMillis) / 1000f;
        mLastTickMillis = now;
        onUpdate(secondsElapsed);
        if (mRunning && !mHandler.hasCallbacks(mTick)) {
            mHandler.postDelayed(mTick, TICK_MILLIS);
        }
    }

    private void onUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        final Scene scene = mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
        final HUD hud = mCamera.getHUD();
        if (hud != null) {
            hud.onUpdate(pSecondsElapsed);
        }
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public Scene getScene() {
        return mScene;
    }

    /** Takes effect for the next update; safe to call from inside an update. */
    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    /**
     * Maps the view point to camera coordinates and offers DOWN, MOVE, UP and CANCEL to the HUD,
     * then, if no HUD area took it, to the scene.
     */
    @Override
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        if (!mRunning) {
            return false;
        }
        final int action = pMotionEvent.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        float x = pMotionEvent.getX();
        float y = pMotionEvent.getY();
        if (pView.getWidth() > 0 && pView.getHeight() > 0) {
            // Only the view size is used here: the camera's pX and pY are never added, unlike
            // AndEngine's Camera, which offsets scene coordinates by them.
            x = x * mCamera.getWidth() / pView.getWidth();
            y = y * mCamera.getHeight() / pView.getHeight();
        }
        final TouchEvent touchEvent = new TouchEvent(x, y, action);
        final HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
            return true;
        }
        final Scene scene = mScene;
        if (scene != null) {
            scene.onSceneTouchEvent(touchEvent);
        }
        return true;
    }
}
