/*
 * Base layer that steps through a fixed, static list of scene layer classes. next and back move a
 * shared static index with wrap-around, restartAction builds a new layer of the indexed class by
 * reflection, and each callback wraps that layer in a new scene that replaces the running one.
 * Because the list and index are static, all instances share them.
 */
package net.garlaria.director;

import net.garlaria.help.Help;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public abstract class GameBase extends CCLayer{
	public static boolean DEBUG=true;
	static Class<?>[] transitions={
		Home.class,
		JungleState.class,
		CastleState.class,
		BossState.class,
		Help.class,
	};
	public static int sceneIdx=-1;

	public void setTransitions(Class<?>[] tran){
		transitions=tran;
	}
	
	public void nextCallback(){
		CCScene scene = CCScene.node();
		scene.addChild(nextAction());
		CCDirector.sharedDirector().replaceScene(scene);
	}
	public void backCallback(){
		CCScene scene = CCScene.node();
		scene.addChild(backAction());
		CCDirector.sharedDirector().replaceScene(scene);
	}
	public static void restartCallback(){
		CCScene scene = CCScene.node();
		scene.addChild(restartAction());
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * With five classes, index 4 becomes 5 % 5 = 0, and the starting value -1 becomes 0 on the
	 * first call.
	 */
	static CCLayer nextAction(){
		sceneIdx ++;
		sceneIdx = sceneIdx%transitions.length;
		return restartAction();
	}
	/**
	 * Stepping back from 0 gives -1 + 5 = 4, the last class.
	 */
	static CCLayer backAction(){
		sceneIdx --;
		if(sceneIdx<0)
		{
			sceneIdx += transitions.length;
		}
		return restartAction();
	}
	/**
	 * Each class needs an accessible no-argument constructor. On failure the trace prints only
	 * when DEBUG is set, and null is returned.
	 */
	static CCLayer restartAction(){
		CCLayer layer = null;
		try {
			Class<?> c = transitions[sceneIdx];
			layer = (CCLayer) c.newInstance();
		} catch (Exception e) {
			if(GameBase.DEBUG)e.printStackTrace();
		}
		return layer;
	}

}
