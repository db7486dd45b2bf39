package net.garlaria.english.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.IMarketBillingService;
import com.android.vending.billing.MarketBillingStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays GameActivity as a player would: waits, taps, drags and keys, with Play's billing service
 * bound to its stand-in. Coordinates are the screen's, y down from the top.
 */
public class Player {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	/** The activity that gets keys, taps on dialogs and intents: the game, or the end screen. */
	public Activity top;
	public final List<Intent> started = new ArrayList<Intent>();

	public Player() {
		bindMarket(new MarketBillingStandIn());
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		top = activity = controller.get();
	}

	/** Binds the market's billing service to the given binder; the game binds it on its first request. */
	public static void bindMarket(IMarketBillingService.Stub market) {
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(
				"com.android.vending", "com.android.vending.billing.MarketBillingService"), market);
	}

	public void waitFor(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		collectStarted();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(0.1);
	}

	/** Presses at the first point, moves to the second over half a second and holds there. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			waitFor(0.1);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
	}

	public void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(0.1);
	}

	public void back() {
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitFor(0.1);
	}

	/** Clicks the button of the dialog shown whose text is given. */
	public void press(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View button = dialog.findViewById(android.R.id.button1);
		for (int id : new int[] { android.R.id.button1, android.R.id.button2, android.R.id.button3 })
			if (text.equals(((TextView) dialog.findViewById(id)).getText().toString()))
				button = dialog.findViewById(id);
		button.performClick();
		waitFor(0.1);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		(top == activity ? surface() : top.getWindow().getDecorView()).dispatchTouchEvent(event);
		event.recycle();
	}

	public CCGLSurfaceView surface() {
		return CCDirector.sharedDirector().getOpenGLView();
	}

	/** An EndGameActivity started becomes top; when it finishes, its result goes back to the game. */
	private void collectStarted() {
		Intent intent;
		while ((intent = shadowOf(top).getNextStartedActivity()) != null) {
			started.add(intent);
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(EndGameActivity.class.getName()))
				top = Robolectric.buildActivity(EndGameActivity.class, intent).setup().get();
		}
		if (top != activity && top.isFinishing()) {
			shadowOf(activity).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
			top = activity;
		}
	}

	/** The shown scene's visible nodes in draw order, with their image or text and position. */
	public List<String> screen() {
		List<String> lines = new ArrayList<String>();
		if (CCDirector.sharedDirector().getRunningScene() != null)
			describe(CCDirector.sharedDirector().getRunningScene(), "", lines);
		return lines;
	}

	/** Every image, text and menu item on the screen, joined, for a quick look-up. */
	public String shows() {
		return String.join("\n", screen());
	}

	private void describe(CCNode node, String indent, List<String> lines) {
		String what = node.getClass().getSimpleName();
		if (node instanceof CCSprite)
			what += " " + ((CCSprite) node).getImage();
		if (node instanceof CCLabel)
			what += " \"" + ((CCLabel) node).getString() + "\"";
		if (node instanceof CCMenuItemSprite)
			what += " " + ((CCSprite) ((CCMenuItemSprite) node).getNormalImage()).getImage();
		lines.add(indent + what + " at " + (int) node.getPosition().x + "," + (int) node.getPosition().y);
		for (CCNode child : node.getChildren())
			describe(child, indent + "  ", lines);
	}

	/** The dialog shown, if any, as its title and message. */
	public String dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing())
			return null;
		if (dialog instanceof AlertDialog)
			return shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage();
		return dialog.toString();
	}

	public void close() {
		controller.pause().stop().destroy();
	}
}
