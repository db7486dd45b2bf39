package net.garlaria.comon;

import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class Converter extends CCNode {

	// get absolute position in device from map pos
	public static final CGPoint mapToDevicePos(CCTMXTiledMap map,
			CGPoint scaledPos) {
		// scaledPos must already include the device ratio, as Weapon.getScaledPosInMap provides.
		return CGPoint.ccpAdd(scaledPos, map.getPosition());
	}

	// get map pos from absolute position in device
	public static final CGPoint deviceToMapPos(CCTMXTiledMap map,
			CGPoint scaledPosInDevice) {
		CGPoint pos = CGPoint.ccpSub(scaledPosInDevice, map.getPosition());
		// This undoes both the map offset and the ratio, so it inverts mapToDevicePos after ratio
		// scaling.
		return CGPoint.make(pos.x / Global.ratioX, pos.y / Global.ratioY);
	}

}
