// Stand-in for the engine's CCActionManager, written from the game's calls: steps the actions of running nodes.
package org.cocos2d.actions;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCActionManager {
	private static final CCActionManager shared = new CCActionManager();
	/** Pairs: even index the action, odd index its node. */
	private final ArrayList<Object> entries = new ArrayList<Object>();

	public static CCActionManager sharedManager() {
		return shared;
	}

	/** Starts the action on the node; it steps while the node runs. Adding it twice to one node does nothing. */
	public void addAction(CCAction action, CCNode target, boolean paused) {
		if (find(action, target) >= 0)
			return;
		entries.add(action);
		entries.add(target);
		action.start(target);
	}

	public CCAction getAction(int tag, CCNode target) {
		for (int i = 0; i < entries.size(); i += 2)
			if (entries.get(i + 1) == target && ((CCAction) entries.get(i)).getTag() == tag)
				return (CCAction) entries.get(i);
		return null;
	}

	public void removeAction(CCAction action, CCNode target) {
		int i = find(action, target);
		if (i < 0)
			return;
		entries.remove(i + 1);
		entries.remove(i);
		action.stop();
	}

	public void removeAllActions(CCNode target) {
		for (int i = entries.size() - 2; i >= 0; i -= 2)
			if (entries.get(i + 1) == target)
				removeAction((CCAction) entries.get(i), target);
	}

	/** One frame, run by CCDirector. */
	public void update(float dt) {
		ArrayList<Object> now = new ArrayList<Object>(entries);
		for (int i = 0; i < now.size(); i += 2) {
			CCAction action = (CCAction) now.get(i);
			CCNode target = (CCNode) now.get(i + 1);
			if (find(action, target) < 0 || !target.isRunning())
				continue;
			action.step(dt);
			if (action.isDone())
				removeAction(action, target);
		}
	}

	private int find(CCAction action, CCNode target) {
		for (int i = 0; i < entries.size(); i += 2)
			if (entries.get(i) == action && entries.get(i + 1) == target)
				return i;
		return -1;
	}
}
