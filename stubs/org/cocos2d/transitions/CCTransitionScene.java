// Stand-in for the engine's transition scene, written from the game's calls: it shows nothing and,
// once its duration has passed, the director shows its new scene.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCTransitionScene extends CCScene {
	private CCScene inScene;

	public CCTransitionScene(float duration, CCScene inScene) {
		this.inScene = inScene;
		schedule("finish", duration);
	}

	public void finish(float dt) {
		CCDirector.sharedDirector().replaceScene(inScene);
	}
}
