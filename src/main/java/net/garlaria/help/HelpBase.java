/*
 * Base layer for the help screens. It builds the shared background, logo, dimming overlay and
 * next/prev/home menu buttons, all placed in design coordinates scaled by Global.ratioX and
 * Global.ratioY. Button presses pass through one-shot flags before calling nextCallback or
 * backCallback, or before switching to a new scene holding Home. The inner HelpContent lays out
 * lines of text and titles as labels inside a given CCScrollView, using the font, size and colour
 * it was built with. addOpacity and removeOpacity pair up through a shared child tag.
 */
package net.garlaria.help;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.comon.SpriteFactory;
import net.garlaria.director.ColorLayer;
import net.garlaria.director.GameBase;
import net.garlaria.director.Home;

import org.cocos2d.extensions.scroll.CCScrollView;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class HelpBase extends GameBase{
	protected String TAG = "HelpBase";
	/**
	 * Each flag starts true and is cleared by the first press of its button. Further presses on
	 * the same layer do nothing while it stays false, which keeps a quick double tap from firing
	 * twice.
	 */
	protected boolean isCanNextPress = true;
	protected boolean isCanPrevPress = true;
	protected boolean isCanHomePress = true;
	protected ColorLayer opacityLayer;
	protected SpriteFactory spriteFactory;

	protected HelpContent helpContent;
	/**
	 * Every overlay that addOpacity creates carries this tag, and removeOpacity looks up children
	 * by it.
	 */
	protected static  final int OPACITY_LAYER_TAG = 1;
	public HelpBase() {
		isCanNextPress = true;
		isCanPrevPress = true;
		isCanHomePress = true;
		spriteFactory  = new SpriteFactory(this, Global.ratioX, Global.ratioY);
	}
	/**
	 * Returns the sprite without adding it to any parent, so the caller must add it. The x and y
	 * are design coordinates multiplied by the screen ratios, and the sprite is stretched by the
	 * same ratios.
	 */
	public CCSprite addImage(String filePath, float x, float y) {
		CCSprite mCcSprite = CCSprite.sprite(filePath);
		mCcSprite.setPosition(Global.ratioX * x, Global.ratioY * y);
		mCcSprite.setScaleX(Global.ratioX);
		mCcSprite.setScaleY(Global.ratioY);
		return mCcSprite;
	}
	
	 public void removeOpacity() {
			// Loops rather than removing once because each addOpacity call adds another layer
			// under the same tag. The loop ends when no child with the tag remains.
			while(this.getChildByTag(OPACITY_LAYER_TAG) != null) {
				removeChildByTag(OPACITY_LAYER_TAG, true);
			}
		}
	 
	public void addOpacity() {
			// A black layer set to opacity 100, so the page behind still shows through. The tag
			// lets removeOpacity find it later.
			opacityLayer = new ColorLayer(new ccColor4B(0,0,0,0));
			opacityLayer.setOpacity(100);
			opacityLayer.setTag(OPACITY_LAYER_TAG);
			addChild(opacityLayer , Constant.ZORDER_2);
		}


	public  CCSprite addBacground () {
		return spriteFactory.addSpriteByPath("menu/help_bg.png",Constant.ZORDER_0, Global.sHalfWidth, Global.sHalfHeight);
	}
	public  void addLogo () {
		spriteFactory.addSpriteByPath("menu/logo.png",Constant.ZORDER_3,  83.0f, 443.0f);
	}
	/**
	 * The menu is placed at the origin so that the item's position is read in the parent's
	 * coordinates. Next sits 120 right of 1.5 * sHalfWidth, prev sits 120 left of it and home sits
	 * on it, all at y 70. The "nextPress" string names the handler below on this layer.
	 */
	public  void addNextButton (CCLayer parent) {
		CCMenuItem items =  spriteFactory.addMenuItemSpite(
				"menu/next.png",
				"menu/next_active.png", this,
				 "nextPress", 120.0f + 1.5f * Global.sHalfWidth,  70.0f);
		items.setScale(0.3f);
		CCMenu menu = CCMenu.menu(items);
		menu.setPosition( CGPoint.make(0, 0));
		parent.addChild(menu, Constant.ZORDER_3);
		
		
	}
	public  void addPrevButton (CCLayer parent) {
		CCMenuItem items =  spriteFactory.addMenuItemSpite(
				"menu/prev.png",
				"menu/prev_active.png", this,
				 "prevPress", 1.5f * Global.sHalfWidth - 120.0f,  70.0f);
		items.setScale(0.3f);
		CCMenu menu = CCMenu.menu(items);
		menu.setPosition( CGPoint.make(0, 0));
		parent.addChild(menu, Constant.ZORDER_3);
	}
	public  void addHomeButton (CCLayer parent) {
		CCMenuItem items =  spriteFactory.addMenuItemSpite(
				"menu/home_button.png",
				"menu/home_button.png", this,
				 "homePress", Global.sHalfWidth * 1.5f,  70.0f);
		items.setScale(0.4f);
		CCMenu menu = CCMenu.menu(items);
		menu.setPosition( CGPoint.make(0, 0));
		parent.addChild(menu, Constant.ZORDER_3);
	}
	
	/**
	 * The sender is the pressed menu item, and the handlers ignore it.
	 */
	public void nextPress(Object sender) {
		if (isCanNextPress) {
			isCanNextPress = false;
			nextCallback();
		}
	}
	 public void prevPress(Object sender) {
			if (isCanPrevPress) {
				isCanPrevPress = false;
			
				backCallback();
				}
	 }
	 public  void homePress (Object sender) {
			if( isCanHomePress ){
				isCanHomePress = false;				
				CCScene scene = CCScene.node();
				scene.addChild(new Home(), 0);
				CCDirector.sharedDirector().replaceScene(scene);
			}
		}

	/**
	 * Holds the text style and the target scroll view. Every label it makes is added to that
	 * scroll view, not to the layer.
	 */
	protected class HelpContent {
		private String font;
		private int fontSize;
		private ccColor3B color;
		private CCScrollView scrollview;
		private int zOrder;
		private String titleFont;
		private int titleSize;
		private float ratioX;
		private float ratioY;

		public HelpContent(String fontPath, int fontSize, ccColor3B color, CCScrollView scrollview, int zOrder) {
			font = fontPath;
			this.fontSize = fontSize;
			font = fontPath;
			this.fontSize = fontSize;
			this.color = color;
			this.scrollview = scrollview;
			this.zOrder = zOrder;
			titleFont = fontPath;
			// Title size is one and a half times the body size using integer division. For
			// example, fontSize 15 gives 15 / 2 + 15 = 22.
			titleSize = fontSize / 2 + fontSize;
			ratioX = Global.ratioX;
			ratioY = Global.ratioY;
		}

		public void setTileFont(String tileFontPath) {
			titleFont = tileFontPath;
		}

		public void setTitleFontSize(int size) {
			titleSize = size;
		}

		public void setFont(String fontPath) {
			font = fontPath;
		}

		public void setColor(ccColor3B color) {
			this.color = color;
		}

		// "/tab" entries are markers: the line following one is indented
		public void addText(String[] text, CGPoint firstPos) {
			// Each real line goes j label heights below firstPos, where j counts only real lines.
			// It starts at tabPos, 1.5 * fontSize to the right, when the entry before it is
			// "/tab". For example, with fontSize 20, height 24 and {"A", "/tab", "B"}, A lands at
			// firstPos and B at firstPos + (30, -24).
			CGPoint noTabPos = firstPos;
			CGPoint tabPos = CGPoint.ccpAdd(noTabPos, CGPoint.make(1.5f * fontSize, 0));
			int j = 0;
			LogDebug.i(HelpBase.this.TAG, "firstPos" + firstPos);
			for (int i = 0; i < text.length; i++) {
				if (!"/tab".equals(text[i])) {
					CCLabel lable = CCLabel.makeLabel(text[i], font, fontSize);
					lable.setScaleX(Global.ratioX);
					lable.setScaleY(Global.ratioY);
					lable.setScale(0.9f);
					// The offset multiplies this label's own height by j, so lines of different
					// heights are not added up one by one.
					float textHeigh = lable.getContentSize().height;
					CGPoint pos;
					if (i == 0) {
						pos = CGPoint.ccpAdd(noTabPos, CGPoint.make(0, 0));
					} else if (!"/tab".equals(text[i - 1])) {
						CGPoint realPos = CGPoint.ccpAdd(noTabPos, CGPoint.make(0, 0));
						pos = CGPoint.ccpSub(realPos, CGPoint.make(0, j * textHeigh));
					} else {
						CGPoint realPos = CGPoint.ccpAdd(tabPos, CGPoint.make(0, 0));
						pos = CGPoint.ccpSub(realPos, CGPoint.make(0, j * textHeigh));
					}
					j++;
					// The offset is worked out in design coordinates and only scaled to the screen
					// here.
					lable.setPosition(CGPoint.make(pos.x * Global.ratioX, pos.y * Global.ratioY));
					lable.setColor(color);
					lable.setScaleX(Global.ratioX);
					lable.setScaleY(Global.ratioY);
					scrollview.addChild(lable, zOrder);
				}
			}
		}

		/**
		 * x and y are design coordinates scaled by the ratios captured in the constructor. The
		 * title label itself is given no scale.
		 */
		public void addTitle(String string, float x, float y) {
			CCLabel lable = CCLabel.makeLabel(string, titleFont, titleSize);
			lable.setPosition(ratioX * x, ratioY * y);
			scrollview.addChild(lable, Constant.ZORDER_3);
		}
	}
	
}
