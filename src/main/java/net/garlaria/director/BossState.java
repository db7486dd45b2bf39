/*
 * Runs the boss stage as a Director layer, switching the music to the boss track, loading the boss
 * tile map and putting the player character Natra and the shared effect and shield objects in
 * place. A 0.1 s update tick waits until timeCounter reaches count, then refreshes Natra's health
 * display on each tick. Gameplay steps run only after Natra has started and finished its start,
 * and stop once the stage is won or lost. doTransition restarts the stage by building a fresh
 * BossState scene.
 */
package net.garlaria.director;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.garlaria.actor.Effect;
import net.garlaria.actor.Natra;
import net.garlaria.actor.TileMap;
import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.data.EffectData;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class BossState extends Director {
	protected String TAG="BossState";
	
	public BossState(){
		Global.media.pauseMusic();
		Global.media.playMusic(true, Constant.ADD_BOSS_SOUND);
		
		mTileMap=new TileMap(this,0,"bossState/bossState.tmx",CGPoint.make(0, 0));
		mNatra=new Natra(mTileMap, Constant.ZORDER_2);
		mTileMap.addNatra(mNatra);
		Global.effect=new Effect(mTileMap.getTileMap(), Constant.ZORDER_3, new EffectData());
		Global.sheild=Global.effect.getNewInstance();
	
		dispNatraHealth(spriteFactory);
		removeNinjaHealth();
		
		keyboard=new Keyboard(this,mNatra);
		
		// Natra is placed 150 ratio-scaled units above the top of the screen, so its start
		// sequence begins off screen.
		mNatra.addActorAtPos(CGPoint.make(Global.halfWidth, Global.deviceHeight+150*Global.ratioY));
		Global.sheild.addInicationSheild();
		// update runs every 0.1 s rather than every frame, so timeCounter counts tenths of a
		// second.
		schedule("update",0.1f);
		invisibleAdmob();
	}
	
	public void update(float dt){
		timeCounter++;
		// The whole tick is skipped until timeCounter reaches count, which holds back stage logic
		// for a while after the scene opens.
		if (timeCounter>=count){
			updateNatraHealth();
			if (isWin==false && isOver==false){
				// mNatra.start() must run only once, so the isNatraStarted flag is set right after
				// the call.
				if (isNatraStarted==false){
					mNatra.start();
					isNatraStarted=true;
				}
				
				if (mNatra.isStartDone()){
					addBossProcess();
					limitControlTimeProcess();
					
					//Collide
					swordButtingCollideProcess();
					swordLightingCollideProcess();
					swordPunchCollideProcess();
					
					defenseWeaponCollideProcess();
					defenseSwordCollideProcess();
					natraPunchCollideProcess();
					natraButtingCollideProcess();
					natraLightingCollideProcess();
					
					bossSwordCollideProcess();
					bossWeaponCollideProcess();
					
					mTileMap.update();
					mNatra.update();
					
					natraMapMoveProcess();
					
					// Win and game-over checks run after that tick's collisions and movement; a
					// flag they set takes effect on the next tick, when the else branch stops the
					// map.
					winProcess();
					gameOverProcess();
				}
			}else{
				mTileMap.stop();
			}
		}
	}
	
	public static CCScene scene(){
		CCScene root = CCScene.node();
		BossState layer = new 	BossState();
		root.addChild(layer);
    	return root;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void doTransition(Object sender) {
		TransitionScene tran = new TransitionScene();
		Class transition=tran.makeTransition(14);
		CCScene newScene = scene();
		tran.setTransitionDuration(1.5f);
		try {
			Constructor transitionConstructor = transition.getConstructor(new Class[] { float.class, CCScene.class});
			CCScene transitionScene = (CCScene) transitionConstructor.newInstance(TransitionScene.TRANSITION_DURATION, newScene);
			CCDirector.sharedDirector().replaceScene(transitionScene);
			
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
