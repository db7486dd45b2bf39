// Stand-in for the engine's CCRepeatForever, written from the game's calls.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private CCIntervalAction inner;

	public static CCRepeatForever action(CCIntervalAction inner) {
		CCRepeatForever r = new CCRepeatForever();
		r.inner = inner;
		return r;
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		inner.start(target);
	}

	@Override
	public void stop() {
		inner.stop();
	}

	@Override
	public void step(float dt) {
		inner.step(dt);
		if (inner.isDone()) {
			inner.stop();
			// Overshoot is dropped; the engine carries it into the next cycle.
			inner.start(target);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
