/*
 * Drives an enemy ninja sprite on a tiled map. The constructor picks its frame data and speed from
 * the global stage and difficulty, and addActorAtPos places the body on the map. move, fight,
 * shoot and death build cocos2d frame animations and movements from the chosen frame names and
 * hand them to the shared action manager under tags, so a later call can stop an earlier tagged
 * action on the same sprite. currAction, set only by move, is what isMovingToLeft reads to pick
 * the side of the sword effect. shoot aims at the target given to addTarget, and sky deaths fall
 * to the ground given to setWorld, so both setters must run before those calls.
 */
package net.garlaria.actor;

import java.util.ArrayList;
import java.util.Random;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Converter;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.data.BlueNinjaData;
import net.garlaria.data.NinjaData;
import net.garlaria.data.RedNinjaData;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCAction;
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
 * The sprite held in myBody, not this node, is what gets added to the map, and every position,
 * rectangle and action goes through that sprite.
 */
public class AutoActor extends CCNode {
	
	protected CCTMXTiledMap map;
	protected int zOrder;
	/**
	 * Last movement id passed to move. It decides whether a repeated run keeps its looping
	 * animation and which side isMovingToLeft reports.
	 */
	protected int currAction;
	protected int currCollide;
	protected boolean isCollide;
	/**
	 * Y of the ground in map coordinates, set by setWorld. Sky deaths move the body straight down
	 * to this height.
	 */
	protected int ground;
	
	protected int maxX;
	protected int maxY;
	protected int minX;
	
	private String TAG = "Actor";
	protected boolean isDie = false;
	/**
	 * The constructor overwrites this for each stage and level. move and death do not read it,
	 * because their own speed parameter shadows it.
	 */
	protected int speed = 100;
	
	/** Indicate that is first call fight action */
	protected boolean firstFightCall = true;
	
	/** Indicate that is first call stop action */
	protected boolean firstStopCall = true;
	
	/** Indicate that the actor is in incantation*/
	protected boolean isInicationing = false;
	
	/** Indicate that the actor is collide object tile or not */
	protected boolean isCollideObjectTile = false;
	
	/** Indicate that the actor is landing on object tile or not */
	protected boolean isOnObjectTile = false;
	
	/** Scale ratio of the body */
	private float scaleRatio = 1.0f;
	
	/** My additional properties about data*/
	private NinjaData data;
	
	/** My body */
	private CCSprite myBody;
	
	/** My frames */
	private FramPrcs FramePrcs;
	
	/** My width, height */
	private float width;
	private float height;
	
	/** My half width, half height */
	private float haftWidth;
	private float haftHeight;
	
	/** Who is my target ?*/
	protected Natra natra;

	/**
	 * Global.state picks the ninja data and Global.level picks the speed; data is assigned only in
	 * these three branches and is read for the body sprite right after them.
	 */
	public AutoActor(CCTMXTiledMap map, int zOrder) {
		this.map = map;
		this.zOrder = zOrder;
		
		this.FramePrcs = new FramPrcs();
		
		if(Global.state == Constant.HOUSE_STATE)
		{
			this.data = new NinjaData(new BlueNinjaData());
			if(Global.level == Constant.EASY_LEVEL){
				this.speed = 200;
			}else if(Global.level == Constant.NORMAL_LEVEL){
				this.speed = 300;
			}else{
				this.speed = 350;
			}
		}
		else if(Global.state == Constant.JUNGLE_STATE)
		{
			this.data = new NinjaData(new RedNinjaData());
			if(Global.level == Constant.EASY_LEVEL){
				this.speed = 270;
			}else if(Global.level == Constant.NORMAL_LEVEL){
				this.speed = 320;
			}else{
				this.speed = 370;
			}
		}
		else if(Global.state == Constant.CASTLE_STATE)
		{
			// pickRandom(1, 0) returns 1 or 0 with equal odds, so a castle ninja is blue or red at
			// random and gets that colour's speed table.
			if(pickRandom(1, 0) == 1){
				this.data = new NinjaData(new BlueNinjaData());
				if(Global.level == Constant.EASY_LEVEL){
					this.speed = 300;
				}else if(Global.level == Constant.NORMAL_LEVEL){
					this.speed = 320;
				}else{
					this.speed = 350;
				}
			}else{
				this.data = new NinjaData(new RedNinjaData());
				if(Global.level == Constant.EASY_LEVEL){
					this.speed = 320;
				}else if(Global.level == Constant.NORMAL_LEVEL){
					this.speed = 350;
				}else{
					this.speed = 370;
				}
			}
		}
		
		// The first body frame name is looked up in the shared sprite frame cache and becomes the
		// idle sprite.
		CCSpriteFrame bodySF = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(this.data._bodySFName[0]);	
		this.myBody = CCSprite.sprite(bodySF);
		this.myBody.setScaleX(Global.ratioX * scaleRatio);
		this.myBody.setScaleY(Global.ratioY * scaleRatio);
		
		// Size is the frame size under the same scale as the sprite. For example, a 64x80 frame
		// with ratioX 1.5 and ratioY 1.0 gives 96x80, and half sizes of 48x40 for getRect.
		this.width = (myBody.getContentSize().width*scaleRatio*Global.ratioX);
		this.height = (myBody.getContentSize().height*scaleRatio*Global.ratioY);
		
		this.haftWidth = width/2;
		this.haftHeight = height/2;
	}
	
	public void addActorAtPos(CGPoint posInDevice){
		// posInDevice is converted to map coordinates before the body is placed. The body then
		// becomes the map's child at zOrder.
		this.myBody.setPosition(Converter.deviceToMapPos(this.map, posInDevice));
		this.map.addChild(this.myBody, zOrder);
	}
	
	/**
	 * Stops the previous movement unless it keeps running, starts a frame animation tagged
	 * REPEAT_MOVE_ACTION and a CCMoveBy tagged MOVE_ACTION, and can follow the move with a named
	 * callback on targetNode.
	 */
	public void move(int actionId, float distance, float speed, Object targetNode, String callbackFunc){
		
		CCAction moveAction = null;
		CGPoint byVector = null;
		boolean isKeepRunning = false;
		
		// delay is the travel time, so distance 300 at speed 300 takes 1 second. The diagonal is
		// split along the constant angle into xDis and yDis.
		float delay = distance/speed;
		float xDis = distance*Constant.COS_ANGLE;
		float yDis = distance*Constant.SIN_ANGLE;
		// Run frame time shrinks as speed grows: speed 200 gives 0.7/2 = 0.35. The division is
		// floating point because speed is a float.
		float duration = 0.7f/(speed/100);
		
		// Downward flights ignore the given distance and recompute it so the vertical drop ends
		// exactly on Constant.GROUND. From y 500 with ground 100, yDis is 400 and the distance is
		// 400/SIN_ANGLE.
		if((actionId == Constant.FLY_DOWN_LEFT)||(actionId == Constant.FLY_DOWN_RIGHT)){
			yDis = this.getOriginPosInMap().y - Constant.GROUND;
			distance = yDis/Constant.SIN_ANGLE;
			delay = distance/speed;
			xDis = distance*Constant.COS_ANGLE;
		}
		
		ArrayList<CCSpriteFrame> _mSpriteFrame = new ArrayList<CCSpriteFrame>();
		
		// Keep the running animation when already running in the same direction
		if(currAction == actionId){
			if((currAction == Constant.RUN_LEFT)||(currAction == Constant.RUN_RIGHT)){
				isKeepRunning = true;
			}
		}
		
		// A fresh move removes both the old frame animation and the old CCMoveBy by tag. When
		// running on, the looping animation keeps playing and only a new movement is added.
		if(!isKeepRunning){
			moveAction = CCActionManager.sharedManager().getAction(Constant.REPEAT_MOVE_ACTION, this.myBody);
			this.myBody.stopAction(moveAction);
			
			moveAction = CCActionManager.sharedManager().getAction(Constant.MOVE_ACTION, this.myBody);
			this.myBody.stopAction(moveAction);
		}
		
		switch (actionId) {
		
		case Constant.RUN_LEFT:
			currAction = Constant.RUN_LEFT; 
			if(!isKeepRunning){
				_mSpriteFrame = FramePrcs.getSfFromCache(this.data._runLeftSFName);
				moveAction = FramePrcs.createReAnim(_mSpriteFrame, "runLeft", duration, false);
			}
			// Running covers only 70% of the distance horizontally, while delay still uses the
			// full distance; distance 100 moves the body 70 left.
			byVector = CGPoint.make(-distance*0.7f, 0f);
			break;
		case Constant.RUN_RIGHT:
			currAction = Constant.RUN_RIGHT;
			if(!isKeepRunning){
				_mSpriteFrame = FramePrcs.getSfFromCache(this.data._runRightSFName);
				moveAction = FramePrcs.createReAnim(_mSpriteFrame, "runRight", duration, false);
			}
			byVector = CGPoint.make(distance*0.7f, 0f);
			break;
		case Constant.FLY_UP_LEFT:
			currAction = Constant.FLY_UP_LEFT;
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyUpLeftSFName);
			moveAction = FramePrcs.createAnimate(_mSpriteFrame, "flyUpLeft", delay, false);
			byVector = CGPoint.make(-xDis, yDis);
			break;
		case Constant.FLY_UP_RIGHT:
			currAction = Constant.FLY_UP_RIGHT;
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyUpRightSFName);
			moveAction = FramePrcs.createAnimate(_mSpriteFrame, "flyUpRight", delay, false);
			byVector = CGPoint.make(xDis, yDis);
			break;
		case Constant.FLY_DOWN_LEFT:
			currAction = Constant.FLY_DOWN_LEFT;
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyDownLeftSFName);
			moveAction = FramePrcs.createAnimate(_mSpriteFrame, "flyDownLeft", delay, false);
			byVector = CGPoint.make(-xDis, -yDis);
			break;
		case Constant.FLY_DOWN_RIGHT:
			currAction = Constant.FLY_DOWN_RIGHT;
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyDownRightSFName);
			moveAction = FramePrcs.createAnimate(_mSpriteFrame, "flyDownRight", delay, false);
			byVector = CGPoint.make(xDis, -yDis);
			break;
		default:
			break;
		}
		
		// Skipped while running on, so the looping animation that is still playing is not added a
		// second time.
		if(!isKeepRunning){
			moveAction.setTag(Constant.REPEAT_MOVE_ACTION);
			CCActionManager.sharedManager().addAction(moveAction, this.myBody, false);
		}
		
		CCMoveBy   moveBy = CCMoveBy.action(delay, byVector);
		CCAction   newMoveAction;
		
		// With a callback name, the move is wrapped in a sequence so that targetNode's method runs
		// when the body arrives. Without one, the bare CCMoveBy is used.
		if(callbackFunc != null)
		{
			CCCallFuncN moveFinish = CCCallFuncN.action(targetNode, callbackFunc);
			newMoveAction = CCSequence.actions(moveBy, moveFinish);
		}
		else
		{
			newMoveAction = moveBy;
		}
		newMoveAction.setTag(Constant.MOVE_ACTION);
		CCActionManager.sharedManager().addAction(newMoveAction, this.myBody, false);
	}
	
	public void fight(int id){
		
		// Removes any fight animation still playing by its tag before a new one starts, so rapid
		// swings do not stack.
		this.myBody.stopAction(Constant.FIGHT_ACTION);
		
		CCAnimate 	fight = null;
		float delay = 0.3f;
		ArrayList<CCSpriteFrame> _mSpriteFrame = new ArrayList<CCSpriteFrame>();
		
		switch (id) {
		case Constant.FLY_UP_FIGHT_LEFT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyUpFightLeftSFName);
			fight = FramePrcs.createAnimate(_mSpriteFrame, "flyUpFightLeft", delay, false);
			break;
		case Constant.FLY_DOWN_FIGHT_LEFT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyDownFightLeftSFName);
			fight = FramePrcs.createAnimate(_mSpriteFrame, "flyDownFightLeft", delay, false);
			break;
		case Constant.RUN_FIGHT_LEFT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._runFightLeftSFName);
			fight = FramePrcs.createAnimate(_mSpriteFrame, "runFightLeft", delay, false);
			break;
		case Constant.FLY_UP_FIGHT_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyUpFightRightSFName);
			fight = FramePrcs.createAnimate(_mSpriteFrame, "flyUpFightRight", delay, false);
			break;
		case Constant.FLY_DOWN_FIGHT_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyDownFightRightSFName);
			fight = FramePrcs.createAnimate(_mSpriteFrame, "flyDownFightRight", delay, false);
			break;
		case Constant.RUN_FIGHT_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._runFightRightSFName);
			fight = FramePrcs.createAnimate(_mSpriteFrame, "runFightRight", delay, false);
			break;
		default:
			break;
		}
		
		// Each swing gets a fresh effect instance, which is kept in Global._ninjaSword.
		// "stopEffect" is the callback name handed to it.
		Effect effect = Global.effect.getNewInstance();
		// The side comes from the last move through currAction, not from the fight id.
		if(isMovingToLeft()){
			effect.playEffect(Constant.SWORD_FIGHT_LEFT_EFFECT, this.getOriginPosInMap(), "stopEffect");	
		}else{
			effect.playEffect(Constant.SWORD_FIGHT_RIGHT_EFFECT, this.getOriginPosInMap(), "stopEffect");
		}
		Global._ninjaSword.add(effect);
		
		// The swing sound plays only when effects are enabled. The visual effect plays either way.
		if(Global.isEffectEnable){
			Global.media.playEffect(Constant.SWORD_SWING_SOUND);	
		}
		
		fight.setTag(Constant.FIGHT_ACTION);
		CCActionManager.sharedManager().addAction(fight, this.myBody, false);
	}
	
	/**
	 * Sets isCollideObjectTile to whether the body rectangle overlaps any rectangle in the list,
	 * stopping at the first overlap. An empty list clears the flag.
	 */
	public void checkCollideWithObjectTile(ArrayList<CGRect> objects){

		for (CGRect ObjectRect : objects) {
			
			if(CGRect.intersects(ObjectRect, this.getRect())){
				isCollideObjectTile = true;
				return;
			}
		}
		isCollideObjectTile = false;
	}
	
	public void shoot(int id){
		CCAnimate 	shoot = null;
		ArrayList<CCSpriteFrame> _mSpriteFrame = new ArrayList<CCSpriteFrame>();
		float delay = 0.3f;
		
		// The weapon starts from the body position and heads for the target's current position, so
		// natra must already be set through addTarget. It is tracked in Global._ninjaWeapons.
		Weapon weapon = new Weapon(this.map, this.myBody.getPosition());
		Global._ninjaWeapons.add(weapon);
		weapon.start(this.natra.getOriginPosInMap());
		
		switch (id) {
		
		case Constant.FLY_UP_SHOOT_LEET:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyUpShootLeftSFName);
			shoot = FramePrcs.createAnimate(_mSpriteFrame, "flyUpShootLeft", delay, false);
			break;
		case Constant.FLY_DOWN_SHOOT_LEET:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyDownShootLeftSFName);
			shoot = FramePrcs.createAnimate(_mSpriteFrame, "flyDownShootLeft", delay, false);
			break;
		case Constant.RUN_SHOOT_LEET:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._runShootLeftSFName);
			shoot = FramePrcs.createAnimate(_mSpriteFrame, "runShootLeft", delay, false);
			break;
		case Constant.RUN_SHOOT_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._runShootRightSFName);
			shoot = FramePrcs.createAnimate(_mSpriteFrame, "runShootRight", delay, false);
			break;
		case Constant.FLY_UP_SHOOT_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyUpShootRightSFName);
			shoot = FramePrcs.createAnimate(_mSpriteFrame, "flyUpShootRight", delay, false);
			break;
		case Constant.FLY_DOWN_SHOOT_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._flyDownShootRightSFName);
			shoot = FramePrcs.createAnimate(_mSpriteFrame, "flyDownShootRight", delay, false);
			break;
		default:
			break;
		}
		CCActionManager.sharedManager().addAction(shoot, this.myBody, false);
		shoot.setTag(Constant.SHOOT_ACTION);	 
		if(Global.isEffectEnable){
			Global.media.playEffect(Constant.ARROW_DART_SOUND);	
		}
	}
	
	public void death(int id, float speed, Object targetNode, String callbackFunc){
		// Clearing every action first lets a death override any move, fight or shoot still in
		// progress.
		myBody.stopAllActions();
		
		CCMoveBy 	moveBy = null;
		CCDelayTime	delayTime = null;
		CCAnimate 	death = null;
		ArrayList<CCSpriteFrame> _mSpriteFrame = new ArrayList<CCSpriteFrame>();
		
		float yPos = this.getOriginPosInMap().y;
		// Fall time for sky deaths is half the height over speed. For example, y 400, ground 100
		// and speed 150 give (300/150)/2 = 1 second.
		float duration = ((yPos - this.ground)/speed)/2;
		float delay = 1.5f;
		
		switch (id) {
		case Constant.DEATH_GROUND_LEFT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._dieAtGroundLeftSFName);
			death = FramePrcs.createAnimate(_mSpriteFrame, "dieAtGroundLeft", 2.0f, false);
			delayTime = CCDelayTime.action(2.0f);
			break;	
		case Constant.DEATH_GROUND_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._dieAtGroundRightSFName);
			death = FramePrcs.createAnimate(_mSpriteFrame, "dieAtGroundRight", 2.0f, false);
			delayTime = CCDelayTime.action(2.0f);
			break;
		case Constant.DEATH_SKY_LEFT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._dieAtSkyLeftSFName);
			death = FramePrcs.createAnimate(_mSpriteFrame, "dieAtSkyLeft", delay, false);
			// Moving by ground minus y lands the body on the ground from any starting height.
			moveBy = CCMoveBy.action(duration, CGPoint.make(0f, this.ground-yPos));
			break;
		case Constant.DEATH_SKY_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._dieAtSkyRightSFName);
			death = FramePrcs.createAnimate(_mSpriteFrame, "dieAtSkyRight", delay, false);
			moveBy = CCMoveBy.action(duration, CGPoint.make(0f, this.ground-yPos));
			break;
		case Constant.DEATH_BLINK_LEFT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._dieBlinkLeftSFName);
			death = FramePrcs.createAnimate(_mSpriteFrame, "dieBlinkLeft", delay, false);
			delayTime = CCDelayTime.action(2.0f);
			break;
		case Constant.DEATH_BLINK_RIGHT:
			_mSpriteFrame = FramePrcs.getSfFromCache(this.data._dieBlinkRightSFName);
			death = FramePrcs.createAnimate(_mSpriteFrame, "dieBlinkRight", delay, false);
			delayTime = CCDelayTime.action(2.0f);
			break;
		default:
			break;
		}
		
		CCAction deathAction = death;
		CCActionManager.sharedManager().addAction(deathAction, myBody, false);
		deathAction.setTag(Constant.DEATH_ACTION);
		
		// Ground and blink deaths stay in place and run the callback after a 2 second wait. Sky
		// deaths run it after the fall instead.
		switch (id) {
		case Constant.DEATH_GROUND_LEFT:
		case Constant.DEATH_GROUND_RIGHT:
		case Constant.DEATH_BLINK_LEFT:
		case Constant.DEATH_BLINK_RIGHT:
			if(callbackFunc != null){	
				
				CCCallFuncN finish = CCCallFuncN.action(targetNode, callbackFunc);
				CCAction delayAction = CCSequence.actions(delayTime, finish);
				CCActionManager.sharedManager().addAction(delayAction, myBody, false);
				deathAction.setTag(Constant.DELAY_ACTION);
			
			}else{
				
				CCActionManager.sharedManager().addAction(delayTime, myBody, false);
			}
			break;
			
		default:	
			if(callbackFunc != null){
				
				CCCallFuncN finish = CCCallFuncN.action(targetNode, callbackFunc);
				// This branch starts the fall-then-callback sequence through runAction on the
				// sprite rather than through the action manager call used elsewhere.
				deathAction = myBody.runAction(CCSequence.actions(moveBy, finish));
				
			}else{
				deathAction = moveBy;
				deathAction.setTag(Constant.MOVE_ACTION);
				CCActionManager.sharedManager().addAction(deathAction, myBody, false);
			}
			break;
		}
	}
	
	public void release(String name){
		
		// Removes the sprite from the map and cleans up its actions. name appears only in the
		// debug log.
		this.myBody.removeFromParentAndCleanup(true);
		LogDebug.d(this.TAG, "Release " + name + " successfull");
	}
	
	/**
	 * Pick a random from list value array parameter 
	 */
	public int pickRandom(int... values ){
          
		// Builds a new Random on each call, and each argument is equally likely. With no
		// arguments, nextInt(0) throws IllegalArgumentException.
		Random random = new Random();
	  return values[random.nextInt(values.length)];
	} 
	
	/**
	 * Generate random in integer range (min - max)
	 */
	public int genRandValue(int min, int max)
	{
		Random rand	= new Random();
		// The result lies in [min, max), so genRandValue(2, 5) returns 2, 3 or 4. max must be
		// greater than min, or nextInt throws.
		return rand.nextInt(max - min) + min;
	}
	
	boolean isMovingToLeft(){
		
		boolean isLeft = false;
		// Any currAction outside the six move ids reports right.
		switch (currAction) {
		case Constant.RUN_LEFT:
			isLeft = true;
			break;
		case Constant.RUN_RIGHT:
			isLeft = false;
			break;
		case Constant.FLY_UP_LEFT:
			isLeft = true;
			break;
		case Constant.FLY_UP_RIGHT:
			isLeft = false;
			break;
		case Constant.FLY_DOWN_LEFT:
			isLeft = true;
			break;
		case Constant.FLY_DOWN_RIGHT:
			isLeft = false;
			break;
		default:
			break;
		}
		
		return isLeft;
	}
	
	public AutoActor getNewInstance(){
		
		// A new actor re-runs the constructor, so it rereads the global stage and level and, in
		// the castle, picks its colour again. World bounds and target are not carried over.
		return new AutoActor(this.map, zOrder);
	}
	
	public void setWorld(int ground, int maxY, int minX, int maxX){
		this.ground = ground;
		this.maxY = maxY;
		this.minX = minX;
		this.maxX = maxX;
	}
	
	public void addTarget(Natra natra){
		this.natra = natra;
	}
	
	public CGPoint getOriginPosInMap(){
		
		return this.myBody.getPosition();
	}
	
	public CGPoint getScaledPosInMap(){
		
		CGPoint pos = this.myBody.getPosition();
		// Multiplies the map position by the screen ratios; (100, 50) with ratios 1.5 and 2 gives
		// (150, 100). getPosInDevice converts this scaled point for the device.
		return CGPoint.make(pos.x*Global.ratioX, pos.y*Global.ratioY);
	}
	
	public CGRect getRect(){
		
		CGPoint pos = this.getOriginPosInMap();
		// Treats the body position as the centre, which matches a sprite's default centred anchor,
		// and uses the scaled size computed in the constructor.
		return CGRect.make(pos.x-haftWidth, pos.y-haftHeight, width, height);
	}
	
	public CGPoint getPosInDevice(){
		return Converter.mapToDevicePos(this.map, this.getScaledPosInMap());
	}
	
	public float getScaleRatio(){
		return this.scaleRatio;
	}
	
	public CCSprite getBody(){
		return this.myBody;
	}
	
	public void setCollide(){
		this.isCollide = true;
	}
	
	public void clearCollide(){
		this.isCollide	= false;
	}
	
	public void setSpeed(int speed){
		this.speed = speed;
	}
}
