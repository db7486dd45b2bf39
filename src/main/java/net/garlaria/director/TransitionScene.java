package net.garlaria.director;

import org.cocos2d.transitions.CCTransitionScene;

/**
 * Picks the transition class for an id; every caller builds it through its public (float,
 * CCScene) constructor with TRANSITION_DURATION.
 */
public class TransitionScene {
	/**
	 * Director reads this for its start wait (count = TRANSITION_DURATION / 0.1), so it must stay
	 * at 0.1 or more.
	 */
	public static float TRANSITION_DURATION = 0.5f;

	public Class<?> makeTransition(int id) {
		switch (id) {
		case 14:
		case 33:
		case 34:
			return CCTransitionScene.class;
		default:
			return null;
		}
	}

	public void setTransitionDuration(float duration) {
		TRANSITION_DURATION = duration;
	}
}
