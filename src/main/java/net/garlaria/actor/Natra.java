package net.garlaria.actor;

import net.garlaria.comon.Global;

import org.cocos2d.nodes.CCNode;

/**
 * An Actor that applies collision codes to its health and state and plays its death sequences.
 */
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
		// Codes 30 and 123 do nothing while isInicationing is set; code 31 sets it.
		case 30:
		{
			if(!isInicationing)
			{
				health = health - 10;	
				disableMultiDart();
				currCollide = 30;
				if(Global.isEffectEnable)
					Global.media.playEffect(66);
			}
			break;
		}
		case 31:
		{
			isInicationing = true;
			currCollide = 31;
			if(Global.isEffectEnable)
				Global.media.playEffect(130);
			break;
		}
		case 32:
		{
			health = health + 10;	
			isShielding = true;
			currCollide = 32;
			if(Global.isEffectEnable)
				Global.media.playEffect(130);
			break;
		}
		case 33:
		{
			isMultiDarting = true;
			currCollide = 33;
			if(Global.isEffectEnable)
				Global.media.playEffect(130);
			break;
		}
		case 110:
		{
			health = health - 7;				
			if(Global.isEffectEnable)
				Global.media.playEffect(66);
			Global.effect.getNewInstance().playEffect(111, getOriginPosInMap(), "stopEffect");
			currCollide = 110;
			break;
		}
		// These codes leave currCollide at its previous value.
		case 119:
		case 120:
		{
			health = health - 10;
			if(Global.isEffectEnable)
				Global.media.playEffect(66);
			Global.effect.getNewInstance().playEffect(111, getOriginPosInMap(), "stopEffect");
			break;
		}
		case 123:
		{
			if(!isInicationing)
			{
				health = health - 10;	
				disableMultiDart();
				if(Global.isEffectEnable)
					Global.media.playEffect(66);
				Global.effect.getNewInstance().playEffect(111, getOriginPosInMap(), "stopEffect");
			}
			break;
		}
		}
	}

	/**
	 * isDie is set first. currentMove 1 and 2 die on the ground and go straight to removeNatra;
	 * any other value dies in the air, then runs dieFlyDone.
	 */
	public void killNatra()
	{	
		isDie = true;
		switch (currentMove) 
		{
		case 1:
		{
			dieGroundLeft(this, "removeNatra");
			break;
		}
		case 2:
		{
			dieGroundRight(this, "removeNatra");
			break;
		}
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

	/**
	 * The landing death follows isMovingLeft, not the flight direction chosen in killNatra.
	 */
	public void dieFlyDone(Object sender)
	{
		if(isMovingLeft())
			death(63, 100f, this, "removeNatra");
		else
			death(64, 100f, this, "removeNatra");
	}

	public void dieGroundLeft(CCNode target, String callBackF)
	{
		death(59, 100f, target, callBackF);
	}

	public void dieGroundRight(CCNode target, String callBackF)
	{
		death(60, 100f, target, callBackF);
	}

	public void dieFlyLeft(CCNode target, String callBackF)
	{
		death(61, 100f, target, callBackF);
	}

	public void dieFlyRight(CCNode target, String callBackF)
	{
		death(62, 100f, target, callBackF);
	}	

	public void setIsFirstCall()
	{
		isfirstCall = true;
	}
}
