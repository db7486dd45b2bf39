/*
 * Natra, an Actor subclass, turns collision types into changes of inherited state: health, pickup
 * flags and currCollide. Sounds are gated by Global.isEffectEnable, and a lost-health effect is
 * spawned from the Global.effect prototype. killNatra marks the actor dead and picks a death
 * animation from currentMove. Ground deaths name removeNatra as their callback. Flying deaths
 * first call dieFlyDone, which plays a blinking death and then names removeNatra.
 */
package net.garlaria.actor;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;

import org.cocos2d.nodes.CCNode;

public class Natra extends Actor 
{

	public Natra(TileMap parentLayer, int zOrder) 
	{
		super(parentLayer, zOrder);
	}

	public void doCollide(int collideType)
	{
		switch (collideType) 
		{
		case Constant.NATRA_WEAPON_COLLIDE:
		{
			// While isInicationing is set, weapon and sword hits do nothing. Lighting, punch and
			// butting hits still cost health.
			if(!isInicationing)
			{
				health = health - 10;	
				disableMultiDart();
				// Weapon hits record currCollide but spawn no lost-health effect, unlike sword
				// hits.
				currCollide = Constant.NATRA_WEAPON_COLLIDE;
				if(Global.isEffectEnable)
					Global.media.playEffect(Constant.CREAM_SOUND);
			}
			break;
		}
		case Constant.NATRA_INICATION_COLLIDE:
		{
			isInicationing = true;
			currCollide = Constant.NATRA_INICATION_COLLIDE;
			if(Global.isEffectEnable)
				Global.media.playEffect(Constant.COLLIDE_BONUS_SOUND);
			break;
		}
		case Constant.NATRA_SHIELD_COLLIDE:
		{
			// For example, health 50 becomes 60 after a shield pickup and drops back to 50 after a
			// punch.
			health = health + 10;	
			isShielding = true;
			currCollide = Constant.NATRA_SHIELD_COLLIDE;
			if(Global.isEffectEnable)
				Global.media.playEffect(Constant.COLLIDE_BONUS_SOUND);
			break;
		}
		case Constant.NATRA_MULTIDART_COLLIDE:
		{
			isMultiDarting = true;
			currCollide = Constant.NATRA_MULTIDART_COLLIDE;
			if(Global.isEffectEnable)
				Global.media.playEffect(Constant.COLLIDE_BONUS_SOUND);
			break;
		}
		case Constant.NATRA_LIGHTING_COLLIDE:
		{
			health = health - 7;				
			if(Global.isEffectEnable)
				Global.media.playEffect(Constant.CREAM_SOUND);
			Global.effect.getNewInstance().playEffect(Constant.LOST_HEALTH_EFFECT, getOriginPosInMap(), "stopEffect");
			currCollide = Constant.NATRA_LIGHTING_COLLIDE;
			break;
		}
		// Punch and butting share one case: 10 health, a scream and a lost-health effect. Neither
		// case updates currCollide.
		case Constant.NATRA_PUNCH_COLLIDE:
		case Constant.NATRA_BUTTING_COLLIDE:
		{
			health = health - 10;
			if(Global.isEffectEnable)
				Global.media.playEffect(Constant.CREAM_SOUND);
			Global.effect.getNewInstance().playEffect(Constant.LOST_HEALTH_EFFECT, getOriginPosInMap(), "stopEffect");
			break;
		}
		case Constant.NATRA_SWORD_COLLIDE:
		{
			if(!isInicationing)
			{
				health = health - 10;	
				disableMultiDart();
				if(Global.isEffectEnable)
					Global.media.playEffect(Constant.CREAM_SOUND);
				Global.effect.getNewInstance().playEffect(Constant.LOST_HEALTH_EFFECT, getOriginPosInMap(), "stopEffect");
			}
			break;
		}
		}
	}

	public void killNatra()
	{	
		isDie = true;
		switch (currentMove) 
		{
		case Constant.RUN_LEFT:
		{
			dieGroundLeft(this, "removeNatra");
			break;
		}
		case Constant.RUN_RIGHT:
		{
			dieGroundRight(this, "removeNatra");
			break;
		}
		// Any move other than running left or right is treated as a flying death, with the side
		// taken from isFlyLeft.
		default:
		{
			if(isFlyLeft())
			{
				dieFlyLeft(this, "dieFlyDone");
			}
			else
			{ 
				dieFlyRight(this, "dieFlyDone");			
			}
			break;
		}
		}
	}

	public void dieFlyDone(Object sender)
	{
		// The blink side comes from isMovingLeft, not from isFlyLeft, which chose the fall
		// animation.
		if(isMovingLeft())
			death(Constant.DEATH_BLINK_LEFT, 100f, this, "removeNatra");
		else
			death(Constant.DEATH_BLINK_RIGHT, 100f, this, "removeNatra");
	}

	public void dieGroundLeft(CCNode target, String callBackF)
	{
		death(Constant.DEATH_GROUND_LEFT, 100f, target, callBackF);
	}

	public void dieGroundRight(CCNode target, String callBackF)
	{
		death(Constant.DEATH_GROUND_RIGHT, 100f, target, callBackF);
	}

	public void dieFlyLeft(CCNode target, String callBackF)
	{
		death(Constant.DEATH_SKY_LEFT, 100f, target, callBackF);
	}

	public void dieFlyRight(CCNode target, String callBackF)
	{
		death(Constant.DEATH_SKY_RIGHT, 100f, target, callBackF);
	}	

	/**
	 * Only sets the inherited flag; nothing here resets it.
	 */
	public void setIsFirstCall()
	{
		isfirstCall = true;
	}
}
