/*
 * Shows one looping flag animation on the tiled map. The constructor builds the sprite from the
 * first body frame in FlagData. addFlag places it at a map position and repeats the fly frames
 * forever with 0.5 passed to createReAnim. release detaches it.
 */
package net.garlaria.actor;

import java.util.ArrayList;

import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.LogDebug;
import net.garlaria.data.FlagData;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.types.CGPoint;

public class Flag 
{
	/* class logging tag */
	private static final String TAG = "Flag";
	CCSprite myBody; 
	ArrayList<CCSpriteFrame> _mSpriteFrame;
	FramPrcs FramePrcs;
	float scaleRatio;
	FlagData data;
	int zOrder;
	CCTMXTiledMap map;

	public Flag(CCTMXTiledMap map, int zOrder)
	{
		this.map = map;
		this.zOrder = zOrder;
		this.scaleRatio = 1;
		
		FramePrcs = new FramPrcs();
		data = new FlagData();
		
		_mSpriteFrame = new ArrayList<CCSpriteFrame>();	
		CCSpriteFrame bodySF = FramePrcs.getSfFromCache(data._bodySFName[0]);
		myBody = CCSprite.sprite(bodySF);
		myBody.setScale(scaleRatio);
	}
	
	/**
	 * atPos is in map coordinates because the sprite becomes a child of the map. addFlag adds
	 * without a parent check, so the flag must be off the map, as after construction or release.
	 */
	public void addFlag(CGPoint atPos)
	{
		myBody.setPosition(atPos);
		map.addChild(myBody,zOrder);
		LogDebug.i(TAG, "Add Flag succefully");
		
		_mSpriteFrame = FramePrcs.getSfFromCache(data._flySFName);
		CCRepeatForever myFlag = FramePrcs.createReAnim(_mSpriteFrame, "fly", 0.5f, false);
		myBody.runAction(myFlag);		
	}
		
	public void release() 
	{
		myBody.removeFromParentAndCleanup(true);
		LogDebug.i(TAG, "Effect released!");
	}
}
