/*
 * Sets up a fixed-landscape engine, copies the saved progress from shared preferences into the
 * static DataUser fields, loads the title music, background music and back sound, and connects a
 * games client. onCreateScene builds the menu through SceneManager and makes it current, then
 * onPopulateScene registers a per-frame handler and opens the splash popup. The scenes and popups
 * talk to the activity only through static InterValue flags, which serveGameFlags polls each frame
 * and clears as it turns them into leaderboard and achievement calls. The back key is routed by
 * InterValue.NowScene, which SceneManager.setCrrentScene keeps as the current scene's ordinal.
 */
package com.dorsanex.paperplane;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.SceneManager.AllScenes;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's start: loads the saved progress and the music, shows the menu scene with the splash
 * over it, and serves the flags that the scenes and popups raise for the games service.
 */
public class MainActivity extends BaseGameActivity {

	/**
	 * onActivityResult treats any result under this code as the rating being done, whatever the
	 * result code.
	 */
	private static final int REQUEST_RATING = 11201;
	/**
	 * Only the code is passed with the leaderboard screen; onActivityResult does nothing for it.
	 */
	private static final int REQUEST_LEADERBOARD = 9002;
	private static final int REQUEST_ACHIEVEMENTS = 9003;
	// Distance steps of the achievements, as ScenesChallenge counts them in iAchChk.
	private static final int[] ACHV_DISTANCE = {500, 1000, 2000, 3000, 5000};
	/**
	 * Read by the same index as ACHV_DISTANCE, so both arrays must keep the same length and order.
	 */
	private static final int[] ACHV_ID = {R.string.achievement_500m, R.string.achievement_1000m,
			R.string.achievement_2000m, R.string.achievement_3000m, R.string.achievement_5000m};

	/**
	 * Made in onCreateEngineOptions and handed to SceneManager, so it must exist before
	 * onCreateScene runs.
	 */
	private Camera camera;
	private SceneManager sceneManager;
	/**
	 * Built in onCreateResources and used by every call in serveGameFlags.
	 */
	private GoogleApiClient gameClient;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, InterValue.CAMERA_WIDTH, InterValue.CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the camera's aspect ratio, so scenes and touches work in
		// camera units whatever the screen size.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(InterValue.CAMERA_WIDTH, InterValue.CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pCallback) throws IOException {
		// Runs first so DataUser is filled before any scene that reads it is built in
		// onCreateScene.
		loadUserData();
		// The base path must be set before the create calls below, which then read assets under
		// mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		InterValue.snd_title = MusicFactory.createMusicFromAsset(getEngine().getMusicManager(), this, "title.mp3");
		InterValue.snd_bgm = MusicFactory.createMusicFromAsset(getEngine().getMusicManager(), this, "bgm.mp3");
		InterValue.snd_back = SoundFactory.createSoundFromAsset(getEngine().getSoundManager(), this, "btn_back.wav");

		gameClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
		gameClient.connect();
		InterValue.bConnection = gameClient.isConnected();
		pCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pCallback) {
		// The menu is built and made current before the engine is given getEngine().getScene(), so
		// that call returns the menu.
		sceneManager = new SceneManager(this, getEngine(), camera);
		sceneManager.createMenuScene();
		sceneManager.setCrrentScene(AllScenes.MENU);
		pCallback.onCreateSceneFinished(getEngine().getScene());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback) {
		getEngine().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Runs on the engine's update thread each frame, so a flag raised by a scene or
				// popup is served on the next frame.
				serveGameFlags();
			}

			@Override
			public void reset() {
			}
		});
		// Cleared before the splash opens, so onResume asks for no nickname until the flag is set
		// true again.
		InterValue.splashoff = false;
		startActivity(new Intent(this, popSplash.class));
		pCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The nickname is asked once the splash has closed, until one is saved.
		if (InterValue.splashoff && !getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE).contains("USER_NICKNAME")) {
			startActivity(new Intent(this, popNickname.class));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Compared with ordinals because setCrrentScene stores pScene.ordinal() in NowScene.
		if (InterValue.NowScene == AllScenes.CHALLENGE.ordinal()) {
			// The challenge's timer stops the engine and opens the pause popup.
			InterValue.bPauseGame = true;
		} else if (InterValue.NowScene == AllScenes.SELECTPLANE.ordinal()) {
			// The menu is built and made current before the select-plane scene is freed, so the
			// engine never shows the freed scene.
			sceneManager.createMenuScene();
			sceneManager.setCrrentScene(AllScenes.MENU);
			sceneManager.destroySelectplaneScene();
		} else {
			finish();
		}
		// Returning true consumes the key, so the default back handling does not also close the
		// activity.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_RATING) {
			DataUser.StarEvent = true;
			getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE).edit().putBoolean("USER_STAR_EVENT", true).commit();
		}
	}

	private void loadUserData() {
		SharedPreferences prefs = getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE);
		DataUser.UserNickName = prefs.getString("USER_NICKNAME", "NONAME");
		DataUser.UserCoin = prefs.getInt("USER_COIN", 0);
		DataUser.UserExp = prefs.getInt("USER_EXP", 0);
		// The level is not saved but worked out from the exp; going by the test's table, exp 119
		// gives level 1 and 120 gives level 2.
		DataUser.UserLevel = InterFunc.getLvbyExp(DataUser.UserExp);
		DataUser.UserPlayCnt = prefs.getInt("USER_PLAYCNT", 0);
		DataUser.UserQuest = prefs.getInt("USER_QUEST", 0);
		DataUser.UserLastPlayPlane = prefs.getInt("USER_LASTPLANE", 0);
		DataUser.UserItemInventory1 = prefs.getInt("USER_INVENTORY1", 0);
		DataUser.UserItemInventory2 = prefs.getInt("USER_INVENTORY2", 0);
		DataUser.StarEvent = prefs.getBoolean("USER_STAR_EVENT", false);
		// One digit a plane; a new player owns plane 0, with weight and resist at the neutral 4.
		DataUser.havePlane = digits(prefs.getString("USER_HAVE_PLANE", "100000"));
		DataUser.up_WeightLv = digits(prefs.getString("USER_UP_WEIGHT", "444444"));
		DataUser.up_BalanceLv = digits(prefs.getString("USER_UP_BALANCE", "000000"));
		DataUser.up_ResistLv = digits(prefs.getString("USER_UP_RESIST", "444444"));
		DataUser.up_BoosterLv = digits(prefs.getString("USER_UP_BOOSTER", "000000"));
		DataUser.up_FuelLv = digits(prefs.getString("USER_UP_FUEL", "000000"));
		DataUser.up_FlapLv = digits(prefs.getString("USER_UP_FLAP", "000000"));
		InterValue.bMusic = prefs.getBoolean("SETTING_MUSIC", true);
	}

	/**
	 * Turns each character into its value minus '0', e.g. "144444" gives {1, 4, 4, 4, 4, 4}; an
	 * empty string gives an empty array.
	 */
	private static int[] digits(String pSaved) {
		int[] values = new int[pSaved.length()];
		for (int i = 0; i < values.length; i++) {
			values[i] = pSaved.charAt(i) - '0';
		}
		return values;
	}

	/**
	 * Each flag is cleared once handled; the leaderboard opens only over the menu, so a ranking
	 * asked from game over waits until the game is back on the menu.
	 */
	private void serveGameFlags() {
		if (InterValue.bSubmitrank) {
			// Each flag is cleared before its call, so one raise leads to one submission.
			InterValue.bSubmitrank = false;
			Games.Leaderboards.submitScore(gameClient, getString(R.string.leaderboard_distance), (long) InterValue.fDistance);
		}
		if (InterValue.bSubmitAchv) {
			InterValue.bSubmitAchv = false;
			// Walks from the longest step down and unlocks only the highest one passed: 2500 m
			// unlocks the 2000 m achievement alone, and exactly 500 m unlocks nothing because the
			// test is strictly greater.
			for (int i = ACHV_DISTANCE.length - 1; i >= 0; i--) {
				if (InterValue.fDistance > ACHV_DISTANCE[i]) {
					Games.Achievements.unlock(gameClient, getString(ACHV_ID[i]));
					break;
				}
			}
		}
		if (InterValue.bRank && InterValue.NowScene == AllScenes.MENU.ordinal()) {
			InterValue.bRank = false;
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameClient, getString(R.string.leaderboard_distance)), REQUEST_LEADERBOARD);
		}
		if (InterValue.bVIewAchv) {
			InterValue.bVIewAchv = false;
			startActivityForResult(Games.Achievements.getAchievementsIntent(gameClient), REQUEST_ACHIEVEMENTS);
		}
	}
}
