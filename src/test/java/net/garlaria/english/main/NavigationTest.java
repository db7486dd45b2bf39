/*
 * Checks the moves between Home and its screens by tapping where each menu item is drawn, after
 * three seconds on Home. go taps, expects a CCTransitionScene at once, and after
 * TRANSITION_DURATION expects the target layer as the running scene's first child. backHome does
 * the same with the back item. Other tests cover Credits scrolling with its mail and link intents,
 * the start path through LoadGame into HouseState, and a half-typed line not carrying into the
 * next game.
 */
package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import net.garlaria.director.Home;
import net.garlaria.director.HouseState;
import net.garlaria.director.LoadGame;
import net.garlaria.director.TransitionScene;
import net.garlaria.help.Credits;
import net.garlaria.help.Help;
import net.garlaria.help.Option;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCTransitionScene;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Home's items (start, option, help, logo) and the back item, tapped at their places on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class NavigationTest {
	Player player;

	@Before
	public void start() {
		player = new Player();
		// Three seconds let Home's menu finish appearing before the first tap.
		player.waitFor(3);
	}

	@After
	public void close() {
		player.close();
	}

	private static CCScene running() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	/** Taps, sees the transition scene, and after TRANSITION_DURATION the layer given. */
	private void go(float x, float y, Class<?> layer) {
		player.tap(x, y);
		// Checked after only tap's 0.1-second wait, so the transition must still be running.
		assertTrue(running() instanceof CCTransitionScene);
		player.waitFor(TransitionScene.TRANSITION_DURATION);
		assertEquals(layer, running().getChildren().get(0).getClass());
	}

	/** Back item to Home, then waits for Home's menu to slide in. */
	private void backHome() {
		// Back item at the screen's top left; 1.2 seconds more let Home's menu slide in, with help
		// at 660,145, the cocos point of the help tap at 660,335.
		go(71, 37, Home.class);
		player.waitFor(1.2);
		assertTrue(player.shows().contains("help at 660,145"));
	}

	@Test
	public void helpShowsBothImagesAndBackReturnsHome() {
		go(660, 335, Help.class);
		assertTrue(player.shows().contains("control_help"));
		assertTrue(player.shows().contains("bonus_help"));
		backHome();
	}

	@Test
	public void optionAndBackReturnHome() {
		go(140, 335, Option.class);
		backHome();
	}

	@Test
	public void creditsScrollSendMailLinkAndBack() {
		go(120, 37, Credits.class);
		assertTrue(player.shows().contains("\"ABOUT US\""));
		assertTrue(player.shows().contains("\"Example Soft Inc., a member of Example Group\""));
		// Credits starts at y -640; dragging 400 up the screen and releasing leaves it at -240,
		// that is -640 + 400.
		assertTrue(player.shows().contains("CCLayer at 0,-640"));
		player.drag(400, 450, 400, 50);
		player.release(400, 50);
		assertTrue(player.shows().contains("CCLayer at 0,-240"));

		// The mail line starts a chooser for a result, wrapping an ACTION_SEND intent.
		player.tap(452, 395);
		IntentForResult mail = shadowOf(player.activity).getNextStartedActivityForResult();
		assertEquals(153, mail.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, mail.intent.getAction());
		Intent send = mail.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("support@company.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// The link tap starts a plain ACTION_VIEW intent, read from Player.started, which collects
		// each intent started during a wait.
		player.tap(665, 295);
		Intent link = player.started.get(player.started.size() - 1);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://company.example/home/", link.getDataString());
		backHome();
	}

	/** Start shows LoadGame, then the House stage, whose intro waits TRANSITION_DURATION / 0.1 ticks. */
	@Test
	public void startReachesLoadGameThenHouseAfterTheStageWait() {
		// Shortens the transition to one second so the waits below stay short.
		TransitionScene.TRANSITION_DURATION = 1f;
		// Sent straight to the surface with no idling, so LoadGame is seen before any frame runs;
		// 0.1 seconds later the transition to the house stage is running.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			player.surface().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 414, 335, 0));
		assertTrue(running().getChildren().get(0) instanceof LoadGame);
		player.waitFor(0.1);
		assertTrue(running() instanceof CCTransitionScene);
		player.waitFor(TransitionScene.TRANSITION_DURATION);
		assertTrue(running().getChildren().get(0) instanceof HouseState);

		// "kinmono" appears between 0.8 and 1.2 seconds after HouseState runs, around the one
		// second set above.
		player.waitFor(0.8);
		assertFalse(player.shows().contains("kinmono"));
		player.waitFor(0.4);
		assertTrue(player.shows().contains("kinmono"));
	}

	/** A line left half typed (pause, then home) does not cut the next game's first line. */
	@Test
	public void aLineLeftHalfTypedDoesNotCutTheNextGamesLine() {
		// Round one waits until the intro has typed "One day", then pauses (700,30) and goes Home
		// (502,240). Round two starts again and stops at just "O", which must not already read
		// "One day".
		for (String seen : new String[] { "CCLabel \"One day", "CCLabel \"O" }) {
			player.tap(414, 335);
			// Up to 20 seconds in 0.01-second steps, so the label is caught mid-typing.
			for (int i = 0; i < 2000 && !player.shows().contains(seen); i++)
				player.waitFor(0.01);
			assertTrue(player.shows().contains(seen));
			assertFalse(seen.endsWith("O") && player.shows().contains("One day"));
			player.tap(700, 30);
			player.tap(502, 240);
			player.waitFor(3);
			assertTrue(running().getChildren().get(0) instanceof Home);
		}
	}
}
