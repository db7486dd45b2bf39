// Stand-in for the engine's CCAnimation, written from the game's calls.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
	private ArrayList<CCSpriteFrame> frames;

	public static CCAnimation animation(String name, ArrayList<CCSpriteFrame> frames) {
		CCAnimation a = new CCAnimation();
		a.frames = frames;
		return a;
	}

	public ArrayList<CCSpriteFrame> frames() {
		return frames;
	}
}
