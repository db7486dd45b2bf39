// Stand-in for the engine's CCSprite, written from the game's calls; it keeps what it shows, draws nothing.
package org.cocos2d.nodes;

import android.graphics.Bitmap;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class CCSprite extends CCNode {
	private CCSpriteFrame frame;
	private String image;

	protected CCSprite() {
		anchorX = anchorY = 0.5f;
	}

	public static CCSprite sprite(String path) {
		CCSprite s = new CCSprite();
		s.setTexture(CCTextureCache.sharedTextureCache().addImage(path), path);
		return s;
	}

	public static CCSprite sprite(CCSpriteFrame frame) {
		CCSprite s = new CCSprite();
		s.setDisplayFrame(frame);
		return s;
	}

	public static CCSprite sprite(Bitmap bitmap, String key) {
		CCSprite s = new CCSprite();
		s.setTexture(new CCTexture2D(key, bitmap.getWidth(), bitmap.getHeight()), key);
		return s;
	}

	public static CCSprite sprite(CCSpriteSheet sheet, CGRect rect) {
		CCSprite s = new CCSprite();
		s.setDisplayFrame(CCSpriteFrame.frame(sheet.getTexture(), rect, null));
		return s;
	}

	/** A texture that failed to load leaves the sprite empty (size zero). */
	protected void setTexture(CCTexture2D texture, String path) {
		image = path;
		if (texture != null)
			setContentSize(texture.getContentSize());
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		this.frame = frame;
		image = frame.getName();
		setContentSize(frame.getRect().size);
	}

	public CCSpriteFrame displayedFrame() {
		return frame;
	}

	/** The asset path or the sprite frame name shown now. */
	public String getImage() {
		return image;
	}
}
