// Stand-in for AndEngine GLES2's BaseGameActivity: an Activity that makes the Engine, runs the set-up steps and starts and stops the engine with the activity.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * onCreate makes the engine from onCreateEngineOptions(), shows a plain View whose touches go to
 * the engine, then runs onCreateResources, onCreateScene and onPopulateScene, each after the
 * previous one reports finished, and finally sets the scene. onResume starts the engine and
 * onPause stops it. A checked exception from a step is rethrown as an IllegalStateException.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    private Engine mEngine;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // A plain View draws nothing, while the engine uses a GL render surface.
        mEngine = new Engine(onCreateEngineOptions());
        final View view = new View(this);
        view.setOnTouchListener(mEngine);
        setContentView(view);
        // These run inside onCreate here, while the engine runs them once its GL surface exists
        // and logs their exceptions.
        try {
            onCreateResources(this::onResourcesCreated);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final Exception e) {
            throw new IllegalStateException("onCreateResources failed", e);
        }
    }

    private void onResourcesCreated() {
        try {
            onCreateScene(this::onSceneCreated);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final Exception e) {
            throw new IllegalStateException("onCreateScene failed", e);
        }
    }

    private void onSceneCreated(final Scene pScene) {
        try {
            onPopulateScene(pScene, () -> mEngine.setScene(pScene));
        } catch (final RuntimeException e) {
            throw e;
        } catch (final Exception e) {
            throw new IllegalStateException("onPopulateScene failed", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public MusicManager getMusicManager() {
        return mEngine.getMusicManager();
    }
}
