// Stand-in for the engine's CCNode, written from the game's calls; nothing is drawn.
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCNode {
	/** A selector scheduled with schedule(name, interval). */
	private static class Timer {
		CCNode node;
		Method method;
		float interval, elapsed;
	}

	private static final ArrayList<Timer> timers = new ArrayList<Timer>();

	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private CCNode parent;
	private int tag = -1, zOrder;
	private float x, y, scaleX = 1, scaleY = 1, rotation;
	private int opacity = 255;
	private ccColor3B color = ccColor3B.ccWHITE;
	private boolean running;
	protected CGSize contentSize = CGSize.zero();
	/** Fraction of the content size that sits at the position and around which the node scales. */
	protected float anchorX, anchorY;
	/** False for layers: their position is where their content's origin goes. */
	protected boolean relativeAnchor = true;

	public CCNode addChild(CCNode child) {
		return addChild(child, 0);
	}

	public CCNode addChild(CCNode child, int z, int tag) {
		child.tag = tag;
		return addChild(child, z);
	}

	/** Children stay in z order, and in the order added within one z. */
	public CCNode addChild(CCNode child, int z) {
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		child.zOrder = z;
		child.parent = this;
		children.add(i, child);
		if (running)
			child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!children.remove(child))
			return;
		if (running)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeChildByTag(int tag, boolean cleanup) {
		CCNode child = getChildByTag(tag);
		if (child != null)
			removeChild(child, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	public CCNode getChildByTag(int tag) {
		for (CCNode child : children)
			if (child.tag == tag)
				return child;
		return null;
	}

	/** Children in draw order: z ascending, then order added. */
	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void onEnter() {
		running = true;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onExit() {
		running = false;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
	}

	public boolean isRunning() {
		return running;
	}

	/** Stops the actions and selectors of this node and of its children. */
	public void cleanup() {
		stopAllActions();
		for (Timer t : new ArrayList<Timer>(timers))
			if (t.node == this)
				timers.remove(t);
		for (CCNode child : new ArrayList<CCNode>(children))
			child.cleanup();
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public CGPoint getPosition() {
		return CGPoint.make(x, y);
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	public void setColor(ccColor3B c) {
		color = c;
	}

	public void setTag(int t) {
		tag = t;
	}

	public void setContentSize(CGSize s) {
		contentSize = CGSize.make(s.width, s.height);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	/** Maps a window point (GL coordinates) into this node's space; rotation is left out. */
	public CGPoint convertToNodeSpace(CGPoint world) {
		CGPoint p = parent == null ? world : parent.convertToNodeSpace(world);
		float ax = anchorX * contentSize.width, ay = anchorY * contentSize.height;
		float ox = relativeAnchor ? 0 : ax, oy = relativeAnchor ? 0 : ay;
		return CGPoint.make(ax + (p.x - x - ox) / scaleX, ay + (p.y - y - oy) / scaleY);
	}

	public CCAction runAction(CCAction action) {
		CCActionManager.sharedManager().addAction(action, this, false);
		return action;
	}

	public void stopAction(CCAction action) {
		CCActionManager.sharedManager().removeAction(action, this);
	}

	public void stopAction(int tag) {
		stopAction(CCActionManager.sharedManager().getAction(tag, this));
	}

	public void stopAllActions() {
		CCActionManager.sharedManager().removeAllActions(this);
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	/** Calls this node's method selector(float) every interval seconds (every frame for 0) while the node runs. */
	public void schedule(String selector, float interval) {
		for (Timer t : timers)
			if (t.node == this && t.method.getName().equals(selector)) {
				t.interval = interval;
				return;
			}
		Timer t = new Timer();
		try {
			t.method = getClass().getMethod(selector, float.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return;
		}
		t.node = this;
		t.interval = interval;
		timers.add(t);
	}

	/** One frame of the scheduler, run by CCDirector. */
	static void tick(float dt) {
		for (Timer t : new ArrayList<Timer>(timers)) {
			if (!timers.contains(t) || !t.node.running)
				continue;
			t.elapsed += dt;
			if (t.elapsed < t.interval)
				continue;
			float elapsed = t.elapsed;
			t.elapsed = t.interval > 0 && t.elapsed < 2 * t.interval ? t.elapsed - t.interval : 0;
			try {
				t.method.invoke(t.node, elapsed);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
