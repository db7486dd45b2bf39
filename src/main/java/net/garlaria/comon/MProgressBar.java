package net.garlaria.comon;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;

/**
 * Two stacked progress timers: norProgress is the full background bar and actProgress, drawn one
 * level above it, shows the current value.
 */
public class MProgressBar extends CCNode {

	private CCLayer parent;
	CCProgressTimer actProgress;
	CCProgressTimer norProgress;
	public static final int VERTICAL_BAR = 1;
	public static final int HORIZONTAL_BAR = 2;
	private int zOrder;
	
	/**
	 * 
	 * @param parent
	 * @param zOrder
	 * @param apPath file path of actProgress
	 * @param npPath file path of norProgress
	 */
	public MProgressBar(CCLayer parent, int zOrder, String apPath, String npPath) {
		this.parent = parent;
		this.zOrder = zOrder;
		actProgress = CCProgressTimer.progress(apPath);
		norProgress = CCProgressTimer.progress(npPath);
	}
	
	/**
	 * 
	 * @param parent
	 * @param zOrder
	 * @param apTexture texture of actProgress
	 * @param npTexture texture of norProgress
	 */
	public MProgressBar(CCLayer parent, int zOrder, CCTexture2D apTexture, CCTexture2D npTexture) {
		this.parent = parent;
		this.zOrder = zOrder;
		actProgress = CCProgressTimer.progress(apTexture);
		norProgress = CCProgressTimer.progress(npTexture);
	}
	
	private CGPoint rescalePos(CGPoint pos) {
		return CGPoint.make(pos.x * Global.ratioX, pos.y * Global.ratioY);
	}
	
	/**
	 * 
	 * @param barType can be VERTICAL_BAR / HORIZONTAL_BAR
	 * @param atPos is origin point
	 */
	public void init(int barType, CGPoint atPos) {
		// Any other barType keeps the timers' default type, but position, scale and adding to the
		// parent still happen.
		if (barType == VERTICAL_BAR) {
			// progress timer type 4: vertical bar
			actProgress.setType(4);
			norProgress.setType(4);
		} else if (barType == HORIZONTAL_BAR) {
			// progress timer type 2: horizontal bar
			actProgress.setType(2);
			norProgress.setType(2);
		}
		// Position is scaled by the same ratios as the size; (100, 50) with ratios 0.5 and 0.8
		// lands at (50, 40).
		actProgress.setPosition(rescalePos(atPos));
		actProgress.setScaleX(Global.ratioX);
		actProgress.setScaleY(Global.ratioY);
		norProgress.setPosition(rescalePos(atPos));
		norProgress.setScaleX(Global.ratioX);
		norProgress.setScaleY(Global.ratioY);
		// The active bar has to draw over the background bar, hence zOrder + 1.
		parent.addChild(actProgress, zOrder + 1);
		parent.addChild(norProgress, zOrder);
		// The background always shows full; only actProgress changes, through setPercentage.
		norProgress.setPercentage(100);
	}
	
	/**
	 * 
	 * @param value  is from 0 -> 100
	 */
	public void setPercentage(float value) {
		actProgress.setPercentage(value);
	}

}
