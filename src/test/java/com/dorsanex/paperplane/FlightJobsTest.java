/*
 * Robolectric tests that play the game through GameHost, seeding shared preferences, launching
 * MainActivity and flying by touch events at the HUD buttons' camera coordinates. The helpers
 * build on each other: start reaches the challenge scene, throwPlane launches the plane, fly and
 * boostedFlight pilot it by reading the HUD text each 20 ms step, and land waits for the game-over
 * popup. Assertions read the visible AndEngine texts and sprites, the popup's TextViews, the saved
 * preferences, InterValue statics and the recorded leaderboard and achievement calls. The last
 * test checks InterFunc's level arithmetic directly.
 */
package com.dorsanex.paperplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.SceneManager.AllScenes;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.games.achievement.StandInAchievements;
import com.google.android.gms.games.leaderboard.StandInLeaderboards;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 10-13 and 15 (flight, pause, game over, ranking and achievements, the game-over ad)
 * through the launcher, then the flight rules they rest on. Flights are flown by the HUD buttons;
 * what Math.random decides (wind, birds, stars) is only asserted where it cannot change the outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightJobsTest {

	/**
	 * GameHost.sprite matches these against each texture region's toString.
	 */
	private static final String PLANE = "gfx/plane_normal.png", HELP = "gfx/help_en.png";
	// Centres of the HUD buttons in camera units.
	private static final float[] LEFT = {70, 400}, RIGHT = {730, 400}, BOOST = {730, 300}, ITEM1 = {530, 400}, ITEM2 = {630, 400};
	// Top upgrades the upgrade screen allows for plane 0, so a piloted flight passes 500 m.
	private static final Object[] STRONG = {"USER_UP_BOOSTER", "800000", "USER_UP_FUEL", "800000", "USER_UP_FLAP", "800000",
			"USER_UP_WEIGHT", "044444", "USER_UP_RESIST", "844444", "USER_INVENTORY1", 2, "USER_INVENTORY2", 2};

	/**
	 * start seeds this file before launch, and the assertions read back what the game saved to it.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", 0);
	private GameHost host;

	/** Seeds a returning player (key, value pairs added), starts the game and starts a flight on plane 0. */
	private void start(Object... seed) {
		// The saved nickname keeps MainActivity.onResume from opening the nickname popup.
		SharedPreferences.Editor edit = prefs.edit().putInt("APP_VER", 1).putString("USER_NICKNAME", "Tester");
		// The seed is key, value pairs with String or Integer values; an odd length or another
		// value type throws here.
		for (int i = 0; i < seed.length; i += 2) {
			if (seed[i + 1] instanceof String) {
				edit.putString((String) seed[i], (String) seed[i + 1]);
			} else {
				edit.putInt((String) seed[i], (Integer) seed[i + 1]);
			}
		}
		edit.commit();
		host = new GameHost().launch();
		host.run(1500);
		// Menu challenge button, then the select-plane start button; sprite returns null for an
		// asset that is not visible, and touch then throws.
		host.touch(host.sprite("gfx/mnu_challenge.png"));
		host.touch(host.sprite("gfx/sel_plane_startgame.png"));
	}

	private void press(float[] button, long millis) {
		host.touchAction(MotionEvent.ACTION_DOWN, button[0], button[1]);
		host.run(millis);
		host.touchAction(MotionEvent.ACTION_UP, button[0], button[1]);
	}

	/** Aims up (left held) until the launch gauge is drawn at least this wide, then touches the plane. */
	private void throwPlane(float gaugeWidth) {
		Sprite gauge = host.sprite("gfx/powergauge_g.png");
		host.touchAction(MotionEvent.ACTION_DOWN, LEFT[0], LEFT[1]);
		// Capped at 100 steps of 20 ms, about 2 s; the plane is thrown at whatever width the gauge
		// reached.
		for (int i = 0; i < 100 && gauge.getScaleX() < gaugeWidth; i++) {
			host.run(20);
		}
		host.touchAction(MotionEvent.ACTION_UP, LEFT[0], LEFT[1]);
		host.touch(host.sprite(PLANE));
	}

	/** Pilots until done or landed: nose up while the HUD altitude is under 80, boost under 45 km/h. */
	private void fly(BooleanSupplier done) {
		Sprite plane = host.sprite(PLANE);
		boolean up = false, boost = false;
		// Capped at 4000 steps of 20 ms, 80 s of game time, and it stops as soon as the game-over
		// popup is on top.
		for (int i = 0; i < 4000 && !done.getAsBoolean() && !(host.top() instanceof popGameOver); i++) {
			// Left is held while the nose is above the target: -6 degrees under 80 altitude, 2
			// above it; at altitude 60 and rotation 0, 0 > -6 so left is held.
			up = hold(LEFT, up, plane.getRotation() > (hud(1) < 80 ? -6 : 2));
			boost = hold(BOOST, boost, hud(2) < 45);
			host.run(20);
		}
		// Lets go of both buttons so none stays held into the next helper or assertion.
		hold(LEFT, up, false);
		hold(BOOST, boost, false);
	}

	/** Presses or lets go of a button; pressing another one leaves it held, as a second finger would. */
	private boolean hold(float[] button, boolean held, boolean want) {
		// Sends events only when the wanted state differs; letting go sends a fresh down and then
		// an up at the button.
		if (want != held) {
			host.touchAction(MotionEvent.ACTION_DOWN, button[0], button[1]);
			if (!want) {
				host.touchAction(MotionEvent.ACTION_UP, button[0], button[1]);
			}
		}
		return want;
	}

	/** A full-power throw with both booster items used in turn, then piloted until done. */
	private void boostedFlight(BooleanSupplier done) {
		// 88 is just under the gauge's peak width of 90 that the first test measures.
		throwPlane(88);
		// Gives the plane flight time, since the first test shows an item touched before the throw
		// is not used.
		host.run(2600);
		host.touch(ITEM1[0], ITEM1[1]);
		// The first booster runs until the HUD distance passes 25 m, then the second item is
		// touched.
		fly(() -> hud(0) > 25 || done.getAsBoolean());
		host.touch(ITEM2[0], ITEM2[1]);
		fly(done);
	}

	private popGameOver land() {
		// Waits up to 600 steps of 100 ms, 60 s of game time.
		for (int i = 0; i < 600 && !(host.top() instanceof popGameOver); i++) {
			host.run(100);
		}
		assertTrue("landing opens the game-over popup", host.top() instanceof popGameOver);
		return (popGameOver) host.top();
	}

	/** The first visible text matching the pattern, or null. */
	private String text(String regex) {
		for (IEntity e : host.visible()) {
			// The trimmed text must match the whole pattern, as String.matches requires.
			if (e instanceof Text && ((Text) e).getText().toString().trim().matches(regex)) {
				return ((Text) e).getText().toString().trim();
			}
		}
		return null;
	}

	/** Distance (0), altitude (1) or speed (2) from the HUD line "D: 1.0 m   A: 2.0 Alt   S: 3.0 km/h". */
	private float hud(int which) {
		// "D: 1.0 m   A: 2.0 Alt   S: 3.0 km/h" splits into nine tokens, and 1 + 3 * which picks
		// index 1, 4 or 7; with no HUD text this throws.
		return Float.parseFloat(text("D: .*").split("\\s+")[1 + 3 * which]);
	}

	private String label(int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString().trim();
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void challengeFlightShowsItsHudUsesTheItemsAndRewardsTheQuest() {
		start("USER_INVENTORY1", 2, "USER_INVENTORY2", 1);
		assertEquals(AllScenes.CHALLENGE.ordinal(), InterValue.NowScene);
		assertNotNull("help on a first play", host.sprite(HELP));
		assertNotNull(text("Quest: Fly more than 50 m"));
		assertNotNull(text("[→←] \\d+\\.\\d m/s"));
		assertNotNull(text("D: 0\\.0 m .*"));
		Sprite gauge = host.sprite("gfx/powergauge_g.png");
		float widest = 0;
		for (int i = 0; i < 60; i++) {
			host.run(20);
			widest = Math.max(widest, gauge.getScaleX());
		}
		// The widest scale over 60 steps of 20 ms is checked against 90, then the swing back is
		// checked.
		assertEquals("the gauge fills to 45", 90, widest, 0);
		assertTrue("and swings back", gauge.getScaleX() < widest);
		Sprite plane = host.sprite(PLANE);
		press(RIGHT, 500);
		assertEquals(-20, plane.getRotation(), 0);
		press(LEFT, 500);
		assertEquals(-60, plane.getRotation(), 0);
		host.touch(ITEM1[0], ITEM1[1]);
		// The touch before the throw must leave the seeded count unchanged.
		assertEquals("no item before the plane flies", 2, prefs.getInt("USER_INVENTORY1", 0));

		throwPlane(88);
		assertNull("the touch hides the help", host.sprite(HELP));
		assertNull(host.sprite("gfx/takeoff.png"));
		assertNull(host.sprite("gfx/powergauge.png"));
		host.run(2600);
		host.touch(ITEM1[0], ITEM1[1]);
		host.touch(ITEM2[0], ITEM2[1]);
		// Both items are spent and saved at once, before the flight ends.
		assertEquals(0, prefs.getInt("USER_INVENTORY1", -1));
		assertEquals(0, prefs.getInt("USER_INVENTORY2", -1));
		assertNull(host.sprite("gfx/item_booster.png"));
		assertNull(host.sprite("gfx/item_gas.png"));
		host.run(20);
		assertEquals("the booster tints the plane", 0.8f, plane.getGreen(), 0);
		float distance = hud(0);
		host.run(200);
		assertTrue("the flight goes on with game time", hud(0) > distance);
		assertNotNull(text("D: \\d+\\.\\d m   A: -?\\d+\\.\\d Alt   S: -?\\d+\\.\\d km/h"));

		fly(() -> prefs.getInt("USER_QUEST", 0) == 1);
		assertTrue(hud(0) > 50);
		// The quest's 20 coins on top of an unseeded 0.
		assertEquals(20, prefs.getInt("USER_COIN", 0));
		assertEquals(str(R.string.quest_ok) + " [★+20]", ShadowToast.getTextOfLatestToast());
		assertNull(text("Quest: .*"));
		land();
	}

	@Test
	public void backPausesTheFlightAndResumeGoesOnWithIt() {
		start("USER_PLAYCNT", 2);
		assertNull("no help from the third play on", host.sprite(HELP));
		throwPlane(88);
		host.run(3000);
		// Back in the challenge scene raises bPauseGame; the pause is shown in the game-over popup
		// with its pause title, and the engine stops.
		host.back();
		assertTrue(host.top() instanceof popGameOver);
		assertFalse(host.engine().isRunning());
		float paused = hud(0);
		assertTrue(paused > 0);
		assertEquals(str(R.string.txt_pause), label(R.id.txt_gtitle));
		assertEquals(String.format("%.1f M", paused), label(R.id.txt_score));
		assertEquals(View.GONE, host.top().findViewById(R.id.btn_rank).getVisibility());
		assertEquals("a pause saves nothing", 2, prefs.getInt("USER_PLAYCNT", 0));
		host.run(500);
		// The HUD distance must not change while the engine is stopped.
		assertEquals(paused, hud(0), 0);

		host.tap(R.id.btn_retry);
		assertTrue(host.top() instanceof MainActivity);
		assertTrue(host.engine().isRunning());
		host.run(300);
		// Going on within 10 m of the paused distance, where a restart would show 0.0 m again.
		assertTrue("the same flight goes on", hud(0) > paused && hud(0) < paused + 10);

		host.back();
		host.tap(R.id.btn_main);
		assertEquals(AllScenes.MENU.ordinal(), InterValue.NowScene);
		assertNotNull(host.sprite("gfx/mnu_challenge.png"));
	}

	@Test
	@SuppressWarnings("removal")
	public void gameOverShowsTheRoundSavesItRetriesAndAsksBeforeQuitting() {
		// Exp 119 is one below level 2's threshold of 120, so any exp earned from the round reads
		// as "Lv.UP 2".
		start("USER_EXP", 119, "USER_COIN", 7, "USER_QUEST", 10);
		throwPlane(88);
		popGameOver over = land();
		int stars = Integer.parseInt(label(R.id.txt_eatstar).replace(" star", ""));
		int exp = Integer.parseInt(label(R.id.txt_expget).replaceAll("\\D", ""));
		assertEquals(str(R.string.txt_gameover), label(R.id.txt_gtitle));
		assertEquals(String.format("%.1f M", hud(0)), label(R.id.txt_score));
		// For example 100 m with 3 stars gives (int) (87 + 8.1) = 95.
		assertEquals((int) (InterValue.fDistance * 0.87 + stars * 2.7), exp);
		assertTrue(exp > 0);
		assertEquals("Lv.UP 2", label(R.id.txt_exppercent));
		assertEquals(7 + stars, prefs.getInt("USER_COIN", 0));
		assertEquals(119 + exp, prefs.getInt("USER_EXP", 0));
		assertEquals(1, prefs.getInt("USER_PLAYCNT", 0));
		LinearLayout ad = over.findViewById(R.id.ly_close_ad);
		assertSame(InterValue.closeadView, ad.getChildAt(0));
		assertSame(AdSize.MEDIUM_RECTANGLE, InterValue.closeadView.getAdSize());

		host.tap(R.id.btn_retry);
		assertTrue(host.top() instanceof MainActivity);
		assertNotNull(text("D: 0\\.0 m .*"));
		assertNotNull(host.sprite("gfx/takeoff.png"));
		assertNotNull("help on the second play", host.sprite(HELP));
		throwPlane(88);
		land();
		int total = 119 + exp + Integer.parseInt(label(R.id.txt_expget).replaceAll("\\D", ""));
		// The percent within level 2 spans 180 exp from 120; a total of 210 gives 50.0%, as the
		// halfway table in the last test also expects.
		assertEquals(String.format("(%.1f%%)", (float) (total - 120) / 180f * 100), label(R.id.txt_exppercent));
		assertEquals(total, prefs.getInt("USER_EXP", 0));
		assertEquals(2, prefs.getInt("USER_PLAYCNT", 0));

		host.back();
		assertEquals(str(R.string.msg_quit), shadowOf(host.dialog()).getMessage().toString());
		host.press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue("cancel keeps the game", host.top() instanceof popGameOver && !host.top().isFinishing());
		host.tap(R.id.btn_quit);
		assertEquals(str(R.string.msg_quit), shadowOf(host.dialog()).getMessage().toString());
		// The exit from the quit dialog is turned into an exception so the test process survives;
		// the previous manager is put back in finally.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// The exception's message carries the exit status, so the positive button must exit
			// with status 0.
			assertEquals("exit 0", assertThrows(SecurityException.class, () -> host.press(DialogInterface.BUTTON_POSITIVE)).getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void landingSubmitsTheDistanceAndPassing500mUnlocksTheFirstAchievement() {
		start(STRONG);
		String board = str(R.string.leaderboard_distance), first = str(R.string.achievement_500m);
		// Boosted to 490 m first, then flown on just past 500 m, since serveGameFlags unlocks 500
		// m only at strictly greater distances.
		boostedFlight(() -> hud(0) > 490);
		assertFalse(StandInAchievements.isUnlocked(first));
		fly(() -> hud(0) > 500.1);
		// Two more frames give the update handler time to serve the achievement flag.
		host.run(40);
		assertTrue(StandInAchievements.isUnlocked(first));
		assertFalse(StandInAchievements.isUnlocked(str(R.string.achievement_1000m)));
		land();
		// The landing submits one score, truncated to whole metres like serveGameFlags's cast to
		// long.
		assertEquals(1, StandInLeaderboards.getSubmittedScores(board).size());
		assertEquals((long) InterValue.fDistance, (long) StandInLeaderboards.getBestScore(board));
		assertEquals(String.format("%.1f M", InterValue.fDistance), label(R.id.txt_score));

		// Ranking from game over returns to the menu first, since the leaderboard opens only
		// there; GameHost records the intent in outside because it is for another package.
		host.tap(R.id.btn_rank);
		host.run(40);
		assertEquals(AllScenes.MENU.ordinal(), InterValue.NowScene);
		assertEquals(1, host.outside.size());
		assertEquals(StandInLeaderboards.ACTION_VIEW_LEADERBOARD, host.outside.get(0).getAction());
		assertEquals(board, host.outside.get(0).getStringExtra(StandInLeaderboards.EXTRA_LEADERBOARD_ID));
	}

	/** Quest 2 of 10: met once, in its round only, and at the speed its text names as the HUD shows speed. */
	@Test
	public void questsAreMetInOrderOneARoundAtTheHudsSpeed() {
		// Quest 1 already counted as met, so quest 2 is the round's quest.
		start(append(STRONG, "USER_QUEST", 1));
		String quest = text("Quest: .*");
		assertEquals(str(R.string.quest_2), quest);
		float[] speedWhenMet = {-1};
		boostedFlight(() -> {
			// Records the HUD speed at the first step the saved quest count reaches 2.
			if (speedWhenMet[0] < 0 && prefs.getInt("USER_QUEST", 0) == 2) {
				speedWhenMet[0] = hud(2);
			}
			return hud(0) > 200;
		});
		assertEquals(25, prefs.getInt("USER_COIN", 0));
		// 25 coins for quest 2, and past 150 m the count stays at 2 for the rest of the round.
		assertEquals("past 150 m, quest 3 waits for the next round", 2, prefs.getInt("USER_QUEST", 0));
		land();
		host.tap(R.id.btn_retry);
		assertEquals(str(R.string.quest_3), text("Quest: .*"));
		// The goal is the digits of the quest text, allowed 2 km/h below what the HUD showed.
		float goal = Float.parseFloat(quest.replaceAll("\\D+", ""));
		assertTrue("\"" + quest + "\" met at " + speedWhenMet[0] + " km/h on the HUD", speedWhenMet[0] >= goal - 2);
	}

	@Test
	public void aThrowTooWeakToFlyStallsThenLands() {
		start();
		// A gauge width of 8 makes a throw too weak to keep flying.
		throwPlane(8);
		for (int i = 0; i < 200 && text("STALL") == null; i++) {
			host.run(20);
		}
		assertNotNull("slow with the nose up: stall", text("STALL"));
		float altitude = hud(1);
		host.run(100);
		assertTrue("a stall sinks", hud(1) < altitude);
		land();
		assertNull("no stall on the ground", text("STALL"));
		assertEquals(0, hud(2), 0);
	}

	@Test
	public void expGivesTheLevelAndThePercentWithinIt() {
		// Exp and expected level pairs at the thresholds 120, 3000 and 13500, with 99999 still
		// giving 11.
		int[][] levels = {{0, 1}, {119, 1}, {120, 2}, {2999, 6}, {3000, 7}, {13499, 10}, {13500, 11}, {99999, 11}};
		for (int[] c : levels) {
			assertEquals("exp " + c[0], c[1], InterFunc.getLvbyExp(c[0]));
		}
		// For each level, the exp that should read 50 percent of the way through it.
		int[][] halfway = {{1, 60}, {2, 210}, {6, 2350}, {11, 15250}};
		for (int[] c : halfway) {
			DataUser.UserExp = c[1];
			assertEquals("Lv " + c[0], 50, InterFunc.getExpPercentByLv(c[0]), 0.01);
		}
	}

	/**
	 * Copies the first array one longer per extra value and writes the extras after it.
	 */
	private static Object[] append(Object[] a, Object... b) {
		Object[] out = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, out, a.length, b.length);
		return out;
	}
}
