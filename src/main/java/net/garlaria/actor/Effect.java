/*
 * Wraps one sprite on a tiled map that plays a short frame animation for a hit, a clash or a boss
 * attack, and then removes itself. It also offers a looping shield variant that stays on the map
 * and is moved in and out of view. A prototype held in Global.effect is copied through
 * getNewInstance, so each effect plays on its own sprite. playEffect picks frames and scale by
 * effect id, attaches the sprite at the given map position, and runs the animation followed by a
 * callback into stopEffect. stopEffect halts the sprite, drops this instance from the shared
 * Global lists and detaches it.
 */
package net.garlaria.actor;

import java.util.ArrayList;

import net.garlaria.comon.Constant;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.data.EffectData;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Effect 
{
	private String TAG = "Effect";

	private CCSprite myBody;
	/**
	 * Stays 1 in this class; getRect multiplies by it, and the boss defense effect resets the
	 * sprite's scale to it.
	 */
	private float scaleRatio = 1;
	private FramPrcs FramePrcs;
	private ArrayList<CCSpriteFrame> _mSpriteFrame;
	private CCTMXTiledMap map;
	private int zOrder;
	/**
	 * 0 means idle. playEffect and addInicationSheild raise it to 1 so repeat calls do nothing
	 * while the sprite is in use, and stopEffect sets it back to 0.
	 */
	private int count = 0;
	private EffectData data;

	public Effect(CCTMXTiledMap map, int zOrder, EffectData data)
	{
		this.data = data;
		this.map = map;
		this.zOrder = zOrder;
		FramePrcs = new FramPrcs();

		_mSpriteFrame = new ArrayList<CCSpriteFrame>();	
		// The first body frame gives the sprite a texture and size before any effect frames are
		// loaded.
		CCSpriteFrame bodySF = CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(data._bodySFName[0]);
		myBody = CCSprite.sprite(bodySF);
		myBody.setScaleX(Global.ratioX);
		myBody.setScaleY(Global.ratioY);
		myBody.setScale(scaleRatio);
	}

	/**
	 * Creates a separate Effect with the same map, z-order and data, so one prototype can spawn
	 * several effects that run at once, each with its own sprite and count.
	 */
	public Effect getNewInstance()
	{
		return new Effect(map, zOrder, data);
	}

	/**
	 * Only the first call after construction or after stopEffect has any effect. An id missing
	 * from the switch keeps the current scale and plays whatever _mSpriteFrame already holds: the
	 * empty list from the constructor, or frames from an earlier play.
	 */
	public void playEffect(int effectId, CGPoint scaledMapPos, String callBacllF)
	{
		if(count == 0)
		{
			count++;

			// Scale per id: 1 for weapon explode and sword collide; 1.5 for sword fight, punch,
			// butting and lost health; 0.5 for both lighting sides; scaleRatio for boss defense.
			// The lighting ball keeps the sprite's current scale.
			switch (effectId) 
			{
			case Constant.WEAPON_EXPLODE_EFFECT:
			{
				myBody.setScale(1);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._explodeSFName);
				break;
			}
			case Constant.SWORD_COLLIDE_EFFECT:
			{
				myBody.setScale(1);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._swordCollideSFName);
				break;
			}
			case Constant.SWORD_FIGHT_LEFT_EFFECT:
			{
				myBody.setScale(1.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._swordFightLeftSFName);
				break;
			}
			case Constant.LIGHTING_BALL_EFFECT:
			{
				_mSpriteFrame = FramePrcs.getSfFromCache(data._lightingBallSFName);
				break;
			}
			case Constant.BOSS_PUNCH_LEFT_EFFECT:
			{
				myBody.setScale(1.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._punchLeftSFName);
				break;
			}
			case Constant.BOSS_PUNCH_RIGHT_EFFECT:
			{
				myBody.setScale(1.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._punchRightSFName);
				break;
			}
			case Constant.LOST_HEALTH_EFFECT:
			{
				myBody.setScale(1.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._lostHealthSFName);
				break;
			}
			case Constant.BOSS_BUTTING_LEFT_EFFECT:
			{
				myBody.setScale(1.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._buttingLeftSFName);
				break;
			}
			case Constant.BOSS_BUTTING_RIGHT_EFFECT:
			{
				myBody.setScale(1.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._buttingRightSFName);
				break;
			}
			case Constant.SWORD_FIGHT_RIGHT_EFFECT:
			{
				myBody.setScale(1.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._swordFightRightSFName);
				break;
			}
			case Constant.LIGHTING_LEFT_EFFECT:
			{
				myBody.setScale(0.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._lightingLeftSFName);
				break;
			}
			case Constant.LIGHTING_RIGHT_EFFECT:
			{
				myBody.setScale(0.5f);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._lightingRightSFName);
				break;
			}
			case Constant.BOSS_DEFENSE_EFFECT:
			{
				myBody.setScale(scaleRatio);			
				_mSpriteFrame = FramePrcs.getSfFromCache(data._defenseSFName);
				break;
			}
			}				

			// The sprite is attached on every play because stopEffect detaches it.
			myBody.setPosition(scaledMapPos);
			map.addChild(myBody,zOrder);	

			// Lighting ball and boss defense pass 0.5 to createAnimate. Every other id, both
			// lighting sides included, passes 0.1.
			CCAnimate effAnim = null;
			if(effectId == Constant.LIGHTING_BALL_EFFECT)
				effAnim = FramePrcs.createAnimate(_mSpriteFrame, "", 0.5f, false);
			else if(effectId == Constant.BOSS_DEFENSE_EFFECT)
				effAnim = FramePrcs.createAnimate(_mSpriteFrame, "", 0.5f, false);
			else if(effectId == Constant.LIGHTING_LEFT_EFFECT || effectId == Constant.LIGHTING_RIGHT_EFFECT)
				effAnim = FramePrcs.createAnimate(_mSpriteFrame, "", 0.1f, false);
			else
				effAnim = FramePrcs.createAnimate(_mSpriteFrame, "", 0.1f, false);
			
			// CCCallFuncN finds stopEffect(Object) by this name, so renaming that method breaks
			// the cleanup at the end of every play.
			CCCallFuncN done= CCCallFuncN.action( this, "stopEffect" );

			// punch and butting effects linger briefly before being removed
			if(effectId == Constant.BOSS_BUTTING_LEFT_EFFECT 
					|| effectId == Constant.BOSS_BUTTING_RIGHT_EFFECT
					|| effectId == Constant.BOSS_PUNCH_LEFT_EFFECT 
					|| effectId == Constant.BOSS_PUNCH_RIGHT_EFFECT)
			{
				// Punch and butting run as animation, then 0.3 s, then stopEffect. Every other id
				// calls stopEffect as soon as the animation ends.
				CCDelayTime delay = CCDelayTime.action(0.3f);
				myBody.runAction(CCSequence.actions( effAnim,delay ,done));
			}
			else
				myBody.runAction(CCSequence.actions(effAnim,done));
		}
	}

	/**
	 * Plays on a fresh copy of Global.effect, not on this instance. Sword-defense and sword-sword
	 * collisions also play a sound, with no check of Global.isEffectEnable. A weapon-sword
	 * collision is silent, and unknown types do nothing.
	 */
	public void doCollide(int collideType, CGPoint originPosInMap)
	{
		switch (collideType) 
		{
		case Constant.WEAPON_SWORD_COLLIDE:
			Global.effect.getNewInstance().playEffect(Constant.WEAPON_EXPLODE_EFFECT, originPosInMap, "stopEffect");
			break;
		case Constant.SWORD_DEFENSE_COLLIDE:
			Global.effect.getNewInstance().playEffect(Constant.WEAPON_EXPLODE_EFFECT, originPosInMap, "stopEffect");
			Global.media.playEffect(Constant.SWORD_DART_COLLIDE_SOUND);
			break;
		case Constant.SWORD_SWORD_COLLIDE:
			Global.effect.getNewInstance().playEffect(Constant.SWORD_COLLIDE_EFFECT, originPosInMap, "stopEffect");	
			Global.media.playEffect(Constant.SWORD_COLLIDE_SOUND);

			break;
		
		default:
			break;
		}
	}

	public CGPoint getOriginPosInMap()
	{
		return myBody.getPosition();
	}

	/**
	 * Builds a box centred on the sprite's position from its content size times scaleRatio and the
	 * global ratios. For example, content 40x20, scaleRatio 1, ratioX 1.5 and ratioY 1 at (100,50)
	 * give width 60 and height 20, so the rect is (70,40,60,20).
	 */
	public CGRect getRect()
	{
		CGSize contentSize = myBody.getContentSize();
		float width = (contentSize.width * scaleRatio * Global.ratioX);
		float height = (contentSize.height * scaleRatio * Global.ratioY);
		CGPoint pos = getOriginPosInMap();
		return CGRect.make(pos.x - width/2, pos.y - height/2, width, height);
	}	

	/**
	 * Uses the same count guard as playEffect. It attaches the sprite off screen at scale 2 and
	 * loops the incatation frames forever, so nothing here ends it. Show and hide only move it.
	 */
	public void addInicationSheild()
	{
		if(count == 0)
		{
			count++;
			myBody.setPosition(CGPoint.make(-300, -300));
			myBody.setScale(2);
			map.addChild(myBody,zOrder);
			_mSpriteFrame = FramePrcs.getSfFromCache(data._incatationSFName);
			CCRepeatForever effAnim = FramePrcs.createReAnim(_mSpriteFrame, "", 0.3f, false);
			myBody.runAction(effAnim);
		}		
	}

	public void showInicationShield(CGPoint atPos)
	{	
		myBody.setPosition(atPos);
	}

	public void hiddenInicationShield()
	{
		// Moving the sprite far off screen instead of detaching it keeps the looping animation
		// alive, so showing it again needs only a position.
		myBody.setPosition(CGPoint.make(-21300, -11300));
	}

	/**
	 * The sender passed by CCCallFuncN is ignored. count is reset after release, so this instance
	 * can play again only if its sprite is added back, which playEffect does.
	 */
	public void stopEffect(Object sender)
	{
		myBody.stopAllActions();
		release();
		count = 0;
	}	

	public CCSprite getBody()
	{
		return myBody;
	}

	/**
	 * Removes this effect from all six shared Global collections, whichever ones hold it.
	 * removeFromParentAndCleanup(true) then detaches the sprite and clears its actions.
	 */
	public void release()
	{
		Global._punch.remove(this);
		Global._butting.remove(this);
		Global._natraSword.remove(this);
		Global._ninjaSword.remove(this);

		Global._lighting.remove(this);
		Global._defense.remove(this);
		myBody.removeFromParentAndCleanup(true);
		LogDebug.i(TAG, "Effect released!");
	}
}
