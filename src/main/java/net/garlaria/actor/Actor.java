/*
 * Controls a playable actor on a tiled map. It builds a scaled body sprite, then turns calls such
 * as runLeft, flyUpLeft, climbUp, shoot and fight into cocos2d move and frame actions on that
 * sprite. Motion is tracked by currentMove together with boolean flags. Each move method replaces
 * the single action tagged NATRA_MOVE_ACTION through runMyAction, and many chain a CCCallFuncN
 * callback such as flyDownLeft or setToNormal that fires when the move ends. Looping frame
 * animations carry REPEAT_MOVE_ACTION and are swapped by animationMove, while one-shot attack
 * animations run beside them. update recomputes the screen-edge flags and stops or redirects a
 * move at an edge, and fight and shoot stay closed until start or startEndMove has finished.
 */
package net.garlaria.actor;

import java.util.ArrayList;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Converter;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.data.NatraData;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Abstract base whose position and actions live on the map-attached sprite myBody rather than on
 * this node. It declares no abstract methods, so a subclass only has to supply a constructor.
 */
public abstract class Actor extends CCNode {

	private String TAG = "Actor";
	protected boolean isDowning = false;
	protected boolean isUpping = false;
	protected boolean isUpToPoint = false;
	protected boolean isFallToGround = false;
	protected boolean isCanNextShoot = true;
	/**
	 * Id of the move or pose now shown, compared against Constant ids throughout. It is the guard
	 * that stops a move method from restarting a move that is already running, and it stays 0
	 * until the first animationMove.
	 */
	protected int currentMove;

	protected boolean isMoveToPoint = false;
	protected boolean isMoving = false;
	/**
	 * Counts inicate calls since the last stopInicate. Only the call that brings it to 1 starts
	 * the pose and the shield.
	 */
	protected int inicateCount = 0;
	protected boolean isShielding = false;
	protected boolean isInicationing = false;
	protected boolean isMultiDarting = false;
	protected boolean isCanShoot = true;
	protected boolean isContinueMove = true;
	/**
	 * Set by startMoveFinish when the opening move ends; fight and shoot do nothing until then.
	 */
	private boolean isStartDone = false;
	protected boolean isOnObjectTile = false;
	private boolean isCollideObjectTile = false;

	private boolean isReachLeftLimit = false;
	private boolean isReachRightLimit = false;
	protected boolean isfirstCall = true;

	private boolean isReachLeftSide = false;
	private boolean isReachRightSide = false;
	protected int health = 100;
	/**
	 * Reset to 0 by each dart or volley and raised only through incShootIntervalCounter;
	 * fightIntervalCounter works the same way for fight.
	 */
	private int shootIntervalCounter = 0;
	private int fightIntervalCounter = 0;
	/**
	 * Map position saved when a fly begins or turns downward, returned by getBeforeFlyPoint; it is
	 * null until the first fly.
	 */
	private CGPoint startFlyPoint = null;
	/**
	 * The constructor overwrites this with 1 before any use, so the body size depends only on
	 * Global.ratioX and Global.ratioY.
	 */
	private float scaleRatio = 0.95f;
	protected int currCollide = 0;
	protected boolean isDie = false;

	/* obj of map */
	private TileMap mTileMap;
	private int zOrder;

	private NatraData data;
	private FramPrcs framePrcs;
	private ArrayList<CCSpriteFrame> _spriteFrame;
	private CCTMXTiledMap map;

	/* for natra */
	private CCSprite myBody;
	/**
	 * Body size in map units after scaling, with the halves kept in haftWidth and haftHeight for
	 * rectangles centred on the body.
	 */
	private float bodyWidth;
	private float bodyHeight;
	private float haftWidth;
	private float haftHeight;
	/**
	 * Screen x bounds used by checkReachSide, fixed once at construction.
	 */
	private float rightSide;
	private float leftSide;

	/**
	 * Builds the body from the first body frame name and scales it; the sprite is not on the map
	 * until addActorAtPos or startEndMove adds it. For example, a 40-wide frame with ratioX 1.5
	 * gives bodyWidth 60 and haftWidth 30.
	 */
	public Actor(TileMap tileMap, int z) {
		scaleRatio = 1;
		mTileMap = tileMap;
		zOrder = z;

		data = new NatraData();
		framePrcs = new FramPrcs();
		_spriteFrame = new ArrayList<CCSpriteFrame>();

		map = mTileMap.getTileMap();

		CCSpriteFrame bodySF = framePrcs.getSfFromCache(data._bodySFName[0]);
		myBody = CCSprite.sprite(bodySF);
		myBody.setScaleX(Global.ratioX * scaleRatio);
		myBody.setScaleY(Global.ratioY * scaleRatio);

		bodyWidth = myBody.getContentSize().width * scaleRatio * Global.ratioX;
		bodyHeight = myBody.getContentSize().height * scaleRatio
				* Global.ratioY;
		haftWidth = bodyWidth / 2;
		haftHeight = bodyHeight / 2;

		// In boss state the side bounds sit one eighth of the screen in from each edge, so an
		// 800-wide screen gives 100 and 700. Otherwise they sit one body width in from each edge.
		if (Global.state == Constant.BOSS_STATE) {
			rightSide = Global.deviceWidth - (Global.deviceWidth / 8);
			leftSide = Global.deviceWidth / 8;
		} else {
			rightSide = Global.deviceWidth - bodyWidth;
			leftSide = bodyWidth;
		}
	}

	/**
	 * Converts the device point to map space before placing it, because the body is a child of the
	 * tile map, not of the screen.
	 */
	public void addActorAtPos(CGPoint posInDevice) {
		myBody.setPosition(Converter.deviceToMapPos(map, posInDevice));
		map.addChild(myBody, zOrder);
	}

	/**
	 * Moves the body to the screen centre, 100 scaled units above the bottom. The duration is the
	 * screen height minus that offset, divided by 250, so a 480-high screen with ratioY 1 takes
	 * 1.52 s. The chained startMoveFinish then stands the actor and opens shooting and fighting.
	 */
	public void start() {
		CCMoveTo startMove = CCMoveTo.action(
				(Global.deviceHeight - 100 * Global.ratioY) / 250, Converter
						.deviceToMapPos(map, CGPoint.make(Global.halfWidth,
								100 * Global.ratioY)));
		CCCallFuncN startDone = CCCallFuncN.action(this, "startMoveFinish");
		myBody.runAction(CCSequence.actions(startMove, startDone));
	}

	/**
	 * Places the body at the same low centre point and adds it to the map itself. It then moves
	 * the body over 5 s to 200 scaled units above the screen top before startMoveFinish runs.
	 */
	public void startEndMove() {
		myBody.setPosition(Converter.deviceToMapPos(map,
				CGPoint.make(Global.halfWidth, 100 * Global.ratioY)));
		map.addChild(myBody, zOrder);

		CGPoint fistPoint = CGPoint.make(Global.halfWidth, Global.deviceHeight
				+ (200 * Global.ratioY));

		fistPoint = Converter.deviceToMapPos(map, fistPoint);

		CCMoveTo move1 = CCMoveTo.action(5, fistPoint);
		CCCallFuncN finish = CCCallFuncN.action(this, "startMoveFinish");
		myBody.runAction(CCSequence.actions(move1, finish));
	}

	/**
	 * Also used as a CCCallFuncN target, which is why it takes an unused sender parameter.
	 */
	public void startMoveFinish(Object sender) {
		setToNormal(null);
		isStartDone = true;
	}

	public boolean isStartDone() {
		return isStartDone;
	}

	public void inicate() {
		inicateCount++;

		if (inicateCount == 1) {
			isInicationing = true;
			// Stops every action, including the looping move animation, then pins the body to the
			// low centre point and shows the shield there. The sound below plays on every call,
			// not only the first.
			myBody.stopAllActions();
			myBody.setPosition(Converter.deviceToMapPos(map,
					CGPoint.make(Global.halfWidth, 100 * Global.ratioY)));
			animationAction(Constant.INICATE);
			Global.sheild.showInicationShield(Converter.deviceToMapPos(map,
					CGPoint.make(Global.halfWidth, 100 * Global.ratioY)));
		}

		Global.media.playEffect(Constant.INICATION_SOUND);
	}

	/**
	 * Does nothing unless an inicate is active. It clears the counter so the next inicate starts
	 * over, returns the actor to standing and resets Global.numNinjaDieByInication.
	 */
	public void stopInicate() {
		if (isInicationing) {
			isInicationing = false;
			inicateCount = 0;
			setToNormal(null);
			Global.sheild.hiddenInicationShield();
			Global.numNinjaDieByInication = 0;
		}
	}

	/**
	 * Swaps the looping frame animation for moveId and records moveId in currentMove. A repeat
	 * call with the same id is ignored, so the loop is not restarted every frame. The previous
	 * loop is found by its REPEAT_MOVE_ACTION tag and stopped before the new one is added.
	 */
	public void animationMove(int moveId) {
		if (currentMove != moveId) {
			CCRepeatForever repeat = null;

			switch (moveId) {
			case Constant.RUN_LEFT:
				_spriteFrame = framePrcs.getSfFromCache(data._runLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.RUN_RIGHT:
				_spriteFrame = framePrcs.getSfFromCache(data._runRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.FLY_UP_LEFT:
			case Constant.FLY_UP_TO_LEFT:
				_spriteFrame = framePrcs.getSfFromCache(data._flyUpLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.FLY_UP_RIGHT:
			case Constant.FLY_UP_TO_RIGHT:
				_spriteFrame = framePrcs.getSfFromCache(data._flyUpRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.FLY_DOWN_LEFT:
			case Constant.FLY_DOWN_TO_LEFT:
				// already on the ground: no fall animation
				if (getOriginPosInMap().y == Constant.GROUND) {
					// Returning here skips the currentMove update, so only the caller's own
					// assignment, if it has one, records the move.
					return;
				}
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.FLY_DOWN_RIGHT:
			case Constant.FLY_DOWN_TO_RIGHT:
				if (getOriginPosInMap().y == Constant.GROUND) {
					return;
				}
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.CLIMB_LEFT:
			case Constant.CLIMB_TO_LEFT:
				_spriteFrame = framePrcs.getSfFromCache(data._climbLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.CLIMB_RIGHT:
			case Constant.CLIMB_TO_RIGHT:
				_spriteFrame = framePrcs
						.getSfFromCache(data._climbRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.STAND_LEFT:
				_spriteFrame = framePrcs.getSfFromCache(data._standLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.STAND_RIGHT:
				_spriteFrame = framePrcs.getSfFromCache(data._standRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.JUMP_UP:
				_spriteFrame = framePrcs.getSfFromCache(data._flyUpDownSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.JUMP_DOWN:
				if (getOriginPosInMap().y == Constant.GROUND) {
					return;
				}
				_spriteFrame = framePrcs.getSfFromCache(data._flyUpDownSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case Constant.CLIMB_UP:
				_spriteFrame = framePrcs.getSfFromCache(data._climbUpSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			// Climbing down reuses the climb-up frames.
			case Constant.CLIMB_DOWN:
				_spriteFrame = framePrcs.getSfFromCache(data._climbUpSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			default:
				break;
			}

			currentMove = moveId;
			myBody.stopAction(Constant.REPEAT_MOVE_ACTION);
			repeat.setTag(Constant.REPEAT_MOVE_ACTION);
			// Added through the shared action manager with paused set to false, so the manager
			// ticks it at once.
			CCActionManager.sharedManager().addAction(repeat, myBody, false);
		}
	}

	/**
	 * Plays the attack or inicate frames once, with a 0.4 delay value, on top of the running loop.
	 * Unlike animationMove it leaves currentMove alone, so its guard only blocks an id equal to
	 * the current move id.
	 */
	public void animationAction(int aniId) {
		if (currentMove != aniId) {
			switch (aniId) {

			case Constant.FLY_UP_SHOOT_LEET:
			case Constant.NORMAL_SHOOT_LEFT:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyUpShootLeftSFName);
				break;
			case Constant.FLY_DOWN_SHOOT_LEET:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownShootLeftSFName);
				break;

			case Constant.FLY_UP_SHOOT_RIGHT:
			case Constant.NORMAL_SHOOT_RIGHT:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyUpShootRightSFName);
				break;

			case Constant.FLY_DOWN_SHOOT_RIGHT:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownShootRightSFName);
				break;

			case Constant.FLY_UP_FIGHT_LEFT:
			case Constant.NORMAL_FIGHT_LEFT:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyUpFightLeftSFName);
				break;

			case Constant.FLY_DOWN_FIGHT_LEFT:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownFightLeftSFName);
				break;

			case Constant.FLY_UP_FIGHT_RIGHT:
			case Constant.NORMAL_FIGHT_RIGHT:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyUpFightRightSFName);
				break;

			case Constant.FLY_DOWN_FIGHT_RIGHT:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownFightRightSFName);
				break;

			case Constant.INICATE:
				_spriteFrame = framePrcs.getSfFromCache(data._inicationSFName);
				break;

			default:
				break;
			}

			myBody.runAction(framePrcs.createAnimate(_spriteFrame, "", 0.4f, false));
		}
	}

	/**
	 * Resets fightIntervalCounter, spawns a sword effect on the facing side and registers it in
	 * Global._natraSword, then picks an attack pose from currentMove. While jumping or climbing,
	 * the effect still spawns but no pose is shown.
	 */
	public void fight() {
		if (isStartDone) {
			fightIntervalCounter = 0;
			Effect effect = Global.effect.getNewInstance();

			// Facing left means a left-moving state or STAND_LEFT; every other state, including
			// jumps and climbs, swings right.
			if (isMovingLeft() || currentMove == Constant.STAND_LEFT) {
				effect.playEffect(Constant.SWORD_FIGHT_LEFT_EFFECT,
						getOriginPosInMap(), "stopEffect");
			} else {
				effect.playEffect(Constant.SWORD_FIGHT_RIGHT_EFFECT,
						getOriginPosInMap(), "stopEffect");
			}

			Global._natraSword.add(effect);

			if (Global.isEffectEnable) {
				Global.media.playEffect(Constant.SWORD_SWING_SOUND);
			}

			switch (currentMove) {
			case Constant.RUN_LEFT:
			case Constant.FLY_DOWN_LEFT:
			case Constant.STAND_LEFT:
				animationAction(Constant.FLY_DOWN_FIGHT_LEFT);
				break;

			case Constant.RUN_RIGHT:
			case Constant.FLY_DOWN_RIGHT:
			case Constant.STAND_RIGHT:
				animationAction(Constant.FLY_DOWN_FIGHT_RIGHT);
				break;

			case Constant.FLY_UP_LEFT:
				animationAction(Constant.FLY_UP_FIGHT_LEFT);
				break;

			case Constant.FLY_UP_RIGHT:
				animationAction(Constant.FLY_UP_FIGHT_RIGHT);
				break;

			default:
				break;
			}
		}
	}

	public void shoot() {
		// Needs both the open-shot flag and a finished start. The sound plays before the move
		// check, so it also plays when the current move allows no shot.
		if (isCanNextShoot && isStartDone) {
			if (Global.isEffectEnable) {
				Global.media.playEffect(Constant.ARROW_DART_SOUND);
			}
			// An animationId of 0 means no extra pose, as for running, jumping and climbing. The
			// local isCanShoot hides the field of the same name.
			int directId = 0;
			int animationId = 0;
			boolean isCanShoot = false;

			switch (currentMove) {
			case Constant.RUN_LEFT:
				directId = Constant.LEFT;
				isCanShoot = true;
				break;
			case Constant.RUN_RIGHT:
				directId = Constant.RIGHT;
				isCanShoot = true;
				break;
			case Constant.FLY_UP_LEFT:
				animationId = Constant.FLY_UP_SHOOT_LEET;
				directId = Constant.LEFT;
				isCanShoot = true;
				break;
			case Constant.FLY_UP_RIGHT:
				animationId = Constant.FLY_UP_SHOOT_RIGHT;
				directId = Constant.RIGHT;
				isCanShoot = true;
				break;
			case Constant.FLY_DOWN_LEFT:
			case Constant.STAND_LEFT:
				animationId = Constant.FLY_DOWN_SHOOT_LEET;
				directId = Constant.LEFT;
				isCanShoot = true;
				break;
			case Constant.FLY_DOWN_RIGHT:
			case Constant.STAND_RIGHT:
				animationId = Constant.FLY_DOWN_SHOOT_RIGHT;
				directId = Constant.RIGHT;
				isCanShoot = true;
				break;

			// Jumps always fire to the right.
			case Constant.JUMP_UP:
			case Constant.JUMP_DOWN:
				directId = Constant.RIGHT;
				isCanShoot = true;
				break;

			case Constant.CLIMB_LEFT:
				directId = Constant.LEFT;
				isCanShoot = true;
				break;

			case Constant.CLIMB_RIGHT:
				directId = Constant.RIGHT;
				isCanShoot = true;
				break;

			// Climbing straight up or down allows only a multi-dart volley, because no single
			// direction is set for these moves.
			case Constant.CLIMB_UP:
			case Constant.CLIMB_DOWN:
				if (isMultiDarting) {
					isCanShoot = true;
				}
				break;
			default:
				break;
			}

			if (isCanShoot) {
				if (!isMultiDarting) {
					oneDart(directId);
				} else {
					multiDart();
				}

				if (animationId != 0) {
					animationAction(animationId);
				}
			}
		}
	}

	/**
	 * Closes further shots until setIsCanNextShoot is called and restarts the interval counter,
	 * then launches one weapon from the body's map position.
	 */
	private void oneDart(int directionId) {
		shootIntervalCounter = 0;
		isCanNextShoot = false;
		CGPoint currPos = getOriginPosInMap();
		Weapon darts = new Weapon(map, currPos);
		Global._natraWeapons.add(darts);

		darts.start(directionId, currPos);
	}

	/**
	 * Uses the same gating as oneDart but registers all eight weapons in Global._natraWeapons.
	 * Five are always started: left, right and the three upward directions.
	 */
	private void multiDart() {
		shootIntervalCounter = 0;
		isCanNextShoot = false;
		CGPoint currPos = getOriginPosInMap();

		Weapon darts1 = new Weapon(map, currPos);
		Weapon darts2 = new Weapon(map, currPos);
		Weapon darts3 = new Weapon(map, currPos);
		Weapon darts4 = new Weapon(map, currPos);
		Weapon darts5 = new Weapon(map, currPos);
		Weapon darts6 = new Weapon(map, currPos);
		Weapon darts7 = new Weapon(map, currPos);
		Weapon darts8 = new Weapon(map, currPos);

		Global._natraWeapons.add(darts1);
		Global._natraWeapons.add(darts2);
		Global._natraWeapons.add(darts3);
		Global._natraWeapons.add(darts4);
		Global._natraWeapons.add(darts5);
		Global._natraWeapons.add(darts6);
		Global._natraWeapons.add(darts7);
		Global._natraWeapons.add(darts8);

		darts1.start(Constant.LEFT, currPos);
		darts2.start(Constant.RIGHT, currPos);
		darts3.start(Constant.TOP, currPos);
		darts5.start(Constant.TOP_LEFT, currPos);
		darts6.start(Constant.TOP_RIGHT, currPos);

		// downward darts only when above the ground
		if (getOriginPosInMap().y != Constant.GROUND) {
			darts4.start(Constant.BOTTOM, currPos);
			darts7.start(Constant.BOTTOM_LEFT, currPos);
			darts8.start(Constant.BOTTOM_RIGHT, currPos);
		}
	}

	/**
	 * Keeps at most one movement action on the body. Every action tagged NATRA_MOVE_ACTION is
	 * stopped before the new one gets the tag and is added, so a new move cancels the old one
	 * along with its pending callback.
	 */
	private void runMyAction(CCAction action) {
		stopMyAction(Constant.NATRA_MOVE_ACTION);
		action.setTag(Constant.NATRA_MOVE_ACTION);
		CCActionManager.sharedManager().addAction(action, myBody, false);
	}

	/**
	 * Moves by a full map width over map width divided by RUN_SPEED seconds, unless update or
	 * another move stops it first. animationMove already sets currentMove, so at the left side the
	 * run loop shows but the body does not move and the flags stay unchanged.
	 */
	public void runLeft(Object sender) {
		LogDebug.i(TAG, "goto runLeft");
		if (currentMove != Constant.RUN_LEFT && !isDie) {
			animationMove(Constant.RUN_LEFT);

			if (!isReachLeftSide) {
				CCMoveBy move = CCMoveBy.action(
						mTileMap.width() / Constant.RUN_SPEED,
						CGPoint.make(-mTileMap.width(), 0));
				runMyAction(move);
				currentMove = Constant.RUN_LEFT;
				isContinueMove = false;
				isUpping = false;
				isDowning = false;
				isMoveToPoint = false;
				isUpToPoint = false;
				isFallToGround = false;

				LogDebug.i(TAG, "over runLeft");
			}
		}
	}

	/**
	 * Mirror of runLeft toward the right side.
	 */
	public void runRight(Object sender) {
		LogDebug.i(TAG, "goto runRight");
		if (currentMove != Constant.RUN_RIGHT && !isDie) {
			animationMove(Constant.RUN_RIGHT);

			if (!isReachRightSide) {
				CCMoveBy move = CCMoveBy.action(
						mTileMap.width() / Constant.RUN_SPEED,
						CGPoint.make(mTileMap.width(), 0));
				runMyAction(move);
				currentMove = Constant.RUN_RIGHT;
				isContinueMove = false;
				isUpping = false;
				isDowning = false;
				isMoveToPoint = false;
				isUpToPoint = false;
				isFallToGround = false;

				LogDebug.i(TAG, "over runRight");
			}
		}
	}

	/**
	 * Rises by JUMP_DISTANCE over 1.2 s and then calls jumpDown. Unlike the run and fly moves, it
	 * has no isDie check.
	 */
	public void jumpUp(Object sender) {
		LogDebug.i(TAG, "goto jumpUp");
		if (currentMove != Constant.JUMP_UP) {
			animationMove(Constant.JUMP_UP);
			CCMoveBy moveUp = CCMoveBy.action(1.2f, CGPoint.make(0, Constant.JUMP_DISTANCE));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "jumpDown");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);
			currentMove = Constant.JUMP_UP;
			isContinueMove = false;
			isUpping = true;
			isDowning = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over jumpUp");
		}
	}

	/**
	 * Falls the remaining height to GROUND at JUMP_SPEED and then calls setToNormal; at 150 units
	 * above ground the move lasts 150 / JUMP_SPEED seconds.
	 */
	public void jumpDown(Object sender) {
		LogDebug.i(TAG, "goto jumpDown");
		if (currentMove != Constant.JUMP_DOWN) {
			animationMove(Constant.JUMP_DOWN);
			float distance = getOriginPosInMap().y - Constant.GROUND;
			CCMoveBy moveDown = CCMoveBy.action(distance
					/ Constant.JUMP_SPEED, CGPoint.make(0, -distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveDown, moveFinish);
			runMyAction(seq);
			currentMove = Constant.JUMP_DOWN;
			isContinueMove = false;
			isUpping = false;
			isDowning = true;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over jumpDown");
		}
	}

	/**
	 * Saves the start point, then rises diagonally by FLY_X_DISTANCE to the left and
	 * FLY_Y_DISTANCE up before chaining flyDownLeft.
	 */
	public void flyUpLeft(Object sender) {
		LogDebug.d(TAG, "goto flyUpLeft");

		if (currentMove != Constant.FLY_UP_LEFT && !isDie) {
			startFlyPoint = getOriginPosInMap();
			animationMove(Constant.FLY_UP_LEFT);
			CCMoveBy moveUp = CCMoveBy.action(1.2026786f,
					CGPoint.make(-Constant.FLY_X_DISTANCE, Constant.FLY_Y_DISTANCE));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "flyDownLeft");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);

			currentMove = Constant.FLY_UP_LEFT;
			isContinueMove = false;
			isUpping = true;
			isDowning = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.d(TAG, "over flyUpLeft");
		}
	}

	/**
	 * Mirror of flyUpLeft to the right.
	 */
	public void flyUpRight(Object sender) {
		LogDebug.i(TAG, "goto flyUpRight");
		if (currentMove != Constant.FLY_UP_RIGHT && !isDie) {
			startFlyPoint = getOriginPosInMap();
			animationMove(Constant.FLY_UP_RIGHT);

			CCMoveBy moveUp = CCMoveBy.action(1.2026786f,
					CGPoint.make(Constant.FLY_X_DISTANCE, Constant.FLY_Y_DISTANCE));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "flyDownRight");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);

			currentMove = Constant.FLY_UP_RIGHT;
			isContinueMove = false;
			isUpping = true;
			isDowning = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over flyUpRight");
		}
	}

	/**
	 * Descends to GROUND along a fixed slope. The horizontal run is the height divided by
	 * TANGE_ANGLE, and the duration is the path length over FLY_SPEED. With height 30 and
	 * TANGE_ANGLE 0.75 the run is 40 and the path 50, so the move takes 50 / FLY_SPEED seconds.
	 */
	public void flyDownRight(Object sender) {
		LogDebug.i(TAG, "goto flyDownRight");
		if (currentMove != Constant.FLY_DOWN_RIGHT && !isDie) {
			animationMove(Constant.FLY_DOWN_RIGHT);
			startFlyPoint = getOriginPosInMap();
			float yDis = getOriginPosInMap().y - Constant.GROUND;
			float xDis = yDis / Constant.TANGE_ANGLE;

			CCMoveBy moveDown = CCMoveBy.action((float) Math.sqrt(xDis * xDis
					+ yDis * yDis) / Constant.FLY_SPEED, CGPoint.make(xDis, -yDis));

			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveDown, moveFinish);
			runMyAction(seq);
			currentMove = Constant.FLY_DOWN_RIGHT;
			isContinueMove = false;
			isDowning = true;
			isUpping = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over flyDownRight");
		}
	}

	/**
	 * Mirror of flyDownRight, with the horizontal run negated.
	 */
	public void flyDownLeft(Object sender) {
		LogDebug.d(TAG, "goto flyDownLeft");
		if (currentMove != Constant.FLY_DOWN_LEFT && !isDie) {
			animationMove(Constant.FLY_DOWN_LEFT);
			startFlyPoint = getOriginPosInMap();
			float yDis = getOriginPosInMap().y - Constant.GROUND;
			float xDis = yDis / Constant.TANGE_ANGLE;

			CCMoveBy moveDown = CCMoveBy.action((float) Math.sqrt(xDis * xDis
					+ yDis * yDis) / Constant.FLY_SPEED, CGPoint.make(-xDis, -yDis));

			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveDown, moveFinish);
			runMyAction(seq);

			currentMove = Constant.FLY_DOWN_LEFT;
			isContinueMove = false;
			isDowning = true;
			isUpping = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over flyDownLeft");
		}
	}

	/**
	 * Outside HOUSE_STATE it stands only when no jump or fly is running. In HOUSE_STATE a falling
	 * jump is also cut short, leaving the body where it is on JUMP_DOWN.
	 */
	public void stand() {
		if (Global.state != Constant.HOUSE_STATE) {
			if (!isFlying()) {
				setToNormal(null);
			}
		} else {
			if (!isFlying() || currentMove == Constant.JUMP_DOWN) {
				setToNormal(null);
			}
		}
	}

	/**
	 * Keeps the facing side: left-moving states and STAND_LEFT end in STAND_LEFT, while every
	 * other state, including jumps and climbs, ends in STAND_RIGHT. It then stops the move and
	 * clears every motion flag, including isOnObjectTile.
	 */
	public void setToNormal(Object sender) {
		LogDebug.d(TAG, "goto setToNormal");
		if (isMovingLeft()) {
			animationMove(Constant.STAND_LEFT);
			currentMove = Constant.STAND_LEFT;
		} else {
			if (currentMove == Constant.STAND_LEFT) {
				animationMove(Constant.STAND_LEFT);
			} else {
				animationMove(Constant.STAND_RIGHT);
				currentMove = Constant.STAND_RIGHT;
			}
		}

		stopMyAction(Constant.NATRA_MOVE_ACTION);
		isUpping = false;
		isDowning = false;
		isContinueMove = false;
		isMoveToPoint = false;
		isUpToPoint = false;
		isFallToGround = false;
		isOnObjectTile = false;

		LogDebug.d(TAG, "over setToNormal");
	}

	/**
	 * Lowers the body straight to GROUND at CLIMB_SPEED and then stands. It marks the actor as on
	 * an object tile and, unlike the side climbs, leaves isUpping and isDowning as they were.
	 */
	public void climbDown(Object sender) {
		LogDebug.d(TAG, "goto climbDown");
		if (currentMove != Constant.CLIMB_DOWN && !isDie) {
			float distance = getOriginPosInMap().y - Constant.GROUND;
			animationMove(Constant.CLIMB_DOWN);
			CCMoveBy moveDown = CCMoveBy.action(distance
					/ Constant.CLIMB_SPEED, CGPoint.make(0, -distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveDown, moveFinish);
			runMyAction(seq);

			currentMove = Constant.CLIMB_DOWN;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;
			isOnObjectTile = true;

			LogDebug.i(TAG, "over climbDown");
		}
	}

	/**
	 * Climbs until the top of the body reaches Global.standardHeight. With standardHeight 480, y
	 * 200 and haftHeight 30, the body rises 250 units in 250 / CLIMB_SPEED seconds, then stopClimb
	 * runs.
	 */
	public void climbUp(Object sender) {
		LogDebug.d(TAG, "goto climbUp");
		if (currentMove != Constant.CLIMB_UP && !isDie) {
			animationMove(Constant.CLIMB_UP);
			float distance = Global.standardHeight - getOriginPosInMap().y
					- haftHeight;
			CCMoveBy moveUp = CCMoveBy.action(distance
					/ Constant.CLIMB_SPEED, CGPoint.make(0, distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "stopClimb");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);

			currentMove = Constant.CLIMB_UP;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;
			isOnObjectTile = true;

			LogDebug.i(TAG, "over climbUp");
		}
	}

	/**
	 * Chained after climbUp's move; currentMove is left at CLIMB_UP.
	 */
	public void stopClimb(Object sender) {
		stopAction(17);
	}

	/**
	 * Turns to face left while on a climbable object. It stops movement without starting a new
	 * one.
	 */
	public void climbLeft() {
		LogDebug.d(TAG, "goto climbLeft");
		if (currentMove != Constant.CLIMB_LEFT && !isDie) {
			animationMove(Constant.CLIMB_LEFT);
			stopMyAction(Constant.NATRA_MOVE_ACTION);
			currentMove = Constant.CLIMB_LEFT;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;
			isUpping = false;
			isDowning = false;
			isOnObjectTile = true;

			LogDebug.d(TAG, "over climbLeft");
		}
	}

	public void climbRight() {
		LogDebug.d(TAG, "goto climbRight");
		if (currentMove != Constant.CLIMB_RIGHT && !isDie) {
			animationMove(Constant.CLIMB_RIGHT);
			stopMyAction(Constant.NATRA_MOVE_ACTION);
			currentMove = Constant.CLIMB_RIGHT;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;
			isUpping = false;
			isDowning = false;
			isOnObjectTile = true;

			LogDebug.d(TAG, "over climbRight");
		}
	}

	/**
	 * Shifts 100 map units left at CLIMB_SPEED, taking 100 / CLIMB_SPEED seconds. There is no
	 * finishing callback, so the actor stays in CLIMB_TO_LEFT until another move.
	 */
	public void climbToLeft() {
		LogDebug.d(TAG, "goto climbToLeft");
		if (currentMove != Constant.CLIMB_TO_LEFT && !isDie) {
			animationMove(Constant.CLIMB_TO_LEFT);
			stopMyAction(Constant.NATRA_MOVE_ACTION);
			CCMoveBy move = CCMoveBy.action(100f / Constant.CLIMB_SPEED,
					CGPoint.make(-100, 0));
			runMyAction(move);
			currentMove = Constant.CLIMB_TO_LEFT;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;
			isUpping = false;
			isDowning = false;
			isOnObjectTile = true;

			LogDebug.d(TAG, "over climbToLeft");
		}
	}

	public void climbToRight() {
		LogDebug.d(TAG, "goto climbToRight");
		if (currentMove != Constant.CLIMB_TO_RIGHT && !isDie) {
			animationMove(Constant.CLIMB_TO_RIGHT);
			stopMyAction(Constant.NATRA_MOVE_ACTION);
			CCMoveBy move = CCMoveBy.action(100f / Constant.CLIMB_SPEED,
					CGPoint.make(100, 0));
			runMyAction(move);
			currentMove = Constant.CLIMB_TO_RIGHT;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;
			isUpping = false;
			isDowning = false;
			isOnObjectTile = true;

			LogDebug.d(TAG, "over climbToRight");
		}
	}

	/**
	 * Detaches the body from the map with cleanup, which also ends the body's actions.
	 */
	public void removeNatra(Object sender) {
		myBody.removeFromParentAndCleanup(true);
	}

	/**
	 * Stops every running action, then plays a death animation chosen by id. Ground and blink
	 * deaths wait 2 s in place, while sky deaths drop to GROUND; after that, callbackFunc is
	 * called on targetNode when one is given.
	 */
	public void death(int id, float speed, Object targetNode,
			String callbackFunc) {

		myBody.stopAllActions();

		CCMoveBy moveBy = null;
		CCDelayTime delayTime = null;
		CCAnimate deathAnimate = null;

		ArrayList<CCSpriteFrame> _mSpriteFrame = new ArrayList<CCSpriteFrame>();
		// Half of the height divided by speed, so 200 units up at speed 100 gives a 1 s drop. Only
		// the sky cases use it.
		float duration = ((getOriginPosInMap().y - Constant.GROUND) / speed) / 2;
		// Delay value for the sky and blink death animations; ground deaths pass 2.0 instead.
		float delay = 1.5f;

		switch (id) {

		case Constant.DEATH_GROUND_LEFT:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieAtGroundLeftSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieAtGroundLeft", 2.0f, false);

			delayTime = CCDelayTime.action(2.0f);
			break;

		case Constant.DEATH_GROUND_RIGHT:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieAtGroundRightSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieAtGroundRight", 2.0f, false);

			delayTime = CCDelayTime.action(2.0f);
			break;

		case Constant.DEATH_SKY_LEFT:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieAtSkyLeftSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieAtSkyLeft", delay, false);

			moveBy = CCMoveBy.action(duration, CGPoint.make(0,
					Constant.GROUND - getOriginPosInMap().y));
			break;

		case Constant.DEATH_SKY_RIGHT:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieAtSkyRightSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieAtSkyRight", delay, false);

			moveBy = CCMoveBy.action(duration, CGPoint.make(0,
					Constant.GROUND - getOriginPosInMap().y));
			break;

		case Constant.DEATH_BLINK_LEFT:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieBlinkLeftSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieBlinkLeft", delay, false);

			delayTime = CCDelayTime.action(2.0f);
			break;

		case Constant.DEATH_BLINK_RIGHT:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieBlinkRightSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieBlinkRight", delay, false);

			delayTime = CCDelayTime.action(2.0f);
			break;

		default:
			break;
		}

		CCActionManager.sharedManager().addAction(deathAnimate, myBody, false);
		deathAnimate.setTag(Constant.DEATH_ACTION);

		// Schedules the follow-up: a fixed wait for deaths that stay in place, or the fall for the
		// rest.
		switch (id) {
		case Constant.DEATH_BLINK_LEFT:
		case Constant.DEATH_BLINK_RIGHT:
		case Constant.DEATH_GROUND_LEFT:
		case Constant.DEATH_GROUND_RIGHT:
			if (callbackFunc != null) {
				CCCallFuncN finish = CCCallFuncN.action(targetNode, callbackFunc);
				CCActionManager.sharedManager().addAction(CCSequence.actions(delayTime, finish), myBody,false);
				deathAnimate.setTag(Constant.DELAY_ACTION);
			} else {
				CCActionManager.sharedManager().addAction(delayTime, myBody,
						false);
			}
			break;

		default:
			if (callbackFunc != null) {
				CCCallFuncN finish = CCCallFuncN.action(targetNode,
						callbackFunc);
				myBody.runAction(CCSequence.actions(moveBy, finish));
			} else {
				moveBy.setTag(Constant.MOVE_ACTION);
				CCActionManager.sharedManager().addAction(moveBy, myBody,
						false);
			}
			break;
		}

	}

	/**
	 * Recomputes the limit and side flags from the device position, then acts on the first
	 * matching case only. It stops a run at its side, or stops a climb up once the map y passes
	 * deviceHeight minus bodyHeight. Otherwise it sends an upward fly at a side to upToPoint, or a
	 * downward fly at a side to fallToGround.
	 */
	public void update() {
		CGPoint currPos = getPosInDevice();
		checkToLimit(currPos);
		checkReachSide(currPos);

		if (isReachLeftSide && currentMove == Constant.RUN_LEFT) {
			stopMyAction(Constant.NATRA_MOVE_ACTION);
		} else {
			if (isReachRightSide && currentMove == Constant.RUN_RIGHT) {
				stopMyAction(Constant.NATRA_MOVE_ACTION);
			} else {

				if (isOnObjectTile
						&& currentMove == Constant.CLIMB_UP
						&& getOriginPosInMap().y > Global.deviceHeight
								- bodyHeight) {
					stopMyAction(Constant.NATRA_MOVE_ACTION);
				} else {

					if (isReachLeftSide && currentMove == Constant.FLY_UP_LEFT
							|| isReachRightSide
							&& currentMove == Constant.FLY_UP_RIGHT) {
						// upToPoint guards itself with isUpToPoint, so calling it again on later
						// frames does not restart the rise.
						upToPoint(null);
					} else {

						if (isReachLeftSide && currentMove == Constant.FLY_DOWN_LEFT
								|| isReachRightSide
								&& currentMove == Constant.FLY_DOWN_RIGHT) {
							// fallToGround guards itself with isFallToGround in the same way, even
							// though it has switched currentMove to the matching downward fly.
							fallToGround(null);
						}
					}
				}
			}
		}

	}

	/**
	 * Drops any horizontal travel and moves straight up by the gap between the body's y and 400,
	 * at 250 units per second, then chains fallToGround. From y 300 that is 100 units in 0.4 s.
	 */
	public void upToPoint(Object sender) {
		LogDebug.i(TAG, "goto upToPoint");
		if (!isUpToPoint) {

			float distance = Math.abs(400 - (getOriginPosInMap().y));
			CCMoveBy moveToPoint = CCMoveBy.action(distance
					/ 250, CGPoint.make(0, distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "fallToGround");
			CCSequence seq = CCSequence.actions(moveToPoint, moveFinish);
			runMyAction(seq);

			isUpToPoint = true;
			isFallToGround = false;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpping = true;

			LogDebug.i(TAG, "over upToPoint");
		}
	}

	/**
	 * Turns an upward fly into the matching downward fly, drops straight to GROUND at 250 units
	 * per second and then stands; from 250 units above ground the fall takes 1 s. The animation is
	 * swapped before currentMove changes, because animationMove ignores an id equal to
	 * currentMove.
	 */
	public void fallToGround(Object sender) {
		LogDebug.i(TAG, "goto fallToGround");

		if (!isFallToGround) {

			if (currentMove == Constant.FLY_UP_LEFT) {
				animationMove(Constant.FLY_DOWN_LEFT);
			}
			if (currentMove == Constant.FLY_UP_RIGHT) {
				animationMove(Constant.FLY_DOWN_RIGHT);
			}

			float distance = Math.abs(getOriginPosInMap().y - Constant.GROUND);
			CCMoveBy moveBy = CCMoveBy.action(distance
					/ 250,
					CGPoint.make(0, -distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveBy, moveFinish);
			runMyAction(seq);

			if (currentMove == Constant.FLY_UP_LEFT) {
				currentMove = Constant.FLY_DOWN_LEFT;
			}
			if (currentMove == Constant.FLY_UP_RIGHT) {
				currentMove = Constant.FLY_DOWN_RIGHT;
			}
			isFallToGround = true;
			isUpToPoint = false;
			isContinueMove = false;
			isMoveToPoint = false;
			isDowning = true;

			LogDebug.i(TAG, "over fallToGround");
		}
	}

	//================================= CHECK STATES =============================================//
	public void checkCollideWithObjectTile(ArrayList<CGRect> objects) {
		// Any intersection sets the collide flag and returns early, leaving isOnObjectTile as the
		// climb methods set it. Only a call with no intersection, including an empty list, clears
		// both flags.
		for (CGRect ObjectRect : objects) {
			if (CGRect.intersects(ObjectRect, getRect())) {
				isCollideObjectTile = true;
				return;
			}
		}
		isOnObjectTile = false;
		isCollideObjectTile = false;
	}

	/**
	 * Every height and distance in the move methods is measured from this map position.
	 */
	public CGPoint getOriginPosInMap() {
		return myBody.getPosition();
	}

	/**
	 * Multiplies the map position by the device ratios; getPosInDevice converts this scaled point
	 * to screen space for the edge checks.
	 */
	public CGPoint getScaledPosInMap() {
		CGPoint pos = getOriginPosInMap();
		return CGPoint.make(pos.x * Global.ratioX, pos.y * Global.ratioY);
	}

	public CGPoint getPosInDevice() {
		return Converter.mapToDevicePos(map, getScaledPosInMap());
	}

	/**
	 * The normal-fight ids count as idle as well as the two standing ids.
	 */
	public boolean checkIsNormal() {
		return (currentMove == Constant.STAND_LEFT
				|| currentMove == Constant.STAND_RIGHT
				|| currentMove == Constant.NORMAL_FIGHT_LEFT
				|| currentMove == Constant.NORMAL_FIGHT_RIGHT);
	}

	public boolean isStandLeft() {
		// The left normal-fight and normal-shoot ids also count as standing left.
		return (currentMove == Constant.STAND_LEFT
				|| currentMove == Constant.NORMAL_FIGHT_LEFT || currentMove == Constant.NORMAL_SHOOT_LEFT);
	}

	/**
	 * A side counts as reached only when the body is past the bound on screen and the tile map
	 * also reports its own edge as reached. Otherwise the flag is cleared on each call.
	 */
	private void checkReachSide(CGPoint currPos) {

		if ((currPos.x < leftSide) && mTileMap.isReachLeftSide()) {
			isReachLeftSide = true;
		} else {
			isReachLeftSide = false;
		}

		if ((currPos.x > rightSide) && mTileMap.isReachRightSide()) {
			isReachRightSide = true;
		} else {
			isReachRightSide = false;
		}
	}

	/**
	 * Compares against the screen centre; exactly at halfWidth, both flags are false.
	 */
	private void checkToLimit(CGPoint currPos) {
		if (currPos.x < Global.halfWidth) {
			isReachLeftLimit = true;
		} else {
			isReachLeftLimit = false;
		}

		if (currPos.x > Global.halfWidth) {
			isReachRightLimit = true;
		} else {
			isReachRightLimit = false;
		}
	}

	/**
	 * Each of these switches starts from true and lets the listed ids leave the switch unchanged.
	 * Any other id takes the default and yields false.
	 */
	boolean isMovingUp() {
		boolean result = true;

		switch (currentMove) {
		case Constant.JUMP_UP:
		case Constant.FLY_UP_LEFT:
		case Constant.FLY_UP_RIGHT:
		case Constant.CLIMB_UP:
			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	boolean isMovingDown() {
		boolean result = true;

		switch (currentMove) {
		case Constant.JUMP_DOWN:
		case Constant.FLY_DOWN_LEFT:
		case Constant.FLY_DOWN_RIGHT:
		case Constant.CLIMB_DOWN:
			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	public boolean isMovingLeft() {
		boolean result = true;

		switch (currentMove) {
		case Constant.RUN_LEFT:
		case Constant.FLY_UP_LEFT:
		case Constant.FLY_DOWN_LEFT:
		case Constant.CLIMB_LEFT:
		case Constant.CLIMB_TO_LEFT:
			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	public boolean isMovingRight() {
		boolean result = true;

		switch (currentMove) {
		case Constant.RUN_RIGHT:
		case Constant.FLY_UP_RIGHT:
		case Constant.FLY_DOWN_RIGHT:
		case Constant.CLIMB_RIGHT:
		case Constant.CLIMB_TO_RIGHT:
			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	/**
	 * A climb never counts as flying, because isUpping and isDowning require both the flag and a
	 * jump or fly move id.
	 */
	public boolean isFlying() {
		return (isUpping() || isDowning());
	}

	public boolean isRunRight() {
		return (currentMove == Constant.RUN_RIGHT);
	}

	public boolean isRunLeft() {
		return (currentMove == Constant.RUN_LEFT);
	}

	public boolean isUpping() {
		return ((isUpping && currentMove == Constant.JUMP_UP)
				|| (isUpping && currentMove == Constant.FLY_UP_LEFT) || (isUpping && currentMove == Constant.FLY_UP_RIGHT));
	}

	public boolean isDowning() {
		return ((isDowning && currentMove == Constant.JUMP_DOWN)
				|| (isDowning && currentMove == Constant.FLY_DOWN_LEFT) || (isDowning && currentMove == Constant.FLY_DOWN_RIGHT));
	}

	public boolean isFlyLeft() {
		boolean result = true;

		switch (currentMove) {
		case Constant.FLY_DOWN_LEFT:
		case Constant.FLY_UP_LEFT:
			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	public boolean isFlyRight() {
		boolean result = true;

		switch (currentMove) {
		case Constant.FLY_DOWN_RIGHT:
		case Constant.FLY_UP_RIGHT:
			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	public boolean isOnObjectTile() {
		return isOnObjectTile;
	}

	public boolean isShielding() {
		return isShielding;
	}

	public boolean isInicationing() {
		return isInicationing;
	}

	public boolean isMultiDarting() {
		return isMultiDarting;
	}

	public boolean isCollideObjectTile() {
		return isCollideObjectTile;
	}

	public boolean isReachLeftSide() {
		return isReachLeftSide;
	}

	public boolean isReachRightSide() {
		return isReachRightSide;
	}

	public boolean isReachLeftLimit() {
		return isReachLeftLimit;
	}

	public boolean isReachRightLimit() {
		return isReachRightLimit;
	}

	// ================================= Getter and Setter =======================================//

	public void setIsCanNextShoot() {
		// The only way to reopen shooting after a dart or volley; nothing in this class calls it.
		isCanNextShoot = true;
	}

	public CCSprite getBody() {
		return myBody;
	}

	public int getCurrMove() {
		return currentMove;
	}

	/**
	 * Widens the body rectangle by 20 units on the left only. At x 100 with haftWidth 30 and
	 * bodyWidth 60, it starts at 50 with width 80, so its right edge stays at 130, the same as in
	 * getRect.
	 */
	public CGRect getRectForNinja() {
		CGPoint pos = getOriginPosInMap();
		return CGRect.make(pos.x - haftWidth - 20, pos.y
				- haftHeight, bodyWidth + 20, bodyHeight);
	}

	/**
	 * Rectangle centred on the body's map position with the scaled body size, used by
	 * checkCollideWithObjectTile.
	 */
	public CGRect getRect() {
		CGPoint pos = getOriginPosInMap();
		return CGRect.make(pos.x - haftWidth, pos.y - haftHeight, bodyWidth,
				bodyHeight);
	}

	public float getScaleRatio() {
		return scaleRatio;
	}

	public CGPoint getBeforeFlyPoint() {
		return startFlyPoint;
	}

	public int getHealth() {
		return health;
	}

	/**
	 * Stops every action on the body tagged with actId
	 */
	public void stopMyAction(int actId) {
		CCAction move;
		// Loops because several actions can share one tag and getAction returns them one at a
		// time. It ends once no action with actId remains on the body.
		while (true) {
			move = CCActionManager.sharedManager().getAction(actId, myBody);
			if (move != null) {
				myBody.stopAction(move);
			} else {
				break;
			}
		}
	}

	public void disableMultiDart() {
		// Nothing in this class sets isMultiDarting to true; this only switches volleys back to
		// single darts.
		isMultiDarting = false;
	}

	public void incShootIntervalCounter() {
		shootIntervalCounter++;
	}

	public int getShootIntervalCounter() {
		return shootIntervalCounter;
	}

	public void incFightIntervalCounter() {
		fightIntervalCounter++;
	}

	public int getFightIntervalCounter() {
		return fightIntervalCounter;
	}

	public boolean isDie() {
		// Nothing in this class sets isDie to true; subclasses can set the protected field.
		return isDie;
	}

}
