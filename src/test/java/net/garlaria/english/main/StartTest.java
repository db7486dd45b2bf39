/*
 * Steps the start screen under Robolectric on a landscape 854 by 480 screen and checks
 * player.shows(): first loading over one colour layer, then the menu items settling at fixed
 * points, with option and help never seen off their x.
 */
package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.garlaria.comon.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class StartTest {
	Player player;

	@Before
	public void start() {
		// Each test gets a new Player, and close() releases it after the test.
		player = new Player();
	}

	@After
	public void close() {
		player.close();
	}

	@Test
	public void homeShowsLoadingThenSlidesInTheMenu() {
		player.waitFor(1);
		assertTrue(player.shows().contains("loading_"));
		// Split gives one more piece than there are matches, so this demands exactly one
		// ColorLayer.
		assertEquals(1, player.shows().split("ColorLayer").length - 1);
		assertFalse(player.shows().contains("CCMenu"));
		assertEquals(View.INVISIBLE, Global.adView.getVisibility());

		for (int i = 0; i < 20; i++) {
			player.waitFor(0.1);
			// (?s) lets .* cross lines, and the lookahead rejects any option shown at an x other
			// than 140.
			assertFalse(player.shows().matches("(?s).* option at (?!140,).*"));
			assertFalse(player.shows().matches("(?s).* help at (?!660,).*"));
		}
		String shows = player.shows();
		assertFalse(shows.contains("loading_"));
		assertTrue(shows.contains("logo at 120,443"));
		assertTrue(shows.contains("start at 414,145"));
		assertTrue(shows.contains("option at 140,145"));
		assertTrue(shows.contains("help at 660,145"));
		assertTrue(Global.isLoaded);
		assertEquals(151, Global.state);
	}
}
