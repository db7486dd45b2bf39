// Stand-in for the engine's CCLabel, written from the game's calls: its size is measured from the text.
package org.cocos2d.nodes;

import android.graphics.Paint;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCNode {
	private String text;

	public static CCLabel makeLabel(String text, String font, float size) {
		CCLabel l = new CCLabel();
		l.anchorX = l.anchorY = 0.5f;
		l.text = text;
		Paint paint = new Paint();
		paint.setTextSize(size);
		l.setContentSize(CGSize.make(paint.measureText(text), size));
		return l;
	}

	public String getString() {
		return text;
	}
}
