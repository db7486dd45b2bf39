/*
 * Integer ids and float tuning values shared across the game. The ids are compared with == or used
 * as switch labels, as Weapon does with direction and collision ids, and effect and sound ids go
 * to the effect and media players. The ids are plain labels, and several groups reuse the same
 * numbers, so an id means something only together with the code that reads it. The floats are
 * distances and speeds for running, climbing, jumping, flying and the boss walk.
 */
package net.garlaria.comon;

public class Constant {
	/**
	 * Language choices. The values 1 to 3 also equal RUN_LEFT, RUN_RIGHT and FLY_UP_LEFT, so the
	 * two groups must not be tested in the same check.
	 */
	public final static int VIETNAM = 1;
	public final static int ENGLISH = 2;
	public final static int JAPAN = 3;

	/**
	 * Eight-way input directions read by Weapon.start. CENTER has no case there, so passing it
	 * leaves the target at (0,0).
	 */
	public final static int BOTTOM = 74;
	public final static int BOTTOM_LEFT = 75;
	public final static int BOTTOM_RIGHT = 76;
	public final static int CENTER = 79;
	public final static int LEFT = 77;
	public final static int RIGHT = 78;
	public final static int TOP = 71;
	public final static int TOP_LEFT = 72;
	public final static int TOP_RIGHT = 73;

	/**
	 * Movement state ids run from 1 to 18 and from 24 to 27; the values 19 to 23 between them are
	 * used by the ZORDER ids.
	 */
	public static final int RUN_LEFT = 1;
	public static final int RUN_RIGHT = 2;

	public static final int FLY_UP_LEFT = 3;
	public static final int FLY_UP_RIGHT = 4;
	public static final int FLY_DOWN_LEFT = 5;
	public static final int FLY_DOWN_RIGHT = 6;

	public static final int CLIMB_LEFT = 7;
	public static final int CLIMB_RIGHT = 8;

	public static final int STOP_CLIMB_LEFT = 9;
	public static final int STOP_CLIMB_RIGHT = 10;

	public static final int CLIMB_TO_LEFT = 11;
	public static final int CLIMB_TO_RIGHT = 12;

	public static final int STAND_LEFT = 13;
	public static final int STAND_RIGHT = 14;

	public static final int JUMP_UP = 15;
	public static final int JUMP_DOWN = 16;

	public static final int CLIMB_UP = 17;
	public static final int CLIMB_DOWN = 18;

	public static final int FLY_UP_TO_LEFT = 24;
	public static final int FLY_UP_TO_RIGHT = 25;
	public static final int FLY_DOWN_TO_LEFT = 26;
	public static final int FLY_DOWN_TO_RIGHT = 27;

	/**
	 * ZORDER_1 to ZORDER_4 equal MOVE_LEFT to MOVE_DOWN (20 to 23). A switch cannot list a value
	 * and its twin as two case labels, and == cannot tell them apart.
	 */
	public static final int ZORDER_0 = 19;
	public static final int ZORDER_1 = 20;
	public static final int ZORDER_2 = 21;
	public static final int ZORDER_3 = 22;
	public static final int ZORDER_4 = 23;

	public static final int MOVE_LEFT = 20;
	public static final int MOVE_RIGHT = 21;

	public static final int MOVE_UP = 22;
	public static final int MOVE_DOWN = 23;

	public static final int FIGHT_ACTION = 35;
	public static final int MOVE_ACTION = 36;
	public static final int REPEAT_MOVE_ACTION = 37;
	public static final int SHOOT_ACTION = 38;
	public static final int EXPLODE_ACTION = 39;
	public static final int DEATH_ACTION = 40;
	public static final int DELAY_ACTION = 41;
	public static final int SHIELD_MOVE_ACTION = 42;
	public static final int NATRA_MOVE_ACTION = 43;

	public static final int DEATH_GROUND_LEFT = 59;
	public static final int DEATH_GROUND_RIGHT = 60;
	public static final int DEATH_SKY_LEFT = 61;
	public static final int DEATH_SKY_RIGHT = 62;

	public static final int DEATH_BLINK_LEFT = 63;
	public static final int DEATH_BLINK_RIGHT = 64;

	public static final int FLY_UP_SHOOT_LEET = 47;
	public static final int FLY_UP_SHOOT_RIGHT = 51;

	public static final int FLY_DOWN_SHOOT_LEET = 48;
	public static final int FLY_DOWN_SHOOT_RIGHT = 52;

	public static final int RUN_SHOOT_LEET = 49;
	public static final int RUN_SHOOT_RIGHT = 50;

	public static final int FLY_UP_FIGHT_LEFT = 53;
	public static final int FLY_UP_FIGHT_RIGHT = 56;

	public static final int FLY_DOWN_FIGHT_LEFT = 54;
	public static final int FLY_DOWN_FIGHT_RIGHT = 57;

	public static final int RUN_FIGHT_LEFT = 55;
	public static final int RUN_FIGHT_RIGHT = 58;

	/**
	 * Collision kinds. Weapon.doCollide switches on NATRA_WEAPON_COLLIDE, NINJA_WEAPON_COLLIDE,
	 * WEAPON_SWORD_COLLIDE and WEAPON_DEFENSE_COLLIDE, and clearWeaponOnReachSide uses
	 * NATRA_WEAPON_COLLIDE to choose the natra list.
	 */
	public static final int NATRA_INICATION_COLLIDE = 31;
	public static final int NATRA_WEAPON_COLLIDE = 30;
	public static final int NATRA_SHIELD_COLLIDE = 32;
	public static final int NATRA_MULTIDART_COLLIDE = 33;
	public static final int NATRA_INICATIONING = 34;
	public static final int NATRA_NINJA_COLLIDE = 28;
	public static final int NATRA_SWORD_COLLIDE = 123;
	public static final int NATRA_LIGHTING_COLLIDE = 110;
	public static final int NATRA_BUTTING_COLLIDE = 120;
	public static final int NATRA_PUNCH_COLLIDE = 119;

	public static final int NINJA_WEAPON_COLLIDE = 125;
	public static final int NINJA_SWORD_COLLIDE = 121;

	public static final int SWORD_SWORD_COLLIDE = 124;

	public static final int BOSS_WEAPON_COLLIDE = 106;
	public static final int WEAPON_SWORD_COLLIDE = 112;
	public static final int BOSS_SWORD_COLLIDE = 122;

	/**
	 * Effect ids for the effect player. Weapon shows LOST_HEALTH_EFFECT for weapon hits and
	 * WEAPON_EXPLODE_EFFECT for sword and defense hits.
	 */
	public static final int LOST_HEALTH_EFFECT = 111;
	public static final int WEAPON_EXPLODE_EFFECT = 98;

	/**
	 * Sound and music ids. Weapon plays SWORD_DART_COLLIDE_SOUND on sword and defense hits.
	 */
	public static final int BACKGROUND_MUSIC = 65;
	public static final int CREAM_SOUND = 66;
	public static final int BOFY_FALL_SOUND = 67;
	public static final int SWORD_SWING_SOUND = 68;
	public static final int ARROW_DART_SOUND = 69;
	public static final int INICATION_SOUND = 129;
	public static final int SWORD_COLLIDE_SOUND = 133;
	public static final int SWORD_DART_COLLIDE_SOUND = 134;
	public static final int COLLIDE_BONUS_SOUND = 130;
	public static final int ADD_BONUS_SOUND = 127;
	public static final int ADD_BOSS_SOUND = 128;
	public static final int LIGHTING_SOUND = 132;
	public static final int PUNCH_SOUND = 131;

	public static final int OUT_ARRANGE = 70;

	public static final int INICATE = 97;

	/**
	 * The jump values below are aliases of the climb values, so changing CLIMB_DISTANCE or
	 * CLIMB_SPEED also changes jumping.
	 */
	public static final float CLIMB_DISTANCE = 300;
	public static final float CLIMB_SPEED = 250;

	public static final float RUN_SPEED = 250;
	public static final float JUMP_DISTANCE = CLIMB_DISTANCE;
	public static final float JUMP_SPEED = CLIMB_SPEED;

	/**
	 * The ratio FLY_Y_DISTANCE / FLY_X_DISTANCE = 300 / 173.4 ≈ 1.73, which equals TANGE_ANGLE, so
	 * the flight follows the FLY_ANGLE line.
	 */
	public static final float FLY_X_DISTANCE = 173.4f; // in diretion
	public static final float FLY_Y_DISTANCE = 300; // :based vector

	public static final float FLY_DISTANCE = 404.1f;
	public static final float FLY_ANGLE = 60.0f;

	/**
	 * The tangent, cosine and sine of FLY_ANGLE (60°): about 1.73, 0.5 and 0.866. They are stored
	 * as literals, so changing FLY_ANGLE does not update them.
	 */
	public static final float TANGE_ANGLE = 1.73f;
	public static final float COS_ANGLE = 0.5f;
	public static final float SIN_ANGLE = 0.866f;

	/**
	 * These are the components of FLY_SPEED along the 60° line: 336 × 0.5 = 168 and 336 × 0.866 ≈
	 * 291.
	 */
	public static final float FLY_X_SPEED = 168; // in diretion
	public static final float FLY_Y_SPEED = 291; // : based vector

	public static final float FLY_SPEED = 336;

	public static final int INCANTATION_EFFECT = 103;
	public static final int LIGHTING_BALL_EFFECT = 104;
	public static final int LIGHTING_LEFT_EFFECT = 101;
	public static final int LIGHTING_RIGHT_EFFECT = 138;

	public static final int HEALTH_EFFECT = 102;

	public static final int SWORD_COLLIDE_EFFECT = 99;

	public static final int SWORD_FIGHT_RIGHT_EFFECT = 126;

	public static final int BOSS_BUTTING_RIGHT_EFFECT = 118;
	public static final int BOSS_BUTTING_LEFT_EFFECT = 117;

	public static final int BOSS_PUNCH_RIGHT_EFFECT = 116;
	public static final int BOSS_PUNCH_LEFT_EFFECT = 115;

	public static final int BOSS_WALK_LEFT = 83;
	public static final int BOSS_WALK_RIGHT = 84;

	public static final int BOSS_BUTTING_LEFT = 85;
	public static final int BOSS_BUTTING_RIGHT = 86;

	public static final int BOSS_PUNCH_LEFT = 87;
	public static final int BOSS_PUNCH_RIGHT = 88;

	public static final int BOSS_STAND_LEFT = 89;
	public static final int BOSS_STAND_RIGHT = 90;

	public static final int BOSS_MOVE_ACTION = 91;
	public static final int BOSS_REPEAT_ROTATE_ACTION = 92;

	public static final int BOSS_TURN_RIGHT = 93;
	public static final int BOSS_TURN_LEFT = 94;

	public static final int NORMAL_FIGHT_RIGHT = 81;
	public static final int NORMAL_FIGHT_LEFT = 82;
	
	public static final int BOSS_PAIN_LEFT = 108;
	public static final int BOSS_PAIN_RIGHT = 109;
	
	public static final int BOSS_DIE_RIGHT = 113;
	public static final int BOSS_DIE_LEFT = 114;

	/**
	 * One fifth of RUN_SPEED: 50 against 250.
	 */
	public static final float BOSS_WALK_SPEED = 50;

	public static final int NORMAL_SHOOT_LEFT = 95;
	public static final int NORMAL_SHOOT_RIGHT = 96;

	/**
	 * GROUND shares 100 with SWORD_FIGHT_LEFT_EFFECT, while SWORD_FIGHT_RIGHT_EFFECT is 126, so
	 * the two left and right effect ids are not adjacent.
	 */
	public static final int GROUND = 100;

	public static final int SWORD_FIGHT_LEFT_EFFECT = 100;

	public static final int WEAPON_DEFENSE_COLLIDE = 142;
	public static final int SWORD_DEFENSE_COLLIDE = 143;
	
	public static final int BOSS_THUNDER_LEFT = 136;
	public static final int BOSS_THUNDER_RIGHT = 137;
	
	public static final int BOSS_CREAM_SOUND = 135;
	public static final int BOSS_DEFENSE_LEFT = 139;
	public static final int BOSS_DEFENSE_RIGHT = 140;

	public static final int BOSS_DEFENSE_EFFECT = 141;

	/**
	 * Difficulty levels; GameConfig.reset starts at EASY_LEVEL.
	 */
	public static final int EASY_LEVEL = 144;
	public static final int NORMAL_LEVEL = 145;
	public static final int HARD_LEVEL = 146;
	
	/**
	 * Scene states 147 to 150. GameConfig.reset sets state to the literal 1, which is none of
	 * these.
	 */
	public static final int JUNGLE_STATE = 147;
	public static final int HOUSE_STATE = 148;
	public static final int CASTLE_STATE = 149;
	public static final int BOSS_STATE = 150;
	
	/**
	 * WAIT_FINISH and HOME_STATE are both 151, and ON_START and PURCHASE below are both 152. Each
	 * pair is therefore a single value to any comparison.
	 */
	public static final int WAIT_FINISH = 151;
	public static final int HOME_STATE = 151;
	
	public static final int ON_START = 152;
	public static final int PURCHASE = 152;
	
	public static final int WAIT_SEND_EMAIL = 153;
	
	public static final int HOME_BACKGROUND = 154;
	public static final int HELP_BACKGROUND = 155;
	public static final int HOUSE_BACKGROUND = 156;
	public static final int JUNGLE_BACKGROUND = 157;
	public static final int CASTLE_BACKGROUND = 158;
	
	public static final int HELP_CONTENT = 159;
	
	/**
	 * These two reuse 136 and 137, the values of BOSS_THUNDER_LEFT and BOSS_THUNDER_RIGHT.
	 */
	public static final int BUTTON_PRESS_SOUND = 136;
	public static final int INTRO_MUSIC = 137;
}
