// Stand-in for the engine's CCAnimate, written from the game's calls: shows the frames evenly over its duration.
package org.cocos2d.actions.interval;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

public class CCAnimate extends CCIntervalAction {
	private CCAnimation animation;
	private boolean restore;
	private CCSpriteFrame original;

	protected CCAnimate(float duration, CCAnimation animation, boolean restore) {
		super(duration);
		this.animation = animation;
		this.restore = restore;
	}

	public static CCAnimate action(float duration, CCAnimation animation, boolean restore) {
		return new CCAnimate(duration, animation, restore);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		original = ((CCSprite) target).displayedFrame();
	}

	@Override
	public void update(float t) {
		ArrayList<CCSpriteFrame> frames = animation.frames();
		((CCSprite) target).setDisplayFrame(frames.get(Math.min(frames.size() - 1, (int) (t * frames.size()))));
	}

	@Override
	public void stop() {
		if (restore && original != null)
			((CCSprite) target).setDisplayFrame(original);
	}
}
