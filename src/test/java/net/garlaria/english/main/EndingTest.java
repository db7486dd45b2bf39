/*
 * Robolectric tests of stage endings, driven through Player taps and by setting game state
 * directly. Each test taps start on Home and waits for the House stage. stage() is the first child
 * of the running scene, cast to Director wherever its fields are read. completeMission fakes a
 * cleared stage by emptying the ninja list and setting the kill and spawn counts to 50, then taps
 * the next-level button. The tests walk House to Jungle, Castle and Boss, lose and replay, pause
 * and quit, and beat the boss to reach the princess scene.
 */
package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.HashSet;

import net.garlaria.comon.Global;
import net.garlaria.data.BlueNinjaData;
import net.garlaria.data.BonusData;
import net.garlaria.data.RedNinjaData;
import net.garlaria.director.BossState;
import net.garlaria.director.CastleState;
import net.garlaria.director.Director;
import net.garlaria.director.Home;
import net.garlaria.director.HouseState;
import net.garlaria.director.JungleState;
import net.garlaria.director.SavePrincess;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** How a stage ends, and the in-game menu, from the House stage reached through Home's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class EndingTest {
	Player player;

	@Before
	public void start() {
		player = new Player();
		player.waitFor(3);
		player.tap(414, 335);
		player.waitFor(10);
	}

	@After
	public void close() {
		player.close();
	}

	CCNode stage() {
		// The stage layer must be child 0 of the running scene; every helper below relies on that.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	Director director() {
		return (Director) stage();
	}

	float bar(String image) {
		// Returns the percentage of the progress bar drawn with the given image, and fails with
		// that path when no such bar is on the stage.
		for (CCNode node : stage().getChildren())
			if (node instanceof CCProgressTimer && ((CCProgressTimer) node).getImage().equals(image))
				return ((CCProgressTimer) node).getPercentage();
		throw new AssertionError(image);
	}

	/** Fifty ninjas down and no more to come, then the dimmed mission complete and next level. */
	void completeMission() {
		Global.numNinjaDie = 50;
		Global._ninjas.clear();
		director().numNinjaAdded = 50;
		// After half a second only the dim layer is up; the mission complete image must appear
		// within the next second.
		player.waitFor(0.5);
		assertTrue(player.shows().contains("ColorLayer"));
		assertFalse(player.shows().contains("missionComplete"));
		player.waitFor(1);
		assertTrue(player.shows().contains("missionComplete at 427,240"));
		player.tap(427, 380);
		// Waits ten seconds after the next-level tap before the caller inspects the new stage.
		player.waitFor(10);
	}

	/** Each frame of an animation shows the image at its place in the data, and no image twice. */
	void assertOwnImages(String[] paths, String[] names) {
		for (int i = 0; i < names.length; i++)
			assertEquals(paths[i], CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(names[i]).getTexture().getPath());
		// The paths must be pairwise distinct: a set of them has as many entries as the array.
		assertEquals(paths.length, new HashSet<String>(Arrays.asList(paths)).size());
	}

	String natraImage() {
		// Texture path of the frame Natra's body currently displays.
		return director().mNatra.getBody().displayedFrame().getTexture().getPath();
	}

	void killNatra() {
		// Ten hits of 30 each, 300 in all, are applied before half a second's wait lets the death
		// show.
		for (int i = 0; i < 10; i++)
			director().mNatra.doCollide(30);
		player.waitFor(0.3);
	}

	@Test
	public void missionCompleteLeadsThroughEveryStage() {
		BlueNinjaData blue = new BlueNinjaData();
		assertOwnImages(blue._body, blue._bodySFName);
		assertOwnImages(blue._dieAtGroundLef, blue._dieAtGroundLeftSFName);
		assertOwnImages(new BonusData()._mutilDart, new BonusData()._mutilDartSFName);
		completeMission();
		RedNinjaData red = new RedNinjaData();
		assertOwnImages(red._dieAtGroundLef, red._dieAtGroundLeftSFName);
		assertTrue(stage() instanceof JungleState);
		// Global.state is expected to read 147 in Jungle, 149 in Castle and 150 at the boss.
		assertEquals(147, Global.state);
		completeMission();
		assertTrue(stage() instanceof CastleState);
		assertEquals(149, Global.state);
		assertTrue(player.shows().contains("flagFly"));
		completeMission();
		assertTrue(stage() instanceof BossState);
		assertEquals(150, Global.state);
	}

	@Test
	public void gameOverOffersReplayAndHome() {
		Director house = director();
		// Natra is killed while the drag from 120,390 toward 20,390 is still held, and the
		// displayed frame must be one of the deathLeft frames.
		player.drag(120, 390, 20, 390);
		killNatra();
		assertTrue(house.mNatra.isDie());
		assertTrue(natraImage().startsWith("natra/deathLeft_"));
		player.release(20, 390);
		assertEquals(0, bar("health/natraHealthMax.png"), 0);
		assertTrue(player.shows().contains("game_over at 427,240"));
		assertTrue(player.shows().contains("replay at 327,100"));
		// Replay builds a new House stage, so the old Director must not come back, and the health
		// bar is full at 100 again.
		player.tap(327, 380);
		player.waitFor(10);
		assertTrue(stage() instanceof HouseState);
		assertNotSame(house, stage());
		assertEquals(100, bar("health/natraHealthMax.png"), 0);

		// The second drag goes up and left to 50,320; a death there must show dieAtSkyLeft, and
		// the button at 427,380 then leads to Home.
		player.drag(120, 390, 50, 320);
		killNatra();
		assertEquals("natra/dieAtSkyLeft.png", natraImage());
		player.release(50, 320);
		player.tap(427, 380);
		player.waitFor(3);
		assertTrue(stage() instanceof Home);
		assertTrue(player.shows().contains("start at 414,145"));
	}

	@Test
	public void aLostStageIsNotWonAndItsExitPromptGoesBackToTheEndMenu() {
		killNatra();
		// With Natra already dead, fifty kills and an empty ninja list must not bring up mission
		// complete.
		Global.numNinjaDie = 50;
		Global._ninjas.clear();
		player.waitFor(1.5);
		assertFalse(player.shows().contains("missionComplete"));
		player.tap(527, 380);
		assertTrue(player.shows().contains("text_quit"));
		assertFalse(player.shows().contains("game_over"));
		// Dismissing the quit prompt returns to the lost-stage menu, whose replay sits at 327,240.
		player.tap(527, 340);
		assertFalse(player.shows().contains("text_quit"));
		assertTrue(player.shows().contains("replay at 327,240"));
		Director lost = director();
		player.tap(227, 240);
		player.waitFor(10);
		assertTrue(stage() instanceof HouseState);
		assertNotSame(lost, stage());
	}

	@Test
	public void menuPausesResumesAndAsksBeforeExit() {
		Director house = director();
		player.tap(700, 30);
		assertEquals(1, player.shows().split("ColorLayer").length - 1);
		assertTrue(player.shows().contains("resume at 277,240"));
		// timeCounter stands still for the second the menu is open and moves on again after
		// resume.
		int time = house.timeCounter;
		player.waitFor(1);
		assertEquals(time, house.timeCounter);
		player.tap(202, 240);
		player.waitFor(1);
		assertTrue(house.timeCounter > time);
		assertFalse(player.shows().contains("ColorLayer"));

		player.tap(800, 30);
		assertTrue(player.shows().contains("text_quit"));
		player.tap(527, 340);
		time = house.timeCounter;
		player.waitFor(1);
		assertTrue(house.timeCounter > time);
		assertFalse(player.shows().contains("text_quit"));
		// Reopening the quit prompt and confirming at 327,340 starts the end screen for request
		// 151.
		player.tap(800, 30);
		player.tap(327, 340);
		IntentForResult end = shadowOf(player.activity).getNextStartedActivityForResult();
		assertEquals(EndGameActivity.class.getName(), end.intent.getComponent().getClassName());
		assertEquals(151, end.requestCode);
	}

	@Test
	public void bossFallsThenThePrincessIsSaved() {
		// Starting from state 149 makes completeMission lead into the Boss stage.
		Global.state = 149;
		completeMission();
		Director boss = director();
		assertTrue(player.shows().contains("bossHealthMax"));
		// Polls for up to 30 seconds, 300 steps of 0.1, until Natra's health falls below 100.
		for (int i = 0; i < 300 && boss.mNatra.getHealth() == 100; i++)
			player.waitFor(0.1);
		assertTrue(boss.mNatra.getHealth() < 100);
		// Taps at 784,410 up to 30 times, 0.4 seconds apart, until the boss is hurt; its bar must
		// then show the boss health as the percentage.
		for (int i = 0; i < 30 && boss.mBoss.getHealth() == 100; i++) {
			player.tap(784, 410);
			player.waitFor(0.4);
		}
		assertTrue(boss.mBoss.getHealth() < 100);
		assertEquals(boss.mBoss.getHealth(), bar("health/bossHealthMax.png"), 0);
		player.waitFor(1);
		assertFalse(player.shows().contains("Dbody"));
		// Repeats a hit of 122 at the boss's own position until its health reaches zero.
		while (boss.mBoss.getHealth() > 0)
			boss.mBoss.doCollide(122, boss.mBoss.getBody().getPosition());
		player.waitFor(0.4);
		assertTrue(player.shows().contains("bossDie"));
		player.waitFor(6);
		assertTrue(stage() instanceof SavePrincess);
		// Polls in 0.1-second steps, capped at 3 seconds here and 10 for you_win below, so a
		// missing text fails the assert instead of hanging.
		for (int i = 0; i < 30 && !player.shows().contains("successfully. \""); i++)
			player.waitFor(0.1);
		assertTrue(player.shows().contains("\"Excellent! You have saved Princess successfully. \""));
		for (int i = 0; i < 100 && !player.shows().contains("you_win"); i++)
			player.waitFor(0.1);
		assertTrue(player.shows().contains("you_win at 427,240"));
		// At the win, Natra's origin in the map must be at a y greater than 480.
		assertTrue(director().mNatra.getOriginPosInMap().y > 480);
		player.waitFor(0.6);
		assertTrue(player.shows().contains("ninja_princess"));
		assertTrue(player.shows().contains("replay at 327,100"));
		player.tap(327, 380);
		player.waitFor(10);
		assertTrue(stage() instanceof HouseState);
		// Replay after the win returns to the House stage with Global.state at 148.
		assertEquals(148, Global.state);
	}
}
