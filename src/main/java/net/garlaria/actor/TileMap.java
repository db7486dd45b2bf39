/*
 * Scrolls a tiled background map horizontally and reports when it hits either end. moveLeft and
 * moveRight start a single move across the whole map width, currentStatus stops a repeat call from
 * restarting it, and update must run regularly so checkReachSide can stop the map at its edges.
 * addNatra must come before any move call, because both move methods read natra's death state. In
 * castle and house states the constructor also loads the leftObject rectangles from the map.
 */
package net.garlaria.actor;

import java.util.ArrayList;
import java.util.HashMap;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Converter;
import net.garlaria.comon.Global;

import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCTMXObjectGroup;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class TileMap {
	protected String TAG = "TileMap";
	private int MOVE_LEFT = 1;
	private int MOVE_RIGHT = 2;
	private int STOP = 3;
	/**
	 * Starts at 0, matching none of the three codes, so the first move in either direction is
	 * accepted.
	 */
	private int currentStatus;

	private boolean isReachLeftSide = true;
	private boolean isReachRightSide = false;

	private boolean isMoving = false;

	private float mapWidth, mapHeight, rightSide, leftSide;
	private CCTMXTiledMap map;
	private Natra natra;
	public ArrayList<CGRect> leftObjects;

	public TileMap(CCLayer parent, int zOrder, String file, CGPoint pos) {
		map = CCTMXTiledMap.tiledMap(file);
		map.setScaleX(Global.ratioX);
		map.setScaleY(Global.ratioY);
		mapWidth = map.getContentSize().width * Global.ratioX;
		mapHeight = map.getContentSize().height * Global.ratioY;
		// Edges in map position: with mapWidth 2000, deviceWidth 800 and ratio 1, rightSide is
		// -(2000 - 850) = -1150 and leftSide is -50, so scrolling left stops once x falls to
		// -1150.
		rightSide = -(mapWidth - (Global.deviceWidth + 50 * Global.ratioX));
		leftSide = -50 * Global.ratioX;
		map.setPosition(rescalePos(pos));

		leftObjects = new ArrayList<CGRect>();
		parent.addChild(map, zOrder);

		if (Global.state == Constant.CASTLE_STATE
				|| Global.state == Constant.HOUSE_STATE) {
			loadObjectRect("leftObject");
		}
	}

	public void addNatra(Natra mNatra) {
		this.natra = mNatra;
	}

	public CGPoint rescalePos(CGPoint pos) {
		return CGPoint.make(pos.x * Global.ratioX, pos.y * Global.ratioY);
	}

	public CCTMXTiledMap getTileMap() {
		return map;
	}

	public float width() {
		return mapWidth;
	}

	public float height() {
		return mapHeight;
	}

	public void moveLeft(float speed) {
		if (currentStatus != MOVE_LEFT && !isReachRightSide) {
			// A dead natra halts the map instead, leaving currentStatus unchanged.
			if(natra.isDie()) {
				map.stopAllActions();
			} else {
				// Duration mapWidth / speed makes speed a rate in pixels per second; the move
				// spans the whole width, so update is what stops it at the edge.
				CCMoveBy move = CCMoveBy.action(mapWidth / speed, CGPoint.make(
						-mapWidth, 0));
				map.runAction(move);
				currentStatus = MOVE_LEFT;
				isMoving = true;
			}
		}
	}

	public void moveRight(float speed) {
		if (currentStatus != MOVE_RIGHT && !isReachLeftSide) {
			if(natra.isDie()) {
				map.stopAllActions();
			} else {
				CCMoveBy move = CCMoveBy.action(mapWidth / speed, CGPoint.make(
						mapWidth, 0));
				map.runAction(move);
				currentStatus = MOVE_RIGHT;
				isMoving = true;
			}
		}
	}

	public void stop() {
		map.stopAllActions();
		currentStatus = STOP;
		isMoving = false;
	}

	public void update() {
		checkReachSide();
		// Stops only a move heading into the reached edge, so moving away from it still works.
		if (isReachLeftSide && currentStatus == MOVE_RIGHT) {
			map.stopAllActions();
			isMoving = false;

		} else if (isReachRightSide && currentStatus == MOVE_LEFT) {
			map.stopAllActions();
			isMoving = false;
		}
	}

	public boolean isReachLeftSide() {
		return isReachLeftSide;
	}

	public boolean isReachRightSide() {
		return isReachRightSide;
	}

	public boolean isMoving() {
		return isMoving;
	}

	private void checkReachSide() {
		if (this.map.getPosition().x <= rightSide) {
			isReachRightSide = true;
		} else {
			isReachRightSide = false;
		}

		if (this.map.getPosition().x >= leftSide) {
			isReachLeftSide = true;
		} else {
			isReachLeftSide = false;
		}
	}

	public ArrayList<CGRect> getLeftObjects() {
		return leftObjects;
	}

	public CGPoint getScaledPosInMap() {
		CGPoint pos = map.getPosition();
		return CGPoint.make(pos.x * Global.ratioX, pos.y * Global.ratioY);
	}

	public CGPoint getPosInDevice() {
		return Converter.mapToDevicePos(map, getScaledPosInMap());
	}

	public CGPoint getOriginPosInDevice() {
		return Converter.mapToDevicePos(map, getOriginPosInMap());
	}

	public CGPoint getOriginPosInMap() {
		return map.getPosition();
	}

	public void loadObjectRect(String objectName) {
		CCTMXObjectGroup objectGroup = map.objectGroupNamed(objectName);

		for (HashMap<String, String> dict : objectGroup.objects) {
			float x = Integer.parseInt(dict.get("x"));
			float y = Integer.parseInt(dict.get("y"));
			float width = Integer.parseInt(dict.get("width"));
			float height = Integer.parseInt(dict.get("height"));
			// The rect is centred on the object's x and y: x 100 with width 40 yields a rect from
			// 80 to 120. Values are parsed as integers, so a fractional string makes parseInt
			// throw.
			CGRect rect = CGRect.make(x - width / 2, y - height / 2, width,
					height);
			leftObjects.add(rect);
		}
	}

}
