/*
 * Difficulty-selection layer that shows easy, normal and hard buttons plus a back button. Each
 * choice stores Global.level before moving to Home. Normal and hard need Global.isPurchase;
 * without it, the menu is swapped for a dimmed purchase prompt. In that prompt, yes asks the
 * billing service for Global.mSku, and no restores easy and the difficulty menu.
 * showPurchaseConfirm and removePurchaseConfrim share the menu field and the tagged overlay from
 * HelpBase, so they are meant to be used in pairs.
 */
package net.garlaria.help;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.data.CommonData;
import net.garlaria.director.Home;
import net.garlaria.director.TransitionScene;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.extensions.scroll.CCScrollView;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class Option extends HelpBase {

	/**
	 * Only the first back press starts the transition to Home. Repeated taps while it runs just
	 * raise the count.
	 */
	private int backPressCount = 0;
	CCMenu OptionMenu;
	/**
	 * Holds only the purchase prompt menu. The constructor's back-button menu is a local of the
	 * same name and is not stored here.
	 */
	CCMenu menu;
	CCScrollView scrollView;
	public Option() {
		
		Global.media.playMusic(true, Constant.INTRO_MUSIC);
		CommonData com = new CommonData();
		// Frame names come from CommonData arrays. For the menu items, index 0 and index 1 are
		// passed as the item's two images.
		spriteFactory.addSpriteFromCache(com._helpBgSFName[0], Constant.ZORDER_0, Global.sHalfWidth, Global.sHalfHeight);
		showOptionMenu();
		CCMenuItem backButton =  spriteFactory.addMenuItemFromCache(
				com._backItemSFName[0],
				com._backItemSFName[1], this, "backPress",  71.0f, 443.0f);
		CCMenu menu = CCMenu.menu(backButton);
		menu.setPosition( CGPoint.ccp(0, 0));
		addChild(menu, Constant.ZORDER_3);
	}
	
	private void showOptionMenu() {
	
		CommonData com = new CommonData();
	
		CCMenuItem easyItem = 	  spriteFactory.addMenuItemFromCache(
				com._easyItemSFName[0],
				com._easyItemSFName[1],
				this, "easySelect",  Global.sHalfWidth, 280.0f);
		CCMenuItem normalItem = 	 spriteFactory.addMenuItemFromCache(
				com._normalItemSFName[0],
				com._normalItemSFName[1],
				this, "normalSelect",  Global.sHalfWidth,  200.0f);
		
		CCMenuItem hardItem = 	   spriteFactory.addMenuItemFromCache(com._hardItemSFName[0],
				com._hardItemSFName[1],
				this, "hardSelect", Global.sHalfWidth,  120.0f);
		
		
		// This local hides the field. The assignment below is what lets removeOptionMenu find this
		// menu.
		CCMenu OptionMenu = CCMenu.menu(easyItem,normalItem,hardItem);
		OptionMenu.setPosition( CGPoint.make(0, 0));
		addChild(OptionMenu, Constant.ZORDER_3);
		
		this.OptionMenu = OptionMenu;

	
	}
	private void removeOptionMenu() {
		removeChild(OptionMenu,true);
	}
	public void easySelect(Object sender) {
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
		Global.level = Constant.EASY_LEVEL;
		Home home = new Home();
		home.doTransition(0);
	}
	public void normalSelect(Object sender) {
		// When the purchase is made, the level is applied and Home shown at once. Otherwise the
		// level is still stored and the prompt replaces the menu, and noSelect resets it to easy
		// if the player declines.
		if (Global.isPurchase) {
			Global.level = Constant.NORMAL_LEVEL;
			Home home = new Home();
			home.doTransition(0);
		} else {
			Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
			Global.level = Constant.NORMAL_LEVEL;
			removeOptionMenu();
			showPurchaseConfirm();
		}
	
	}
	public void hardSelect(Object sender) {
		if (Global.isPurchase) {
			Global.level = Constant.HARD_LEVEL;
			Home home = new Home();
			home.doTransition(0);
		} else {
			Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
			Global.level = Constant.HARD_LEVEL;
			removeOptionMenu();
			showPurchaseConfirm();
		}
	}
	public void yesSelect(Object sender) {
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
		Activity context = (Activity)Global.context;
		Global.mBillingService.checkBillingSupported();
		// Billing support is checked before the request. If requestPurchase returns false, dialog
		// id 2 of the Activity in Global.context is shown.
		if (!Global.mBillingService.requestPurchase(Global.mSku, "inapp",null)) {
			((Activity)Global.context).showDialog(2);
		}
	}
	
	public void noSelect(Object sender) {
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
		// Declining drops the normal or hard level stored before the prompt back to easy.
		Global.level = Constant.EASY_LEVEL;
		removePurchaseConfrim();
		showOptionMenu();
	}
	private void showPurchaseConfirm() {
		addOpacity();
		String path = Global.languagePath;
		
		// These items get an empty selector string, so they are given no handler. The four feature
		// images start at x -10 or x 864, alternating sides, and slide to the centre in 0.2 s at y
		// 400, 350, 300 and 250.
		CCMenuItem faster = spriteFactory.addMenuItemSpite(
				path + "/faster.png",
				path + "/faster.png", this,
				"", -10,  400);
		CCMoveTo fasterMove = CCMoveTo.action(0.2f,  CGPoint.ccp(Global.sHalfWidth,  400));
		faster.runAction(fasterMove);
		
		CCMenuItem smarter = spriteFactory.addMenuItemSpite(
				path + "/smarter.png",
				path + "/smarter.png", this,
				"", 864, 350);
		CCMoveTo smarterMove = CCMoveTo.action(0.2f,  CGPoint.ccp(Global.sHalfWidth,  350));
		smarter.runAction(smarterMove);
		
		CCMenuItem moreDart = spriteFactory.addMenuItemSpite(
				path + "/moreDart.png",
				path + "/moreDart.png", this,
				"",  -10, 300);
		CCMoveTo moreDartMove = CCMoveTo.action(0.2f,  CGPoint.ccp(Global.sHalfWidth,  300));
		moreDart.runAction(moreDartMove);
		
		CCMenuItem moveExcited = spriteFactory.addMenuItemSpite(
				path + "/moreExcited.png",
				path + "/moreExcited.png", this,
				"",  864, 250);
		CCMoveTo moveExcitedMove = CCMoveTo.action(0.2f,  CGPoint.ccp(Global.sHalfWidth,  250));
		moveExcited.runAction(moveExcitedMove);
		
		
		// The getFull text and the yes/no buttons start at y -10 and rise to y 150 and y 50. Yes
		// ends 100 left of centre and no ends 100 right of it.
		CCMenuItem buyText = spriteFactory.addMenuItemSpite(
				path + "/getFull.png",
				path + "/getFull.png", this,
				"",  Global.sHalfWidth,  -10);
		CCMenuItem yesItem = spriteFactory.addMenuItemSpite(
				path + "/yes.png",
				path + "/yes_active.png", this,
				"yesSelect", Global.sHalfWidth - 100,  -10);
		CCMenuItem noItem = spriteFactory.addMenuItemSpite(
				path + "/no.png",
				path + "/no_active.png", this,
				"noSelect",  Global.sHalfWidth + 100,  -10);
		CCMoveTo moveUp = CCMoveTo.action(0.2f,  CGPoint.ccp(Global.sHalfWidth,  150));
		buyText.runAction(moveUp);
		CCMoveTo moveUp1 = CCMoveTo.action(0.2f,  CGPoint.ccp(Global.sHalfWidth - 100,  50));
		yesItem.runAction(moveUp1);
		CCMoveTo moveUp2 = CCMoveTo.action(0.2f,  CGPoint.ccp(Global.sHalfWidth + 100,  50));
		noItem.runAction(moveUp2);
		// All seven items go into one menu kept in the field, so removePurchaseConfrim can take
		// down the whole prompt in one call.
		menu = CCMenu.menu(yesItem, noItem, buyText,faster, smarter, moreDart, moveExcited);
		menu.setPosition(0, 0);
	
		addChild(menu,Constant.ZORDER_3);
		
		
	
	}
	private void removePurchaseConfrim() {
		// The back button stays, since it lives in its own menu.
		removeOpacity();
		removeChild(menu, true);
	}
	public void backPress(Object sender) {
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
		if (backPressCount == 0) {
			Home home = new Home();
			home.doTransition(0);
		}

		backPressCount++;
		
	}
	  /**
	   * Each call creates a new Option, so its constructor replays the intro music and rebuilds
	   * the menus.
	   */
	  public static CCScene scene() {
	      
	        CCScene s = CCScene.node();
	        
	        Option l = new Option();
	        s.addChild(l);
	        return s;
	    }
	  
	    public void doTransition(Object sender){
		    TransitionScene tran = new TransitionScene();
			// makeTransition(34) supplies a transition class. Its (float, CCScene) constructor is
			// looked up by reflection and given TRANSITION_DURATION and the new Option scene.
			Class<?> transition = tran.makeTransition(34);  
			CCScene s2 = Option.scene();
			tran.setTransitionDuration(0.5f);

			Constructor<?> c;
			try {
				c = transition.getConstructor(Float.TYPE, CCScene.class);
				CCScene s =  (CCScene)c.newInstance(TransitionScene.TRANSITION_DURATION,s2);
				CCDirector.sharedDirector().replaceScene(s);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			
		
		   
	    	
	      
	   }
}
