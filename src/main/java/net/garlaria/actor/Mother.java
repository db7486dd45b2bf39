/*
 * Moves a mother sprite along scripted paths on the tiled map. start walks her from the right edge
 * to the bottom centre in 2 seconds with a looping walk animation. startCatch then sends her just
 * past the left edge, above mid height, and moveFinish detaches her and sets isMoveFinish.
 * startEndMove instead walks her from the bottom centre up to 200 units above the top over 5
 * seconds, and stopMove leaves her there and sets isStoped. Callers poll these flags and reset
 * them with the clear methods.
 */
package net.garlaria.actor;

import java.util.ArrayList;

import net.garlaria.comon.Converter;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.data.MotherData;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.types.CGPoint;

public class Mother 
{
	/* class logging tag */
	private static final String TAG = "SubActor";

	CCSprite myBody;
	ArrayList<CCSpriteFrame> _mSpriteFrame;
	FramPrcs FramePrcs;
	float scaleRatio;
	MotherData data;
	int zOrder;
	CCTMXTiledMap map;
	private boolean isMoveFinish = false;
	/**
	 * Set only by stopMove at the end of startEndMove, and cleared only by clearIsStoped.
	 */
	private boolean isStoped = false;

	public Mother(CCTMXTiledMap map, int zOrder)
	{
		this.map = map;
		this.zOrder = zOrder;
		this.scaleRatio = 0.7f;
		FramePrcs = new FramPrcs();
		data = new MotherData();

		_mSpriteFrame = new ArrayList<CCSpriteFrame>();	
		CCSpriteFrame bodySF = FramePrcs.getSfFromCache(data._bodySFName[0]);
		myBody = CCSprite.sprite(bodySF);
		myBody.setScale(scaleRatio);
		
		// The constructor puts her on the map at once at the right edge. start and startEndMove
		// re-add her only when getParent is null, so they work both on first use and after release
		// has detached her.
		CGPoint pos = Converter.deviceToMapPos(map, CGPoint.make(Global.deviceWidth, 100 * Global.ratioX));
		myBody.setPosition(pos);
		map.addChild(myBody,zOrder);
	}
	
	public boolean isStoped()
	{
		return isStoped;
	}

	public void clearIsStoped()
	{
		isStoped = false;
	}
	
	public void start()
	{
		myBody.setPosition(Converter.deviceToMapPos(map, CGPoint.make(Global.deviceWidth, 100 * Global.ratioY)));
		if (myBody.getParent() == null)
			map.addChild(myBody,zOrder);
		
		_mSpriteFrame = FramePrcs.getSfFromCache(data._motherMoveSFName);
		CCRepeatForever moveAnim = FramePrcs.createReAnim(_mSpriteFrame, "", 0.5f, false);
		// The walk animation repeats forever, so it lasts only until a later stopAllActions.
		myBody.runAction(moveAnim);
					
		CGPoint fistPoint = CGPoint.make(Global.halfWidth, 100 * Global.ratioY);
		fistPoint = Converter.deviceToMapPos(map, fistPoint);
		CCMoveTo move1 = CCMoveTo.action(2, fistPoint);
		CCCallFuncN finish= CCCallFuncN.action( this, "startCatch" );
		myBody.runAction(CCSequence.actions(move1, finish));
	}
	
	public void startEndMove()
	{
		myBody.setPosition(Converter.deviceToMapPos(map, CGPoint.make(Global.halfWidth, 100 * Global.ratioY)));
		if (myBody.getParent() == null)
			map.addChild(myBody,zOrder);
		
		_mSpriteFrame = FramePrcs.getSfFromCache(data._motherMoveSFName);
		CCRepeatForever moveAnim = FramePrcs.createReAnim(_mSpriteFrame, "", 0.5f, false);
		myBody.runAction(moveAnim);
					
		// The target is 200 scaled units above the top edge, so the 5-second walk ends with her
		// out of view.
		CGPoint fistPoint = CGPoint.make(Global.halfWidth, Global.deviceHeight + 200 * Global.ratioY);
		fistPoint = Converter.deviceToMapPos(map, fistPoint);
		CCMoveTo move1 = CCMoveTo.action(5, fistPoint);
		CCCallFuncN finish= CCCallFuncN.action( this, "stopMove" );
		myBody.runAction(CCSequence.actions(move1, finish));
	}
	
	public CCSprite getBody()
	{
		return myBody;
	}
	
	/**
	 * Unlike moveFinish, this leaves the sprite attached at the end point and only halts it.
	 */
	public void stopMove(Object sender)
	{
		myBody.stopAllActions();
		isStoped = true;
	}
	
	public void startCatch(Object sender)
	{
		// stopAllActions also ends the looping walk animation, so the second leg slides her on
		// whatever frame was showing.
		myBody.stopAllActions();
						
		CGPoint secondPoint = CGPoint.make(-100 * Global.ratioX, Global.halfHeight + 100 * Global.ratioY);
		secondPoint = Converter.deviceToMapPos(map, secondPoint);
		CCMoveTo move2 = CCMoveTo.action(2, secondPoint);
		CCCallFuncN finish= CCCallFuncN.action( this, "moveFinish" );
		myBody.runAction(CCSequence.actions(move2, finish));
	}
	
	/**
	 * Called by name through CCCallFuncN at the end of startCatch.
	 */
	public void moveFinish(Object sender)
	{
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
