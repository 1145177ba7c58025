/*
 * Checks the select-plane scene and the popups opened from it: plane cycling and buying, stat
 * upgrades and their star costs, the two-slot item shop, the star shop's paid purchase through the
 * billing service, and the rating prompt. Each test seeds USER_DATA preferences, reaches the scene
 * with selectPlane, and acts through sprite touches or popup taps. It then checks stored
 * preferences, DataUser fields, visible Text entities, popup labels or sound play counts. Stats
 * are stored as one digit per plane, six planes to a string, with plane 0 first.
 */
package com.dorsanex.paperplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorsanex.paperplane.Data.DataPlane;
import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.SceneManager.AllScenes;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundManager;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5-9 and 14: the select-plane scene, buying, upgrades, the item and star shops, rating. */
@RunWith(RobolectricTestRunner.class)
public class SelectPlaneJobsTest {

	/**
	 * The filled diamond marks the shown balance position, 0 to 4 from the left. BAL3 is the
	 * default of plane 0 and BAL2 is one step below it.
	 */
	private static final String BAL0 = "◆-◇-◇-◇-◇", BAL2 = "◇-◇-◆-◇-◇", BAL3 = "◇-◇-◇-◆-◇";

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", 0);
	}

	/** Starts a returning player (prefs seeded before) on the select-plane scene. */
	private static GameHost selectPlane() {
		// Keys a test put before calling this stay, since edit only adds to them. 1500 ms lets the
		// splash close and 100 ms lets the challenge button's scene change finish.
		prefs().edit().putInt("APP_VER", 1).putString("USER_NICKNAME", "Tester").commit();
		GameHost host = new GameHost().launch();
		host.run(1500);
		host.touch(host.sprite("gfx/mnu_challenge.png"));
		host.run(100);
		return host;
	}

	/** The visible Text showing s (trailing padding ignored), or null. */
	private static Text text(GameHost host, String s) {
		// Trimming lets labels padded with trailing spaces match, and the first visible match is
		// returned.
		for (IEntity e : host.visible()) {
			if (e instanceof Text && ((Text) e).getText().toString().trim().equals(s)) {
				return (Text) e;
			}
		}
		return null;
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static String label(GameHost host, int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	/** How often the scene sounds of this asset have played. */
	@SuppressWarnings("unchecked")
	private static int plays(GameHost host, String asset) throws Exception {
		// SoundManager keeps its sounds in the private mSounds list, so reflection reads it. The
		// play counts of every sound whose toString equals the asset are summed.
		Field f = SoundManager.class.getDeclaredField("mSounds");
		f.setAccessible(true);
		int n = 0;
		for (Sound s : (List<Sound>) f.get(host.engine().getSoundManager())) {
			n += asset.equals(s.toString()) ? s.getPlayCount() : 0;
		}
		return n;
	}

	/** How many textures and fonts are loaded now. */
	private static int loaded(GameHost host) throws Exception {
		// Reads the first declared field of the texture and font managers as a list and adds their
		// sizes. Callers only compare two counts, so the absolute value does not matter.
		int n = 0;
		for (Object manager : new Object[] {host.main().getTextureManager(), host.main().getFontManager()}) {
			Field f = manager.getClass().getDeclaredFields()[0];
			f.setAccessible(true);
			n += ((List<?>) f.get(manager)).size();
		}
		return n;
	}

	private static void taps(GameHost host, int id, int times) {
		for (int i = 0; i < times; i++) {
			host.tap(id);
		}
	}

	private static void upgrade(GameHost host) {
		host.touch(host.sprite("gfx/sel_plane_upgrade.png"));
		assertTrue(host.top() instanceof popUpgrade);
	}

	// Job 5
	@Test
	public void selectPlaneShowsPlayerAndCyclesPlanes() throws Exception {
		// USER_EXP 390 lies between the level 3 threshold 300 and level 4's 550, so the bar reads
		// (390 - 300) / 250 = 36.0%. Weight 5 is one above the default 4 and shows yellow, while
		// resist 0 sits at a limit and shows orange.
		prefs().edit().putInt("USER_COIN", 100).putInt("USER_EXP", 390).putString("USER_UP_WEIGHT", "544444")
				.putString("USER_UP_RESIST", "044444").commit();
		GameHost host = selectPlane();
		assertNotNull(text(host, "Tester (Lv. 3 / 36.0%)"));
		assertNotNull(text(host, "100"));
		assertNotNull(text(host, "Classic"));
		assertEquals(0.85f, text(host, "28.8 g (+1.2)").getGreen(), 0.001f); // upgraded: yellow
		assertEquals(0.45f, text(host, "26.8 AR (-14.7)").getGreen(), 0.001f); // at a limit: orange
		assertNotNull(text(host, BAL3));

		host.touch(host.sprite("gfx/sel_right.png")); // plane 1 unlocks at Lv 3: buyable
		assertNotNull(text(host, "50 star"));
		assertNotNull(host.sprite("gfx/planebuy.png"));
		assertNull(host.sprite("gfx/lock.png"));
		host.touch(host.sprite("gfx/sel_right.png")); // plane 2 unlocks at Lv 5: locked
		assertNotNull(text(host, "Lv.5"));
		assertNotNull(host.sprite("gfx/lock.png"));
		assertNull(host.sprite("gfx/planebuy.png"));
		// Three steps left from plane 2 go to 1, then 0, then wrap to 5, the last of six. Plane 5
		// unlocks at level 11 and is drawn from plane_6.png.
		host.touch(host.sprite("gfx/sel_left.png"));
		host.touch(host.sprite("gfx/sel_left.png"));
		host.touch(host.sprite("gfx/sel_left.png")); // wraps to plane 5
		assertNotNull(text(host, "Lv.11"));
		assertNotNull(host.sprite("gfx/plane_6.png"));

		host.back();
		assertEquals(AllScenes.MENU.ordinal(), InterValue.NowScene);
		// Counts on the menu, then again after one more visit, so every load a visit makes must be
		// matched by an unload on leaving.
		int loaded = loaded(host);
		host.touch(host.sprite("gfx/mnu_challenge.png"));
		host.run(100);
		host.back();
		assertEquals(loaded, loaded(host)); // each scene left frees what it loaded
	}

	// Job 6
	@Test
	public void buyPlaneWithEnoughStarsOnlyAndOnlyOwnedPlanesFlyOrUpgrade() throws Exception {
		// 1100 is the level 5 threshold, so plane 1 can be bought, and plane 2 is unlocked but
		// costs 200 stars.
		prefs().edit().putInt("USER_COIN", 100).putInt("USER_EXP", 1100).commit(); // Lv 5
		GameHost host = selectPlane();
		host.touch(host.sprite("gfx/sel_right.png"));
		// The sprite is kept so its spot can be touched again once hidden. Buying takes 50 of the
		// 100 stars and sets the second digit of USER_HAVE_PLANE.
		Sprite buy = host.sprite("gfx/planebuy.png");
		host.touch(buy); // 50 stars
		assertEquals("110000", prefs().getString("USER_HAVE_PLANE", null));
		assertEquals(50, prefs().getInt("USER_COIN", -1));
		assertNotNull(text(host, "50"));
		assertNull(host.sprite("gfx/planebuy.png"));
		host.touch(buy); // the hidden button's spot on the owned plane
		assertEquals(50, prefs().getInt("USER_COIN", -1));
		upgrade(host);
		host.back();

		host.touch(host.sprite("gfx/sel_right.png")); // 200 stars
		// Refusal leaves no stored change, so it is observed through the negative sound's play
		// count taken before the touch.
		int refused = plays(host, "mfx/menu_negative.wav");
		host.touch(host.sprite("gfx/planebuy.png"));
		assertEquals(refused + 1, plays(host, "mfx/menu_negative.wav"));
		assertEquals("110000", prefs().getString("USER_HAVE_PLANE", null));
		assertEquals(50, prefs().getInt("USER_COIN", -1));
		assertNotNull(host.sprite("gfx/planebuy.png"));

		// On the unowned plane both buttons refuse, each playing the negative sound once, for two
		// more plays with no scene change and no popup.
		host.touch(host.sprite("gfx/sel_plane_startgame.png"));
		host.touch(host.sprite("gfx/sel_plane_upgrade.png"));
		assertEquals(refused + 3, plays(host, "mfx/menu_negative.wav"));
		assertEquals(AllScenes.SELECTPLANE.ordinal(), InterValue.NowScene);
		assertTrue(host.top() instanceof MainActivity);
	}

	// Job 7
	@Test
	public void upgradePaysSavesAndTheSceneShowsTheNewStats() {
		// Booster up costs 20 a step and fuel up 20, fuel reset gives its 20 back, and weight down
		// costs 10. That makes 40 + 20 - 20 + 10 = 50 of the 100 stars.
		prefs().edit().putInt("USER_COIN", 100).commit();
		GameHost host = selectPlane();
		upgrade(host);
		// Each stat button replaces InterValue.media_player, and the player kept here must be
		// released once replaced.
		MediaPlayer opened = InterValue.media_player;
		taps(host, R.id.btn_booster_up, 2); // 2 x 20
		assertEquals(State.END, shadowOf(opened).getState()); // the replaced player is released
		host.tap(R.id.btn_fuel_up); // 20
		assertEquals("60", label(host, R.id.txt_needstar));
		host.tap(R.id.btn_fuel_reset);
		host.tap(R.id.btn_weight_down); // 10
		assertEquals("50", label(host, R.id.txt_needstar));
		// 600 ms lets the popup close. The strings then hold plane 0's new digits: booster 2, fuel
		// back to 0 and weight 3.
		host.tap(R.id.btn_upgradeok);
		host.run(600);
		assertTrue(host.top() instanceof MainActivity);
		assertEquals(50, prefs().getInt("USER_COIN", -1));
		assertEquals("200000", prefs().getString("USER_UP_BOOSTER", null));
		assertEquals("000000", prefs().getString("USER_UP_FUEL", null));
		assertEquals("344444", prefs().getString("USER_UP_WEIGHT", null));
		// Weight 3 shows 26.4 g, 1.2 g under the 27.6 g of the default 4, just as weight 5 shows
		// 28.8 g.
		assertNotNull(text(host, "3 Lv (+2)"));
		assertNotNull(text(host, "26.4 g (-1.2)"));
		assertNotNull(text(host, "50"));
	}

	// Job 7: refused, cancelled, backed out
	@Test
	public void upgradeWithTooFewStarsCancelAndBackChangeNothing() {
		// 10 stars cannot pay the 20 of one booster step, so ok leaves the popup open. Cancel, and
		// later back, close it without saving anything.
		prefs().edit().putInt("USER_COIN", 10).commit();
		GameHost host = selectPlane();
		upgrade(host);
		host.tap(R.id.btn_booster_up);
		host.tap(R.id.btn_upgradeok);
		assertTrue(host.top() instanceof popUpgrade);
		host.tap(R.id.btn_upgradecancel);
		assertTrue(host.top() instanceof MainActivity);
		upgrade(host);
		host.tap(R.id.btn_weight_down);
		host.back();
		host.run(600);
		assertTrue(host.top() instanceof MainActivity);
		assertFalse(prefs().contains("USER_UP_BOOSTER") || prefs().contains("USER_UP_WEIGHT"));
		assertEquals(10, DataUser.UserCoin);
		// Weight still shows its default with no difference, matching the absence of both stat
		// keys.
		assertNotNull(text(host, "27.6 g (+0.0)"));
	}

	// Job 7: the mended fault, a lowered balance saved as its level + 10
	@Test
	public void loweredBalanceStaysOneDigitAndSurvivesARestart() {
		// Two steps down from balance 0 give -2, stored as -2 + 10 = 8 in a single digit. One step
		// up gives -1, stored as 9, moving the marker from default 3 to 2.
		prefs().edit().putInt("USER_COIN", 100).commit();
		GameHost host = selectPlane();
		upgrade(host);
		taps(host, R.id.btn_balance_down, 2);
		host.tap(R.id.btn_upgradeok);
		assertEquals("800000", prefs().getString("USER_UP_BALANCE", null));
		upgrade(host);
		host.tap(R.id.btn_balance_up);
		host.tap(R.id.btn_upgradeok);
		host.run(600);
		assertEquals("900000", prefs().getString("USER_UP_BALANCE", null));
		assertNotNull(text(host, BAL2));

		// A fresh start reads digit 9 back as -1, so the marker position survives the restart.
		host = selectPlane();
		assertEquals(-1, InterFunc.getBalanceInt(DataUser.up_BalanceLv[0]));
		assertNotNull(text(host, BAL2));
	}

	// Job 8
	@Test
	public void itemShopFillsTwoSlotsRefundsAndPays() {
		// Fuel costs 60 and booster 50. With both slots taken a third item is refused, and ok is
		// refused because 110 exceeds 100. Emptying slot 2 refunds 50, and paying 60 leaves 40.
		prefs().edit().putInt("USER_COIN", 100).commit();
		GameHost host = selectPlane();
		host.touch(host.sprite("gfx/sel_plane_itemshop.png"));
		host.tap(R.id.btn_item_fuel); // slot 1: 60
		MediaPlayer fuel = InterValue.media_player;
		host.tap(R.id.btn_item_booster); // slot 2: 50
		assertEquals(State.END, shadowOf(fuel).getState()); // the replaced player is released
		host.tap(R.id.btn_item_shield); // both slots full: refused
		assertEquals("110", label(host, R.id.txt_needstar));
		host.tap(R.id.btn_itemok); // 110 > 100: refused
		assertTrue(host.top() instanceof popItemShop);
		assertFalse(prefs().contains("USER_INVENTORY1"));
		host.tap(R.id.iv_itemslot2); // refund 50
		assertEquals("60", label(host, R.id.txt_needstar));
		host.tap(R.id.btn_itemok);
		host.run(600);
		assertTrue(host.top() instanceof MainActivity);
		assertEquals(40, prefs().getInt("USER_COIN", -1));
		assertEquals(1, prefs().getInt("USER_INVENTORY1", -1));
		assertEquals(0, prefs().getInt("USER_INVENTORY2", -1));
		assertNotNull(text(host, "40"));
	}

	/** Taps a view without letting the host answer what it starts. */
	private static void press(Activity activity, int id) {
		// Sends a down and an up touch 50 ms apart at (1, 1) straight to the view, so the purchase
		// it starts is left for the test to answer.
		View view = activity.findViewById(id);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	// Job 9
	@Test
	public void starShopOfferWallBillingAndPaidPurchase() {
		// btn_starfree shows msg_adpopcorn and returns to the scene without giving stars.
		prefs().edit().putInt("USER_COIN", 100).commit();
		GameHost host = selectPlane();
		host.touch(host.sprite("gfx/mnu_star.png"));
		host.tap(R.id.btn_starfree); // the offer wall closes with no reward
		assertEquals(str(R.string.msg_adpopcorn), ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof MainActivity);

		host.touch(host.sprite("gfx/mnu_star.png"));
		host.run(100);
		// No product is marked paid, so StandInStore answers each buy request with
		// RESULT_USER_CANCELED and the stars stay at 100.
		host.tap(R.id.btn_star200); // unpaid
		host.tap(R.id.btn_star500);
		host.tap(R.id.btn_star1000);
		assertEquals(100, DataUser.UserCoin);

		// markPaid makes the next buy of this product return a BUY_INTENT whose saved intent
		// carries the purchase data. The test checks request code 1001 and hands that saved intent
		// back as the result, which raises the stars from 100 to 450.
		host.store.markPaid("paperplane_star_200");
		Activity shop = host.top();
		press(shop, R.id.btn_star200);
		ShadowActivity.IntentForResult buy = shadowOf(shop).getNextStartedActivityForResult();
		assertEquals(1001, buy.requestCode);
		PendingIntent pending = ((RoboIntentSender) shadowOf(shop).getLastIntentSenderRequest().intentSender).getPendingIntent();
		shadowOf(shop).receiveResult(buy.intent, Activity.RESULT_OK, shadowOf(pending).getSavedIntent());
		assertEquals(450, prefs().getInt("USER_COIN", -1));
		// Closing the shop shows the new total on the scene.
		host.tap(R.id.btn_starok);
		host.run(600);
		assertTrue(host.top() instanceof MainActivity);
		assertNotNull(text(host, "450"));
	}

	// Job 14
	@Test
	public void ratingPromptAfterAPlayUntilRated() {
		// One recorded play makes entering the scene ask for a rating. "Later" means it is asked
		// again on the next entry. Rating opens the store page, shows msg_staron and stores
		// USER_STAR_EVENT, after which a new start no longer asks.
		prefs().edit().putInt("USER_PLAYCNT", 1).commit();
		GameHost host = selectPlane();
		String askStar = str(R.string.msg_star);
		assertEquals(askStar, shadowOf(host.dialog()).getMessage());
		host.press(DialogInterface.BUTTON_NEGATIVE); // later
		assertNull(host.dialog());
		host.back();
		host.touch(host.sprite("gfx/mnu_challenge.png"));
		host.run(100);
		assertEquals(askStar, shadowOf(host.dialog()).getMessage());
		host.press(DialogInterface.BUTTON_POSITIVE); // rate
		assertEquals(str(R.string.msg_staron), ShadowToast.getTextOfLatestToast());
		assertEquals(1, host.outside.size());
		assertEquals("market://details?id=com.dorsanex.paperplane", host.outside.get(0).getDataString());
		assertTrue(prefs().getBoolean("USER_STAR_EVENT", false));

		host = selectPlane();
		assertNull(host.dialog());
	}

	// popUpgrade: each stat stops at its limits; the shown cost is the sum of the stats' costs
	@Test
	public void upgradeLimitsAndCostSums() {
		// Weight 8 cannot rise and resist 0 cannot fall. Balance digit 1 on plane 0's default 3 is
		// already 4, the top. So the first three taps change nothing and cost 0.
		prefs().edit().putInt("USER_COIN", 1000).putString("USER_UP_WEIGHT", "844444").putString("USER_UP_RESIST", "044444")
				.putString("USER_UP_BOOSTER", "800000").putString("USER_UP_BALANCE", "100000").commit(); // balance 4 of 4
		GameHost host = selectPlane();
		upgrade(host);
		host.tap(R.id.btn_weight_up);
		host.tap(R.id.btn_airresist_down);
		host.tap(R.id.btn_balance_up);
		assertEquals("0", label(host, R.id.txt_needstar));
		taps(host, R.id.btn_booster_up, 2); // 8 -> 9, then no further
		assertEquals("20", label(host, R.id.txt_needstar));
		taps(host, R.id.btn_flap_up, 2); // + 2 x 17
		taps(host, R.id.btn_weight_down, 2); // + 2 x 10
		host.tap(R.id.btn_airresist_up); // + 18
		// 20 + 34 + 20 + 18 = 92.
		assertEquals("92", label(host, R.id.txt_needstar));
		taps(host, R.id.btn_balance_down, 5); // 4 -> 0, then no further: + 4 x 10
		// 92 + 40 = 132, and the marker has reached position 0.
		assertEquals("132", label(host, R.id.txt_needstar));
		assertTrue(label(host, R.id.txt_balance).endsWith(BAL0));
		// Resetting flap gives back its 2 x 17: 132 - 34 = 98.
		host.tap(R.id.btn_flap_reset);
		assertEquals("98", label(host, R.id.txt_needstar));
	}

	// popUpgrade: every balance change keeps one digit a plane, also lowering a raised balance
	@Test
	public void balanceDigitsStayOneAPlane() {
		// USER_LASTPLANE 1 opens the scene on plane 1, so only the second digit changes: 2 lowered
		// by one is stored as 1, shown at base 1 + 1 = 2.
		prefs().edit().putInt("USER_COIN", 1000).putString("USER_HAVE_PLANE", "110000").putInt("USER_LASTPLANE", 1)
				.putString("USER_UP_BALANCE", "020000").commit(); // plane 1: base 1, raised by 2
		GameHost host = selectPlane();
		upgrade(host);
		host.tap(R.id.btn_balance_down);
		host.tap(R.id.btn_upgradeok);
		assertEquals("010000", prefs().getString("USER_UP_BALANCE", null));
		host = selectPlane();
		assertNotNull(text(host, BAL2));
		// Plane 2's balance digit stays 0 after the change to plane 1.
		assertEquals(0, DataUser.up_BalanceLv[2]);
	}

	// popItemShop: an item owned before is removed only after msg_item, without refund; equal stars suffice
	@Test
	public void itemShopOwnedItemsAndExactStars() {
		// Slot 1 starts with an item owned from before, and touching it asks msg_item first; the
		// negative button keeps it. After fuel fills slot 2 and the owned item is removed with no
		// refund, booster fills slot 1. 60 + 50 = 110 equals the 110 stars, which is enough and
		// leaves 0.
		prefs().edit().putInt("USER_COIN", 110).putInt("USER_INVENTORY1", 3).commit();
		GameHost host = selectPlane();
		host.touch(host.sprite("gfx/sel_plane_itemshop.png"));
		host.tap(R.id.iv_itemslot1);
		assertEquals(str(R.string.msg_item), shadowOf(host.dialog()).getMessage());
		host.press(DialogInterface.BUTTON_NEGATIVE); // kept
		host.tap(R.id.btn_item_fuel); // into slot 2
		host.tap(R.id.iv_itemslot1);
		host.press(DialogInterface.BUTTON_POSITIVE);
		host.tap(R.id.btn_item_booster); // into slot 1
		assertEquals("110", label(host, R.id.txt_needstar));
		host.tap(R.id.btn_itemok);
		assertEquals(0, prefs().getInt("USER_COIN", -1));
		assertEquals(2, prefs().getInt("USER_INVENTORY1", -1));
		assertEquals(1, prefs().getInt("USER_INVENTORY2", -1));
	}

	// DataPlane and InterFunc: the lock label names the level that unlocks; levels follow the exp thresholds
	@Test
	public void unlockLevelsMatchLabelsAndExpThresholds() {
		DataPlane plane = new DataPlane(RuntimeEnvironment.getApplication());
		// For i from 1 to 10, exp[i] must give level i + 1 and exp[i] - 1 level i. Only planes 1
		// to 5 are checked against unlock[i], and anything past 13500 stays at level 11.
		int[] unlock = {0, 3, 5, 7, 9, 11}, exp = {0, 120, 300, 550, 1100, 1700, 3000, 5000, 7500, 10000, 13500};
		for (int i = 1; i < 11; i++) {
			if (i < 6) {
				plane.setPlane(i);
				assertEquals(unlock[i], plane.pUnlockLvInt);
				assertEquals("Lv." + unlock[i], plane.pUnlockLv);
			}
			assertEquals(i + 1, InterFunc.getLvbyExp(exp[i]));
			assertEquals(i, InterFunc.getLvbyExp(exp[i] - 1));
		}
		assertEquals(11, InterFunc.getLvbyExp(99999));
	}
}
