// Stand-in for the engine's CCFadeIn, written from the game's calls.
package org.cocos2d.actions.interval;

public class CCFadeIn extends CCIntervalAction {

	protected CCFadeIn(float duration) {
		super(duration);
	}

	public static CCFadeIn action(float duration) {
		return new CCFadeIn(duration);
	}

	@Override
	public void update(float t) {
		target.setOpacity((int) (255 * t));
	}

	@Override
	public CCFadeOut reverse() {
		return CCFadeOut.action(duration);
	}
}
