/*
 * Static, program-wide game settings; reset, called on any instance, restores easy level, audio on
 * and state 1.
 */
package net.garlaria.comon;

public class GameConfig {
	public static int level;
	public static boolean isMusicEnable;
	public static boolean isSoundEffectEnable;
	public static int state;

	public void reset() {
		level = Constant.EASY_LEVEL;
		isMusicEnable = true;
		isSoundEffectEnable = true;
		state = 1;
	}
}
