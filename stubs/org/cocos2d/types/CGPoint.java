// Stand-in for the engine's CGPoint, written from the game's calls.
package org.cocos2d.types;

public class CGPoint {
	public float x, y;

	public CGPoint() {
	}

	public CGPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static CGPoint make(float x, float y) {
		return new CGPoint(x, y);
	}

	public static CGPoint ccp(float x, float y) {
		return new CGPoint(x, y);
	}

	public static CGPoint ccpAdd(CGPoint a, CGPoint b) {
		return new CGPoint(a.x + b.x, a.y + b.y);
	}

	public static CGPoint ccpSub(CGPoint a, CGPoint b) {
		return new CGPoint(a.x - b.x, a.y - b.y);
	}

	public static CGPoint ccpMult(CGPoint a, float s) {
		return new CGPoint(a.x * s, a.y * s);
	}

	public static CGPoint ccpNormalize(CGPoint a) {
		return ccpMult(a, 1 / (float) Math.hypot(a.x, a.y));
	}

	public static float ccpDistance(CGPoint a, CGPoint b) {
		return (float) Math.hypot(a.x - b.x, a.y - b.y);
	}

	/** Angle in radians turning a onto b, counter-clockwise positive. */
	public static float ccpAngleSigned(CGPoint a, CGPoint b) {
		// Unlike the engine, this stub neither normalizes the vectors first nor snaps tiny angles
		// to 0, and a zero vector gives 0 here.
		return (float) Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
	}

	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
