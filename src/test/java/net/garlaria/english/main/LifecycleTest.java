/*
 * Drives GameActivity through pause and resume, stop and start, and destroy, and checks what each
 * step keeps or releases. Taps use screen coordinates with y down, while shows() reports cocos
 * positions with y up. So on the 480-high screen, a tap at 414,335 hits the node listed at
 * 414,145.
 */
package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import net.garlaria.comon.Global;
import net.garlaria.director.Director;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class LifecycleTest {
	/**
	 * Made fresh before each test; a test that closes the player itself sets this to null so
	 * close() does not destroy twice.
	 */
	Player player;

	@Before
	public void start() {
		player = new Player();
	}

	@After
	public void close() {
		// Null only after destroyReleasesSoundsBillingAndTheDirector, which has already closed its
		// player.
		if (player != null)
			player.close();
	}

	@Test
	public void pauseStopsTheGameAndResumeGoesOn() {
		player.waitFor(1);
		player.controller.pause();
		player.waitFor(3);
		// While paused, a "loading_" node is drawn over Home; after resume it is gone and start
		// sits again at 414,145.
		assertTrue(player.shows().contains("loading_"));
		player.controller.resume();
		player.waitFor(2);
		assertFalse(player.shows().contains("loading_"));
		assertTrue(player.shows().contains("start at 414,145"));
	}

	@Test
	public void stopAndStartKeepTheJungleStageWithItsFrames() {
		player.waitFor(3);
		player.tap(414, 335);
		player.waitFor(4);
		// Sets the counters as if fifty ninjas had been added and killed with none alive, before
		// waiting for the stage to move on.
		Global.numNinjaDie = 50;
		Global._ninjas.clear();
		((Director) CCDirector.sharedDirector().getRunningScene().getChildren().get(0)).numNinjaAdded = 50;
		player.waitFor(10);
		player.tap(427, 380);
		// Waits up to ten seconds in 0.1-second steps for the jungle stage to show.
		for (int i = 0; i < 100 && !player.shows().contains("JungleState"); i++)
			player.waitFor(0.1);
		CCScene jungle = CCDirector.sharedDirector().getRunningScene();
		// Kept so the check after restart can see that a new frame object is cached under the same
		// name, while the house stage's frame is gone.
		CCSpriteFrame bg = frame("jungleStateBg");
		assertFalse(player.shows().contains("NstandRight"));

		// Takes the activity to the background and back in the order Android would, then waits up
		// to ten seconds for Natra's standing sprite.
		player.controller.pause().stop().start().resume();
		for (int i = 0; i < 100 && !player.shows().contains("NstandRight"); i++)
			player.waitFor(0.1);
		// The same scene object still runs, so the stage was kept, not rebuilt.
		assertSame(jungle, CCDirector.sharedDirector().getRunningScene());
		assertEquals(147, Global.state);
		assertNotNull(frame("jungleStateBg"));
		assertNotSame(bg, frame("jungleStateBg"));
		assertNull(frame("houseStateBg"));
		assertTrue(player.shows().contains("NstandRight at 427,100"));
	}

	@Test
	public void destroyReleasesSoundsBillingAndTheDirector() {
		player.waitFor(3);
		// Goes from Home to the option screen (140,335) and on, so that Global.mBillingService has
		// been bound before destroy.
		player.tap(140, 335);
		player.waitFor(2);
		player.tap(427, 280);
		player.waitFor(1);
		player.tap(327, 430);
		// Taken before close, so the checks look at the engine the game used.
		SoundEngine sound = SoundEngine.sharedEngine();
		Player closed = player;
		player = null;
		closed.close();
		assertFalse(sound.isLoaded(R.raw.intro));
		assertEquals(0, sound.getMusic());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections()
				.contains(Global.mBillingService));
		assertNull(CCDirector.sharedDirector().getRunningScene());
		// After ten more seconds of idling, nothing may remain queued: getNextScheduledTaskTime
		// returns Duration.ZERO when the main looper's queue is empty.
		closed.waitFor(10);
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	/**
	 * Null once the cache no longer holds a frame under that name.
	 */
	private CCSpriteFrame frame(String name) {
		return CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(name);
	}
}
