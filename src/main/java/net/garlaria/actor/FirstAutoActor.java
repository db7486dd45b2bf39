/*
 * Runs a one-off scripted flight of a blue ninja sprite across the screen. start places it just
 * past the right edge at mid height and flies it to the bottom centre in 2 seconds. startCatch
 * then flies it to just past the left edge, above mid height, in another 2 seconds. moveFinish
 * detaches the sprite and raises isMoveFinish for callers to poll and reset with
 * clearIsMoveFinish. The legs are chained by CCCallFuncN callbacks that name the next method as a
 * string, so those method names must not change.
 */
package net.garlaria.actor;

import java.util.ArrayList;

import net.garlaria.comon.Converter;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.data.BlueNinjaData;
import net.garlaria.data.NinjaData;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.types.CGPoint;

public class FirstAutoActor 
{
	/* class logging tag */
	private static final String TAG = "SubActor";

	CCSprite myBody;
	ArrayList<CCSpriteFrame> _mSpriteFrame;
	FramPrcs FramePrcs;
	float scaleRatio;
	NinjaData data;
	int zOrder;
	CCTMXTiledMap map;
	private boolean isMoveFinish = false;

	public FirstAutoActor(CCTMXTiledMap map, int zOrder)
	{
		this.map = map;
		this.zOrder = zOrder;
		this.scaleRatio = 1;
		FramePrcs = new FramPrcs();
		data = new NinjaData(new BlueNinjaData());

		_mSpriteFrame = new ArrayList<CCSpriteFrame>();	
		CCSpriteFrame bodySF = FramePrcs.getSfFromCache(data._bodySFName[0]);
		myBody = CCSprite.sprite(bodySF);
		myBody.setScale(scaleRatio);
	}

	public void start()
	{
		// Points are built in device coordinates and converted to map space because the sprite is
		// a child of the map. For example, x is deviceWidth + 200 * ratioX, which starts the
		// sprite off screen to the right.
		CGPoint initPos = Converter.deviceToMapPos(map, CGPoint.make(Global.deviceWidth + 200 * Global.ratioX, Global.halfHeight));
		myBody.setPosition(initPos);
		// start adds the sprite without a parent check, so it expects the sprite to be detached,
		// as after construction or moveFinish.
		map.addChild(myBody,zOrder);
		
		_mSpriteFrame = FramePrcs.getSfFromCache(data._flyDownLeftSFName);
		CCAnimate moveAnim = FramePrcs.createAnimate(_mSpriteFrame, "", 0.5f, false);
		myBody.runAction(moveAnim);
		
					
		CGPoint fistPoint = CGPoint.make(Global.halfWidth, 100 * Global.ratioX);
		fistPoint = Converter.deviceToMapPos(map, fistPoint);
		CCMoveTo move1 = CCMoveTo.action(2, fistPoint);
		CCCallFuncN finish= CCCallFuncN.action( this, "startCatch" );
		// The frame animation and the move run together as separate actions on the same sprite.
		myBody.runAction(CCSequence.actions(move1, finish));
	}

	public void startCatch(Object sender)
	{
		// Clears the fly-down animation and the finished move before the fly-up frames begin.
		myBody.stopAllActions();
		
		_mSpriteFrame = FramePrcs.getSfFromCache(data._flyUpLeftSFName);
		CCAnimate moveAnim = FramePrcs.createAnimate(_mSpriteFrame, "", 0.5f, false);
		myBody.runAction(moveAnim);
						
		CGPoint secondPoint = CGPoint.make(-100 * Global.ratioX, Global.halfHeight + 100 * Global.ratioX);
		secondPoint = Converter.deviceToMapPos(map, secondPoint);
		CCMoveTo move2 = CCMoveTo.action(2, secondPoint);
		CCCallFuncN finish= CCCallFuncN.action( this, "moveFinish" );
		myBody.runAction(CCSequence.actions(move2, finish));
	}
	
	public void moveFinish(Object sender)
	{
		// release detaches the sprite before the flag is set, so pollers see the sprite already
		// off the map.
		release();
		isMoveFinish = true;
	}

	public void clearIsMoveFinish()
	{
		isMoveFinish = false;
	}

	public boolean isMoveFinish()
	{
		return isMoveFinish;
	}

	public void release() 
	{
		myBody.removeFromParentAndCleanup(true);
	}

}
