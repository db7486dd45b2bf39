// Stand-in for the engine's CGSize, written from the game's calls.
package org.cocos2d.types;

public class CGSize {
	public float width, height;

	public CGSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public static CGSize make(float width, float height) {
		return new CGSize(width, height);
	}

	public static CGSize zero() {
		return new CGSize(0, 0);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String toString() {
		return width + "x" + height;
	}
}
