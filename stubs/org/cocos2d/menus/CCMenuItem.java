// Stand-in for the engine's CCMenuItem, written from the game's calls.
package org.cocos2d.menus;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	private Object target;
	private String selector;
	protected boolean isSelected;

	protected CCMenuItem(Object target, String selector) {
		anchorX = anchorY = 0.5f;
		this.target = target;
		this.selector = selector;
	}

	/** Calls the target's method named by the selector with this item; "" does nothing. */
	public void activate() {
		if (!selector.equals(""))
			CCCallFuncN.perform(target, selector, this);
	}

	public void selected() {
		isSelected = true;
	}

	public void unselected() {
		isSelected = false;
	}
}
