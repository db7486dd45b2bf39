// Stand-in for the engine's CCMenuItemSprite, written from the game's calls.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemSprite extends CCMenuItem {
	private CCNode normalImage, selectedImage;

	protected CCMenuItemSprite(CCNode normal, CCNode selected, Object target, String selector) {
		super(target, selector);
		normalImage = normal;
		selectedImage = selected;
		setContentSize(normal.getContentSize());
	}

	public static CCMenuItemSprite item(CCNode normal, CCNode selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}

	/** The image shown now: the selected one while a touch is on the item. */
	public CCNode getNormalImage() {
		return isSelected ? selectedImage : normalImage;
	}
}
