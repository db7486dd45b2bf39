// Stand-in for the engine's CCSequence, written from the game's calls: runs its actions one after the other.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	private CCIntervalAction[] actions;
	private int current;
	private boolean started;

	protected CCSequence(CCIntervalAction[] actions) {
		super(0);
		for (CCIntervalAction a : actions)
			duration += a.getDuration();
		this.actions = actions;
	}

	public static CCSequence actions(CCIntervalAction... actions) {
		return new CCSequence(actions);
	}

	@Override
	public void start(CCNode target) {
		super.start(target);
		current = 0;
		started = false;
	}

	/** An action that ends lets the next one start in the same frame. */
	@Override
	public void step(float dt) {
		while (current < actions.length) {
			CCIntervalAction a = actions[current];
			if (!started) {
				a.start(target);
				started = true;
			}
			a.step(dt);
			dt = 0;
			if (!a.isDone())
				return;
			a.stop();
			current++;
			started = false;
		}
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}

	@Override
	public void stop() {
		if (started)
			actions[current].stop();
	}

	@Override
	public void update(float t) {
	}
}
