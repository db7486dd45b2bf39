// Stand-in for the engine's CCAction, written from the game's calls.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	private int tag = -1;
	protected CCNode target;

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void start(CCNode target) {
		this.target = target;
	}

	public void stop() {
	}

	/** Advances the action by dt seconds. */
	public abstract void step(float dt);

	public abstract boolean isDone();
}
