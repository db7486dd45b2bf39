/*
 * Reveals text one character at a time on a layer. write draws a label holding the first index+1
 * characters and runs a delay on it that calls keepTypeWriter, which advances index and calls
 * write again. After the last character the label waits exitTime instead, then stopTypeWriter
 * removes the label and background and resets index and the background flag for the next run.
 */
package net.garlaria.comon;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class TypeWriter {

	/**
	 * Position of the last shown character, shared across the whole chain of delayed calls and
	 * reset to 0 only by stopTypeWriter.
	 */
	private int index = 0;
	private static final int TYPE_WRITER_BG_TAG = 98;
	private static final int TYPE_WRITER_TAG = 99;
	private CCLayer parent;
	private SpriteFactory spriteFactory;
	private String currText;
	private float delay;
	private CGPoint atPos;
	private String fontPath = "";
	private float exitTime = 1;
	private CCSprite bg;
	private boolean isBgAdded = false;

	public TypeWriter(CCLayer parent) {
		this.parent = parent;
		spriteFactory = new SpriteFactory(parent, Global.ratioX, Global.ratioY);
	}

	public void setExitTime(float exitTime) {
		this.exitTime = exitTime;
	}

	public void setFont(String path) {
		this.fontPath = path;
	}

	public void write(String text, float delay, CGPoint atPos) {
		CCLabel tempLable;
		// Empty text, or an index already past the end, draws nothing and schedules nothing.
		if (index < text.length()) {

			if (!isBgAdded) {
				bg = spriteFactory.addSpriteByPath("menu/typeBg.png", Constant.ZORDER_3,
						Global.sHalfWidth, atPos.y);
				bg.setTag(TYPE_WRITER_BG_TAG);
				isBgAdded = true;
			}
			currText = text;
			this.atPos = atPos;
			this.delay = delay;
			StringBuilder builder = new StringBuilder();
			// Copies characters 0 through index, e.g. "Hi" shows "H" at index 0 and "Hi" at index
			// 1.
			for (int i = 0; i <= index; i++) {
				builder.append(text.charAt(i));
			}
			if (Global.ratioX >= 0.7f)
				tempLable = CCLabel.makeLabel(builder.toString(), fontPath, 30);
			else
				tempLable = CCLabel.makeLabel(builder.toString(), fontPath, 20);
			tempLable.setTag(TYPE_WRITER_TAG);
			// Labels are placed by their centre, so adding half the width puts the left edge at
			// atPos.x; the y comes from the background rather than atPos.
			tempLable.setPosition(CGPoint.make(
					atPos.x + tempLable.getContentSize().width / 2,
					bg.getPosition().y));

			CCDelayTime delayTime;
			CCCallFuncN doNext;
			// Only the final character switches to exitTime and stopTypeWriter; for "Hi" that is
			// index 1, length minus one.
			if (index < text.length() - 1) {
				delayTime = CCDelayTime.action(delay);
				doNext = CCCallFuncN.action(this, "keepTypeWriter");
			} else {
				delayTime = CCDelayTime.action(exitTime);
				doNext = CCCallFuncN.action(this, "stopTypeWriter");
			}
			CCSequence seq = CCSequence.actions(delayTime, doNext);

			tempLable.runAction(seq);

			// The previous label is removed by tag before the new one is added, so only one label
			// is shown at a time.
			CCLabel preTempLable = (CCLabel) parent
					.getChildByTag(TYPE_WRITER_TAG);
			if (preTempLable != null)
				parent.removeChildByTag(TYPE_WRITER_TAG, true);
			parent.addChild(tempLable, Constant.ZORDER_4);
		}

	}

	public void keepTypeWriter(Object sender) {
		this.index++;
		write(currText, delay, atPos);
	}

	public void stopTypeWriter(Object sender) {
		this.index = 0;
		parent.removeChildByTag(TYPE_WRITER_TAG, true);
		parent.removeChildByTag(TYPE_WRITER_BG_TAG, true);
		isBgAdded = false;
	}
}
