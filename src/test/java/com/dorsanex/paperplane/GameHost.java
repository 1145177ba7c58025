package com.dorsanex.paperplane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StandInStore;
import com.dorsanex.paperplane.Static.InterValue;
import com.google.android.gms.games.achievement.StandInAchievements;
import com.google.android.gms.games.leaderboard.StandInLeaderboards;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part under Robolectric: the media info that MediaPlayer needs, the stand-in store
 * bound for the billing intent, and an activity stack that opens the activities the game starts,
 * pauses the one below and resumes it, with the result, when the one on top finishes.
 */
public class GameHost {

	public final StandInStore store;
	/** Intents started for screens outside the game (store page, leaderboard, achievements). */
	public final List<Intent> outside = new ArrayList<>();
	/**
	 * The top of the stack is its head, and the launcher is the last entry.
	 */
	private final Deque<Entry> stack = new ArrayDeque<>();

	private static class Entry {
		final ActivityController<? extends Activity> controller;
		final int requestCode;

		Entry(ActivityController<? extends Activity> controller, int requestCode) {
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	public GameHost() {
		// Robolectric runs every test in one JVM, so statics left by an earlier test are reset
		// first.
		freshProcess();
		// Any data source is given default media info, so creating the game's music does not fail.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		Application app = RuntimeEnvironment.getApplication();
		store = new StandInStore(app);
		// When the game binds the billing service with this action and package, it is bound to the
		// store object.
		Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		billing.setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing,
				new ComponentName("com.android.vending", "InAppBillingService"), store);
	}

	/** The static state a new process starts with; tests share one process. */
	private static void freshProcess() {
		InterValue.NowScene = 0;
		InterValue.splashoff = InterValue.bResourceLoad = InterValue.bResetGame = false;
		InterValue.bPauseGame = InterValue.bPauseMode = InterValue.bGotoMenu = false;
		InterValue.bRefleshSelplane = InterValue.bRank = InterValue.bSubmitrank = false;
		InterValue.bSubmitAchv = InterValue.bVIewAchv = InterValue.ChallengeMode = false;
		InterValue.fDistance = 0;
		InterValue.media_player = null;
		InterValue.selPlaneView = InterValue.closeadView = null;
		StandInLeaderboards.reset();
		StandInAchievements.reset();
	}

	/** Starts the launcher activity as the device's launcher does. */
	public GameHost launch() {
		// -1 marks an activity started without a result request; no result is delivered when it
		// finishes.
		stack.push(new Entry(Robolectric.buildActivity(MainActivity.class).setup(), -1));
		follow();
		return this;
	}

	public MainActivity main() {
		// The launcher is always the bottom entry, since follow never pops the last one.
		return (MainActivity) stack.peekLast().controller.get();
	}

	public Activity top() {
		return stack.peek().controller.get();
	}

	public Engine engine() {
		return main().getEngine();
	}

	/** Lets the main looper run for the given milliseconds, following activity starts and ends. */
	public void run(long millis) {
		// Runs in steps of 20 ms, rounded up: run(30) idles 40 ms, and run(0) idles nothing and
		// follows nothing.
		for (long t = 0; t < millis; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			follow();
		}
	}

	private void follow() {
		boolean changed = true;
		while (changed) {
			changed = false;
			Entry top = stack.peek();
			// The launcher is never popped, even when finishing; only the activities over it are.
			if (stack.size() > 1 && top.controller.get().isFinishing()) {
				ShadowActivity finished = shadowOf(top.controller.get());
				// The finished activity is paused, stopped and destroyed first. Its result reaches
				// the one below before that one resumes, in Android's order.
				top.controller.pause().stop().destroy();
				stack.pop();
				Activity below = stack.peek().controller.get();
				if (top.requestCode >= 0) {
					shadowOf(below).receiveResult(top.controller.getIntent(), finished.getResultCode(), finished.getResultIntent());
				}
				stack.peek().controller.resume();
				changed = true;
				continue;
			}
			// Scans every activity on the stack, since one below the top may start an activity
			// too.
			for (Entry e : stack) {
				ShadowActivity.IntentForResult started = shadowOf(e.controller.get()).getNextStartedActivityForResult();
				if (started == null) {
					continue;
				}
				changed = true;
				Intent intent = started.intent;
				ComponentName component = intent.getComponent();
				// An intent with no component, or for another package, is only recorded. If it
				// asks for a result, it gets RESULT_CANCELED at once.
				if (component == null || !component.getPackageName().equals(app().getPackageName())) {
					outside.add(intent);
					if (started.requestCode >= 0) {
						shadowOf(e.controller.get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
					}
					// Stops at the first start found, because the stack is about to change; the
					// outer loop scans again.
					break;
				}
				// The current top pauses before the new activity is built over it.
				top.controller.pause();
				stack.push(new Entry(Robolectric.buildActivity(activityClass(component), intent).setup(), started.requestCode));
				break;
			}
		}
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(ComponentName component) {
		try {
			return (Class<? extends Activity>) Class.forName(component.getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Touches the game's view at a point in camera coordinates, down then up. */
	public void touch(float x, float y) {
		touchAction(MotionEvent.ACTION_DOWN, x, y);
		touchAction(MotionEvent.ACTION_UP, x, y);
	}

	public void touchAction(int action, float x, float y) {
		View view = ((ViewGroup) main().findViewById(android.R.id.content)).getChildAt(0);
		// Camera units are scaled to the view's pixels: on a view twice the camera width, x 730 is
		// sent as 1460. A view not yet laid out (width 0) gets the coordinates unscaled.
		float sx = view.getWidth() > 0 ? view.getWidth() / (float) InterValue.CAMERA_WIDTH : 1;
		float sy = view.getHeight() > 0 ? view.getHeight() / (float) InterValue.CAMERA_HEIGHT : 1;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// Follows at once, so a popup opened by the touch is on the stack before the next call.
		follow();
	}

	/** Touches the middle of an entity that stands directly on a scene or the HUD. */
	public void touch(IEntity entity) {
		Sprite s = (Sprite) entity;
		// Casts to Sprite, so any other entity throws. Its position plus half its size gives its
		// middle.
		touch(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	/** Taps a view of the activity on top, as a finger does: down, then up. */
	public void tap(int viewId) {
		View view = top().findViewById(viewId);
		long now = SystemClock.uptimeMillis();
		// The point 1,1 lies inside any laid-out view. The up comes 50 ms after the down.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		// Lets a popup started by the click open.
		run(40);
	}

	/** Presses the back key on the activity on top. */
	public void back() {
		Activity activity = top();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(40);
	}

	/** Finds the first visible entity on the scene or the HUD that shows the given asset. */
	public Sprite sprite(String asset) {
		for (IEntity e : visible()) {
			if (e instanceof Sprite && asset.equals(((Sprite) e).getTextureRegion().toString())) {
				return (Sprite) e;
			}
		}
		return null;
	}

	/** The visible entities of the current scene and the camera's HUD, the HUD's last. */
	public List<IEntity> visible() {
		List<IEntity> out = new ArrayList<>();
		collect(engine().getScene(), out);
		Scene hud = engine().getCamera().getHUD();
		if (hud != null) {
			collect(hud, out);
		}
		return out;
	}

	private static void collect(IEntity entity, List<IEntity> out) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			// A hidden entity hides its children as well, so none of them is listed.
			if (child.isVisible()) {
				out.add(child);
				collect(child, out);
			}
		}
	}

	/** What the screen holds: the scene, its texts and images, and the activity on top. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		// NowScene indexes AllScenes by ordinal.
		out.append("scene: ").append(SceneManager.AllScenes.values()[InterValue.NowScene]).append('\n');
		for (IEntity e : visible()) {
			String what;
			if (e instanceof Text) {
				what = "text  \"" + ((Text) e).getText() + "\"";
			} else if (e instanceof Sprite) {
				what = (e instanceof AnimatedSprite ? "anim  " : "image ") + ((Sprite) e).getTextureRegion();
			} else {
				continue;
			}
			out.append(String.format("  %-40s at (%.0f, %.0f)%n", what, e.getX(), e.getY()));
		}
		AlertDialog dialog = dialog();
		if (dialog != null) {
			out.append("dialog: \"").append(shadowOf(dialog).getMessage()).append("\"\n");
		}
		if (stack.size() > 1) {
			Activity popup = top();
			out.append("popup: ").append(popup.getClass().getSimpleName()).append('\n');
			describe(popup.getWindow().getDecorView(), out);
		}
		for (Intent intent : outside) {
			out.append("outside screen started: ").append(intent.getAction()).append(' ').append(intent.getDataString()).append('\n');
		}
		return out.toString();
	}

	/** The alert dialog that is showing, if any. */
	public AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only the latest dialog is checked, and it reads as null once dismissed.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Presses a button of the dialog that is showing. */
	public void press(int whichButton) {
		// A dialog must be showing, or dialog() is null and this throws.
		dialog().getButton(whichButton).performClick();
		run(40);
	}

	private static void describe(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(view.getClass().getSimpleName()).append(" \"").append(((TextView) view).getText()).append("\"\n");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
