/*
 * Holds the boss's animation data: for each action and facing there is an array of image paths
 * under boss and a matching SFName array with the same frames in the same order. Walk has nine
 * frames, stand ten, butting and punch six, die eight, pain and thunder four, and defense one; the
 * body reuses the first left-walk frame. There is no logic, only public fields read by callers.
 */
package net.garlaria.data;

public class BossData extends NinjaData {
	/**
	 * The body is the first left-walk image, so a sprite built from it shows the walking pose
	 * facing left.
	 */
	public String[] _body = { "boss/bossWalk1_left.png" };

	public String[] _walkLeft = { "boss/bossWalk1_left.png",
			"boss/bossWalk2_left.png", "boss/bossWalk3_left.png",
			"boss/bossWalk4_left.png", "boss/bossWalk5_left.png",
			"boss/bossWalk6_left.png", "boss/bossWalk7_left.png",
			"boss/bossWalk8_left.png", "boss/bossWalk9_left.png" };

	public String[] _walkRight = { "boss/bossWalk1_right.png",
			"boss/bossWalk2_right.png", "boss/bossWalk3_right.png",
			"boss/bossWalk4_right.png", "boss/bossWalk5_right.png",
			"boss/bossWalk6_right.png", "boss/bossWalk7_right.png",
			"boss/bossWalk8_right.png", "boss/bossWalk9_right.png" };

	public String[] _buttingLeft = { "boss/buttingLeft_1.png",
			"boss/buttingLeft_2.png", "boss/buttingLeft_3.png",
			"boss/buttingLeft_4.png", "boss/buttingLeft_5.png",
			"boss/buttingLeft_6.png" };

	public String[] _buttingRight = { "boss/buttingRight_1.png",
			"boss/buttingRight_2.png", "boss/buttingRight_3.png",
			"boss/buttingRight_4.png", "boss/buttingRight_5.png",
			"boss/buttingRight_6.png" };

	public String[] _punchLeft = { "boss/punchLeft_1.png",
			"boss/punchLeft_2.png", "boss/punchLeft_3.png",
			"boss/punchLeft_4.png", "boss/punchLeft_5.png",
			"boss/punchLeft_6.png" };

	public String[] _punchRight = { "boss/punchRight_1.png",
			"boss/punchRight_2.png", "boss/punchRight_3.png",
			"boss/punchRight_4.png", "boss/punchRight_5.png",
			"boss/punchRight_6.png" };

	public String[] _standLeft = { "boss/standLeft_1.png",
			"boss/standLeft_2.png", "boss/standLeft_3.png",
			"boss/standLeft_4.png", "boss/standLeft_5.png",
			"boss/standLeft_6.png", "boss/standLeft_7.png",
			"boss/standLeft_8.png", "boss/standLeft_9.png",
			"boss/standLeft_10.png" };

	public String[] _standRight = { "boss/standRight_1.png",
			"boss/standRight_2.png", "boss/standRight_3.png",
			"boss/standRight_4.png", "boss/standRight_5.png",
			"boss/standRight_6.png", "boss/standRight_7.png",
			"boss/standRight_8.png", "boss/standRight_9.png",
			"boss/standRight_10.png" };

	/**
	 * Pain files are numbered 2 to 5, so index 0 holds frame _2; the name arrays keep the same
	 * numbering.
	 */
	public String[] _painLeft = { "boss/bossPainLeft_2.png",
			"boss/bossPainLeft_3.png", "boss/bossPainLeft_4.png",
			"boss/bossPainLeft_5.png" };

	public String[] _painRight = { "boss/bossPainRight_2.png",
			"boss/bossPainRight_3.png", "boss/bossPainRight_4.png",
			"boss/bossPainRight_5.png" };

	/**
	 * The comma after the last element adds no element; the array holds eight paths.
	 */
	public String[] _dieLeft = { "boss/bossDieLeft_1.png",
			"boss/bossDieLeft_2.png", "boss/bossDieLeft_3.png",
			"boss/bossDieLeft_4.png", "boss/bossDieLeft_5.png",
			"boss/bossDieLeft_6.png", "boss/bossDieLeft_7.png",
			"boss/bossDieLeft_8.png", };

	public String[] _dieRight = { "boss/bossDieRight_1.png",
			"boss/bossDieRight_2.png", "boss/bossDieRight_3.png",
			"boss/bossDieRight_4.png", "boss/bossDieRight_5.png",
			"boss/bossDieRight_6.png", "boss/bossDieRight_7.png",
			"boss/bossDieRight_8.png", };

	/**
	 * Thunder files are numbered 5 to 8, so the frame number is the index plus 5.
	 */
	public String[] _thunderLeft = { 
			"boss/bossThunderLeft_5.png",
			"boss/bossThunderLeft_6.png",
			"boss/bossThunderLeft_7.png",
			"boss/bossThunderLeft_8.png" };

	public String[] _thunderRight = {
			"boss/bossThunderRight_5.png",
			"boss/bossThunderRight_6.png",
			"boss/bossThunderRight_7.png",
			"boss/bossThunderRight_8.png" };

	/**
	 * Defense is a single still image per side.
	 */
	public String[] _defenseLeft = { "boss/bossDefenseLeft.png" };

	public String[] _defenseRight = { "boss/bossDefenseRight.png" };
	/*
	 * 
	 * 
	 * These are imageName of spriteFrames
	 */

	public String[] _bodySFName = { "bossWalk1_left" };

	/**
	 * Nine names in the same order as _walkLeft; changing one array without the other breaks the
	 * index pairing.
	 */
	public String[] _walkLeftSFName = { "bossWalk1_left",
			"bossWalk2_left", "bossWalk3_left", "bossWalk4_left",
			"bossWalk5_left", "bossWalk6_left", "bossWalk7_left",
			"bossWalk8_left", "bossWalk9_left" };

	public String[] _walkRightSFName = { "bossWalk1_right",
			"bossWalk2_right", "bossWalk3_right", "bossWalk4_right",
			"bossWalk5_right", "bossWalk6_right", "bossWalk7_right",
			"bossWalk8_right", "bossWalk9_right" };

	public String[] _buttingLeftSFName = { "buttingLeft_1",
			"buttingLeft_2", "buttingLeft_3", "buttingLeft_4", "buttingLeft_5",
			"buttingLeft_6" };

	public String[] _buttingRightSFName = { "buttingRight_1",
			"buttingRight_2", "buttingRight_3", "buttingRight_4",
			"buttingRight_5", "buttingRight_6" };

	public String[] _punchLeftSFName = { "punchLeft_1",
			"punchLeft_2", "punchLeft_3", "punchLeft_4",
			"punchLeft_5", "punchLeft_6" };

	public String[] _punchRightSFName = { "punchRight_1",
			"punchRight_2", "punchRight_3", "punchRight_4",
			"punchRight_5", "punchRight_6" };

	public String[] _standLeftSFName = { "standLeft_1",
			"standLeft_2", "standLeft_3", "standLeft_4",
			"standLeft_5", "standLeft_6", "standLeft_7",
			"standLeft_8", "standLeft_9",
			"standLeft_10" };

	public String[] _standRightSFName = { "standRight_1",
			"standRight_2", "standRight_3", "standRight_4",
			"standRight_5", "standRight_6", "standRight_7",
			"standRight_8", "standRight_9",
			"standRight_10" };

	/**
	 * Keeps the 2 to 5 numbering of _painLeft, so index 0 is "bossPainLeft_2".
	 */
	public String[] _painLeftSFName = { "bossPainLeft_2",
			"bossPainLeft_3", "bossPainLeft_4",
			"bossPainLeft_5" };

	public String[] _painRightSFName = { "bossPainRight_2",
			"bossPainRight_3", "bossPainRight_4",
			"bossPainRight_5" };

	public String[] _dieLeftSFName = { "bossDieLeft_1",
			"bossDieLeft_2", "bossDieLeft_3", "bossDieLeft_4",
			"bossDieLeft_5", "bossDieLeft_6", "bossDieLeft_7",
			"bossDieLeft_8",  };

	public String[] _dieRightSFName = { "bossDieRight_1",
			"bossDieRight_2", "bossDieRight_3", "bossDieRight_4",
			"bossDieRight_5",  "bossDieRight_6", "bossDieRight_7",
			"bossDieRight_8", };

	/**
	 * Index 0 is "bossThunderLeft_5", matching the first file in _thunderLeft.
	 */
	public String[] _thunderLeftSFName = {
			"bossThunderLeft_5",
			"bossThunderLeft_6",
			"bossThunderLeft_7",
			"bossThunderLeft_8" };

	/**
	 * The trailing comma adds nothing; four names, as in _thunderRight.
	 */
	public String[] _thunderRightSFName = {
			"bossThunderRight_5",
			"bossThunderRight_6",
			"bossThunderRight_7",
			"bossThunderRight_8", };

	public String[] _defenseLeftSFName = { "bossDefenseLeft" };

	public String[] _defenseRightSFName = { "bossDefenseRight" };
}
