/*
 * Runs a boss enemy on a tiled map: it builds the body sprite, plays its animations, moves it,
 * takes hits and picks each next move at random from where the player character (natra) stands.
 * Control is a self-renewing chain. The constructor calls startMove, which calls doAction.
 * doAction schedules a cocos2d sequence ending in a CCCallFuncN to doNextAction, either directly
 * or through makeLightingLeft/Right, and doNextAction asks genRanAction and the level-specific
 * process for an id and calls doAction again. isMovingLeft (facing) and currAction are shared by
 * every step. Looping walk/stand animations and walk steps share the tag
 * Constant.BOSS_MOVE_ACTION, so stopMyAction clears them together. doCollide lowers health and
 * triggers die.
 */
package net.garlaria.actor;

import java.util.ArrayList;
import java.util.Random;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Converter;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.data.BossData;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Although this extends CCNode, everything visible happens on myBody, a separate sprite added as a
 * child of the map, so every position, action and removal in this class targets myBody rather than
 * this node.
 */
public class Boss extends CCNode {
	/**
	 * Used only as the log tag for LogDebug calls.
	 */
	private String TAG = "Boss";
	
	/**
	 * Stays 1 until the constructor sets it to 1.3, which happens before any size field is
	 * computed from it.
	 */
	private float scaleRatio = 1f;	
	/**
	 * Facing direction; pain, die, stand-on-player-death and defense choices read it, and most
	 * animations and attacks overwrite it.
	 */
	private boolean isMovingLeft = false;
	/**
	 * Id last passed to doAction, compared with the next id so that repeated walking in one
	 * direction keeps its running walk animation.
	 */
	private int currAction = 0;
	
	//Death
	private int health = 100;
	
	//Shield
	private boolean isShielding = false;
	
	/**
	 * Set once after die runs; from then on doCollide ignores hits unless shielding.
	 */
	private boolean isDie = false;
	
	/**
	 * Body size in device units: content size times the global screen ratio times scaleRatio; the
	 * halves are used to centre getRect.
	 */
	private float height;
	private float haftHeight;
	private float width;
	private float haftWidth;
	
	private CCSprite myBody;
	private CCTMXTiledMap map;
	/**
	 * Scratch list, replaced by each animation with the frames fetched for it.
	 */
	private ArrayList<CCSpriteFrame> _spriteFrame;
	private int zOrder;
	/**
	 * The player character; its position, flying and death state drive every action choice.
	 */
	private Natra natra;
	private FramPrcs FramePrcs;
	private BossData data;

	/**************************************
	 * @param map
	 * @param zOrder
	 **************************************/
	public Boss(CCTMXTiledMap map, int zOrder, Natra natra) {
		// Switches the shared game state to the boss phase as soon as a boss is created.
		Global.state = Constant.BOSS_STATE;
		this.map = map;
		this.zOrder = zOrder;
		scaleRatio = 1.3f;
		FramePrcs = new FramPrcs();
		data = new BossData();
		_spriteFrame = new ArrayList<CCSpriteFrame>();				
		// The first body frame only supplies the initial look and the content size used for the
		// size fields.
		CCSpriteFrame bodySF = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(data._bodySFName[0]);
		myBody = CCSprite.sprite(bodySF);
		myBody.setScale(scaleRatio);
		height = myBody.getContentSize().height * Global.ratioY * scaleRatio;
		width = myBody.getContentSize().width * Global.ratioX * scaleRatio;
		haftHeight = height / 2f;
		haftWidth = width / 2f;
		this.natra = natra;
		// Spawns at the right screen edge, 150 ratio-scaled units up, converted to map coordinates
		// before placement.
		addBossAtPos(Global.deviceWidth, 150f * Global.ratioY);
		// Starts the action chain immediately, so a boss begins walking left as soon as it is
		// constructed.
		startMove(0);	
	}
	
	public CCSprite getBody() {
		return myBody;
	}
	
	/**
	 * myBody is a child of the map, so its position is already in map coordinates.
	 */
	private CGPoint getOriginPosInMap() {
		return myBody.getPosition();
	}

	
	/**
	 * @return the bounding rect of the boss in map coordinates
	 */
	public CGRect getRect() {		
		CGPoint pos = getOriginPosInMap();
		// A cocos2d sprite is anchored at its centre by default, so half-sizes are subtracted;
		// e.g. position (400,150) with width 130 and height 200 gives the rect (335, 50, 130,
		// 200).
		return CGRect.make(pos.x - haftWidth, pos.y - haftHeight, width, height);
	}

	/**
	 * @return the scaleRatio
	 */
	public float getScaleRatio() {
		return scaleRatio;
	}

	
	/**
	 * @param bossXPosInDevices
	 * @param bossYPosInDevices
	 */
	public void addBossAtPos(float bossXPosInDevices, float bossYPosInDevices) {		
		// The caller passes device coordinates; the converter turns them into map coordinates
		// because the body becomes a child of the map.
		myBody.setPosition(Converter.deviceToMapPos(map, CGPoint.make(bossXPosInDevices, bossYPosInDevices)));		
		map.addChild(myBody, zOrder);
	}
		
	/**
	 * Run Action
	 * @param action
	 */
	public void runMyAction(CCAction action) {
		// Every action carrying the move tag is cleared first, so the new action becomes the only
		// one with that tag.
		stopMyAction(Constant.BOSS_MOVE_ACTION);
		action.setTag(Constant.BOSS_MOVE_ACTION);
		CCActionManager.sharedManager().addAction(action, myBody, false);
	}
	
	/**
	 * Stop Action by tag
	 * @param actId
	 */
	public void stopMyAction(int actId) {
		// Several actions can carry the same tag (a walk loop and a move sequence both do), and
		// getAction returns one at a time, so the loop repeats until none remains.
		while(true) {
			CCAction move = CCActionManager.sharedManager().getAction(actId, myBody);
			if(move == null) {
				return;
			} else {
				myBody.stopAction(move);
			}			
		}
	}
	
	/**
	 * Runs the body animation for the given action id
	 * @param actId
	 */
	public void setAnimation(int actId) {			
		// Does not stop earlier animations; callers that need a clean start call stopAllActions
		// first. Walk and stand loop forever under tag 91, which doAction stops, and every other
		// id plays once. Each case also records the facing direction in isMovingLeft.
		float duration;
		CCRepeatForever repeatAct;
		CCAnimate animateAct;		
		Effect e;
		switch(actId) {
		case Constant.BOSS_WALK_LEFT: //moveLeft
			duration = 1.5f;
			// Each case swaps in its own frames before building the animation.
			_spriteFrame = FramePrcs.getSfFromCache(data._walkLeftSFName);
			repeatAct = FramePrcs.createReAnim(_spriteFrame, "", duration, false);
			repeatAct.setTag(Constant.BOSS_MOVE_ACTION);
			myBody.runAction(repeatAct);	
			isMovingLeft = true;
			break;
		case Constant.BOSS_WALK_RIGHT: //moveRight
			duration = 1.5f;
			_spriteFrame = FramePrcs.getSfFromCache(data._walkRightSFName);
			repeatAct = FramePrcs.createReAnim(_spriteFrame, "", duration, false);
			repeatAct.setTag(Constant.BOSS_MOVE_ACTION);
			myBody.runAction(repeatAct);	
			isMovingLeft = false;
			break;
		case Constant.BOSS_PUNCH_LEFT: // punchLeft
			duration = 0.4f;
			_spriteFrame = FramePrcs.getSfFromCache(data._punchLeftSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);
			// The punch effect starts at the body's current position and is stored in the shared
			// Global._punch list.
			e = Global.effect.getNewInstance();
			e.playEffect(Constant.BOSS_PUNCH_LEFT_EFFECT, myBody.getPosition(), "stopEffect");
			Global._punch.add(e);
			isMovingLeft = true;
			break;
		case Constant.BOSS_PUNCH_RIGHT: // punchRight
			duration = 0.4f;
			_spriteFrame = FramePrcs.getSfFromCache(data._punchRightSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);
			e = Global.effect.getNewInstance();
			e.playEffect(Constant.BOSS_PUNCH_RIGHT_EFFECT, myBody.getPosition(), "stopEffect");
			Global._punch.add(e);
			isMovingLeft = false;
			break;		
		case Constant.BOSS_STAND_LEFT: // standLeft
			duration = 1.5f;
			_spriteFrame = FramePrcs.getSfFromCache(data._standLeftSFName);			
			repeatAct = FramePrcs.createReAnim(_spriteFrame, "", duration, false);
			repeatAct.setTag(Constant.BOSS_MOVE_ACTION);
			myBody.runAction(repeatAct);
			isMovingLeft = true;
			break;
		case Constant.BOSS_STAND_RIGHT: // standRight
			duration = 1.5f;
			_spriteFrame = FramePrcs.getSfFromCache(data._standRightSFName);			
			repeatAct = FramePrcs.createReAnim(_spriteFrame, "", duration, false);
			repeatAct.setTag(Constant.BOSS_MOVE_ACTION);
			myBody.runAction(repeatAct);
			isMovingLeft = false;
			break;		
		case Constant.BOSS_PAIN_LEFT: //pain
			duration = 0.2f;
			_spriteFrame = FramePrcs.getSfFromCache(data._painLeftSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);	
			isMovingLeft = true;
			break;
		case Constant.BOSS_PAIN_RIGHT: //pain
			duration = 0.2f;
			_spriteFrame = FramePrcs.getSfFromCache(data._painRightSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);	
			isMovingLeft = false;
			break;		
		case Constant.BOSS_DIE_LEFT: //die left
			// Death plays once and is untagged, so stopMyAction cannot cancel it; only
			// stopAllActions or removal can.
			duration = 1.5f;
			_spriteFrame = FramePrcs.getSfFromCache(data._dieLeftSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);	
			isMovingLeft = true;
			break;		
		case Constant.BOSS_DIE_RIGHT: //die right
			duration = 1.5f;
			_spriteFrame = FramePrcs.getSfFromCache(data._dieRightSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);	
			isMovingLeft = false;
			break;
		case Constant.BOSS_THUNDER_LEFT: //lighting left
			duration = 0.8f;
			_spriteFrame = FramePrcs.getSfFromCache(data._thunderLeftSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);
			isMovingLeft = true;
			break;
		case Constant.BOSS_THUNDER_RIGHT: //lighting right
			duration = 0.8f;
			_spriteFrame = FramePrcs.getSfFromCache(data._thunderRightSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);
			isMovingLeft = false;
			break;
		case Constant.BOSS_DEFENSE_LEFT: //defense left
			duration = 0.5f;
			_spriteFrame = FramePrcs.getSfFromCache(data._defenseLeftSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);
			isMovingLeft = true;			
			break;
		case Constant.BOSS_DEFENSE_RIGHT: //defense right
			duration = 0.5f;
			_spriteFrame = FramePrcs.getSfFromCache(data._defenseRightSFName);			
			animateAct = FramePrcs.createAnimate(_spriteFrame, "", duration, false);
			myBody.runAction(animateAct);
			isMovingLeft = false;
			break;
		}
	}
	
	/**
	 * @param collideId
	 * @param atPos
	 */
	public void doCollide(int collideId, CGPoint atPos) {
		// While shielding, a hit only shows an explosion at the hit point and costs no health.
		if(isShielding == true) {
			Global.effect.getNewInstance().playEffect(Constant.WEAPON_EXPLODE_EFFECT, atPos, "stopEffect");
		} else {
			if(!isDie) {
				// Health starts at 100 and drops by one per counted hit, so it reaches 0 after 100
				// hits and die runs on the next collision, not on the hit that zeroed it.
				if(health == 0) {
					die();
					isDie = true;
				} 
				// The pain animation plays on every hit of a living boss, whatever the collision
				// id.
				if(isMovingLeft) {
					setAnimation(Constant.BOSS_PAIN_LEFT);
				} else {
					setAnimation(Constant.BOSS_PAIN_RIGHT);
				}
				// Only weapon and sword collisions cost health; any other id shows pain without
				// damage. The scream sound is gated by Global.isEffectEnable.
				switch(collideId) {
				case Constant.BOSS_WEAPON_COLLIDE: //weapon
					if(Global.isEffectEnable) 
						Global.media.playEffect(Constant.BOSS_CREAM_SOUND);	
					Global.effect.getNewInstance().playEffect(Constant.LOST_HEALTH_EFFECT, atPos, "stopEffect");
					health--;
					break;
				case Constant.BOSS_SWORD_COLLIDE: //sword
					if(Global.isEffectEnable) 
						Global.media.playEffect(Constant.BOSS_CREAM_SOUND);
					Global.effect.getNewInstance().playEffect(Constant.LOST_HEALTH_EFFECT, atPos, "stopEffect");
					health--;
					break;			
				}			
			}
		}
		
	}
	
	public void die() {
		// Clears every running action, including pending doNextAction callbacks, so the AI chain
		// ends before the death animation starts.
		myBody.stopAllActions();
		if(isMovingLeft) {
			setAnimation(Constant.BOSS_DIE_LEFT);
		} else {
			setAnimation(Constant.BOSS_DIE_RIGHT);
		}
	}

	/**
	 * Do Action
	 * @param actId
	 */
	public void doAction(int actId, Object mySelf, String nextFuncName) {
		
		LogDebug.i(TAG, "goto doAction");
		// The callback that continues the chain runs on mySelf if given, otherwise on this; the
		// thunder cases ignore it and continue through makeLighting instead.
		CCCallFuncN finish = CCCallFuncN.action(mySelf == null ? this : mySelf, nextFuncName);
		// Default one-second wait used by the stand and defense cases before the callback.
		CCDelayTime delay = CCDelayTime.action(1f);
		boolean isKeepRunning = false;
		// Only a walk repeated in the same direction keeps its loop; e.g. walk-left after
		// walk-left keeps the animation, while walk-right after walk-left stops it and starts the
		// right-walk loop.
		if (currAction == actId && (currAction == Constant.BOSS_WALK_LEFT || currAction == Constant.BOSS_WALK_RIGHT)) {
			isKeepRunning = true;
		}
		if(!isKeepRunning) {
			// Clears tagged walk/stand loops and earlier walk steps; one-shot animations are
			// untagged and survive this.
			stopMyAction(Constant.BOSS_MOVE_ACTION);
		}
		float distance = 10;
		CCMoveBy move;
		// Recorded before the switch, so an id no case handles still becomes currAction, but
		// nothing is scheduled and the chain stops there.
		currAction = actId;
		CCSequence seq;
		Effect e;
		switch(actId) {
		case Constant.BOSS_WALK_LEFT:
			if(!isKeepRunning) {
				setAnimation(actId);
			}
			// Each step moves 10 units over distance/BOSS_WALK_SPEED seconds; a speed of 50 would
			// give a 0.2 s step before the callback picks the next move.
			move = CCMoveBy.action(distance/Constant.BOSS_WALK_SPEED, CGPoint.make(-distance, 0));	
			seq = CCSequence.actions(move, finish);		
			seq.setTag(Constant.BOSS_MOVE_ACTION);
			// The step is tagged so the next non-walk action's stopMyAction removes it along with
			// the walk loop.
			CCActionManager.sharedManager().addAction(seq, myBody, false);
			break;
		case Constant.BOSS_WALK_RIGHT:
			if(!isKeepRunning) {
				setAnimation(actId);
			}
			move = CCMoveBy.action(distance/Constant.BOSS_WALK_SPEED, CGPoint.make(distance, 0));
			seq = CCSequence.actions(move, finish);			
			seq.setTag(Constant.BOSS_MOVE_ACTION);
			CCActionManager.sharedManager().addAction(seq, myBody, false);
			break;		
		case Constant.BOSS_BUTTING_LEFT: // Butting left
			// Butting plays its own frames here rather than through setAnimation, after stopping
			// everything else.
			myBody.stopAllActions();			
			Global.media.playEffect(Constant.PUNCH_SOUND);				
			_spriteFrame = FramePrcs.getSfFromCache(data._buttingLeftSFName);
			CCAnimate startButting = FramePrcs.createAnimate(_spriteFrame, "", 0.5f, false);
			// Lunge 100 units in 0.2 s, then step back 50 in 0.1 s, leaving the body 50 units
			// further in the attack direction before the callback.
			CCMoveBy moveForward = CCMoveBy.action(0.2f, CGPoint.make(-100, 0));
			CCMoveBy moveBack = CCMoveBy.action(0.1f, CGPoint.make(50, 0));
			seq = CCSequence.actions(startButting, moveForward, moveBack, finish);
			myBody.runAction(seq);			
			e = Global.effect.getNewInstance();
			e.playEffect(Constant.BOSS_BUTTING_LEFT_EFFECT, myBody.getPosition(), "stopEffect");
			Global._butting.add(e);
			isMovingLeft = true;
			break;
		case Constant.BOSS_BUTTING_RIGHT: // Butting Right
			myBody.stopAllActions();			
			Global.media.playEffect(Constant.PUNCH_SOUND);				
			_spriteFrame = FramePrcs.getSfFromCache(data._buttingRightSFName);
			startButting = FramePrcs.createAnimate(_spriteFrame, "", 0.5f, false);
			moveForward = CCMoveBy.action(0.2f, CGPoint.make(100, 0));
			moveBack = CCMoveBy.action(0.1f, CGPoint.make(-50, 0));
			seq = CCSequence.actions(startButting, moveForward, moveBack, finish);
			myBody.runAction(seq);			
			e = Global.effect.getNewInstance();
			e.playEffect(Constant.BOSS_BUTTING_RIGHT_EFFECT, myBody.getPosition(), "stopEffect");
			Global._butting.add(e);
			isMovingLeft = false;
			break;			
		case Constant.BOSS_PUNCH_LEFT: // punch left
			Global.media.playEffect(Constant.PUNCH_SOUND);
			myBody.stopAllActions();
			setAnimation(actId);
			// Same 0.4 s as the punch animation, so the next action starts when the punch ends.
			delay = CCDelayTime.action(0.4f);
			myBody.runAction(CCSequence.actions(delay, finish));
			break;
		case Constant.BOSS_PUNCH_RIGHT: // punch right
			Global.media.playEffect(Constant.PUNCH_SOUND);
			myBody.stopAllActions();
			setAnimation(actId);
			delay = CCDelayTime.action(0.4f);
			myBody.runAction(CCSequence.actions(delay, finish));
			break;
		case Constant.BOSS_STAND_LEFT: // standLeft
		case Constant.BOSS_STAND_RIGHT: // standRight
			setAnimation(actId);
			// The stand loop keeps running under the move tag while this untagged one-second delay
			// leads to the callback.
			myBody.runAction(CCSequence.actions(delay, finish));
			break;
		case Constant.BOSS_THUNDER_LEFT: //lighting left
			myBody.stopAllActions();
			Global.media.playEffect(Constant.LIGHTING_SOUND);
			setAnimation(actId);						
			// The lightning ball appears above the body, offset by half the unscaled content width
			// and by its full content height.
			CGPoint effectPosL = CGPoint.ccpAdd(myBody.getPosition(), CGPoint.make(myBody.getContentSize().width / 2f, myBody.getContentSize().height));			
			Global.effect.getNewInstance().playEffect(Constant.LIGHTING_BALL_EFFECT, effectPosL, "stopEffect");
			delay = CCDelayTime.action(0.8f);
			// After the 0.8 s thunder animation, the bolt callback on this takes over the chain
			// instead of finish.
			CCCallFuncN makeLightingL = CCCallFuncN.action(this, "makeLightingLeft");
			myBody.runAction(CCSequence.actions(delay, makeLightingL));			
			isMovingLeft = true;
			break;
		case Constant.BOSS_THUNDER_RIGHT: //lighting right
			myBody.stopAllActions();
			Global.media.playEffect(Constant.LIGHTING_SOUND);
			setAnimation(actId);						
			CGPoint effectPosR = CGPoint.make(myBody.getPosition().x - (myBody.getContentSize().width / 2f), myBody.getPosition().y + myBody.getContentSize().height);			
			Global.effect.getNewInstance().playEffect(Constant.LIGHTING_BALL_EFFECT, effectPosR, "stopEffect");
			delay = CCDelayTime.action(0.8f);
			CCCallFuncN makeLightingR = CCCallFuncN.action(this, "makeLightingRight");
			myBody.runAction(CCSequence.actions(delay, makeLightingR));		
			isMovingLeft = false;
			break;
		case Constant.BOSS_DEFENSE_LEFT: //defense left
		case Constant.BOSS_DEFENSE_RIGHT: //defense right
			// Defense shows its effect, stores it in Global._defense, plays the animation and
			// continues after the default one-second delay.
			e = Global.effect.getNewInstance();
			e.playEffect(Constant.BOSS_DEFENSE_EFFECT, myBody.getPosition(), "stopEffect");
			Global._defense.add(e);
			setAnimation(actId);
			myBody.runAction(CCSequence.actions(delay, finish));
			break;
		}
	}
	
	/**
	 * @param sender
	 */
	public void makeLightingLeft(Object sender) {
		Global.media.playEffect(Constant.LIGHTING_SOUND);	
		
		CCCallFuncN completeAct = CCCallFuncN.action(this, "doNextAction");
		// The bolt is placed half the content width plus 260 units left of the body and 20 units
		// up.
		CGPoint effectPosL = CGPoint.ccpSub(myBody.getPosition(), CGPoint.make(myBody.getContentSize().width / 2f + 260f, 0));
		effectPosL = CGPoint.ccpAdd(effectPosL, CGPoint.make(0, 20));
		
		Effect e = Global.effect.getNewInstance();
		e.playEffect(Constant.LIGHTING_LEFT_EFFECT, effectPosL, "stopEffect");
		Global._lighting.add(e);
		
		CCDelayTime delay = CCDelayTime.action(0.5f);
		// Half a second after the bolt, doNextAction resumes the chain.
		myBody.runAction(CCSequence.actions(delay, completeAct));
		isMovingLeft = true;
	}
	
	/**
	 * @param sender
	 */
	public void makeLightingRight(Object sender) {
		Global.media.playEffect(Constant.LIGHTING_SOUND);	

		CCCallFuncN completeAct = CCCallFuncN.action(this, "doNextAction");
		// Mirror of the left bolt: half the content width plus 260 to the right and 20 up in a
		// single offset.
		CGPoint effectPosR = CGPoint.ccpAdd(myBody.getPosition(), CGPoint.make(myBody.getContentSize().width / 2f + 260f, 20));
		
		Effect e = Global.effect.getNewInstance();
		e.playEffect(Constant.LIGHTING_RIGHT_EFFECT, effectPosR, "stopEffect");
		Global._lighting.add(e);
		
		CCDelayTime delay = CCDelayTime.action(0.5f);
		myBody.runAction(CCSequence.actions(delay, completeAct));
		isMovingLeft = false;
	}

	/**
	 * @param sender
	 */
	public void doNextAction(Object sender) {	
		// With the player dead, the boss keeps standing in its facing direction, and each
		// one-second stand re-enters here, so it idles until the player state changes.
		if(natra.isDie()) {
			if(isMovingLeft) {
				doAction(Constant.BOSS_STAND_LEFT, null, "doNextAction");
			} else {
				doAction(Constant.BOSS_STAND_RIGHT, null, "doNextAction");
			}
		} else {
			// The switch inside genRanAction reads Global.level itself.
			int nextActionId = genRanAction(Global.level);
			doAction(nextActionId, this, "doNextAction");
		}
		
	}
	
	public int genRanAction(int level) {
		int actId = 0;
		// The player's map position is compared with the boss body's position to build the flags
		// the level process reads.
		float currNatraYPos = natra.getOriginPosInMap().y;
		float currNatraXPos = natra.getOriginPosInMap().x;
		float currBossXPos = getOriginPosInMap().x;
		boolean isNatraAtLeft = false;
		
		// Strictly greater, so equal x counts as the player being on the right.
		if((currBossXPos - currNatraXPos) > 0) {
			isNatraAtLeft = true;
		}
		
		boolean isCanPunch = false;
		// A punch only lands when the player is within 1.5 body content heights of the ground
		// line.
		if(Math.abs(currNatraYPos - Constant.GROUND)  < myBody.getContentSize().height * 1.5f) {
			isCanPunch = true;
		}
		
		boolean isCanHurtDistance = false;
		// The height band for defending uses the body's content width as its limit, with an
		// inclusive bound.
		if(Math.abs(currNatraYPos - Constant.GROUND)  <= myBody.getContentSize().width) {
			isCanHurtDistance = true;
		}
		
		float currDistance = Math.abs(currBossXPos - currNatraXPos);
		boolean isCanHurt = false;
		// Threat check: any player weapon or sword effect within 100 x-units of the body; the
		// first match ends that loop.
		for (Weapon w : Global._natraWeapons) {
			if(Math.abs(w.getBody().getPosition().x - myBody.getPosition().x) < 100f) {
				isCanHurt = true;
				break;
			}
		}
		for (Effect e : Global._natraSword) {
			if(Math.abs(e.getBody().getPosition().x - myBody.getPosition().x) < 100f) {
				isCanHurt = true;
				break;
			}
		}
		
		boolean isActive = false;
		// The boss is active only while its x lies between 0 and the device width inclusive;
		// thunder needs this.
		if(currBossXPos <= Global.deviceWidth && currBossXPos >= 0) {
			isActive = true;
		}
		boolean isNatraAtGround = false;
		// Exact float equality, so the player counts as grounded only when standing exactly on the
		// ground line.
		if(currNatraYPos == Constant.GROUND) {
			isNatraAtGround = true;
		}
		
		// An unrecognised level leaves actId at 0, which is returned without conversion.
		switch(Global.level) {
		case Constant.EASY_LEVEL:
			actId = eseaLevelProcess(isCanHurt, isCanHurtDistance, isNatraAtGround,
					isNatraAtLeft, currDistance, isCanPunch, isActive);
			break;
		case Constant.NORMAL_LEVEL:
			actId = normalLevelProcess(isCanHurt, isCanHurtDistance, isNatraAtGround,
					isNatraAtLeft, currDistance, isCanPunch, isActive);
			break;
		case Constant.HARD_LEVEL:
			actId = hardLevelProcess(isCanHurt, isCanHurtDistance, isNatraAtGround,
					isNatraAtLeft, currDistance, isCanPunch, isActive);
			break;
		}			
		return actId;
	}
	
	/**
	 * @param isCanHurt
	 * @param isCanHurtDistance
	 * @param isNatraAtGround
	 * @param isNatraAtLeft
	 * @param currDistance
	 * @param isCanPunch
	 * @param isActive
	 * @return
	 */
	public int eseaLevelProcess(boolean isCanHurt, boolean isCanHurtDistance, boolean isNatraAtGround,
			boolean isNatraAtLeft, float currDistance, boolean isCanPunch, boolean isActive) {
		int action = 0;
		// Local codes 0 to 11 later become Constant ids in convertActId: even codes face right,
		// odd codes face left.
		int standL = 1;
		int standR = 0;
		int punL = 3; // 87
		int punR = 2; // 88
		int walkL = 5; // 83
		int walkR = 4; // 84
		int buttL = 7; // 85	
		int buttR = 6; // 86
		int liL = 9; // 136	
		int liR = 8; // 137
		int defL = 11; // 139
		int defR = 10; // 140
		boolean isDefense = false;
		// When a threat is near and in range, a coin flip chooses defense in the current facing,
		// which skips all other choices.
		if(isCanHurt && isCanHurtDistance) {
			if(this.pickRandom(0, 1) == 1) {
				if(isMovingLeft) {
					action = this.pickRandom(defL);
				} else {
					action = this.pickRandom(defR);
				}
				isDefense = true;
			}
		}
		if(isDefense == false) {
			if(isNatraAtLeft) {
				if(isMovingLeft) { //training natra					
					// Close range is below 70 ratio-scaled units: a flying player is punched if
					// low enough, otherwise approached; a grounded player is butted.
					if(currDistance < 70f * Global.ratioX) {
						if(natra.isFlying()) {
							if(isCanPunch) {
								action = this.pickRandom(punL);
							} else {
								action = this.pickRandom(walkL);
							}							
						} else {
							action = this.pickRandom(buttL);								
						}		
					} else if(currDistance < Global.halfWidth) {
						// At mid or screen range, thunder is used only against a grounded player
						// while the boss is on screen; otherwise the boss walks closer.
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liL);	
						} else {
							action = this.pickRandom(walkL);	
						}
					} else if(currDistance < Global.deviceWidth){	
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liL);	
						} else {
							action = this.pickRandom(walkL);	
						}
					} else {
						action = this.pickRandom(walkL);	
					}
				}			
			} else {
				if(!isMovingLeft) { //training natra					
					if(currDistance < 70f * Global.ratioX) {
						if(natra.isFlying()) {
							if(isCanPunch) {
								action = this.pickRandom(punR);
							} else {
								action = this.pickRandom(walkR);
							}
						} else {
							action = this.pickRandom(buttR);
						}
					} else if(currDistance < Global.halfWidth) {		
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liR);		
						} else {
							action = this.pickRandom(walkR); 
						}
					} else if(currDistance < Global.deviceWidth){
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liR);
						} else {
							action = this.pickRandom(walkR);
						}
					} else {
						action = this.pickRandom(walkR);
					}
				}	
			}
			// Facing away from the player overrides the above with a random walk or stand toward
			// them; either choice turns the boss around.
			if(isNatraAtLeft) {
				if(!isMovingLeft) { //follow natra
					action = this.pickRandom(walkL, standL);
				}
			} else {
				if(isMovingLeft) {
					action = this.pickRandom(walkR, standR);
				}
			}			
			
		}
		return convertActId(action);
	}
	
	/**
	 * @param isCanHurt
	 * @param isCanHurtDistance
	 * @param isNatraAtGround
	 * @param isNatraAtLeft
	 * @param currDistance
	 * @param isCanPunch
	 * @param isActive
	 * @return
	 */
	public int normalLevelProcess(boolean isCanHurt, boolean isCanHurtDistance, boolean isNatraAtGround,
			boolean isNatraAtLeft, float currDistance, boolean isCanPunch, boolean isActive) {
		int action = 0;
		int standL = 1;
		int standR = 0;
		int punL = 3; // 87
		int punR = 2; // 88
		int walkL = 5; // 83
		int walkR = 4; // 84
		int buttL = 7; // 85	
		int buttR = 6; // 86
		int liL = 9; // 136	
		int liR = 8; // 137
		int defL = 11; // 139
		int defR = 10; // 140
		boolean isDefense = false;
		if(isCanHurt && isCanHurtDistance) {
			if(this.pickRandom(0, 1) == 1) {
				if(isMovingLeft) {
					action = this.pickRandom(defL);
				} else {
					action = this.pickRandom(defR);
				}
				isDefense = true;
			}
		}
		if(isDefense == false) {
			if(isNatraAtLeft) {
				if(isMovingLeft) { //training natra					
					// Same decision tree as the easy level, with close range widened to 80
					// ratio-scaled units.
					if(currDistance < 80f * Global.ratioX) {
						if(natra.isFlying()) {
							if(isCanPunch) {
								action = this.pickRandom(punL);
							} else {
								action = this.pickRandom(walkL);
							}
						} else {
							action = this.pickRandom(buttL);
						}		
					} else if(currDistance < Global.halfWidth) {
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liL);	
						} else {
							action = this.pickRandom(walkL);	
						}
					} else if(currDistance < Global.deviceWidth) {	
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liL);	
						} else {
							action = this.pickRandom(walkL);	
						}
					} else {
						action = this.pickRandom(walkL);	
					}
				}			
			} else {
				if(!isMovingLeft) { //training natra					
					if(currDistance < 80f * Global.ratioX) {
						if(natra.isFlying()) {
							if(isCanPunch) {
								action = this.pickRandom(punR);
							} else {
								action = this.pickRandom(walkR);
							}
						} else {
							action = this.pickRandom(buttR);
						}
					} else if(currDistance < Global.halfWidth) {		
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liR);		
						} else {
							action = this.pickRandom(walkR); 
						}
					} else if(currDistance < Global.deviceWidth){
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liR);
						} else {
							action = this.pickRandom(walkR);
						}
					} else {
						action = this.pickRandom(walkR);
					}
				}	
			}
			if(isNatraAtLeft) {
				if(!isMovingLeft) { //follow natra
					action = this.pickRandom(walkL, standL);
				}
			} else {
				if(isMovingLeft) {
					action = this.pickRandom(walkR, standR);
				}
			}
			
			
		}
		return convertActId(action);
	}
	
	/**
	 * @param isCanHurt
	 * @param isCanHurtDistance
	 * @param isNatraAtGround
	 * @param isNatraAtLeft
	 * @param currDistance
	 * @param isCanPunch
	 * @param isActive
	 * @return
	 */
	public int hardLevelProcess(boolean isCanHurt, boolean isCanHurtDistance, boolean isNatraAtGround,
			boolean isNatraAtLeft, float currDistance, boolean isCanPunch, boolean isActive) {
		int action = 0;
		int standL = 1;
		int standR = 0;
		int punL = 3; // 87
		int punR = 2; // 88
		int walkL = 5; // 83
		int walkR = 4; // 84
		int buttL = 7; // 85	
		int buttR = 6; // 86
		int liL = 9; // 136	
		int liR = 8; // 137
		int defL = 11; // 139
		int defR = 10; // 140
		boolean isDefense = false;
		if(isCanHurt && isCanHurtDistance) {
			if(this.pickRandom(0, 1) == 1) {
				if(isMovingLeft) {
					action = this.pickRandom(defL);
				} else {
					action = this.pickRandom(defR);
				}
				isDefense = true;
			}
		}
		if(isDefense == false) {
			if(isNatraAtLeft) {
				if(isMovingLeft) { //training natra					
					// Same decision tree again, with close range widened to 90 ratio-scaled units.
					if(currDistance < 90f * Global.ratioX) {
						if(natra.isFlying()) {
							if(isCanPunch) {
								action = this.pickRandom(punL);
							} else {
								action = this.pickRandom(walkL);
							}
						} else {
							action = this.pickRandom(buttL);
						}		
					} else if(currDistance < Global.halfWidth) {
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liL);	
						} else {
							action = this.pickRandom(walkL);	
						}
					} else if(currDistance < Global.deviceWidth){	
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liL);	
						} else {
							action = this.pickRandom(walkL);	
						}
					} else {
						action = this.pickRandom(walkL);	
					}
				}			
			} else {
				if(!isMovingLeft) { //training natra					
					if(currDistance < 90f * Global.ratioX) {
						if(natra.isFlying()) {
							if(isCanPunch) {
								action = this.pickRandom(punR);
							} else {
								action = this.pickRandom(walkR);
							}
						} else {
							action = this.pickRandom(buttR);
						}
					} else if(currDistance < Global.halfWidth) {		
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liR);		
						} else {
							action = this.pickRandom(walkR); 
						}
					} else if(currDistance < Global.deviceWidth){
						if(isNatraAtGround && isActive) {
							action = this.pickRandom(liR);
						} else {
							action = this.pickRandom(walkR);
						}
					} else {
						action = this.pickRandom(walkR);
					}
				}	
			}
			
			if(isNatraAtLeft) {
				if(!isMovingLeft) { //follow natra
					action = this.pickRandom(walkL, standL);
				}
			} else {
				if(isMovingLeft) {
					action = this.pickRandom(walkR, standR);
				}
			}
			
			
		}
		return convertActId(action);
	}
	
	/**
	 * @param action
	 * @return
	 */
	private int convertActId(int action) {
		// Codes outside 0 to 11 fall through and are returned unchanged.
		switch(action) {
		case 0:
			action = Constant.BOSS_STAND_RIGHT;
			break;
		case 1:
			action = Constant.BOSS_STAND_LEFT;
			break;
		case 2:
			action = Constant.BOSS_PUNCH_RIGHT; // 88
			break;
		case 3:
			action = Constant.BOSS_PUNCH_LEFT; // 87
			break;
		case 4:
			action = Constant.BOSS_WALK_RIGHT; // 84
			break;
		case 5:
			action = Constant.BOSS_WALK_LEFT; // 83
			break;
		case 6:
			action = Constant.BOSS_BUTTING_RIGHT; // 86
			break;
		case 7:
			action = Constant.BOSS_BUTTING_LEFT; // 85
			break;
		case 8:
			action = Constant.BOSS_THUNDER_RIGHT; // 137
			break;
		case 9:
			action = Constant.BOSS_THUNDER_LEFT; // 136
			break;
		case 10:
			action = Constant.BOSS_DEFENSE_RIGHT; // 140
			break;
		case 11:
			action = Constant.BOSS_DEFENSE_LEFT; // 139
			break;
		}
		LogDebug.i(TAG, "over genRandAction");
		return action;
	}
	
	/**
	 * @param sender
	 */	
	public void startMove(Object sender) {
		// Takes a sender so it can also serve as a CCCallFuncN target; walking left is the first
		// move of the chain.
		this.doAction(Constant.BOSS_WALK_LEFT, this, "doNextAction");
	}
	
	/**
	 * @param sender
	 */	
	public void setStandLeft(Object sender) {
		// Stops everything first, so any pending callback cannot fork a second chain alongside
		// this one.
		myBody.stopAllActions();
		this.doAction(Constant.BOSS_STAND_LEFT, this, "doNextAction");
	}
	
	/**
	 * @param sender
	 */	
	public void setStandRight(Object sender) {
		myBody.stopAllActions();
		this.doAction(Constant.BOSS_STAND_RIGHT, this, "doNextAction");
	}
	
	/**
	 * Remove boss from Map	 
	 */
	public void release(String name) {
		// Removing with cleanup also stops the body's running actions, ending the AI chain; the
		// name is used only in the log.
		myBody.removeFromParentAndCleanup(true);
		LogDebug.d(TAG, "Release "  + name + " successfull");
	}
	
	/**
	 * @param values
	 * @return
	 */
	public int pickRandom(int... values) {
		// Uniform choice among the given values; a single value is always returned, and an empty
		// call throws from nextInt(0).
		Random random = new Random();
		return values[random.nextInt(values.length)];
	}
	
	/**
	 * @param min
	 * @param max
	 * @return 
	 */
	public int genRandValue(int min, int max) {
		Random rand =  new Random();
		// Result lies in [min, max); max must exceed min or nextInt throws.
		return rand.nextInt(max - min) + min;
	}

	/**
	 * @return the health
	 */
	public int getHealth() {
		// Counts down from 100, one per weapon or sword hit while alive and not shielding.
		return health;
	}
		
}
