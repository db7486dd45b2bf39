/*
 * Checks the music and effects SoundEngine plays as the game moves on. Each test starts a Player,
 * takes the shared engine and waits three seconds on Home. close turns Global.isEffectEnable back
 * on before destroying, since one test turns it off. The tests follow the music per screen, the
 * effects of buttons and attacks, the mute button, and the media codes Global.media maps to raw
 * resources.
 */
package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import net.garlaria.comon.Global;

import org.cocos2d.sound.SoundEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class SoundTest {
	Player player;
	SoundEngine sound;

	@Before
	public void start() {
		player = new Player();
		sound = SoundEngine.sharedEngine();
		player.waitFor(3);
	}

	@After
	public void close() {
		// Restored first so a failed test cannot leave effects off for the next one.
		Global.isEffectEnable = true;
		player.close();
	}

	@Test
	public void musicFollowsTheScreen() {
		assertEquals(R.raw.intro, sound.getMusic());
		assertFalse(sound.isMute());
		player.tap(414, 335);
		player.waitFor(3);
		assertEquals(R.raw.bgmusic, sound.getMusic());
		// Pause at 700,30 then 502,240 leads back to Home, where intro plays again.
		player.tap(700, 30);
		player.tap(502, 240);
		player.waitFor(3);
		assertEquals(R.raw.intro, sound.getMusic());
		// With state 149 set before start, the stage reached is BossState and its music addboss.
		Global.state = 149;
		player.tap(414, 335);
		player.waitFor(3);
		assertTrue(player.shows().contains("BossState"));
		assertEquals(R.raw.addboss, sound.getMusic());
	}

	@Test
	public void buttonsSwingsAndShotsPlayTheirEffects() {
		player.tap(414, 335);
		// Checked right after the start tap, before any later sound can replace it.
		assertEquals(R.raw.swordcollide, sound.getLastEffect());
		player.waitFor(9);
		press(659, 410);
		assertEquals(R.raw.swordecho, sound.getLastEffect());
		press(784, 410);
		assertEquals(R.raw.arrow, sound.getLastEffect());
		Global.isEffectEnable = false;
		player.waitFor(1);
		// With effects off, a swing leaves the last effect unchanged, yet the pause button still
		// plays button.
		int before = sound.getLastEffect();
		press(659, 410);
		assertEquals(before, sound.getLastEffect());
		press(700, 30);
		assertEquals(R.raw.button, sound.getLastEffect());
	}

	@Test
	public void soundButtonMutesAndUnmutesAndEachStageStartsWithSound() {
		player.tap(414, 335);
		player.waitFor(3);
		// Screen point 600,30 is the sound item drawn at cocos 600,450, since 480 - 30 = 450.
		player.tap(600, 30);
		assertTrue(sound.isMute());
		assertTrue(player.shows().contains("sound_off at 600,450"));
		player.tap(600, 30);
		assertFalse(sound.isMute());
		assertTrue(player.shows().contains("sound_on at 600,450"));

		// Leaves the stage muted, pauses and taps 352,240; after three seconds sound_on shows and
		// the engine is not muted.
		player.tap(600, 30);
		player.tap(700, 30);
		player.tap(352, 240);
		player.waitFor(3);
		assertTrue(player.shows().contains("sound_on at 600,450"));
		assertFalse(sound.isMute());
	}

	/** Taps with no frame in between, so that no other sound of the game comes first. */
	private void press(float x, float y) {
		// Both events carry time 0 and no wait follows, so no frame runs between them.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			player.surface().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void gameMediaCodesPlayTheirSounds() {
		// Each pair is a game media code and the raw resource expected; every effect must already
		// be loaded, and codes 127 and 128 also serve as music codes below.
		int[][] effects = { { 66, R.raw.creaming }, { 67, R.raw.bodyfall }, { 68, R.raw.swordecho },
				{ 69, R.raw.arrow }, { 127, R.raw.addbonus }, { 128, R.raw.addboss }, { 129, R.raw.inication },
				{ 130, R.raw.collidebonus }, { 131, R.raw.punch }, { 132, R.raw.lighting },
				{ 133, R.raw.swordcollide }, { 134, R.raw.sworddartcollide }, { 135, R.raw.bosscreaming },
				{ 136, R.raw.button } };
		for (int[] e : effects) {
			assertTrue(sound.isLoaded(e[1]));
			Global.media.playEffect(e[0]);
			assertEquals(e[1], sound.getLastEffect());
		}
		int[][] music = { { 65, R.raw.bgmusic }, { 127, R.raw.addbonus }, { 128, R.raw.addboss },
				{ 137, R.raw.intro } };
		for (int[] m : music) {
			Global.media.playMusic(true, m[0]);
			assertEquals(m[1], sound.getMusic());
		}
	}
}
