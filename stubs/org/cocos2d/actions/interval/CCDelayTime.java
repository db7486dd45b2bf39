// Stand-in for the engine's CCDelayTime, written from the game's calls.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction {

	protected CCDelayTime(float duration) {
		super(duration);
	}

	public static CCDelayTime action(float duration) {
		return new CCDelayTime(duration);
	}

	@Override
	public void update(float t) {
	}
}
