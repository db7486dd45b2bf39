// Stand-in for the engine's CCMoveBy, written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCIntervalAction {
	protected CGPoint startPos, delta;

	protected CCMoveBy(float duration, CGPoint delta) {
		super(duration);
		this.delta = delta;
	}

	public static CCMoveBy action(float duration, CGPoint delta) {
		return new CCMoveBy(duration, delta);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		startPos = target.getPosition();
	}

	@Override
	public void update(float t) {
		target.setPosition(startPos.x + delta.x * t, startPos.y + delta.y * t);
	}
}
