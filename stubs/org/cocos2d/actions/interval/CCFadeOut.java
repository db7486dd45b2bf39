// Stand-in for the engine's CCFadeOut, written from the game's calls.
package org.cocos2d.actions.interval;

public class CCFadeOut extends CCIntervalAction {

	protected CCFadeOut(float duration) {
		super(duration);
	}

	public static CCFadeOut action(float duration) {
		return new CCFadeOut(duration);
	}

	@Override
	public void update(float t) {
		target.setOpacity((int) (255 * (1 - t)));
	}

	@Override
	public CCFadeIn reverse() {
		return CCFadeIn.action(duration);
	}
}
