/*
 * Runs the castle stage on a tile map, with a cached background sprite, a flag, and the shared
 * effect and shield objects, controlled by the player character Natra. Three schedules split the
 * work: update every 0.1 s handles the timed stage logic, updateCollide runs on every frame for
 * weapon, sword and bonus collisions, and updateWeapon every 3 s clears weapons that reached a
 * side. The main tick waits for timeCounter to reach count and starts Natra once. While the stage
 * is neither won, lost nor completed, it runs movement, ninja spawning and the flag check.
 * doTransition restarts the stage with a fresh CastleState scene.
 */
package net.garlaria.director;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.garlaria.actor.Effect;
import net.garlaria.actor.Flag;
import net.garlaria.actor.Natra;
import net.garlaria.actor.TileMap;
import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.data.CommonData;
import net.garlaria.data.EffectData;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class CastleState extends Director{
	protected String TAG="HouseState";
	public CastleState(){
		
		Global.media.pauseMusic();
		Global.media.playMusic(true, Constant.BACKGROUND_MUSIC);

		mTileMap=new TileMap(this,Constant.ZORDER_1,"castlState/calste.tmx",CGPoint.make(0, 0));
		mNatra=new Natra(mTileMap, Constant.ZORDER_2);
		mTileMap.addNatra(mNatra);
		
		CommonData common = new CommonData();
		// The background is added at ZORDER_0, centred with the screen-half coordinates, so the
		// tile map at ZORDER_1 draws over it.
		spriteFactory.addSpriteFromCache(common._castleStageBgSFName[0],Constant.ZORDER_0, Global.sHalfWidth, Global.sHalfHeight);
		
		Flag flag=new Flag(mTileMap.getTileMap(),10);
		flag.addFlag(CGPoint.make(160,373));
		
		Global.effect=new Effect(mTileMap.getTileMap(), Constant.ZORDER_3, new EffectData());
		Global.sheild=Global.effect.getNewInstance();
	
		dispNatraHealth(spriteFactory);
		Global.sheild.addInicationSheild();
		
		keyboard=new Keyboard(this,mNatra);
		
		// Natra starts 150 ratio-scaled units above the top of the screen and enters during its
		// start sequence.
		mNatra.addActorAtPos(CGPoint.make(Global.halfWidth, Global.deviceHeight+150*Global.ratioY));
		schedule("update",0.1f);
		schedule("updateWeapon",3f);
		// With no interval given, updateCollide is called on every frame. Its collision checks
		// therefore run faster than the 0.1 s stage tick and even after the stage ends.
		schedule("updateCollide");
		
		setupLevel(1.2f);
		
		invisibleAdmob();
	}
	public void updateCollide(float dt){
		ninjaWeaponCollideProcess();
		natraBonusCollideProcess();
		swordSwordCollideProcess();
		natraSwordCollideProcess();
		ninjaSwordCollideProcess();
		weaponSwordCollideProcess();
		natraWeaponCollideProcess();
	}
	
	public void updateMap(float dt){
		//Map and character process
		mTileMap.update();
		mNatra.update();
		natraMapMoveProcess();
	}
	
	
	public void update(float dt){
			timeCounter++;
			// Control time, health display and indication processing run on every tick past count,
			// even after a win or loss; only the block below is gated by the stage flags.
			if (timeCounter>=count){
				limitControlTimeProcess();
				updateNatraHealth();
				inicationProcess();
				
				// isMissionComplete also halts the stage here, in addition to the win and
				// game-over flags used by BossState.
				if (isWin==false && isOver==false && isMissionComplete==false){
					//Start Natra
					if (isNatraStarted==false){
						mNatra.start();
						isNatraStarted=true;
					}
					if (mNatra.isStartDone()){
							winProcess();
							addBonusProcess();
							
							gameOverProcess();
							//Collide
							natraNinjaCollideProcess();
							natraObjectTileCollideProcess();
							
							//Map and character process
							mTileMap.update();
							mNatra.update();
							natraMapMoveProcess();
							
							// New ninjas are spawned only after the map and Natra have been
							// updated for this tick.
							addNinjaProcess();
							
							//Flag Request
							stateWinProcess();
					}
				}else{
					//If Natra die or win
					mTileMap.stop();
				}
			}
	}
	public void updateNinjaShoot(float dt){
		ninjaShootProcess();
	}
	
	public void updateWeapon(float dt){
		clearWeaponOnReachSide();
	}
	
	
	public static CCScene scene()
	{
		CCScene root = CCScene.node();
		CastleState layer = new 	CastleState();
		root.addChild(layer);
    	return root;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void doTransition(Object sender) {
		TransitionScene tran = new TransitionScene();
		Class transition=tran.makeTransition(14);
		CCScene newScene = CastleState.scene();

		tran.setTransitionDuration(1.5f);
		try {
			Constructor transitionConstructor = transition.getConstructor(new Class[] { float.class, CCScene.class});
			CCScene transitionScene = (CCScene) transitionConstructor.newInstance(TransitionScene.TRANSITION_DURATION, newScene);
			CCDirector.sharedDirector().replaceScene(transitionScene);
		} catch (SecurityException e1) {e1.printStackTrace();
		} catch (NoSuchMethodException e1) {e1.printStackTrace();
		} catch (IllegalArgumentException e) {e.printStackTrace();
		} catch (InstantiationException e) {e.printStackTrace();
		} catch (IllegalAccessException e) {e.printStackTrace();
		} catch (InvocationTargetException e) {e.printStackTrace();}
	}
}
