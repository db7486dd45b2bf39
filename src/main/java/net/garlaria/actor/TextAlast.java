/*
 * Draws digits from a strip texture of equal-width glyphs: the constructor loads the image and
 * measures one glyph, and displayNum adds a sprite cut from that strip, attaching this node to the
 * parent layer on first use.
 */
package net.garlaria.actor;

import net.garlaria.comon.LogDebug;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class TextAlast extends CCNode {
	private CCLayer parrent = null;
	private int zOrder = 0;
	private float squareWidth, squareHeight;

	private CCSpriteSheet sheet;
	private String filePath = "number/text.png", TAG = "TextAlast";

	public TextAlast(String filePath, CCLayer parrent, int zOrder) {
		this.parrent = parrent;
		this.zOrder = zOrder;
		if(filePath != null) {
			this.filePath = filePath;
		}
		
		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(
				this.filePath);
		sheet = CCSpriteSheet.spriteSheet(texture);
		// the texture holds ten glyphs side by side
		squareHeight = texture.getContentSize().height;
		squareWidth = texture.getContentSize().width / 10;
		LogDebug.d(TAG, "squareHeight" + squareHeight);
		LogDebug.d(TAG, "squareWidth" + squareWidth);
	}

	public void displayNum(int number, CGPoint atPos) {
		// The number picks the glyph column, so 3 cuts the rect starting at 3 × squareWidth; only
		// 0 to 9 fall inside the texture.
		CCSprite sp = getInAlast(number, 0, squareWidth, squareHeight);
		sp.setPosition(atPos);
		addChild(sp);
		// Attaches once; later calls only add sprites under this node.
		if (getParent() == null)
			parrent.addChild(this, zOrder);
	}

	private CCSprite getInAlast(float idx, float idy, float w, float h) {
		return CCSprite.sprite(sheet,
				CGRect.make(w * idx, h * idy, w, h));
	}
}
