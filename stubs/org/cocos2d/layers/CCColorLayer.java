// Stand-in for the engine's CCColorLayer, written from the game's calls: a window-sized layer with a colour and opacity.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {

	public CCColorLayer(ccColor4B color) {
		setColor(new ccColor3B(color.r, color.g, color.b));
		setOpacity(color.a);
	}

	public static CCColorLayer node(ccColor4B color) {
		return new CCColorLayer(color);
	}
}
