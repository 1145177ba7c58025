/*
 * Drives the launcher through GameHost under Robolectric and checks the menu side of the game. It
 * covers the splash and its one-time version question, the nickname prompt, settings and reset,
 * credits, the ranking button, the ad views, and how saved progress is loaded into DataUser at
 * start. Each test seeds the preferences before launch, because launch reads them. It then acts
 * through host touches, taps, back presses and timed runs. Finally it checks preferences,
 * InterValue statics, the top activity or the intents recorded in host.outside.
 */
package com.dorsanex.paperplane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.SceneManager.AllScenes;
import com.dorsanex.paperplane.Static.InterValue;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.games.achievement.StandInAchievements;
import com.google.android.gms.games.leaderboard.StandInLeaderboards;

import java.security.Permission;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-4, the menu's ranking button (13) and the splash and banner ads (15), plus the launcher's loading. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/**
	 * Reads the preference file the game loads and writes, so tests can seed values before launch
	 * and check what was stored after.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(InterValue.PREF_NAME, 0);
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** A returning player on the menu, the splash closed by itself. */
	private static GameHost onMenu() {
		// APP_VER 1 keeps the version question away and a stored nickname keeps popNickname away.
		// 1500 ms is past the 1400 ms at which the splash would ask, so the menu is on top
		// afterwards.
		prefs().edit().putInt("APP_VER", 1).putString("USER_NICKNAME", "Tester").commit();
		GameHost host = new GameHost().launch();
		host.run(1500);
		assertTrue(host.top() instanceof MainActivity);
		return host;
	}

	/**
	 * Returns the first recorded intent with this action, or null if there is none. Calling equals
	 * on the given action tolerates intents whose own action is null.
	 */
	private static Intent outside(GameHost host, String action) {
		for (Intent intent : host.outside) {
			if (action.equals(intent.getAction())) {
				return intent;
			}
		}
		return null;
	}

	@Test
	public void startShowsMenuAndSplashAsksOnceForANewVersion() {
		// No APP_VER is stored, so this first start counts as a new version and the splash will
		// ask once.
		prefs().edit().putString("USER_NICKNAME", "Tester").commit();
		GameHost host = new GameHost().launch();
		assertEquals(800, host.engine().getCamera().getWidth(), 0);
		assertEquals(450, host.engine().getCamera().getHeight(), 0);
		assertEquals("mfx/title.mp3", InterValue.snd_title.toString());
		assertEquals("mfx/bgm.mp3", InterValue.snd_bgm.toString());
		assertTrue(InterValue.snd_title.isPlaying());
		assertEquals(AllScenes.MENU.ordinal(), InterValue.NowScene);
		for (String button : new String[] {"challenge", "ranking", "setting", "credit"}) {
			assertNotNull(button, host.sprite("gfx/mnu_" + button + ".png"));
		}
		assertTrue(host.top() instanceof popSplash);
		assertTrue(InterValue.media_player.isPlaying());
		assertEquals(R.raw.splash, shadowOf(InterValue.media_player).getSourceResId());

		// At 1400 ms the splash shows msg_start. Answering it, even with the negative button,
		// stores APP_VER 1, so the second launch below runs 1500 ms with no dialog.
		host.run(1400);
		assertTrue(shadowOf(host.dialog()).getMessage().toString().contains(string(R.string.msg_start)));
		host.press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, prefs().getInt("APP_VER", 0));
		assertTrue(host.top() instanceof MainActivity);

		host = new GameHost().launch();
		host.run(1500);
		assertNull(host.dialog());
		assertTrue(host.top() instanceof MainActivity);

		// With APP_VER back at 0 the version is new again. This checks that the question belongs
		// to the splash and is dropped when the splash is left early.
		prefs().edit().putInt("APP_VER", 0).commit();
		host = new GameHost().launch();
		host.back(); // the splash left before it asks: no dialog over the menu
		host.run(1500);
		assertNull(host.dialog());
		assertTrue(host.top() instanceof MainActivity);
	}

	@Test
	public void nicknameIsAskedUntilAValidOneIsSaved() {
		// Only APP_VER is stored, so after the splash the missing nickname brings up popNickname,
		// which back cannot close.
		prefs().edit().putInt("APP_VER", 1).commit();
		GameHost host = new GameHost().launch();
		host.run(1500);
		assertTrue(host.top() instanceof popNickname);
		host.back();
		assertTrue(host.top() instanceof popNickname);

		// Empty text gives the txt_nickname toast. "Longname" has 8 letters, one over the limit of
		// 7, and neither attempt stores USER_NICKNAME. "Ace" is then saved and closes the prompt.
		host.tap(R.id.btn_nickok);
		assertEquals(string(R.string.txt_nickname), ShadowToast.getTextOfLatestToast());
		((EditText) host.top().findViewById(R.id.edit_nick)).setText("Longname");
		host.tap(R.id.btn_nickok);
		assertEquals("Too Long! Max is 7", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().contains("USER_NICKNAME"));

		((EditText) host.top().findViewById(R.id.edit_nick)).setText("Ace");
		host.tap(R.id.btn_nickok);
		assertEquals("Ace", prefs().getString("USER_NICKNAME", null));
		assertTrue(host.top() instanceof MainActivity);

		// A player with no stored experience appears on the select-plane scene at level 1.
		host.touch(host.sprite("gfx/mnu_challenge.png"));
		host.run(100);
		boolean shown = false;
		for (IEntity e : host.visible()) {
			shown |= e instanceof Text && ((Text) e).getText().toString().startsWith("Ace (Lv. 1");
		}
		assertTrue(host.screen(), shown);
	}

	@Test
	public void settingsTurnMusicOffAndResetClearsAllData() {
		GameHost host = onMenu();
		// Coins are seeded after launch so that the reset below has a stored key to clear.
		prefs().edit().putInt("USER_COIN", 500).commit();
		assertTrue(InterValue.snd_title.isPlaying());
		host.touch(host.sprite("gfx/mnu_setting.png"));
		assertTrue(host.top() instanceof popSetting);
		// After btn_settingok the title tune has stopped, SETTING_MUSIC is stored as false and the
		// popup is closed.
		host.tap(R.id.chk_music);
		host.tap(R.id.btn_settingok);
		assertFalse(InterValue.snd_title.isPlaying());
		assertFalse(prefs().getBoolean("SETTING_MUSIC", true));
		assertTrue(host.top() instanceof MainActivity);

		host.touch(host.sprite("gfx/mnu_setting.png"));
		host.tap(R.id.btn_reset);
		assertEquals(string(R.string.msg_reset), shadowOf(host.dialog()).getMessage().toString());
		// Reset ends the process, which would also end the test JVM. This manager allows every
		// permission but turns exit into a SecurityException, and the finally block restores the
		// previous manager.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			host.press(DialogInterface.BUTTON_POSITIVE);
		} catch (SecurityException exited) {
			// popSetting ends with System.exit(0).
		} finally {
			System.setSecurityManager(before);
		}
		// The whole preference map is the failure message, so any key left behind is shown.
		assertTrue(prefs().getAll().toString(), prefs().getAll().isEmpty());
	}

	@Test
	public void creditsCloseAndOpenTheAchievements() {
		// Closing the credits records no outside intent. btn_creditAchive returns to the menu and
		// records an achievements-view intent.
		GameHost host = onMenu();
		host.touch(host.sprite("gfx/mnu_credit.png"));
		assertTrue(host.top() instanceof popCredit);
		host.tap(R.id.btn_creditok);
		assertTrue(host.top() instanceof MainActivity);
		assertTrue(host.outside.isEmpty());

		host.touch(host.sprite("gfx/mnu_credit.png"));
		host.tap(R.id.btn_creditAchive);
		host.run(100);
		assertTrue(host.top() instanceof MainActivity);
		assertNotNull(outside(host, StandInAchievements.ACTION_VIEW_ACHIEVEMENTS));
	}

	@Test
	public void menuRankingOpensTheLeaderboard() {
		GameHost host = onMenu();
		// The ranking sprite opens the leaderboard straight from the menu, carrying the distance
		// board's id as extra.
		host.touch(host.sprite("gfx/mnu_ranking.png"));
		host.run(100);
		Intent board = outside(host, StandInLeaderboards.ACTION_VIEW_LEADERBOARD);
		assertNotNull(board);
		assertEquals(string(R.string.leaderboard_distance), board.getStringExtra(StandInLeaderboards.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void splashHoldsTheRectangleAdAndTheBannerShowsOnlyOnSelectPlane() {
		GameHost host = onMenu();
		// After the splash only the rectangle ad, with the pause unit id, exists. The banner is
		// created on the first select-plane visit, hidden on back and shown again on return.
		assertEquals(AdSize.MEDIUM_RECTANGLE, InterValue.closeadView.getAdSize());
		assertEquals(InterValue.GOOGLE_AD_PAUSE_UNIT_ID, InterValue.closeadView.getAdUnitId());
		assertNull(InterValue.selPlaneView);

		host.touch(host.sprite("gfx/mnu_challenge.png"));
		host.run(100);
		assertEquals(AdSize.SMART_BANNER, InterValue.selPlaneView.getAdSize());
		assertTrue(InterValue.selPlaneView.isShown());
		host.back();
		assertEquals(AllScenes.MENU.ordinal(), InterValue.NowScene);
		assertTrue(InterValue.selPlaneView.getVisibility() != View.VISIBLE);
		host.touch(host.sprite("gfx/mnu_challenge.png"));
		host.run(100);
		assertTrue(InterValue.selPlaneView.isShown());
	}

	@Test
	public void backOnTheMenuLeavesTheGame() {
		// Back on the menu finishes MainActivity instead of switching scene.
		GameHost host = onMenu();
		host.back();
		assertTrue(host.main().isFinishing());
	}

	@Test
	public void startLoadsSavedProgressOrANewPlayersDefaults() {
		// Every key is filled so each DataUser field can be checked. USER_EXP 3000 is the level 7
		// threshold, and each string digit becomes one array entry, so "564444" gives {5, 6, 4, 4,
		// 4, 4}.
		prefs().edit().putInt("APP_VER", 1).putString("USER_NICKNAME", "Saved").putInt("USER_COIN", 1234)
				.putInt("USER_EXP", 3000).putString("USER_HAVE_PLANE", "110100").putString("USER_UP_WEIGHT", "564444")
				.putString("USER_UP_FLAP", "210000").putInt("USER_INVENTORY1", 40).putInt("USER_INVENTORY2", 65)
				.putBoolean("SETTING_MUSIC", false).commit();
		new GameHost().launch();
		assertEquals("Saved", DataUser.UserNickName);
		assertEquals(1234, DataUser.UserCoin);
		assertEquals(7, DataUser.UserLevel);
		assertArrayEquals(new int[] {1, 1, 0, 1, 0, 0}, DataUser.havePlane);
		assertArrayEquals(new int[] {5, 6, 4, 4, 4, 4}, DataUser.up_WeightLv);
		assertArrayEquals(new int[] {2, 1, 0, 0, 0, 0}, DataUser.up_FlapLv);
		assertEquals(40, DataUser.UserItemInventory1);
		assertEquals(65, DataUser.UserItemInventory2);
		// A stored SETTING_MUSIC false becomes bMusic false, and the title tune is not started.
		assertFalse(InterValue.bMusic);
		assertFalse(InterValue.snd_title.isPlaying());

		// With every key cleared the defaults apply: no coins, level 1, only plane 0 owned, weight
		// and resist at 4, the other four stats at 0, and music on.
		prefs().edit().clear().commit();
		new GameHost().launch();
		int[] four = {4, 4, 4, 4, 4, 4};
		int[] zero = new int[6];
		assertEquals(0, DataUser.UserCoin);
		assertEquals(1, DataUser.UserLevel);
		assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0}, DataUser.havePlane);
		assertArrayEquals(four, DataUser.up_WeightLv);
		assertArrayEquals(four, DataUser.up_ResistLv);
		for (int[] stat : new int[][] {DataUser.up_BalanceLv, DataUser.up_BoosterLv, DataUser.up_FuelLv, DataUser.up_FlapLv}) {
			assertArrayEquals(zero, stat);
		}
		assertEquals(0, DataUser.UserItemInventory1);
		assertTrue(InterValue.bMusic);
		assertTrue(InterValue.snd_title.isPlaying());
	}
}
