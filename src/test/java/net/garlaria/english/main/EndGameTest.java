/*
 * Robolectric tests of leaving the game. Back on the running game asks to exit, YES starts
 * EndGameActivity for result 151, and that screen's buttons open the rating dialog, the
 * developer's store page and share intents. Each test builds its own Player, and close also resets
 * Global.isPurchase because one test sets it to check the end screen without a banner. The last
 * test runs the game once per device language and checks the sprite folder, credit and opening
 * lines, end background color and rating dialog chosen for it.
 */
package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.ads.AdView;

import java.util.Locale;

import net.garlaria.comon.Global;

import org.cocos2d.nodes.CCSpriteFrameCache;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class EndGameTest {
	static final String SHARED = "https://play.google.com/store/apps/details?id=net.garlaria.english.main";
	/**
	 * Captured when the test object is created, so close can restore whatever locale a test
	 * replaced.
	 */
	final Locale locale = Locale.getDefault();
	Player player;

	@After
	public void close() {
		player.close();
		Locale.setDefault(locale);
		Global.isPurchase = false;
	}

	/** Starts the game and leaves it by Back and YES: the end screen is on top. */
	private void exitToEndScreen() {
		player = new Player();
		player.waitFor(3);
		player.back();
		player.press("YES");
	}

	private ViewGroup root(Activity activity) {
		return (ViewGroup) activity.findViewById(R.id.rootViewGroup);
	}

	private Intent lastStarted() {
		// The most recent intent Player recorded; each button tap is checked against it.
		return player.started.get(player.started.size() - 1);
	}

	@Test
	public void backAsksToExitAndTheEndScreensBackEndsTheGame() {
		player = new Player();
		player.waitFor(3);
		player.back();
		assertTrue(player.dialog().endsWith("Do you want to exit the game?"));
		player.press("NO");
		assertNull(player.dialog());
		assertFalse(player.activity.isFinishing());

		player.back();
		player.press("YES");
		// Request code 151 is the one the end screen is started with.
		assertEquals(151, shadowOf(player.activity).getNextStartedActivityForResult().requestCode);
		Activity end = player.top;
		assertTrue(end instanceof EndGameActivity);
		// Back on the end screen sets RESULT_OK and finishes both the end screen and the game
		// activity.
		player.back();
		assertEquals(Activity.RESULT_OK, shadowOf(end).getResultCode());
		assertTrue(end.isFinishing());
		assertTrue(player.activity.isFinishing());
	}

	@Test
	public void endScreenButtonsRateShowMoreGamesAndShareThroughAMatchingApp() {
		exitToEndScreen();
		// Without a purchase, the first child of the root view group is the ad banner.
		assertTrue(root(player.top).getChildAt(0) instanceof AdView);
		player.tap(260, 254);
		assertEquals("Rate this game / " + player.top.getString(R.string.rating_content), player.dialog());
		player.press("Rate now");
		assertEquals("market://details?id=net.garlaria.english.main", lastStarted().getDataString());
		player.tap(370, 254);
		assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
		assertTrue(lastStarted().getDataString().startsWith("https://play.google.com/store/apps/developer"));

		// With no app installed that handles a plain-text send, both share buttons, at x 480 and
		// 590, answer with the App not found dialog.
		for (int x : new int[] { 480, 590 }) {
			player.tap(x, 254);
			assertEquals("App not found / " + player.top.getString(R.string.no_app_content), player.dialog());
			player.press("OK");
		}
		int before = player.started.size();
		// After only the first share app is installed, the button at 590 still finds no match: no
		// intent starts and the dialog shows again.
		install("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler");
		player.tap(590, 254);
		assertEquals(before, player.started.size());
		player.press("OK");
		player.tap(480, 254);
		assertEquals("com.facebook.katana", lastStarted().getComponent().getPackageName());
		assertEquals(SHARED, lastStarted().getStringExtra(Intent.EXTRA_TEXT));
		// Once the second app is installed, the button at 590 targets its PostActivity with the
		// same store text as the first button.
		install("com.twitter.android", "com.twitter.android.PostActivity");
		player.tap(590, 254);
		assertEquals("com.twitter.android.PostActivity", lastStarted().getComponent().getClassName());
		assertEquals(SHARED, lastStarted().getStringExtra(Intent.EXTRA_TEXT));

		Global.isPurchase = true;
		// A fresh end activity built after Global.isPurchase is set has no banner in that first
		// position.
		Activity bought = Robolectric.buildActivity(EndGameActivity.class, new Intent()).setup().get();
		assertFalse(root(bought).getChildAt(0) instanceof AdView);
	}

	private void install(String pkg, String activity) {
		ResolveInfo info = new ResolveInfo();
		// Registers the activity for a text/plain ACTION_SEND, so the package manager's query for
		// that intent returns it.
		info.activityInfo = new ActivityInfo();
		info.activityInfo.name = activity;
		info.activityInfo.packageName = pkg;
		info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = pkg;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
	}

	@Test
	public void theDeviceLanguageChoosesImagesLinesCreditsEndLayoutAndRating() {
		// Each row holds the language, sprite folder, credit text, opening line and end background
		// color as ARGB hex; vn and vi expect the same row, and fr gets the default one.
		String[][] cases = { { "ja", "jmenu", "Example Groupのメンバー", "ある日", "ff5f1e3a" },
				{ "vn", "vmenu", "Example Soft Inc., thành viên", "Một ngày", "ff1e5f3a" },
				{ "vi", "vmenu", "Example Soft Inc., thành viên", "Một ngày", "ff1e5f3a" },
				{ "fr", "menu", "Example Soft Inc., a member", "One day", "ff1e3a5f" } };
		int[][] rating = { { R.string.rating_title_japan, R.string.rating_content_japan },
				{ R.string.rating_title_vn, R.string.rating_content_vn },
				{ R.string.rating_title_vn, R.string.rating_content_vn }, { R.string.rating_title, R.string.rating_content } };
		for (int i = 0; i < cases.length; i++) {
			String[] c = cases[i];
			// The locale is set before each Player is built, and every check in this pass runs
			// under it.
			Locale.setDefault(new Locale(c[0]));
			player = new Player();
			player.waitFor(3);
			assertEquals(c[1] + "/start.png",
					CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame("start").getTexture().getPath());
			// The tap at 120,37 opens a screen whose text must include the credit; 71,37 goes back
			// and 414,335 starts the game, where the opening line appears after a quote mark.
			player.tap(120, 37);
			player.waitFor(2);
			assertTrue(player.shows().contains(c[2]));
			player.tap(71, 37);
			player.waitFor(2);
			player.tap(414, 335);
			player.waitFor(3);
			assertTrue(player.shows().contains("\"" + c[3]));
			player.back();
			player.press("YES");
			assertEquals(c[4], Integer.toHexString(((ColorDrawable) root(player.top).getBackground()).getColor()));
			player.tap(260, 254);
			assertEquals(player.top.getString(rating[i][0]) + " / " + player.top.getString(rating[i][1]), player.dialog());
			// The last Player is left to the @After close, so no Player is closed twice.
			if (i < cases.length - 1)
				player.close();
		}
	}
}
