/*
 * Builds cocos2d sprites and menu items scaled to the screen. Each method creates a node from a
 * file path, a cached sprite frame or a bitmap, multiplies the given position by the x and y
 * ratios passed to the constructor, and sets the node's scale to those same ratios. The sprite
 * methods attach the node to the layer held since construction at the given draw order, while the
 * menu-item methods return the item unattached for the caller to place.
 */
package net.garlaria.comon;

import android.graphics.Bitmap;

import net.garlaria.director.GameBase;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

public class SpriteFactory extends GameBase {
	private String TAG = SpriteFactory.class.getSimpleName();
	/**
	 * Fixed at construction and used twice per node, as position multiplier and as scale, so a
	 * ratio of 1 keeps the design size.
	 */
	private float yRatio;
	private float xRatio;
	private CCLayer mLayer;

	/**
	 * 
	 * @param parrentLayer
	 *            --------------> support for the make cocos2D's sprite
	 * @param xRatio
	 *            --------------> size_of_img * xRatio
	 * @param yRatio
	 *            --------------> size_of_img * yRatio
	 */
	public SpriteFactory(CCLayer parrentLayer, float xRatio, float yRatio) {
		this.xRatio = xRatio;
		this.yRatio = yRatio;
		mLayer = parrentLayer;
	}

	/**
	 * 
	 * @param fileDriectory
	 *            --------------> path of raw image
	 * @param zOder
	 *            --------------> zOder for drawing
	 * @param x
	 *            --------------> image's cx
	 * @param y
	 *            --------------> image's cy
	 */
	public CCSprite addSpriteByPath(String fileDriectory, int zOder, float x,
			float y) {
		CCSprite mCcSprite = CCSprite.sprite(fileDriectory);
		// Position and scale share one ratio: with xRatio 0.5, a design x of 200 lands at 100 and
		// the image is drawn half as wide.
		mCcSprite.setPosition(rescaleX(x), rescaleY(y));
		mCcSprite.setScaleX(xRatio);
		mCcSprite.setScaleY(yRatio);
		mLayer.addChild(mCcSprite, zOder);
		return mCcSprite;
	}

	/**
	 * 
	 * @param sFName
	 *            --------------> name of spriteFrame in cache
	 * @param zOder
	 *            --------------> zOder for drawing
	 * @param x
	 *            --------------> image's cx
	 * @param y
	 *            --------------> image's cy
	 */
	public CCSprite addSpriteFromCache(String sFName, int zOder, float x,
			float y) {
		// A new FramPrcs is made on every call and the frame is looked up by name, so sFName must
		// name a frame that getOneSfFromCache can find.
		FramPrcs process = new FramPrcs();
		CCSpriteFrame spriteF = process.getOneSfFromCache(sFName);
		CCSprite sprite = CCSprite.sprite(spriteF);
		sprite.setPosition(rescaleX(x), rescaleY(y));
		sprite.setScaleX(xRatio);
		sprite.setScaleY(yRatio);
		mLayer.addChild(sprite, zOder);
		return sprite;
	}

	/**
	 * Same steps as addSpriteByPath, but the image comes from a bitmap registered under id, and
	 * nothing is returned, so the sprite can only be reached later through the layer.
	 */
	public void addSpriteBitmap(Bitmap mBitmap, String id, int zOder, float x,
			float y) {
		CCSprite mCcSprite = CCSprite.sprite(mBitmap, id);
		mCcSprite.setPosition(rescaleX(x), rescaleY(y));
		mCcSprite.setScaleX(xRatio);
		mCcSprite.setScaleY(yRatio);
		mLayer.addChild(mCcSprite, zOder);
	}

	private float rescaleX(float originX) {
		float scaledX = 0;
		// A zero ratio is logged and yields 0 rather than the product, which puts every node on
		// that axis's origin; otherwise it is a plain product, e.g. 300 * 0.75 = 225.
		if (xRatio == 0) {
			LogDebug.e(TAG, "xRatio must be not zero !!!!!");
		} else {
			scaledX = originX * xRatio;
		}
		return scaledX;
	}

	private float rescaleY(float originY) {
		float scaledY = 0;
		if (yRatio == 0) {
			LogDebug.e(TAG, "yRatio must be not zero !!!!!");
		} else {
			scaledY = originY * yRatio;
		}
		return scaledY;
	}

	/**
	 * The item is built from two image files plus the named callback on target but is not added to
	 * mLayer; the caller must put it in a menu for it to show.
	 */
	public CCMenuItemImage addMenuItemSpite(String normalItemFilePath,
			String activeItemFilePath, CCNode target, String callbackFunc,
			float x, float y) {
		CCMenuItemImage menuItem = CCMenuItemImage.item(normalItemFilePath,
				activeItemFilePath, target, callbackFunc);
		menuItem.setPosition(rescaleX(x), rescaleY(y));
		menuItem.setScaleX(xRatio);
		menuItem.setScaleY(yRatio);
		return menuItem;
	}

	public CCMenuItemSprite addMenuItemFromCache(String normalItemFSName,
			String activeItemFSName, CCNode target, String callbackFunc,
			float x, float y) {
		FramPrcs process = new FramPrcs();
		CCSprite ns = CCSprite.sprite(process
				.getOneSfFromCache(normalItemFSName));
		CCSprite as = CCSprite.sprite(process
				.getOneSfFromCache(activeItemFSName));
		CCMenuItemSprite menuItem = CCMenuItemSprite.item(ns, as, target,
				callbackFunc);
		menuItem.setPosition(rescaleX(x), rescaleY(y));
		menuItem.setScaleX(xRatio);
		menuItem.setScaleY(yRatio);
		return menuItem;
	}
}
