package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.garlaria.actor.Actor;
import net.garlaria.actor.Bonus;
import net.garlaria.actor.Effect;
import net.garlaria.actor.Natra;
import net.garlaria.actor.Ninja;
import net.garlaria.actor.Weapon;
import net.garlaria.comon.Global;
import net.garlaria.director.Director;
import net.garlaria.director.HouseState;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The house stage (148) played from Home: intro, moving, fight and shoot, ninjas and bonuses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class StageTest {
	Player player;

	@Before
	public void start() {
		player = new Player();
	}

	@After
	public void close() {
		player.close();
	}

	/** Taps start on Home, waits for the house stage and for Natra to land; with quiet, no ninja or bonus comes. */
	void startHouse(boolean quiet) {
		player.waitFor(3);
		player.tap(414, 335);
		waitUntil(() -> stage() instanceof HouseState, 5);
		if (quiet)
			stage().numNinjaAdded = stage().MAX_NINJA;
		waitUntil(() -> stage().keyboard != null, 15);
		waitUntil(() -> natra().isStartDone(), 5);
		if (quiet)
			stage().timeCounter = 2400;
	}

	Director stage() {
		List<CCNode> nodes = CCDirector.sharedDirector().getRunningScene().getChildren();
		return nodes.isEmpty() ? null : (Director) nodes.get(0);
	}

	Natra natra() {
		return stage().mNatra;
	}

	CGPoint pos() {
		return natra().getOriginPosInMap();
	}

	float mapX() {
		return stage().mTileMap.getTileMap().getPosition().x;
	}

	String image() {
		return natra().getBody().getImage();
	}

	/** Drags from the joystick's centre (120, 90 up) by dx, dy (y up) and holds. */
	void stick(float dx, float dy) {
		player.drag(120, 390, 120 + dx, 390 - dy);
	}

	void release() {
		player.release(120, 390);
	}

	void setHealth(int health) throws Exception {
		Field f = Actor.class.getDeclaredField("health");
		f.setAccessible(true);
		f.setInt(natra(), health);
	}

	float healthBar() {
		for (CCNode n : stage().getChildren())
			if (n instanceof CCProgressTimer && "health/natraHealthMax.png".equals(((CCProgressTimer) n).getImage()))
				return ((CCProgressTimer) n).getPercentage();
		return -1;
	}

	void waitUntil(BooleanSupplier done, double seconds) {
		for (double t = 0; t < seconds && !done.getAsBoolean(); t += 0.1)
			player.waitFor(0.1);
	}

	int ninjasOnScreen() {
		int on = 0;
		for (Ninja n : Global._ninjas)
			if (n.getPosInDevice().x > 30 && n.getPosInDevice().x < 824)
				on++;
		return on;
	}

	Ninja ninjaNear(float dx) {
		for (Ninja n : Global._ninjas)
			if (Math.abs(n.getOriginPosInMap().x - pos().x) < dx && Math.abs(n.getOriginPosInMap().y - pos().y) < 60)
				return n;
		return null;
	}

	@Test
	public void houseIntroTypesThenNatraDropsInWithControls() {
		player.waitFor(3);
		player.tap(414, 335);
		waitUntil(() -> player.shows().contains("CCLabel \"One"), 5);
		assertEquals(148, Global.state);
		String shows = player.shows();
		assertEquals(1, shows.split("kinmono").length - 1);
		assertTrue(shows.contains("CCLabel \"One"));
		assertFalse(shows.contains("Princess was caught ...\""));
		assertFalse(shows.contains("keyboard"));
		waitUntil(() -> player.shows().contains("CCLabel \"One day, Princess was caught ...\""), 2);
		shows = player.shows();
		assertTrue(shows.contains("CCLabel \"One day, Princess was caught ...\""));
		assertTrue(shows.contains("Nbody at 427,630"));

		waitUntil(() -> player.shows().contains("keyboard"), 15);
		assertTrue(player.shows().contains("CCLabel \"Kag"));
		player.waitFor(2);
		shows = player.shows();
		assertTrue(shows.contains("CCSprite NstandRight at 427,100"));
		assertTrue(shows.contains("keyboard/direc_circle.png at 120,90"));
		assertTrue(shows.contains("keyboard/fight.png"));
		assertTrue(shows.contains("keyboard/shoot.png"));
		assertTrue(shows.contains("CCProgressTimer health/natraHealthMax.png at 136,441"));
		assertEquals(100, healthBar(), 0);
	}

	@Test
	public void natraFliesRunsScrollsTheMapJumpsOntoAPlatformAndFalls() {
		startHouse(true);
		stick(70, 70);
		assertTrue(image().startsWith("NflyUpRight"));
		player.waitFor(3);
		release();
		assertEquals(427 + 2 * 173.4f, pos().x, 2);
		assertEquals(100, pos().y, 0);
		assertEquals("NstandRight", image());

		// running right scrolls the map with Natra mid-screen, up to the map's end
		stick(100, 0);
		player.waitFor(1);
		assertTrue(image().startsWith("NrunRight"));
		assertEquals(427, pos().x + mapX(), 30);
		player.waitFor(4);
		assertEquals(-824, mapX(), 30);
		assertEquals(1634, pos().x, 30);
		release();
		assertEquals("NstandRight", image());

		// back left under the floating platform (1400-1560, top 240) and jump onto it
		stick(-100, 0);
		waitUntil(() -> pos().x <= 1500, 2);
		release();
		stick(0, 100);
		player.waitFor(3);
		release();
		assertTrue(pos().y > 250 && pos().y < 290);
		player.waitFor(1);
		assertTrue(pos().y > 250 && pos().y < 290);

		// down-left falls to the ground, up-left flies and falls back
		stick(-70, -70);
		player.waitFor(1.5);
		release();
		assertEquals(100, pos().y, 0);
		stick(-70, 70);
		assertTrue(image().startsWith("NflyUpLeft"));
		player.waitFor(1);
		assertTrue(pos().y > 300);
		player.waitFor(2);
		release();
		assertEquals(100, pos().y, 0);
		assertEquals("NstandLeft", image());
	}

	@Test
	public void fightSwingsTheSwordAndShootThrowsDartsAtIntervals() {
		startHouse(true);
		player.tap(659, 410);
		assertTrue(player.shows().contains("swordFightRight_2 at 427,100"));
		assertEquals(1, Global._natraSword.size());

		player.tap(784, 410);
		player.tap(784, 410);
		assertEquals(1, Global._natraWeapons.size());
		assertTrue(player.shows().contains("Dbody"));
		player.waitFor(0.3);
		player.tap(784, 410);
		assertEquals(2, Global._natraWeapons.size());
	}

	/** Swings the sword at a ninja within 40 of Natra, which dies; with none there, waits a little. */
	void cutDownANinjaNear() {
		Ninja near = ninjaNear(40);
		if (near != null) {
			player.tap(659, 410);
			assertFalse(Global._ninjas.contains(near));
		} else
			player.waitFor(0.05);
	}

	@Test
	public void ninjasSpawnHurtNatraAndDieByTheSwordAndDarts() throws Exception {
		startHouse(false);
		stage().timeCounter = 2400; // no bonus: an incantation caught would shield Natra
		// a ninja that has once touched Natra throws no more darts, so Natra cuts down those that
		// come close and new ones come in their place, until a dart hurts him
		for (int i = 0; i < 2400 && !(natra().getHealth() < 100 && healthBar() == natra().getHealth()); i++)
			cutDownANinjaNear();
		assertTrue(stage().numNinjaAdded > 0);
		assertTrue(natra().getHealth() < 100);
		assertEquals(natra().getHealth(), healthBar(), 0);
		setHealth(10000);

		// the sword kills a ninja that comes close
		int dead = Global.numNinjaDie;
		for (int i = 0; i < 1200 && Global.numNinjaDie == dead; i++)
			cutDownANinjaNear();
		assertTrue(Global.numNinjaDie > dead);
		dead = Global.numNinjaDie;

		// darts thrown to the right kill one that runs into them
		for (int i = 0; i < 600 && Global.numNinjaDie == dead; i++)
			player.tap(784, 410);
		assertTrue(Global.numNinjaDie > dead);

		// two darts that reach a ninja in the same frame count it dead once
		waitUntil(() -> !Global._ninjas.isEmpty(), 60);
		List<Ninja> alive = new ArrayList<Ninja>(Global._ninjas);
		CGPoint at = alive.get(0).getOriginPosInMap();
		dead = Global.numNinjaDie;
		for (int i = 0; i < 2; i++) {
			Weapon dart = new Weapon(stage().mTileMap.getTileMap(), at);
			Global._natraWeapons.add(dart);
			dart.start(at);
		}
		player.waitFor(0.1);
		alive.removeAll(Global._ninjas);
		assertTrue(alive.size() > 0);
		assertEquals(dead + alive.size(), Global.numNinjaDie);
	}

	/** Lets the bonus of the given time come, waits until it is about to pass over Natra, jumps into it. */
	void catchBonus(int time) {
		stage().timeCounter = time - 2;
		player.waitFor(0.1);
		stage().timeCounter = 2400;
		Bonus bonus = Global._bonus.get(0);
		waitUntil(() -> bonus.getOriginPosInMap().x >= pos().x - 170, 3);
		stick(0, 250);
		player.waitFor(2.5);
		release();
		assertFalse(Global._bonus.contains(bonus));
	}

	@Test
	public void bonusesAreTakenOnTouch() throws Exception {
		startHouse(true);
		setHealth(10000);
		// multi-dart: eight darts a shot, one shot a second
		catchBonus(200);
		assertTrue(natra().isMultiDarting());
		player.tap(784, 410);
		assertEquals(8, Global._natraWeapons.size());
		player.waitFor(0.5);
		player.tap(784, 410);
		assertEquals(8, Global._natraWeapons.size());
		player.waitFor(0.5);
		int darts = Global._natraWeapons.size();
		player.tap(784, 410);
		assertEquals(darts + 8, Global._natraWeapons.size());
		player.waitFor(6);

		// incantation: the ninjas on screen die, Natra behind a shield, until four are down
		stage().numNinjaAdded = 0;
		waitUntil(() -> Global._ninjas.size() >= 2, 60);
		stage().numNinjaAdded = stage().MAX_NINJA;
		int dead = Global.numNinjaDie;
		catchBonus(300);
		assertTrue(natra().isInicationing());
		assertEquals(pos().x, Global.sheild.getBody().getPosition().x, 1);
		for (Ninja n : Global._ninjas)
			assertTrue(n.getPosInDevice().x <= 30 || n.getPosInDevice().x >= 824);
		assertTrue(Global.numNinjaDie > dead);
		stage().numNinjaAdded = 0;
		waitUntil(() -> !natra().isInicationing(), 60);
		assertEquals(dead + 4, Global.numNinjaDie);
		// one incantation tick cuts down every ninja on screen, up to four
		waitUntil(() -> ninjasOnScreen() >= 2, 60);
		stage().numNinjaAdded = stage().MAX_NINJA;
		dead = Global.numNinjaDie;
		int seen = Math.min(4, ninjasOnScreen());
		natra().doCollide(31);
		stage().inicationProcess();
		assertEquals(dead + seen, Global.numNinjaDie);
		natra().stopInicate();

		// shield: only below 30 health
		stage().timeCounter = 498;
		player.waitFor(0.1);
		assertTrue(Global._bonus.isEmpty());
		setHealth(29);
		catchBonus(700);
		assertTrue(natra().isShielding());

		// a bonus started again after resetCount crosses the screen once more
		Bonus again = new Bonus(stage().mTileMap.getTileMap(), 21, Bonus.SHIELD);
		again.start(null, "stop");
		again.stop(null);
		again.resetCount();
		again.start(null, "stop");
		float x = again.getOriginPosInMap().x;
		player.waitFor(0.5);
		assertTrue(again.getOriginPosInMap().x > x);
	}

	void ninjaSword() {
		Effect sword = Global.effect.getNewInstance();
		sword.playEffect(100, pos(), "stopEffect");
		Global._ninjaSword.add(sword);
	}

	@Test
	public void ninjaDartsAndSwordsCostTenUnlessTheSwordsClash() {
		startHouse(true);
		Weapon dart = new Weapon(stage().mTileMap.getTileMap(), CGPoint.make(pos().x + 20, pos().y));
		Global._ninjaWeapons.add(dart);
		dart.start(pos());
		player.waitFor(0.1);
		assertEquals(90, natra().getHealth());
		assertNull(dart.getBody().getParent());

		ninjaSword();
		player.waitFor(0.1);
		assertEquals(80, natra().getHealth());
		ninjaSword();
		player.tap(659, 410);
		assertEquals(80, natra().getHealth());
		assertEquals(R.raw.swordcollide, SoundEngine.sharedEngine().getLastEffect());
	}

	void assertNinjaCap(int level, int cap) {
		Global.level = level;
		int most = 0;
		for (double t = 0; t < 30 || most < cap && t < 600; t += 0.5) {
			player.waitFor(0.5);
			most = Math.max(most, Global._ninjas.size());
		}
		assertEquals(cap, most);
	}

	@Test
	public void theLevelCapsTheNinjasAlive() throws Exception {
		startHouse(true);
		setHealth(1000000);
		stage().numNinjaAdded = 0;
		assertNinjaCap(144, 3);
		assertNinjaCap(145, 4);
		assertNinjaCap(146, 5);
	}
}
