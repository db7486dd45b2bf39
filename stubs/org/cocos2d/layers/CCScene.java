// Stand-in for the engine's CCScene, written from the game's calls.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {

	public static CCScene node() {
		return new CCScene();
	}
}
