/*
 * Runs the opening house stage as a cocos2d layer. The constructor builds the tile map, the player
 * actor, the background, the effects and the intro actors, then schedules three callbacks on the
 * node. update waits until timeCounter reaches count, starts the intro actors and shows the intro
 * text. Once the mother actor's move finishes, it hands control to the player by creating the
 * Keyboard. From then on it runs the per-tick game processes until a win, game-over or
 * mission-complete flag stops the map.
 */
package net.garlaria.director;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.garlaria.actor.Effect;
import net.garlaria.actor.FirstAutoActor;
import net.garlaria.actor.Mother;
import net.garlaria.actor.Natra;
import net.garlaria.actor.TileMap;
import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.comon.TypeWriter;
import net.garlaria.data.CommonData;
import net.garlaria.data.EffectData;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class HouseState extends Director {

	protected String TAG = "HouseState";
	FirstAutoActor firtActor;
	TypeWriter typeWriter;

	public HouseState() {

		Global.media.pauseMusic();
		Global.media.playMusic(true, Constant.BACKGROUND_MUSIC);


		Global.state = Constant.HOUSE_STATE;
		// Natra is created on this map and registered with it before the effect layer is built on
		// the same underlying tile map.
		mTileMap = new TileMap(this, Constant.ZORDER_1, "houseState/house.tmx", CGPoint.make(0,
				0));
		mNatra = new Natra(mTileMap, Constant.ZORDER_2);

		mTileMap.addNatra(mNatra);

		CommonData com = new CommonData();

		spriteFactory.addSpriteFromCache(com._houseStageBgSFName[0],
				Constant.ZORDER_0, Global.sHalfWidth,
				Global.sHalfHeight);

		Global.effect =  new Effect(mTileMap.getTileMap(), Constant.ZORDER_3, new EffectData());
		Global.sheild = Global.effect.getNewInstance();
		dispNatraHealth(spriteFactory);
		 Global.sheild.addInicationSheild();

		firtActor = new FirstAutoActor(mTileMap.getTileMap(), Constant.ZORDER_2);
		mother = new Mother(mTileMap.getTileMap(), Constant.ZORDER_3);
		// The start position puts Natra 150 scaled units above the device height, outside the
		// visible area.
		mNatra.addActorAtPos(CGPoint.make(Global.halfWidth, (Global.deviceHeight + 150 * Global.ratioY)));
		typeWriter = new TypeWriter(this);
		// update fires every 0.1 s, so each timeCounter step is one tenth of a second.
		// updateCollide has no interval and runs on every frame, including the frames before count
		// is reached.
		schedule("update", 0.1f);
		schedule("updateCollide");
		schedule("updateWeapon", 3f);
		setupLevel(1.8f);
		invisibleAdmob();
	}

	public void updateCollide(float dt) {
		natraBonusCollideProcess();
		ninjaWeaponCollideProcess();
		swordSwordCollideProcess();
		natraSwordCollideProcess();
		ninjaSwordCollideProcess();
		weaponSwordCollideProcess();
		natraWeaponCollideProcess();
	}

	public void updateMapMove(float dt) {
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

	/**
	 * Before count nothing happens. On the tick equal to count both intro actors start. The
	 * health, control-time and inication processes then run on every later tick, even after the
	 * game has ended.
	 */
	public void update(float dt) {
		timeCounter++;
		if (timeCounter < count) {
			return;
		} else if (timeCounter == count) {
			  mother.start();
			firtActor.start();
		}
		// Ten ticks after the intro actors start, about one second at the 0.1 s interval, the
		// intro line is written once. languagePath "jmenu" picks the Japanese line, "menu" the
		// English one, and any other value the Vietnamese one.
		if (timeCounter == count + 10) {
			if (Global.languagePath.equals("jmenu")) {
				typeWriter.write( "ある日、姫様が忍者に捕まれた ..."  ,  0.08f,
						 CGPoint.make(10, 50));
			}
			else if (Global.languagePath.equals("menu")) {
				typeWriter.write( "One day, Princess was caught ..." , 0.01f,
						CGPoint.make(10, 50));
			}
			else {
				typeWriter.write( "Một ngày kia, Công chúa bị bắt cóc ..." , 0.01f,
						CGPoint.make(10, 50));
			}
		}

		limitControlTimeProcess();
		updateNatraHealth();
		inicationProcess();

		if (!(isWin || isOver || isMissionComplete)) {

			// isNatraStarted keeps this block running after clearIsMoveFinish resets the mother's
			// flag. As a result the start branch below runs once, while the game processes keep
			// running every tick.
			if (mother.isMoveFinish() || isNatraStarted) {

				if (mother.isMoveFinish()) {
					mother.clearIsMoveFinish();
					mNatra.start();
					isNatraStarted = true;
					// Touch controls exist only from this point, so the player cannot steer during
					// the intro.
					keyboard = new Keyboard(this, mNatra);
					if (Global.languagePath.equals("jmenu")) {
						typeWriter.write( "カゲの姫様を助けるために、" + "旅出た ..."  ,  0.08f,
								 CGPoint.make(10, 50));
					} else if (Global.languagePath.equals("menu")) {
						typeWriter.write( "Kage have to recure Princess ..."  ,  0.03f,
								 CGPoint.make(10, 50));
					}
					else {
						typeWriter.write( "Kage nhận nhiệm vụ giải cứu Công chúa ..."  ,  0.03f,
								 CGPoint.make(10, 50));
					}
				}

				// The game processes wait until Natra's own start sequence reports done.
				if (mNatra.isStartDone()) {
					
					addBonusProcess();
					natraObjectTileCollideProcess();
					natraNinjaCollideProcess();
					
					mTileMap.update();
					mNatra.update();
					natraMapMoveProcess();
					addNinjaProcess();
					stateWinProcess();
					gameOverProcess();

				}
			}
		} else {
			// Once any end flag is set, only the map is stopped; the game processes above no
			// longer run.
			mTileMap.stop();
		}

	}

	public static CCScene scene() {
		CCScene s = CCScene.node();
		// Building the layer runs the whole constructor again, including the music restart and the
		// Global.state assignment.
		Director l = new HouseState();
		s.addChild(l);
		return s;
	}

	/**
	 * makeTransition(14) yields a transition class, which is instantiated by reflection through
	 * its (float, CCScene) constructor. It receives TransitionScene.TRANSITION_DURATION and a
	 * fresh HouseState scene from scene(), not this instance. Any reflection failure is only
	 * printed, and the current scene stays in place.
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
