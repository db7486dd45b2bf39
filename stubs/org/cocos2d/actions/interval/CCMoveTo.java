// Stand-in for the engine's CCMoveTo, written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCMoveBy {
	private CGPoint endPos;

	protected CCMoveTo(float duration, CGPoint endPos) {
		super(duration, null);
		this.endPos = endPos;
	}

	public static CCMoveTo action(float duration, CGPoint endPos) {
		return new CCMoveTo(duration, endPos);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		delta = CGPoint.ccpSub(endPos, startPos);
	}
}
