/*
 * Plays the ending of the boss stage. The constructor sets the global state, loads the boss tile
 * map with Natra and Mother on it, and schedules update every 0.1 s. On the tenth tick, update
 * types a victory line chosen by language and starts both characters' end moves. Once Mother
 * reports that it has stopped, the win menu is shown. doTransition reflectively builds a
 * transition into a new SavePrincess scene.
 */
package net.garlaria.director;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.garlaria.actor.FirstAutoActor;
import net.garlaria.actor.Mother;
import net.garlaria.actor.Natra;
import net.garlaria.actor.TileMap;
import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.comon.TypeWriter;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class SavePrincess extends  Director{
	FirstAutoActor firtActor;
	protected String TAG = "HouseState"; 
	public SavePrincess(){
		Global.state = Constant.BOSS_STATE;
		mTileMap = new TileMap(this, 0, "savePrincess/bossState.tmx", CGPoint.make(0, 0));
		mNatra = new Natra(mTileMap,Constant.ZORDER_2);
		mTileMap.addNatra(mNatra);
		mother = new Mother(mTileMap.getTileMap(),Constant.ZORDER_4);
		// update runs every 0.1 s, so if timeCounter starts at zero the counter branch fires about
		// one second in.
		schedule("update",0.1f);
		
	}
	public void update(float dt){
		timeCounter++;

		if(timeCounter == 10){
			TypeWriter typeWriter = new TypeWriter(this);
			// Only "jmenu" and "menu" are matched. Any other path, such as "vmenu", gets the last
			// line at the faster 0.01 delay.
			if(Global.languagePath.equals("jmenu")){
				typeWriter.write("結局、カゲは姫様を助けることに成功した ", 0.05f,CGPoint.make(10,50));
			}else if(Global.languagePath.equals("menu")){
				typeWriter.write("Excellent! You have saved Princess successfully. ", 0.05f,CGPoint.make(10,50));
			}else{
				typeWriter.write("Thật xuất sắc! Bạn đã giải cứu được Công chúa ...", 0.01f,CGPoint.make(10,50));
			}
			mother.startEndMove();
			mNatra.startEndMove();
		}if(mother.isStoped()){
			mother.clearIsStoped();
			showWinMenu();

		}
	}
	public static CCScene scene(){
		CCScene s = CCScene.node();
		SavePrincess l = new SavePrincess();
		s.addChild(l);
		return s;    
	}

	public void  doTransition(Object sender){
		TransitionScene tran = new TransitionScene();
		Class<?> transition = tran.makeTransition(14);
		CCScene s2 = SavePrincess.scene(); // instantiate the new scene to which transition is going to be performed
		tran.setTransitionDuration(1.5f); //set the duration of the transition
		try {
			// getConstructor finds only a public (float, CCScene) constructor. If none exists or
			// construction fails, the exception is printed, replaceScene is skipped and the
			// current scene stays.
			Constructor<?> c = transition.getConstructor(Float.TYPE,CCScene.class); //load the constructor that accepts the duration and the scene
			CCScene s = (CCScene) c.newInstance(TransitionScene.TRANSITION_DURATION,s2); //instantiate the transition
			CCDirector.sharedDirector().replaceScene(s); //call one of the replacement methods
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
