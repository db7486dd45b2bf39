// Stand-in for the engine's CCIntervalAction, written from the game's calls: an action spread over a duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCAction {
	protected float duration, elapsed;

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		elapsed = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		update(duration == 0 ? 1 : Math.min(1, elapsed / duration));
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	/** Shows the action at time t, from 0 (start) to 1 (end). */
	public abstract void update(float t);

	public float getDuration() {
		return duration;
	}

	public CCIntervalAction reverse() {
		throw new UnsupportedOperationException();
	}
}
