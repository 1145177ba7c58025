package com.dorsanex.paperplane;

import com.dorsanex.paperplane.Static.InterValue;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Base of the game's scenes: keeps the activity, engine and camera, builds each scene through its
 * own class and makes it current. The built scenes are shared, so a scene built by one scene
 * object can be made current by another.
 */
public class SceneManager {

	public enum AllScenes { MENU, SELECTPLANE, CHALLENGE }

	/**
	 * Static, so the last built scene of each kind outlives the object that built it.
	 */
	private static Scene menuScene, selectplaneScene, challengeScene;
	private static ScenesSelplane selplane;

	protected BaseGameActivity activity;
	protected Engine engine;
	protected Camera camera;

	public SceneManager(BaseGameActivity activity, Engine engine, Camera camera) {
		this.activity = activity;
		this.engine = engine;
		this.camera = camera;
	}

	public void createMenuScene() {
		menuScene = new ScenesMenu(activity, engine, camera).RunMenuScene();
	}

	/**
	 * The banner is made with the first select-plane scene of this activity.
	 */
	public void createSelectplaneScene() {
		selplane = new ScenesSelplane(activity, engine, camera);
		selectplaneScene = selplane.RunScene();
		// A new banner is made only when none exists or the one held belongs to an earlier
		// activity instance.
		if (InterValue.selPlaneView == null || InterValue.selPlaneView.getContext() != activity) {
			selplane.initAd();
		}
	}

	/**
	 * Frees the select-plane scene that the back key leaves.
	 */
	public void destroySelectplaneScene() {
		// selplane is the object last made by createSelectplaneScene, which must have run first.
		selplane.ResetSelPlane();
		selplane.destroySelPlane();
	}

	public void createChallengeScene() {
		challengeScene = new ScenesChallenge(activity, engine, camera).RunScene();
	}

	/**
	 * Shows the scene last built for pScene; the banner shows only over the select-plane scene.
	 */
	public void setCrrentScene(final AllScenes pScene) {
		// Set first, because the back key and serveGameFlags read NowScene as the scene being
		// shown.
		InterValue.NowScene = pScene.ordinal();
		switch (pScene) {
		case MENU: engine.setScene(menuScene); break;
		case SELECTPLANE: engine.setScene(selectplaneScene); break;
		case CHALLENGE: engine.setScene(challengeScene); break;
		}
		// Views may be changed only on the UI thread, and this method may run on the engine's
		// update thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (InterValue.selPlaneView != null) {
					InterValue.selPlaneView.setVisibility(pScene == AllScenes.SELECTPLANE ? android.view.View.VISIBLE : android.view.View.GONE);
				}
			}
		});
	}

	/**
	 * Hook for the scene's own timers; ScenesChallenge overrides it.
	 */
	public void initTimer() {
	}
}
