/*
 * Builds the title screen layer. It hides the ad view, starts the intro music, shows a background
 * with a looping cloud animation, and then either reveals the menu after a short delay or first
 * plays a loading animation under a dimming layer while the home cache loads. Both paths are
 * driven by a 0.1 s schedule counting countTimer. Both create Help and Option before
 * showButtonAndVisibleLoad adds the menu, so the menu callbacks that use those screens find them
 * in place.
 */
package net.garlaria.director;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import net.garlaria.comon.Constant;
import net.garlaria.comon.FramPrcs;
import net.garlaria.comon.Global;
import net.garlaria.comon.LoadCache;
import net.garlaria.comon.SpriteFactory;
import net.garlaria.data.CommonData;
import net.garlaria.help.Credits;
import net.garlaria.help.Help;
import net.garlaria.help.Option;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4B;

public class Home extends GameBase{
	 String TAG="LoadGame";
	private int creditPressCount=0;
	private FramPrcs process=null;
	private SpriteFactory spriteFactory;
	private CCSprite sprite;
	private CCSprite cloudSprite;
	private Help help;
	Option option;
	private int countTimer=0;
	private ColorLayer opacityLayer;
	private int OPACITY_LAYER_TAG = 1;
	private int MENU_TAG = 2;
	
	private CCMenu menu;
	public Home(){
		
		// Android views must be changed on the UI thread, so the ad view is hidden through a
		// Handler posted to the main looper.
		Handler refresh = new Handler(Looper.getMainLooper());
    refresh.post(new Runnable() {
        public void run()
        {
        	Global.adView.setVisibility(View.INVISIBLE);
        }
    });
    
		Global.state=Constant.HOME_STATE;
		process =new FramPrcs();
		Global.isHomePress=false;
		Global.isReplayPress=false;
		spriteFactory =new SpriteFactory(this, Global.ratioX, Global.ratioY);
		Global.media.unmute();
		Global.media.pauseMusic();
		Global.media.playMusic(true, Constant.INTRO_MUSIC);
		CommonData common = new CommonData();
		
		spriteFactory.addSpriteByPath("menu/home_bg.png",Constant.ZORDER_0, Global.sHalfWidth, Global.sHalfHeight);
		cloudSprite =spriteFactory.addSpriteFromCache(common.cloudSFName[0],Constant.ZORDER_2, Global.sHalfWidth, Global.sHalfHeight);
		spriteFactory.addSpriteFromCache(common.cloudBgSFName[0],Constant.ZORDER_3, Global.sHalfWidth, Global.sHalfHeight);
		//Case HomePress: not show loading scence
    ArrayList<CCSpriteFrame>  cloudFrame = new ArrayList<CCSpriteFrame>();
    // The cloud sprite loops through all cloud frames from the sprite-frame cache, one pass per 2
    // s, indefinitely.
    cloudFrame = process.getSfFromCache(common.cloudSFName);
    CCRepeatForever reCloud = process.createReAnim(cloudFrame,"", 2f,false);
    cloudSprite.runAction(reCloud);
		// This branch skips loading: initScence creates Help and Option on tick 5 (about 0.5 s)
		// and shows the menu on tick 6 (about 0.6 s).
		if (Global.isHomePress==true || Global.isLoaded==true){
			Global.isHomePress=false;
			countTimer=0;
			schedule("initScence",0.1f);
		}else{
			// On the loading path, the loading animation sits at (700, 50) above a dimming layer,
			// and update calls startLoading on tick 15, about 1.5 s later.
			sprite =spriteFactory.addSpriteFromCache(common.loadingSFName[3],Constant.ZORDER_4,700,50);
			ArrayList<CCSpriteFrame>  loadFrame = new ArrayList<CCSpriteFrame>();
			loadFrame = process.getSfFromCache(common.loadingSFName);
			CCRepeatForever repeatLoad = process.createReAnim(loadFrame,"", 2f,false);
			sprite.runAction(repeatLoad);
			addOpacity();
			countTimer=0;
			schedule("update",0.1f);
		}
		
	}
	
	public void initScence(float dt){
		countTimer++;
		// The equality tests fire each step exactly once. The schedule keeps running, and
		// countTimer keeps growing past 6.
		if (countTimer==5){
			help =new Help();
			option=new Option();
		}
		if (countTimer==6){
			showButtonAndVisibleLoad(0);
		}
	}
	
	/**
	 * The equality test calls startLoading only once, even though countTimer keeps rising past 15.
	 */
	public void update(float dt){
		countTimer++;
		if (countTimer==15){
			startLoading(0);
		}
	}
	
	/**
	 * Items are created off screen: the logo to the right, start above, and option and help below.
	 * Each CCMoveTo brings its item to a ratio-scaled target in 0.5 s, while the logo also loops a
	 * fade out and back in. The menu sits at (0, 0) so item positions are layer coordinates, and
	 * the caller adds it to the layer.
	 */
	public void addMenu(){
		float timeMove = 0.5f;
		
		CommonData com = new CommonData();
		CCMenuItem logoItem = spriteFactory.addMenuItemFromCache(com._logoItemSFName[0], com._logoItemSFName[1],this,"showCredits",100.0f+Global.standardWidth,443.0f);
		CCMenuItem startItem = spriteFactory.addMenuItemFromCache(com._startItemSFName[0], com._startItemSFName[1],	this,"startGame",414,100.0f+Global.standardHeight);
		CCMenuItem optionItem = spriteFactory.addMenuItemFromCache(com._optionItemSFName[0], com._optionItemSFName[1],	this,"showOption",140.0f,-100);
		CCMenuItem helpItem = spriteFactory.addMenuItemFromCache(com._helpItemSFName[0], com._helpItemSFName[1],	this,"showHelp",660.0f,-100);
		CCIntervalAction fadeOut = CCFadeOut.action(0.5f);
		logoItem.runAction(CCRepeatForever.action(CCSequence.actions(fadeOut,fadeOut.reverse())));
		logoItem.runAction(CCMoveTo.action(timeMove,CGPoint.ccp(120*Global.ratioX, 443*Global.ratioY)));
		CCIntervalAction intervalAction2 = CCMoveTo.action(timeMove,CGPoint.ccp(660*Global.ratioX, 145*Global.ratioY));
		helpItem.runAction(intervalAction2);
		intervalAction2 = CCMoveTo.action(timeMove,CGPoint.ccp(140*Global.ratioX, 145*Global.ratioY));
		optionItem.runAction(intervalAction2);
		intervalAction2 = CCMoveTo.action(timeMove,CGPoint.ccp(414*Global.ratioX, 145*Global.ratioY));
		startItem.runAction(intervalAction2);
		menu= CCMenu.menu(logoItem,startItem,optionItem,helpItem);
		menu.setPosition(0, 0);
	}
	
	public void removeOpacity(){
		// Loops until no child with the tag is left, so every dimming layer from repeated
		// addOpacity calls is removed.
		while (this.getChildByTag(OPACITY_LAYER_TAG)!=null){
			this.removeChildByTag(OPACITY_LAYER_TAG, true);	
		}
	}
	public void addOpacity(){
		// The black layer is set to opacity 100 out of 255, so the scene behind shows through
		// dimmed. The tag lets removeOpacity find it.
		opacityLayer = new ColorLayer(new ccColor4B(0, 0, 0,0));
		opacityLayer.setOpacity(100);
		opacityLayer.setTag(OPACITY_LAYER_TAG);
		this.addChild(opacityLayer,Constant.ZORDER_3);
	}
	
	
	public void showCredits(Object sender){
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
		// Only the first press opens the credits; later presses just play the sound and raise the
		// counter, so repeated taps start one transition.
		if (creditPressCount==0){
			Credits credit=new Credits();
			credit.doTransition(0);
		}
		creditPressCount++;
	}
	
	public void showButtonAndVisibleLoad(Object sender){
		// sprite is assigned only on the loading path, so the loading animation and dimming layer
		// are removed only in that case.
		if (sprite!=null){
			sprite.removeFromParentAndCleanup(true);
			removeOpacity();
		}
		addMenu();
		addChild(menu,Constant.ZORDER_3,MENU_TAG);
	}
	public void startGame( Object sender){
		Global.media.playEffect(Constant.SWORD_COLLIDE_SOUND);
		LoadGame loadGame=new LoadGame();
		loadGame.runThisScence();
	}
	public void showOption( Object sender){
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
		option.doTransition(0);
	}
	
	public void showHelp( Object sender){
		help.doTransition(0);
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
	}
	
	public void nextPress(Object sender){
		nextCallback();
	}
	public void prevPress(Object sender){
		backCallback();
	}
	
	
	boolean isNetworkAvalable(){
		 ConnectivityManager connMgr = (ConnectivityManager)
		 Global.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		 NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
		 return (wifi.isAvailable() || mobile.isAvailable())?true:false;
	}
	/**
	 * Runs loadHome before creating Help and Option, then sets Global.isLoaded so that later Home
	 * layers take the short path without the loading animation.
	 */
	public void startLoading(Object sender){
		LoadCache loadCache = new LoadCache();
		loadCache.loadHome();
		
		help =new Help();
		option=new Option();
		Global.isLoaded=true;
		showButtonAndVisibleLoad(0);
	}
	
	public static CCScene scene(){
		CCScene root = CCScene.node();
		Home layer = new Home();
		root.addChild(layer);
    	return root;
	}
	
	
	/**
	 * Builds a fresh Home scene and wraps it in transition class 33 through its (float, CCScene)
	 * constructor. That constructor receives TransitionScene.TRANSITION_DURATION after
	 * setTransitionDuration(0.5f) has been called. On any reflective failure the trace is printed
	 * and the current scene stays.
	 */
	@SuppressWarnings("rawtypes")
	public void doTransition(Object sender) {
		TransitionScene tran = new TransitionScene();
		tran.setTransitionDuration(0.5f);
		Class transition=tran.makeTransition(33);
		CCScene newScene = scene();
		try {
			Constructor transitionConstructor = transition.getConstructor(new Class[] { float.class, CCScene.class});
			CCScene transitionScene = (CCScene) transitionConstructor.newInstance(TransitionScene.TRANSITION_DURATION, newScene);
			CCDirector.sharedDirector().replaceScene(transitionScene);
		} catch (SecurityException e) {e.printStackTrace();
		} catch (NoSuchMethodException e) {e.printStackTrace();
		} catch (IllegalArgumentException e) {e.printStackTrace();
		} catch (InstantiationException e) {e.printStackTrace();
		} catch (IllegalAccessException e) {e.printStackTrace();
		} catch (InvocationTargetException e) {e.printStackTrace();}
	}
}
