/*
 * Random-pick helpers plus sprite-frame cache utilities. loadData turns image files into
 * whole-texture frames registered under the given names. The getters read frames back by name,
 * createAnimate and createReAnim build one-shot or looping animations from them, and releaseData
 * drops them again. Frames must be loaded before any lookup by name.
 */
package net.garlaria.comon;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class FramPrcs extends CCNode {

	private String TAG = "FramProcess";

	// get random value from a array
	public int pickRandom(int... values) {
		// A new Random is made on each call; an empty values array makes nextInt(0) throw
		// IllegalArgumentException.
		Random random = new Random();
		return values[random.nextInt(values.length)];
	}

	// random for max and minimum
	public int genRandValue(int min, int max) {
		Random rand = new Random();
		// The result lies in [min, max): min 3 and max 7 give 3 to 6. If max equals min it throws,
		// because nextInt needs a positive bound.
		return rand.nextInt(max - min) + min;
	}

	// this method is loaded all data from assest into memory
	public void loadData(String[] _filePath, String[] _spriteFrameName) {
		// _filePath and _spriteFrameName are parallel arrays: entry i of each describes one frame,
		// so the name array must be at least as long.
		for (int i = 0; i < _filePath.length; i++) {
			CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(
					_filePath[i]);
			// A failed load is logged and skipped, and the remaining files still load.
			if (texture != null) {
				// The frame covers the whole texture from (0,0) with no offset.
				CGRect rect = CGRect.make(0, 0, 0, 0);
				rect.size = texture.getContentSize();
				CCSpriteFrame mSpriteFrame = CCSpriteFrame.frame(texture, rect,
						CGPoint.make(0, 0));
				CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(
						mSpriteFrame, _spriteFrameName[i]);
			} else
				LogDebug.e(TAG,
						" loadData(): Unable to load texture from file: "
								+ _filePath[i]);
		}
	}

	// release all data in memory for cache at the end of program or when we
	// dont use it in order to not flood memory.
	public void releaseData(String[] _spriteFrameName) {
		// Only the frames leave the frame cache; their textures stay in the texture cache.
		for (int i = 0; i < _spriteFrameName.length; i++) {
			CCSpriteFrameCache.sharedSpriteFrameCache().removeSpriteFrame(
					_spriteFrameName[i]);
		}
	}

	public CCSpriteFrame getOneSfFromCache(String name) {
		return CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(name);
	}

	public ArrayList<CCSpriteFrame> getSfFromCache(String[] _spriteFrameName) {
		ArrayList<CCSpriteFrame> frames = new ArrayList<CCSpriteFrame>();
		// The list keeps the input order, which becomes the frame order once it is passed to
		// createAnimate.
		for (int i = 0; i < _spriteFrameName.length; i++) {
			String name = _spriteFrameName[i];
			CCSpriteFrame mFrame = CCSpriteFrameCache.sharedSpriteFrameCache()
					.getSpriteFrame(name);
			frames.add(mFrame);
		}
		return frames;
	}

	public CCAnimate createAnimate(ArrayList<CCSpriteFrame> frames,
			String withName, float duration, boolean restore) {
		CCAnimation animation = CCAnimation.animation(withName, frames);
		return CCAnimate.action(duration, animation, restore);
	}

	public CCRepeatForever createReAnim(ArrayList<CCSpriteFrame> frames,
			String withName, float duration, boolean restore) {
		// Wraps one pass of the animation so it loops until the action is stopped.
		CCAnimate animate = createAnimate(frames, withName, duration, restore);
		return CCRepeatForever.action(animate);
	}

	public CCSpriteFrame getSfFromCache(String _spriteFrameName) {
		return CCSpriteFrameCache.sharedSpriteFrameCache()
				.getSpriteFrame(_spriteFrameName);
	}

	public void loadGameLoad() {

	}
}
