// Stand-in for the engine's CCMenu, written from the game's calls: a touch that begins and ends on an item activates it.
package org.cocos2d.menus;

import android.view.MotionEvent;

import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
	private CCMenuItem selected;

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		menu.isTouchEnabled_ = true;
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		selected = itemAt(event);
		if (selected != null)
			selected.selected();
		return selected != null;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItem item = selected;
		if (item == null)
			return false;
		selected = null;
		item.unselected();
		if (itemAt(event) == item)
			item.activate();
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		if (selected != null)
			selected.unselected();
		selected = null;
		return false;
	}

	/** The topmost item whose box (position, content size and scale) holds the touch. */
	private CCMenuItem itemAt(MotionEvent event) {
		CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		List<CCNode> children = getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			CCNode child = children.get(i);
			CGPoint p = child.convertToNodeSpace(touch);
			CGSize size = child.getContentSize();
			if (child instanceof CCMenuItem && p.x >= 0 && p.y >= 0 && p.x <= size.width && p.y <= size.height)
				return (CCMenuItem) child;
		}
		return null;
	}
}
