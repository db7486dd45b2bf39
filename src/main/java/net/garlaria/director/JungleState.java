/*
 * Runs the jungle stage with the same building blocks as the house stage but without intro actors.
 * The constructor builds the map, player, background, effects and the Keyboard at once. It then
 * schedules update every 0.1 s, updateWeapon every 3 s and updateCollide every frame. update waits
 * for timeCounter to reach count and starts Natra on the first tick at or past it. Once Natra's
 * start is done, update runs the per-tick game processes until a win, game-over or
 * mission-complete flag stops the map.
 */
package net.garlaria.director;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.garlaria.actor.Effect;
import net.garlaria.actor.Natra;
import net.garlaria.actor.TileMap;
import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.data.CommonData;
import net.garlaria.data.EffectData;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class JungleState extends Director {

	protected String TAG = "JungleState";

	public JungleState() {

		Global.state = Constant.JUNGLE_STATE;
		Global.media.pauseMusic();
		Global.media.playMusic(true, Constant.BACKGROUND_MUSIC);

		mTileMap = new TileMap(this, Constant.ZORDER_1, "jungleState/jungle.tmx",
				CGPoint.make(0, 0));

		mNatra = new Natra(mTileMap, Constant.ZORDER_2);
		mTileMap.addNatra(mNatra);

		CommonData com = new CommonData();

		spriteFactory.addSpriteFromCache(com._jungleStageBgSFName[0], Constant.ZORDER_0,
				Global.sHalfWidth, Global.sHalfHeight);
		
		Global.effect =  new Effect(mTileMap.getTileMap(), Constant.ZORDER_3, new EffectData());
		Global.sheild = Global.effect.getNewInstance();
		dispNatraHealth(spriteFactory);
		 Global.sheild.addInicationSheild();
		
		// Controls are created right away here, unlike the house stage, but Keyboard.move still
		// ignores input until Natra's start is done.
		keyboard = new Keyboard(this, mNatra);

		mNatra.addActorAtPos( CGPoint.make(Global.halfWidth, (Global.deviceHeight + 150 * Global.ratioY)));
		schedule("update", 0.1f);
		schedule("updateWeapon", 3f);
		schedule("updateCollide");
		setupLevel(1.4f);
		invisibleAdmob();
	}

	/**
	 * This is scheduled per frame, independent of update, so collisions are checked even before
	 * timeCounter reaches count.
	 */
	public void updateCollide(float dt) {
		natraBonusCollideProcess();
		ninjaWeaponCollideProcess();
		natraWeaponCollideProcess();
		weaponSwordCollideProcess();
		swordSwordCollideProcess();
		natraSwordCollideProcess();
		ninjaSwordCollideProcess();
	}

	public void updateMap(float dt) {
		mTileMap.update();
		mNatra.update();
		natraMapMoveProcess();
	}
	
	public void updateNinjaShoot(float dt) {
		ninjaShootProcess();
	}
	
	public void updateWeapon(float dt) {
		clearWeaponOnReachSide();
	}

	public void update(float dt) {
		timeCounter++;
		if (timeCounter < count) {
			return;
		}

		// From count on, these three processes run every tick even after a win or game over; only
		// the game processes below are gated by the end flags.
		updateNatraHealth();
		limitControlTimeProcess();
		inicationProcess();

		if (isWin || isOver || isMissionComplete) {
			mTileMap.stop();
		} else {

			// The flag makes the start call happen exactly once, on the first tick at or after
			// count.
			if (!isNatraStarted) {
				mNatra.start();
				isNatraStarted = true;
			}

			if (mNatra.isStartDone()) {

				// Unlike the house stage, this list also calls winProcess and does not call
				// natraObjectTileCollideProcess.
				winProcess();
				addBonusProcess();
				gameOverProcess();
				natraNinjaCollideProcess();
				mTileMap.update();
				mNatra.update();
				natraMapMoveProcess();
				addNinjaProcess();
				stateWinProcess();

			}
		}
		
	}

	public static CCScene scene() {
		CCScene s = CCScene.node();
		Director l = new JungleState();
		s.addChild(l);
		return s;
	}

	/**
	 * This is the same reflective transition as the house stage. scene() builds a fresh
	 * JungleState for the new scene, and any reflection failure is only printed, leaving the
	 * current scene up.
	 */
	public void doTransition(Object sender) {
		TransitionScene tran = new TransitionScene();
		Class transition = tran.makeTransition(14);
		CCScene s2 = scene();
		tran.setTransitionDuration(1.5f);
		Constructor c;
		CCScene s;
		try {
			c = transition.getConstructor(new Class[] { float.class,
					CCScene.class });
			s = (CCScene) c.newInstance(new Object[] {
					TransitionScene.TRANSITION_DURATION, s2 });
			CCDirector.sharedDirector().replaceScene(s);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}


}
