// Stand-in for the engine's CCSpriteSheet, written from the game's calls: it only holds its texture.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSpriteSheet extends CCNode {
	private CCTexture2D texture;

	public static CCSpriteSheet spriteSheet(CCTexture2D texture) {
		CCSpriteSheet s = new CCSpriteSheet();
		s.texture = texture;
		return s;
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
