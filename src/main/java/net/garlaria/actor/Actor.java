package net.garlaria.actor;

import java.util.ArrayList;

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
 * Abstract base for the player-controlled body. All motion runs on the myBody sprite added to the
 * tile map, not on this node. Ground level is y = 100 in map coordinates throughout, and most
 * vertical moves travel at 250 map units per second. currentMove holds the id of the current move
 * or stance; the isMovingX and isFlyX checks below give its grouping.
 */
public abstract class Actor extends CCNode {

	private String TAG = "Actor";
	protected boolean isDowning = false;
	protected boolean isUpping = false;
	protected boolean isUpToPoint = false;
	protected boolean isFallToGround = false;
	protected boolean isCanNextShoot = true;
	protected int currentMove;

	protected boolean isMoveToPoint = false;
	protected boolean isMoving = false;
	protected int inicateCount = 0;
	protected boolean isShielding = false;
	protected boolean isInicationing = false;
	protected boolean isMultiDarting = false;
	protected boolean isCanShoot = true;
	protected boolean isContinueMove = true;
	private boolean isStartDone = false;
	protected boolean isOnObjectTile = false;
	private boolean isCollideObjectTile = false;

	private boolean isReachLeftLimit = false;
	private boolean isReachRightLimit = false;
	protected boolean isfirstCall = true;

	private boolean isReachLeftSide = false;
	private boolean isReachRightSide = false;
	protected int health = 100;
	private int shootIntervalCounter = 0;
	private int fightIntervalCounter = 0;
	private CGPoint startFlyPoint = null;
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
	private float bodyWidth;
	private float bodyHeight;
	private float haftWidth;
	private float haftHeight;
	private float rightSide;
	private float leftSide;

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

		// Dimensions include both scaleRatio and the device ratios. For example, content 80 wide,
		// ratioX 1.5 and scaleRatio 1 give bodyWidth 120 and haftWidth 60.
		bodyWidth = myBody.getContentSize().width * scaleRatio * Global.ratioX;
		bodyHeight = myBody.getContentSize().height * scaleRatio
				* Global.ratioY;
		haftWidth = bodyWidth / 2;
		haftHeight = bodyHeight / 2;

		// In state 150 the side margins are one eighth of the screen (800 wide gives 100 and 700).
		// Otherwise they are one body width in from each edge.
		if (Global.state == 150) {
			rightSide = Global.deviceWidth - (Global.deviceWidth / 8);
			leftSide = Global.deviceWidth / 8;
		} else {
			rightSide = Global.deviceWidth - bodyWidth;
			leftSide = bodyWidth;
		}
	}

	public void addActorAtPos(CGPoint posInDevice) {
		myBody.setPosition(Converter.deviceToMapPos(map, posInDevice));
		map.addChild(myBody, zOrder);
	}

	public void start() {
		// The travel time assumes a 250 units per second drop from the top of the screen. For
		// example, deviceHeight 480 with ratioY 1 gives 380 / 250 = 1.52 s. startMoveFinish sets
		// isStartDone, which fight and shoot need.
		CCMoveTo startMove = CCMoveTo.action(
				(Global.deviceHeight - 100 * Global.ratioY) / 250, Converter
						.deviceToMapPos(map, CGPoint.make(Global.halfWidth,
								100 * Global.ratioY)));
		CCCallFuncN startDone = CCCallFuncN.action(this, "startMoveFinish");
		myBody.runAction(CCSequence.actions(startMove, startDone));
	}

	public void startEndMove() {
		myBody.setPosition(Converter.deviceToMapPos(map,
				CGPoint.make(Global.halfWidth, 100 * Global.ratioY)));
		map.addChild(myBody, zOrder);

		CGPoint fistPoint = CGPoint.make(Global.halfWidth, Global.deviceHeight
				+ (200 * Global.ratioY));

		fistPoint = Converter.deviceToMapPos(map, fistPoint);

		// Flies off the top of the screen, to 200 scaled units above it, over 5 s. The same finish
		// callback sets isStartDone here too.
		CCMoveTo move1 = CCMoveTo.action(5, fistPoint);
		CCCallFuncN finish = CCCallFuncN.action(this, "startMoveFinish");
		myBody.runAction(CCSequence.actions(move1, finish));
	}

	public void startMoveFinish(Object sender) {
		setToNormal(null);
		isStartDone = true;
	}

	public boolean isStartDone() {
		return isStartDone;
	}

	public void inicate() {
		inicateCount++;

		// Only the first call stops the body, moves it to the start point and shows the shield.
		// Later calls only count up and play the sound. stopInicate resets the count.
		if (inicateCount == 1) {
			isInicationing = true;
			myBody.stopAllActions();
			myBody.setPosition(Converter.deviceToMapPos(map,
					CGPoint.make(Global.halfWidth, 100 * Global.ratioY)));
			animationAction(97);
			Global.sheild.showInicationShield(Converter.deviceToMapPos(map,
					CGPoint.make(Global.halfWidth, 100 * Global.ratioY)));
		}

		Global.media.playEffect(129);
	}

	public void stopInicate() {
		// Acts only while the effect is active, so repeated calls do not reset the stance or the
		// shared kill counter.
		if (isInicationing) {
			isInicationing = false;
			inicateCount = 0;
			setToNormal(null);
			Global.sheild.hiddenInicationShield();
			Global.numNinjaDieByInication = 0;
		}
	}

	public void animationMove(int moveId) {
		if (currentMove != moveId) {
			CCRepeatForever repeat = null;

			switch (moveId) {
			case 1:
				_spriteFrame = framePrcs.getSfFromCache(data._runLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 2:
				_spriteFrame = framePrcs.getSfFromCache(data._runRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 3:
			case 24:
				_spriteFrame = framePrcs.getSfFromCache(data._flyUpLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 4:
			case 25:
				_spriteFrame = framePrcs.getSfFromCache(data._flyUpRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 5:
			case 26:
				// already on the ground: no fall animation
				if (getOriginPosInMap().y == 100) {
					return;
				}
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 6:
			case 27:
				if (getOriginPosInMap().y == 100) {
					return;
				}
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 7:
			case 11:
				_spriteFrame = framePrcs.getSfFromCache(data._climbLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 8:
			case 12:
				_spriteFrame = framePrcs
						.getSfFromCache(data._climbRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 13:
				_spriteFrame = framePrcs.getSfFromCache(data._standLeftSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 14:
				_spriteFrame = framePrcs.getSfFromCache(data._standRightSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 15:
				_spriteFrame = framePrcs.getSfFromCache(data._flyUpDownSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 16:
				if (getOriginPosInMap().y == 100) {
					return;
				}
				_spriteFrame = framePrcs.getSfFromCache(data._flyUpDownSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 17:
				_spriteFrame = framePrcs.getSfFromCache(data._climbUpSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			case 18:
				_spriteFrame = framePrcs.getSfFromCache(data._climbUpSFName);
				repeat = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;

			default:
				break;
			}

			// The move id is stored here, so every caller of animationMove also changes
			// currentMove, even runLeft and runRight when they are blocked at a side.
			currentMove = moveId;
			myBody.stopAction(37);
			repeat.setTag(37);
			CCActionManager.sharedManager().addAction(repeat, myBody, false);
		}
	}

	public void animationAction(int aniId) {
		if (currentMove != aniId) {
			CCAnimate animate = null;
			switch (aniId) {

			case 47:
			case 95:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyUpShootLeftSFName);
				break;
			case 48:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownShootLeftSFName);
				break;

			case 51:
			case 96:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyUpShootRightSFName);
				break;

			case 52:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownShootRightSFName);
				break;

			case 53:
			case 82:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyUpFightLeftSFName);
				break;

			case 54:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownFightLeftSFName);
				break;

			case 56:
			case 81:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyUpFightRightSFName);
				break;

			case 57:
				_spriteFrame = framePrcs
						.getSfFromCache(data._flyDownFightRightSFName);
				break;

			case 97:
				_spriteFrame = framePrcs.getSfFromCache(data._inicationSFName);
				break;

			// An unknown id reuses whatever frames were last loaded into _spriteFrame.
			default:
				break;
			}

			animate = framePrcs.createAnimate(_spriteFrame, "", 0.4f, false);
			myBody.runAction(animate);
		}
	}

	public void fight() {
		if (isStartDone) {
			fightIntervalCounter = 0;
			Effect effect = Global.effect.getNewInstance();

			// A left-facing stance (13) also swings to the left. Any other stance swings right.
			if (isMovingLeft() || currentMove == 13) {
				effect.playEffect(100,
						getOriginPosInMap(), "stopEffect");
			} else {
				effect.playEffect(126,
						getOriginPosInMap(), "stopEffect");
			}

			Global._natraSword.add(effect);

			if (Global.isEffectEnable) {
				Global.media.playEffect(68);
			}

			switch (currentMove) {
			case 1:
			case 5:
			case 13:
				animationAction(54);
				break;

			case 2:
			case 6:
			case 14:
				animationAction(57);
				break;

			case 3:
				animationAction(53);
				break;

			case 4:
				animationAction(56);
				break;

			default:
				break;
			}
		}
	}

	public void shoot() {
		if (isCanNextShoot && isStartDone) {
			if (Global.isEffectEnable) {
				Global.media.playEffect(69);
			}
			int directId = 0;
			int animationId = 0;
			// This local hides the field of the same name; the field is not read here. Move ids 17
			// and 18 fire only when multi-dart is on. Left-facing moves use 77 and right-facing
			// moves use 78.
			boolean isCanShoot = false;

			switch (currentMove) {
			case 1:
				directId = 77;
				isCanShoot = true;
				break;
			case 2:
				directId = 78;
				isCanShoot = true;
				break;
			case 3:
				animationId = 47;
				directId = 77;
				isCanShoot = true;
				break;
			case 4:
				animationId = 51;
				directId = 78;
				isCanShoot = true;
				break;
			case 5:
			case 13:
				animationId = 48;
				directId = 77;
				isCanShoot = true;
				break;
			case 6:
			case 14:
				animationId = 52;
				directId = 78;
				isCanShoot = true;
				break;

			case 15:
			case 16:
				directId = 78;
				isCanShoot = true;
				break;

			case 7:
				directId = 77;
				isCanShoot = true;
				break;

			case 8:
				directId = 78;
				isCanShoot = true;
				break;

			case 17:
			case 18:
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

	private void oneDart(int directionId) {
		shootIntervalCounter = 0;
		// Blocks further shots until setIsCanNextShoot is called.
		isCanNextShoot = false;
		CGPoint currPos = getOriginPosInMap();
		Weapon darts = new Weapon(map, currPos);
		Global._natraWeapons.add(darts);

		darts.start(directionId, currPos);
	}

	private void multiDart() {
		shootIntervalCounter = 0;
		isCanNextShoot = false;
		CGPoint currPos = getOriginPosInMap();

		// All eight darts start from the same point and are all added to Global._natraWeapons.
		// Only the starts below decide which ones fly.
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

		darts1.start(77, currPos);
		darts2.start(78, currPos);
		darts3.start(71, currPos);
		darts5.start(72, currPos);
		darts6.start(73, currPos);

		// downward darts only when above the ground
		if (getOriginPosInMap().y != 100) {
			darts4.start(74, currPos);
			darts7.start(75, currPos);
			darts8.start(76, currPos);
		}
	}

	/**
	 * Movement actions share tag 43, so only one can drive the body at a time. The old one is
	 * stopped before the new one gets the tag, otherwise stopMyAction(43) would also remove the
	 * new action.
	 */
	private void runMyAction(CCAction action) {
		stopMyAction(43);
		action.setTag(43);
		CCActionManager.sharedManager().addAction(action, myBody, false);
	}

	public void runLeft(Object sender) {
		LogDebug.i(TAG, "goto runLeft");
		if (currentMove != 1 && !isDie) {
			animationMove(1);

			if (!isReachLeftSide) {
				// Moving by a full map width at 250 units per second keeps the run going until
				// something stops it. For example, a map 2000 wide gives 8 s. update() stops it at
				// the side.
				CCMoveBy move = CCMoveBy.action(
						mTileMap.width() / 250,
						CGPoint.make(-mTileMap.width(), 0));
				runMyAction(move);
				currentMove = 1;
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

	public void runRight(Object sender) {
		LogDebug.i(TAG, "goto runRight");
		if (currentMove != 2 && !isDie) {
			animationMove(2);

			if (!isReachRightSide) {
				CCMoveBy move = CCMoveBy.action(
						mTileMap.width() / 250,
						CGPoint.make(mTileMap.width(), 0));
				runMyAction(move);
				currentMove = 2;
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

	public void jumpUp(Object sender) {
		LogDebug.i(TAG, "goto jumpUp");
		// Rises 300 at 250 units per second, then jumpDown drops to y = 100 and finally calls
		// setToNormal. Unlike the other moves, this one does not check isDie.
		if (currentMove != 15) {
			animationMove(15);
			CCMoveBy moveUp = CCMoveBy.action(1.2f, CGPoint.make(0, 300));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "jumpDown");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);
			currentMove = 15;
			isContinueMove = false;
			isUpping = true;
			isDowning = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over jumpUp");
		}
	}

	public void jumpDown(Object sender) {
		LogDebug.i(TAG, "goto jumpDown");
		if (currentMove != 16) {
			animationMove(16);
			// Distance back to ground level. For example, from y = 400 it drops 300 in 1.2 s.
			float distance = getOriginPosInMap().y - 100;
			CCMoveBy moveDown = CCMoveBy.action(distance
					/ 250, CGPoint.make(0, -distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveDown, moveFinish);
			runMyAction(seq);
			currentMove = 16;
			isContinueMove = false;
			isUpping = false;
			isDowning = true;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over jumpDown");
		}
	}

	public void flyUpLeft(Object sender) {
		LogDebug.d(TAG, "goto flyUpLeft");

		if (currentMove != 3 && !isDie) {
			startFlyPoint = getOriginPosInMap();
			animationMove(3);
			// The 300 up by 173.4 sideways slope matches the descent in flyDownLeft. Covering ≈
			// 346.5 units in ≈ 1.2027 s is about 288 units per second. When the rise ends, the
			// sequence calls flyDownLeft, which then calls setToNormal.
			CCMoveBy moveUp = CCMoveBy.action(1.2026786f,
					CGPoint.make(-173.4f, 300));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "flyDownLeft");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);

			currentMove = 3;
			isContinueMove = false;
			isUpping = true;
			isDowning = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.d(TAG, "over flyUpLeft");
		}
	}

	public void flyUpRight(Object sender) {
		LogDebug.i(TAG, "goto flyUpRight");
		if (currentMove != 4 && !isDie) {
			startFlyPoint = getOriginPosInMap();
			animationMove(4);

			CCMoveBy moveUp = CCMoveBy.action(1.2026786f,
					CGPoint.make(173.4f, 300));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "flyDownRight");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);

			currentMove = 4;
			isContinueMove = false;
			isUpping = true;
			isDowning = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over flyUpRight");
		}
	}

	public void flyDownRight(Object sender) {
		LogDebug.i(TAG, "goto flyDownRight");
		if (currentMove != 6 && !isDie) {
			animationMove(6);
			// The fly point is taken again at the top of the arc, so getBeforeFlyPoint returns the
			// apex once the descent has begun.
			startFlyPoint = getOriginPosInMap();
			float yDis = getOriginPosInMap().y - 100;
			// Dividing by 1.73 (about tan 60°) gives the same 60° slope as the upward flight. For
			// example, from y = 400: yDis = 300 and xDis ≈ 173.4, so the path is ≈ 346.4 units and
			// takes ≈ 1.03 s at 336 units per second.
			float xDis = yDis / 1.73f;

			CCMoveBy moveDown = CCMoveBy.action((float) Math.sqrt(xDis * xDis
					+ yDis * yDis) / 336, CGPoint.make(xDis, -yDis));

			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveDown, moveFinish);
			runMyAction(seq);
			currentMove = 6;
			isContinueMove = false;
			isDowning = true;
			isUpping = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over flyDownRight");
		}
	}

	public void flyDownLeft(Object sender) {
		LogDebug.d(TAG, "goto flyDownLeft");
		if (currentMove != 5 && !isDie) {
			animationMove(5);
			startFlyPoint = getOriginPosInMap();
			float yDis = getOriginPosInMap().y - 100;
			float xDis = yDis / 1.73f;

			CCMoveBy moveDown = CCMoveBy.action((float) Math.sqrt(xDis * xDis
					+ yDis * yDis) / 336, CGPoint.make(-xDis, -yDis));

			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveDown, moveFinish);
			runMyAction(seq);

			currentMove = 5;
			isContinueMove = false;
			isDowning = true;
			isUpping = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;

			LogDebug.i(TAG, "over flyDownLeft");
		}
	}

	public void stand() {
		// Normally a landing jump is not cut short. In state 148, a body that is jumping down (16)
		// is also reset to standing.
		if (Global.state != 148) {
			if (!isFlying()) {
				setToNormal(null);
			}
		} else {
			if (!isFlying() || currentMove == 16) {
				setToNormal(null);
			}
		}
	}

	public void setToNormal(Object sender) {
		LogDebug.d(TAG, "goto setToNormal");
		// Faces left if the body was moving left or was already standing left; otherwise it faces
		// right. It also stops the current move and clears every motion flag, including
		// isOnObjectTile.
		if (isMovingLeft()) {
			animationMove(13);
			currentMove = 13;
		} else {
			if (currentMove == 13) {
				animationMove(13);
			} else {
				animationMove(14);
				currentMove = 14;
			}
		}

		stopMyAction(43);
		isUpping = false;
		isDowning = false;
		isContinueMove = false;
		isMoveToPoint = false;
		isUpToPoint = false;
		isFallToGround = false;
		isOnObjectTile = false;

		LogDebug.d(TAG, "over setToNormal");
	}

	public void climbDown(Object sender) {
		LogDebug.d(TAG, "goto climbDown");
		if (currentMove != 18 && !isDie) {
			// Drops straight to ground level. It sets isOnObjectTile but leaves isUpping and
			// isDowning as they were.
			float distance = getOriginPosInMap().y - 100;
			animationMove(18);
			CCMoveBy moveUp = CCMoveBy.action(distance
					/ 250, CGPoint.make(0, -distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);

			currentMove = 18;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;
			isOnObjectTile = true;

			LogDebug.i(TAG, "over climbDown");
		}
	}

	public void climbUp(Object sender) {
		LogDebug.d(TAG, "goto climbUp");
		if (currentMove != 17 && !isDie) {
			animationMove(17);
			// Ends with the top edge of the body at Global.standardHeight, since the centre stops
			// haftHeight below it.
			float distance = Global.standardHeight - getOriginPosInMap().y
					- haftHeight;
			CCMoveBy moveUp = CCMoveBy.action(distance
					/ 250, CGPoint.make(0, distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "stopClimb");
			CCSequence seq = CCSequence.actions(moveUp, moveFinish);
			runMyAction(seq);

			currentMove = 17;
			isContinueMove = false;
			isMoveToPoint = false;
			isUpToPoint = false;
			isFallToGround = false;
			isOnObjectTile = true;

			LogDebug.i(TAG, "over climbUp");
		}
	}

	public void stopClimb(Object sender) {
		stopAction(17);
	}

	/**
	 * Changes only the animation and stops movement; it does not move the body.
	 */
	public void climbLeft() {
		LogDebug.d(TAG, "goto climbLeft");
		if (currentMove != 7 && !isDie) {
			animationMove(7);
			stopMyAction(43);
			currentMove = 7;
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
		if (currentMove != 8 && !isDie) {
			animationMove(8);
			stopMyAction(43);
			currentMove = 8;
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

	public void climbToLeft() {
		LogDebug.d(TAG, "goto climbToLeft");
		if (currentMove != 11 && !isDie) {
			animationMove(11);
			stopMyAction(43);
			CCMoveBy move = CCMoveBy.action(100f / 250,
					CGPoint.make(-100, 0));
			runMyAction(move);
			currentMove = 11;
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
		if (currentMove != 12 && !isDie) {
			animationMove(12);
			stopMyAction(43);
			CCMoveBy move = CCMoveBy.action(100f / 250,
					CGPoint.make(100, 0));
			runMyAction(move);
			currentMove = 12;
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

	public void removeNatra(Object sender) {
		// Cleanup also stops every action still on the body.
		myBody.removeFromParentAndCleanup(true);
	}

	public void death(int id, float speed, Object targetNode,
			String callbackFunc) {

		myBody.stopAllActions();

		CCMoveBy moveBy = null;
		CCDelayTime delayTime = null;
		CCAnimate deathAnimate = null;

		ArrayList<CCSpriteFrame> _mSpriteFrame = new ArrayList<CCSpriteFrame>();
		// Time to reach the ground at the given speed, halved. For example, y = 300 with speed 100
		// gives 1 s. Only the sky deaths (61, 62) use it, to drop the body to y = 100.
		float duration = ((getOriginPosInMap().y - 100) / speed) / 2;
		float delay = 1.5f;

		switch (id) {

		case 59:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieAtGroundLeftSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieAtGroundLeft", 2.0f, false);

			delayTime = CCDelayTime.action(2.0f);
			break;

		case 60:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieAtGroundRightSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieAtGroundRight", 2.0f, false);

			delayTime = CCDelayTime.action(2.0f);
			break;

		case 61:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieAtSkyLeftSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieAtSkyLeft", delay, false);

			moveBy = CCMoveBy.action(duration, CGPoint.make(0,
					100 - getOriginPosInMap().y));
			break;

		case 62:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieAtSkyRightSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieAtSkyRight", delay, false);

			moveBy = CCMoveBy.action(duration, CGPoint.make(0,
					100 - getOriginPosInMap().y));
			break;

		case 63:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieBlinkLeftSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieBlinkLeft", delay, false);

			delayTime = CCDelayTime.action(2.0f);
			break;

		case 64:
			_mSpriteFrame = framePrcs.getSfFromCache(data._dieBlinkRightSFName);

			deathAnimate = framePrcs.createAnimate(_mSpriteFrame,
					"dieBlinkRight", delay, false);

			delayTime = CCDelayTime.action(2.0f);
			break;

		default:
			break;
		}

		CCAction deathAction = deathAnimate;
		CCActionManager.sharedManager().addAction(deathAction, myBody, false);
		deathAction.setTag(40);

		CCAction delayAction = null;

		// Ground and blink deaths (59, 60, 63, 64) wait 2 s and then call the callback. Sky deaths
		// call it once the drop to the ground ends.
		switch (id) {
		case 63:
		case 64:
		case 59:
		case 60:
			if (callbackFunc != null) {
				CCCallFuncN finish = CCCallFuncN.action(targetNode, callbackFunc);
				delayAction = CCSequence.actions(delayTime, finish);
				CCActionManager.sharedManager().addAction(delayAction, myBody,false);
				deathAction.setTag(41);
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
				CCAction moveAction = moveBy;
				moveAction.setTag(36);
				CCActionManager.sharedManager().addAction(moveAction, myBody,
						false);
			}
			break;
		}

	}

	public void update() {
		CGPoint currPos = getPosInDevice();
		checkToLimit(currPos);
		checkReachSide(currPos);

		// The order of these checks sets priority. First, running into a side stops the run. Then
		// climbing above the screen stops. Then flying up into a side turns into upToPoint, and
		// falling into a side turns into fallToGround. Limits and sides are recomputed first, so
		// each frame uses the current position.
		if (isReachLeftSide && currentMove == 1) {
			stopMyAction(43);
		} else {
			if (isReachRightSide && currentMove == 2) {
				stopMyAction(43);
			} else {

				if (isOnObjectTile
						&& currentMove == 17
						&& getOriginPosInMap().y > Global.deviceHeight
								- bodyHeight) {
					stopMyAction(43);
				} else {

					if (isReachLeftSide && currentMove == 3
							|| isReachRightSide
							&& currentMove == 4) {
						upToPoint(null);
					} else {

						if (isReachLeftSide && currentMove == 5
								|| isReachRightSide
								&& currentMove == 6) {
							fallToGround(null);
						}
					}
				}
			}
		}

	}

	public void upToPoint(Object sender) {
		LogDebug.i(TAG, "goto upToPoint");
		if (!isUpToPoint) {

			// Below y = 400 this rises until y = 400. For example, from y = 250 the distance is
			// 150, which takes 0.6 s. The isUpToPoint guard keeps update() from restarting the
			// move on every frame while the body stays at the side.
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

	public void fallToGround(Object sender) {
		LogDebug.i(TAG, "goto fallToGround");

		// The guard stops update() from restarting the fall on each frame. setToNormal clears the
		// flag when the fall ends.
		if (!isFallToGround) {

			if (currentMove == 3) {
				animationMove(5);
			}
			if (currentMove == 4) {
				animationMove(6);
			}

			float distance = Math.abs(getOriginPosInMap().y - 100);
			CCMoveBy moveBy = CCMoveBy.action(distance
					/ 250,
					CGPoint.make(0, -distance));
			CCCallFuncN moveFinish = CCCallFuncN.action(this, "setToNormal");
			CCSequence seq = CCSequence.actions(moveBy, moveFinish);
			runMyAction(seq);

			// animationMove returns early at ground level without setting currentMove. These lines
			// still turn an upward flight (3/4) into the matching fall (5/6), so the falling
			// checks in update() see it.
			if (currentMove == 3) {
				currentMove = 5;
			}
			if (currentMove == 4) {
				currentMove = 6;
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
		// On a hit, isOnObjectTile is left as it was. Only a frame with no hit clears both flags,
		// and an empty list counts as no hit.
		for (CGRect ObjectRect : objects) {
			if (CGRect.intersects(ObjectRect, getRect())) {
				isCollideObjectTile = true;
				return;
			}
		}
		isOnObjectTile = false;
		isCollideObjectTile = false;
	}

	public CGPoint getOriginPosInMap() {
		return myBody.getPosition();
	}

	/**
	 * Scales the map position by the device ratios before converting it, so getPosInDevice agrees
	 * with the scaled screen.
	 */
	public CGPoint getScaledPosInMap() {
		CGPoint pos = getOriginPosInMap();
		return CGPoint.make(pos.x * Global.ratioX, pos.y * Global.ratioY);
	}

	public CGPoint getPosInDevice() {
		return Converter.mapToDevicePos(map, getScaledPosInMap());
	}

	public boolean checkIsNormal() {
		return (currentMove == 13
				|| currentMove == 14
				|| currentMove == 82
				|| currentMove == 81);
	}

	public boolean isStandLeft() {
		return (currentMove == 13
				|| currentMove == 82 || currentMove == 95);
	}

	private void checkReachSide(CGPoint currPos) {

		// The body counts as at a side only when it is past the margin and the map itself cannot
		// scroll further that way.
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

	private void checkToLimit(CGPoint currPos) {
		// Exactly at halfWidth, both limits are false.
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

	boolean isMovingUp() {
		boolean result = true;

		switch (currentMove) {
		case 15:
		case 3:
		case 4:
		case 17:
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
		case 16:
		case 5:
		case 6:
		case 18:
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
		case 1:
		case 3:
		case 5:
		case 7:
		case 11:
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
		case 2:
		case 4:
		case 6:
		case 8:
		case 12:
			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	public boolean isFlying() {
		return (isUpping() || isDowning());
	}

	public boolean isRunRight() {
		return (currentMove == 2);
	}

	public boolean isRunLeft() {
		return (currentMove == 1);
	}

	/**
	 * The flag counts only with an upward move id, so a stale isUpping left after another move is
	 * ignored.
	 */
	public boolean isUpping() {
		return ((isUpping && currentMove == 15)
				|| (isUpping && currentMove == 3) || (isUpping && currentMove == 4));
	}

	public boolean isDowning() {
		return ((isDowning && currentMove == 16)
				|| (isDowning && currentMove == 5) || (isDowning && currentMove == 6));
	}

	public boolean isFlyLeft() {
		boolean result = true;

		switch (currentMove) {
		case 5:
		case 3:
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
		case 6:
		case 4:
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
		isCanNextShoot = true;
	}

	public CCSprite getBody() {
		return myBody;
	}

	public int getCurrMove() {
		return currentMove;
	}

	public CGRect getRectForNinja() {
		CGPoint pos = getOriginPosInMap();
		// Widened by 20 on the left side only. For example, x = 200 with haftWidth 60 gives a
		// rectangle from 120 to 260.
		return CGRect.make(pos.x - haftWidth - 20, pos.y
				- haftHeight, bodyWidth + 20, bodyHeight);
	}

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
		// Removes every action with this tag, not just the first, so no earlier move keeps running
		// alongside the new one. The loop ends because each pass stops the action it just found,
		// until getAction returns null.
		CCAction move;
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
		return isDie;
	}

}
