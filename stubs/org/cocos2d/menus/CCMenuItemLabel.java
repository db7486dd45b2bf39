// Stand-in for the engine's CCMenuItemLabel, written from the game's calls.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {
	protected CCMenuItemLabel(CCLabel label, Object target, String selector) {
		super(target, selector);
		setContentSize(label.getContentSize());
	}

	public static CCMenuItemLabel item(CCLabel label, Object target, String selector) {
		return new CCMenuItemLabel(label, target, selector);
	}
}
