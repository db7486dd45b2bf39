/*
 * Builds a cocos2d layer with two help images and a back button, and switches scenes through the
 * shared director. scene wraps a new Help in a CCScene. doTransition asks TransitionScene for the
 * class of transition 34, constructs it by reflection with the shared duration and that scene, and
 * replaces the running scene with it.
 */
package net.garlaria.help;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.data.CommonData;
import net.garlaria.director.Home;
import net.garlaria.director.TransitionScene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

/**
 * Help screen: the control help and the bonus help side by side on the help background, and a back
 * button to Home. All frames come from the cache that LoadCache.loadHome fills.
 */
public class Help extends HelpBase {

	/**
	 * Only ever increases, and each scene() call builds a new Help, so it counts presses during a
	 * single visit.
	 */
	private int backPressCount = 0;

	public Help() {
		CommonData com = new CommonData();
		spriteFactory.addSpriteFromCache(com._helpBgSFName[0], Constant.ZORDER_0, Global.sHalfWidth, Global.sHalfHeight);
		// The images sit at half and at one and a half times the half width, so a half width of
		// 427 puts them at x 213.5 and 640.5.
		spriteFactory.addSpriteFromCache(com._helpImageSFName[0], Constant.ZORDER_1, Global.sHalfWidth / 2, 210.0f);
		spriteFactory.addSpriteFromCache(com._helpImageSFName[1], Constant.ZORDER_1, Global.sHalfWidth * 1.5f, 210.0f);
		CCMenuItem backButton = spriteFactory.addMenuItemFromCache(
				com._backItemSFName[0],
				com._backItemSFName[1], this, "backPress", 71.0f, 443.0f);
		CCMenu menu = CCMenu.menu(backButton);
		menu.setPosition(CGPoint.ccp(0, 0));
		addChild(menu, Constant.ZORDER_3);
	}

	public void backPress(Object sender) {
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
		// Only the first press leaves the screen. Later presses just play the effect.
		if (backPressCount == 0) {
			Home home = new Home();
			home.doTransition(0);
		}

		backPressCount++;
	}

	public static CCScene scene() {
		CCScene s = CCScene.node();
		Help l = new Help();
		s.addChild(l);
		return s;
	}

	public void doTransition(Object sender) {
		TransitionScene tran = new TransitionScene();
		Class<?> transition = tran.makeTransition(34);
		CCScene s2 = Help.scene();
		// Set before the constructor reads TRANSITION_DURATION, so this transition lasts 0.5
		// whatever an earlier call stored.
		tran.setTransitionDuration(0.5f);

		Constructor<?> c;
		try {
			// Any reflection failure is only printed, and the running scene stays as it was.
			c = transition.getConstructor(Float.TYPE, CCScene.class);
			CCScene s = (CCScene) c.newInstance(TransitionScene.TRANSITION_DURATION, s2);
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
