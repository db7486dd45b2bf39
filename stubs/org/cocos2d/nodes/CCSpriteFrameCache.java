// Stand-in for the engine's CCSpriteFrameCache, written from the game's calls.
package org.cocos2d.nodes;

import java.util.HashMap;

public class CCSpriteFrameCache {
	private static CCSpriteFrameCache shared;
	private final HashMap<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		if (shared == null)
			shared = new CCSpriteFrameCache();
		return shared;
	}

	public static void purgeSharedSpriteFrameCache() {
		shared = null;
	}

	public void addSpriteFrame(CCSpriteFrame frame, String name) {
		// In this stub the name is also written onto the frame, so a frame added under two names
		// reports only the later one.
		frame.name = name;
		frames.put(name, frame);
	}

	public void removeSpriteFrame(String name) {
		frames.remove(name);
	}

	public CCSpriteFrame getSpriteFrame(String name) {
		return frames.get(name);
	}

	public CCSpriteFrame spriteFrameByName(String name) {
		return getSpriteFrame(name);
	}
}
