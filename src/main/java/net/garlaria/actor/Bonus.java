package net.garlaria.actor;

import java.util.ArrayList;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Converter;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.data.BonusData;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * <p>This class is used to deal with Bonus action:
 * <p>create, move, collide,...
 *
 */
public class Bonus {

	
	/**
	 * Bonus types as passed to animation; they differ from the collide ids set there.
	 */
	public static final int	SHIELD		  	= 1;
	public static final int	INCANTATION		= 2;
	public static final int	MULTI_DART		= 3;
	
	/**
	 * Log tag
	 */
	private String TAG = "Bonus";
	
	/**
	 * Current map of game
	 */
	private CCTMXTiledMap map;
	
	/**
	 * Z order of bonus in layer from bottom to top
	 */
	private int zOrder;
	
	/**
	 * Frame process of Bonus
	 */
	private FramPrcs framePrcs;
	private float scaleRatio;
	
	/**
	 * My Data 
	 */
	private BonusData data;
	
	/**
	 * My id to manage collider
	 */
	private int bonusCollideId;
	
	/**
	 * My body
	 */
	private CCSprite myBody;
	
	/**
	 * My width, height
	 */
	private float width;
	private float height;
	
	/**
	 * My half width, half height
	 */
	private float haftWidth;
	private float haftHeight;
	
	/**
	 * Access member of Natra
	 */
	private Natra mNatra;
	
	/**
	 * Count call start
	 */
	private int count;
	
	/**
	 * Constructor of Bonus class
	 * @param map : Current map in game
	 * @param zOrder : zOrder of bonus in layer
	 * @param bonusId : Id of bonus 
	 */
	public Bonus(CCTMXTiledMap map, int zOrder,int bonusId)
	{
		this.map = map;
		this.zOrder = zOrder;
		this.framePrcs = new FramPrcs();
		// Bonuses are drawn at 30 % scale, and the collision size below uses only this factor.
		this.scaleRatio = 0.3f;
		
		data = new BonusData();
		bonusCollideId = bonusId;
		
		CCSpriteFrame bodyFS = framePrcs.getSfFromCache(data._bodySFName[0]);
		myBody = CCSprite.sprite(bodyFS);
		myBody.setScaleX(Global.ratioX);
		myBody.setScaleY(Global.ratioY);
		myBody.setScale(scaleRatio);
		
		// For example, a 100 px frame gives a 30 px wide rectangle and a haftWidth of 15.
		this.width = (myBody.getContentSize().width*scaleRatio);
		this.height = (myBody.getContentSize().height*scaleRatio);
		
		this.haftWidth = width/2;
		this.haftHeight = height/2;
		
	}
	/**
	 * Set target  
	 * @param mNatra
	 */
	public void setTarget(Natra mNatra){
		this.mNatra = mNatra;
	}
	
	/**
	 * Get the origin position of collider in map
	 */
	public CGPoint getOriginPosInMap()
	{
		return myBody.getPosition();
	}
	
	/**
	 * Get the scaled position of collider in map
	 */
	public CGPoint getScaledPosInMap()
	{	
		CGPoint pos = this.getOriginPosInMap();
		return CGPoint.make(pos.x*Global.ratioX, pos.y*Global.ratioY);
	}
	
	/**
	 * Get the CGRect informations of current collider 
	 */
	public CGRect getRect(){
		
		CGPoint pos = this.getOriginPosInMap();
		return CGRect.make(pos.x-haftWidth, pos.y-haftHeight, width, height);
	}
	
	/**
	 * Execute current bonus animation
	 * @param bonusId : Id of bonus
	 */
	public void animation(int bonusId){	
		
		ArrayList<CCSpriteFrame> _spriteFrame = new ArrayList<CCSpriteFrame>();
		CCRepeatForever reAnim = null;
		switch(bonusId){
			case SHIELD:
			case Constant.NATRA_SHIELD_COLLIDE:
				// From here on, the field holds the collide id (31 to 33) instead of the type it
				// was built with.
				bonusCollideId = Constant.NATRA_SHIELD_COLLIDE;
				_spriteFrame = framePrcs.getSfFromCache(data._shieldSFName);
				reAnim = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;
			case INCANTATION:
			case Constant.NATRA_INICATION_COLLIDE:
				bonusCollideId = Constant.NATRA_INICATION_COLLIDE;
				_spriteFrame = framePrcs.getSfFromCache(data._incantationSFName);
				reAnim = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;		
			case MULTI_DART:
			case Constant.NATRA_MULTIDART_COLLIDE:
				bonusCollideId = Constant.NATRA_MULTIDART_COLLIDE;
				_spriteFrame = framePrcs.getSfFromCache(data._mutilDartSFName);
				reAnim = framePrcs.createReAnim(_spriteFrame, "", 0.3f, false);
				break;
		}
		myBody.runAction(reAnim);
	}
	
	/**
	 * Handle a collision by releasing this bonus
	 */
	
	public void doCollide(){
		this.release();
	}
	
	public int getBonusCollideId(){
		
		return bonusCollideId;	
	}
	
	/**
	 * reset count start for class
	 */
	public void resetCount(){
		count = 0;
	}
	
	/**
	 * The count guard allows only one start until resetCount is called, so the body is never added
	 * to the map twice.
	 */
	public void start(Object tarClass, String callback){
		if(count <= 0){
			count++;
			// Spawns at the left edge of the device, halfway up the screen.
			CGPoint atPos = Converter.deviceToMapPos(map, CGPoint.make(0.0f, Global.halfHeight));
			myBody.setPosition(atPos);
			map.addChild(myBody, zOrder);
			// With no target class given, the callback is looked up on this bonus.
			startMove(260, (tarClass==null)? this: tarClass, callback);	
		}
	}

	
	void doNothing(Object sender) {	}
	
	/**
	 * Stopping this bonus in moving
	 */
	public void stop(Object sender)
	{
		this.release();
	}
	
	/**
	 * The start move action 
	 * @param speed
	 */
	void startMove(float speed, Object tarClass, String callback){	
		// Uses the bonus type given to the constructor, or on a restart the collide id that the
		// field holds after the first call.
		this.animation(bonusCollideId);
		CGPoint byVector = CGPoint.make(5000f, 0f);
		
		// Crosses 5000 map units in 5000/speed seconds, so speed 260 gives about 19.2 s before the
		// callback.
		float duration = 5000/speed;
	
		CCMoveBy   move = CCMoveBy.action(duration, byVector);
	    CCCallFuncN moveFinish = CCCallFuncN.action(tarClass, callback);
	
	    myBody.runAction(CCSequence.actions(move, moveFinish));
	}
	
	/**
	 * Release all object belong to Bonus
	 */
	public void release(){	
		if(myBody!= null){
			// The bonus leaves Global._bonus and the map together, so the list never keeps a bonus
			// whose body is gone.
			Global._bonus.remove(this);
			this.myBody.removeFromParentAndCleanup(true);
			LogDebug.i(TAG, "Release bonus succeffully");	
		}
	}
}
