// Stand-in for the engine's CCScrollView, written from the game's calls: its children sit in a container that a drag moves.
package org.cocos2d.extensions.scroll;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCScrollView extends CCLayer {
	/** 1 scrolls across only, 2 up and down only, anything else both ways. */
	public int direction;
	private CCLayer container = new CCLayer();
	private CGSize viewSize;
	private CGPoint last;

	public static CCScrollView view(CGSize viewSize) {
		CCScrollView v = new CCScrollView();
		v.viewSize = viewSize;
		v.isTouchEnabled_ = true;
		v.container.setPosition(0, 0);
		v.addChild(v.container, 0);
		return v;
	}

	@Override
	public CCNode addChild(CCNode child, int z) {
		if (child == container)
			return super.addChild(child, z);
		return container.addChild(child, z);
	}

	public void setViewSize(CGSize viewSize) {
		this.viewSize = viewSize;
	}

	public void setContentOffset(CGPoint offset) {
		container.setPosition(offset);
	}

	public CGPoint getContentOffset() {
		return container.getPosition();
	}

	/** The offset that shows the top of the content (the lowest one). */
	public CGPoint minContainerOffset() {
		return CGPoint.make(viewSize.width - contentSize.width, viewSize.height - contentSize.height);
	}

	/** Called when an animated scroll ends; this stand-in scrolls without animation. */
	public void performedAnimatedScroll(float dt) {
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint p = touch(event);
		CGPoint local = convertToNodeSpace(p);
		last = local.x >= 0 && local.y >= 0 && local.x <= viewSize.width && local.y <= viewSize.height ? p : null;
		return last != null;
	}

	/** Moves the content with the finger, kept between minContainerOffset and (0, 0). */
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		if (last == null)
			return false;
		CGPoint p = touch(event);
		CGPoint offset = getContentOffset(), min = minContainerOffset();
		if (direction != 2)
			offset.x = Math.max(min.x, Math.min(0, offset.x + p.x - last.x));
		if (direction != 1)
			offset.y = Math.max(min.y, Math.min(0, offset.y + p.y - last.y));
		setContentOffset(offset);
		last = p;
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		last = null;
		return false;
	}

	private static CGPoint touch(MotionEvent event) {
		return CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
	}
}
