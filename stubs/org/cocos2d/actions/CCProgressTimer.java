// Stand-in for the engine's CCProgressTimer, written from the game's calls: a sprite that keeps its type and percentage.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.nodes.CCTextureCache;

public class CCProgressTimer extends CCSprite {
	private int type;
	private float percentage;

	public static CCProgressTimer progress(String path) {
		CCProgressTimer p = new CCProgressTimer();
		p.setTexture(CCTextureCache.sharedTextureCache().addImage(path), path);
		return p;
	}

	public static CCProgressTimer progress(CCTexture2D texture) {
		CCProgressTimer p = new CCProgressTimer();
		p.setTexture(texture, texture.getPath());
		return p;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public float getPercentage() {
		return percentage;
	}
}
