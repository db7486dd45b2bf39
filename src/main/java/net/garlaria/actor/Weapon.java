/*
 * Creates a spinning projectile sprite with a light trail behind it, fires both in a straight line
 * across a tiled map, and removes them when the flight ends or something is hit. The constructor
 * takes both sprites from the shared frame cache. Either start() overload calls init, which fixes
 * the far target and places and rotates the trail. It then adds both sprites to the map and runs
 * their moves. When the body's 6-second move finishes, the action callback calls stop, and release
 * takes the weapon out of the global ninja and natra lists and off the map.
 */
package net.garlaria.actor;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Converter;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.data.WeaponData;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Weapon extends CCNode {
	protected String TAG = "Weapon";
	private float scaleRatio = 1f;
	/**
	 * myBody is the rotating projectile; animation is the light trail, which travels at a fixed
	 * gap behind it.
	 */
	private CCSprite myBody,animation;
	private boolean _isActive;
	/**
	 * Scaled body size in map units; haftWidth and haftHeight are the halves used to centre
	 * getRect on the body's position.
	 */
	private float height, width, haftWidth, haftHeight;
	private CCTMXTiledMap map;
	/**
	 * targetPoint and targetAnimation are the far end points of the body and trail moves;
	 * originPoint is the firing point that every direction is measured from.
	 */
	private CGPoint targetPoint, originPoint, targetAnimation;

	public Weapon(CCTMXTiledMap map, CGPoint origin) {
		// set init position

		this.map = map;
		scaleRatio = 0.1f;
		originPoint = origin;
		// Only the first body and light frame names are used, and they must already be in the
		// shared frame cache, for example loaded through FramPrcs.loadData.
		WeaponData weapon = new WeaponData();
		CCSpriteFrame bodySF = CCSpriteFrameCache.sharedSpriteFrameCache()
				.getSpriteFrame(weapon._bodySFName[0]);
		CCSpriteFrame lightSF = CCSpriteFrameCache.sharedSpriteFrameCache()
				.getSpriteFrame(weapon._lightSFName[0]);
		myBody = CCSprite.sprite(bodySF);
		myBody.setScaleX(Global.ratioX);
		myBody.setScaleY(Global.ratioY);
		myBody.setScale(scaleRatio);
		// Example: a content width of 200, with scaleRatio 0.1 and ratioX 1.5, gives width 30 and
		// haftWidth 15.
		width = myBody.getContentSize().width * scaleRatio * Global.ratioX;
		height = myBody.getContentSize().height * scaleRatio * Global.ratioY;
		haftWidth = width / 2f;
		haftHeight = height / 2f;
		// init drag
		animation = CCSprite.sprite(lightSF);
		animation.setScale(scaleRatio);
		// init status
		this._isActive = true;

	}

	public CCSprite getBody() {
		return myBody;
	}

	public float getScaleRatio() {
		return scaleRatio;
	}

	public boolean getActive() {
		return _isActive;
	}

	public CGPoint getOriginPosInMap() {
		return myBody.getPosition();
	}

	/**
	 * The box is centred on the body's map position: position (100,100) with width 30 and height
	 * 20 gives a corner at (85,90).
	 */
	public CGRect getRect() {
		CGPoint pos = getOriginPosInMap();
		return CGRect.make(pos.x - haftWidth, pos.y - haftHeight, width, height);
	}

	/**
	 * Projects 2000 units from originPoint toward target, so the weapon keeps flying past the
	 * point it aimed at: origin (100,100) and target (100,400) give direction (0,1) and
	 * targetPoint (100,2100).
	 */
	public void resetTarget(CGPoint target) {
		// set target move
		CGPoint dis = CGPoint.ccpSub(target, originPoint);
		dis = CGPoint.ccpNormalize(dis);
		targetPoint = CGPoint.ccpAdd(originPoint,
				CGPoint.ccpMult(dis, 2000f));
	}

	private void init(CGPoint target) {
		resetTarget(target);
		myBody.setPosition(originPoint);
		// set up for drag
		CGSize windSize = myBody.getContentSize();
		CGSize dartSize = animation.getContentSize();
		// Puts the trail edge to edge with the body along the flight line, at half the sum of both
		// content widths, scaled: widths 100 and 60 give (160 × 0.1) / 2 = 8 units behind.
		float dis = windSize.getWidth() + dartSize.getWidth();
		dis = this.scaleRatio * dis / 2f;
		CGPoint normal = CGPoint.ccpSub(targetPoint, originPoint);
		normal = CGPoint.ccpNormalize(normal);
		// init sprite position for drag
		CGPoint animationPos = CGPoint.ccpSub(myBody.getPosition(),
				CGPoint.ccpMult(normal, dis));
		// get correct direction angle
		float angle = (float) (CGPoint.ccpAngleSigned(normal,
				CGPoint.ccp(1, 0)) * 180 / Math.PI);
		if (angle < 0)
			angle = 360 + angle;
		animation.setRotation(angle);
		animation.setPosition(animationPos);
		// set drag target
		targetAnimation = CGPoint.ccpAdd(animation.getPosition(),
				CGPoint.ccpMult(normal, 2000f));
	}

	public void start(int directionId, CGPoint myCurrPos) {
		// calculate position from key code
		CGPoint currPos = myCurrPos;
		// Any id outside the eight directions, CENTER included, leaves the target at (0,0). Each
		// case offsets myCurrPos by 2000 on one or both axes, but resetTarget measures the
		// direction from originPoint, not from myCurrPos.
		CGPoint target = CGPoint.make(0, 0);
		switch (directionId) {
		case Constant.TOP:
			target = CGPoint.ccp(currPos.x, currPos.y + 2000f);
			break;
		case Constant.TOP_LEFT:
			target = CGPoint.ccp(currPos.x - 2000f, currPos.y + 2000f);
			break;
		case Constant.TOP_RIGHT:
			target = CGPoint.ccp(currPos.x + 2000f, currPos.y + 2000f);
			break;
		case Constant.BOTTOM:
			target = CGPoint.ccp(currPos.x, currPos.y - 2000f);
			break;
		case Constant.BOTTOM_LEFT:
			target = CGPoint.ccp(currPos.x - 2000f, currPos.y - 2000f);
			break;
		case Constant.BOTTOM_RIGHT:
			target = CGPoint.ccp(currPos.x + 2000f, currPos.y - 2000f);
			break;
		case Constant.LEFT:
			target = CGPoint.ccp(currPos.x - 2000f, currPos.y);
			break;
		case Constant.RIGHT:
			target = CGPoint.ccp(currPos.x + 2000f, currPos.y);
			break;
		}
		start(target);
	}

	public void start(CGPoint target) {
		// init must run first because both move actions read the targets it sets.
		init(target);
		CCMoveTo move = CCMoveTo.action(6f, targetPoint);
		CCMoveTo move_animation = CCMoveTo.action(6f, targetAnimation);
		// The callback finds stop by name and calls it with the body sprite when the move ends, so
		// renaming stop or changing its parameter breaks teardown.
		CCCallFuncN callback = CCCallFuncN.action(this, "stop");
		CCSequence seq = CCSequence.actions(move, callback);
		// init and run rotate action
		CCRotateBy rotate = CCRotateBy.action(0.1f, 360);
		CCRepeatForever repeat = CCRepeatForever.action(rotate);
		// render weapon
		map.addChild(myBody, 10);
		map.addChild(animation, 10);
		myBody.runAction(repeat);
		myBody.runAction(seq);
		animation.runAction(move_animation);
	}

	public void stop(Object sender) {
		this._isActive = false;
		release();
	}

	public void release() {
		// The weapon sits in one of the two global lists; removing it from both avoids needing to
		// know which one.
		Global._ninjaWeapons.remove(this);
		Global._natraWeapons.remove(this);
		// Cleanup also stops the running spin and move actions, so the stop callback cannot fire
		// again after an earlier release.
		myBody.removeFromParentAndCleanup(true);
		animation.removeFromParentAndCleanup(true);
		LogDebug.i(TAG, "Weapon Release succefully!");
	}

	public void doCollide(int type) {
		// Sword and defense hits add an explosion effect and a sound, while weapon hits show only
		// a lost-health effect. Every type, unmatched ones included, then reaches stop.
		switch (type) {
		case Constant.NATRA_WEAPON_COLLIDE:
			Global.effect.getNewInstance().playEffect(Constant.LOST_HEALTH_EFFECT,
					this.getOriginPosInMap(), "stopEffect");
			break;
		case Constant.WEAPON_SWORD_COLLIDE:
			Global.effect.getNewInstance().playEffect(Constant.WEAPON_EXPLODE_EFFECT,
					this.getOriginPosInMap(), "stopEffect");
			Global.media.playEffect(Constant.SWORD_DART_COLLIDE_SOUND);
			break;
		case Constant.NINJA_WEAPON_COLLIDE:
			Global.effect.getNewInstance().playEffect(Constant.LOST_HEALTH_EFFECT,
					this.getOriginPosInMap(), "stopEffect");
		  break;
		case Constant.WEAPON_DEFENSE_COLLIDE:
			Global.effect.getNewInstance().playEffect(Constant.WEAPON_EXPLODE_EFFECT,
					this.getOriginPosInMap(), "stopEffect");
			Global.media.playEffect(Constant.SWORD_DART_COLLIDE_SOUND);
			break;
		}
		// The 0 is boxed as the sender argument, which stop ignores.
		stop(0);
	}

	/**
	 * Example: map position (100,50) with ratioX 2 and ratioY 1, and the map at (-300,0), gives
	 * scaled (200,50) and device (-100,50).
	 */
	public CGPoint getPosInDevice() {
		return Converter.mapToDevicePos(map, getScaledPosInMap());
	}
	
	public CGPoint getScaledPosInMap() {
		CGPoint pos = getOriginPosInMap();
		return CGPoint.make(pos.x * Global.ratioX, pos.y * Global.ratioY);
	}

	/**
	 * Only drops the weapon from its global list; the sprites stay on the map and keep moving
	 * until the 6-second callback calls stop. The bottom edge is 10 rather than 0, and any type
	 * other than NATRA_WEAPON_COLLIDE is treated as a ninja weapon. The device point (-100,50)
	 * from the example above would be dropped here.
	 */
	public void clearWeaponOnReachSide(int type) {
		float x = getPosInDevice().x;
		float y = getPosInDevice().y;
		if (x <= 0 || x >= Global.deviceWidth || y <= 10
				|| y >= Global.deviceHeight) {
			if (type == Constant.NATRA_WEAPON_COLLIDE) {
				Global._natraWeapons.remove(this);
			} else {
				Global._ninjaWeapons.remove(this);
			}
		}
	}
}
